/*
 * Abstract skyplot bar chart binding with no view fields; it just forwards component and root.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class LayoutSkyplotBarchartBinding extends BaseBinding {
    protected LayoutSkyplotBarchartBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
