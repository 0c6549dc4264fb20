/*
 * Abstract binding that holds a nested toolbar binding and a LinearLayout as final fields. It adds
 * no child views to the LinearLayout and only keeps the reference.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public abstract class ActivityWmsinfoBinding extends BaseBinding {
    @NonNull
    public final LayoutCommonToolbarBinding included;
    @NonNull
    public final LinearLayout llWmsLayers;

    protected ActivityWmsinfoBinding(Object bindingComponent, View root,
            LayoutCommonToolbarBinding included,
            LinearLayout llWmsLayers) {
        super(bindingComponent, root);
        this.included = included;
        this.llWmsLayers = llWmsLayers;
    }
}
