/*
 * Abstract binding with no view fields that only forwards the component and root.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class LayoutBackUpFileItemBinding extends BaseBinding {
    protected LayoutBackUpFileItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
