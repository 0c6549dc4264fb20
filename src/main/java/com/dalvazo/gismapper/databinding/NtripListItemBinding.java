/*
 * Abstract NTRIP list item binding with no view fields; it forwards component and root.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class NtripListItemBinding extends BaseBinding {
    protected NtripListItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
