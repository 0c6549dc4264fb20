package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class ActivityManageGoogleOverlayBinding extends BaseBinding {
    protected ActivityManageGoogleOverlayBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
