/*
 * Abstract binding without view fields; it just forwards the component and root.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class LayoutAddGeoIdBinding extends BaseBinding {
    protected LayoutAddGeoIdBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
