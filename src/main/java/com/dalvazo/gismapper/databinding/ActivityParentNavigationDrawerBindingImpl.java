/*
 * Concrete binding that looks up the drawer, the toolbar include, the map view and the navigation
 * view under root. Only the include is wrapped with LayoutCommonToolbarBinding.bind.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalvazo.gismapper.R;

public class ActivityParentNavigationDrawerBindingImpl extends ActivityParentNavigationDrawerBinding {
    public ActivityParentNavigationDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Each lookup is cast to its parameter type, so a view of another class under one of these
        // ids fails at construction.
        super(bindingComponent, root,
                root.findViewById(R.id.drawerLayout),
                LayoutCommonToolbarBinding.bind(root.findViewById(R.id.included)),
                root.findViewById(R.id.homeMapView),
                root.findViewById(R.id.navView));
    }
}
