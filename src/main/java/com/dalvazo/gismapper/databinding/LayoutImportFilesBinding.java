package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class LayoutImportFilesBinding extends BaseBinding {
    protected LayoutImportFilesBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
