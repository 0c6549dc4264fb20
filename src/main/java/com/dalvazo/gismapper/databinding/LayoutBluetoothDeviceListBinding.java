package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class LayoutBluetoothDeviceListBinding extends BaseBinding {
    protected LayoutBluetoothDeviceListBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
