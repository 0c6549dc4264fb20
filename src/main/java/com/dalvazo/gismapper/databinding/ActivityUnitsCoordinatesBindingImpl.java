/*
 * Concrete binding that finds the toolbar include and the three rows under root and passes them
 * up. The row lookups must keep the parent constructor's order, since swapping them would still
 * compile.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalvazo.gismapper.R;

public class ActivityUnitsCoordinatesBindingImpl extends ActivityUnitsCoordinatesBinding {
    public ActivityUnitsCoordinatesBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                LayoutCommonToolbarBinding.bind(root.findViewById(R.id.included)),
                root.findViewById(R.id.rlCoordinates),
                root.findViewById(R.id.rlLength),
                root.findViewById(R.id.rlArea));
    }
}
