/*
 * Abstract binding holding one LinearLayout, stored once by the constructor and never reassigned.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public abstract class LayoutExportTypeBinding extends BaseBinding {
    @NonNull
    public final LinearLayout llExportFileType;

    /**
     * The container arrives resolved from the subclass.
     */
    protected LayoutExportTypeBinding(Object bindingComponent, View root,
            LinearLayout llExportFileType) {
        super(bindingComponent, root);
        this.llExportFileType = llExportFileType;
    }
}
