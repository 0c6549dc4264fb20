/*
 * Abstract binding that exposes a nested toolbar binding and three SwitchCompat toggles as final
 * fields, set once after the base constructor runs. The class only keeps the widget references. It
 * holds no checked state and attaches no listeners.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

public abstract class ActivityMiscellaneousSettingsBinding extends BaseBinding {
    @NonNull
    public final LayoutCommonToolbarBinding included;
    /**
     * The three switches share one type, so the constructor's parameter order alone decides which
     * widget ends up in which field.
     */
    @NonNull
    public final SwitchCompat switchWarningDialog;
    @NonNull
    public final SwitchCompat switchRemovePicture;
    @NonNull
    public final SwitchCompat switchExportGps;

    protected ActivityMiscellaneousSettingsBinding(Object bindingComponent, View root,
            LayoutCommonToolbarBinding included,
            SwitchCompat switchWarningDialog,
            SwitchCompat switchRemovePicture,
            SwitchCompat switchExportGps) {
        super(bindingComponent, root);
        this.included = included;
        this.switchWarningDialog = switchWarningDialog;
        this.switchRemovePicture = switchRemovePicture;
        this.switchExportGps = switchExportGps;
    }
}
