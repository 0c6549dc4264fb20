/*
 * Builds the settings binding by finding each child view under the root by id and forwarding them,
 * in declaration order, to the parent constructor.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalvazo.gismapper.R;

public class ActivityApplicationSettingBindingImpl extends ActivityApplicationSettingBinding {
    public ActivityApplicationSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // The toolbar is bound as a nested binding. Every other argument is cast to the matching
        // parameter type, so a layout whose view type differs fails here at construction time.
        super(bindingComponent, root,
                LayoutCommonToolbarBinding.bind(root.findViewById(R.id.included)),
                root.findViewById(R.id.rlAppTheme),
                root.findViewById(R.id.tvAppThemeName),
                root.findViewById(R.id.rlMapStyle),
                root.findViewById(R.id.rlLanguage),
                root.findViewById(R.id.rlLineColor),
                root.findViewById(R.id.vLineColor),
                root.findViewById(R.id.rlPolygonColor),
                root.findViewById(R.id.vPolygonColor));
    }
}
