/*
 * Abstract binding for the connect-Ntrip screen, with no view fields beyond the base.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class ActivityConnectNtripBinding extends BaseBinding {
    protected ActivityConnectNtripBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
