package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class LayoutFtpCredBinding extends BaseBinding {
    protected LayoutFtpCredBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
