/*
 * Abstract binding for the configure-Ntrip screen, with no view fields of its own.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class ActivityConfigureNtripBinding extends BaseBinding {
    protected ActivityConfigureNtripBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
