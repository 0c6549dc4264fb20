/*
 * Finds the six polygon-row views by id under the root and passes them in the parent's parameter
 * order.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalvazo.gismapper.R;

public class LayoutAdapterPolygonLayerBindingImpl extends LayoutAdapterPolygonLayerBinding {
    public LayoutAdapterPolygonLayerBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // viewLayerColor comes before viewLayerFillColor to match the parent, and a wrong widget
        // type at any id throws ClassCastException.
        super(bindingComponent, root,
                root.findViewById(R.id.tvLayerName),
                root.findViewById(R.id.tvLayerDesc),
                root.findViewById(R.id.cbLayerActive),
                root.findViewById(R.id.cbLayerVisible),
                root.findViewById(R.id.viewLayerColor),
                root.findViewById(R.id.viewLayerFillColor));
    }
}
