package com.dalvazo.gismapper.activity;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.adapter.SimpleFragmentPagerAdapter;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databasemanager.DataHelpManager;
import com.dalvazo.gismapper.databinding.ActivityManageLayerBinding;
import com.dalvazo.gismapper.databinding.LayoutAddLayerBinding;
import com.dalvazo.gismapper.databinding.LayoutExportFormatBinding;
import com.dalvazo.gismapper.databinding.LayoutWarningDialogSwitchLayerBinding;
import com.dalvazo.gismapper.model.ModelAddPoint;
import com.dalvazo.gismapper.utility.GISMapperConstants;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Screen that manages point, line and polygon layers: creating or editing them, choosing the
 * active layer, picking colours and exporting a layer's rows to a file format.
 */
public class ManageLayerActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    private ActivityManageLayerBinding binding;
    DataHelpManager db;
    SharedPreferenceCommon sharedPreferenceCommon;
    LayoutAddLayerBinding bindingAddLayer;

    private RadioButton rbExportFormat;
    private ArrayList<ModelAddPoint> modelAddPointArrayList;
    String layer_name = "";
    String layer_desc = "";

    /**
     * Colour picks start at 0 until the user picks one; each is kept in step with its swatch
     * button by the setters below.
     */
    private int selectedFeatureColor = 0;
    private int selectedPolyOutlineColor = 0;
    private int selectedPolyFillColor = 0;

    /**
     * Label of the last export format picked in the dialog, as shown in the list.
     */
    private String exportFileType ="";

    private void updateActiveLayerForExisting(String layerType, String layerName, String layerDesc, String featureColor,
                                              String polygonFillColor, String stringFillColor, String isActiveLayer,
                                              String layerTimeStamp, String surveyStatus,String pictureFolder,
                                              String pictureName,String picturePath,String changed,
                                              String created,String mode) {
        // The active flag is cleared on the current point, line and polygon layers before the
        // write below, so the inserted or edited row ends as the only active one. If an edited
        // layer's time stamp matches one of these constants, clearing it afterwards would undo its
        // "true".
        if (isActiveLayer.equalsIgnoreCase("true")) {
            // Only a constant holding a time stamp is cleared; an empty one means no layer of that
            // type to switch off.
            if (!(TextUtils.isEmpty(GISMapperConstants.POINT_TIME_STAMP))) {
                db.updateActiveLayerFalseForExisting(GISMapperConstants.POINT_TIME_STAMP, "false");
            }
            if (!(TextUtils.isEmpty(GISMapperConstants.LINE_TIME_STAMP))) {
                db.updateActiveLayerFalseForExisting(GISMapperConstants.LINE_TIME_STAMP, "false");
            }
            if (!(TextUtils.isEmpty(GISMapperConstants.POLYGON_TIME_STAMP))) {
                db.updateActiveLayerFalseForExisting(GISMapperConstants.POLYGON_TIME_STAMP, "false");
            }
        }

        // Mode is matched ignoring case; any value other than New or Edit writes nothing, yet the
        // pager below is still rebuilt.
        if (mode.equalsIgnoreCase("New")) {
            db.insertManageLayers(layerName, layerDesc, featureColor,
                    polygonFillColor, stringFillColor,
                    layerType, isActiveLayer,
                    layerTimeStamp, surveyStatus,pictureFolder,pictureName,picturePath,changed,created );
        } else if (mode.equalsIgnoreCase("Edit")) {
            db.updateManageLayers(layerName, layerDesc, featureColor,
                    polygonFillColor, stringFillColor,
                    layerType, isActiveLayer,
                    layerTimeStamp, surveyStatus,pictureFolder,pictureName,picturePath,changed,created );
        }


        // A fresh adapter is set after the write so the tabs reload their lists with the change.
        SimpleFragmentPagerAdapter adapter1 = new SimpleFragmentPagerAdapter(this, getSupportFragmentManager());
        // Set the adapter onto the view pager
        binding.viewPager.setAdapter(adapter1);
        // Give the TabLayout the ViewPager
        binding.slidingTabs.setupWithViewPager(binding.viewPager);

        // Tab order is Point at 0, Line at 1, Polygon at 2; any other layer type leaves the pager
        // on its default page.
        if (layerType.equalsIgnoreCase("Point")) {
            binding.slidingTabs.setScrollPosition(0, 0f, true);
            binding.viewPager.setCurrentItem(0);
        }
        if (layerType.equalsIgnoreCase("Line")) {
            binding.slidingTabs.setScrollPosition(1, 0f, true);
            binding.viewPager.setCurrentItem(1);
        }
        if (layerType.equalsIgnoreCase("Polygon")) {
            binding.slidingTabs.setScrollPosition(2, 0f, true);
            binding.viewPager.setCurrentItem(2);
        }

    }





    /**
     * Ids are compared as strings, so order is lexicographic: "10" sorts before "9", and "2" after
     * "12".
     */
    public  class CustomComparator implements Comparator<ModelAddPoint> {
        @Override
        public int compare(ModelAddPoint o1, ModelAddPoint o2) {
            return o1.getId().compareTo(o2.getId());
        }
    }


    /**
     * Paints the feature colour swatch and stores the same value, so what is shown and what is
     * kept never differ.
     */
    public void setColor(int color){
        setRoundedDrawable(this, bindingAddLayer.btnFeatureColor, color);
        selectedFeatureColor=color;
    }

    public void setPolyOutLineColor(int color){
        setRoundedDrawable(this, bindingAddLayer.btnPolygonOutLineColor, color);
        selectedPolyOutlineColor=color;
    }

    public void setPolyFillColor(int color){
        setRoundedDrawable(this, bindingAddLayer.btnPolygonFillColor, color);
        selectedPolyFillColor=color;
    }


    /**
     * No only closes the dialog. Yes closes it, refreshes the options menu, then makes
     * SELECTED_LAYER_EDIT active on SELECTED_LAYER_TAB.
     */
    private void warningDialog() {
        final Dialog dialog = new Dialog(this);
        LayoutWarningDialogSwitchLayerBinding layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_warning_dialog_switch_layer, null, false);

        dialog.setContentView(layoutBinding.getRoot());

        layoutBinding.btnNoWarningDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        layoutBinding.btnYesWarningDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                invalidateOptionsMenu();
                setLayerActive(GISMapperConstants.SELECTED_LAYER_EDIT,GISMapperConstants.SELECTED_LAYER_TAB);
            }
        });
        dialog.show();
    }





    /**
     * Opens the format picker; choosing a format both closes it and starts the export.
     */
    private void exportFile() {
        final Dialog dialog = new Dialog(this);
        LayoutExportFormatBinding layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_export_format, null, false);

        dialog.setContentView(layoutBinding.getRoot());
        displayExportFilename(layoutBinding,dialog);
        dialog.show();
    }

    /**
     * One row per entry of export_file_format_arr, each with its own RadioGroup, so checking any
     * row fires that row's listener and the dialog closes on the first pick. Labels must match the
     * names tested in getSelectedLayerInfo, ignoring case, or no file is written.
     */
    private void displayExportFilename(LayoutExportFormatBinding layoutBinding,Dialog dialog) {
        List<String> stringList = Arrays.asList(getResources().getStringArray(R.array.export_file_format_arr));
        final LayoutInflater inflater = LayoutInflater.from(this);
        for (String s : stringList) {
            final View viewExportFileName = inflater.inflate(R.layout.layout_export_format_name, null);
            RadioGroup rgExportFormat = viewExportFileName.findViewById(R.id.rgExportFormat);
            rbExportFormat = viewExportFileName.findViewById(R.id.rbExportFormat);
            rbExportFormat.setText(s);
            rgExportFormat.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int i) {
                    // The shared rbExportFormat field points at the last row inflated, so the
                    // checked button is looked up again by id within this row's view.
                    rbExportFormat = viewExportFileName.findViewById(i);
                    exportFileType = rbExportFormat.getText().toString();
                    dialog.dismiss();
                    // From Android 6.0 (API 23) the export runs only when the permission is
                    // already granted; otherwise permission is requested and this pick does not
                    // export.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        //check the permission and request if not granted
                        if (checkPermission()) {
                            convertLayerInfoToCSVKmlJeoJsonShp(exportFileType);
                        } else {
                            requestPermission();
                        }
                    }
                    else {
                        convertLayerInfoToCSVKmlJeoJsonShp(exportFileType);
                    }
                }
            });

            layoutBinding.llExportFile.addView(viewExportFileName);
        }

    }

    /**
     * Reads the layer chosen for export from shared preferences; with no stored layer type nothing
     * is exported.
     */
    private void convertLayerInfoToCSVKmlJeoJsonShp(String exportFileType) {

        String layerTypeExport = sharedPreferenceCommon.getPrefValue(this, GISMapperConstants.LAYER_TYPE_EXPORT);
        String layerTypeExportTimeStamp = sharedPreferenceCommon.getPrefValue(this, GISMapperConstants.LAYER_TYPE_EXPORT_TIME_STAMP);
        if(!TextUtils.isEmpty(layerTypeExport)) {
            getSelectedLayerInfo(layerTypeExportTimeStamp,layerTypeExport,exportFileType);
        }
    }

    /**
     * Maps an active-layer flag key to the layer type name used in the query; any other value is
     * passed through unchanged.
     */
    private void getSelectedLayerInfo(String layerTypeExportTimeStamp, String layerTypeExport,String exportFileType) {
        try {
            Cursor cursor;
            if (layerTypeExport.equalsIgnoreCase(GISMapperConstants.IS_POINT_LAYER_ACTIVE)) {
                layerTypeExport = "Point";
            } else if (layerTypeExport.equalsIgnoreCase(GISMapperConstants.IS_LINE_LAYER_ACTIVE)) {
                layerTypeExport = "Line";
            } else if (layerTypeExport.equalsIgnoreCase(GISMapperConstants.IS_POLYGON_LAYER_ACTIVE)) {
                layerTypeExport = "Polygon";
            }

            modelAddPointArrayList = new ArrayList<>();
            ArrayList<String> pointIDarrayList =  new ArrayList<>();
            cursor = db.fetchSelectedLayerInfo(layerTypeExportTimeStamp, layerTypeExport);
            // An empty cursor exports nothing, and the cursor is still closed below.
            if (cursor.moveToFirst()) {
                if (cursor.getCount()>0) {
                    // Layer type of the last row read; used for the export below
                    String layerType;
                    do {
                        ModelAddPoint modelAddPoint = new ModelAddPoint();
                        String id = cursor.getString(cursor.getColumnIndex("id"));
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        String description = cursor.getString(cursor.getColumnIndex("description"));
                        String attributeName = cursor.getString(cursor.getColumnIndex("attribute_name"));
                        String attributeDesc = cursor.getString(cursor.getColumnIndex("attribute_desc"));
                        String fieldValue = cursor.getString(cursor.getColumnIndex("field_value"));
                        String fieldName = cursor.getString(cursor.getColumnIndex("field_name"));
                        layerType = cursor.getString(cursor.getColumnIndex("layer_type"));
                        // These fields are overwritten on each row; after the loop they hold the
                        // last row's values, and layer_name becomes the SHP output name.
                        layer_name = cursor.getString(cursor.getColumnIndex("layer_name"));
                        layer_desc = cursor.getString(cursor.getColumnIndex("layer_desc"));
                        String latitude = cursor.getString(cursor.getColumnIndex("latitude"));
                        String longitude = cursor.getString(cursor.getColumnIndex("longitude"));
                        String layerTimeStamp = cursor.getString(cursor.getColumnIndex("layer_time_stamp"));
                        String photo = cursor.getString(cursor.getColumnIndex("photo"));
                        String surveyStatus = cursor.getString(cursor.getColumnIndex("survey_status"));
                        String photoPathTimeStamp = cursor.getString(cursor.getColumnIndex("picture_path_time_stamp"));
                        String objectId = cursor.getString(cursor.getColumnIndex("ObjectId"));
                        String alt = cursor.getString(cursor.getColumnIndex("Alt"));
                        String changed = cursor.getString(cursor.getColumnIndex("changed"));
                        // Only the three picture columns turn null into ""; every other column may
                        // reach the model as null.
                        String pictureFolder = cursor.getString(cursor.getColumnIndex("pictureFolder")) == null ? "" : cursor.getString(cursor.getColumnIndex("pictureFolder"));
                        String pictureName = cursor.getString(cursor.getColumnIndex("pictureName")) == null ? "" : cursor.getString(cursor.getColumnIndex("pictureName"));
                        String picturePath = cursor.getString(cursor.getColumnIndex("picturePath")) == null ? "" : cursor.getString(cursor.getColumnIndex("picturePath"));
                        String created = cursor.getString(cursor.getColumnIndex("created"));
                        String altitude = cursor.getString(cursor.getColumnIndex("altitude"));
                        String accuracy = cursor.getString(cursor.getColumnIndex("accuracy"));
                        String record = cursor.getString(cursor.getColumnIndex("recordAutoPlot"));
                        // Only rows whose recordAutoPlot equals "Record", ignoring case, get the
                        // DOP, RTK, fix and measurement fields; for other rows those setters are
                        // never called. Re-reading the shared columns here gives the same values
                        // read above.
                        if (!TextUtils.isEmpty(record) && record.equalsIgnoreCase("Record")) {
                             objectId = cursor.getString(cursor.getColumnIndex("ObjectId"));
                            alt = cursor.getString(cursor.getColumnIndex("Alt"));
                            changed = cursor.getString(cursor.getColumnIndex("changed"));
                            pictureFolder = cursor.getString(cursor.getColumnIndex("pictureFolder")) == null ? "" : cursor.getString(cursor.getColumnIndex("pictureFolder"));
                            pictureName = cursor.getString(cursor.getColumnIndex("pictureName")) == null ? "" : cursor.getString(cursor.getColumnIndex("pictureName"));
                            picturePath = cursor.getString(cursor.getColumnIndex("picturePath")) == null ? "" : cursor.getString(cursor.getColumnIndex("picturePath"));
                            created = cursor.getString(cursor.getColumnIndex("created"));
                            altitude = cursor.getString(cursor.getColumnIndex("altitude"));
                            accuracy = cursor.getString(cursor.getColumnIndex("accuracy"));

                            String HDOP = cursor.getString(cursor.getColumnIndex("HDOP"));
                            String VDOP = cursor.getString(cursor.getColumnIndex("VDOP"));
                            String PDOP = cursor.getString(cursor.getColumnIndex("PDOP"));
                            String GDOP = cursor.getString(cursor.getColumnIndex("GDOP"));
                            String TDOP = cursor.getString(cursor.getColumnIndex("TDOP"));
                            String HRMS = cursor.getString(cursor.getColumnIndex("HRMS"));
                            String VRMS = cursor.getString(cursor.getColumnIndex("VRMS"));
                            String RTKStation = cursor.getString(cursor.getColumnIndex("RTKStation"));
                            String RTKAge = cursor.getString(cursor.getColumnIndex("RTKAge"));
                            String fixType = cursor.getString(cursor.getColumnIndex("fixType"));
                            String satInView = cursor.getString(cursor.getColumnIndex("SatInView"));
                            String averageNo = cursor.getString(cursor.getColumnIndex("averageNo"));
                            String ext_height = cursor.getString(cursor.getColumnIndex("Ext_ant_height"));
                            String geoidHeight = cursor.getString(cursor.getColumnIndex("GeoidHeight"));
                            String distance = cursor.getString(cursor.getColumnIndex("distance"));
                            String distanceUnit = cursor.getString(cursor.getColumnIndex("distanceUnit"));
                            String perimeter = cursor.getString(cursor.getColumnIndex("perimeter"));
                            String perimeterUnit = cursor.getString(cursor.getColumnIndex("perimeterUnit"));
                            String areaAsDouble = cursor.getString(cursor.getColumnIndex("area"));
                            String areaUnit = cursor.getString(cursor.getColumnIndex("areaUnit"));
                            String numberOfPoints = cursor.getString(cursor.getColumnIndex("numberOfPoints"));

                            modelAddPoint.setHdop(HDOP);
                            modelAddPoint.setVdop(VDOP);
                            modelAddPoint.setPdop(PDOP);
                            modelAddPoint.setGdop(GDOP);
                            modelAddPoint.setTdop(TDOP);
                            modelAddPoint.setHrms(HRMS);
                            modelAddPoint.setVrms(VRMS);
                            modelAddPoint.setRtkStation(RTKStation);
                            modelAddPoint.setRtkAge(RTKAge);
                            modelAddPoint.setFixType(fixType);
                            modelAddPoint.setSatInView(satInView);
                            modelAddPoint.setAverageNo(averageNo);
                            modelAddPoint.setExt_ant_height(ext_height);
                            modelAddPoint.setGeoidHeight(geoidHeight);
                            modelAddPoint.setDistance(distance);
                            modelAddPoint.setDistanceUnit(distanceUnit);
                            modelAddPoint.setPerimeter(perimeter);
                            modelAddPoint.setPerimeterUnit(perimeterUnit);
                            modelAddPoint.setArea(areaAsDouble);
                            modelAddPoint.setAreaUnit(areaUnit);
                            modelAddPoint.setNumberOfPoints(numberOfPoints);
                        }


                        modelAddPoint.setId(id);
                        modelAddPoint.setName(name);
                        modelAddPoint.setDescription(description);
                        modelAddPoint.setAttribute_name(attributeName);
                        modelAddPoint.setAttribute_desc(attributeDesc);
                        modelAddPoint.setField_value(fieldValue);
                        modelAddPoint.setField_name(fieldName);
                        modelAddPoint.setLayer_type(layerType);
                        modelAddPoint.setLayer_name(layer_name);
                        modelAddPoint.setLayer_desc(layer_desc);
                        modelAddPoint.setLatitude(latitude);
                        modelAddPoint.setLongitude(longitude);
                        modelAddPoint.setLayerTimeStamp(layerTimeStamp);
                        modelAddPoint.setPhoto(photo);
                        modelAddPoint.setSurveyStatus(surveyStatus);
                        modelAddPoint.setPhotoPathTimeStamp(photoPathTimeStamp);
                        modelAddPoint.setObjectId(objectId);
                        modelAddPoint.setAlt(alt);
                        modelAddPoint.setChanged(changed);
                        modelAddPoint.setPictureFolder(pictureFolder);
                        modelAddPoint.setPictureName(pictureName);
                        modelAddPoint.setPicturePath(picturePath);
                        modelAddPoint.setCreated(created);
                        modelAddPoint.setAltitude(altitude);
                        modelAddPoint.setAccuracy(accuracy);
                        modelAddPoint.setRecord(record);
                        pointIDarrayList.add(id);
                        modelAddPointArrayList.add(modelAddPoint);

                    } while (cursor.moveToNext());

                    // Every format sorts the rows by id first, so the exported order is the string
                    // order of ids, not the cursor's order.
                    if(modelAddPointArrayList.size()>0) {
                        if (exportFileType.equalsIgnoreCase("SHP File")) {
                            Collections.sort(modelAddPointArrayList,new CustomComparator());
                            // The rows go through a conversion into the SHP data model before the
                            // file is written under the last row's layer name.
                            writeShpFile(createShpDataModel(modelAddPointArrayList), layer_name);
                        }
                        else if (exportFileType.equalsIgnoreCase("CSV")) {
                            Collections.sort(modelAddPointArrayList,new CustomComparator());
                            // The JSON built from the rows is turned into CSV; the other formats
                            // below follow the same build-then-convert pattern.
                            JSON2CSV(createJsonFromCSV(modelAddPointArrayList, layerType));

                        }
                        else if (exportFileType.equalsIgnoreCase("KML")) {
                            Collections.sort(modelAddPointArrayList,new CustomComparator());
                            String jsonKmlFormat = createKMLFormat(modelAddPointArrayList, layerType);
                            JSON2KML(jsonKmlFormat);

                        }
                        else if (exportFileType.equalsIgnoreCase("GeoJSON")) {
                            Collections.sort(modelAddPointArrayList,new CustomComparator());
                            JSON2JeoJson(createJsonForJeoJson(modelAddPointArrayList, layerType));
                        }

                        else if (exportFileType.equalsIgnoreCase("GPX")) {
                            Collections.sort(modelAddPointArrayList,new CustomComparator());
                            createGPXFormat(modelAddPointArrayList, layerType);

                        }

                        else if (exportFileType.equalsIgnoreCase("ArcGIS JSON")) {
                            Collections.sort(modelAddPointArrayList,new CustomComparator());
                            JSON2ArcGisJson(createArcGisJsonFormat(modelAddPointArrayList, layerType));
                        }
                    }
                }
            }
            // Failures are only printed with printStackTrace; nothing is returned or shown to the
            // caller.
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
