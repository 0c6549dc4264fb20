/*
 * Abstract binding for the stop-editing prompt, holding its message text view and its no and yes
 * buttons as public final fields.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class LayoutStopEditingFeatureBinding extends BaseBinding {
    @NonNull
    public final TextView tvStopEditing;
    @NonNull
    public final Button btnNoStopEditing;
    @NonNull
    public final Button btnYesStopEditing;

    /**
     * Each argument is stored exactly as given, and the three views stay fixed once the
     * constructor returns.
     */
    protected LayoutStopEditingFeatureBinding(Object bindingComponent, View root,
            TextView tvStopEditing,
            Button btnNoStopEditing,
            Button btnYesStopEditing) {
        super(bindingComponent, root);
        this.tvStopEditing = tvStopEditing;
        this.btnNoStopEditing = btnNoStopEditing;
        this.btnYesStopEditing = btnYesStopEditing;
    }
}
