package com.dalvazo.gismapper.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databasemanager.DataHelpManager;
import com.dalvazo.gismapper.databinding.LayoutAddLayerBinding;
import com.dalvazo.gismapper.model.ModelManageAttributes;
import com.dalvazo.gismapper.utility.ColorPickerDialog;
import com.dalvazo.gismapper.utility.FullScreenDialog;
import com.dalvazo.gismapper.utility.GISMapperConstants;
import com.valdesekamdem.library.mdtoast.MDToast;
import java.util.ArrayList;

/**
 * This screen adds map layers, and it is also the callback target for BillingProcessor.
 */
public class ManageLayerActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    SharedPreferenceCommon sharedPreferenceCommon;
    DataHelpManager db;
    LayoutAddLayerBinding bindingAddLayer;
    private boolean showLabelStatus = false;
    private boolean checkActiveLayer = false;
    private ArrayList<String> attributesNameArrayList;
    private ArrayList<ModelManageAttributes> manageAttributesArrayList;
    /**
     * These selections outlive each dialog. An empty sequence means no attribute is chosen.
     */
    private String selectedAttributeName = "", selectedAttrSequence = "",
            selectedAttrDesc = "", selectedFieldName = "";
    /**
     * 0 means no colour has been picked yet, and the save step then uses R.color.color_test.
     */
    private int selectedFeatureColor = 0,
            selectedPolyOutlineColor = 0, selectedPolyFillColor = 0;

    private ArrayList<String> modelFieldArrayList;

    /*add layer*/
    private void addLayerDialog(String selectedLayerTab) {

        // Builds the add-layer dialog for the tab it was opened from ("Point", "Line" or
        // "Polygon"). It preselects that type and its colours, and on save hands the layer to
        // updateActiveLayerForExisting.
        Dialog dialog = new Dialog(this);
        bindingAddLayer = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_add_layer, null, false);
        dialog.setContentView(bindingAddLayer.getRoot());

        bindingAddLayer.tvAddLayerTitle.setText(getResources().getString(R.string.add_layer));

        ArrayAdapter<String> adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,
                attributesNameArrayList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bindingAddLayer.spinnerAttributesLayer.setAdapter(adapter);

        // Runs before the label-field code below, which reads modelFieldArrayList.size() and
        // throws if the list is still null.
        getAllFields(selectedAttributeName, selectedAttrSequence);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.layer_type));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bindingAddLayer.layerTypeSpinner.setAdapter(arrayAdapter);

        if (selectedLayerTab.equalsIgnoreCase("Point")){
            bindingAddLayer.layerTypeSpinner.setSelection(0);
            bindingAddLayer.rlFeatureColor.setVisibility(View.VISIBLE);
            bindingAddLayer.rlPolygonFeatureColor.setVisibility(View.GONE);
            setRoundedDrawable(this,
                    bindingAddLayer.btnFeatureColor,
                    sharedPreferenceCommon.featurePointColor(this,
                            GISMapperConstants.DEFAULT_FEATURE_LINE_COLOR));
        }else if (selectedLayerTab.equalsIgnoreCase("Line")){
            bindingAddLayer.layerTypeSpinner.setSelection(1);
            bindingAddLayer.rlFeatureColor.setVisibility(View.VISIBLE);
            bindingAddLayer.rlPolygonFeatureColor.setVisibility(View.GONE);
            setRoundedDrawable(this,
                    bindingAddLayer.btnFeatureColor,
                    sharedPreferenceCommon.featureLineColor(this,
                            GISMapperConstants.DEFAULT_FEATURE_LINE_COLOR));
        }else if (selectedLayerTab.equalsIgnoreCase("Polygon")){
            bindingAddLayer.layerTypeSpinner.setSelection(2);
            bindingAddLayer.rlFeatureColor.setVisibility(View.GONE);
            bindingAddLayer.rlPolygonFeatureColor.setVisibility(View.VISIBLE);
            setRoundedDrawable(this,
                    bindingAddLayer.btnPolygonOutLineColor,
                    sharedPreferenceCommon.featurePolygonColor(this,
                            GISMapperConstants.DEFAULT_FEATURE_LINE_COLOR));
            setRoundedDrawable(this,
                    bindingAddLayer.btnPolygonFillColor,
                    sharedPreferenceCommon.featurePolygonFillColor(this,
                            GISMapperConstants.DEFAULT_FEATURE_POLYGON_COLOR));
        }


        // The label spinner is filled here only if the label row is visible when the dialog is
        // built. Otherwise it is filled when the show-labels box is ticked.
        if (bindingAddLayer.llLabelsBasedOnField.getVisibility() == View.VISIBLE){
            if (modelFieldArrayList.size() > 0) {
                ArrayAdapter<String> localArrayAdapter = new ArrayAdapter(ManageLayerActivity.this,
                        android.R.layout.simple_spinner_item, modelFieldArrayList);
                localArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                bindingAddLayer.labelBasedFieldSpinner.setAdapter(localArrayAdapter);
            }
        }

        bindingAddLayer.spinnerAttributesLayer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 of the attribute spinner is a leading entry with no model behind it,
                // so the model index is position minus one: position 3 reads
                // manageAttributesArrayList.get(2). attributesNameArrayList must hold exactly one
                // more entry than manageAttributesArrayList, in the same order.
                if (position > 0) {
                    selectedAttributeName = manageAttributesArrayList.get(position - 1).getAttributeName();
                    selectedAttrSequence = manageAttributesArrayList.get(position - 1).getRandomNumber();
                    selectedAttrDesc = manageAttributesArrayList.get(position - 1).getAttributeDescription();

                    getAllFields(selectedAttributeName, selectedAttrSequence);

                    if (modelFieldArrayList.size() > 0) {
                        ArrayAdapter<String> localArrayAdapter = new ArrayAdapter(ManageLayerActivity.this,
                                android.R.layout.simple_spinner_item, modelFieldArrayList);
                        localArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        bindingAddLayer.labelBasedFieldSpinner.setAdapter(localArrayAdapter);
                    }
                } else {
                    // With the leading entry picked, the label spinner offers only "Name -
                    // Default", and the sequence and description are cleared, so a save stores
                    // them empty. A Spinner reports its first selection once laid out, so this
                    // branch also runs when the dialog opens at position 0.
                    modelFieldArrayList = new ArrayList<>();
                    modelFieldArrayList.add("Name - Default");
                    ArrayAdapter<String> localArrayAdapter = new ArrayAdapter(ManageLayerActivity.this,
                            android.R.layout.simple_spinner_item, modelFieldArrayList);
                    localArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    bindingAddLayer.labelBasedFieldSpinner.setAdapter(localArrayAdapter);
                    selectedAttrSequence = "";
                    selectedAttrDesc = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        bindingAddLayer.layerTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // Positions follow the order of R.array.layer_type. Each change swaps the visible
                // colour row, redraws its swatch from preferences and rebinds that row's click
                // handlers.
                if (position == 0) {
                    // point
                    bindingAddLayer.rlFeatureColor.setVisibility(View.VISIBLE);
                    bindingAddLayer.rlPolygonFeatureColor.setVisibility(View.GONE);
                    setRoundedDrawable(ManageLayerActivity.this,
                            bindingAddLayer.btnFeatureColor,
                            sharedPreferenceCommon.featurePointColor(ManageLayerActivity.this,
                                    GISMapperConstants.DEFAULT_FEATURE_LINE_COLOR));
                    // The picker mode comes from selectedLayerTab, not from the spinner position.
                    // If the dialog was opened from the Polygon tab and the type is switched to
                    // Point or Line, clicks on this row open nothing.
                    bindingAddLayer.btnFeatureColor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (selectedLayerTab.equalsIgnoreCase("Point")) {
                                new ColorPickerDialog(ManageLayerActivity.this).setFeatureColor(selectedLayerTab);
                            } else if (selectedLayerTab.equalsIgnoreCase("Line")) {
                                new ColorPickerDialog(ManageLayerActivity.this).setFeatureColor(selectedLayerTab);
                            }
                        }
                    });

                    bindingAddLayer.rlFeatureColor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (selectedLayerTab.equalsIgnoreCase("Point")) {
                                new ColorPickerDialog(ManageLayerActivity.this).setFeatureColor(selectedLayerTab);
                            } else if (selectedLayerTab.equalsIgnoreCase("Line")) {
                                new ColorPickerDialog(ManageLayerActivity.this).setFeatureColor(selectedLayerTab);
                            }
                        }
                    });

                } else if (position == 1) {
                    // line
                    bindingAddLayer.rlFeatureColor.setVisibility(View.VISIBLE);
                    bindingAddLayer.rlPolygonFeatureColor.setVisibility(View.GONE);
                    setRoundedDrawable(ManageLayerActivity.this,
                            bindingAddLayer.btnFeatureColor,
                            sharedPreferenceCommon.featureLineColor(ManageLayerActivity.this,
                                    GISMapperConstants.DEFAULT_FEATURE_LINE_COLOR));
                    bindingAddLayer.btnFeatureColor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (selectedLayerTab.equalsIgnoreCase("Point")) {
                                new ColorPickerDialog(ManageLayerActivity.this).setFeatureColor(selectedLayerTab);
                            } else if (selectedLayerTab.equalsIgnoreCase("Line")) {
                                new ColorPickerDialog(ManageLayerActivity.this).setFeatureColor(selectedLayerTab);
                            }
                        }
                    });

                    bindingAddLayer.rlFeatureColor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (selectedLayerTab.equalsIgnoreCase("Point")) {
                                new ColorPickerDialog(ManageLayerActivity.this).setFeatureColor(selectedLayerTab);
                            } else if (selectedLayerTab.equalsIgnoreCase("Line")) {
                                new ColorPickerDialog(ManageLayerActivity.this).setFeatureColor(selectedLayerTab);
                            }
                        }
                    });

                } else if (position == 2) {
                    // polygon
                    bindingAddLayer.rlFeatureColor.setVisibility(View.GONE);
                    bindingAddLayer.rlPolygonFeatureColor.setVisibility(View.VISIBLE);
                    setRoundedDrawable(ManageLayerActivity.this,
                            bindingAddLayer.btnPolygonOutLineColor,
                            sharedPreferenceCommon.featurePolygonColor(ManageLayerActivity.this,
                                    GISMapperConstants.DEFAULT_FEATURE_LINE_COLOR));
                    setRoundedDrawable(ManageLayerActivity.this,
                            bindingAddLayer.btnPolygonFillColor,
                            sharedPreferenceCommon.featurePolygonFillColor(ManageLayerActivity.this,
                                    GISMapperConstants.DEFAULT_FEATURE_POLYGON_COLOR));

                    bindingAddLayer.btnPolygonOutLineColor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new ColorPickerDialog(ManageLayerActivity.this).setPolygonOutlineColor();
                        }
                    });

                    bindingAddLayer.btnPolygonFillColor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new ColorPickerDialog(ManageLayerActivity.this).setPolygonFillColor();
                        }
                    });

                    bindingAddLayer.rlPolygonOutLineColor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new ColorPickerDialog(ManageLayerActivity.this).setPolygonOutlineColor();
                        }
                    });

                    bindingAddLayer.rlPolygonFillColor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new ColorPickerDialog(ManageLayerActivity.this).setPolygonFillColor();
                        }
                    });
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        if (bindingAddLayer.llLabelsBasedOnField.getVisibility() == View.VISIBLE) {
            bindingAddLayer.labelBasedFieldSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selectedFieldName = bindingAddLayer.labelBasedFieldSpinner.getItemAtPosition(position).toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        // Binds the colour-row clicks for the visibility set above, so the pickers respond before
        // the type spinner reports a selection.
        if (bindingAddLayer.rlFeatureColor.getVisibility() == View.VISIBLE) {

            bindingAddLayer.btnFeatureColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedLayerTab.equalsIgnoreCase("Point")) {
                        new ColorPickerDialog(ManageLayerActivity.this).setFeatureColor(selectedLayerTab);
                    } else if (selectedLayerTab.equalsIgnoreCase("Line")) {
                        new ColorPickerDialog(ManageLayerActivity.this).setFeatureColor(selectedLayerTab);
                    }
                }
            });

            bindingAddLayer.rlFeatureColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedLayerTab.equalsIgnoreCase("Point")) {
                        new ColorPickerDialog(ManageLayerActivity.this).setFeatureColor(selectedLayerTab);
                    } else if (selectedLayerTab.equalsIgnoreCase("Line")) {
                        new ColorPickerDialog(ManageLayerActivity.this).setFeatureColor(selectedLayerTab);
                    }
                }
            });
        }
        if (bindingAddLayer.rlPolygonFeatureColor.getVisibility() == View.VISIBLE) {
            bindingAddLayer.btnPolygonOutLineColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ColorPickerDialog(ManageLayerActivity.this).setPolygonOutlineColor();
                }
            });

            bindingAddLayer.btnPolygonFillColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ColorPickerDialog(ManageLayerActivity.this).setPolygonFillColor();
                }
            });

            bindingAddLayer.rlPolygonOutLineColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ColorPickerDialog(ManageLayerActivity.this).setPolygonOutlineColor();
                }
            });

            bindingAddLayer.rlPolygonFillColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ColorPickerDialog(ManageLayerActivity.this).setPolygonFillColor();
                }
            });
        }

        // showLabelStatus follows the checkbox by flipping on every click. It matches the box only
        // if the box starts unchecked while the flag is false. The flag is an activity field and
        // is not reset when a new dialog is built.
        bindingAddLayer.cbShowLabels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!showLabelStatus) {
                    showLabelStatus = true;
                    bindingAddLayer.llLabelsBasedOnField.setVisibility(View.VISIBLE);

                    // Refills the label spinner from whatever modelFieldArrayList holds now. An
                    // empty list leaves the previous adapter in place.
                    if (modelFieldArrayList.size() > 0) {
                        ArrayAdapter<String> localArrayAdapter = new ArrayAdapter(ManageLayerActivity.this,
                                android.R.layout.simple_spinner_item, modelFieldArrayList);
                        localArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        bindingAddLayer.labelBasedFieldSpinner.setAdapter(localArrayAdapter);
                    }
                } else {
                    showLabelStatus = false;
                    bindingAddLayer.llLabelsBasedOnField.setVisibility(View.GONE);
                }
            }
        });

        // Uses the same flip-on-click tracking as showLabelStatus, with the same starting-state
        // requirement.
        bindingAddLayer.cbActiveLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!checkActiveLayer) {
                    checkActiveLayer = true;
                } else {
                    checkActiveLayer = false;
                }
            }
        });

        bindingAddLayer.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel finishes the whole activity, not just this dialog.
                finish();
            }
        });

        bindingAddLayer.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Written before validate() and before the duplicate check, so the trimmed name
                // becomes the active layer name even when the save is rejected below or the active
                // box is unchecked.
                sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,
                        GISMapperConstants.ACTIVE_LAYER_NAME,
                        bindingAddLayer.tvNameAddLayer.getText().toString().trim());

                String layerName = bindingAddLayer.tvNameAddLayer.getText().toString().trim();
                String layerDescription = bindingAddLayer.tvDescriptionAddLayer.getText().toString().trim();

                // This is the displayed text of the selected attribute entry, including the
                // leading entry at position 0. It throws if the spinner has no items.
                String attributeName = bindingAddLayer.spinnerAttributesLayer.getSelectedItem().toString();

                String attributeDesc = selectedAttrDesc;
                String attributeSequence = selectedAttrSequence;

                String layerType = bindingAddLayer.layerTypeSpinner.getSelectedItem().toString();
                String checkActiveLayerValue = String.valueOf(checkActiveLayer);
                String showLabelsValue = String.valueOf(showLabelStatus);

                String labelField = "";
                // A label field is stored only when the selected attribute text is not "No
                // Attributes" in any case. Otherwise labelField stays "".
                if (!bindingAddLayer.spinnerAttributesLayer.getSelectedItem().toString().equalsIgnoreCase("No Attributes")){
                    labelField = selectedFieldName;
                }
                // Keyed by selectedLayerTab, the tab the dialog was opened for, not by the type
                // spinner. It is written only when the active box is ticked, and like the name
                // above it runs before validation.
                if (checkActiveLayer && selectedLayerTab.equalsIgnoreCase("Point")){
                    sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this, GISMapperConstants.LAYER_TYPE, GISMapperConstants.IS_POINT_LAYER_ACTIVE);
                }else if (checkActiveLayer && selectedLayerTab.equalsIgnoreCase("Line")){
                    sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this, GISMapperConstants.LAYER_TYPE, GISMapperConstants.IS_LINE_LAYER_ACTIVE);
                }else if (checkActiveLayer && selectedLayerTab.equalsIgnoreCase("Polygon")){
                    sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this, GISMapperConstants.LAYER_TYPE, GISMapperConstants.IS_POLYGON_LAYER_ACTIVE);
                }

                String featureColorValue = "";
                String pofColor = "";
                String pofFillColor = "";

                // Only the colour row that is showing is saved, and the other colour strings stay
                // "". A selected value of 0 means nothing was picked and falls back to
                // R.color.color_test, so fully transparent black can never be kept as a choice.
                // Colours are ARGB ints stored as decimal text, e.g. opaque red 0xFFFF0000 becomes
                // "-65536".
                if (bindingAddLayer.rlFeatureColor.getVisibility() == View.VISIBLE) {
                    // point and line
                    if (selectedFeatureColor == 0) {
                        featureColorValue = String.valueOf(getResources().getColor(R.color.color_test));
                    } else {
                        featureColorValue = String.valueOf(selectedFeatureColor);
                    }
                }
                if (bindingAddLayer.rlPolygonFeatureColor.getVisibility() == View.VISIBLE) {
                    // polygon
                    if (selectedPolyOutlineColor == 0) {
                        pofColor = String.valueOf(getResources().getColor(R.color.color_test));
                    } else {
                        pofColor = String.valueOf(selectedPolyOutlineColor);
                    }

                    if (selectedPolyFillColor == 0) {
                        pofFillColor = String.valueOf(getResources().getColor(R.color.color_test));
                    } else {
                        pofFillColor = String.valueOf(selectedPolyFillColor);
                    }
                }
                // Creation time is stored as epoch milliseconds in decimal text.
                String timestamp = Long.valueOf(System.currentTimeMillis()).toString();

                // The dialog is dismissed as soon as name and description pass validate(), before
                // the duplicate check, so a duplicate shows only the toast with the dialog already
                // closed.
                if (validate(layerName, layerDescription)) {
                    dialog.dismiss();

                    // A layer counts as a duplicate when type, name and attribute sequence all
                    // match. With no attribute chosen the sequence is "", so two attribute-less
                    // layers of the same type and name collide.
                    if (!db.isSameLayerWithAttrExists(layerType, layerName, attributeSequence)) {
                        // "false" and "New" are fixed for every layer saved from this dialog.
                        updateActiveLayerForExisting(layerType, layerName, layerDescription, attributeName, attributeDesc,
                                attributeSequence, checkActiveLayerValue, showLabelsValue, labelField, featureColorValue,
                                pofColor, pofFillColor, "false", timestamp,
                                "New");
                    }else {
                        MDToast.makeText(ManageLayerActivity.this,
                                "Same Layer with same attribute exists! Please change another attribute.")
                                .show();
                    }
                }
            }
        });

        FullScreenDialog fullScreenDialog = new FullScreenDialog(this);
        fullScreenDialog.setDialogWidth(dialog);
    }

}
