/*
 * Concrete import-files binding that finds the radio button by id under the root view and hands it
 * to its abstract parent.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalvazo.gismapper.R;

public class LayoutImportFilesBindingImpl extends LayoutImportFilesBinding {
    public LayoutImportFilesBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.rbImportFileName));
    }
}
