package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class ActivityParentNavigationDrawerBinding extends BaseBinding {
    protected ActivityParentNavigationDrawerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
