/*
 * Abstract binding with no view fields, so it is built entirely by the shared base binding
 * constructor.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class ActivityUserFeedbackBinding extends BaseBinding {
    protected ActivityUserFeedbackBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
