package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class LayoutAdapterPointLayerBinding extends BaseBinding {
    protected LayoutAdapterPointLayerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
