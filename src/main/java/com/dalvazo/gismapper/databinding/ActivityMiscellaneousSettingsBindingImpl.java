package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityMiscellaneousSettingsBindingImpl extends ActivityMiscellaneousSettingsBinding {
    public ActivityMiscellaneousSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
