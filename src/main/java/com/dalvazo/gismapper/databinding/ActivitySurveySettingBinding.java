package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class ActivitySurveySettingBinding extends BaseBinding {
    protected ActivitySurveySettingBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
