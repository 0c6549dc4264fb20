package com.dalvazo.gismapper.activity;
import android.os.Environment;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.databasemanager.DataHelpManager;
import com.valdesekamdem.library.mdtoast.MDToast;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.Iterator;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;

/**
 * Activity that, in the part shown here, imports KML layers from the app's Import folder into the
 * DataHelpManager tables. Import problems are shown to the user as MDToast messages.
 */
public class ManageLayerActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    DataHelpManager db;

    /**
     * Reads <external storage>/<app_name>/Import/<fileName> and creates attribute rows, a layer
     * row and plotting rows for each document element.
     */
    private void kmlReadParse(String fileName, String typeOfImport) {
        String fileStr = "";
        File file = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name) + "/Import/" + fileName);
        FileInputStream fileInputStream = null;

        try {
            fileInputStream = new FileInputStream(file);
            try {
                FileChannel fc = fileInputStream.getChannel();
                // Maps the whole file read-only in one step, so the decoded string holds the
                // entire KML.
                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                // On Android the default charset is UTF-8, so files in other encodings decode with
                // replacement characters.
                fileStr = Charset.defaultCharset().decode(bb).toString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(fileStr)) {
            Document xmlDoc;
            // The XML parser keeps tags as written rather than applying HTML rules. The empty base
            // URI is fine because no relative links are resolved.
            xmlDoc = Jsoup.parse(fileStr, "", Parser.xmlParser());
            Elements documents = xmlDoc.select("document");
            Iterator<Element> itr = documents.iterator();
            // These values carry over from one document to the next
            String layerDesc = "";
            String attrName = "";
            String attrDesc = "";
            String attrSeqNo = "";
            while (itr.hasNext()) {

                String layerName = "";
                String attrFlag = "";
                String attrOption1 = "";
                String attrOption2 = "";
                String attrOption3 = "";
                String attrOption4 = "";
                String attrOption5 = "";

                Element document = itr.next();

                // getElementsByTag searches all descendants, so this is the first name tag in
                // document order. If the document has no name of its own, that can be a
                // placemark's or folder's name.
                layerName = document.getElementsByTag("name").first().text();
                if (document.getElementsByTag("description").size() > 0)
                    layerDesc = document.getElementsByTag("description").first().text();

                // This selects from the whole file, not just the current document, so every
                // document pass walks every placemark.
                Elements placemarks = xmlDoc.select("Placemark");
                for (Element placemark : placemarks) {
                    // Only placemarks with ExtendedData nested inside their Point count as
                    // importable. All others get the unsupported-format toast.
                    if (placemark.getElementsByTag("Point").select("ExtendedData").size() > 0) {
                        for (Element simpleElem : placemark.getElementsByTag("ExtendedData").first().getElementsByTag("Data")) {
                            // getElementsByTag includes the element itself, so this reads the Data
                            // element's own name attribute. The match ignores case.
                            if (simpleElem.getElementsByTag("Data").attr("name").equalsIgnoreCase("AttrName")) {
                                attrName = simpleElem.getElementsByTag("Data").text();
                            } else if (simpleElem.getElementsByTag("Data").attr("name").equalsIgnoreCase("AttrDesc")) {
                                attrDesc = simpleElem.getElementsByTag("Data").text();
                            } else if (simpleElem.getElementsByTag("Data").attr("name").equalsIgnoreCase("AttrSeqNo")) {
                                attrSeqNo = simpleElem.getElementsByTag("Data").text();
                            } else if (simpleElem.getElementsByTag("Data").attr("name").equalsIgnoreCase("FieldProp")) {
                                // FieldProp is '#'-separated: a flag, then options. For example,
                                // "f#a#b#c#d#e" gives attrFlag "f" and attrOption1..5 "a".."e".
                                // "f#a" takes the two-part branch below.
                                String[] fieldData = simpleElem.getElementsByTag("Data").text().split("\\#");
                                if (fieldData.length > 2) {
                                    attrFlag = simpleElem.getElementsByTag("Data").text().split("\\#")[0];
                                    attrOption1 = simpleElem.getElementsByTag("Data").text().split("\\#")[1];
                                    attrOption2 = simpleElem.getElementsByTag("Data").text().split("\\#")[2];
                                    attrOption3 = simpleElem.getElementsByTag("Data").text().split("\\#")[3];
                                    attrOption4 = simpleElem.getElementsByTag("Data").text().split("\\#")[4];
                                    attrOption5 = simpleElem.getElementsByTag("Data").text().split("\\#")[5];

                                    // Data elements are read in document order. AttrName, AttrDesc
                                    // and AttrSeqNo must come before FieldProp in the
                                    // ExtendedData, or this check and insert use values from an
                                    // earlier placemark or document.
                                    if (!db.isAttrNameExistForImportLayer(attrName, attrSeqNo, attrFlag)) {
                                        // The options are passed in the order 4, 5, 3, 2, 1. Keep
                                        // that order in step with insertManageAttributes.
                                        db.insertManageAttributes(attrName, attrDesc, attrFlag, attrOption4, attrOption5, attrOption3, attrOption2, attrOption1, getCurrentTimeStamp(), attrSeqNo);
                                    }
                                } else {
                                    attrFlag = simpleElem.getElementsByTag("Data").text().split("\\#")[0];
                                    attrOption1 = simpleElem.getElementsByTag("Data").text().split("\\#")[1];

                                    if (!db.isAttrNameExistForImportLayer(attrName, attrSeqNo, attrFlag)) {
                                        db.insertManageAttributes(attrName, attrDesc, attrFlag, "", "", "", "", attrOption1, getCurrentTimeStamp(), attrSeqNo);
                                    }
                                }
                            }
                        }
                        // The geometry type comes from the first placemark in the file, not the
                        // current one. Point is tested before LineString, which is tested before
                        // Polygon.
                        if (placemarks.select("Placemark").first().getElementsByTag("Point").size() > 0) {
                            // A layer is identified by type, name and sequence number. Because
                            // this block runs once per qualifying placemark, this check is what
                            // stops later passes from inserting the same layer again.
                            if (!db.isSameLayerWithAttrExists("Point", layerName, attrSeqNo)) {

                                // The same timestamp goes on the layer row and on all of its
                                // plotting rows, which ties them together.
                                String getImportTimeStamp = currentTimeStamp();
                                db.insertManageLayers(layerName, layerDesc, attrName, attrDesc, attrSeqNo, "Point", "false", "false", "", "", "", "", "false", getImportTimeStamp);
                                insertPlottingDataInDbStorage("Point", xmlDoc, attrName, attrDesc, layerName, layerDesc, getImportTimeStamp);
                            } else {
                                MDToast.makeText(ManageLayerActivity.this, "Same Layer with same attribute exists! Please change another attribute.").show();
                            }
                        } else if (placemarks.select("Placemark").first().getElementsByTag("LineString").size() > 0) {
                            if (!db.isSameLayerWithAttrExists("Line", layerName, attrSeqNo)) {

                                String getImportTimeStamp = currentTimeStamp();
                                db.insertManageLayers(layerName, layerDesc, attrName, attrDesc, attrSeqNo, "Line", "false", "false", "", "", "", "", "false", getImportTimeStamp);
                                insertPlottingDataInDbStorage("Line", xmlDoc, attrName, attrDesc, layerName, layerDesc, getImportTimeStamp);
                            } else {
                                MDToast.makeText(ManageLayerActivity.this, "Same Layer with same attribute exists! Please change another attribute.").show();
                            }
                        } else if (placemarks.select("Placemark").first().getElementsByTag("Polygon").size() > 0) {
                            if (!db.isSameLayerWithAttrExists("Polygon", layerName, attrSeqNo)) {

                                String getImportTimeStamp = currentTimeStamp();
                                db.insertManageLayers(layerName, layerDesc, attrName, attrDesc, attrSeqNo, "Polygon", "false", "false", "", "", "", "", "false", getImportTimeStamp);
                                insertPlottingDataInDbStorage("Polygon", xmlDoc, attrName, attrDesc, layerName, layerDesc, getImportTimeStamp);
                            } else {
                                MDToast.makeText(ManageLayerActivity.this, "Same Layer with same attribute exists! Please change another attribute.").show();
                            }

                        }

                    } else {
                        MDToast.makeText(ManageLayerActivity.this, "This KML file format is not supported.Please check user guide.").show();
                    }


                }

            }
        }
    }

    /**
     * Writes plotting rows for every placemark in the file. Each Point placemark becomes one row.
     * Lines and polygons get one row per coordinate tuple, all sharing one random id.
     */
    private void insertPlottingDataInDbStorage(String layerType, Document xmlDoc, String attrName, String attrDesc, String layerName, String layerDesc, String getImportTimeStamp) {
        if (layerType.equalsIgnoreCase("Point")) {
            Elements placemarkForPoint = xmlDoc.select("Placemark");
            // These are declared outside the loop, so a placemark that lacks a field keeps the
            // previous placemark's value.
            String featureDesc = "";
            String featureType = "";
            String pictureFolder = "";
            String pictureName = "";
            String picturePath = "";
            String dateTime = "";
            String altitude = "";
            String accuracy = "";
            for (Element placemark : placemarkForPoint) {
                String featureName = placemark.getElementsByTag("name").text();//Feature Name
                // KML coordinates are "lon,lat[,alt]". For example, "151.2,-33.8,0" passes
                // latitude "-33.8" (index 1) and longitude "151.2" (index 0).
                String[] featureCoordinates = placemark.getElementsByTag("Point").select("coordinates").text().split(",");

                if (placemark.getElementsByTag("Point").select("ExtendedData").size() > 0) {
                    for (Element simpleElement : placemark.getElementsByTag("Point").select("ExtendedData").first().getElementsByTag("Data")) {
                        // A Field Data holds displayName and value children. They become the
                        // feature type and the feature description.
                        if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("Field")) {
                            featureType = simpleElement.getElementsByTag("Data").select("displayName").text();
                            featureDesc = simpleElement.getElementsByTag("Data").select("value").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("pictureFolder")) {
                            pictureFolder = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("pictureName")) {
                            pictureName = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("picturePath")) {
                            picturePath = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("created")) {
                            dateTime = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("altitude")) {
                            altitude = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("accuracy")) {
                            accuracy = simpleElement.getElementsByTag("Data").text();
                        }
                    }
                    // Each point gets its own random id. The second-to-last argument is the number
                    // of Point elements in this placemark.
                    db.insertMapPlottingLayersInfo(
                            String.valueOf(getRandomNumber()),
                            featureName,
                            "",
                            attrName,
                            attrDesc,
                            featureDesc,
                            featureType,
                            layerType,
                            layerName,
                            layerDesc,
                            "",
                            "",
                            featureCoordinates[1],
                            featureCoordinates[0],
                            getImportTimeStamp,
                            "import",
                            "",
                            "",
                            "",
                            "",
                            pictureFolder, pictureName, picturePath, dateTime, altitude, accuracy,
                            "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", String.valueOf(placemark.getElementsByTag("Point").size()), "");

                    // One success toast is shown per imported placemark.
                    MDToast.makeText(ManageLayerActivity.this, "Layer imported Successfully.").show();

                } else {
                    MDToast.makeText(ManageLayerActivity.this, "This KML file format is not supported.Please check user guide.").show();
                }
            }

        } else if (layerType.equalsIgnoreCase("Line")) {
            Elements placemarkForPoint = xmlDoc.select("Placemark");
            String featureDesc = "";
            String featureType = "";
            String pictureFolder = "";
            String pictureName = "";
            String picturePath = "";
            String dateTime = "";
            String altitude = "";
            String accuracy = "";
            for (Element placemark : placemarkForPoint) {

                // Unlike the Point branch, this accepts ExtendedData anywhere in the placemark and
                // loops over ExtendedData blocks. Elements.attr reads the first Data that has a
                // name attribute, so each block is classified by that Data. text() joins the text
                // of all Data in the block.
                if (placemark.getElementsByTag("ExtendedData").size() > 0) {
                    for (Element simpleElement : placemark.getElementsByTag("ExtendedData")) {
                        if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("Field")) {
                            featureType = simpleElement.getElementsByTag("Data").select("displayName").text();
                            featureDesc = simpleElement.getElementsByTag("Data").select("value").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("pictureFolder")) {
                            pictureFolder = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("pictureName")) {
                            pictureName = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("picturePath")) {
                            picturePath = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("created")) {
                            dateTime = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("altitude")) {
                            altitude = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("accuracy")) {
                            accuracy = simpleElement.getElementsByTag("Data").text();
                        }
                    }
                    String featureName = placemark.getElementsByTag("name").text();//Feature Name

                    // jsoup's text() collapses whitespace, so multi-line coordinate lists split
                    // cleanly on single spaces. For example, "1,2,0 3,4,0" yields two rows: lat 2,
                    // lon 1 and lat 4, lon 3.
                    String[] featureCoordinates = placemark.getElementsByTag("LineString").select("coordinates").text().split(" ");
                    // One id per feature, so all vertex rows of a line can be grouped back into
                    // that line.
                    int randomNumber = getRandomNumber();
                    for (int i = 0; i < featureCoordinates.length; i++) {
                        String[] getLatLng = featureCoordinates[i].split(",");
                        db.insertMapPlottingLayersInfo(
                                String.valueOf(randomNumber),
                                featureName,
                                "",
                                attrName,
                                attrDesc,
                                featureDesc,
                                featureType,
                                layerType,
                                layerName,
                                layerDesc,
                                "",
                                "",
                                getLatLng[1],
                                getLatLng[0],
                                getImportTimeStamp,
                                "import",
                                "",
                                "",
                                "",
                                "",
                                pictureFolder, pictureName, picturePath, dateTime, altitude, accuracy,
                                "", "", "", "", "", "", "",
                                "", "", "", "", "", "", "",
                                "", "", "", "", "", "", "", String.valueOf(xmlDoc.select("Placemark").select("LineString").size()), "");
                    }

                    MDToast.makeText(ManageLayerActivity.this, "Layer imported Successfully.").show();
                } else {
                    MDToast.makeText(ManageLayerActivity.this, "This KML file format is not supported.Please check user guide.").show();
                }
            }
        } else if (layerType.equalsIgnoreCase("Polygon")) {
            Elements placemarkForPoint = xmlDoc.select("Placemark");

            String featureDesc = "";
            String featureType = "";
            String pictureFolder = "";
            String pictureName = "";
            String picturePath = "";
            String dateTime = "";
            String altitude = "";
            String accuracy = "";
            for (Element placemark : placemarkForPoint) {
                if (placemark.getElementsByTag("ExtendedData").size() > 0) {
                    for (Element simpleElement : placemark.getElementsByTag("ExtendedData")) {
                        if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("Field")) {
                            featureType = simpleElement.getElementsByTag("Data").select("displayName").text();
                            featureDesc = simpleElement.getElementsByTag("Data").select("value").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("pictureFolder")) {
                            pictureFolder = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("pictureName")) {
                            pictureName = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("picturePath")) {
                            picturePath = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("created")) {
                            dateTime = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("altitude")) {
                            altitude = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("accuracy")) {
                            accuracy = simpleElement.getElementsByTag("Data").text();
                        }
                    }
                    String featureName = placemark.getElementsByTag("name").text();//Feature Name

                    // text() joins the coordinates of every LinearRing in the placemark. Any
                    // inner-ring vertices therefore follow the outer ring under the same id. KML
                    // rings repeat their first vertex at the end, so that closing point is stored
                    // as a row too.
                    String[] featureCoordinates = placemark.getElementsByTag("LinearRing").select("coordinates").text().split(" ");
                    // One id is shared by all vertex rows of this polygon.
                    int randomNumber = getRandomNumber();
                    for (int i = 0; i < featureCoordinates.length; i++) {
                        String[] getLatLng = featureCoordinates[i].split(",");
                        db.insertMapPlottingLayersInfo(
                                String.valueOf(randomNumber),
                                featureName,
                                "",
                                attrName,
                                attrDesc,
                                featureDesc,
                                featureType,
                                layerType,
                                layerName,
                                layerDesc,
                                "",
                                "",
                                getLatLng[1],
                                getLatLng[0],
                                getImportTimeStamp,
                                "import",
                                "",
                                "",
                                "",
                                "",
                                pictureFolder, pictureName, picturePath, dateTime, altitude, accuracy,
                                "", "", "", "", "", "", "",
                                "", "", "", "", "", "", "",
                                "", "", "", "", "", "", "",
                                String.valueOf(xmlDoc.select("Placemark").select("LineString").size()), "");
                    }

                    MDToast.makeText(ManageLayerActivity.this, "Layer imported Successfully.").show();
                } else {
                    MDToast.makeText(ManageLayerActivity.this, "This KML file format is not supported.Please check user guide.").show();
                }
            }
        }
    }
}
