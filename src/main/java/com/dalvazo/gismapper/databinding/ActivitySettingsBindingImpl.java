/*
 * Concrete binding that resolves the toolbar include and the twelve rows by id under root and
 * passes them positionally to the parent constructor.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalvazo.gismapper.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {
    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Every row is a RelativeLayout, so the compiler cannot catch two swapped lookups. The
        // order here must mirror the parent's parameter list exactly.
        super(bindingComponent, root,
                LayoutCommonToolbarBinding.bind(root.findViewById(R.id.included)),
                root.findViewById(R.id.rlApplicationSetting),
                root.findViewById(R.id.rlUnitsCoordinates),
                root.findViewById(R.id.rlExternalGnss),
                root.findViewById(R.id.rlRemoteConnection),
                root.findViewById(R.id.rlCloudAccounts),
                root.findViewById(R.id.rlSurvey),
                root.findViewById(R.id.rlMiscellaneousSetting),
                root.findViewById(R.id.rlBackUpManagement),
                root.findViewById(R.id.rlUserGuide),
                root.findViewById(R.id.rlAboutGnssPro),
                root.findViewById(R.id.rlAboutUs),
                root.findViewById(R.id.rlSupport));
    }
}
