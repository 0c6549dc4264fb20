package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class CommonAttributFieldItemBinding extends BaseBinding {
    protected CommonAttributFieldItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
