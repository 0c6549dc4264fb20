/*
 * Concrete skyplot bar chart binding; it looks up no views and passes the component and root
 * straight to its parent.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LayoutSkyplotBarchartBindingImpl extends LayoutSkyplotBarchartBinding {
    public LayoutSkyplotBarchartBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
