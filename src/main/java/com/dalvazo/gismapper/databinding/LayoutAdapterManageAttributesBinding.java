/*
 * Abstract binding with no view fields; it forwards only the component and root.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class LayoutAdapterManageAttributesBinding extends BaseBinding {
    protected LayoutAdapterManageAttributesBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
