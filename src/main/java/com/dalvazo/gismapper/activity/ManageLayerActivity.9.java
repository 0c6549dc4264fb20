package com.dalvazo.gismapper.activity;
import android.os.Environment;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databasemanager.DataHelpManager;
import com.dalvazo.gismapper.measurementconversion.AreaCalculation;
import com.dalvazo.gismapper.model.ModelAddPoint;
import com.dalvazo.gismapper.utility.GISMapperConstants;
import com.google.android.gms.maps.model.LatLng;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ManageLayerActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler
{
    String layer_name = "";
    AreaCalculation areaCalculation;
    SharedPreferenceCommon sharedPreferenceCommon;
    DataHelpManager db;
    private File fileToExport;
    private String extnsnFilename="";
    /**
     * Writes allPointList to a GPX 1.1 file named after the layer and then calls exportType(). The
     * list must not be empty, because the layer name and all shared attributes come from index 0.
     * layerGroupType picks the layout: "Point" writes waypoints, while "Line" and "Polygon" write
     * tracks. The match ignores case.
     */
    private void createGPXFormat(ArrayList<ModelAddPoint> allPointList, String layerGroupType) {
        layer_name = allPointList.get(0).getLayer_name();
        // For layer "roads" this builds <external storage>/<app_name>/Export/roads.gpx. The layer
        // name goes into the path unchanged, so any slash in it becomes a subfolder.
        fileToExport = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ "/" + getResources().getString(R.string.app_name) + "/Export/".concat(layer_name).concat(".gpx"));
        extnsnFilename = layer_name.concat(".gpx");
        // An earlier export of the same layer is replaced, not appended to.
        if (fileToExport.exists()){
            fileToExport.delete();
        }
        PrintWriter printWriter = null;
        BufferedWriter out = null;
        try {
            // PrintWriter(File) creates the file but not the folders, so the Export folder must
            // already exist. It encodes with the platform default charset, which is UTF-8 on
            // Android and matches the XML declaration written below.
            printWriter = new PrintWriter(fileToExport);
            out = new BufferedWriter(printWriter);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        Date currentDate = calendar.getTime();
        // A single export time is taken once and reused for every time element, so all points and
        // tracks share it. It is written in GMT without a zone suffix. For example, 17:30:00 local
        // at UTC+5:30 becomes 12:00:00.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        // For a type other than the three handled, nothing is written. The file created above
        // stays empty, and exportType() still runs.
        if (layerGroupType.equalsIgnoreCase("Point")) {
            try {
                out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
                out.write("<gpx version=\"1.1\"" + " creator=\"GIS Mapper 1.1\"" + " xmlns=\"http://www.topografix.com/GPX/1/1\"" + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" + " xsi:schemaLocation=\"http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd\">" + "\r\n");
                out.write("<metadata>");
                out.write("<name>" + allPointList.get(0).getLayer_name() + "</name>");
                out.write("<time>" + simpleDateFormat.format(currentDate) + "</time>");
                out.write("</metadata>" + "\r\n");
                for (int i = 0; i < allPointList.size(); i++) {
                    out.write("<wpt lat=\"" + allPointList.get(i).getLatitude() + "\" lon=\"" + allPointList.get(i).getLongitude() + "\">");
                    out.write("<ele>");
                    out.write(allPointList.get(i).getAltitude());
                    out.write("</ele>");
                    out.write("<time>");
                    out.write(simpleDateFormat.format(currentDate));
                    out.write("</time>");
                    out.write("<name>");
                    out.write(allPointList.get(i).getName());
                    out.write("</name>");
                    out.write("<description>");
                    String myAttribute = "";
                    // A point counts as having attributes only when its attribute name is
                    // non-empty and does not contain "No Attributes".
                    if (!TextUtils.isEmpty(allPointList.get(i).getAttribute_name()) && allPointList.get(i).getAttribute_name().contains("No Attributes") == false) {
                        String attributeField[], attributeFieldValue[];
                        // Field names and values are parallel comma-separated lists paired by
                        // index. "type,depth" with "pipe,2" gives "type: pipe\ndepth: 2\n". The
                        // value list needs at least as many entries as the name list, or the loop
                        // throws ArrayIndexOutOfBoundsException. That exception is not caught by
                        // the IOException handler. String.split drops trailing empty entries, so
                        // "pipe," counts as a single value.
                        attributeField = allPointList.get(i).getField_name().split(",");
                        attributeFieldValue = allPointList.get(i).getField_value().split(",");

                        String tempFloatValue = "";
                        for (int k = 0; k < attributeField.length; k++) {
                            tempFloatValue = attributeField[k].concat(": ").concat(attributeFieldValue[k]).concat("\n");
                            myAttribute = myAttribute.concat(tempFloatValue);
                        }
                        String pictureFolder = "", pictureName = "", picturePath = "";
                        // The three picture fields are copied only when the folder is non-empty;
                        // otherwise all three are written as empty text.
                        if (!TextUtils.isEmpty(allPointList.get(i).getPictureFolder())) {
                            pictureFolder = allPointList.get(i).getPictureFolder();
                            pictureName = allPointList.get(i).getPictureName();
                            picturePath = allPointList.get(i).getPicturePath();
                        }
                        // The text order is: header, name, description, the custom fields, the
                        // picture fields, created, altitude and accuracy. Each entry is one "key:
                        // value" line ending in \n. "name:" and "description:" have no space after
                        // the colon, unlike the others. Values are written without XML escaping.
                        myAttribute = "Attributes:\n".concat("name:").concat(allPointList.get(i).getAttribute_name()).concat("\n").concat("description:".concat(allPointList.get(i).getAttribute_desc()).concat("\n").concat(myAttribute).concat("pictureFolder: ".concat(pictureFolder).concat("\n")).concat("pictureName: ".concat(pictureName).concat("\n")).concat("picturePath: ".concat(picturePath).concat("\n")).concat("created: ".concat(allPointList.get(i).getCreated()).concat("\n")).concat("altitude: ".concat(allPointList.get(i).getAltitude()).concat("\n")).concat("accuracy: ".concat(allPointList.get(i).getAccuracy()).concat("\n")));

                        out.write(myAttribute);
                    } else {
                        String pictureFolder = "", pictureName = "", picturePath = "";
                        if (!TextUtils.isEmpty(allPointList.get(i).getPictureFolder())) {
                            pictureFolder = allPointList.get(i).getPictureFolder();
                            pictureName = allPointList.get(i).getPictureName();
                            picturePath = allPointList.get(i).getPicturePath();
                        }
                        // Without attributes, the name is the fixed text "No Attributes", the
                        // description is empty and no custom fields appear. The picture, created,
                        // altitude and accuracy lines keep the same order as above.
                        myAttribute = "Attributes:\n".concat("name:").concat("No Attributes").concat("\n").concat("description:".concat("").concat("\n").concat("pictureFolder: ".concat(pictureFolder).concat("\n")).concat("pictureName: ".concat(pictureName).concat("\n")).concat("picturePath: ".concat(picturePath).concat("\n")).concat("created: ".concat(allPointList.get(i).getCreated()).concat("\n")).concat("altitude: ".concat(allPointList.get(i).getAltitude()).concat("\n")).concat("accuracy: ".concat(allPointList.get(i).getAccuracy()).concat("\n")));

                        out.write(myAttribute);
                    }
                    out.write("</description>");
                    out.write("</wpt>" + "\r\n");
                }
                out.write("</gpx>");
                // Closing out flushes its buffer into printWriter and closes that too. Without it
                // the file can be left short or empty.
                out.close();
                printWriter.close();

            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } else if (layerGroupType.equalsIgnoreCase("Line")) {
            // Coordinates for the distance are loaded from the database by the first point's id
            // and layer timestamp, not taken from allPointList.
            ArrayList<LatLng> latLngArrayList = db.fetchParticularSurveyLatLong(allPointList.get(0).getId(), allPointList.get(0).getLayerTimeStamp());
            // If no unit preference is set, the label falls back to "meter". Line exports read the
            // distance unit name key, while polygon exports read the length unit value key.
            String unitMeasurement = sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME) !=null ? sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME) : "meter";


            try {
                out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
                out.write("<gpx version=\"1.1\"" + " creator=\"GIS Mapper 1.1\"" + " xmlns=\"http://www.topografix.com/GPX/1/1\"" + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" + " xsi:schemaLocation=\"http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd\">" + "\r\n");
                {
                    out.write("<metadata>");
                    out.write("<name>" + allPointList.get(0).getLayer_name() + "</name>");
                    out.write("<time>" + simpleDateFormat.format(currentDate) + "</time>");

                    out.write("</metadata>");
                    // every change of point name starts a new track
                    String currentLineName = "";
                    for (int i = 0; i < allPointList.size(); i++) {

                        // An empty currentLineName means no track has been opened yet, so the
                        // first point always opens one.
                        if (TextUtils.isEmpty(currentLineName)) {
                            out.write("<trk>");
                            out.write("<description>");

                            String myAttribute = "";
                            // The description is built from point 0, not from the track's own
                            // first point. Every track in the file therefore carries the same
                            // attributes, distance and unit.
                            if (!TextUtils.isEmpty(allPointList.get(0).getAttribute_name()) && allPointList.get(0).getAttribute_name().contains("No Attributes") == false) {
                                String attributeField[], attributeFieldValue[];
                                attributeField = allPointList.get(0).getField_name().split(",");
                                attributeFieldValue = allPointList.get(0).getField_value().split(",");

                                String tempFloatValue = "";
                                for (int k = 0; k < attributeField.length; k++) {
                                    tempFloatValue = attributeField[k].concat(": ").concat(attributeFieldValue[k]).concat("\n");
                                    myAttribute = myAttribute.concat(tempFloatValue);
                                }
                                String pictureFolder = "", pictureName = "", picturePath = "";
                                if (!TextUtils.isEmpty(allPointList.get(0).getPictureFolder())) {
                                    pictureFolder = allPointList.get(0).getPictureFolder();
                                    pictureName = allPointList.get(0).getPictureName();
                                    picturePath = allPointList.get(0).getPicturePath();
                                }

                                // This is the same layout as the point description, with distance
                                // and distanceUnit lines added at the end.
                                myAttribute = "Attributes:\n".concat("name:").concat(allPointList.get(0).getAttribute_name()).concat("\n").concat("description:".concat(allPointList.get(0).getAttribute_desc()).concat("\n").concat(myAttribute).concat("pictureFolder: ".concat(pictureFolder).concat("\n")).concat("pictureName: ".concat(pictureName).concat("\n")).concat("picturePath: ".concat(picturePath).concat("\n")).concat("created: ".concat(allPointList.get(0).getCreated()).concat("\n")).concat("altitude: ".concat(allPointList.get(0).getAltitude()).concat("\n")).concat("accuracy: ".concat(allPointList.get(0).getAccuracy()).concat("\n")).concat("distance: ".concat(calculateDistance(latLngArrayList)).concat("\n")).concat("distanceUnit: ".concat(unitMeasurement).concat("\n")));
                                out.write(myAttribute);
                            } else {
                                String pictureFolder = "", pictureName = "", picturePath = "";
                                if (!TextUtils.isEmpty(allPointList.get(0).getPictureFolder())) {
                                    pictureFolder = allPointList.get(0).getPictureFolder();
                                    pictureName = allPointList.get(0).getPictureName();
                                    picturePath = allPointList.get(0).getPicturePath();
                                }
                                myAttribute = "Attributes:\n".concat("name:").concat("No Attributes").concat("\n").concat("description:".concat("").concat("\n").concat("pictureFolder: ".concat(pictureFolder).concat("\n")).concat("pictureName: ".concat(pictureName).concat("\n")).concat("picturePath: ".concat(picturePath).concat("\n")).concat("created: ".concat(allPointList.get(0).getCreated()).concat("\n")).concat("altitude: ".concat(allPointList.get(0).getAltitude()).concat("\n")).concat("accuracy: ".concat(allPointList.get(0).getAccuracy()).concat("\n")).concat("distance: ".concat(calculateDistance(latLngArrayList)).concat("\n")).concat("distanceUnit: ".concat(unitMeasurement).concat("\n")));
                                out.write(myAttribute);
                            }

                            out.write("</description>");

                            out.write("<time>");
                            out.write(simpleDateFormat.format(currentDate));
                            out.write("</time>");
                            // The name is recorded before the point is written, so the next point
                            // with the same name falls to the plain-trkpt branch.
                            currentLineName = allPointList.get(i).getName();
                            out.write("<name>" + allPointList.get(i).getName() + "</name>");

                            out.write("<trkseg>");
                            out.write("<trkpt lat=\"" + allPointList.get(i).getLatitude() + "\" lon=\"" + allPointList.get(i).getLongitude() + "\">");
                            out.write("<ele>");
                            out.write(allPointList.get(i).getAltitude());
                            out.write("</ele>");
                            out.write("<time>");
                            out.write(simpleDateFormat.format(currentDate));
                            out.write("</time>");
                            out.write("</trkpt>");
                        } else if (!currentLineName.equalsIgnoreCase(allPointList.get(i).getName())) {
                            // The open segment and track are closed before the next one opens; the
                            // leading space is only whitespace between XML elements.
                            out.write(" </trkseg>");
                            out.write("</trk>" + "\r\n");

                            currentLineName = allPointList.get(i).getName();

                            out.write("<trk>");

                            out.write("<description>");
                            String myAttribute = "";
                            // As for the first track, the description again comes from point 0.
                            if (!TextUtils.isEmpty(allPointList.get(0).getAttribute_name()) && allPointList.get(0).getAttribute_name().contains("No Attributes") == false) {
                                String attributeField[], attributeFieldValue[];
                                attributeField = allPointList.get(0).getField_name().split(",");
                                attributeFieldValue = allPointList.get(0).getField_value().split(",");

                                String tempFloatValue = "";
                                for (int k = 0; k < attributeField.length; k++) {
                                    tempFloatValue = attributeField[k].concat(": ").concat(attributeFieldValue[k]).concat("\n");
                                    myAttribute = myAttribute.concat(tempFloatValue);
                                }
                                String pictureFolder = "", pictureName = "", picturePath = "";
                                if (!TextUtils.isEmpty(allPointList.get(0).getPictureFolder())) {
                                    pictureFolder = allPointList.get(0).getPictureFolder();
                                    pictureName = allPointList.get(0).getPictureName();
                                    picturePath = allPointList.get(0).getPicturePath();
                                }

                                myAttribute = "Attributes:\n".concat("name:").concat(allPointList.get(0).getAttribute_name()).concat("\n").concat("description:".concat(allPointList.get(0).getAttribute_desc()).concat("\n").concat(myAttribute).concat("pictureFolder: ".concat(pictureFolder).concat("\n")).concat("pictureName: ".concat(pictureName).concat("\n")).concat("picturePath: ".concat(picturePath).concat("\n")).concat("created: ".concat(allPointList.get(0).getCreated()).concat("\n")).concat("altitude: ".concat(allPointList.get(0).getAltitude()).concat("\n")).concat("accuracy: ".concat(allPointList.get(0).getAccuracy()).concat("\n")).concat("distance: ".concat(calculateDistance(latLngArrayList)).concat("\n")).concat("distanceUnit: ".concat(unitMeasurement).concat("\n")));
                                out.write(myAttribute);
                            } else {
                                String pictureFolder = "", pictureName = "", picturePath = "";
                                if (!TextUtils.isEmpty(allPointList.get(0).getPictureFolder())) {
                                    pictureFolder = allPointList.get(0).getPictureFolder();
                                    pictureName = allPointList.get(0).getPictureName();
                                    picturePath = allPointList.get(0).getPicturePath();
                                }
                                myAttribute = "Attributes:\n".concat("name:").concat("No Attributes").concat("\n").concat("description:".concat("").concat("\n").concat("pictureFolder: ".concat(pictureFolder).concat("\n")).concat("pictureName: ".concat(pictureName).concat("\n")).concat("picturePath: ".concat(picturePath).concat("\n")).concat("created: ".concat(allPointList.get(0).getCreated()).concat("\n")).concat("altitude: ".concat(allPointList.get(0).getAltitude()).concat("\n")).concat("accuracy: ".concat(allPointList.get(0).getAccuracy()).concat("\n")).concat("distance: ".concat(calculateDistance(latLngArrayList)).concat("\n")).concat("distanceUnit: ".concat(unitMeasurement).concat("\n")));
                                out.write(myAttribute);
                            }

                            out.write("</description>");

                            out.write("<time>");
                            out.write(simpleDateFormat.format(currentDate));
                            out.write("</time>");

                            out.write("<name>" + allPointList.get(i).getName() + "</name>");


                            out.write("<trkseg>");
                            out.write("<trkpt lat=\"" + allPointList.get(i).getLatitude() + "\" lon=\"" + allPointList.get(i).getLongitude() + "\">");
                            out.write("<ele>");
                            out.write(allPointList.get(i).getAltitude());
                            out.write("</ele>");
                            out.write("<time>");
                            out.write(simpleDateFormat.format(currentDate));
                            out.write("</time>");
                            out.write("</trkpt>");

                        } else {
                            // A point whose name matches the open track only adds a trkpt to the
                            // current segment.
                            out.write("<trkpt lat=\"" + allPointList.get(i).getLatitude() + "\" lon=\"" + allPointList.get(i).getLongitude() + "\">");
                            out.write("<ele>");
                            out.write(allPointList.get(i).getAltitude());
                            out.write("</ele>");
                            out.write("<time>");
                            out.write(simpleDateFormat.format(currentDate));
                            out.write("</time>");
                            out.write("</trkpt>");


                            if (i == allPointList.size() - 1) {
                                out.write("</trkseg>");
                                out.write("</trk>" + "\r\n");
                            }
                        }

                    }
                }
                // Every branch above leaves the gpx element open until here.
                out.write("</gpx>");

                // Closing out also closes printWriter, so the second close has no further effect.
                out.close();
                printWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (layerGroupType.equalsIgnoreCase("Polygon")) {

            try {
                out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
                out.write("<gpx version=\"1.1\"" + " creator=\"GIS Mapper 1.1\"" + " xmlns=\"http://www.topografix.com/GPX/1/1\"" + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" + " xsi:schemaLocation=\"http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd\">" + "\r\n");
                {

                    out.write("<metadata>");
                    out.write("<name>" + allPointList.get(0).getLayer_name() + "</name>");
                    out.write("<time>" + simpleDateFormat.format(currentDate) + "</time>");
                    out.write("</metadata>");

                    String currentLineName = "";
                    // As for lines, perimeter and area use coordinates loaded from the database
                    // for the first point's id and layer timestamp.
                    ArrayList<LatLng> latLngArrayList = db.fetchParticularSurveyLatLong(allPointList.get(0).getId(), allPointList.get(0).getLayerTimeStamp());
                    // Unset preferences fall back to "meter" for the perimeter label and "m2" for
                    // the area label. These are labels only; the perimeter and area numbers come
                    // from calculatePerimeter and areaCalculation.defaultSquareMeter.
                    String unitMeasurement = sharedPreferenceCommon.getPrefValue(this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE) != null ? sharedPreferenceCommon.getPrefValue(this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE) : "meter";
                    String areaUnitMeasurement = sharedPreferenceCommon.getPrefValue(this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE) != null ? sharedPreferenceCommon.getPrefValue(this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE) : "m2";


                    // Polygons are written as tracks using the same name-change grouping as lines.
                    for (int i = 0; i < allPointList.size(); i++) {
                        if (TextUtils.isEmpty(currentLineName)) {
                            out.write("<trk>");
                            out.write("<description>");
                            String myAttribute = "";
                            // The description again comes from point 0 and adds perimeter,
                            // perimeterUnit, area and areaUnit after accuracy.
                            if (!TextUtils.isEmpty(allPointList.get(0).getAttribute_name()) && allPointList.get(0).getAttribute_name().contains("No Attributes") == false) {
                                String attributeField[], attributeFieldValue[];
                                attributeField = allPointList.get(0).getField_name().split(",");
                                attributeFieldValue = allPointList.get(0).getField_value().split(",");

                                String tempFloatValue = "";
                                for (int k = 0; k < attributeField.length; k++) {
                                    tempFloatValue = attributeField[k].concat(": ").concat(attributeFieldValue[k]).concat("\n");
                                    myAttribute = myAttribute.concat(tempFloatValue);
                                }
                                String pictureFolder = "", pictureName = "", picturePath = "";
                                if (!TextUtils.isEmpty(allPointList.get(0).getPictureFolder())) {
                                    pictureFolder = allPointList.get(0).getPictureFolder();
                                    pictureName = allPointList.get(0).getPictureName();
                                    picturePath = allPointList.get(0).getPicturePath();
                                }

                                // One line per key in the fixed order: header, custom fields,
                                // picture, created, altitude, accuracy, perimeter, perimeterUnit,
                                // area, areaUnit.
                                myAttribute = "Attributes:\n".concat("name:").concat(allPointList.get(0).getAttribute_name()).concat("\n").concat("description:".concat(allPointList.get(0).getAttribute_desc()).concat("\n").concat(myAttribute).concat("pictureFolder: ".concat(pictureFolder).concat("\n")).concat("pictureName: ".concat(pictureName).concat("\n")).concat("picturePath: ".concat(picturePath).concat("\n")).concat("created: ".concat(allPointList.get(0).getCreated()).concat("\n")).concat("altitude: ".concat(allPointList.get(0).getAltitude()).concat("\n")).concat("accuracy: ".concat(allPointList.get(0).getAccuracy()).concat("\n")).concat("perimeter: ".concat(calculatePerimeter(latLngArrayList)).concat("\n")).concat("perimeterUnit: ".concat(unitMeasurement).concat("\n")).concat("area: ".concat(areaCalculation.defaultSquareMeter(latLngArrayList)).concat("\n")).concat("areaUnit: ".concat(areaUnitMeasurement).concat("\n")));
                                out.write(myAttribute);
                            } else {
                                String pictureFolder = "", pictureName = "", picturePath = "";
                                if (!TextUtils.isEmpty(allPointList.get(0).getPictureFolder())) {
                                    pictureFolder = allPointList.get(0).getPictureFolder();
                                    pictureName = allPointList.get(0).getPictureName();
                                    picturePath = allPointList.get(0).getPicturePath();
                                }
                                myAttribute = "Attributes:\n".concat("name:").concat("No Attributes").concat("\n").concat("description:".concat("").concat("\n").concat("pictureFolder: ".concat(pictureFolder).concat("\n")).concat("pictureName: ".concat(pictureName).concat("\n")).concat("picturePath: ".concat(picturePath).concat("\n")).concat("created: ".concat(allPointList.get(0).getCreated()).concat("\n")).concat("altitude: ".concat(allPointList.get(0).getAltitude()).concat("\n")).concat("accuracy: ".concat(allPointList.get(0).getAccuracy()).concat("\n")).concat("perimeter: ".concat(calculatePerimeter(latLngArrayList)).concat("\n")).concat("perimeterUnit: ".concat(unitMeasurement).concat("\n")).concat("area: ".concat(areaCalculation.defaultSquareMeter(latLngArrayList)).concat("\n")).concat("areaUnit: ".concat(areaUnitMeasurement).concat("\n")));
                                out.write(myAttribute);
                            }

                            out.write("</description>");

                            out.write("<time>");
                            out.write(simpleDateFormat.format(currentDate));
                            out.write("</time>");

                            // As with lines, the name is stored before the trkpt so that points
                            // sharing it join this segment.
                            currentLineName = allPointList.get(i).getName();
                            out.write("<name>" + allPointList.get(i).getName() + "</name>");

                            out.write("<trkseg>");
                            out.write("<trkpt lat=\"" + allPointList.get(i).getLatitude() + "\" lon=\"" + allPointList.get(i).getLongitude() + "\">");
                            out.write("<ele>");
                            out.write(allPointList.get(i).getAltitude());
                            out.write("</ele>");
                            out.write("<time>");
                            out.write(simpleDateFormat.format(currentDate));
                            out.write("</time>");
                            out.write("</trkpt>");

                        } else if (!currentLineName.equalsIgnoreCase(allPointList.get(i).getName())) {
                            out.write(" </trkseg>");
                            out.write("</trk>" + "\r\n");
                            currentLineName = allPointList.get(i).getName();

                            out.write("<trk>");
                            out.write("<description>");
                            String myAttribute = "";
                            if (!TextUtils.isEmpty(allPointList.get(0).getAttribute_name()) && allPointList.get(0).getAttribute_name().contains("No Attributes") == false) {
                                String attributeField[], attributeFieldValue[];
                                attributeField = allPointList.get(0).getField_name().split(",");
                                attributeFieldValue = allPointList.get(0).getField_value().split(",");

                                String tempFloatValue = "";
                                for (int k = 0; k < attributeField.length; k++) {
                                    tempFloatValue = attributeField[k].concat(": ").concat(attributeFieldValue[k]).concat("\n");
                                    myAttribute = myAttribute.concat(tempFloatValue);
                                }
                                String pictureFolder = "", pictureName = "", picturePath = "";
                                if (!TextUtils.isEmpty(allPointList.get(0).getPictureFolder())) {
                                    pictureFolder = allPointList.get(0).getPictureFolder();
                                    pictureName = allPointList.get(0).getPictureName();
                                    picturePath = allPointList.get(0).getPicturePath();
                                }

                                myAttribute = "Attributes:\n".concat("name:").concat(allPointList.get(0).getAttribute_name()).concat("\n").concat("description:".concat(allPointList.get(0).getAttribute_desc()).concat("\n").concat(myAttribute).concat("pictureFolder: ".concat(pictureFolder).concat("\n")).concat("pictureName: ".concat(pictureName).concat("\n")).concat("picturePath: ".concat(picturePath).concat("\n")).concat("created: ".concat(allPointList.get(0).getCreated()).concat("\n")).concat("altitude: ".concat(allPointList.get(0).getAltitude()).concat("\n")).concat("accuracy: ".concat(allPointList.get(0).getAccuracy()).concat("\n")).concat("perimeter: ".concat(calculatePerimeter(latLngArrayList)).concat("\n")).concat("perimeterUnit: ".concat(unitMeasurement).concat("\n")).concat("area: ".concat(areaCalculation.defaultSquareMeter(latLngArrayList)).concat("\n")).concat("areaUnit: ".concat(areaUnitMeasurement).concat("\n")));
                                out.write(myAttribute);
                            } else {
                                String pictureFolder = "", pictureName = "", picturePath = "";
                                if (!TextUtils.isEmpty(allPointList.get(0).getPictureFolder())) {
                                    pictureFolder = allPointList.get(0).getPictureFolder();
                                    pictureName = allPointList.get(0).getPictureName();
                                    picturePath = allPointList.get(0).getPicturePath();
                                }
                                myAttribute = "Attributes:\n".concat("name:").concat("No Attributes").concat("\n").concat("description:".concat("").concat("\n").concat("pictureFolder: ".concat(pictureFolder).concat("\n")).concat("pictureName: ".concat(pictureName).concat("\n")).concat("picturePath: ".concat(picturePath).concat("\n")).concat("created: ".concat(allPointList.get(0).getCreated()).concat("\n")).concat("altitude: ".concat(allPointList.get(0).getAltitude()).concat("\n")).concat("accuracy: ".concat(allPointList.get(0).getAccuracy()).concat("\n")).concat("perimeter: ".concat(calculatePerimeter(latLngArrayList)).concat("\n")).concat("perimeterUnit: ".concat(unitMeasurement).concat("\n")).concat("area: ".concat(areaCalculation.defaultSquareMeter(latLngArrayList)).concat("\n")).concat("areaUnit: ".concat(areaUnitMeasurement).concat("\n")));
                                out.write(myAttribute);
                            }
                            out.write("</description>");
                            out.write("<time>");
                            out.write(simpleDateFormat.format(currentDate));
                            out.write("</time>");
                            out.write("<name>" + allPointList.get(i).getName() + "</name>");


                            out.write("<trkseg>");
                            out.write("<trkpt lat=\"" + allPointList.get(i).getLatitude() + "\" lon=\"" + allPointList.get(i).getLongitude() + "\">");
                            out.write("<ele>");
                            out.write(allPointList.get(i).getAltitude());
                            out.write("</ele>");
                            out.write("<time>");
                            out.write(simpleDateFormat.format(currentDate));
                            out.write("</time>");
                            out.write("</trkpt>");

                        } else {
                            out.write("<trkpt lat=\"" + allPointList.get(i).getLatitude() + "\" lon=\"" + allPointList.get(i).getLongitude() + "\">");
                            out.write("<ele>");
                            out.write(allPointList.get(i).getAltitude());
                            out.write("</ele>");
                            out.write("<time>");
                            out.write(simpleDateFormat.format(currentDate));
                            out.write("</time>");
                            out.write("</trkpt>");

                            if (i == allPointList.size() - 1) {
                                out.write("</trkseg>");
                                out.write("</trk>" + "\r\n");
                            }

                        }
                    }
                }
                // Closes the root element that the header above opened.
                out.write("</gpx>");
                out.close();
                printWriter.close();


            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        // This runs after every branch, including when writing failed and only a stack trace was
        // printed.
        exportType();
    }
}
