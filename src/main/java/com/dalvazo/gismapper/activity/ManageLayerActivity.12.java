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
 * Only the layer export builder is shown here. It dereferences db and sharedPreferenceCommon for
 * lines and polygons, and areaCalculation for polygons, so those fields must be assigned before
 * such an export runs.
 */
public class ManageLayerActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {
    DataHelpManager db;
    SharedPreferenceCommon sharedPreferenceCommon;
    AreaCalculation areaCalculation;

    // Builds the ArcGIS JSON description of a point, line or polygon layer from a list of stored
    // survey points; consecutive points sharing a name form one line or polygon feature.
    private JSONObject createArcGisJsonFormat(ArrayList<ModelAddPoint> multiSurveyPoint, String geometry_type) {
        // Stays null when geometry_type is none of Point, Line or Polygon (compared ignoring
        // case), so callers must handle a null result. All three branches read
        // multiSurveyPoint.get(0), so an empty list throws IndexOutOfBoundsException, which the
        // JSONException handlers below do not catch.
        JSONObject feature = null;
        if (geometry_type.equalsIgnoreCase("Point")) {
            feature = new JSONObject();
            JSONObject field_alias = new JSONObject();
            JSONArray fieldArray = new JSONArray();
            JSONArray featuresArray = new JSONArray();
            try {
                feature.put("displayFieldName", "name");
                feature.put("geometryType", "esriGeometryPoint");
                field_alias.put("name", "name");
                field_alias.put("description", "description");
                // The first point's attribute name becomes an extra column for the whole layer. It
                // is skipped when empty or when it contains "No Attributes". Later points'
                // attribute names are never consulted.
                if(!TextUtils.isEmpty(multiSurveyPoint.get(0).getAttribute_name()) && !multiSurveyPoint.get(0).getAttribute_name().contains("No Attributes")) {
                    field_alias.put(multiSurveyPoint.get(0).getAttribute_name(), multiSurveyPoint.get(0).getAttribute_name());
                }
                field_alias.put("changed", "changed");
                field_alias.put("pictureFolder", "pictureFolder");
                field_alias.put("pictureName", "pictureName");
                field_alias.put("picturePath", "picturePath");
                field_alias.put("created", "created");
                field_alias.put("altitude", "altitude");
                field_alias.put("accuracy", "accuracy");
                feature.put("fieldAliases", field_alias);

                // The fields array is derived from the alias keys, so adding a field_alias entry
                // also adds a string field here. The attributes built below must use the same key
                // to give that field a value.
                for(int i = 0; i < feature.getJSONObject("fieldAliases").names().length(); i++) {
                    JSONObject fieldObject = new JSONObject();
                    fieldObject.put("name", feature.getJSONObject("fieldAliases").names().get(i));
                    fieldObject.put("alias", feature.getJSONObject("fieldAliases").names().get(i));
                    fieldObject.put("type", "esriFieldTypeString");
                    fieldArray.put(fieldObject);
                }
                feature.put("fields", fieldArray);

                // Each survey point becomes its own point feature. There is no grouping by name in
                // this branch.
                for(int i = 0; i < multiSurveyPoint.size(); i++) {
                    JSONObject featureObject = new JSONObject();
                    JSONObject geometry = new JSONObject();
                    // Longitude goes to x and latitude to y. A blank or non-numeric coordinate
                    // makes parseDouble throw NumberFormatException, which escapes this method. A
                    // parsed NaN or infinity makes put throw JSONException instead.
                    geometry.put("x", Double.parseDouble(multiSurveyPoint.get(i).getLongitude()));
                    geometry.put("y", Double.parseDouble(multiSurveyPoint.get(i).getLatitude()));
                    featureObject.put("geometry", geometry);

                    JSONObject attributes = new JSONObject();
                    attributes.put("name", multiSurveyPoint.get(i).getName());
                    attributes.put("description", multiSurveyPoint.get(i).getDescription());
                    // The column name comes from point 0, but each point supplies its own value
                    // through getField_name().
                    if(!TextUtils.isEmpty(multiSurveyPoint.get(0).getAttribute_name()) && !multiSurveyPoint.get(0).getAttribute_name().contains("No Attributes")) {
                        attributes.put(multiSurveyPoint.get(0).getAttribute_name(), multiSurveyPoint.get(i).getField_name());
                    }
                    attributes.put("changed", multiSurveyPoint.get(i).getChanged());
                    attributes.put("created", multiSurveyPoint.get(i).getCreated());
                    attributes.put("pictureFolder", multiSurveyPoint.get(i).getPictureFolder());
                    attributes.put("pictureName", multiSurveyPoint.get(i).getPictureName());
                    attributes.put("picturePath", multiSurveyPoint.get(i).getPicturePath());
                    // An empty altitude or accuracy is written as the number 0 rather than being
                    // left out, so every feature carries both keys.
                    if(!TextUtils.isEmpty(multiSurveyPoint.get(i).getAltitude())) {
                        attributes.put("altitude", Double.parseDouble(multiSurveyPoint.get(i).getAltitude()));
                    }
                    else {
                        attributes.put("altitude", 0);
                    }
                    if(!TextUtils.isEmpty(multiSurveyPoint.get(i).getAccuracy())) {
                        attributes.put("accuracy", Double.parseDouble(multiSurveyPoint.get(i).getAccuracy()));
                    }
                    else {
                        attributes.put("accuracy", 0);
                    }
                    featureObject.put("attributes", attributes);
                    featuresArray.put(featureObject);
                }
                feature.put("features", featuresArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        else if(geometry_type.equalsIgnoreCase("Line")) {
            feature = new JSONObject();
            JSONObject field_alias = new JSONObject();
            JSONArray fieldArray = new JSONArray();
            JSONArray featuresArray = new JSONArray();
            try {
                feature.put("displayFieldName", "name");
                feature.put("geometryType", "esriGeometryPolyline");
                field_alias.put("name", "name");
                field_alias.put("description", "description");
                if(!TextUtils.isEmpty(multiSurveyPoint.get(0).getAttribute_name()) && !multiSurveyPoint.get(0).getAttribute_name().contains("No Attributes")) {
                    field_alias.put(multiSurveyPoint.get(0).getAttribute_name(), multiSurveyPoint.get(0).getAttribute_name());
                }
                // This is fetched once from the first point's id and layer timestamp. The same
                // list feeds the distance of every line feature below.
                ArrayList<LatLng> mylist = db.fetchParticularSurveyLatLong(multiSurveyPoint.get(0).getId(), multiSurveyPoint.get(0).getLayerTimeStamp());
                field_alias.put("changed", "changed");
                field_alias.put("pictureFolder", "pictureFolder");
                field_alias.put("pictureName", "pictureName");
                field_alias.put("picturePath", "picturePath");
                field_alias.put("created", "created");
                field_alias.put("distance", "distance");
                field_alias.put("distanceUnit", "distanceUnit");
                field_alias.put("numberOfPoints", "numberOfPoints");

                feature.put("fieldAliases", field_alias);

                for(int i = 0; i < feature.getJSONObject("fieldAliases").names().length(); i++) {
                    JSONObject fieldObject = new JSONObject();
                    fieldObject.put("name", feature.getJSONObject("fieldAliases").names().get(i));
                    fieldObject.put("alias", feature.getJSONObject("fieldAliases").names().get(i));
                    fieldObject.put("type", "esriFieldTypeString");
                    fieldArray.put(fieldObject);
                }
                feature.put("fields", fieldArray);

                // Consecutive points whose names match ignoring case form one polyline feature.
                // For example, names A, a, B, B give two features: A from points 0 and 1, and B
                // from points 2 and 3. Each path is a list of [longitude, latitude] pairs.
                String layerName = "";
                JSONArray pathsAry = null;
                JSONArray pathAry = null;
                JSONObject featureObject = new JSONObject();
                JSONObject geometryObject = new JSONObject();
                for(int i = 0; i < multiSurveyPoint.size(); i++) {
                    // An empty layerName means no group is open yet, as on the first iteration.
                    // The path arrays are created here before they are used.
                    if(TextUtils.isEmpty(layerName)) {
                        pathsAry = new JSONArray();
                        pathAry = new JSONArray();

                        JSONArray latLngAry = new JSONArray();
                        layerName = multiSurveyPoint.get(i).getName();

                        latLngAry.put(Double.parseDouble(multiSurveyPoint.get(i).getLongitude()));
                        latLngAry.put(Double.parseDouble(multiSurveyPoint.get(i).getLatitude()));
                        pathAry.put(latLngAry);

                    }
                    else {
                        // A name change closes the open group. Its attributes come from point i -
                        // 1, the last point of that group. Point i then starts the next group.
                        if(!layerName.equalsIgnoreCase(multiSurveyPoint.get(i).getName())) {
                            pathsAry.put(pathAry);
                            geometryObject.put("paths", pathsAry);
                            featureObject.put("geometry", geometryObject);
                            JSONObject attributes = new JSONObject();
                            attributes.put("name", multiSurveyPoint.get(i - 1).getName());
                            attributes.put("description", multiSurveyPoint.get(i - 1).getDescription());
                            if(!TextUtils.isEmpty(multiSurveyPoint.get(0).getAttribute_name()) && !multiSurveyPoint.get(0).getAttribute_name().contains("No Attributes")) {
                                attributes.put(multiSurveyPoint.get(0).getAttribute_name(), multiSurveyPoint.get(i - 1).getField_name());
                            }
                            attributes.put("changed", multiSurveyPoint.get(i - 1).getChanged());
                            attributes.put("created", multiSurveyPoint.get(i - 1).getCreated());
                            attributes.put("pictureFolder", multiSurveyPoint.get(i - 1).getPictureFolder());
                            attributes.put("pictureName", multiSurveyPoint.get(i - 1).getPictureName());
                            attributes.put("picturePath", multiSurveyPoint.get(i - 1).getPicturePath());
                            // The distance is computed from mylist, not from the points collected
                            // in pathAry.
                            attributes.put("distance", calculateDistance(mylist));
                            // When no distance unit is stored in preferences, "meter" is written.
                            if(sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME) != null) {
                                attributes.put("distanceUnit", sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME));
                            }
                            else {
                                attributes.put("distanceUnit", "meter");
                            }
                            // numberOfPoints is copied from the stored point, not counted from the
                            // path just built.
                            attributes.put("numberOfPoints", multiSurveyPoint.get(i - 1).getNumberOfPoints());
                            featureObject.put("attributes", attributes);
                            featuresArray.put(featureObject);

                            // The previous featureObject and geometryObject are already held by
                            // featuresArray. New instances are required, or the next group would
                            // overwrite the feature just emitted.
                            pathAry = new JSONArray();
                            JSONArray latLngAry = new JSONArray();
                            pathsAry = new JSONArray();
                            featureObject = new JSONObject();
                            geometryObject = new JSONObject();

                            latLngAry.put(Double.parseDouble(multiSurveyPoint.get(i).getLongitude()));
                            latLngAry.put(Double.parseDouble(multiSurveyPoint.get(i).getLatitude()));
                            pathAry.put(latLngAry);
                            layerName = multiSurveyPoint.get(i).getName();
                        }
                        else {
                            JSONArray latLngAry = new JSONArray();
                            latLngAry.put(Double.parseDouble(multiSurveyPoint.get(i).getLongitude()));
                            latLngAry.put(Double.parseDouble(multiSurveyPoint.get(i).getLatitude()));
                            pathAry.put(latLngAry);
                            // On the final index the open group is closed here, because no later
                            // name change would trigger the emit above.
                            if (i == multiSurveyPoint.size() - 1) {
                                pathsAry.put(pathAry);
                                geometryObject.put("paths", pathsAry);
                                featureObject.put("geometry", geometryObject);
                                JSONObject attributes = new JSONObject();
                                attributes.put("name", multiSurveyPoint.get(i).getName());
                                attributes.put("description", multiSurveyPoint.get(i).getDescription());
                                if(!TextUtils.isEmpty(multiSurveyPoint.get(0).getAttribute_name()) && !multiSurveyPoint.get(0).getAttribute_name().contains("No Attributes")) {
                                    attributes.put(multiSurveyPoint.get(0).getAttribute_name(), multiSurveyPoint.get(i).getField_name());
                                }
                                attributes.put("changed", multiSurveyPoint.get(i).getChanged());
                                attributes.put("created", multiSurveyPoint.get(i).getCreated());
                                attributes.put("pictureFolder", multiSurveyPoint.get(i).getPictureFolder());
                                attributes.put("pictureName", multiSurveyPoint.get(i).getPictureName());
                                attributes.put("picturePath", multiSurveyPoint.get(i).getPicturePath());
                                attributes.put("distance", calculateDistance(mylist));
                                if(sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME) != null) {
                                    attributes.put("distanceUnit", sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME));
                                }
                                else {
                                    attributes.put("distanceUnit", "meter");
                                }
                                attributes.put("numberOfPoints", multiSurveyPoint.get(i).getNumberOfPoints());
                                featureObject.put("attributes", attributes);
                                featuresArray.put(featureObject);
                            }
                        }
                    }
                }
                feature.put("features", featuresArray);
                // The whole layer JSON, including picture paths, goes to the verbose log.
                Log.v("Tag",  feature.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        else if(geometry_type.equalsIgnoreCase("Polygon")) {
            feature = new JSONObject();
            JSONObject field_alias = new JSONObject();
            JSONArray fieldArray = new JSONArray();
            JSONArray featuresArray = new JSONArray();
            try {
                feature.put("displayFieldName", "name");
                feature.put("geometryType", "esriGeometryPolygon");
                field_alias.put("name", "name");
                field_alias.put("description", "description");
                if(!TextUtils.isEmpty(multiSurveyPoint.get(0).getAttribute_name()) && !multiSurveyPoint.get(0).getAttribute_name().contains("No Attributes")) {
                    field_alias.put(multiSurveyPoint.get(0).getAttribute_name(), multiSurveyPoint.get(0).getAttribute_name());
                }
                ArrayList<LatLng> mylist = db.fetchParticularSurveyLatLong(multiSurveyPoint.get(0).getId(), multiSurveyPoint.get(0).getLayerTimeStamp());
                field_alias.put("changed", "changed");
                field_alias.put("pictureFolder", "pictureFolder");
                field_alias.put("pictureName", "pictureName");
                field_alias.put("picturePath", "picturePath");
                field_alias.put("created", "created");
                field_alias.put("perimeter", "perimeter");
                field_alias.put("perimeterUnit", "perimeterUnit");
                field_alias.put("area", "area");
                field_alias.put("areaUnit", "areaUnit");
                field_alias.put("numberOfPoints", "numberOfPoints");

                feature.put("fieldAliases", field_alias);

                for(int i = 0; i < feature.getJSONObject("fieldAliases").names().length(); i++) {
                    JSONObject fieldObject = new JSONObject();
                    fieldObject.put("name", feature.getJSONObject("fieldAliases").names().get(i));
                    fieldObject.put("alias", feature.getJSONObject("fieldAliases").names().get(i));
                    fieldObject.put("type", "esriFieldTypeString");
                    fieldArray.put(fieldObject);
                }
                feature.put("fields", fieldArray);

                // This uses the same grouping by consecutive name as the line branch, with each
                // feature holding one ring of [longitude, latitude] pairs under "rings".
                String layerName = "";
                JSONObject geometryObject = new JSONObject();
                JSONArray ringsAry = null;
                JSONArray ringAry = null;
                JSONObject featureObject = new JSONObject();
                for(int i = 0; i < multiSurveyPoint.size(); i++) {
                    if(TextUtils.isEmpty(layerName)) {
                        ringsAry = new JSONArray();
                        ringAry = new JSONArray();

                        JSONArray latLngAry = new JSONArray();
                        layerName = multiSurveyPoint.get(i).getName();

                        latLngAry.put(Double.parseDouble(multiSurveyPoint.get(i).getLongitude()));
                        latLngAry.put(Double.parseDouble(multiSurveyPoint.get(i).getLatitude()));
                        ringAry.put(latLngAry);

                    }
                    else {
                        if(!layerName.equalsIgnoreCase(multiSurveyPoint.get(i).getName())) {
                            ringsAry.put(ringAry);
                            geometryObject.put("rings", ringsAry);
                            featureObject.put("geometry", geometryObject);
                            JSONObject attributes = new JSONObject();
                            attributes.put("name", multiSurveyPoint.get(i - 1).getName());
                            attributes.put("description", multiSurveyPoint.get(i - 1).getDescription());
                            if(!TextUtils.isEmpty(multiSurveyPoint.get(0).getAttribute_name()) && !multiSurveyPoint.get(0).getAttribute_name().contains("No Attributes")) {
                                attributes.put(multiSurveyPoint.get(0).getAttribute_name(), multiSurveyPoint.get(i - 1).getField_name());
                            }
                            attributes.put("changed", multiSurveyPoint.get(i - 1).getChanged());
                            attributes.put("created", multiSurveyPoint.get(i - 1).getCreated());
                            attributes.put("pictureFolder", multiSurveyPoint.get(i - 1).getPictureFolder());
                            attributes.put("pictureName", multiSurveyPoint.get(i - 1).getPictureName());
                            attributes.put("picturePath", multiSurveyPoint.get(i - 1).getPicturePath());
                            // Perimeter and area both come from mylist, which was fetched once
                            // from point 0. Their unit fallbacks are "meter" and "m2" when the
                            // preference is absent.
                            attributes.put("perimeter", calculatePerimeter(mylist));
                            // The perimeter unit is read from SELECTED_LENGTH_UNIT_VALUE, a
                            // different preference key from the one the line branch uses for
                            // distanceUnit.
                            if(sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE) != null) {
                                attributes.put("perimeterUnit", sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE));
                            }
                            else {
                                attributes.put("perimeterUnit", "meter");
                            }
                            attributes.put("area", areaCalculation.defaultSquareMeter(mylist));
                            if(sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE) != null) {
                                attributes.put("areaUnit", sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE));
                            }
                            else {
                                attributes.put("areaUnit", "m2");
                            }
                            attributes.put("numberOfPoints", multiSurveyPoint.get(i - 1).getNumberOfPoints());
                            featureObject.put("attributes", attributes);
                            featuresArray.put(featureObject);

                            // The emitted objects stay referenced by featuresArray. These are
                            // fresh instances so the next ring does not alter the previous
                            // feature.
                            ringAry = new JSONArray();
                            JSONArray latLngAry = new JSONArray();
                            ringsAry = new JSONArray();
                            featureObject = new JSONObject();
                            geometryObject = new JSONObject();

                            latLngAry.put(Double.parseDouble(multiSurveyPoint.get(i).getLongitude()));
                            latLngAry.put(Double.parseDouble(multiSurveyPoint.get(i).getLatitude()));
                            ringAry.put(latLngAry);
                            layerName = multiSurveyPoint.get(i).getName();
                        }
                        else {
                            JSONArray latLngAry = new JSONArray();
                            latLngAry.put(Double.parseDouble(multiSurveyPoint.get(i).getLongitude()));
                            latLngAry.put(Double.parseDouble(multiSurveyPoint.get(i).getLatitude()));
                            ringAry.put(latLngAry);
                            // The last point closes the open ring. Without this branch the final
                            // group would never be added to featuresArray.
                            if (i == multiSurveyPoint.size() - 1) {
                                ringsAry.put(ringAry);
                                geometryObject.put("rings", ringsAry);
                                featureObject.put("geometry", geometryObject);
                                JSONObject attributes = new JSONObject();
                                attributes.put("name", multiSurveyPoint.get(i).getName());
                                attributes.put("description", multiSurveyPoint.get(i).getDescription());
                                if(!TextUtils.isEmpty(multiSurveyPoint.get(0).getAttribute_name()) && !multiSurveyPoint.get(0).getAttribute_name().contains("No Attributes")) {
                                    attributes.put(multiSurveyPoint.get(0).getAttribute_name(), multiSurveyPoint.get(i).getField_name());
                                }
                                attributes.put("changed", multiSurveyPoint.get(i).getChanged());
                                attributes.put("created", multiSurveyPoint.get(i).getCreated());
                                attributes.put("pictureFolder", multiSurveyPoint.get(i).getPictureFolder());
                                attributes.put("pictureName", multiSurveyPoint.get(i).getPictureName());
                                attributes.put("picturePath", multiSurveyPoint.get(i).getPicturePath());
                                attributes.put("perimeter", calculatePerimeter(mylist));
                                if(sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE) != null) {
                                    attributes.put("perimeterUnit", sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE));
                                }
                                else {
                                    attributes.put("perimeterUnit", "meter");
                                }
                                attributes.put("area", areaCalculation.defaultSquareMeter(mylist));
                                if(sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE) != null) {
                                    attributes.put("areaUnit", sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE));
                                }
                                else {
                                    attributes.put("areaUnit", "m2");
                                }
                                attributes.put("numberOfPoints", multiSurveyPoint.get(i).getNumberOfPoints());
                                featureObject.put("attributes", attributes);
                                featuresArray.put(featureObject);
                            }
                        }
                    }
                }
                feature.put("features", featuresArray);
                Log.v("Tag",  feature.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The result is null for an unrecognised geometry type, and possibly partial after a
        // JSONException.
        return feature;
    }

}
