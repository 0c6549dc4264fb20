/*
 * Abstract binding for a row that holds two TextViews and a CheckBox as final fields, set once
 * after the base constructor tags the root. The two TextView fields share their names with the
 * EditText fields of AddEsriOverlayLayoutBinding but are plain TextView here. This class attaches
 * no listener to the CheckBox.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class EsriOverlayRowItemBinding extends BaseBinding {
    @NonNull
    public final TextView tvOverlayName;
    @NonNull
    public final TextView tvOverlayUrl;
    @NonNull
    public final CheckBox cbOverlaySelected;

    protected EsriOverlayRowItemBinding(Object bindingComponent, View root,
            TextView tvOverlayName,
            TextView tvOverlayUrl,
            CheckBox cbOverlaySelected) {
        super(bindingComponent, root);
        this.tvOverlayName = tvOverlayName;
        this.tvOverlayUrl = tvOverlayUrl;
        this.cbOverlaySelected = cbOverlaySelected;
    }
}
