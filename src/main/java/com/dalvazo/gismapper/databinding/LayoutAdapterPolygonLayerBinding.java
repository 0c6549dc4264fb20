package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class LayoutAdapterPolygonLayerBinding extends BaseBinding {
    protected LayoutAdapterPolygonLayerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
