package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class ActivityExternalGnssBinding extends BaseBinding {
    protected ActivityExternalGnssBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
