package com.dalvazo.gismapper.activity;

import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databasemanager.DataHelpManager;
import com.dalvazo.gismapper.measurementconversion.AreaCalculation;
import com.dalvazo.gismapper.model.ModelAddPoint;
import com.dalvazo.gismapper.utility.GISMapperConstants;
import com.google.android.gms.maps.model.LatLng;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that also receives billing callbacks through BillingProcessor.IBillingHandler. The
 * export below reads db, areaCalculation and sharedPreferenceCommon, so these need to be set
 * before a Line or Polygon export. A Point export uses none of them.
 */
public class ManageLayerActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    AreaCalculation areaCalculation;
    DataHelpManager db;
    SharedPreferenceCommon sharedPreferenceCommon;

    String attr_seqno = "";

    /**
     * Builds a FeatureCollection for one layer type, matched ignoring case. "Point" gives one
     * feature per row. "Line" and "Polygon" merge consecutive rows that share a name (ignoring
     * case) into one feature, so rows need to arrive grouped by name. Any other type returns an
     * empty object, and a null type throws before any work. An empty list yields a collection with
     * an empty "features" array. Every coordinate pair is written latitude first, then longitude.
     */
    private JSONObject createJsonForJeoJson(ArrayList<ModelAddPoint> arrayList, String layerType) {
        JSONObject json = new JSONObject();
        JSONObject jsonfeatures = null;
        JSONObject geometry = null;
        JSONObject properties = null;
        JSONArray coordinates =null;
        JSONArray features =null;
        // Shared across features: only replaced when a feature has field names
        JSONArray features1 = new JSONArray();
        JSONArray elementsArray =null;
        if(layerType.equalsIgnoreCase("Point")) {
            json = new JSONObject();
            features = new JSONArray();
            try {

                json.put("type", "FeatureCollection");
                for(int i=0; i<arrayList.size() ; i++) {

                                jsonfeatures = new JSONObject();
                                geometry = new JSONObject();
                                properties = new JSONObject();
                                coordinates = new JSONArray();
                                jsonfeatures.put("type","Feature");
                                properties.put("name", arrayList.get(i).getName());
                                properties.put("description", arrayList.get(i).getDescription());
                                properties.put("layer_description", arrayList.get(i).getLayer_desc());
                                properties.put("created", arrayList.get(i).getCreated());
                                // An empty or null altitude is written as the integer 0. Otherwise
                                // the text has to parse as a double; a NumberFormatException is
                                // not caught by the JSONException handler and leaves the method.
                                if (!TextUtils.isEmpty(arrayList.get(i).getAltitude())) {
                                    properties.put("altitude", Double.parseDouble(arrayList.get(i).getAltitude()));
                                } else {
                                    properties.put("altitude", 0);
                                }
                                if (!TextUtils.isEmpty(arrayList.get(i).getAccuracy())) {
                                    properties.put("accuracy", Double.parseDouble(arrayList.get(i).getAccuracy()));
                                } else {
                                    properties.put("accuracy", 0);
                                }
                                // Attribute data is written only when the name is non-empty and
                                // does not contain "No Attributes" as a case-sensitive substring.
                                if (!TextUtils.isEmpty(arrayList.get(i).getAttribute_name()) && !arrayList.get(i).getAttribute_name().contains("No Attributes")) {
                                    properties.put("AttrName", arrayList.get(i).getAttribute_name());
                                    properties.put("AttrDescription", arrayList.get(i).getAttribute_desc());
                                    if (!TextUtils.isEmpty(arrayList.get(i).getField_name())) {
                                        // Names and values are paired by position in their comma
                                        // lists, so the value list needs at least as many entries
                                        // as the name list. String.split drops trailing empty
                                        // entries, so "a,b," gives two entries, not three.
                                        String[] field_name = arrayList.get(i).getField_name().split(",");
                                        String[] field_value = arrayList.get(i).getField_value().split(",");
                                        features1 = new JSONArray();
                                        for (int k = 0; k < field_name.length; k++) {
                                            // Field keys share the properties object with the
                                            // fixed keys, so a field called "name" or "altitude"
                                            // replaces that value. A repeated field name keeps
                                            // only its last value here but adds two entries to
                                            // FieldsData.
                                            properties.put(field_name[k], field_value[k]);
                                            JSONObject fieldjson = new JSONObject();
                                            fieldjson = getFieldDataPerAttributes(arrayList.get(i).getAttribute_name(), field_name[k]);
                                            features1.put(fieldjson);
                                        }
                                    }
                                    if (features1.length() > 0) {
                                        properties.put("FieldsData",features1);
                                    }
                                    // attr_seqno is read after the field loop, so the feature gets
                                    // whatever the field holds at this moment. It starts as "".
                                    properties.put("AttrSeqNo",attr_seqno);
                                }

                                jsonfeatures.put("properties", properties);

                                geometry.put("type", "Point");
                                // "NaN" or "Infinity" parse as doubles, but org.json refuses
                                // non-finite numbers with a JSONException. The catch then returns
                                // json holding only "type", without "features".
                                coordinates.put(Double.parseDouble(arrayList.get(i).getLatitude()));
                                coordinates.put(Double.parseDouble(arrayList.get(i).getLongitude()));
                                geometry.put("coordinates", coordinates);
                                jsonfeatures.put("geometry", geometry);
                                features.put(jsonfeatures);

                }

                // "features" is attached only after every row has been processed, so any exception
                // inside the loop leaves it out entirely.
                json.put("features", features);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if(layerType.equalsIgnoreCase("Line")) {
            json = new JSONObject();
            jsonfeatures = new JSONObject();
            features = new JSONArray();
            properties = new JSONObject();
            geometry = new JSONObject();
            coordinates = new JSONArray();
            String name="";
            try {

                json.put("type", "FeatureCollection");

                    // Grouping looks only at adjacent rows. For names A, A, B, B this yields two
                    // LineString features of two points each. For A, B, A the second A starts a
                    // feature separate from the first.
                    for (int i = 0; i < arrayList.size(); i++) {
                        // A fresh pair array on every row keeps each point a separate entry in
                        // coordinates.
                        elementsArray = new JSONArray();
                        // name starts empty, so the first row always takes the else branch below.
                        if(!TextUtils.isEmpty(name) ) {

                            if(name.equalsIgnoreCase(arrayList.get(i).getName())) {
                                elementsArray.put(Double.parseDouble(arrayList.get(i).getLatitude()));
                                elementsArray.put(Double.parseDouble(arrayList.get(i).getLongitude()));
                                coordinates.put(elementsArray);

                                // Reaching the last row closes the running feature here; earlier
                                // features are closed when the next name appears.
                                if (i == arrayList.size() - 1) {
                                    geometry.put("coordinates", coordinates);
                                    jsonfeatures.put("geometry", geometry);
                                    features.put(jsonfeatures);
                                }
                            } else {
                                // A new name closes the running feature: its coordinates and
                                // geometry are attached and it is added to features before the
                                // fresh objects below replace it.
                                geometry.put("coordinates", coordinates);
                                jsonfeatures.put("geometry", geometry);
                                features.put(jsonfeatures);
                                name = arrayList.get(i).getName();
                                properties = new JSONObject();
                                geometry = new JSONObject();
                                coordinates = new JSONArray();
                                jsonfeatures = new JSONObject();
                                jsonfeatures.put("type","Feature");
                                properties.put("name", arrayList.get(i).getName());
                                properties.put("description", arrayList.get(i).getDescription());
                                properties.put("layer_description", arrayList.get(i).getLayer_desc());
                                properties.put("created", arrayList.get(i).getCreated());
                                if (!TextUtils.isEmpty(arrayList.get(i).getAltitude())) {
                                    properties.put("altitude", Double.parseDouble(arrayList.get(i).getAltitude()));
                                } else {
                                    properties.put("altitude", 0);
                                }
                                if (!TextUtils.isEmpty(arrayList.get(i).getAccuracy())) {
                                    properties.put("accuracy", Double.parseDouble(arrayList.get(i).getAccuracy()));
                                } else {
                                    properties.put("accuracy", 0);
                                }
                                // Calculate the distance and put into json object
                                String distance = calculateDistance(db.fetchParticularSurveyLatLong(arrayList.get(i).getId(),arrayList.get(i).getLayerTimeStamp()));
                                properties.put("distance",distance);

                                // Get the distance unit from the shared preferences and put into geojson
                                if (sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME) != null) {
                                    properties.put("distanceUnit", sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME));
                                } else
                                    properties.put("distanceUnit", "meter");

                                // Here the skip test is a case-insensitive match of the whole
                                // attribute name rather than a substring test.
                                if (!TextUtils.isEmpty(arrayList.get(i).getAttribute_name()) && !arrayList.get(i).getAttribute_name().equalsIgnoreCase("No Attributes")) {
                                    properties.put("AttrName", arrayList.get(i).getAttribute_name());
                                    properties.put("AttrDescription", arrayList.get(i).getAttribute_desc());
                                    if (!TextUtils.isEmpty(arrayList.get(i).getField_name())) {
                                        String[] field_name = arrayList.get(i).getField_name().split(",");
                                        String[] field_value = arrayList.get(i).getField_value().split(",");
                                        features1 = new JSONArray();
                                        for (int k = 0; k < field_name.length; k++) {
                                            properties.put(field_name[k], field_value[k]);
                                            JSONObject fieldjson = new JSONObject();
                                            fieldjson = getFieldDataPerAttributes(arrayList.get(i).getAttribute_name(), field_name[k]);
                                            features1.put(fieldjson);
                                        }
                                    }
                                    if (features1.length() > 0) {
                                        properties.put("FieldsData",features1);
                                    }
                                    properties.put("AttrSeqNo",attr_seqno);
                                }

                                jsonfeatures.put("properties", properties);

                                // The geometry type is set again for every new feature because
                                // geometry is replaced along with the feature.
                                geometry.put("type", "LineString");
                                elementsArray.put(Double.parseDouble(arrayList.get(i).getLatitude()));
                                elementsArray.put(Double.parseDouble(arrayList.get(i).getLongitude()));
                                coordinates.put(elementsArray);

                            }
                        } else {
                            // On the first row the feature and properties objects created before
                            // the loop are filled in; only geometry and coordinates start fresh.
                            geometry = new JSONObject();
                            coordinates = new JSONArray();
                            name = arrayList.get(i).getName();
                            jsonfeatures.put("type","Feature");
                            properties.put("name", arrayList.get(i).getName());
                            properties.put("description", arrayList.get(i).getDescription());
                            properties.put("layer_description", arrayList.get(i).getLayer_desc());
                            properties.put("created", arrayList.get(i).getCreated());
                            if (!TextUtils.isEmpty(arrayList.get(i).getAltitude())) {
                                properties.put("altitude", Double.parseDouble(arrayList.get(i).getAltitude()));
                            } else {
                                properties.put("altitude", 0);
                            }
                            if (!TextUtils.isEmpty(arrayList.get(i).getAccuracy())) {
                                properties.put("accuracy", Double.parseDouble(arrayList.get(i).getAccuracy()));
                            } else {
                                properties.put("accuracy", 0);
                            }

                            // Calculate the distance and put into json object
                            String distance = calculateDistance(db.fetchParticularSurveyLatLong(arrayList.get(i).getId(),arrayList.get(i).getLayerTimeStamp()));
                            properties.put("distance",distance);

                            // Get the distance unit from the shared preferences and put into geojson
                            if (sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME) != null) {
                                properties.put("distanceUnit", sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME));
                            } else
                                properties.put("distanceUnit", "meter");

                            if (!TextUtils.isEmpty(arrayList.get(i).getAttribute_name()) && !arrayList.get(i).getAttribute_name().equalsIgnoreCase("No Attributes")) {
                                properties.put("AttrName", arrayList.get(i).getAttribute_name());
                                properties.put("AttrDescription", arrayList.get(i).getAttribute_desc());
                                if (!TextUtils.isEmpty(arrayList.get(i).getField_name())) {
                                    String[] field_name = arrayList.get(i).getField_name().split(",");
                                    String[] field_value = arrayList.get(i).getField_value().split(",");
                                    features1 = new JSONArray();
                                    for (int k = 0; k < field_name.length; k++) {
                                        properties.put(field_name[k], field_value[k]);
                                        JSONObject fieldjson = new JSONObject();
                                        fieldjson = getFieldDataPerAttributes(arrayList.get(i).getAttribute_name(), field_name[k]);
                                        features1.put(fieldjson);
                                    }
                                }
                                if (features1.length() > 0) {
                                    properties.put("FieldsData",features1);
                                }
                                properties.put("AttrSeqNo",attr_seqno);
                            }

                            jsonfeatures.put("properties", properties);

                            geometry.put("type", "LineString");
                            elementsArray.put(Double.parseDouble(arrayList.get(i).getLatitude()));
                            elementsArray.put(Double.parseDouble(arrayList.get(i).getLongitude()));
                            coordinates.put(elementsArray);

                        }

                    }


                json.put("features", features);
                // The whole collection is logged at verbose level on every Line export.
                Log.v("Tag",json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if(layerType.equalsIgnoreCase("Polygon")) {

            json = new JSONObject();
            jsonfeatures = new JSONObject();
            features = new JSONArray();
            properties = new JSONObject();
            geometry = new JSONObject();
            coordinates = new JSONArray();
            String name="";
            try {

                json.put("type", "FeatureCollection");

                    for (int i = 0; i < arrayList.size(); i++) {
                        elementsArray = new JSONArray();
                        if(!TextUtils.isEmpty(name) ) {

                            if(name.equalsIgnoreCase(arrayList.get(i).getName())) {
                                elementsArray.put(Double.parseDouble(arrayList.get(i).getLatitude()));
                                elementsArray.put(Double.parseDouble(arrayList.get(i).getLongitude()));
                                coordinates.put(elementsArray);

                                if (i == arrayList.size() - 1) {
                                    geometry.put("coordinates", coordinates);
                                    jsonfeatures.put("geometry", geometry);
                                    features.put(jsonfeatures);
                                }
                            } else {
                                geometry.put("coordinates", coordinates);
                                jsonfeatures.put("geometry", geometry);
                                features.put(jsonfeatures);
                                name = arrayList.get(i).getName();
                                properties = new JSONObject();
                                geometry = new JSONObject();
                                coordinates = new JSONArray();
                                jsonfeatures = new JSONObject();
                                jsonfeatures.put("type","Feature");
                                properties.put("name", arrayList.get(i).getName());
                                properties.put("description", arrayList.get(i).getDescription());
                                properties.put("layer_description", arrayList.get(i).getLayer_desc());
                                properties.put("created", arrayList.get(i).getCreated());
                                if (!TextUtils.isEmpty(arrayList.get(i).getAltitude())) {
                                    properties.put("altitude", Double.parseDouble(arrayList.get(i).getAltitude()));
                                } else {
                                    properties.put("altitude", 0);
                                }
                                if (!TextUtils.isEmpty(arrayList.get(i).getAccuracy())) {
                                    properties.put("accuracy", Double.parseDouble(arrayList.get(i).getAccuracy()));
                                } else {
                                    properties.put("accuracy", 0);
                                }

                                //Fetch from database latlng into arraylist and pass it to area and perimeter to calculate
                                ArrayList<LatLng> latLngList = db.fetchParticularSurveyLatLong(arrayList.get(i).getId(),arrayList.get(i).getLayerTimeStamp());
                                // Perimeter and area are computed over the stored point list as
                                // given; an empty or one-point list is passed through to these
                                // calculations unchanged.
                                properties.put("perimeter", calculatePerimeter(latLngList));

                                // Get the length unit from the shared preferences and put into geojson
                                if (sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE) != null) {
                                    properties.put("perimeterUnit", sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE));
                                } else
                                    properties.put("perimeterUnit", "meter");

                                properties.put("area", areaCalculation.defaultSquareMeter(latLngList));

                                // Get the area unit from the shared preferences and put into geojson
                                if (sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE) != null) {
                                    properties.put("areaUnit", sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE));
                                } else
                                    properties.put("areaUnit", "m2");

                                if (!TextUtils.isEmpty(arrayList.get(i).getAttribute_name()) && !arrayList.get(i).getAttribute_name().contains("No Attributes")) {
                                    properties.put("AttrName", arrayList.get(i).getAttribute_name());
                                    properties.put("AttrDescription", arrayList.get(i).getAttribute_desc());
                                    if (!TextUtils.isEmpty(arrayList.get(i).getField_name())) {
                                        String[] field_name = arrayList.get(i).getField_name().split(",");
                                        String[] field_value = arrayList.get(i).getField_value().split(",");
                                        features1 = new JSONArray();
                                        for (int k = 0; k < field_name.length; k++) {
                                            properties.put(field_name[k], field_value[k]);
                                            JSONObject fieldjson = new JSONObject();
                                            fieldjson = getFieldDataPerAttributes(arrayList.get(i).getAttribute_name(), field_name[k]);
                                            features1.put(fieldjson);
                                        }
                                    }
                                    if (features1.length() > 0) {
                                        properties.put("FieldsData",features1);
                                    }
                                    properties.put("AttrSeqNo",attr_seqno);
                                }

                                jsonfeatures.put("properties", properties);

                                geometry.put("type", "Polygon");
                                elementsArray.put(Double.parseDouble(arrayList.get(i).getLatitude()));
                                elementsArray.put(Double.parseDouble(arrayList.get(i).getLongitude()));
                                coordinates.put(elementsArray);

                            }
                        } else {
                            geometry = new JSONObject();
                            coordinates = new JSONArray();
                            name = arrayList.get(i).getName();
                            jsonfeatures.put("type","Feature");
                            properties.put("name", arrayList.get(i).getName());
                            properties.put("description", arrayList.get(i).getDescription());
                            properties.put("layer_description", arrayList.get(i).getLayer_desc());
                            properties.put("created", arrayList.get(i).getCreated());
                            if (!TextUtils.isEmpty(arrayList.get(i).getAltitude())) {
                                properties.put("altitude", Double.parseDouble(arrayList.get(i).getAltitude()));
                            } else {
                                properties.put("altitude", 0);
                            }
                            if (!TextUtils.isEmpty(arrayList.get(i).getAccuracy())) {
                                properties.put("accuracy", Double.parseDouble(arrayList.get(i).getAccuracy()));
                            } else {
                                properties.put("accuracy", 0);
                            }

                            //Fetch from database latlng into arraylist and pass it to area and perimeter to calculate
                             ArrayList<LatLng> latLngList = db.fetchParticularSurveyLatLong(arrayList.get(i).getId(),arrayList.get(i).getLayerTimeStamp());
                             properties.put("perimeter", calculatePerimeter(latLngList));

                            // Get the length unit from the shared preferences and put into geojson
                            if (sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE) != null) {
                                properties.put("perimeterUnit", sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE));
                            } else
                                properties.put("perimeterUnit", "meter");

                            properties.put("area", areaCalculation.defaultSquareMeter(latLngList));

                            // Get the area unit from the shared preferences and put into geojson
                            if (sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE) != null) {
                                properties.put("areaUnit", sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE));
                            } else
                                properties.put("areaUnit", "m2");

                            if (!TextUtils.isEmpty(arrayList.get(i).getAttribute_name()) && !arrayList.get(i).getAttribute_name().contains("No Attributes")) {
                                properties.put("AttrName", arrayList.get(i).getAttribute_name());
                                properties.put("AttrDescription", arrayList.get(i).getAttribute_desc());
                                if (!TextUtils.isEmpty(arrayList.get(i).getField_name())) {
                                    String[] field_name = arrayList.get(i).getField_name().split(",");
                                    String[] field_value = arrayList.get(i).getField_value().split(",");
                                    features1 = new JSONArray();
                                    for (int k = 0; k < field_name.length; k++) {
                                        properties.put(field_name[k], field_value[k]);
                                        JSONObject fieldjson = new JSONObject();
                                        fieldjson = getFieldDataPerAttributes(arrayList.get(i).getAttribute_name(), field_name[k]);
                                        features1.put(fieldjson);
                                    }
                                }
                                if (features1.length() > 0) {
                                    properties.put("FieldsData",features1);
                                }
                                properties.put("AttrSeqNo",attr_seqno);
                            }

                            jsonfeatures.put("properties", properties);

                            geometry.put("type", "Polygon");
                            elementsArray.put(Double.parseDouble(arrayList.get(i).getLatitude()));
                            elementsArray.put(Double.parseDouble(arrayList.get(i).getLongitude()));
                            coordinates.put(elementsArray);

                        }

                    }


                json.put("features", features);
                // The whole collection is logged at verbose level on every Polygon export.
                Log.v("Tag",json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

}
