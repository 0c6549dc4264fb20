/*
 * Concrete binding that finds the toolbar include and the three switches under root and passes
 * them to the parent constructor.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalvazo.gismapper.R;

public class ActivityMiscellaneousSettingsBindingImpl extends ActivityMiscellaneousSettingsBinding {
    public ActivityMiscellaneousSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // The three switch lookups must keep this order. Swapping two of them would still compile,
        // but each field would then point at the wrong widget.
        super(bindingComponent, root,
                LayoutCommonToolbarBinding.bind(root.findViewById(R.id.included)),
                root.findViewById(R.id.switchWarningDialog),
                root.findViewById(R.id.switchRemovePicture),
                root.findViewById(R.id.switchExportGps));
    }
}
