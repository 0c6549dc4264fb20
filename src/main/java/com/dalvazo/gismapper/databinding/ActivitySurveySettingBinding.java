/*
 * Abstract binding whose only field is a nested toolbar binding. The base constructor tags the
 * root first, and the field is assigned once after that.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivitySurveySettingBinding extends BaseBinding {
    @NonNull
    public final LayoutCommonToolbarBinding included;

    protected ActivitySurveySettingBinding(Object bindingComponent, View root,
            LayoutCommonToolbarBinding included) {
        super(bindingComponent, root);
        this.included = included;
    }
}
