package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class ActivityWmsinfoBinding extends BaseBinding {
    protected ActivityWmsinfoBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
