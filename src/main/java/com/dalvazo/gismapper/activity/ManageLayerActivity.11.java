package com.dalvazo.gismapper.activity;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databasemanager.DataHelpManager;
import com.dalvazo.gismapper.measurementconversion.AreaCalculation;
import com.dalvazo.gismapper.model.ModelAddPoint;
import com.dalvazo.gismapper.utility.GISMapperConstants;
import com.google.android.gms.maps.model.LatLng;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * Activity that turns a stored survey layer into KML text. createKMLFormat reads the db,
 * areaCalculation and sharedPreferenceCommon fields directly, so all three must be assigned before
 * an export runs, or the first call on them throws NullPointerException.
 */
public class ManageLayerActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    DataHelpManager db;
    AreaCalculation areaCalculation;
    SharedPreferenceCommon sharedPreferenceCommon;


    /**
     * Builds one KML 2.2 document as a String from the rows of a single layer. The list must not
     * be empty, because the layer name, description, survey id and layer timestamp all come from
     * element 0; an empty list throws IndexOutOfBoundsException. GeometryType is matched
     * case-insensitively against "Point", "Line" and "Polygon". Any other value writes nothing, so
     * the method returns an empty string. Each branch writes the same document frame (declaration,
     * kml root, Document name and description) and differs only in how it groups rows into
     * Placemarks.
     */
    private String createKMLFormat(ArrayList<ModelAddPoint> coordinates, String GeometryType) {

        StringWriter writer = new StringWriter();
        XmlSerializer xmlSerializer = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            xmlSerializer = factory.newSerializer();
        } catch (XmlPullParserException e) {
            // When the factory cannot create a serializer, the failure is printed and shown as a
            // short toast. No exception reaches the caller from this step.
            e.printStackTrace();
            Toast.makeText(this, "Error en serializer", Toast.LENGTH_SHORT).show();
        }
        // Each branch below writes a complete document. When GeometryType matches none of them,
        // the writer stays empty.
        if (GeometryType.equalsIgnoreCase("Point")) {
            //writer에 xml형식 파일을 만든다.
            try {
                xmlSerializer.setOutput(writer);

                //Start Document
                xmlSerializer.startDocument("UTF-8", true);
                xmlSerializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);

                xmlSerializer.startTag(null, "kml");
                // The attribute is written literally as xmlns on the root tag. This makes KML 2.2
                // the default namespace for all the unprefixed elements below, which are started
                // with a null namespace.
                xmlSerializer.attribute("", "xmlns", "http://www.opengis.net/kml/2.2");

                xmlSerializer.startTag(null, "Document");

                xmlSerializer.startTag(null, "name");
                xmlSerializer.text(coordinates.get(0).getLayer_name());
                xmlSerializer.endTag(null, "name");

                xmlSerializer.startTag(null, "description");
                xmlSerializer.text(coordinates.get(0).getLayer_desc());
                xmlSerializer.endTag(null, "description");


                // Point rows are not grouped by name. Each row becomes its own Placemark, even
                // when several rows share a name.
                for (int i = 0; i < coordinates.size(); i++) {
                    xmlSerializer.startTag(null, "Placemark");
                    xmlSerializer.startTag(null, "name");
                    xmlSerializer.text(coordinates.get(i).getName());
                    xmlSerializer.endTag(null, "name");

                    xmlSerializer.startTag(null, "description");

                    // A row counts as having attributes only when its attribute name is non-empty
                    // and does not contain "No Attributes" anywhere in it. Any name that merely
                    // includes that text is treated like no attributes. This test is repeated
                    // before the Field Data block further on, and both copies must stay identical
                    // so that the description and the ExtendedData agree.
                    if (!TextUtils.isEmpty(coordinates.get(i).getAttribute_name()) && !coordinates.get(i).getAttribute_name().contains("No Attributes")) {

                        String[] str1, str2;
                        // Field names and field values are two parallel comma-separated lists
                        // paired by index. For example, names "Type,Height" with values "Oak,12"
                        // give "Type: Oak\nHeight: 12\n". The values must have at least as many
                        // entries as the names, or str2[j] throws ArrayIndexOutOfBoundsException.
                        // String.split drops trailing empty entries, so a value list like "Oak,"
                        // has only one entry. A comma inside a single value shifts every later
                        // pair.
                        str1 = coordinates.get(i).getField_name().split(",");
                        str2 = coordinates.get(i).getField_value().split(",");

                        String str3 = "";

                        for (int j = 0; j < str1.length; j++) {
                            str3 = str3.concat(str1[j].concat(": ").concat(str2[j]).concat("\n"));
                        }

                        String pictureFolder = "";
                        String pictureName = "";
                        String picturePath = "";

                        // In the Point branch, picture data is used only when the folder is
                        // non-empty. A row with an empty folder exports all three picture values
                        // as empty strings, even if a name or path is stored.
                        if (!TextUtils.isEmpty(coordinates.get(i).getPictureFolder())) {
                            pictureFolder = coordinates.get(i).getPictureFolder();
                            pictureName = coordinates.get(i).getPictureName();
                            picturePath = coordinates.get(i).getPicturePath();
                        }

                        // The description repeats the attribute data as readable text. For a row
                        // with fields "Type,Height" and values "Oak,12", the text contains "Type:
                        // Oak" and "Height: 12" lines between the description and the picture
                        // lines.
                        xmlSerializer.text("Attributes:\n".concat("name:").concat(coordinates.get(i).getAttribute_name()).concat("\n")
                                .concat("description:").concat(coordinates.get(i).getAttribute_desc()).concat("\n")
                                .concat(str3).concat("pictureFolder: ").concat(pictureFolder).concat("\n")
                                .concat("pictureName: ").concat(pictureName).concat("\n")
                                .concat("picturePath: ").concat(picturePath).concat("\n")
                                .concat("created: ").concat(coordinates.get(i).getCreated()).concat("\n")
                                .concat("altitude: ").concat(coordinates.get(i).getAltitude()).concat("\n")
                                .concat("accuracy: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                .concat("Attributes are also available as KML Extended Data\n"));

                    } else {

                        String pictureFolder = "";
                        String pictureName = "";
                        String picturePath = "";

                        if (!TextUtils.isEmpty(coordinates.get(i).getPictureFolder())) {
                            pictureFolder = coordinates.get(i).getPictureFolder();
                            pictureName = coordinates.get(i).getPictureName();
                            picturePath = coordinates.get(i).getPicturePath();
                        }

                        // Rows without attributes get the same text layout, with "No Attributes"
                        // as the name, an empty description and no field lines.
                        xmlSerializer.text("Attributes:\n".concat("name:").concat("No Attributes").concat("\n")
                                .concat("description:").concat("").concat("\n")
                                .concat("pictureFolder: ").concat(pictureFolder).concat("\n")
                                .concat("pictureName: ").concat(pictureName).concat("\n")
                                .concat("picturePath: ").concat(picturePath).concat("\n")
                                .concat("created: ").concat(coordinates.get(i).getCreated()).concat("\n")
                                .concat("altitude: ").concat(coordinates.get(i).getAltitude()).concat("\n")
                                .concat("accuracy: ").concat(coordinates.get(i).getAccuracy()).concat("\n"));

                    }
                    xmlSerializer.endTag(null, "description");

                    // The sequence number is looked up by attribute name for every row, including
                    // rows whose name is empty or "No Attributes". The result is written unchanged
                    // as AttrSeqNo.
                    String seqNo = db.getAttributeSeqByName(coordinates.get(i).getAttribute_name());

                    // This first ExtendedData block holds the layer-definition data: attribute
                    // name, description, sequence number and one FieldProp entry per field. It
                    // comes before the geometry and carries no measured values.
                    xmlSerializer.startTag(null, "ExtendedData");
                    xmlSerializer.startTag(null, "Data");
                    xmlSerializer.attribute(null, "name", "AttrName");
                    xmlSerializer.startTag(null, "value");
                    xmlSerializer.text(coordinates.get(i).getAttribute_name());
                    xmlSerializer.endTag(null, "value");
                    xmlSerializer.endTag(null, "Data");

                    xmlSerializer.startTag(null, "Data");
                    xmlSerializer.attribute(null, "name", "AttrDesc");
                    xmlSerializer.startTag(null, "value");
                    xmlSerializer.text(coordinates.get(i).getAttribute_desc());
                    xmlSerializer.endTag(null, "value");
                    xmlSerializer.endTag(null, "Data");

                    xmlSerializer.startTag(null, "Data");
                    xmlSerializer.attribute(null, "name", "AttrSeqNo");
                    xmlSerializer.startTag(null, "value");
                    xmlSerializer.text(seqNo);
                    xmlSerializer.endTag(null, "value");
                    xmlSerializer.endTag(null, "Data");

                    // One FieldProp entry is written per comma-separated field name. An empty
                    // field-name string still splits into one empty element, so this loop always
                    // runs at least once and looks up a field with an empty name.
                    for (int j = 0; j < coordinates.get(i).getField_name().split(",").length; j++) {
                        JSONObject jsonObject = new JSONObject();
                        JSONObject jsonObject2 = getFieldDataPerAttributes(coordinates.get(i).getAttribute_name(), coordinates.get(i).getField_name().split(",")[j]);

                        try {
                            // The six field properties are joined with '#' and end with a trailing
                            // '#'. For example, the values a, b, c, d, e and f give
                            // "a#b#c#d#e#f#". Whatever reads AttrSeqNo and FieldProp back depends
                            // on this order and this separator, so both must stay as they are.
                            String getFieldName = jsonObject2.getString("FieldNames") + "#" +
                                    jsonObject2.getString("FieldValues") + "#" +
                                    jsonObject2.getString("DefaultValue") + "#" +
                                    jsonObject2.getString("FieldDatatype") + "#" +
                                    jsonObject2.getString("FieldTextBox") + "#" +
                                    jsonObject2.getString("FieldRequired") + "#";

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "FieldProp");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(getFieldName);
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    xmlSerializer.endTag(null, "ExtendedData");

                    // In KML, coordinates are longitude first, then latitude. A row with longitude
                    // 10.5 and latitude 20.25 is written as "10.5,20.25", with no altitude
                    // component.
                    xmlSerializer.startTag(null, "Point");
                    xmlSerializer.startTag(null, "coordinates");
                    xmlSerializer.text(coordinates.get(i).getLongitude().concat(",").concat(coordinates.get(i).getLatitude()));
                    xmlSerializer.endTag(null, "coordinates");

                    // A second ExtendedData block is written inside Point and carries the per-row
                    // values: fields, picture data, created, altitude and accuracy.
                    xmlSerializer.startTag(null, "ExtendedData");


                    // This is the same attribute test as in the description above. When it fails,
                    // no Field Data is written and only the picture, created, altitude and
                    // accuracy entries follow.
                    if (!TextUtils.isEmpty(coordinates.get(i).getAttribute_name()) && !coordinates.get(i).getAttribute_name().contains("No Attributes")) {
                        String[] str1, str2;

                        str1 = coordinates.get(i).getField_name().split(",");
                        str2 = coordinates.get(i).getField_value().split(",");

                        // One Data element named "Field" is written per field, with the field name
                        // as displayName and the paired value, under the same index rule as the
                        // description text.
                        for (int k = 0; k < str1.length; k++) {
                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "Field");
                            xmlSerializer.startTag(null, "displayName");
                            xmlSerializer.text(str1[k]);
                            xmlSerializer.endTag(null, "displayName");

                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(str2[k]);
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");
                        }

                        // Picture values are recomputed here with the same empty-folder rule as in
                        // the description, so both places export the same three strings.
                        String pictureFolder = "";
                        String pictureName = "";
                        String picturePath = "";

                        if (!TextUtils.isEmpty(coordinates.get(i).getPictureFolder())) {
                            pictureFolder = coordinates.get(i).getPictureFolder();
                            pictureName = coordinates.get(i).getPictureName();
                            picturePath = coordinates.get(i).getPicturePath();
                        }

                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "pictureFolder");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(pictureFolder);
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");

                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "pictureName");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(pictureName);
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");

                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "picturePath");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(picturePath);
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");


                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "created");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(coordinates.get(i).getCreated());
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");

                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "altitude");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(coordinates.get(i).getAltitude());
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");


                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "accuracy");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(coordinates.get(i).getAccuracy());
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");


                    } else {

                        String pictureFolder = "";
                        String pictureName = "";
                        String picturePath = "";

                        if (!TextUtils.isEmpty(coordinates.get(i).getPictureFolder())) {
                            pictureFolder = coordinates.get(i).getPictureFolder();
                            pictureName = coordinates.get(i).getPictureName();
                            picturePath = coordinates.get(i).getPicturePath();
                        }

                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "pictureFolder");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(pictureFolder);
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");

                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "pictureName");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(pictureName);
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");

                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "picturePath");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(picturePath);
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");


                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "created");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(coordinates.get(i).getCreated());
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");

                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "altitude");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(coordinates.get(i).getAltitude());
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");


                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "accuracy");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(coordinates.get(i).getAccuracy());
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");

                    }

                    xmlSerializer.endTag(null, "ExtendedData");
                    xmlSerializer.endTag(null, "Point");
                    xmlSerializer.endTag(null, "Placemark");
                }

                xmlSerializer.endTag(null, "Document");
                xmlSerializer.endTag(null, "kml");
                xmlSerializer.endDocument();
                // The serializer may buffer output, so flush must run before writer.toString()
                // reads the document. Otherwise the returned text can be cut short.
                xmlSerializer.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (GeometryType.equalsIgnoreCase("Line")) {
            // The vertex list is fetched once, using the first row's id and layer timestamp. So
            // every Placemark in this export gets the distance of that same survey, no matter
            // which group it belongs to.
            ArrayList<LatLng> latLngArrayList = db.fetchParticularSurveyLatLong(coordinates.get(0).getId(), coordinates.get(0).getLayerTimeStamp());
            String lengthUnit;
            // The distance unit label comes from the stored preference, or "meter" when none is
            // stored. Only the label is written; this method does not convert the distance value.
            if (sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME) != null) {
                lengthUnit = sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME);
            } else {
                lengthUnit = "meter";
            }

            //writer에 xml형식 파일을 만든다.

            try {
                xmlSerializer.setOutput(writer);
                //Start Document
                xmlSerializer.startDocument("UTF-8", true);
                xmlSerializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
                xmlSerializer.startTag(null, "kml");
                xmlSerializer.attribute("", "xmlns", "http://www.opengis.net/kml/2.2");
                xmlSerializer.startTag(null, "Document");

                xmlSerializer.startTag(null, "name");
                xmlSerializer.text(coordinates.get(0).getLayer_name());
                xmlSerializer.endTag(null, "name");
                xmlSerializer.startTag(null, "description");
                xmlSerializer.text(coordinates.get(0).getLayer_desc());
                xmlSerializer.endTag(null, "description");


                // Consecutive points with the same name form one line; a new name closes the previous placemark.
                String name = "", str = "";
                // Line grouping works on consecutive rows. name holds the name of the group being
                // written and str collects its "lon,lat\n" pairs. The first row opens a Placemark;
                // rows with the same name only add to str; a row with a different name writes the
                // LineString for str, closes the Placemark and opens a new one. Rows of one line
                // must be next to each other in the list, because the same name appearing again
                // after another name starts a separate Placemark. Names are compared ignoring
                // case, so "Road" and "road" join one line. Grouping also needs non-empty names:
                // an empty name leaves name empty, so the next row is handled as the first row of
                // a group.
                for (int i = 0; i < coordinates.size(); i++) {
                    if (!TextUtils.isEmpty(name)) {
                        if (!name.equalsIgnoreCase(coordinates.get(i).getName())) {
                            // A LineString is written in one piece when its group ends, because
                            // all of its coordinates are known only then. Unlike the Polygon
                            // branch, no geometry tag is open while the group's rows are being
                            // collected.
                            xmlSerializer.startTag(null, "LineString");
                            xmlSerializer.startTag(null, "extrude");
                            xmlSerializer.text("Need to Decide extrude value");
                            xmlSerializer.endTag(null, "extrude");
                            xmlSerializer.startTag(null, "tessellate");
                            xmlSerializer.text("Need to Decide tessellate value");
                            xmlSerializer.endTag(null, "tessellate");
                            xmlSerializer.startTag(null, "altitudeMode");
                            xmlSerializer.text("Need to Decide altitudeMode value");
                            xmlSerializer.endTag(null, "altitudeMode");
                            xmlSerializer.startTag(null, "coordinates");
                            xmlSerializer.text(str);
                            xmlSerializer.endTag(null, "coordinates");
                            xmlSerializer.endTag(null, "LineString");

                            // The Line Placemark gets this second ExtendedData block after its
                            // LineString, holding the per-row values together with the survey
                            // distance and its unit.
                            xmlSerializer.startTag(null, "ExtendedData");

                            if (!TextUtils.isEmpty(coordinates.get(i).getAttribute_name()) && !coordinates.get(i).getAttribute_name().contains("No Attributes")) {
                                String[] str1, str2;

                                str1 = coordinates.get(i).getField_name().split(",");
                                str2 = coordinates.get(i).getField_value().split(",");

                                for (int k = 0; k < str1.length; k++) {
                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "Field");
                                    xmlSerializer.startTag(null, "displayName");
                                    xmlSerializer.text(str1[k]);
                                    xmlSerializer.endTag(null, "displayName");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(str2[k]);
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");
                                }

                                String pictureFolder = "";
                                String pictureName = "";
                                String picturePath = "";

                                // Here, unlike the Point branch, only a null folder is filtered
                                // out. An empty folder is copied through together with whatever
                                // name and path the row holds.
                                if (coordinates.get(i).getPictureFolder() != null) {
                                    pictureFolder = coordinates.get(i).getPictureFolder();
                                    pictureName = coordinates.get(i).getPictureName();
                                    picturePath = coordinates.get(i).getPicturePath();
                                }

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "pictureFolder");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(pictureFolder);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "pictureName");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(pictureName);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "picturePath");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(picturePath);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");


                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "created");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(coordinates.get(i).getCreated());
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "altitude");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(coordinates.get(i).getAltitude());
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "accuracy");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(coordinates.get(i).getAccuracy());
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "distance");
                                xmlSerializer.startTag(null, "value");
                                // The distance is recomputed for every Placemark from the same
                                // vertex list, so each group receives the same value.
                                xmlSerializer.text(calculateDistance(latLngArrayList));
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "distanceUnit");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(lengthUnit);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                            } else {

                                String pictureFolder = "";
                                String pictureName = "";
                                String picturePath = "";

                                if (coordinates.get(i).getPictureFolder() != null) {
                                    pictureFolder = coordinates.get(i).getPictureFolder();
                                    pictureName = coordinates.get(i).getPictureName();
                                    picturePath = coordinates.get(i).getPicturePath();
                                }

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "pictureFolder");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(pictureFolder);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "pictureName");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(pictureName);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "picturePath");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(picturePath);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");


                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "created");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(coordinates.get(i).getCreated());
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "altitude");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(coordinates.get(i).getAltitude());
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "accuracy");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(coordinates.get(i).getAccuracy());
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "distance");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(calculateDistance(latLngArrayList));
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "distanceUnit");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(lengthUnit);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                            }

                            xmlSerializer.endTag(null, "ExtendedData");
                            // The finished line's Placemark is closed before the next one opens,
                            // so Placemarks never nest.
                            xmlSerializer.endTag(null, "Placemark");

                            // name is updated before the new Placemark is opened, so the following
                            // rows with this name take the same-name branch and add to str instead
                            // of opening yet another Placemark. str is cleared so the previous
                            // group's pairs do not carry over.
                            name = coordinates.get(i).getName();
                            str = "";
                            xmlSerializer.startTag(null, "Placemark");

                            xmlSerializer.startTag(null, "name");
                            xmlSerializer.text(coordinates.get(i).getName());
                            xmlSerializer.endTag(null, "name");

                            xmlSerializer.startTag(null, "description");

                            if (!TextUtils.isEmpty(coordinates.get(i).getAttribute_name()) && !coordinates.get(i).getAttribute_name().contains("No Attributes")) {
                                String[] str1, str2;

                                str1 = coordinates.get(i).getField_name().split(",");
                                str2 = coordinates.get(i).getField_value().split(",");

                                String str3 = "";

                                for (int k = 0; k < str1.length; k++) {
                                    str3 = str3.concat(str1[k].concat(": ").concat(str2[k]).concat("\n"));
                                }

                                // String.concat does not accept null. A null picture folder, name
                                // or path, or a null created, altitude or accuracy value, throws
                                // NullPointerException while this text is being built. The Line
                                // and Polygon descriptions use the row getters directly, without
                                // the empty-string defaults used in ExtendedData.
                                xmlSerializer.text("Attributes:\n".concat("name:").concat(coordinates.get(i).getAttribute_name()).concat("\n")
                                        .concat("description:").concat(coordinates.get(i).getAttribute_desc()).concat("\n")
                                        .concat(str3).concat("pictureFolder: ").concat(coordinates.get(i).getPictureFolder()).concat("\n")
                                        .concat("pictureName: ").concat(coordinates.get(i).getPictureName()).concat("\n")
                                        .concat("picturePath: ").concat(coordinates.get(i).getPicturePath()).concat("\n")
                                        .concat("created: ").concat(coordinates.get(i).getCreated()).concat("\n")
                                        .concat("altitude: ").concat(coordinates.get(i).getAltitude()).concat("\n")
                                        .concat("accuracy: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                        .concat("distance: ").concat(calculateDistance(latLngArrayList)).concat("\n")
                                        .concat("distanceUnit: ").concat(lengthUnit).concat("\n")
                                        .concat("Attributes are also available as KML Extended Data\n"));

                            } else {

                                xmlSerializer.text("Attributes:\n".concat("name:").concat("No Attributes").concat("\n")
                                        .concat("description:").concat("").concat("\n")
                                        .concat("pictureFolder: ").concat(coordinates.get(i).getPictureFolder()).concat("\n")
                                        .concat("pictureName: ").concat(coordinates.get(i).getPictureName()).concat("\n")
                                        .concat("picturePath: ").concat(coordinates.get(i).getPicturePath()).concat("\n")
                                        .concat("created: ").concat(coordinates.get(i).getCreated()).concat("\n")
                                        .concat("altitude: ").concat(coordinates.get(i).getAltitude()).concat("\n")
                                        .concat("accuracy: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                        .concat("distance: ").concat(calculateDistance(latLngArrayList)).concat("\n")
                                        .concat("distanceUnit: ").concat(lengthUnit).concat("\n"));

                            }

                            xmlSerializer.endTag(null, "description");

                            // The sequence number for a new line group is looked up from that
                            // group's first row.
                            String seqNo = db.getAttributeSeqByName(coordinates.get(i).getAttribute_name());

                            xmlSerializer.startTag(null, "ExtendedData");
                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "AttrName");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(coordinates.get(i).getAttribute_name());
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "AttrDesc");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(coordinates.get(i).getAttribute_desc());
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "AttrSeqNo");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(seqNo);
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            // The FieldProp entries for a new line group use the same '#'-joined
                            // format as the Point branch.
                            for (int j = 0; j < coordinates.get(i).getField_name().split(",").length; j++) {
                                JSONObject jsonObject = new JSONObject();
                                JSONObject jsonObject2 = getFieldDataPerAttributes(coordinates.get(i).getAttribute_name(), coordinates.get(i).getField_name().split(",")[j]);

                                try {
                                    String getFieldName = jsonObject2.getString("FieldNames") + "#" +
                                            jsonObject2.getString("FieldValues") + "#" +
                                            jsonObject2.getString("DefaultValue") + "#" +
                                            jsonObject2.getString("FieldDatatype") + "#" +
                                            jsonObject2.getString("FieldTextBox") + "#" +
                                            jsonObject2.getString("FieldRequired") + "#";

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "FieldProp");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(getFieldName);
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            xmlSerializer.endTag(null, "ExtendedData");
                            // The row that starts the new group is also its first vertex, so it is
                            // added to the freshly cleared str. For example, rows (lon 10.5, lat
                            // 20.25) and (lon 10.6, lat 20.3) build "10.5,20.25\n10.6,20.3\n".
                            str = str.concat(coordinates.get(i).getLongitude()).concat(",").concat(coordinates.get(i).getLatitude().concat("\n"));
                        } else {
                            str = str.concat(coordinates.get(i).getLongitude()).concat(",").concat(coordinates.get(i).getLatitude().concat("\n"));
                            // There is no step after the loop that closes a pending group, so the
                            // last row is the only place where the final group's coordinates get
                            // written and its Placemark gets closed. Removing this check leaves
                            // the last line without geometry.
                            if (i == coordinates.size() - 1) {
                                xmlSerializer.startTag(null, "LineString");
                                xmlSerializer.startTag(null, "extrude");
                                xmlSerializer.text("Need to Decide extrude value");
                                xmlSerializer.endTag(null, "extrude");
                                xmlSerializer.startTag(null, "tessellate");
                                xmlSerializer.text("Need to Decide tessellate value");
                                xmlSerializer.endTag(null, "tessellate");
                                xmlSerializer.startTag(null, "altitudeMode");
                                xmlSerializer.text("Need to Decide altitudeMode value");
                                xmlSerializer.endTag(null, "altitudeMode");
                                xmlSerializer.startTag(null, "coordinates");
                                xmlSerializer.text(str);
                                xmlSerializer.endTag(null, "coordinates");
                                xmlSerializer.endTag(null, "LineString");
                                xmlSerializer.startTag(null, "ExtendedData");

                                if (!TextUtils.isEmpty(coordinates.get(i).getAttribute_name()) && !coordinates.get(i).getAttribute_name().contains("No Attributes")) {
                                    String[] str1, str2;

                                    str1 = coordinates.get(i).getField_name().split(",");
                                    str2 = coordinates.get(i).getField_value().split(",");

                                    for (int k = 0; k < str1.length; k++) {
                                        xmlSerializer.startTag(null, "Data");
                                        xmlSerializer.attribute(null, "name", "Field");
                                        xmlSerializer.startTag(null, "displayName");
                                        xmlSerializer.text(str1[k]);
                                        xmlSerializer.endTag(null, "displayName");
                                        xmlSerializer.startTag(null, "value");
                                        xmlSerializer.text(str2[k]);
                                        xmlSerializer.endTag(null, "value");
                                        xmlSerializer.endTag(null, "Data");
                                    }

                                    String pictureFolder = "";
                                    String pictureName = "";
                                    String picturePath = "";

                                    if (coordinates.get(i).getPictureFolder() != null) {
                                        pictureFolder = coordinates.get(i).getPictureFolder();
                                        pictureName = coordinates.get(i).getPictureName();
                                        picturePath = coordinates.get(i).getPicturePath();
                                    }

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "pictureFolder");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(pictureFolder);
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "pictureName");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(pictureName);
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "picturePath");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(picturePath);
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");


                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "created");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(coordinates.get(i).getCreated());
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "altitude");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(coordinates.get(i).getAltitude());
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "accuracy");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(coordinates.get(i).getAccuracy());
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "distance");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(calculateDistance(latLngArrayList));
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "distanceUnit");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(lengthUnit);
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                } else {

                                    String pictureFolder = "";
                                    String pictureName = "";
                                    String picturePath = "";

                                    if (coordinates.get(i).getPictureFolder() != null) {
                                        pictureFolder = coordinates.get(i).getPictureFolder();
                                        pictureName = coordinates.get(i).getPictureName();
                                        picturePath = coordinates.get(i).getPicturePath();
                                    }

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "pictureFolder");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(pictureFolder);
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "pictureName");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(pictureName);
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "picturePath");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(picturePath);
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");


                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "created");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(coordinates.get(i).getCreated());
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "altitude");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(coordinates.get(i).getAltitude());
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "accuracy");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(coordinates.get(i).getAccuracy());
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "distance");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(calculateDistance(latLngArrayList));
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "distanceUnit");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(lengthUnit);
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                }

                                xmlSerializer.endTag(null, "ExtendedData");

                                // The final line group's Placemark is closed here, since nothing
                                // after the loop closes it.
                                xmlSerializer.endTag(null, "Placemark");
                            }

                        }
                    } else {

                        // This is the first row of the export. A Placemark is opened with its
                        // name, description and layer-definition data, and it stays open until its
                        // group ends.
                        name = coordinates.get(i).getName();
                        xmlSerializer.startTag(null, "Placemark");

                        xmlSerializer.startTag(null, "name");
                        xmlSerializer.text(coordinates.get(i).getName());
                        xmlSerializer.endTag(null, "name");

                        xmlSerializer.startTag(null, "description");

                        if (!TextUtils.isEmpty(coordinates.get(i).getAttribute_name()) && !coordinates.get(i).getAttribute_name().contains("No Attributes")) {
                            String[] str1, str2;

                            str1 = coordinates.get(i).getField_name().split(",");
                            str2 = coordinates.get(i).getField_value().split(",");

                            String str3 = "";

                            for (int k = 0; k < str1.length; k++) {
                                str3 = str3.concat(str1[k].concat(": ").concat(str2[k]).concat("\n"));
                            }

                            xmlSerializer.text("Attributes:\n".concat("name:").concat(coordinates.get(i).getAttribute_name()).concat("\n")
                                    .concat("description:").concat(coordinates.get(i).getAttribute_desc()).concat("\n")
                                    .concat(str3).concat("pictureFolder: ").concat(coordinates.get(i).getPictureFolder()).concat("\n")
                                    .concat("pictureName: ").concat(coordinates.get(i).getPictureName()).concat("\n")
                                    .concat("picturePath: ").concat(coordinates.get(i).getPicturePath()).concat("\n")
                                    .concat("created: ").concat(coordinates.get(i).getCreated()).concat("\n")
                                    .concat("altitude: ").concat(coordinates.get(i).getAltitude()).concat("\n")
                                    .concat("accuracy: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                    .concat("distance: ").concat(calculateDistance(latLngArrayList)).concat("\n")
                                    .concat("distanceUnit: ").concat(lengthUnit).concat("\n")
                                    .concat("Attributes are also available as KML Extended Data\n"));

                        } else {

                            xmlSerializer.text("Attributes:\n".concat("name:").concat("No Attributes").concat("\n")
                                    .concat("description:").concat("").concat("\n")
                                    .concat("pictureFolder: ").concat(coordinates.get(i).getPictureFolder()).concat("\n")
                                    .concat("pictureName: ").concat(coordinates.get(i).getPictureName()).concat("\n")
                                    .concat("picturePath: ").concat(coordinates.get(i).getPicturePath()).concat("\n")
                                    .concat("created: ").concat(coordinates.get(i).getCreated()).concat("\n")
                                    .concat("altitude: ").concat(coordinates.get(i).getAltitude()).concat("\n")
                                    .concat("accuracy: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                    .concat("distance: ").concat(calculateDistance(latLngArrayList)).concat("\n")
                                    .concat("distanceUnit: ").concat(lengthUnit).concat("\n"));

                        }

                        xmlSerializer.endTag(null, "description");

                        String seqNo = db.getAttributeSeqByName(coordinates.get(i).getAttribute_name());

                        xmlSerializer.startTag(null, "ExtendedData");
                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "AttrName");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(coordinates.get(i).getAttribute_name());
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");

                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "AttrDesc");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(coordinates.get(i).getAttribute_desc());
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");

                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "AttrSeqNo");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(seqNo);
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");

                        for (int j = 0; j < coordinates.get(i).getField_name().split(",").length; j++) {
                            JSONObject jsonObject = new JSONObject();
                            JSONObject jsonObject2 = getFieldDataPerAttributes(coordinates.get(i).getAttribute_name(), coordinates.get(i).getField_name().split(",")[j]);

                            try {
                                String getFieldName = jsonObject2.getString("FieldNames") + "#" +
                                        jsonObject2.getString("FieldValues") + "#" +
                                        jsonObject2.getString("DefaultValue") + "#" +
                                        jsonObject2.getString("FieldDatatype") + "#" +
                                        jsonObject2.getString("FieldTextBox") + "#" +
                                        jsonObject2.getString("FieldRequired") + "#";

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "FieldProp");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(getFieldName);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        xmlSerializer.endTag(null, "ExtendedData");
                        // This seeds str with the first row of the first group. It is an
                        // assignment, not a concat, because nothing has been collected yet.
                        str = coordinates.get(i).getLongitude().concat(",").concat(coordinates.get(i).getLatitude().concat("\n"));

                    }
                }
                xmlSerializer.endTag(null, "Document");
                xmlSerializer.endTag(null, "kml");
                xmlSerializer.endDocument();
                xmlSerializer.flush();

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (GeometryType.equalsIgnoreCase("Polygon")) {
            // The polygon vertices are fetched once from the first row's id and layer timestamp.
            // Every Placemark in this export therefore carries the perimeter and area of that one
            // survey.
            ArrayList<LatLng> latLngsPolyGon = db.fetchParticularSurveyLatLong(coordinates.get(0).getId(), coordinates.get(0).getLayerTimeStamp());
            String lengthUnit, swipeLayerUnits;

            // The Polygon branch reads its length unit from a different preference key than the
            // Line branch. It falls back to "meter" when that key has no value.
            if (sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE) != null) {
                lengthUnit = sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE);
            } else {
                lengthUnit = "meter";
            }
            // The area unit label falls back to "m2" when no area unit is stored. It is written
            // next to the area value and does not change that value in this method.
            if (sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE) != null) {
                swipeLayerUnits = sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE);
            } else {
                swipeLayerUnits = "m2";
            }
            //writer에 xml형식 파일을 만든다.

            try {
                xmlSerializer.setOutput(writer);
                //Start Document
                xmlSerializer.startDocument("UTF-8", true);
                xmlSerializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
                xmlSerializer.startTag(null, "kml");
                xmlSerializer.attribute("", "xmlns", "http://www.opengis.net/kml/2.2");

                xmlSerializer.startTag(null, "Document");
                xmlSerializer.startTag(null, "name");
                xmlSerializer.text(coordinates.get(0).getLayer_name());
                xmlSerializer.endTag(null, "name");

                xmlSerializer.startTag(null, "description");
                xmlSerializer.text(coordinates.get(0).getLayer_desc());
                xmlSerializer.endTag(null, "description");


                // Consecutive points with the same name form one polygon; a new name closes the previous placemark.
                String name = "", str = "";
                // Polygon grouping follows the same consecutive-name rule as the Line branch, but
                // the Polygon element is opened when its group starts and stays open across later
                // rows. Its ring, ExtendedData and closing tags are written only when the group
                // ends. Any change to when a group opens or closes has to keep the open and close
                // sequences matched, because tags must be closed in reverse order of opening.
                for (int i = 0; i < coordinates.size(); i++) {
                    if (!TextUtils.isEmpty(name)) {
                        if (!name.equalsIgnoreCase(coordinates.get(i).getName())) {
                            // The ring coordinates are the vertices collected for the group that
                            // is ending. They are written in the order the rows arrived.
                            xmlSerializer.startTag(null, "outerBoundaryIs");
                            xmlSerializer.startTag(null, "LinearRing");
                            xmlSerializer.startTag(null, "coordinates");
                            xmlSerializer.text(str);
                            xmlSerializer.endTag(null, "coordinates");
                            xmlSerializer.endTag(null, "LinearRing");
                            xmlSerializer.endTag(null, "outerBoundaryIs");

                            // This ExtendedData is written inside the open Polygon, after the ring
                            // and before Polygon is closed.
                            xmlSerializer.startTag(null, "ExtendedData");

                            if (!TextUtils.isEmpty(coordinates.get(i).getAttribute_name()) && !coordinates.get(i).getAttribute_name().contains("No Attributes")) {
                                String[] str1, str2;

                                str1 = coordinates.get(i).getField_name().split(",");
                                str2 = coordinates.get(i).getField_value().split(",");

                                for (int k = 0; k < str1.length; k++) {
                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "Field");
                                    xmlSerializer.startTag(null, "displayName");
                                    xmlSerializer.text(str1[k]);
                                    xmlSerializer.endTag(null, "displayName");

                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(str2[k]);
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");
                                }

                                String pictureFolder = "";
                                String pictureName = "";
                                String picturePath = "";

                                if (coordinates.get(i).getPictureFolder() != null) {
                                    pictureFolder = coordinates.get(i).getPictureFolder();
                                    pictureName = coordinates.get(i).getPictureName();
                                    picturePath = coordinates.get(i).getPicturePath();
                                }

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "pictureFolder");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(pictureFolder);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "pictureName");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(pictureName);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "picturePath");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(picturePath);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "created");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(coordinates.get(i).getCreated());
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "altitude");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(coordinates.get(i).getAltitude());
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "accuracy");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(coordinates.get(i).getAccuracy());
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");


                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "perimeter");
                                xmlSerializer.startTag(null, "value");
                                // The perimeter is computed from the whole survey's vertices and
                                // is written unchanged. perimeterUnit is only the stored label.
                                xmlSerializer.text(calculatePerimeter(latLngsPolyGon));
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "perimeterUnit");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(lengthUnit);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "area");
                                xmlSerializer.startTag(null, "value");
                                // The area value comes from defaultSquareMeter on the full vertex
                                // list. It is written as returned, and the label beside it comes
                                // from the area-unit preference.
                                xmlSerializer.text(areaCalculation.defaultSquareMeter(latLngsPolyGon));
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "areaUnit");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(swipeLayerUnits);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");
                            } else {

                                String pictureFolder = "";
                                String pictureName = "";
                                String picturePath = "";

                                if (coordinates.get(i).getPictureFolder() != null) {
                                    pictureFolder = coordinates.get(i).getPictureFolder();
                                    pictureName = coordinates.get(i).getPictureName();
                                    picturePath = coordinates.get(i).getPicturePath();
                                }

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "pictureFolder");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(pictureFolder);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "pictureName");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(pictureName);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "picturePath");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(picturePath);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "created");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(coordinates.get(i).getCreated());
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "altitude");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(coordinates.get(i).getAltitude());
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "accuracy");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(coordinates.get(i).getAccuracy());
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");


                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "perimeter");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(calculatePerimeter(latLngsPolyGon));
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "perimeterUnit");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(lengthUnit);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "area");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(areaCalculation.defaultSquareMeter(latLngsPolyGon));
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "areaUnit");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(swipeLayerUnits);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                            }

                            xmlSerializer.endTag(null, "ExtendedData");
                            // Closing order for a finished polygon group: ExtendedData, then
                            // Polygon, then Placemark. This mirrors the order in which they were
                            // opened.
                            xmlSerializer.endTag(null, "Polygon");
                            xmlSerializer.endTag(null, "Placemark");

                            // Switching groups: name is set before the new Placemark opens, so the
                            // following rows with this name are added to this group's vertex list
                            // instead of starting another Placemark.
                            name = coordinates.get(i).getName();
                            str = "";
                            xmlSerializer.startTag(null, "Placemark");

                            xmlSerializer.startTag(null, "name");
                            xmlSerializer.text(coordinates.get(i).getName());
                            xmlSerializer.endTag(null, "name");

                            xmlSerializer.startTag(null, "description");

                            if (!TextUtils.isEmpty(coordinates.get(i).getAttribute_name()) && !coordinates.get(i).getAttribute_name().contains("No Attributes")) {
                                String[] str1, str2;

                                str1 = coordinates.get(i).getField_name().split(",");
                                str2 = coordinates.get(i).getField_value().split(",");

                                String str3 = "";

                                for (int k = 0; k < str1.length; k++) {
                                    str3 = str3.concat(str1[k].concat(": ").concat(str2[k]).concat("\n"));
                                }

                                // The polygon description uses the same layout as the Line and
                                // Point text, with perimeter and area lines added after accuracy.
                                xmlSerializer.text("Attributes:\n".concat("name:").concat(coordinates.get(i).getAttribute_name()).concat("\n")
                                        .concat("description:").concat(coordinates.get(i).getAttribute_desc()).concat("\n")
                                        .concat(str3).concat("pictureFolder: ").concat(coordinates.get(i).getPictureFolder()).concat("\n")
                                        .concat("pictureName: ").concat(coordinates.get(i).getPictureName()).concat("\n")
                                        .concat("picturePath: ").concat(coordinates.get(i).getPicturePath()).concat("\n")
                                        .concat("created: ").concat(coordinates.get(i).getCreated()).concat("\n")
                                        .concat("altitude: ").concat(coordinates.get(i).getAltitude()).concat("\n")
                                        .concat("accuracy: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                        .concat("perimeter: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                        .concat("perimeterUnit: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                        .concat("area: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                        .concat("areaUnit: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                        .concat("Attributes are also available as KML Extended Data\n"));

                            } else {

                                xmlSerializer.text("Attributes:\n".concat("name:").concat("No Attributes").concat("\n")
                                        .concat("description:").concat("").concat("\n")
                                        .concat("pictureFolder: ").concat(coordinates.get(i).getPictureFolder()).concat("\n")
                                        .concat("pictureName: ").concat(coordinates.get(i).getPictureName()).concat("\n")
                                        .concat("picturePath: ").concat(coordinates.get(i).getPicturePath()).concat("\n")
                                        .concat("created: ").concat(coordinates.get(i).getCreated()).concat("\n")
                                        .concat("altitude: ").concat(coordinates.get(i).getAltitude()).concat("\n")
                                        .concat("accuracy: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                        .concat("perimeter: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                        .concat("perimeterUnit: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                        .concat("area: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                        .concat("areaUnit: ").concat(coordinates.get(i).getAccuracy()).concat("\n"));

                            }

                            xmlSerializer.endTag(null, "description");

                            // The sequence number for a new polygon group comes from the attribute
                            // name of the row that opens the group.
                            String seqNo = db.getAttributeSeqByName(coordinates.get(i).getAttribute_name());

                            xmlSerializer.startTag(null, "ExtendedData");
                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "AttrName");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(coordinates.get(i).getAttribute_name());
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "AttrDesc");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(coordinates.get(i).getAttribute_desc());
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "AttrSeqNo");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(seqNo);
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            // The FieldProp entries for a new polygon group use the same six-value
                            // '#'-joined format.
                            for (int j = 0; j < coordinates.get(i).getField_name().split(",").length; j++) {
                                JSONObject jsonObject = new JSONObject();
                                JSONObject jsonObject2 = getFieldDataPerAttributes(coordinates.get(i).getAttribute_name(), coordinates.get(i).getField_name().split(",")[j]);

                                try {
                                    String getFieldName = jsonObject2.getString("FieldNames") + "#" +
                                            jsonObject2.getString("FieldValues") + "#" +
                                            jsonObject2.getString("DefaultValue") + "#" +
                                            jsonObject2.getString("FieldDatatype") + "#" +
                                            jsonObject2.getString("FieldTextBox") + "#" +
                                            jsonObject2.getString("FieldRequired") + "#";

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "FieldProp");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(getFieldName);
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            xmlSerializer.endTag(null, "ExtendedData");

                            // This Polygon start tag is not closed in this iteration. The
                            // outerBoundaryIs ring and the end tag are written when a row with a
                            // different name arrives, or at the last row, so Polygon wraps both
                            // the ring and the ExtendedData written there.
                            xmlSerializer.startTag(null, "Polygon");
                            xmlSerializer.startTag(null, "extrude");
                            xmlSerializer.text("Need to Decide extrude value");
                            xmlSerializer.endTag(null, "extrude");
                            xmlSerializer.startTag(null, "altitudeMode");
                            xmlSerializer.text("Need to Decide altitudeMode value");
                            xmlSerializer.endTag(null, "altitudeMode");
                            // The opening row of a new polygon group is its first vertex, added
                            // right after str was cleared at the group switch.
                            str = str.concat(coordinates.get(i).getLongitude()).concat(",").concat(coordinates.get(i).getLatitude().concat("\n"));

                        } else {
                            str = str.concat(coordinates.get(i).getLongitude()).concat(",").concat(coordinates.get(i).getLatitude().concat("\n"));
                            // As in the Line branch, the final polygon group is closed only when
                            // the loop reaches the last row. The ring, ExtendedData, Polygon and
                            // Placemark are all finished here.
                            if (i == coordinates.size() - 1) {
                                xmlSerializer.startTag(null, "outerBoundaryIs");
                                xmlSerializer.startTag(null, "LinearRing");
                                xmlSerializer.startTag(null, "coordinates");
                                xmlSerializer.text(str);
                                xmlSerializer.endTag(null, "coordinates");
                                xmlSerializer.endTag(null, "LinearRing");
                                xmlSerializer.endTag(null, "outerBoundaryIs");

                                xmlSerializer.startTag(null, "ExtendedData");

                                if (!TextUtils.isEmpty(coordinates.get(i).getAttribute_name()) && !coordinates.get(i).getAttribute_name().contains("No Attributes")) {
                                    String[] str1, str2;

                                    str1 = coordinates.get(i).getField_name().split(",");
                                    str2 = coordinates.get(i).getField_value().split(",");


                                    for (int k = 0; k < str1.length; k++) {
                                        xmlSerializer.startTag(null, "Data");
                                        xmlSerializer.attribute(null, "name", "Field");
                                        xmlSerializer.startTag(null, "displayName");
                                        xmlSerializer.text(str1[k]);
                                        xmlSerializer.endTag(null, "displayName");

                                        xmlSerializer.startTag(null, "value");
                                        xmlSerializer.text(str2[k]);
                                        xmlSerializer.endTag(null, "value");
                                        xmlSerializer.endTag(null, "Data");
                                    }

                                    String pictureFolder = "";
                                    String pictureName = "";
                                    String picturePath = "";

                                    if (coordinates.get(i).getPictureFolder() != null) {
                                        pictureFolder = coordinates.get(i).getPictureFolder();
                                        pictureName = coordinates.get(i).getPictureName();
                                        picturePath = coordinates.get(i).getPicturePath();
                                    }

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "pictureFolder");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(pictureFolder);
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "pictureName");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(pictureName);
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "picturePath");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(picturePath);
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");


                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "created");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(coordinates.get(i).getCreated());
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "altitude");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(coordinates.get(i).getAltitude());
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "accuracy");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(coordinates.get(i).getAccuracy());
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");


                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "perimeter");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(calculatePerimeter(latLngsPolyGon));
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "perimeterUnit");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(lengthUnit);
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "area");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(areaCalculation.defaultSquareMeter(latLngsPolyGon));
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "areaUnit");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(swipeLayerUnits);
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");
                                } else {

                                    String pictureFolder = "";
                                    String pictureName = "";
                                    String picturePath = "";

                                    if (coordinates.get(i).getPictureFolder() != null) {
                                        pictureFolder = coordinates.get(i).getPictureFolder();
                                        pictureName = coordinates.get(i).getPictureName();
                                        picturePath = coordinates.get(i).getPicturePath();
                                    }

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "pictureFolder");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(pictureFolder);
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "pictureName");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(pictureName);
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "picturePath");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(picturePath);
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");


                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "created");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(coordinates.get(i).getCreated());
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "altitude");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(coordinates.get(i).getAltitude());
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "accuracy");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(coordinates.get(i).getAccuracy());
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");


                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "perimeter");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(calculatePerimeter(latLngsPolyGon));
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "perimeterUnit");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(lengthUnit);
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "area");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(areaCalculation.defaultSquareMeter(latLngsPolyGon));
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "areaUnit");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(swipeLayerUnits);
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                }

                                xmlSerializer.endTag(null, "ExtendedData");
                                // The final polygon group is closed in the same order as a group
                                // that ends at a name change.
                                xmlSerializer.endTag(null, "Polygon");
                                xmlSerializer.endTag(null, "Placemark");
                            }

                        }
                    } else {

                        // This is the first row of the polygon export. The Placemark and, further
                        // down, the Polygon are opened here and stay open while this group's rows
                        // are collected.
                        name = coordinates.get(i).getName();
                        xmlSerializer.startTag(null, "Placemark");

                        xmlSerializer.startTag(null, "name");
                        xmlSerializer.text(coordinates.get(i).getName());
                        xmlSerializer.endTag(null, "name");

                        xmlSerializer.startTag(null, "description");

                        if (!TextUtils.isEmpty(coordinates.get(i).getAttribute_name()) && !coordinates.get(i).getAttribute_name().contains("No Attributes")) {
                            String[] str1, str2;

                            str1 = coordinates.get(i).getField_name().split(",");
                            str2 = coordinates.get(i).getField_value().split(",");

                            String str3 = "";

                            for (int k = 0; k < str1.length; k++) {
                                str3 = str3.concat(str1[k].concat(": ").concat(str2[k]).concat("\n"));
                            }

                            xmlSerializer.text("Attributes:\n".concat("name:").concat(coordinates.get(i).getAttribute_name()).concat("\n")
                                    .concat("description:").concat(coordinates.get(i).getAttribute_desc()).concat("\n")
                                    .concat(str3).concat("pictureFolder: ").concat(coordinates.get(i).getPictureFolder()).concat("\n")
                                    .concat("pictureName: ").concat(coordinates.get(i).getPictureName()).concat("\n")
                                    .concat("picturePath: ").concat(coordinates.get(i).getPicturePath()).concat("\n")
                                    .concat("created: ").concat(coordinates.get(i).getCreated()).concat("\n")
                                    .concat("altitude: ").concat(coordinates.get(i).getAltitude()).concat("\n")
                                    .concat("accuracy: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                    .concat("perimeter: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                    .concat("perimeterUnit: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                    .concat("area: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                    .concat("areaUnit: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                    .concat("Attributes are also available as KML Extended Data\n"));

                        } else {

                            xmlSerializer.text("Attributes:\n".concat("name:").concat("No Attributes").concat("\n")
                                    .concat("description:").concat("").concat("\n")
                                    .concat("pictureFolder: ").concat(coordinates.get(i).getPictureFolder()).concat("\n")
                                    .concat("pictureName: ").concat(coordinates.get(i).getPictureName()).concat("\n")
                                    .concat("picturePath: ").concat(coordinates.get(i).getPicturePath()).concat("\n")
                                    .concat("created: ").concat(coordinates.get(i).getCreated()).concat("\n")
                                    .concat("altitude: ").concat(coordinates.get(i).getAltitude()).concat("\n")
                                    .concat("accuracy: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                    .concat("perimeter: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                    .concat("perimeterUnit: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                    .concat("area: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                    .concat("areaUnit: ").concat(coordinates.get(i).getAccuracy()).concat("\n"));

                        }

                        xmlSerializer.endTag(null, "description");

                        String seqNo = db.getAttributeSeqByName(coordinates.get(i).getAttribute_name());

                        xmlSerializer.startTag(null, "ExtendedData");
                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "AttrName");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(coordinates.get(i).getAttribute_name());
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");

                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "AttrDesc");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(coordinates.get(i).getAttribute_desc());
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");

                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "AttrSeqNo");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(seqNo);
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");

                        for (int j = 0; j < coordinates.get(i).getField_name().split(",").length; j++) {
                            JSONObject jsonObject = new JSONObject();
                            JSONObject jsonObject2 = getFieldDataPerAttributes(coordinates.get(i).getAttribute_name(), coordinates.get(i).getField_name().split(",")[j]);

                            try {
                                String getFieldName = jsonObject2.getString("FieldNames") + "#" +
                                        jsonObject2.getString("FieldValues") + "#" +
                                        jsonObject2.getString("DefaultValue") + "#" +
                                        jsonObject2.getString("FieldDatatype") + "#" +
                                        jsonObject2.getString("FieldTextBox") + "#" +
                                        jsonObject2.getString("FieldRequired") + "#";

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "FieldProp");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(getFieldName);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        xmlSerializer.endTag(null, "ExtendedData");

                        // The Polygon opened for the first group stays open in the same way as for
                        // later groups. The closing code further on ends Polygon before Placemark,
                        // which matches this nesting.
                        xmlSerializer.startTag(null, "Polygon");
                        xmlSerializer.startTag(null, "extrude");
                        xmlSerializer.text("Need to Decide extrude value");
                        xmlSerializer.endTag(null, "extrude");
                        xmlSerializer.startTag(null, "altitudeMode");
                        xmlSerializer.text("Need to Decide altitudeMode value");
                        xmlSerializer.endTag(null, "altitudeMode");
                        // This seeds the first polygon group's vertex list with the first row.
                        // Later rows in the group add to it in the same-name branch.
                        str = coordinates.get(i).getLongitude().concat(",").concat(coordinates.get(i).getLatitude().concat("\n"));

                    }

                }

                xmlSerializer.endTag(null, "Document");
                xmlSerializer.endTag(null, "kml");
                xmlSerializer.endDocument();
                xmlSerializer.flush();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // This returns the serialized text. It is empty when GeometryType matched no branch, and
        // partial when serialization stopped on an IOException.
        return writer.toString();
    }

}
