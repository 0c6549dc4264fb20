/*
 * Abstract binding for the map-choosing screen, with no view fields of its own.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class ActivityChooseMapBinding extends BaseBinding {
    protected ActivityChooseMapBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
