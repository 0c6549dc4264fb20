package com.dalvazo.gismapper.activity;

import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.dropbox.core.android.Auth;
import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databasemanager.DataHelpManager;
import com.dalvazo.gismapper.export.ExportToDropBox;
import com.dalvazo.gismapper.export.ExportToGoogleDrive;
import com.dalvazo.gismapper.measurementconversion.AreaCalculation;
import com.dalvazo.gismapper.model.ModelAddPoint;
import com.dalvazo.gismapper.model.ModelField;
import com.dalvazo.gismapper.utility.ColorState;
import com.dalvazo.gismapper.utility.CommonUtils;
import com.dalvazo.gismapper.utility.GISMapperConstants;
import com.dalvazo.gismapper.utility.StatusBarColor;
import com.google.android.gms.maps.model.LatLng;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import org.json.CDL;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds export files for a layer (CSV, KML, GeoJSON, ArcGIS JSON) under external storage, then
 * hands the written file to exportType(). The billing callbacks are implemented empty, so billing
 * events cause no action here.
 */
public class ManageLayerActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    CommonUtils commonUtils;
    AreaCalculation areaCalculation;
    DataHelpManager db;
    /**
     * Static, so it outlives this activity instance. getAccessToken() uploads to Dropbox only
     * while this is true.
     */
    public static boolean isDropboxClicked = false;
    private String ACCESS_TOKEN = "";
    ExportToDropBox exportToDropBox;
    SharedPreferenceCommon sharedPreferenceCommon;
    ExportToGoogleDrive exportToGoogleDrive;
    private String extnsnFilename="";
    private String timeStamp="";
    /**
     * Holds the most recently written export file. Every JSON2* writer replaces it, and a Dropbox
     * upload only happens once it is non-null.
     */
    private File fileToExport;

    @Override
    public void onBillingInitialized() {

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {

    }

   /**
    * Orders points by the natural ordering of getId() through compareTo.
    */
   public class CustomComparator implements Comparator<ModelAddPoint> {
        @Override
        public int compare(ModelAddPoint o1, ModelAddPoint o2) {
            return o1.getId().compareTo(o2.getId());
        }
    }

    String layer_name = "";
    String attr_seqno = "";

    
    /**
     * Reads the field rows for one layer and attribute into a single JSON object. An empty cursor
     * yields an empty object, and any exception is printed and whatever was built so far is
     * returned.
     */
    private JSONObject getFieldDataPerAttributes(String layerName, String attrName) {
        ArrayList<ModelField> list1 = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();
        try {
            Cursor cr = db.fetchFieldDataPerAttr(layerName,attrName);
            if (cr.moveToFirst()) {
                if (cr.getCount() > 0) {
                    do {


                        ModelField model = new ModelField();
                        String fiel_name = cr.getString(cr.getColumnIndex("field_name"));
                        String fiel_textbox = cr.getString(cr.getColumnIndex("field_textbox"));
                        String fiel_require = cr.getString(cr.getColumnIndex("field_required"));
                        String fiel_dataType = cr.getString(cr.getColumnIndex("field_data_type"));
                        String defalt_value = cr.getString(cr.getColumnIndex("default_value"));
                        String fiel_value = cr.getString(cr.getColumnIndex("field_value"));
                        String time_stamp = cr.getString(cr.getColumnIndex("time_stamp"));
                         // Assigned for every row, including rows skipped below, so attr_seqno
                         // ends up holding the last row's sequence.
                         attr_seqno = cr.getString(cr.getColumnIndex("same_attribute_sequence"));

                        model.setFieldName(fiel_name);
                        model.setFieldTextbox(fiel_textbox);
                        model.setFieldRequired(fiel_require);
                        model.setFieldDataType(fiel_dataType);
                        model.setDefaultValue(defalt_value);
                        model.setFieldValue(fiel_value);
                        model.setTimeStamp(time_stamp);

                        // Rows with a null or empty field name are not kept.
                        if (!TextUtils.isEmpty(fiel_name)) {
                            list1.add(model);
                        }

                    } while (cr.moveToNext());

                    if (list1.size() > 0) {
                        for (int i = 0; i < list1.size(); i++) {
                            jsonObject.put("FieldNames", list1.get(i).getFieldName());
                            jsonObject.put("FieldValues", list1.get(i).getFieldValue());
                            jsonObject.put("DefaultValue", list1.get(i).getDefaultValue());
                            jsonObject.put("FieldDatatype", list1.get(i).getFieldDataType());
                            jsonObject.put("FieldTextBox", list1.get(i).getFieldTextbox());
                            jsonObject.put("FieldRequired", list1.get(i).getFieldRequired());

                        }
                    }
                }
            }
            cr.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    private ArrayList<ModelAddPoint> modelAddPointArrayList;
    /**
     * Returns {"Parent": [...]} with one object per record, the shape JSON2CSV reads back. The
     * type is matched case-insensitively against Point, Line and Polygon, and any other type adds
     * an empty object per record.
     */
    public JSONObject createJsonFromCSV(ArrayList<ModelAddPoint> addPointArrayList,String type) {

                JSONArray jsonEmployeeArray = new JSONArray();
                JSONObject jsonObjMain=new JSONObject();

                 // Drawn once per call, so every record in this export shares the same six-digit
                 // ObjectId.
                 int pickRandomNumber = getRandomNumber();

                for (int i = 0; i < addPointArrayList.size(); i++) {
                    // The try wraps each record separately, so a JSONException drops only that
                    // record and the loop continues.
                    try {

                        JSONObject jsonEmployeeObject=new JSONObject();

                    if(type.equalsIgnoreCase("Point")) {

                             jsonEmployeeObject.put("ObjectId",pickRandomNumber);
                             jsonEmployeeObject.put("Lat",  addPointArrayList.get(i).getLatitude());
                             jsonEmployeeObject.put("Lon",  addPointArrayList.get(i).getLongitude());
                        jsonEmployeeObject.put("Alt",  addPointArrayList.get(i).getAlt());
                             jsonEmployeeObject.put("name",  addPointArrayList.get(i).getName());
                             jsonEmployeeObject.put("description", addPointArrayList.get(i).getDescription());
                        String field_name= addPointArrayList.get(i).getField_name();
                        String field_value= addPointArrayList.get(i).getField_value();

                        if (!TextUtils.isEmpty(field_name)) {

                            // Splits on commas and trims surrounding whitespace, so "a , b"
                            // becomes ["a", "b"]. Names and values pair by position, so the value
                            // list needs at least as many entries as the name list. These keys are
                            // put after the fixed ones, so a user field called "name" replaces the
                            // record's name.
                            List<String> fieldNameList = Arrays.asList(field_name.split("\\s*,\\s*"));
                            List<String> fieldValueList = Arrays.asList(field_value.split("\\s*,\\s*"));


                            for (int j=0;j<fieldNameList.size();j++) {
                                jsonEmployeeObject.put(fieldNameList.get(j),fieldValueList.get(j));
                            }

                        }


                             jsonEmployeeObject.put("changed",  addPointArrayList.get(i).getChanged());
                             jsonEmployeeObject.put("pictureFolder",  addPointArrayList.get(i).getPictureFolder());
                             jsonEmployeeObject.put("pictureName",  addPointArrayList.get(i).getPictureName());
                             jsonEmployeeObject.put("picturePath",  addPointArrayList.get(i).getPicturePath());
                             jsonEmployeeObject.put("created",  addPointArrayList.get(i).getCreated());



                             jsonEmployeeObject.put("altitude",  addPointArrayList.get(i).getAltitude());
                             jsonEmployeeObject.put("accuracy",  addPointArrayList.get(i).getAccuracy());
                        // The null check must come first, because calling equalsIgnoreCase on a
                        // missing preference would throw. The GPS quality columns are added only
                        // when the stored value is "true", in any case.
                        if (sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.EXPORT_GPS_TOGGLE_STATUS)!=null && sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.EXPORT_GPS_TOGGLE_STATUS).equalsIgnoreCase("true")) {

                            jsonEmployeeObject.put("HDOP", addPointArrayList.get(i).getHdop());
                            jsonEmployeeObject.put("VDOP", addPointArrayList.get(i).getVdop());
                            jsonEmployeeObject.put("PDOP", addPointArrayList.get(i).getPdop());
                            jsonEmployeeObject.put("GDOP", addPointArrayList.get(i).getGdop());
                            jsonEmployeeObject.put("TDOP", addPointArrayList.get(i).getTdop());

                            jsonEmployeeObject.put("HRMS", addPointArrayList.get(i).getHrms());
                            jsonEmployeeObject.put("VRMS", addPointArrayList.get(i).getVrms());

                            jsonEmployeeObject.put("RTKStation", addPointArrayList.get(i).getRtkStation());
                            jsonEmployeeObject.put("RTKAge", addPointArrayList.get(i).getRtkAge());

                            jsonEmployeeObject.put("fixType", addPointArrayList.get(i).getFixType());
                            jsonEmployeeObject.put("SatInView", addPointArrayList.get(i).getSatInView());
                            jsonEmployeeObject.put("averageNo", addPointArrayList.get(i).getAverageNo());
                            jsonEmployeeObject.put("Ext_ant_height", addPointArrayList.get(i).getExt_ant_height());
                            jsonEmployeeObject.put("GeoidHeight", addPointArrayList.get(i).getGeoidHeight());
                        }
                    }else if(type.equalsIgnoreCase("Line")) {

                            jsonEmployeeObject.put("ObjectId",pickRandomNumber);
                            jsonEmployeeObject.put("Lat",  addPointArrayList.get(i).getLatitude());
                            jsonEmployeeObject.put("Lon",  addPointArrayList.get(i).getLongitude());

                            jsonEmployeeObject.put("name",  addPointArrayList.get(i).getName());
                            jsonEmployeeObject.put("description", addPointArrayList.get(i).getDescription());
                        String field_name= addPointArrayList.get(i).getField_name();
                        String field_value= addPointArrayList.get(i).getField_value();

                        if (!TextUtils.isEmpty(field_name)) {

                            List<String> fieldNameList = Arrays.asList(field_name.split("\\s*,\\s*"));
                            List<String> fieldValueList = Arrays.asList(field_value.split("\\s*,\\s*"));


                            for (int j=0;j<fieldNameList.size();j++) {
                                jsonEmployeeObject.put(fieldNameList.get(j),fieldValueList.get(j));
                            }

                        }

                            jsonEmployeeObject.put("changed",  addPointArrayList.get(i).getChanged());
                            jsonEmployeeObject.put("pictureFolder",  addPointArrayList.get(i).getPictureFolder());
                            jsonEmployeeObject.put("pictureName",  addPointArrayList.get(i).getPictureName());
                            jsonEmployeeObject.put("picturePath",  addPointArrayList.get(i).getPicturePath());
                            jsonEmployeeObject.put("created",  addPointArrayList.get(i).getCreated());

                        // Length is taken from the stored vertex list for this record's id and
                        // layer timestamp, not from the record's own Lat/Lon.
                        String distanceVal = calculateDistance(db.fetchParticularSurveyLatLong(addPointArrayList.get(i).getId(),addPointArrayList.get(i).getLayerTimeStamp()));
                            jsonEmployeeObject.put("distance",distanceVal);
                    // Only the unit label comes from preferences, falling back to "meter". The
                    // number comes from calculateDistance.
                    if (sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME) != null) {
                        jsonEmployeeObject.put("distanceUnit", sharedPreferenceCommon.getPrefValue(this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME));
                    } else {
                        jsonEmployeeObject.put("distanceUnit","meter");
                    }
                            jsonEmployeeObject.put("numberOfPoints",addPointArrayList.get(i).getNumberOfPoints());

                    }  else if(type.equalsIgnoreCase("Polygon")) {


                            jsonEmployeeObject.put("ObjectId",pickRandomNumber);
                            jsonEmployeeObject.put("Lat",  addPointArrayList.get(i).getLatitude());
                            jsonEmployeeObject.put("Lon",  addPointArrayList.get(i).getLongitude());

                            jsonEmployeeObject.put("name",  addPointArrayList.get(i).getName());
                            jsonEmployeeObject.put("description", addPointArrayList.get(i).getDescription());
                        String field_name= addPointArrayList.get(i).getField_name();
                        String field_value= addPointArrayList.get(i).getField_value();

                        if (!TextUtils.isEmpty(field_name)) {

                            List<String> fieldNameList = Arrays.asList(field_name.split("\\s*,\\s*"));
                            List<String> fieldValueList = Arrays.asList(field_value.split("\\s*,\\s*"));


                            for (int j=0;j<fieldNameList.size();j++) {
                                jsonEmployeeObject.put(fieldNameList.get(j),fieldValueList.get(j));
                            }

                        }
                            jsonEmployeeObject.put("changed",  addPointArrayList.get(i).getChanged());
                            jsonEmployeeObject.put("pictureFolder",  addPointArrayList.get(i).getPictureFolder());
                            jsonEmployeeObject.put("pictureName",  addPointArrayList.get(i).getPictureName());
                            jsonEmployeeObject.put("picturePath",  addPointArrayList.get(i).getPicturePath());
                            jsonEmployeeObject.put("created",  addPointArrayList.get(i).getCreated());
                            // The same vertex list feeds both the perimeter and the area, so both
                            // always describe the same shape.
                            ArrayList<LatLng> latLngslist=db.fetchParticularSurveyLatLong(addPointArrayList.get(i).getId(),addPointArrayList.get(i).getLayerTimeStamp());
                            String perim_value = calculatePerimeter(latLngslist);
                            jsonEmployeeObject.put("perimeter", perim_value);
                        if (sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE) != null) {
                            jsonEmployeeObject.put("perimeterUnit", sharedPreferenceCommon.getPrefValue(this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE));
                        }else {
                            jsonEmployeeObject.put("perimeterUnit", "meter");
                        }

                        double perim_area_value = areaCalculation.defaultSquareMeter(latLngslist);
                            jsonEmployeeObject.put("area", perim_area_value);
                        // The label falls back to "m2" when no area unit is stored.
                        if (sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE) != null) {
                            jsonEmployeeObject.put("areaUnit", sharedPreferenceCommon.getPrefValue(this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE));
                        }else {
                            jsonEmployeeObject.put("areaUnit","m2");
                        }
                            jsonEmployeeObject.put("numberOfPoints",addPointArrayList.get(i).getNumberOfPoints());


                      }

                        // Only objects that finished without an exception reach the array.
                        jsonEmployeeArray.put(jsonEmployeeObject);
                }

             catch(JSONException e){
                    e.printStackTrace();
                }

            }


                try {
                    jsonObjMain.put("Parent",jsonEmployeeArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return jsonObjMain;
    }

    /**
     * nextInt(900000) gives 0..899999, and adding 100000 gives 100000..999999, so the result
     * always has six digits.
     */
    public int getRandomNumber() {
        Random rand = new Random();
        return rand.nextInt(900000) + 100000;
    }
    /**
     * Sums consecutive segment lengths in meters, since Location.distanceTo returns meters, as an
     * open path with no closing segment. Zero or one point gives "0.0". Points 100 m then 50 m
     * apart give "150.0".
     */
    private String calculateDistance(ArrayList<LatLng> latLngslist) {
        double totalLength = 0.0;
        for (int i = 0; i < latLngslist.size(); i++) {
            if (i == latLngslist.size() - 1) {
                break;
            }
            Location locationA = new Location("");
            locationA.setLatitude(latLngslist.get(i).latitude);
            locationA.setLongitude(latLngslist.get(i).longitude);
            Location locationB = new Location("");
            locationB.setLatitude(latLngslist.get(i + 1).latitude);
            locationB.setLongitude(latLngslist.get(i + 1).longitude);
            double distance = (double) locationA.distanceTo(locationB);
            totalLength += distance;
        }

        return String.valueOf(totalLength);
    }
    /**
     * Treats the vertices as a closed ring, with the last one joined back to the first. A square
     * with 100 m sides gives four segments and "400.0". Fewer than three vertices return "0 ".
     */
    private String calculatePerimeter(ArrayList<LatLng> latLngslist) {
        if (latLngslist.size() < 3) {
            return "0 ";
        }
        double distance = 0;
        double total_perimeter = 0;
        for (int i = 0; i < latLngslist.size(); i++) {
            Location locationA = new Location("");
            locationA.setLatitude(latLngslist.get(i).latitude);
            locationA.setLongitude(latLngslist.get(i).longitude);

            Location locationB;
            if(i==latLngslist.size() -1) {
                 locationB = new Location("");
                locationB.setLatitude(latLngslist.get(0).latitude);
                locationB.setLongitude(latLngslist.get(0).longitude);
            }else {
                 locationB = new Location("");
                locationB.setLatitude(latLngslist.get(i + 1).latitude);
                locationB.setLongitude(latLngslist.get(i + 1).longitude);
            }
            distance = locationA.distanceTo(locationB);

            total_perimeter +=distance;
        }
        if (distance != 0) {

            return  String.valueOf(total_perimeter);
        }

        return "0.0";
    }

    /**
     * Expects the "Parent" array built by createJsonFromCSV. CDL.toString takes its header from
     * the keys of the first object, so keys that appear only in later records are not written as
     * columns.
     */
    public void JSON2CSV(JSONObject json) {
        String jsonString = json.toString();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            JSONArray jsonArray = jsonObject.getJSONArray("Parent");

            // The file is named after the first record's layer, so modelAddPointArrayList must be
            // set and non-empty before any of these writers run.
            String layerFileName =modelAddPointArrayList.get(0).getLayer_name();
            // Path is <external storage>/<app name>/Export/<layer>.csv. writeStringToFile creates
            // missing parent folders and overwrites an existing file of the same name.
            fileToExport = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/Export/".concat(layerFileName).concat(".csv"));
            // Keeps the bare file name with its extension, separate from the full path.
            extnsnFilename = layerFileName.concat(".csv");

         String   csv = CDL.toString(jsonArray);
            try {

                org.apache.commons.io.FileUtils.writeStringToFile(this.fileToExport, csv);

                Uri uri = Uri.fromFile(this.fileToExport);
                // Runs only after a successful write. On IOException the error is printed and
                // nothing is exported.
                exportType();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    private void JSON2KML(String kmlString) {

        //write to a file

        String layerFileName =modelAddPointArrayList.get(0).getLayer_name();
        // Same layout as the CSV path, with a .kml extension, so exports of the same layer in
        // different formats sit side by side.
        fileToExport = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/Export/".concat(layerFileName).concat(".kml"));
        extnsnFilename = layerFileName.concat(".kml");
        try {

            org.apache.commons.io.FileUtils.writeStringToFile(this.fileToExport, kmlString);

            Uri uri = Uri.fromFile(this.fileToExport);

            exportType();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void JSON2JeoJson(JSONObject geoJson) {

        //write to a file
        String jsonString = geoJson.toString();
        String layerFileName =modelAddPointArrayList.get(0).getLayer_name();
        // Uses the .geojson extension. The JSON is written exactly as given, without re-parsing.
        fileToExport = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/Export/".concat(layerFileName).concat(".geojson"));
        extnsnFilename = layerFileName.concat(".geojson");
        try {
            org.apache.commons.io.FileUtils.writeStringToFile(this.fileToExport, jsonString);
            Uri uri = Uri.fromFile(this.fileToExport);
            exportType();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    private void JSON2ArcGisJson(JSONObject geoJson) {

        //write to a file
        String jsonString = geoJson.toString();
        String layerFileName = modelAddPointArrayList.get(0).getLayer_name();
        // Uses .json, so it shares a base name with the other formats and differs only by
        // extension.
        fileToExport = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/Export/".concat(layerFileName).concat(".json"));
        extnsnFilename = layerFileName.concat(".json");
        try {

            org.apache.commons.io.FileUtils.writeStringToFile(this.fileToExport, jsonString);

            Uri uri = Uri.fromFile(this.fileToExport);

            exportType();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }




    /**
     * Also stores the value in timeStamp as a side effect. The value is epoch milliseconds as a
     * decimal string.
     */
    private String currentTimeStamp(){
       timeStamp=String.valueOf(System.currentTimeMillis());
              return timeStamp;
    }

    /**
     * Auth.getOAuth2Token returns a token only after the Dropbox sign-in flow has completed,
     * otherwise null. Upload needs all three of a token, a written file and the Dropbox flag.
     */
    public void getAccessToken() {
        ACCESS_TOKEN = Auth.getOAuth2Token();
        if (ACCESS_TOKEN != null && fileToExport != null) {
            exportToDropBox = new ExportToDropBox(this);
            if (isDropboxClicked) {
                exportToDropBox.FILE_UPLOAD(ACCESS_TOKEN,fileToExport,GISMapperConstants.SELECTED_LAYER_EDIT.getLayerName());
            }


        }
    }
    /**
     * Runs the Drive folder check off the main thread, with a loader shown before and hidden
     * after.
     */
    class UploadFTPFileAsync extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            commonUtils.showLoader(ManageLayerActivity.this, "Authenticating...");
          }

        @Override
        protected String doInBackground(String... aurl) {
            exportToGoogleDrive.checkIfFolderIsExist();
            // The result is always null, so onPostExecute only hides the loader.
            return null;

        }
        @Override
        protected void onPostExecute(String unused) {
            commonUtils.hideLoader();
         }
    }
    @Override
    protected void onResume() {
        super.onResume();
        new StatusBarColor().changeStatusBarColor(this,new ColorState(this).toolBarThemeColor(new SharedPreferenceCommon().getAppThemeColorState(this)));
        // Cleared before refetching so a token from an earlier resume is never reused. Returning
        // from the Dropbox sign-in screen resumes this activity, which is what triggers the
        // upload.
        ACCESS_TOKEN = "";
        getAccessToken();
     }

}
