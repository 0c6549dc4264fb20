/*
 * Abstract screen binding pairing an included toolbar with a RecyclerView. The toolbar is held as
 * its own LayoutCommonToolbarBinding, so its Toolbar and close icon are reached through that
 * object rather than directly.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutAppThemeWithGoogleMapStyleBinding extends BaseBinding {
    @NonNull
    public final LayoutCommonToolbarBinding included;
    @NonNull
    public final RecyclerView rvAppThemeWithGoolgeMapStyle;

    protected LayoutAppThemeWithGoogleMapStyleBinding(Object bindingComponent, View root,
            LayoutCommonToolbarBinding included,
            RecyclerView rvAppThemeWithGoolgeMapStyle) {
        super(bindingComponent, root);
        this.included = included;
        this.rvAppThemeWithGoolgeMapStyle = rvAppThemeWithGoolgeMapStyle;
    }
}
