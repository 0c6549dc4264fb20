package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class ActivityCloudAccountSetUpBinding extends BaseBinding {
    protected ActivityCloudAccountSetUpBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
