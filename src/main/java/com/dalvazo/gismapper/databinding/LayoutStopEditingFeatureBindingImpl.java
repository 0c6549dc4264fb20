/*
 * Concrete stop-editing binding that finds the message text and the no and yes buttons by id under
 * the root view.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalvazo.gismapper.R;

public class LayoutStopEditingFeatureBindingImpl extends LayoutStopEditingFeatureBinding {
    public LayoutStopEditingFeatureBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // These lookups must stay in this order, since the parent constructor takes them
        // positionally as text, no button, yes button.
        super(bindingComponent, root,
                root.findViewById(R.id.tvStopEditing),
                root.findViewById(R.id.btnNoStopEditing),
                root.findViewById(R.id.btnYesStopEditing));
    }
}
