/*
 * Abstract binding for a screen that exposes no child views as fields, only what the base binding
 * holds.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class ActivityActiveLayerListBinding extends BaseBinding {
    protected ActivityActiveLayerListBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
