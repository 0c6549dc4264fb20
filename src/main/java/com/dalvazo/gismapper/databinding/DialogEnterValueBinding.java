/*
 * Abstract binding for a dialog with one EditText and two buttons, kept as final fields, and no
 * listeners of its own. The two buttons share a type, so only parameter order separates the cancel
 * field from the save field.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

public abstract class DialogEnterValueBinding extends BaseBinding {
    @NonNull
    public final EditText addValuesEdit;
    @NonNull
    public final Button addValuesCancelBtn;
    @NonNull
    public final Button addValuesSaveBtn;

    protected DialogEnterValueBinding(Object bindingComponent, View root,
            EditText addValuesEdit,
            Button addValuesCancelBtn,
            Button addValuesSaveBtn) {
        super(bindingComponent, root);
        this.addValuesEdit = addValuesEdit;
        this.addValuesCancelBtn = addValuesCancelBtn;
        this.addValuesSaveBtn = addValuesSaveBtn;
    }
}
