/*
 * Abstract binding that holds a single RadioButton as a final field. The field is set once, after
 * the base constructor has tagged the root.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

public abstract class CommonRadioBtnItemBinding extends BaseBinding {
    @NonNull
    public final RadioButton rbItem;

    protected CommonRadioBtnItemBinding(Object bindingComponent, View root,
            RadioButton rbItem) {
        super(bindingComponent, root);
        this.rbItem = rbItem;
    }
}
