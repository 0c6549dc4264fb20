/*
 * Abstract row binding for a point-layer entry. It holds the same five views as the line-layer
 * row: two text views, two checkboxes and a plain View, each assigned once.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class LayoutAdapterPointLayerBinding extends BaseBinding {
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

    /**
     * Fields are filled in parameter order. Neighbours of the same type, such as the two
     * CheckBoxes, can be swapped by a caller without a compile error.
     */
    protected LayoutAdapterPointLayerBinding(Object bindingComponent, View root,
            TextView tvLayerName,
            TextView tvLayerDesc,
            CheckBox cbLayerActive,
            CheckBox cbLayerVisible,
            View viewLayerColor) {
        super(bindingComponent, root);
        this.tvLayerName = tvLayerName;
        this.tvLayerDesc = tvLayerDesc;
        this.cbLayerActive = cbLayerActive;
        this.cbLayerVisible = cbLayerVisible;
        this.viewLayerColor = viewLayerColor;
    }
}
