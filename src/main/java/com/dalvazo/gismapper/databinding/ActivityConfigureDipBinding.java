/*
 * Abstract binding for the configure-Dip screen, holding no view fields beyond the base.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class ActivityConfigureDipBinding extends BaseBinding {
    protected ActivityConfigureDipBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
