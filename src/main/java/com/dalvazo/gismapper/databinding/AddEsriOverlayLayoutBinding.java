/*
 * Abstract binding for a form with two EditText inputs and two buttons, kept as final fields, and
 * no toolbar include. The field names tvOverlayName and tvOverlayUrl also appear in
 * EsriOverlayRowItemBinding, but there they are plain TextView fields, not EditText.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

public abstract class AddEsriOverlayLayoutBinding extends BaseBinding {
    @NonNull
    public final EditText tvOverlayName;
    @NonNull
    public final EditText tvOverlayUrl;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnSave;

    protected AddEsriOverlayLayoutBinding(Object bindingComponent, View root,
            EditText tvOverlayName,
            EditText tvOverlayUrl,
            Button btnCancel,
            Button btnSave) {
        super(bindingComponent, root);
        this.tvOverlayName = tvOverlayName;
        this.tvOverlayUrl = tvOverlayUrl;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
    }
}
