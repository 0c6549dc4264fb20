/*
 * Abstract quit-app layout binding with no view fields; it just forwards component and root.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class LayoutQuitAppBinding extends BaseBinding {
    protected LayoutQuitAppBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
