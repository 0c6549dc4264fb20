/*
 * Abstract binding for the import-files layout that exposes one radio button as a public final
 * field, assigned once by the constructor.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

public abstract class LayoutImportFilesBinding extends BaseBinding {
    @NonNull
    public final RadioButton rbImportFileName;

    protected LayoutImportFilesBinding(Object bindingComponent, View root, RadioButton rbImportFileName) {
        super(bindingComponent, root);
        this.rbImportFileName = rbImportFileName;
    }
}
