/*
 * Abstract binding that holds three final view references: a nested toolbar binding, a TabLayout
 * and a FrameLayout. All three are set once in the constructor, after the base binding has tagged
 * the root.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityManageGoogleOverlayBinding extends BaseBinding {
    @NonNull
    public final LayoutCommonToolbarBinding included;
    @NonNull
    public final TabLayout tabLayoutOverlay;
    @NonNull
    public final FrameLayout overlayContainer;

    /**
     * Subclasses hand in views that are already resolved; this constructor does no lookup and no
     * null check.
     */
    protected ActivityManageGoogleOverlayBinding(Object bindingComponent, View root,
            LayoutCommonToolbarBinding included,
            TabLayout tabLayoutOverlay,
            FrameLayout overlayContainer) {
        super(bindingComponent, root);
        this.included = included;
        this.tabLayoutOverlay = tabLayoutOverlay;
        this.overlayContainer = overlayContainer;
    }
}
