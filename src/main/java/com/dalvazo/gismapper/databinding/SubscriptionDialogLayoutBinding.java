/*
 * Abstract subscription dialog layout binding with no view fields; it forwards component and root.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class SubscriptionDialogLayoutBinding extends BaseBinding {
    protected SubscriptionDialogLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
