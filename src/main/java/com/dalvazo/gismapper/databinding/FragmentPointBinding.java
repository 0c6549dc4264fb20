package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class FragmentPointBinding extends BaseBinding {
    protected FragmentPointBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
