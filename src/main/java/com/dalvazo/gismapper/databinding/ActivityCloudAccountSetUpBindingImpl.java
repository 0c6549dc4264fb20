/*
 * Builds the cloud-account binding by wrapping the included toolbar through
 * LayoutCommonToolbarBinding.bind and finding the text view and button under the root by id.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalvazo.gismapper.R;

public class ActivityCloudAccountSetUpBindingImpl extends ActivityCloudAccountSetUpBinding {
    public ActivityCloudAccountSetUpBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                LayoutCommonToolbarBinding.bind(root.findViewById(R.id.included)),
                root.findViewById(R.id.tvGoogleDriveAccount),
                root.findViewById(R.id.btnGoogleDriveConnect));
    }
}
