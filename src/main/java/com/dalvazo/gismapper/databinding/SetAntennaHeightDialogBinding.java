/*
 * Abstract antenna-height dialog binding with no view fields; it forwards component and root.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class SetAntennaHeightDialogBinding extends BaseBinding {
    protected SetAntennaHeightDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
