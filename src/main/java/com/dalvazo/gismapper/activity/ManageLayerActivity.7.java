package com.dalvazo.gismapper.activity;

import android.app.Dialog;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.adapter.SimpleFragmentPagerAdapter;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databasemanager.DataHelpManager;
import com.dalvazo.gismapper.databinding.ActivityManageLayerBinding;
import com.dalvazo.gismapper.databinding.LayoutAddLayerBinding;
import com.dalvazo.gismapper.model.ModelManageLayer;
import com.dalvazo.gismapper.utility.ColorPickerDialog;
import com.dalvazo.gismapper.utility.FullScreenDialog;
import com.dalvazo.gismapper.utility.GISMapperConstants;
import java.io.File;
import java.util.ArrayList;

public class ManageLayerActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    private ActivityManageLayerBinding binding;
    SharedPreferenceCommon sharedPreferenceCommon;
    DataHelpManager db;

    private ModelManageLayer activeLayerModelObj = new ModelManageLayer();

    LayoutAddLayerBinding bindingAddLayer;
    private boolean showLabelStatus = false;
    private boolean checkActiveLayer = false;
    private ArrayList<String> modelFieldArrayList;
    private String selectedFieldName = "";
    private int selectedFeatureColor = 0;
    private int selectedPolyOutlineColor = 0;
    private int selectedPolyFillColor = 0;

    //to find active flag status of all layers and set active shared preference accourdingly
    public void setActiveLayerDataInPref() {
        // A null result means there is no active layer, and the else branch at the end clears the
        // name, type and timestamp preferences.
        activeLayerModelObj = db.getActiveLayerData();
        if (activeLayerModelObj != null) {
            //set active layer data in preference
            if (activeLayerModelObj.getIsActiveLayer().equalsIgnoreCase("true")) {
                sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,
                        GISMapperConstants.ACTIVE_LAYER_NAME, activeLayerModelObj.getLayerName());

                if (activeLayerModelObj.getLayerType().equalsIgnoreCase("Point")) {
                    // LAYER_TYPE holds the name of the per-type key written below. The active
                    // layer's record is found by reading LAYER_TYPE, then reading the key it
                    // names. A type other than Point, Line or Polygon leaves LAYER_TYPE as it was.
                    sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,
                            GISMapperConstants.LAYER_TYPE, GISMapperConstants.IS_POINT_LAYER_ACTIVE);
                } else if (activeLayerModelObj.getLayerType().equalsIgnoreCase("Line")) {
                    sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,
                            GISMapperConstants.LAYER_TYPE, GISMapperConstants.IS_LINE_LAYER_ACTIVE);
                } else if (activeLayerModelObj.getLayerType().equalsIgnoreCase("Polygon")) {
                    sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,
                            GISMapperConstants.LAYER_TYPE, GISMapperConstants.IS_POLYGON_LAYER_ACTIVE);
                }
                sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,
                        GISMapperConstants.LAYER_TYPE_TIME_STAMP, activeLayerModelObj.getTimeStamp());

            } else {
                sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,
                        GISMapperConstants.ACTIVE_LAYER_NAME, "");
                sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,
                        GISMapperConstants.LAYER_TYPE, "");
                sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,
                        GISMapperConstants.LAYER_TYPE_TIME_STAMP, "");
            }

            // This per-type record is written even when the layer is not active. It comes after
            // the branch above has either set or cleared the active name, type and timestamp.
            if (activeLayerModelObj.getLayerType().equalsIgnoreCase("Point")) {

                // The record is seven fields joined by "#": default attribute name, attribute
                // description, sequence number, layer type, layer name, layer description and
                // timestamp, for example "Trees#Height#3#Point#Park#Survey#1650000000". No field
                // may contain "#" if the record is to be split back apart. None may be null
                // either, since String.concat throws on a null argument.
                sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this, GISMapperConstants.IS_POINT_LAYER_ACTIVE,
                        activeLayerModelObj.getDefaultAttrName().concat("#")
                        .concat(activeLayerModelObj.getAttrDescription()).concat("#")
                        .concat(activeLayerModelObj.getAttrSequenceNumber()).concat("#")
                        .concat(activeLayerModelObj.getLayerType()).concat("#")
                        .concat(activeLayerModelObj.getLayerName()).concat("#")
                        .concat(activeLayerModelObj.getLayerDesc()).concat("#")
                        .concat(activeLayerModelObj.getTimeStamp()));

            } else if (activeLayerModelObj.getLayerType().equalsIgnoreCase("Line")) {

                sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this, GISMapperConstants.IS_LINE_LAYER_ACTIVE,
                        activeLayerModelObj.getDefaultAttrName().concat("#")
                        .concat(activeLayerModelObj.getAttrDescription()).concat("#")
                        .concat(activeLayerModelObj.getAttrSequenceNumber()).concat("#")
                        .concat(activeLayerModelObj.getLayerType()).concat("#")
                        .concat(activeLayerModelObj.getLayerName()).concat("#")
                        .concat(activeLayerModelObj.getLayerDesc()).concat("#")
                        .concat(activeLayerModelObj.getTimeStamp()));

            } else if (activeLayerModelObj.getLayerType().equalsIgnoreCase("Polygon")) {

                sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this, GISMapperConstants.IS_POLYGON_LAYER_ACTIVE,
                        activeLayerModelObj.getDefaultAttrName().concat("#")
                        .concat(activeLayerModelObj.getAttrDescription()).concat("#")
                        .concat(activeLayerModelObj.getAttrSequenceNumber()).concat("#")
                        .concat(activeLayerModelObj.getLayerType()).concat("#")
                        .concat(activeLayerModelObj.getLayerName()).concat("#")
                        .concat(activeLayerModelObj.getLayerDesc()).concat("#")
                        .concat(activeLayerModelObj.getTimeStamp()));
            }

        } else {
            sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,
                    GISMapperConstants.ACTIVE_LAYER_NAME, "");

            sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,
                    GISMapperConstants.LAYER_TYPE, "");

            sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,
                    GISMapperConstants.LAYER_TYPE_TIME_STAMP, "");
        }
    }

    //toggle the map view status of a layer that is not active, then refresh the tabs
    private void setLayerVisible(ModelManageLayer selectedLayer, String selectedLayerTab) {

        //if layer marked active then it always stays in map view so if already  active layer then don't change the layer view status
        if (!selectedLayer.getIsActiveLayer().equalsIgnoreCase("true")) {
            // The flag is stored as text, so any value other than "true" (case ignored) toggles to
            // "true".
            String updatedLayerViewStatus;
            if (selectedLayer.getIsLayerView().equalsIgnoreCase("true")) {
                updatedLayerViewStatus = "false";
            } else {
                updatedLayerViewStatus = "true";
            }

            //1.then update layer view status
            db.updateLayerViewStatus(selectedLayer.getLayerName(),
                    selectedLayer.getTimeStamp(), updatedLayerViewStatus);
        }

        //2.then refresh the manage layer activity after edit the layer view status
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(ManageLayerActivity.this,
                getSupportFragmentManager());

        // A new adapter is set rather than refreshing the old one, so every tab reloads from the
        // table. This resets the pager, which is why the tab is selected again below.
        binding.viewPager.setAdapter(adapter);

        binding.slidingTabs.setupWithViewPager(binding.viewPager);

        //decide active tab position in manage layer based on selected tab
        if (selectedLayerTab.equalsIgnoreCase("Point")) {
            // Tab positions are fixed: 0 for Point, 1 for Line, 2 for Polygon. Any other tab name
            // leaves whatever position the reset produced.
            binding.slidingTabs.setScrollPosition(0, 0, true);
            binding.viewPager.setCurrentItem(0);
        }

        if (selectedLayerTab.equalsIgnoreCase("Line")) {
            binding.slidingTabs.setScrollPosition(1, 0, true);
            binding.viewPager.setCurrentItem(1);
        }

        if (selectedLayerTab.equalsIgnoreCase("Polygon")) {
            binding.slidingTabs.setScrollPosition(2, 0, true);
            binding.viewPager.setCurrentItem(2);
        }
    }

    //Delete the selected layer data and sub folders from local and phone also if contains
    //1.delete the layer record from table
    private void deleteSelectedLayerData(ModelManageLayer selectedLayer, String selectedLayerTab) {
        // The row is matched by name and timestamp together, but the picture folder removed at the
        // end is matched by name only.
        db.deleteLayerRecord(selectedLayer.getLayerName(), selectedLayer.getTimeStamp());

        //2.then refresh the manage layer activity after deleting layer from table
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(ManageLayerActivity.this,
                getSupportFragmentManager());

        binding.viewPager.setAdapter(adapter);

        binding.slidingTabs.setupWithViewPager(binding.viewPager);

        //get active tab according to selected tab
        if (selectedLayerTab.equalsIgnoreCase("Point")) {
            binding.slidingTabs.setScrollPosition(0, 0, true);
            binding.viewPager.setCurrentItem(0);
        }

        if (selectedLayerTab.equalsIgnoreCase("Line")) {
            binding.slidingTabs.setScrollPosition(1, 0, true);
            binding.viewPager.setCurrentItem(1);
        }

        if (selectedLayerTab.equalsIgnoreCase("Polygon")) {
            binding.slidingTabs.setScrollPosition(2, 0, true);
            binding.viewPager.setCurrentItem(2);
        }

        //3.delete the related layer folder from local if exist
        deleteFolder(selectedLayer.getLayerName());
    }

    //delete all sub folder Pictures in layer folder from local
    private void deleteFolder(String layerName) {
        // The path is <external storage>/<app_name>/Pictures/<layerName>. It uses the name alone,
        // so layers that share a name share this folder.
        File fileItem = new File(Environment.getExternalStorageDirectory().toString() + "/" +
                getResources().getString(R.string.app_name) + "/" + "Pictures" + "/" + layerName);

        //delete file from phone
        if (fileItem.exists()) {
            deletePhotoFolderFromPhone(fileItem);
        }
    }

    //delete file from phone
    private void deletePhotoFolderFromPhone(File fileItem){
        try{
            // Children are deleted first because File.delete removes a directory only when it is
            // empty.
            if(fileItem.isDirectory()){
                // listFiles returns null if the directory cannot be read. The loop then throws,
                // and the catch in this call skips the delete below. This directory stays, while
                // its siblings are still processed by the caller.
                File[] files = fileItem.listFiles();
                for(File childFile : files){
                    deletePhotoFolderFromPhone(childFile);
                }
            }
            // The boolean result is ignored, so a directory that still has children stays in place
            // without notice.
            fileItem.delete();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ManageLayerActivity.this.finish();
    }

    //open update layer dialog on the basis of selected object
    private void updateLayerDialog(ModelManageLayer selectedLayer, String selectedLayerTab) {
        Dialog dialog = new Dialog(ManageLayerActivity.this);
        // The binding is kept in a field, replacing the one from any earlier dialog.
        bindingAddLayer = DataBindingUtil.inflate(LayoutInflater.from(ManageLayerActivity.this), R.layout.layout_add_layer, null, false);
        dialog.setContentView(bindingAddLayer.getRoot());

        //change title accordingly
        bindingAddLayer.tvAddLayerTitle.setText(getResources().getString(R.string.edit_layer));

        bindingAddLayer.tvNameAddLayer.setText(selectedLayer.getLayerName());
        // Name, attribute and type are shown but disabled. The name, together with the timestamp,
        // identifies the row that Save updates.
        bindingAddLayer.tvNameAddLayer.setEnabled(false);
        bindingAddLayer.tvDescriptionAddLayer.setText(selectedLayer.getLayerDesc());

        // Captured before any editing and passed to the update as part of the record key.
        String timeStamp = selectedLayer.getTimeStamp();

        ArrayList<String> modelLayerList = new ArrayList<>();
        modelLayerList.add(selectedLayer.getDefaultAttrName());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(ManageLayerActivity.this,
                android.R.layout.simple_spinner_item, modelLayerList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bindingAddLayer.spinnerAttributesLayer.setAdapter(adapter);
        bindingAddLayer.spinnerAttributesLayer.setEnabled(false);

        /*get attributes description arraylist from table for selected attribute name if no attribute
            then add default field name in label based field name spinner*/
        getAllFields(selectedLayer.getDefaultAttrName(), selectedLayer.getAttrSequenceNumber());

        // Starts as the stored label field, so a Save that never touches the spinner keeps the
        // same value.
        selectedFieldName = selectedLayer.getLabelBasedFileName();

        //set selection based on selected menu
        if (selectedLayer.getIsActiveLayer().equalsIgnoreCase("true")) {
            bindingAddLayer.cbActiveLayer.setChecked(true);
        } else {
            bindingAddLayer.cbActiveLayer.setChecked(false);
        }

        if (selectedLayer.getIsShowLabel().equalsIgnoreCase("true")) {
            bindingAddLayer.cbShowLabels.setChecked(true);
            bindingAddLayer.llLabelsBasedOnField.setVisibility(View.VISIBLE);
        } else {
            bindingAddLayer.cbShowLabels.setChecked(false);
            bindingAddLayer.llLabelsBasedOnField.setVisibility(View.GONE);
        }

        ArrayList<String> modelLayerTypeList = new ArrayList<>();
        modelLayerTypeList.add(selectedLayer.getLayerType());

        ArrayAdapter<String> layerTypeAdapter = new ArrayAdapter<>(ManageLayerActivity.this,
                android.R.layout.simple_spinner_item, modelLayerTypeList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bindingAddLayer.layerTypeSpinner.setAdapter(layerTypeAdapter);
        bindingAddLayer.layerTypeSpinner.setEnabled(false);

        // Point and Line layers show a single feature color. Polygon shows separate outline and
        // fill colors instead.
        if (!selectedLayerTab.equalsIgnoreCase("Polygon")) {
            //hide polygon feature color label and color picker at bottom
            bindingAddLayer.rlFeatureColor.setVisibility(View.VISIBLE);
            bindingAddLayer.rlPolygonFeatureColor.setVisibility(View.GONE);
        } else {
            bindingAddLayer.rlPolygonFeatureColor.setVisibility(View.VISIBLE);
            bindingAddLayer.rlFeatureColor.setVisibility(View.GONE);
        }

        //set Default color to layer
        if (bindingAddLayer.rlFeatureColor.getVisibility() == View.VISIBLE) {
            if(selectedLayerTab.equalsIgnoreCase("Point")) {
                if (!TextUtils.isEmpty(selectedLayer.getFeatureSelectedColor())) {
                    // Colors are stored as the decimal text of an ARGB int, so opaque red
                    // 0xFFFF0000 is stored as "-65536". A non-numeric value makes parseInt throw.
                    setRoundedDrawable(ManageLayerActivity.this, bindingAddLayer.btnFeatureColor, Integer.parseInt(selectedLayer.getFeatureSelectedColor()));
                }
            } else if(selectedLayerTab.equalsIgnoreCase("Line")) {
                if (!TextUtils.isEmpty(selectedLayer.getFeatureSelectedColor())) {
                    setRoundedDrawable(ManageLayerActivity.this, bindingAddLayer.btnFeatureColor, Integer.parseInt(selectedLayer.getFeatureSelectedColor()));
                }
            }
        }
        if (bindingAddLayer.rlPolygonFeatureColor.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(selectedLayer.getPolygonOutLineSelectedColor())) {
                setRoundedDrawable(ManageLayerActivity.this, bindingAddLayer.btnPolygonOutLineColor, Integer.parseInt(selectedLayer.getPolygonOutLineSelectedColor()));
            }
            if (!TextUtils.isEmpty(selectedLayer.getPolygonFillSelectedColor())) {
                setRoundedDrawable(ManageLayerActivity.this, bindingAddLayer.btnPolygonFillColor, Integer.parseInt(selectedLayer.getPolygonFillSelectedColor()));
            }
        }

        //set label based on selected field name
        if (bindingAddLayer.llLabelsBasedOnField.getVisibility() == View.VISIBLE && modelFieldArrayList.size() > 0) {
            ArrayAdapter<String> fieldAdapter = new ArrayAdapter<>(ManageLayerActivity.this,
                    android.R.layout.simple_spinner_item, modelFieldArrayList);
            fieldAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            bindingAddLayer.labelBasedFieldSpinner.setAdapter(fieldAdapter);

            // Matching ignores case and does not stop early, so the last matching entry ends up
            // selected.
            for (int i = 0; i < modelFieldArrayList.size(); i++) {
                if (modelFieldArrayList.get(i).equalsIgnoreCase(selectedLayer.getLabelBasedFileName())) {
                    bindingAddLayer.labelBasedFieldSpinner.setSelection(i);
                }
            }
        }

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

        if (bindingAddLayer.rlFeatureColor.getVisibility() == View.VISIBLE) {
            bindingAddLayer.btnFeatureColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(selectedLayerTab.equalsIgnoreCase("Point")) {
                        new ColorPickerDialog(ManageLayerActivity.this).setFeatureColor(selectedLayerTab);
                    } else if(selectedLayerTab.equalsIgnoreCase("Line")) {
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
        }

        bindingAddLayer.cbShowLabels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click flips showLabelStatus, which is what Save stores; the checkbox's own
                // checked state is never read. The field list is attached to the spinner only when
                // it has entries.
                if (!showLabelStatus) {
                    showLabelStatus = true;
                    bindingAddLayer.llLabelsBasedOnField.setVisibility(View.VISIBLE);

                    if (modelFieldArrayList.size() > 0) {
                        ArrayAdapter<String> fieldAdapter = new ArrayAdapter<>(ManageLayerActivity.this,
                                android.R.layout.simple_spinner_item, modelFieldArrayList);
                        fieldAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        bindingAddLayer.labelBasedFieldSpinner.setAdapter(fieldAdapter);
                    }

                } else {
                    showLabelStatus = false;
                    bindingAddLayer.llLabelsBasedOnField.setVisibility(View.GONE);
                }
            }
        });

        // Save reads checkActiveLayer, not cbActiveLayer.isChecked(). Each click flips the flag,
        // and this method does not set it from the layer's stored value.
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
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        bindingAddLayer.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String createLayerName = bindingAddLayer.tvNameAddLayer.getText().toString().trim();
                String createLayerDescription = bindingAddLayer.tvDescriptionAddLayer.getText().toString().trim();
                String layerAttributes = bindingAddLayer.spinnerAttributesLayer.getSelectedItem().toString();
                String attributeSequenceNumber = selectedLayer.getAttrSequenceNumber();
                String selectedArrtDescription = selectedLayer.getAttrDescription();
                String selectedLayerType = bindingAddLayer.layerTypeSpinner.getSelectedItem().toString();
                String isActiveLayer = String.valueOf(checkActiveLayer);
                String isShowLabel = String.valueOf(showLabelStatus);
                String labelBasedFileName;

                // With "No Attributes" there are no fields to label by, so the label field is
                // stored empty.
                if (bindingAddLayer.spinnerAttributesLayer.getSelectedItem().toString().equalsIgnoreCase("No Attributes")) {
                    labelBasedFileName = "";
                } else {
                    if (bindingAddLayer.llLabelsBasedOnField.getVisibility() == View.VISIBLE) {
                        labelBasedFileName = bindingAddLayer.labelBasedFieldSpinner.getSelectedItem().toString();
                    } else {
                        // When the label section is hidden, the stored field is kept rather than
                        // the spinner's value.
                        labelBasedFileName = selectedLayer.getLabelBasedFileName();
                    }
                }

                // Colors for rows that are not shown stay empty. A Point or Line layer therefore
                // saves no polygon colors, and a Polygon layer saves no feature color.
                String featureSelectedColor = "";
                String polygonOutLineSelectedColor = "";
                String polygonFillSelectedColor = "";

                if (bindingAddLayer.rlFeatureColor.getVisibility() == View.VISIBLE) {
                    // Zero means no color was picked, so the stored color is kept. A picked value
                    // of exactly 0, which is transparent black, falls back to the stored color as
                    // well.
                    if (selectedFeatureColor == 0) {
                        featureSelectedColor = selectedLayer.getFeatureSelectedColor();
                    } else {
                        featureSelectedColor = String.valueOf(selectedFeatureColor);
                    }
                }

                if (bindingAddLayer.rlPolygonFeatureColor.getVisibility() == View.VISIBLE) {
                    if (selectedPolyOutlineColor == 0) {
                        polygonOutLineSelectedColor = selectedLayer.getPolygonOutLineSelectedColor();
                    } else {
                        polygonOutLineSelectedColor = String.valueOf(selectedPolyOutlineColor);
                    }

                    if (selectedPolyFillColor == 0) {
                        polygonFillSelectedColor = selectedLayer.getPolygonFillSelectedColor();
                    } else {
                        polygonFillSelectedColor = String.valueOf(selectedPolyFillColor);
                    }
                }

                //then update existing layer same as created layer into same table
                updateActiveLayerForExisting(selectedLayerType, createLayerName, createLayerDescription,
                        layerAttributes, selectedArrtDescription, attributeSequenceNumber,
                        isActiveLayer, isShowLabel, labelBasedFileName, featureSelectedColor,
                        polygonOutLineSelectedColor, polygonFillSelectedColor, selectedLayer.getIsLayerView(),
                        timeStamp, "Edit");

                dialog.dismiss();
            }
        });

        new FullScreenDialog(ManageLayerActivity.this).setDialogWidth(dialog);

    }
}
