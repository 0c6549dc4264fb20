/*
 * Abstract binding with no view fields, so it is built entirely by the shared base constructor.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class DipListItemBinding extends BaseBinding {
    protected DipListItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
