/*
 * Abstract binding that holds a single TextView as a final field. The field is set once, after the
 * base constructor has tagged the root.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class CommonAttributFieldItemBinding extends BaseBinding {
    @NonNull
    public final TextView tvFieldValue;

    protected CommonAttributFieldItemBinding(Object bindingComponent, View root,
            TextView tvFieldValue) {
        super(bindingComponent, root);
        this.tvFieldValue = tvFieldValue;
    }
}
