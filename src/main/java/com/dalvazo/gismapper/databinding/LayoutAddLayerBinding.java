/*
 * Abstract binding for a layer form holding eighteen views: text inputs, three spinners, two
 * checkboxes, containers for the color rows with their tap targets, and cancel and save buttons. A
 * subclass resolves every view and passes them in one positional call. Each field is final, so the
 * set of views never changes after construction.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class LayoutAddLayerBinding extends BaseBinding {
    @NonNull
    public final TextView tvAddLayerTitle;
    /**
     * An EditText rather than a plain TextView, so the entered name is editable and can be read
     * from here.
     */
    @NonNull
    public final EditText tvNameAddLayer;
    @NonNull
    public final EditText tvDescriptionAddLayer;
    @NonNull
    public final Spinner spinnerAttributesLayer;
    @NonNull
    public final Spinner layerTypeSpinner;
    @NonNull
    public final CheckBox cbShowLabels;
    @NonNull
    public final LinearLayout llLabelsBasedOnField;
    @NonNull
    public final Spinner labelBasedFieldSpinner;
    @NonNull
    public final CheckBox cbActiveLayer;
    @NonNull
    public final RelativeLayout rlFeatureColor;
    /**
     * A plain View, not a Button, so only View methods such as setOnClickListener are available
     * without a cast.
     */
    @NonNull
    public final View btnFeatureColor;
    /**
     * Typed LinearLayout while the neighbouring color containers are RelativeLayouts; the layout
     * must use the same types or the subclass cast fails.
     */
    @NonNull
    public final LinearLayout rlPolygonFeatureColor;
    @NonNull
    public final RelativeLayout rlPolygonOutLineColor;
    /**
     * Same plain-View typing as btnFeatureColor, and the fill color target below matches it.
     */
    @NonNull
    public final View btnPolygonOutLineColor;
    @NonNull
    public final RelativeLayout rlPolygonFillColor;
    @NonNull
    public final View btnPolygonFillColor;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnSave;

    /**
     * Three Spinners, two EditTexts, two CheckBoxes and several plain Views share types, so a
     * swapped pair among them compiles and binds the wrong widget.
     */
    protected LayoutAddLayerBinding(Object bindingComponent, View root,
            TextView tvAddLayerTitle,
            EditText tvNameAddLayer,
            EditText tvDescriptionAddLayer,
            Spinner spinnerAttributesLayer,
            Spinner layerTypeSpinner,
            CheckBox cbShowLabels,
            LinearLayout llLabelsBasedOnField,
            Spinner labelBasedFieldSpinner,
            CheckBox cbActiveLayer,
            RelativeLayout rlFeatureColor,
            View btnFeatureColor,
            LinearLayout rlPolygonFeatureColor,
            RelativeLayout rlPolygonOutLineColor,
            View btnPolygonOutLineColor,
            RelativeLayout rlPolygonFillColor,
            View btnPolygonFillColor,
            Button btnCancel,
            Button btnSave) {
        super(bindingComponent, root);
        this.tvAddLayerTitle = tvAddLayerTitle;
        this.tvNameAddLayer = tvNameAddLayer;
        this.tvDescriptionAddLayer = tvDescriptionAddLayer;
        this.spinnerAttributesLayer = spinnerAttributesLayer;
        this.layerTypeSpinner = layerTypeSpinner;
        this.cbShowLabels = cbShowLabels;
        this.llLabelsBasedOnField = llLabelsBasedOnField;
        this.labelBasedFieldSpinner = labelBasedFieldSpinner;
        this.cbActiveLayer = cbActiveLayer;
        this.rlFeatureColor = rlFeatureColor;
        this.btnFeatureColor = btnFeatureColor;
        this.rlPolygonFeatureColor = rlPolygonFeatureColor;
        this.rlPolygonOutLineColor = rlPolygonOutLineColor;
        this.btnPolygonOutLineColor = btnPolygonOutLineColor;
        this.rlPolygonFillColor = rlPolygonFillColor;
        this.btnPolygonFillColor = btnPolygonFillColor;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
    }
}
