package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class FragmentLinesBinding extends BaseBinding {
    protected FragmentLinesBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
