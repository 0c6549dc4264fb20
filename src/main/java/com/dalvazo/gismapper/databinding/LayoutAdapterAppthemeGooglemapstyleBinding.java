package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class LayoutAdapterAppthemeGooglemapstyleBinding extends BaseBinding {
    protected LayoutAdapterAppthemeGooglemapstyleBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
