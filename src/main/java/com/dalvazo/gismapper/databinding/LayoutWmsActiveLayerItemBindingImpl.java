/*
 * Concrete active-WMS-layer row binding that finds the name and title text views by id under the
 * row's root view.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalvazo.gismapper.R;

public class LayoutWmsActiveLayerItemBindingImpl extends LayoutWmsActiveLayerItemBinding {
    public LayoutWmsActiveLayerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.tvLayerName),
                root.findViewById(R.id.tvLayerTitle));
    }
}
