/*
 * Abstract binding for the transparency setting layout, exposing its level text view, seek bar,
 * and cancel and save buttons as public final fields set once in the constructor.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class TransperentSetLayoutBinding extends BaseBinding {
    @NonNull
    public final TextView transparencyLevelTv;
    /**
     * The seek bar's range and listener are not set here, so whoever uses the binding must
     * configure them.
     */
    @NonNull
    public final SeekBar transSeekBar;
    @NonNull
    public final Button btnTransCancel;
    @NonNull
    public final Button btnTransSave;

    protected TransperentSetLayoutBinding(Object bindingComponent, View root,
            TextView transparencyLevelTv,
            SeekBar transSeekBar,
            Button btnTransCancel,
            Button btnTransSave) {
        super(bindingComponent, root);
        this.transparencyLevelTv = transparencyLevelTv;
        this.transSeekBar = transSeekBar;
        this.btnTransCancel = btnTransCancel;
        this.btnTransSave = btnTransSave;
    }
}
