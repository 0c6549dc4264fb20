/*
 * Abstract subscription info layout binding with no view fields; it forwards component and root.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class ShowSubscriptionInfoLayoutBinding extends BaseBinding {
    protected ShowSubscriptionInfoLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
