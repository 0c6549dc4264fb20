package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class ActivityMiscellaneousSettingsBinding extends BaseBinding {
    protected ActivityMiscellaneousSettingsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
