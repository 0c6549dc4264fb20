/*
 * Abstract binding for the switch-layer warning dialog, exposing its no and yes buttons as public
 * final fields set once in the constructor.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

public abstract class LayoutWarningDialogSwitchLayerBinding extends BaseBinding {
    @NonNull
    public final Button btnNoWarningDialog;
    @NonNull
    public final Button btnYesWarningDialog;

    protected LayoutWarningDialogSwitchLayerBinding(Object bindingComponent, View root,
            Button btnNoWarningDialog,
            Button btnYesWarningDialog) {
        super(bindingComponent, root);
        this.btnNoWarningDialog = btnNoWarningDialog;
        this.btnYesWarningDialog = btnYesWarningDialog;
    }
}
