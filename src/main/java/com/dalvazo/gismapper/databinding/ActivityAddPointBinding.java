/*
 * Abstract binding for the add-point screen, holding no view fields beyond the base.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class ActivityAddPointBinding extends BaseBinding {
    protected ActivityAddPointBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
