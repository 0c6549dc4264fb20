/*
 * Abstract binding with no view fields that only forwards the component and root to its parent.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class FragmentWfBinding extends BaseBinding {
    protected FragmentWfBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
