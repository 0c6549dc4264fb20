package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class ActivityApplicationSettingBinding extends BaseBinding {
    protected ActivityApplicationSettingBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
