package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class ActivityWebViewLoadBinding extends BaseBinding {
    protected ActivityWebViewLoadBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
