package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class CommonRadioBtnItemBinding extends BaseBinding {
    protected CommonRadioBtnItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
