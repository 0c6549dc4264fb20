/*
 * Abstract binding that holds a DrawerLayout, a nested toolbar binding, a custom HomeMapView and a
 * NavigationView as final fields. The drawer layout comes first in the constructor, ahead of the
 * toolbar. Subclasses must supply their arguments in exactly that order. All four fields are
 * assigned once, after the base binding tags the root.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalvazo.gismapper.view.HomeMapView;
import com.google.android.material.navigation.NavigationView;

public abstract class ActivityParentNavigationDrawerBinding extends BaseBinding {
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final LayoutCommonToolbarBinding included;
    @NonNull
    public final HomeMapView homeMapView;
    @NonNull
    public final NavigationView navView;

    protected ActivityParentNavigationDrawerBinding(Object bindingComponent, View root,
            DrawerLayout drawerLayout,
            LayoutCommonToolbarBinding included,
            HomeMapView homeMapView,
            NavigationView navView) {
        super(bindingComponent, root);
        this.drawerLayout = drawerLayout;
        this.included = included;
        this.homeMapView = homeMapView;
        this.navView = navView;
    }
}
