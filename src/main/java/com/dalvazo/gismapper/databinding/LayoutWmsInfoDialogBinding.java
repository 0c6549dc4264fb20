/*
 * Abstract WMS info dialog binding with no view fields; it just forwards component and root.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class LayoutWmsInfoDialogBinding extends BaseBinding {
    protected LayoutWmsInfoDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
