package com.dalvazo.gismapper.activity;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.adapter.SimpleFragmentPagerAdapter;
import com.dalvazo.gismapper.databasemanager.DataHelpManager;
import com.dalvazo.gismapper.databinding.ActivityManageLayerBinding;
import com.dalvazo.gismapper.model.ModelManageLayer;
import com.dalvazo.gismapper.utility.GISMapperConstants;
import com.opencsv.CSVReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ManageLayerActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {


    private ActivityManageLayerBinding binding;
    DataHelpManager db;
    private String timeStamp = "";
    private String sameAttributeSequence = "";

    /**
     * Imports a CSV file whose first row is a header into one layer record plus one plotting
     * record per data row. The layout of each row is chosen by its field count and by header
     * names.
     */
    public void csvReadParse(String selectedFileName) {

        List<String[]> csvImportDataSet = new ArrayList<>();
        StringBuilder attributeHeader = new StringBuilder();
        StringBuilder attributeData = new StringBuilder();
        String root = Environment.getExternalStorageDirectory().toString();

        // Imports are read from <external storage>/<app name>/Import. The file name is taken as
        // given.
        File layerFolder = new File(root + "/" + getResources().getString(R.string.app_name) + "/" + "Import");
        File csvImportFile = new File(layerFolder, selectedFileName);
        try {
            CSVReader reader = new CSVReader(new BufferedReader(new FileReader(csvImportFile)));
            String[] row = null;
            while ((row = reader.readNext()) != null) {
                csvImportDataSet.add(row);
            }
            ArrayList<String[]> attributeColoumFindList = new ArrayList<>();
            ArrayList<String[]> attributeColumnDataList = new ArrayList<>();

            // The first row is the header, all following rows are data
            for (int i = 0; i < csvImportDataSet.size(); i++) {
                String[] csvRow = csvImportDataSet.get(i);
                if (attributeColoumFindList.size() == 0) {
                    attributeColoumFindList.add(csvRow);
                } else {
                    attributeColumnDataList.add(csvRow);
                }
            }

            ArrayList<Integer> attributeTagcolumnPos = new ArrayList<>();

            String area = "";
            String selPntLayer = "";
            String layerType = "";
            for (int i = 0; i < attributeColumnDataList.size(); i++) {

                // The header is only examined on the first data row. A file with a header and no
                // data rows inserts nothing, leaves layerType empty and does not restart the
                // activity.
                if (i == 0) {

                    String[] csvColumnArray = (String[]) attributeColoumFindList.get(0);
                    List strList = Arrays.asList(csvColumnArray);
                    // Checked in this order, so a header naming both "accuracy" and "distance"
                    // registers a Point layer. A header naming none of the three inserts no layer
                    // record. sameAttributeSequence then keeps its earlier value.
                    if (strList.contains("accuracy")) {
                        db.insertManageLayers("", "", "No attributes", "", getSameAttributeSequence(), "Point", "", "", "", "", "", "", "", currentTimeStamp());
                    } else if (strList.contains("distance")) {
                        db.insertManageLayers("", "", "No attributes", "", getSameAttributeSequence(), "Line", "", "", "", "", "", "", "", currentTimeStamp());
                    } else if (strList.contains("area")) {
                        db.insertManageLayers("", "", "No attributes", "", getSameAttributeSequence(), "Polygon", "", "", "", "", "", "", "", currentTimeStamp());
                    }

                    // Attribute columns lie between the "description" and "changed" columns
                    String[] columnNameArray = (String[]) csvColumnArray;
                    int columnDescIndex = 0, columnChangedIndex = 0;
                    for (int j = 0; j < columnNameArray.length; j++) {

                        if (columnNameArray[j].equalsIgnoreCase("description")) {
                            columnDescIndex++;
                        } else if (columnNameArray[j].equalsIgnoreCase("changed")) {
                            columnChangedIndex = 1;
                        }

                        // The counter becomes 2 on the "description" column itself and 3 on the
                        // next one, so the description column is never taken. Every column after
                        // it is taken until "changed" is seen, and none after that, even if
                        // "description" appears again. Example: description at 6 and changed at 9
                        // give positions 7 and 8.
                        if (columnDescIndex >= 1) {
                            columnDescIndex = columnDescIndex + 1;
                        }
                        if (columnDescIndex >= 3) {
                            if (columnChangedIndex == 0) {

                                // Each name is followed by a comma, so the header ends with one,
                                // for example "colA,colB,". Row values are appended in the same
                                // column order with the same trailing comma.
                                attributeHeader.append(columnNameArray[j]);
                                attributeHeader.append(",");

                                attributeTagcolumnPos.add(j);
                            }
                        }

                    }
                }


                String[] csvLoacationArray = (String[]) attributeColumnDataList.get(i);
                // 29 covers only the fixed layout, indices 0..28. When attribute columns exist,
                // reads go past 28 by their count. A row shorter than that throws
                // ArrayIndexOutOfBoundsException, which the IOException handler does not catch.
                if (csvLoacationArray.length >= 29) {

                    String latitude = csvLoacationArray[0];
                    String longitude = csvLoacationArray[1];
                    String dateTime = csvLoacationArray[2];
                    area = csvLoacationArray[3];
                    String id = csvLoacationArray[4];
                    selPntLayer = csvLoacationArray[5];

                    // The fixed columns follow the last attribute column, if there is one
                    int selPos = 0;
                    for (int l = 0; l < attributeTagcolumnPos.size(); l++) {

                        Integer attributeColumnPos = attributeTagcolumnPos.get(l);
                        String value = csvLoacationArray[attributeColumnPos];


                        attributeData.append(value);
                        attributeData.append(",");
                        // This is the same value on every pass: one past the last attribute
                        // column. Example: attribute positions 7 and 8 give selPos 9, so ChildTag
                        // is read from column 9 and every fixed field shifts by two against the
                        // 7..28 layout below.
                        selPos = (attributeTagcolumnPos.get(attributeTagcolumnPos.size() - 1)) + 1;
                    }

                    String ChildTag = "";
                    String NAVStatus = "";
                    String StartETime = "";
                    String StopETime = "";
                    String TaskName = "";
                    String CsvModifyText = "";
                    String lat = "";
                    String lon = "";
                    String numina = "";
                    String accuracy = "";
                    String cap = "";
                    String fixes = "";
                    String hdop = "";
                    String pdop = "";
                    String vdop = "";
                    String altitude = "";
                    String velocity = "";
                    String numlat = "";
                    String numlon = "";
                    String soft = "";
                    String con = "";
                    String qua = "";
                    // selPos is above zero only when attribute columns exist, since any attribute
                    // position is at least 1. With none, the fixed indices are used.
                    if (selPos > 0) {

                        ChildTag = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        NAVStatus = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        StartETime = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        StopETime = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        TaskName = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        CsvModifyText = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        lat = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        lon = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        numina = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        accuracy = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        cap = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        fixes = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        hdop = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        pdop = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        vdop = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        altitude = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        velocity = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        numlat = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        numlon = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        qua = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        soft = csvLoacationArray[selPos];
                        con = csvLoacationArray[selPos];

                    } else {
                        ChildTag = csvLoacationArray[7];
                        NAVStatus = csvLoacationArray[8];
                        StartETime = csvLoacationArray[9];
                        StopETime = csvLoacationArray[10];
                        TaskName = csvLoacationArray[11];
                        CsvModifyText = csvLoacationArray[12];
                        lat = csvLoacationArray[13];
                        lon = csvLoacationArray[14];
                        numina = csvLoacationArray[15];
                        accuracy = csvLoacationArray[16];
                        cap = csvLoacationArray[17];
                        fixes = csvLoacationArray[18];
                        hdop = csvLoacationArray[19];
                        pdop = csvLoacationArray[20];
                        vdop = csvLoacationArray[21];
                        altitude = csvLoacationArray[22];
                        velocity = csvLoacationArray[23];
                        numlat = csvLoacationArray[24];
                        numlon = csvLoacationArray[25];
                        qua = csvLoacationArray[26];
                        soft = csvLoacationArray[27];
                        con = csvLoacationArray[28];
                    }
                    // One map plotting record per data row. The same attribute header string is
                    // passed for every row of the file.
                    db.insertMapPlottingLayersInfo(latitude, id, selPntLayer, "No attribute",
                            "", attributeData.toString(), attributeHeader.toString(), "Point",
                            layerFolder.getName(), "", "", "", longitude, dateTime,
                            timeStamp, "import", "", latitude, area, ChildTag, NAVStatus,
                            StartETime, StopETime, TaskName, CsvModifyText, lat, lon,
                            numina, accuracy, cap, fixes, hdop, pdop, vdop, altitude, velocity, numlat, numlon, qua, soft, con,
                            "", "", "", "", "", "", "", "");

                    // 29-column rows are always stored as Point, whatever the header names.
                    layerType = "Point";

                } else {
                    // For rows under 29 fields, the header chooses the layout, tested as
                    // "accuracy", then "perimeter", then "distance". A row matching none is
                    // skipped without an insert. A header with "area" but no "perimeter" registers
                    // a Polygon layer above, yet its short rows are not stored.
                    String[] lineLocationArray = (String[]) attributeColoumFindList.get(0);
                    List strList3 = Arrays.asList(lineLocationArray);
                    if (strList3.contains("accuracy")) {

                        String latitude = csvLoacationArray[0];
                        String longitude = csvLoacationArray[1];
                        String dateTime = csvLoacationArray[2];
                        area = csvLoacationArray[3];
                        String id = csvLoacationArray[4];
                        selPntLayer = csvLoacationArray[5];

                        int selPos = 0;
                        for (int l = 0; l < attributeTagcolumnPos.size(); l++) {

                            Integer attributeColumnPos = attributeTagcolumnPos.get(l);
                            String value = csvLoacationArray[attributeColumnPos];


                            attributeData.append(value);
                            attributeData.append(",");
                            selPos = (attributeTagcolumnPos.get(attributeTagcolumnPos.size() - 1)) + 1;
                        }

                        String ChildTag = "";
                        String NAVStatus = "";
                        String StartETime = "";
                        String StopETime = "";
                        String TaskName = "";
                        String CsvModifyText = "";
                        String lat = "";
                        if (selPos > 0) {

                            ChildTag = csvLoacationArray[selPos];
                            selPos = selPos + 1;
                            NAVStatus = csvLoacationArray[selPos];
                            selPos = selPos + 1;
                            StartETime = csvLoacationArray[selPos];
                            selPos = selPos + 1;
                            StopETime = csvLoacationArray[selPos];
                            selPos = selPos + 1;
                            TaskName = csvLoacationArray[selPos];
                            selPos = selPos + 1;
                            CsvModifyText = csvLoacationArray[selPos];
                            lat = csvLoacationArray[selPos];

                        } else {
                            ChildTag = csvLoacationArray[7];
                            NAVStatus = csvLoacationArray[8];
                            StartETime = csvLoacationArray[9];
                            StopETime = csvLoacationArray[10];
                            TaskName = csvLoacationArray[11];
                            CsvModifyText = csvLoacationArray[12];
                            lat = csvLoacationArray[13];
                        }


                        db.insertMapPlottingLayersInfo(latitude, id, selPntLayer, "No attribute",
                                "", attributeData.toString(), attributeHeader.toString(), "Point",
                                "Point Layer", "", "", "", longitude, dateTime,
                                timeStamp, "import", "", latitude, area, ChildTag, NAVStatus,
                                StartETime, StopETime, TaskName, CsvModifyText, lat,
                                "", "", "", "", "", "", "", "", "", "",
                                "", "", "", "", "", "", "", "", "", "",
                                "", "", "");

                        layerType = "Point";

                    } else {
                        String[] fileHeaderArray = (String[]) attributeColoumFindList.get(0);
                        List strList2 = Arrays.asList(fileHeaderArray);
                        if (strList2.contains("perimeter")) {

                            // This layout has no area column, so id sits at 3 and the layer at 4.
                            // The fixed block starts at 5 rather than 7.
                            String latitude = csvLoacationArray[0];
                            String longitude = csvLoacationArray[1];
                            String dateTime = csvLoacationArray[2];
                            String id = csvLoacationArray[3];
                            selPntLayer = csvLoacationArray[4];

                            int selPos = 0;
                            for (int l = 0; l < attributeTagcolumnPos.size(); l++) {

                                Integer attributeColumnPos = attributeTagcolumnPos.get(l);
                                String value = csvLoacationArray[attributeColumnPos];


                                attributeData.append(value);
                                attributeData.append(",");
                                selPos = (attributeTagcolumnPos.get(attributeTagcolumnPos.size() - 1)) + 1;
                            }


                            String ChildTag = "";
                            String NAVStatus = "";
                            String StartETime = "";
                            String StopETime = "";
                            String TaskName = "";
                            String qua = "";
                            String soft = "";
                            String con = "";
                            String loc = "";
                            String measureValue = "";
                            if (selPos > 0) {

                                ChildTag = csvLoacationArray[selPos];
                                selPos = selPos + 1;
                                NAVStatus = csvLoacationArray[selPos];
                                selPos = selPos + 1;
                                StartETime = csvLoacationArray[selPos];
                                selPos = selPos + 1;
                                StopETime = csvLoacationArray[selPos];
                                selPos = selPos + 1;
                                TaskName = csvLoacationArray[selPos];
                                selPos = selPos + 1;
                                qua = csvLoacationArray[selPos];
                                selPos = selPos + 1;
                                soft = csvLoacationArray[selPos];
                                selPos = selPos + 1;
                                con = csvLoacationArray[selPos];
                                selPos = selPos + 1;
                                loc = csvLoacationArray[selPos];
                                measureValue = csvLoacationArray[selPos];

                            } else {
                                ChildTag = csvLoacationArray[5];
                                NAVStatus = csvLoacationArray[6];
                                StartETime = csvLoacationArray[7];
                                StopETime = csvLoacationArray[8];
                                TaskName = csvLoacationArray[9];
                                qua = csvLoacationArray[10];
                                soft = csvLoacationArray[11];
                                con = csvLoacationArray[12];
                                loc = csvLoacationArray[13];
                                measureValue = csvLoacationArray[14];
                            }


                            db.insertMapPlottingLayersInfo(latitude, id, selPntLayer, "No attribute",
                                    "", attributeData.toString(), attributeHeader.toString(), "Polygon",
                                    "Polygon Layer", "", "", "", longitude, dateTime,
                                    timeStamp, "import", "", latitude, "", ChildTag, NAVStatus,
                                    StartETime, StopETime, TaskName,
                                    "", "", "", "", "", "", "", "", "", "",
                                    "", "", "", "", "", "", "", "", "",
                                    qua, soft, con, loc, measureValue, "");

                            layerType = "Polygon";
                        } else {

                            String[] csvLineHeaderArray = (String[]) attributeColoumFindList.get(0);
                            List strList1 = Arrays.asList(csvLineHeaderArray);
                            if (strList1.contains("distance")) {

                                String latitude = csvLoacationArray[0];
                                String longitude = csvLoacationArray[1];
                                String dateTime = csvLoacationArray[2];
                                String id = csvLoacationArray[3];
                                selPntLayer = csvLoacationArray[4];


                                int selPos = 0;
                                for (int l = 0; l < attributeTagcolumnPos.size(); l++) {

                                    Integer attributeColumnPos = attributeTagcolumnPos.get(l);
                                    String value = csvLoacationArray[attributeColumnPos];


                                    attributeData.append(value);
                                    attributeData.append(",");
                                    selPos = (attributeTagcolumnPos.get(attributeTagcolumnPos.size() - 1)) + 1;
                                }

                                String ChildTag = "";
                                String NAVStatus = "";
                                String StartETime = "";
                                String StopETime = "";
                                String TaskName = "";
                                String loc = "";
                                String svs = "";
                                String measureValue = "";
                                if (selPos > 0) {

                                    ChildTag = csvLoacationArray[selPos];
                                    selPos = selPos + 1;
                                    NAVStatus = csvLoacationArray[selPos];
                                    selPos = selPos + 1;
                                    StartETime = csvLoacationArray[selPos];
                                    selPos = selPos + 1;
                                    StopETime = csvLoacationArray[selPos];
                                    selPos = selPos + 1;
                                    TaskName = csvLoacationArray[selPos];
                                    selPos = selPos + 1;
                                    loc = csvLoacationArray[selPos];
                                    selPos = selPos + 1;
                                    svs = csvLoacationArray[selPos];
                                    measureValue = csvLoacationArray[selPos];

                                } else {
                                    ChildTag = csvLoacationArray[5];
                                    NAVStatus = csvLoacationArray[6];
                                    StartETime = csvLoacationArray[7];
                                    StopETime = csvLoacationArray[8];
                                    TaskName = csvLoacationArray[9];
                                    loc = csvLoacationArray[10];
                                    svs = csvLoacationArray[11];
                                    measureValue = csvLoacationArray[12];
                                }

                                // area is not read in this layout. It still holds whatever an
                                // earlier 29-column row of the same file set, or "" if none did.
                                db.insertMapPlottingLayersInfo(latitude, id, selPntLayer, "No attribute",
                                        "", attributeData.toString(), attributeHeader.toString(), "Line",
                                        "Line Layer", "", "", "", longitude, dateTime,
                                        timeStamp, "import", "", latitude, area, ChildTag, NAVStatus,
                                        StartETime, StopETime, TaskName,
                                        "", "", "", "", "", "", "", "", "", "",
                                        "", "", "", "", "", "", "",
                                        loc, svs, "", "", "", "", measureValue, "");

                                layerType = "Line";
                            }
                        }
                    }


                }

            }

            // layerType stays empty when no row matched any layout, so no layer record is updated.
            if (!TextUtils.isEmpty(layerType)) {
                // Uses the sequence stored by the getSameAttributeSequence call made when the
                // layer record was inserted. The record is matched by
                // GISMapperConstants.SELECTED_IMPORT_FILE_NAME, not by selectedFileName.
                // selPntLayer and layerType come from the last row that was stored.
                db.updateManageLayersImportFile(GISMapperConstants.SELECTED_IMPORT_FILE_NAME, selPntLayer, "No attribute", "", sameAttributeSequence,
                        layerType,
                        "false", "", "", "", "", "", "", timeStamp);
            }

            // Finishing and starting the same activity rebuilds the layer lists from the database.
            // This happens only when at least one data row was present, even if every row was
            // skipped.
            if (attributeColumnDataList.size() > 0) {
                finish();
                startActivity(new Intent(ManageLayerActivity.this, ManageLayerActivity.class));
            }

        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
    }

    /**
     * Stores the result in sameAttributeSequence as well as returning it, and each call replaces
     * the stored value. nextInt(999999) yields 0..999998, zero-padded to six digits, for example
     * 42 gives "000042". Values are random, so two calls can return the same sequence.
     */
    public String getSameAttributeSequence() {
        Random r = new Random();
        int randomInRange = r.nextInt(999999);
        sameAttributeSequence = String.format("%06d", randomInRange);
        return sameAttributeSequence;
    }

    /**
     * Empties the Pictures/<layer name> folder under the app folder, but the layer folder itself
     * is kept. Nothing happens if that folder does not exist.
     */
    private void clearLayerPlottingData(ModelManageLayer selectedLayer) {
        String root = Environment.getExternalStorageDirectory().toString();
        File layerFolder = new File(root + "/" + getResources().getString(R.string.app_name) + "/" + "Pictures/" + selectedLayer.getLayerName());

        if (layerFolder.isDirectory()) {
            String[] children = layerFolder.list();
            for (int i = 0; i < children.length; i++) {
                deleteFilesContainFolder(new File(layerFolder, children[i]));
            }
        }
    }

    /**
     * Deletes only one level. A subfolder that still holds entries cannot be deleted, and the call
     * then returns false. A plain file is deleted directly.
     */
    private boolean deleteFilesContainFolder(File dir) {
        File folderContent = new File(String.valueOf(dir));
        if (folderContent.exists()) {
            File[] files = folderContent.listFiles();
            // listFiles() returns null when the entry is a plain file
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
        // Callers here ignore this result.
        return folderContent.delete();
    }

    /**
     * Flips the active flag of the layer, then rebuilds the pager so the fragments reload from the
     * database. layerType picks the page shown afterwards.
     */
    private void setLayerActive(ModelManageLayer selectedLayer, String layerType) {

        String isLayerActive = selectedLayer.getIsActiveLayer();


        // Any value other than "true" in any case, including "", becomes "true".
        // getIsActiveLayer() must not return null.
        isLayerActive = (isLayerActive.equalsIgnoreCase("true") ? "false" : "true");

        updateActiveLayerForExisting(selectedLayer.getLayerType(), selectedLayer.getLayerName(),
                selectedLayer.getLayerDesc(), selectedLayer.getDefaultAttrName(),
                selectedLayer.getAttrDescription(), selectedLayer.getAttrSequenceNumber(),
                isLayerActive, selectedLayer.getIsShowLabel(),
                selectedLayer.getLabelBasedFileName(), selectedLayer.getFeatureSelectedColor(), selectedLayer.getPolygonOutLineSelectedColor(),
                selectedLayer.getPolygonFillSelectedColor(), selectedLayer.getIsLayerView(), selectedLayer.getTimeStamp(), "Edit");

        // Activating or deactivating a layer always clears its view flag.
        db.updateLayerViewStatus(selectedLayer.getLayerName(), selectedLayer.getTimeStamp(), "false");

        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(ManageLayerActivity.this, getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);

        // Give the TabLayout the ViewPager
        binding.slidingTabs.setupWithViewPager(binding.viewPager);

        // Point, Line and Polygon map to pages 0, 1 and 2. Any other type leaves the first page,
        // which setAdapter selects.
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


        // Runs after the database updates so the stored preferences reflect the new active state.
        setActiveLayerDataInPref();
    }
}
