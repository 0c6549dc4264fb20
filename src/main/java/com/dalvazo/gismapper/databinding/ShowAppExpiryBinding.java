/*
 * Abstract app-expiry layout binding with no view fields; it forwards component and root.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class ShowAppExpiryBinding extends BaseBinding {
    protected ShowAppExpiryBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
