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
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageLayerActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler
{
    DataHelpManager db;

    /**
     * Imports one GeoJSON file from the app's Import folder as a layer. The first feature decides
     * the geometry branch and the attribute template. Only Point, LineString and Polygon are
     * handled; any other type imports nothing and shows no message.
     */
    private void geoJsonReadParse(String fileName, String type)
    {
        JSONArray allData = new JSONArray();

        try
        {
            // Path is <external storage>/<app_name>/Import/<fileName>, so it depends on the
            // app_name string resource.
            File f = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name) + "/Import/" + fileName);
            FileInputStream is = new FileInputStream(f);
            String json = null;
            try {
                FileChannel fc = is.getChannel();
                // Maps the whole file read-only and decodes it with the platform default charset;
                // a file in another encoding decodes with that charset regardless.
                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                json = Charset.defaultCharset().decode(bb).toString();
            }catch (Exception e){
                e.printStackTrace();
            }
            finally {
                // Closing in finally releases the stream whether or not mapping and decoding
                // succeeded.
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            JSONObject jsonObj = new JSONObject(json);

            // A document without "features" is left untouched with no message.
            if (jsonObj.has("features"))
            {
                JSONArray jsonArray = jsonObj.getJSONArray("features");
                JSONObject jsonObjLayerInfo = new JSONObject();
                JSONObject jsonObjProperties = new JSONObject();
                JSONObject jsonObjGeometry = new JSONObject();
                StringBuilder attrValues = new StringBuilder();
                StringBuilder attrNames = new StringBuilder();
                // Throws JSONException on an empty "features" array. That is caught below, so an
                // empty file imports nothing and shows no message.
                JSONObject first = jsonArray.getJSONObject(0);
                if (first.has("geometry"))
                {
                    JSONObject geometry = first.getJSONObject("geometry");
                    String geometrytype = geometry.getString("type");
                    if (geometrytype.equalsIgnoreCase("Point"))
                    {
                        String attrName1 = "";
                        String attrNameseq1 = "";
                        String attrNamedesc1 = "";

                        if (first.has("properties"))
                        {
                            JSONObject properties = first.getJSONObject("properties");

                            // When AttrName is present and non-empty, AttrDescription, AttrSeqNo
                            // and FieldsData are also required; a missing one aborts the import
                            // through the JSONException catch.
                            if (properties.has("AttrName"))
                            {
                                if (!TextUtils.isEmpty(properties.getString("AttrName")))
                                {
                                    attrName1 = properties.getString("AttrName");
                                    attrNamedesc1 = properties.getString("AttrDescription");
                                    attrNameseq1 = properties.getString("AttrSeqNo");

                                    ArrayList<String> attrCheck = new ArrayList<>();

                                    // Every FieldsData entry must carry all six keys read below. A
                                    // missing key throws JSONException and leaves earlier fields
                                    // of this loop already inserted.
                                    for (int i2 = 0; i2 < properties.getJSONArray("FieldsData").length(); i2++) {
                                        attrCheck.add((String) properties.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldNames"));

                                        String FieldNames = properties.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldNames");
                                        String FieldValues = properties.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldValues");
                                        String DefaultValue = properties.getJSONArray("FieldsData").getJSONObject(i2).getString("DefaultValue");
                                        String FieldDatatype = properties.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldDatatype");
                                        String FieldTextBox = properties.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldTextBox");
                                        String FieldRequired = properties.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldRequired");

                                        // Attribute definitions are keyed by attribute name,
                                        // sequence number and field name, so importing the same
                                        // template again adds no duplicate field rows.
                                        boolean flag1 = db.isAttrNameExistForImportLayer(attrName1, attrNameseq1, FieldNames);
                                        if (!flag1)
                                            db.insertManageAttributes(attrName1, attrNamedesc1, FieldNames, FieldTextBox, FieldRequired, FieldDatatype, DefaultValue, FieldValues, getCurrentTimeStamp(), attrNameseq1);
                                    }

                                    // These are rebuilt from the first feature only, and the same
                                    // two strings go on every plotted row of the layer. For fields
                                    // "Type" and "Height" with values "Pole" and 12, attrNames is
                                    // "Type,Height," and attrValues is "Pole,12,", each with a
                                    // trailing comma.
                                    attrValues = new StringBuilder();
                                    attrNames = new StringBuilder();
                                    for (int j1 = 0; j1 < attrCheck.size(); j1++)
                                    {
                                        attrNames.append(attrCheck.get(j1)).append(",");
                                        // Each declared field name must also be a key in the first
                                        // feature's properties; otherwise getString throws and the
                                        // import stops after the attribute rows above were already
                                        // written.
                                        attrValues.append(properties.getString(attrCheck.get(j1))).append(",");
                                    }
                                }

                                else
                                {
                                    // An empty AttrName still records one placeholder attribute
                                    // row with every field blank, and only if no such row exists
                                    // yet.
                                    attrName1 = "";
                                    attrNamedesc1 = "";
                                    attrNameseq1 = "";

                                    boolean flag1 = db.isAttrNameExistForImportLayer(attrName1, attrNameseq1, "");
                                    if (!flag1)
                                        db.insertManageAttributes(attrName1, attrNamedesc1, "", "", "", "", "", "", getCurrentTimeStamp(), attrNameseq1);

                                }

                            }

                            else
                            {
                                attrName1 = "";
                                attrNamedesc1 = "";
                                attrNameseq1 = "";
                                boolean flag1 = db.isAttrNameExistForImportLayer(attrName1, attrNameseq1, "");
                                if (!flag1)
                                    db.insertManageAttributes(attrName1, attrNamedesc1, "", "", "", "", "", "", getCurrentTimeStamp(), attrNameseq1);
                            }
                        }

                        else
                        {
                            // Without "properties" the attribute label becomes "No attributes" and
                            // no attribute row is written.
                            attrName1 = "No attributes";
                            attrNamedesc1 = "";
                            attrNameseq1 = "";
                        }

                        String geometryType = geometrytype;
                        // One timestamp is shared by the layer row and every plotted row written
                        // in this import.
                        String timeStamp = currentTimeStamp();
                        // replace removes every occurrence of type, not just a suffix;
                        // "roads.geojson" with type ".geojson" gives "roads".
                        String layerName = fileName.replace(type, "");
                        // A layer counts as already present when geometry type, layer name and
                        // attribute sequence number all match. In that case no layer or plotted
                        // rows are written, although the attribute rows above may already have
                        // been added.
                        boolean isSimilarLayerExisting = db.isSameLayerWithAttrExists(geometryType, layerName, attrNameseq1);

                        if (isSimilarLayerExisting == false)
                        {
                            // Reads "properties" from the first feature again, so that key and its
                            // "layer_description" must exist for the layer to be stored.
                            String layerDescription = first.getJSONObject("properties").getString("layer_description");
                            db.insertManageLayers(layerName, layerDescription, attrName1, attrNamedesc1, attrNameseq1,
                                    geometryType, "false", "false", "", "", "", "", "false", timeStamp);
                            // One plotted row per Point feature. Features without "geometry" are
                            // skipped, but the count stored at the end is still
                            // jsonArray.length().
                            for (int k = 0; k < jsonArray.length(); k++)
                            {
                                if (jsonArray.getJSONObject(k).has("geometry"))
                                {
                                    new JSONObject();
                                    new JSONObject();
                                    JSONObject jObjProperties = jsonArray.getJSONObject(k).getJSONObject("properties");
                                    JSONObject jObjGeometry = jsonArray.getJSONObject(k).getJSONObject("geometry");
                                    // Index 0 and 1 of a GeoJSON position are longitude and
                                    // latitude, in that order.
                                    db.insertMapPlottingLayersInfo(String.valueOf(getRandomNumber()),
                                            jObjProperties.getString("name"),
                                            jObjProperties.getString("description"),
                                            attrName1,
                                            attrNamedesc1,
                                            String.valueOf(attrValues),
                                            String.valueOf(attrNames),
                                            geometryType,
                                            layerName,
                                            first.getJSONObject("properties").getString("layer_description"),
                                            "",
                                            "",
                                            String.valueOf(jObjGeometry.getJSONArray("coordinates").get(0)),
                                            String.valueOf(jObjGeometry.getJSONArray("coordinates").get(1)),
                                            timeStamp,
                                            "true",
                                            "", "", "", "", "", "", "",
                                            jObjProperties.getString("created"),
                                            "", "", "", "", "", "",
                                            "", "", "", "", "", "",
                                            "", "", "", "", "", "",
                                            "", "", "", "", "", "",
                                            String.valueOf(jsonArray.length()),
                                            ""
                                    );
                                }
                            }
                            MDToast.makeText(this, "Layer imported Successfully.").show();

                        }
                        else
                        {
                            MDToast.makeText(this, "Layer with same name and same attribute already exists.").show();

                        }
                    }

                    else if (geometrytype.equalsIgnoreCase("LineString"))
                    {
                        // LineString layers and rows are stored with the geometry type "Line", not
                        // the name read from the file.
                        String attrName = "";
                        String attrNameseq = "";
                        String attrNamedesc = "";

                        if (first.has("properties"))
                        {
                            JSONObject properties = first.getJSONObject("properties");

                            if (properties.has("AttrName"))
                            {
                                if (!TextUtils.isEmpty(properties.getString("AttrName")))
                                {
                                    attrName = properties.getString("AttrName");
                                    attrNamedesc = properties.getString("AttrDescription");
                                    attrNameseq = properties.getString("AttrSeqNo");

                                    ArrayList<String> attrCheck = new ArrayList<>();

                                    for (int i2 = 0; i2 < properties.getJSONArray("FieldsData").length(); i2++) {
                                        attrCheck.add((String) properties.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldNames"));

                                        String FieldNames = properties.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldNames");
                                        String FieldValues = properties.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldValues");
                                        String DefaultValue = properties.getJSONArray("FieldsData").getJSONObject(i2).getString("DefaultValue");
                                        String FieldDatatype = properties.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldDatatype");
                                        String FieldTextBox = properties.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldTextBox");
                                        String FieldRequired = properties.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldRequired");

                                        boolean flag1 = db.isAttrNameExistForImportLayer(attrName, attrNameseq, FieldNames);
                                        if (!flag1)
                                            db.insertManageAttributes(attrName, attrNamedesc, FieldNames, FieldTextBox, FieldRequired, FieldDatatype, DefaultValue, FieldValues, getCurrentTimeStamp(), attrNameseq);
                                    }

                                    attrValues = new StringBuilder();
                                    attrNames = new StringBuilder();

                                    for (int j1 = 0; j1 < attrCheck.size(); j1++)
                                    {
                                        attrNames.append(attrCheck.get(j1)).append(",");
                                        attrValues.append(properties.getString(attrCheck.get(j1))).append(",");
                                    }
                                }

                                else
                                {
                                    boolean flag1 = db.isAttrNameExistForImportLayer(attrName, attrNameseq, "");
                                    if (!flag1)
                                        db.insertManageAttributes(attrName, attrNamedesc, "", "", "", "", "", "", getCurrentTimeStamp(), attrNameseq);
                                }
                            }
                            else
                            {
                                boolean flag1 = db.isAttrNameExistForImportLayer(attrName, attrNameseq, "");
                                if (!flag1)
                                    db.insertManageAttributes(attrName, attrNamedesc, "", "", "", "", "", "", getCurrentTimeStamp(), attrNameseq);
                            }

                            String timeStamp = currentTimeStamp();
                            String layerName = fileName.replace(type, "");
                            db.insertManageLayers(layerName, first.getJSONObject("properties").getString("layer_description"), attrName, attrNamedesc, attrNameseq,
                                    "Line", "false", "false", "", "", "", "", "false", timeStamp);
                            // Total vertex count over all features; two lines of 3 and 4 points
                            // give 7. The same total is stored on every vertex row.
                            int first1 = 0;

                            for (int i1 = 0; i1 < jsonArray.length(); i1++)
                            {
                                JSONArray coordinates2 = new JSONArray();
                                if (jsonArray.getJSONObject(i1).has("geometry"))
                                {
                                    JSONObject geometry1 = jsonArray.getJSONObject(i1).getJSONObject("geometry");
                                    coordinates2 = geometry1.getJSONArray("coordinates");
                                    first1 = first1 + (coordinates2.length());
                                }
                            }
                            for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                                if (jsonArray.getJSONObject(i1).has("geometry"))
                                {
                                    new JSONObject();
                                    new JSONObject();
                                    JSONObject properties1 = jsonArray.getJSONObject(i1).getJSONObject("properties");
                                    JSONObject geometry1 = jsonArray.getJSONObject(i1).getJSONObject("geometry");
                                    JSONArray coordinates3 = new JSONArray();
                                    coordinates3 = geometry1.getJSONArray("coordinates");
                                    // This lookup runs once per feature with geometry, after the
                                    // layer row above was written, and its toast is shown per
                                    // feature.
                                    boolean isRecordExisted1 = db.isSameLayerWithAttrExists(geometrytype, layerName, attrNameseq);
                                    if (isRecordExisted1 == false) {
                                        String randomNo = String.valueOf(getRandomNumber());
                                        // Each vertex becomes its own row. All vertices of one
                                        // feature share a single randomNo, which groups them back
                                        // into one line.
                                        for (int k1 = 0; k1 < coordinates3.length(); k1++) {
                                            db.insertMapPlottingLayersInfo(randomNo, properties1.getString("name"), properties1.getString("description"), attrName, attrNamedesc,
                                                    String.valueOf(attrValues),
                                                    String.valueOf(attrNames),
                                                    "Line",
                                                    layerName,
                                                    first.getJSONObject("properties").getString("layer_description"),
                                                    "",
                                                    "",
                                                    String.valueOf(coordinates3.getJSONArray(k1).get(0)),
                                                    String.valueOf(coordinates3.getJSONArray(k1).get(1)),
                                                    timeStamp,
                                                    "true",
                                                    "", "", "", "", "", "", "",
                                                    properties1.getString("created"),
                                                    "", "", "", "", "", "",
                                                    "", "", "", "", "", "",
                                                    "", "", "", "", "", "",
                                                    "", "", "", "", "", "",
                                                    String.valueOf(first1),
                                                    "");

                                        }
                                        MDToast.makeText(this, "Layer imported Successfully.").show();
                                    }
                                    else
                                    {
                                        MDToast.makeText(this, "Layer with same name and same attribute already exists.").show();
                                    }
                                }
                            }
                        }
                    }
                    else if (geometrytype.equalsIgnoreCase("Polygon"))
                    {
                        // Polygon import needs "properties" on the first feature; without it
                        // nothing is written and no message is shown.
                        if (first.has("properties"))
                        {
                            String attrName2 = "";
                            String attrNameseq2 = "";
                            String attrNamedesc2 = "";

                            JSONObject properties2 = first.getJSONObject("properties");

                            if (properties2.has("AttrName"))
                            {
                                if (!TextUtils.isEmpty(properties2.getString("AttrName")))
                                {
                                    attrName2 = properties2.getString("AttrName");
                                    attrNamedesc2 = properties2.getString("AttrDescription");
                                    attrNameseq2 = properties2.getString("AttrSeqNo");

                                    ArrayList<String> attrCheck = new ArrayList<>();

                                    for (int i2 = 0; i2 < properties2.getJSONArray("FieldsData").length(); i2++)
                                    {
                                        attrCheck.add((String) properties2.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldNames"));

                                        String FieldNames = properties2.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldNames");
                                        String FieldValues = properties2.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldValues");
                                        String DefaultValue = properties2.getJSONArray("FieldsData").getJSONObject(i2).getString("DefaultValue");
                                        String FieldDatatype = properties2.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldDatatype");
                                        String FieldTextBox = properties2.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldTextBox");
                                        String FieldRequired = properties2.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldRequired");

                                        boolean flag1 = db.isAttrNameExistForImportLayer(attrName2, attrNameseq2, FieldNames);
                                        if (!flag1)
                                            db.insertManageAttributes(attrName2, attrNamedesc2, FieldNames, FieldTextBox, FieldRequired, FieldDatatype, DefaultValue, FieldValues, getCurrentTimeStamp(), attrNameseq2);
                                    }

                                    attrValues = new StringBuilder();
                                    attrNames = new StringBuilder();

                                    for (int j1 = 0; j1 < attrCheck.size(); j1++) {
                                        attrNames.append(attrCheck.get(j1)).append(",");
                                        attrValues.append(properties2.getString(attrCheck.get(j1))).append(",");
                                    }
                                }

                                else
                                {
                                    boolean flag1 = db.isAttrNameExistForImportLayer(attrName2, attrNameseq2, "");
                                    if (!flag1)
                                        db.insertManageAttributes(attrName2, attrNamedesc2, "", "", "", "", "", "", getCurrentTimeStamp(), attrNameseq2);

                                }
                            }
                            else
                            {
                                boolean flag1 = db.isAttrNameExistForImportLayer(attrName2, attrNameseq2, "");
                                if (!flag1)
                                    db.insertManageAttributes(attrName2, attrNamedesc2, "", "", "", "", "", "", getCurrentTimeStamp(), attrNameseq2);
                            }

                            // The stored geometry type is always "Polygon" regardless of the
                            // letter case in the file, while the lookup below uses the type
                            // exactly as read.
                            String geometryType3 = "Polygon";
                            String timeStamp3 = currentTimeStamp();
                            String layerName = fileName.replace(type, "");

                            boolean isSimilarLayerExisting33 = db.isSameLayerWithAttrExists(geometrytype, layerName, attrNameseq2);

                            if (isSimilarLayerExisting33 == false)
                            {
                                db.insertManageLayers(layerName, first.getJSONObject("properties").getString("layer_description"), attrName2, attrNamedesc2, attrNameseq2,
                                        geometryType3, "false", "false", "", "", "", "", "false", timeStamp3);
                                // Sums the length of each feature's coordinates array, read the
                                // same way as in the loop below, and stores that total on every
                                // row.
                                int count = 0;

                                for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                                    JSONArray coordinates2 = new JSONArray();
                                    if (jsonArray.getJSONObject(i1).has("geometry"))
                                    {
                                        JSONObject geometry1 = jsonArray.getJSONObject(i1).getJSONObject("geometry");
                                        coordinates2 = geometry1.getJSONArray("coordinates");
                                        count = count + (coordinates2.length());
                                    }
                                }
                                for (int i1 = 0; i1 < jsonArray.length(); i1++)
                                {
                                    if (jsonArray.getJSONObject(i1).has("geometry")) {
                                        new JSONObject();
                                        new JSONObject();
                                        JSONObject properties1 = jsonArray.getJSONObject(i1).getJSONObject("properties");
                                        JSONObject geometry1 = jsonArray.getJSONObject(i1).getJSONObject("geometry");
                                        JSONArray coordinates3 = new JSONArray();
                                        // Each element of coordinates is read as a pair whose
                                        // first two items are stored, one row per element, all
                                        // sharing one randomNo per feature.
                                        coordinates3 = geometry1.getJSONArray("coordinates");
                                        {
                                            String randomNo = String.valueOf(getRandomNumber());
                                            for (int k1 = 0; k1 < coordinates3.length(); k1++)
                                            {
                                                db.insertMapPlottingLayersInfo(randomNo,
                                                        properties1.getString("name"),
                                                        properties1.getString("description"),
                                                        attrName2,
                                                        attrNamedesc2,
                                                        String.valueOf(attrValues),
                                                        String.valueOf(attrNames),
                                                        "Polygon",
                                                        layerName,
                                                        first.getJSONObject("properties").getString("layer_description"),
                                                        "",
                                                        "unit_name",
                                                        String.valueOf(coordinates3.getJSONArray(k1).get(0)),
                                                        String.valueOf(coordinates3.getJSONArray(k1).get(1)),
                                                        timeStamp3,
                                                        "true",
                                                        "", "", "", "", "", "", "",
                                                        properties1.getString("created"),
                                                        "", "", "", "", "", "",
                                                        "", "", "", "", "", "",
                                                        "", "", "", "", "", "",
                                                        "", "", "", "", "", "",
                                                        String.valueOf(count),
                                                        "");
                                            }
                                        }
                                    }
                                }
                                MDToast.makeText(this, "Layer imported Successfully.").show();
                            }
                            else
                            {
                                MDToast.makeText(this, "Layer with same name and same attribute already exists.").show();
                            }
                        }
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
