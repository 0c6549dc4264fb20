/*
 * Abstract binding for the connect-Dip screen, holding nothing beyond the base.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class ActivityConnectDipBinding extends BaseBinding {
    protected ActivityConnectDipBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
