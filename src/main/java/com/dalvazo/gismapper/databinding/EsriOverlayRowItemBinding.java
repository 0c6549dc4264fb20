package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class EsriOverlayRowItemBinding extends BaseBinding {
    protected EsriOverlayRowItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
