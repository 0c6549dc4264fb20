/*
 * Concrete binding that resolves the input and both buttons by id under root. The two button
 * lookups must keep the parent's order, because swapping them would still compile.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalvazo.gismapper.R;

public class DialogEnterValueBindingImpl extends DialogEnterValueBinding {
    public DialogEnterValueBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.addValuesEdit),
                root.findViewById(R.id.addValuesCancelBtn),
                root.findViewById(R.id.addValuesSaveBtn));
    }
}
