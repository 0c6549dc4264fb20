package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class LayoutAdapterLineLayerBinding extends BaseBinding {
    protected LayoutAdapterLineLayerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
