package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class LayoutWmsActiveLayerItemBinding extends BaseBinding {
    protected LayoutWmsActiveLayerItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
