/*
 * Abstract binding without view fields that just forwards the component and root.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class LayoutAdapterOfflineMapBinding extends BaseBinding {
    protected LayoutAdapterOfflineMapBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
