/*
 * Abstract binding that holds a nested toolbar binding and three RelativeLayout rows as final
 * fields, set once after the base constructor. Because the rows share one type, the constructor's
 * parameter position alone decides which row each field holds.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public abstract class ActivityUnitsCoordinatesBinding extends BaseBinding {
    @NonNull
    public final LayoutCommonToolbarBinding included;
    @NonNull
    public final RelativeLayout rlCoordinates;
    @NonNull
    public final RelativeLayout rlLength;
    @NonNull
    public final RelativeLayout rlArea;

    protected ActivityUnitsCoordinatesBinding(Object bindingComponent, View root,
            LayoutCommonToolbarBinding included,
            RelativeLayout rlCoordinates,
            RelativeLayout rlLength,
            RelativeLayout rlArea) {
        super(bindingComponent, root);
        this.included = included;
        this.rlCoordinates = rlCoordinates;
        this.rlLength = rlLength;
        this.rlArea = rlArea;
    }
}
