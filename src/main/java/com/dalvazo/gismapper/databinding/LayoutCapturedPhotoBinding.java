/*
 * Abstract binding with no view fields that only forwards the component and root.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class LayoutCapturedPhotoBinding extends BaseBinding {
    protected LayoutCapturedPhotoBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
