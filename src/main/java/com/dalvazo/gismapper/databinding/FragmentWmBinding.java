/*
 * Abstract binding with no view fields that only forwards the component and root to its parent.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class FragmentWmBinding extends BaseBinding {
    protected FragmentWmBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
