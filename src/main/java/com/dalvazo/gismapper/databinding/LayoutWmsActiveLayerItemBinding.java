/*
 * Abstract row binding for an active WMS layer, exposing one text view for the layer name and one
 * for its title as public final fields.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class LayoutWmsActiveLayerItemBinding extends BaseBinding {
    @NonNull
    public final TextView tvLayerName;
    @NonNull
    public final TextView tvLayerTitle;

    protected LayoutWmsActiveLayerItemBinding(Object bindingComponent, View root,
            TextView tvLayerName,
            TextView tvLayerTitle) {
        super(bindingComponent, root);
        this.tvLayerName = tvLayerName;
        this.tvLayerTitle = tvLayerTitle;
    }
}
