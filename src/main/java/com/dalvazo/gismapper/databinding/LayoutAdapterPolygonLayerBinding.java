/*
 * Abstract row binding for a polygon-layer entry. It holds the five line-row views plus a second
 * plain View for the fill color, each final and set once by the subclass.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class LayoutAdapterPolygonLayerBinding extends BaseBinding {
    @NonNull
    public final TextView tvLayerName;
    @NonNull
    public final TextView tvLayerDesc;
    @NonNull
    public final CheckBox cbLayerActive;
    @NonNull
    public final CheckBox cbLayerVisible;
    @NonNull
    public final View viewLayerColor;
    @NonNull
    public final View viewLayerFillColor;

    /**
     * Arguments fill fields in order. The two trailing plain Views share a type, so passing them
     * swapped compiles but puts each color view in the other's field.
     */
    protected LayoutAdapterPolygonLayerBinding(Object bindingComponent, View root,
            TextView tvLayerName,
            TextView tvLayerDesc,
            CheckBox cbLayerActive,
            CheckBox cbLayerVisible,
            View viewLayerColor,
            View viewLayerFillColor) {
        super(bindingComponent, root);
        this.tvLayerName = tvLayerName;
        this.tvLayerDesc = tvLayerDesc;
        this.cbLayerActive = cbLayerActive;
        this.cbLayerVisible = cbLayerVisible;
        this.viewLayerColor = viewLayerColor;
        this.viewLayerFillColor = viewLayerFillColor;
    }
}
