/*
 * Abstract WMS overlay row binding with no view fields; it forwards component and root.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class WmsOverlayRowItemBinding extends BaseBinding {
    protected WmsOverlayRowItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
