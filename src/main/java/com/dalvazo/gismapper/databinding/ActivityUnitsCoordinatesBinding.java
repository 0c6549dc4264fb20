package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class ActivityUnitsCoordinatesBinding extends BaseBinding {
    protected ActivityUnitsCoordinatesBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
