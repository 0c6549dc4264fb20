/*
 * Abstract use-GGA layout binding with no view fields; it forwards component and root.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class LayoutUseGgaBinding extends BaseBinding {
    protected LayoutUseGgaBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
