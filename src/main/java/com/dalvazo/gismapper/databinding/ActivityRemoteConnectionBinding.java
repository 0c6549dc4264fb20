package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class ActivityRemoteConnectionBinding extends BaseBinding {
    protected ActivityRemoteConnectionBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
