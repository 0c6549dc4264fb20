package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class ActivityBackUpDatabaseBinding extends BaseBinding {
    protected ActivityBackUpDatabaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
