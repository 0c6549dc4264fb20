/*
 * Builds the layer form binding by resolving all eighteen views by id under the root, in the
 * parent's parameter order.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalvazo.gismapper.R;

public class LayoutAddLayerBindingImpl extends LayoutAddLayerBinding {
    public LayoutAddLayerBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Each result is cast to its parameter type, so the layout must, for example, give
        // rlPolygonFeatureColor a LinearLayout and rlFeatureColor a RelativeLayout. A wrong type
        // throws ClassCastException, and a missing id leaves null in a field marked @NonNull.
        super(bindingComponent, root,
                root.findViewById(R.id.tvAddLayerTitle),
                root.findViewById(R.id.tvNameAddLayer),
                root.findViewById(R.id.tvDescriptionAddLayer),
                root.findViewById(R.id.spinnerAttributesLayer),
                root.findViewById(R.id.layerTypeSpinner),
                root.findViewById(R.id.cbShowLabels),
                root.findViewById(R.id.llLabelsBasedOnField),
                root.findViewById(R.id.labelBasedFieldSpinner),
                root.findViewById(R.id.cbActiveLayer),
                root.findViewById(R.id.rlFeatureColor),
                root.findViewById(R.id.btnFeatureColor),
                root.findViewById(R.id.rlPolygonFeatureColor),
                root.findViewById(R.id.rlPolygonOutLineColor),
                root.findViewById(R.id.btnPolygonOutLineColor),
                root.findViewById(R.id.rlPolygonFillColor),
                root.findViewById(R.id.btnPolygonFillColor),
                root.findViewById(R.id.btnCancel),
                root.findViewById(R.id.btnSave));
    }
}
