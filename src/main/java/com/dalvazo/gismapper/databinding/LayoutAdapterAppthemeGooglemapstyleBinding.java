/*
 * Abstract row binding that holds a single RadioButton, set once from the subclass constructor and
 * never reassigned.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

public abstract class LayoutAdapterAppthemeGooglemapstyleBinding extends BaseBinding {
    @NonNull
    public final RadioButton rbAppThemeMapStyle;

    /**
     * Receives the radio button already resolved; no lookup or null check happens here.
     */
    protected LayoutAdapterAppthemeGooglemapstyleBinding(Object bindingComponent, View root,
            RadioButton rbAppThemeMapStyle) {
        super(bindingComponent, root);
        this.rbAppThemeMapStyle = rbAppThemeMapStyle;
    }
}
