/*
 * Concrete transparency-setting binding that finds the level text, seek bar and the cancel and
 * save buttons by id under the root view.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalvazo.gismapper.R;

public class TransperentSetLayoutBindingImpl extends TransperentSetLayoutBinding {
    public TransperentSetLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // The parent takes these four views positionally, so this order must stay text view, seek
        // bar, cancel, save.
        super(bindingComponent, root,
                root.findViewById(R.id.transparencyLevelTv),
                root.findViewById(R.id.transSeekBar),
                root.findViewById(R.id.btnTransCancel),
                root.findViewById(R.id.btnTransSave));
    }
}
