package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class FragmentPolygonsBinding extends BaseBinding {
    protected FragmentPolygonsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
