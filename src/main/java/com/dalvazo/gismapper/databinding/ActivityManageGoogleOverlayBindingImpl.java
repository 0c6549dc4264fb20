/*
 * Concrete binding that resolves the toolbar include, the tab layout and the container by id under
 * root, and passes them up in parameter order.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalvazo.gismapper.R;

public class ActivityManageGoogleOverlayBindingImpl extends ActivityManageGoogleOverlayBinding {
    public ActivityManageGoogleOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Each findViewById result is cast to its parameter type, so a view of another class under
        // one of these ids throws a ClassCastException here.
        super(bindingComponent, root,
                LayoutCommonToolbarBinding.bind(root.findViewById(R.id.included)),
                root.findViewById(R.id.tabLayoutOverlay),
                root.findViewById(R.id.overlayContainer));
    }
}
