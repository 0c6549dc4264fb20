/*
 * Abstract binding with no view fields; it only forwards the component and root to its parent.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class FragmentHomeBinding extends BaseBinding {
    protected FragmentHomeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
