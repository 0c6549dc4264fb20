package com.dalvazo.gismapper.databasemanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalvazo.gismapper.model.ModelField;
import com.dalvazo.gismapper.model.ModelManageLayer;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * The app's database. manage_attributes holds one row per attribute field (an attribute's rows
 * share its same_attribute_sequence; a new attribute starts with one row without a field name),
 * manage_layers one row per layer (keyed by its time_stamp), map_plotting_layers_info one row per
 * point or line/polygon vertex (layer_time_stamp = its layer's time_stamp; the vertices of one
 * feature share its id), esri_overlays the ESRI map overlays and wms_overlays the WMS overlays.
 * All values are text.
 */
public class DataHelpManager extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "GISMapper.db";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_MANAGE_ATTRIBUTES = "manage_attributes";
    private static final String TABLE_MANAGE_LAYERS = "manage_layers";
    private static final String TABLE_MAP_PLOTTING = "map_plotting_layers_info";
    private static final String TABLE_ESRI_OVERLAYS = "esri_overlays";
    private static final String TABLE_WMS_OVERLAYS = "wms_overlays";

    private static final String[] ATTRIBUTE_COLUMNS = {"attribute_name", "attribute_description", "field_name",
            "field_textbox", "field_required", "field_data_type", "default_value", "field_value", "time_stamp",
            "same_attribute_sequence"};
    private static final String[] LAYER_COLUMNS = {"layer_name", "layer_desc", "default_attr_name",
            "attr_description", "attr_sequence_number", "layer_type", "is_active_layer", "is_show_label",
            "label_based_field_name", "feature_color", "polygon_outline_color", "polygon_fill_color",
            "is_layer_view", "time_stamp"};
    // In the parameter order of insertMapPlottingLayersInfo (less the two it does not store)
    private static final String[] PLOTTING_COLUMNS = {"id", "name", "description", "attribute_name",
            "attribute_desc", "field_value", "field_name", "layer_type", "layer_name", "layer_desc", "photo",
            "survey_status", "latitude", "longitude", "layer_time_stamp", "recordAutoPlot",
            "picture_path_time_stamp", "ObjectId", "Alt", "changed", "pictureFolder", "pictureName",
            "picturePath", "created", "altitude", "accuracy", "HDOP", "VDOP", "PDOP", "GDOP", "TDOP", "HRMS",
            "VRMS", "RTKStation", "RTKAge", "fixType", "SatInView", "averageNo", "Ext_ant_height",
            "GeoidHeight", "distance", "distanceUnit", "perimeter", "perimeterUnit", "area", "areaUnit",
            "numberOfPoints"};
    private static final String[] ESRI_COLUMNS = {"rId", "mapId", "predefined", "visible", "selected",
            "overlays_name", "zIndex", "transperency", "extent", "userName", "password"};

    public DataHelpManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db, TABLE_MANAGE_ATTRIBUTES, ATTRIBUTE_COLUMNS);
        createTable(db, TABLE_MANAGE_LAYERS, LAYER_COLUMNS);
        createTable(db, TABLE_MAP_PLOTTING, PLOTTING_COLUMNS);
        createTable(db, TABLE_ESRI_OVERLAYS, ESRI_COLUMNS);
        createTable(db, TABLE_WMS_OVERLAYS, new String[]{"selected"});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far
    }

    private void createTable(SQLiteDatabase db, String table, String[] columns) {
        db.execSQL("CREATE TABLE " + table + " (" + String.join(" TEXT, ", columns) + " TEXT)");
    }

    private ContentValues values(String[] columns, int from, String... values) {
        ContentValues contentValues = new ContentValues();
        for (int i = 0; i < values.length; i++) {
            contentValues.put(columns[from + i], values[i]);
        }
        return contentValues;
    }

    private boolean exists(String table, String where, String... args) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), table, where, args) > 0;
    }

    private Cursor query(String table, String where, String... args) {
        return getReadableDatabase().query(table, null, where, args, null, null, "rowid");
    }

    // First value of the column in the rows matched, or null when none
    private String firstValue(String table, String column, String where, String... args) {
        Cursor cursor = getReadableDatabase().query(table, new String[]{column}, where, args, null, null, "rowid", "1");
        String value = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return value;
    }

    // ---------------------------------------------------------------- attributes

    public void insertManageAttributes(String attributeName, String attributeDescription, String fieldName,
                                       String fieldTextbox, String fieldRequired, String fieldDataType,
                                       String defaultValue, String fieldValue, String timeStamp,
                                       String sameAttributeSequence) {
        getWritableDatabase().insert(TABLE_MANAGE_ATTRIBUTES, null, values(ATTRIBUTE_COLUMNS, 0, attributeName,
                attributeDescription, fieldName, fieldTextbox, fieldRequired, fieldDataType, defaultValue,
                fieldValue, timeStamp, sameAttributeSequence));
    }

    // Rewrites the field of the row with this time stamp
    public void updateManageAttribute(String fieldName, String fieldTextbox, String fieldRequired,
                                      String fieldDataType, String defaultValue, String fieldValue,
                                      String timeStamp) {
        getWritableDatabase().update(TABLE_MANAGE_ATTRIBUTES, values(ATTRIBUTE_COLUMNS, 2, fieldName,
                fieldTextbox, fieldRequired, fieldDataType, defaultValue, fieldValue), "time_stamp = ?",
                new String[]{timeStamp});
    }

    // Stores the comma-terminated value list of the field row with this time stamp
    public void updateDefaultValuesUnderField(String timeStamp, String fieldValue) {
        getWritableDatabase().update(TABLE_MANAGE_ATTRIBUTES, values(ATTRIBUTE_COLUMNS, 7, fieldValue),
                "time_stamp = ?", new String[]{timeStamp});
    }

    // Stores the value list left after one value was deleted
    public void deleteParticularField(String timeStamp, String fieldValue) {
        updateDefaultValuesUnderField(timeStamp, fieldValue);
    }

    public String fetchExistingValues(String timeStamp) {
        return firstValue(TABLE_MANAGE_ATTRIBUTES, "field_value", "time_stamp = ?", timeStamp);
    }

    // All rows, those of one attribute next to each other
    public Cursor fetchManageAttributesData() {
        return getReadableDatabase().query(TABLE_MANAGE_ATTRIBUTES, null, null, null, null, null,
                "same_attribute_sequence, rowid");
    }

    public Cursor fetchFieldDataPerAttr(String attributeName, String fieldName) {
        return query(TABLE_MANAGE_ATTRIBUTES, "attribute_name = ? AND field_name = ?", attributeName, fieldName);
    }

    public Cursor fetchFieldsAfterNewAdded(String attributeName, String attributeSequence) {
        return query(TABLE_MANAGE_ATTRIBUTES, "attribute_name = ? AND same_attribute_sequence = ?",
                attributeName, attributeSequence);
    }

    public Cursor fetchParticularFields(String attributeName, String attributeSequence, String timeStamp) {
        return query(TABLE_MANAGE_ATTRIBUTES, "attribute_name = ? AND same_attribute_sequence = ? AND time_stamp = ?",
                attributeName, attributeSequence, timeStamp);
    }

    // The names of the attribute's fields (not of its field-less first row)
    public ArrayList<ModelField> fetchFieldsForParticularAttributes(String attributeName, String sequenceNumber) {
        ArrayList<ModelField> fields = new ArrayList<>();
        Cursor cursor = query(TABLE_MANAGE_ATTRIBUTES,
                "attribute_name = ? AND same_attribute_sequence = ? AND field_name <> ''", attributeName, sequenceNumber);
        while (cursor.moveToNext()) {
            ModelField field = new ModelField();
            field.setFieldName(cursor.getString(cursor.getColumnIndex("field_name")));
            fields.add(field);
        }
        cursor.close();
        return fields;
    }

    // true while the attribute still has its field-less first row
    public boolean checkIfFirstFieldAdd(String attributeName, String attributeSeqNo) {
        return exists(TABLE_MANAGE_ATTRIBUTES,
                "attribute_name = ? AND same_attribute_sequence = ? AND (field_name IS NULL OR field_name = '')",
                attributeName, attributeSeqNo);
    }

    public boolean isNameExistForAttributeFields(String attributeName, String fieldName) {
        return exists(TABLE_MANAGE_ATTRIBUTES, "attribute_name = ? AND field_name = ?", attributeName, fieldName);
    }

    public boolean isAttrNameExistForImportLayer(String attributeName, String attrSeqNo, String fieldName) {
        return exists(TABLE_MANAGE_ATTRIBUTES, "attribute_name = ? AND same_attribute_sequence = ? AND field_name = ?",
                attributeName, attrSeqNo, fieldName);
    }

    // "" when no attribute has this name
    public String getAttributeSeqByName(String attributeName) {
        String sequence = firstValue(TABLE_MANAGE_ATTRIBUTES, "same_attribute_sequence", "attribute_name = ?", attributeName);
        return sequence == null ? "" : sequence;
    }

    // ---------------------------------------------------------------- layers

    public void insertManageLayers(String layerName, String layerDesc, String defaultAttrName, String attrDescription,
                                   String attrSequenceNumber, String layerType, String isActiveLayer,
                                   String isShowLabel, String labelBasedFieldName, String featureColor,
                                   String polygonOutlineColor, String polygonFillColor, String isLayerView,
                                   String timeStamp) {
        getWritableDatabase().insert(TABLE_MANAGE_LAYERS, null, values(LAYER_COLUMNS, 0, layerName, layerDesc,
                defaultAttrName, attrDescription, attrSequenceNumber, layerType, isActiveLayer, isShowLabel,
                labelBasedFieldName, featureColor, polygonOutlineColor, polygonFillColor, isLayerView, timeStamp));
    }

    // Rewrites the layer with this time stamp (its name may have changed)
    public void updateManageLayers(String layerName, String layerDesc, String defaultAttrName, String attrDescription,
                                   String attrSequenceNumber, String layerType, String isActiveLayer,
                                   String isShowLabel, String labelBasedFieldName, String featureColor,
                                   String polygonOutlineColor, String polygonFillColor, String isLayerView,
                                   String timeStamp) {
        getWritableDatabase().update(TABLE_MANAGE_LAYERS, values(LAYER_COLUMNS, 0, layerName, layerDesc,
                defaultAttrName, attrDescription, attrSequenceNumber, layerType, isActiveLayer, isShowLabel,
                labelBasedFieldName, featureColor, polygonOutlineColor, polygonFillColor, isLayerView),
                "time_stamp = ?", new String[]{timeStamp});
    }

    // Completes the layer row a CSV import inserted without a name, found by its time stamp
    public void updateManageLayersImportFile(String layerName, String layerDesc, String defaultAttrName,
                                             String attrDescription, String attrSequenceNumber, String layerType,
                                             String isActiveLayer, String isShowLabel, String labelBasedFieldName,
                                             String featureColor, String polygonOutlineColor,
                                             String polygonFillColor, String isLayerView, String timeStamp) {
        updateManageLayers(layerName, layerDesc, defaultAttrName, attrDescription, attrSequenceNumber, layerType,
                isActiveLayer, isShowLabel, labelBasedFieldName, featureColor, polygonOutlineColor, polygonFillColor,
                isLayerView, timeStamp);
    }

    public boolean isSameLayerWithAttrExists(String layerType, String layerName, String attrSequence) {
        return exists(TABLE_MANAGE_LAYERS, "layer_type = ? AND layer_name = ? AND attr_sequence_number = ?",
                layerType, layerName, attrSequence);
    }

    public void updateActiveLayerFalseForExisting(String layerTimeStamp, String isActive) {
        getWritableDatabase().update(TABLE_MANAGE_LAYERS, values(LAYER_COLUMNS, 6, isActive),
                "time_stamp = ?", new String[]{layerTimeStamp});
    }

    public void updateLayerViewStatus(String layerName, String layerTimeStamp, String isLayerView) {
        getWritableDatabase().update(TABLE_MANAGE_LAYERS, values(LAYER_COLUMNS, 12, isLayerView),
                "layer_name = ? AND time_stamp = ?", new String[]{layerName, layerTimeStamp});
    }

    public void deleteLayerRecord(String layerName, String timeStamp) {
        getWritableDatabase().delete(TABLE_MANAGE_LAYERS, "layer_name = ? AND time_stamp = ?",
                new String[]{layerName, timeStamp});
    }

    // The active layer (values never null), or null when no layer is active
    public ModelManageLayer getActiveLayerData() {
        Cursor cursor = query(TABLE_MANAGE_LAYERS, "is_active_layer = ?", "true");
        ModelManageLayer layer = null;
        if (cursor.moveToFirst()) {
            layer = layerFromCursor(cursor);
        }
        cursor.close();
        return layer;
    }

    // The layers of the type ("Point"/"Line"/"Polygon") in the order they were added (values never null)
    public ArrayList<ModelManageLayer> fetchManageLayersData(String layerType) {
        ArrayList<ModelManageLayer> layers = new ArrayList<>();
        Cursor cursor = query(TABLE_MANAGE_LAYERS, "layer_type = ?", layerType);
        while (cursor.moveToNext()) {
            layers.add(layerFromCursor(cursor));
        }
        cursor.close();
        return layers;
    }

    // One manage_layers row as a layer, null columns read as ""
    private ModelManageLayer layerFromCursor(Cursor cursor) {
        String[] v = new String[LAYER_COLUMNS.length];
        for (int i = 0; i < v.length; i++) {
            String value = cursor.getString(cursor.getColumnIndex(LAYER_COLUMNS[i]));
            v[i] = value == null ? "" : value;
        }
        ModelManageLayer layer = new ModelManageLayer();
        layer.setLayerName(v[0]);
        layer.setLayerDesc(v[1]);
        layer.setDefaultAttrName(v[2]);
        layer.setAttrDescription(v[3]);
        layer.setAttrSequenceNumber(v[4]);
        layer.setLayerType(v[5]);
        layer.setIsActiveLayer(v[6]);
        layer.setIsShowLabel(v[7]);
        layer.setLabelBasedFileName(v[8]);
        layer.setFeatureSelectedColor(v[9]);
        layer.setPolygonOutLineSelectedColor(v[10]);
        layer.setPolygonFillSelectedColor(v[11]);
        layer.setIsLayerView(v[12]);
        layer.setTimeStamp(v[13]);
        return layer;
    }

    // ---------------------------------------------------------------- plotted features

    /**
     * Stores one point, or one vertex of a line or polygon. Parameter n goes to column n of
     * map_plotting_layers_info (the names the export reads):
     * 1 id (feature id, shared by the vertices of one feature), 2 name, 3 description,
     * 4 attribute_name, 5 attribute_desc, 6 field_value (comma list), 7 field_name (comma list),
     * 8 layer_type ("Point"/"Line"/"Polygon"), 9 layer_name, 10 layer_desc, 11 photo,
     * 12 survey_status, 13 latitude, 14 longitude, 15 layer_time_stamp (the layer's time stamp),
     * 16 recordAutoPlot (how the row was made: "import" from a KML/CSV import, "Record" when
     * recorded; only "Record" rows have their GNSS and measurement columns exported),
     * 17 picture_path_time_stamp, 18 ObjectId, 19 Alt, 20 changed, 21 pictureFolder,
     * 22 pictureName, 23 picturePath, 24 created, 25 altitude, 26 accuracy, 27 HDOP, 28 VDOP,
     * 29 PDOP, 30 GDOP, 31 TDOP, 32 HRMS, 33 VRMS, 34 RTKStation, 35 RTKAge, 36 fixType,
     * 37 SatInView, 38 averageNo, 39 Ext_ant_height, 40 GeoidHeight, 41 distance,
     * 42 distanceUnit, 43 perimeter, 44 perimeterUnit, 45 area, 46 areaUnit, 48 numberOfPoints;
     * 47 and 49 are not stored (nothing reads them).
     */
    public void insertMapPlottingLayersInfo(String id, String name, String description, String attributeName,
                                            String attributeDesc, String fieldValue, String fieldName,
                                            String layerType, String layerName, String layerDesc, String photo,
                                            String surveyStatus, String latitude, String longitude,
                                            String layerTimeStamp, String recordAutoPlot,
                                            String picturePathTimeStamp, String objectId, String alt,
                                            String changed, String pictureFolder, String pictureName,
                                            String picturePath, String created, String altitude,
                                            String accuracy, String hdop, String vdop, String pdop, String gdop,
                                            String tdop, String hrms, String vrms, String rtkStation,
                                            String rtkAge, String fixType, String satInView, String averageNo,
                                            String extAntHeight, String geoidHeight, String distance,
                                            String distanceUnit, String perimeter, String perimeterUnit,
                                            String area, String areaUnit, String extra1,
                                            String numberOfPoints, String extra2) {
        getWritableDatabase().insert(TABLE_MAP_PLOTTING, null, values(PLOTTING_COLUMNS, 0, id, name, description,
                attributeName, attributeDesc, fieldValue, fieldName, layerType, layerName, layerDesc, photo,
                surveyStatus, latitude, longitude, layerTimeStamp, recordAutoPlot, picturePathTimeStamp, objectId,
                alt, changed, pictureFolder, pictureName, picturePath, created, altitude, accuracy, hdop, vdop,
                pdop, gdop, tdop, hrms, vrms, rtkStation, rtkAge, fixType, satInView, averageNo, extAntHeight,
                geoidHeight, distance, distanceUnit, perimeter, perimeterUnit, area, areaUnit,
                numberOfPoints));
    }

    // Deletes the features of the layer; they are tied to it by its time stamp (a CSV import
    // names its rows differently from its layer)
    public void clearLayerPlottingInfoRecords(String layerName, String layerTimeStamp) {
        getWritableDatabase().delete(TABLE_MAP_PLOTTING, "layer_time_stamp = ?", new String[]{layerTimeStamp});
    }

    // The rows of the layer in the order they were stored
    public Cursor fetchSelectedLayerInfo(String layerTimeStamp, String layerType) {
        return query(TABLE_MAP_PLOTTING, "layer_time_stamp = ? AND layer_type = ?", layerTimeStamp, layerType);
    }

    // The vertices of one feature of the layer, in stored order
    public ArrayList<LatLng> fetchParticularSurveyLatLong(String id, String layerTimeStamp) {
        ArrayList<LatLng> latLngs = new ArrayList<>();
        Cursor cursor = query(TABLE_MAP_PLOTTING, "id = ? AND layer_time_stamp = ?", id, layerTimeStamp);
        while (cursor.moveToNext()) {
            latLngs.add(new LatLng(Double.parseDouble(cursor.getString(cursor.getColumnIndex("latitude"))),
                    Double.parseDouble(cursor.getString(cursor.getColumnIndex("longitude")))));
        }
        cursor.close();
        return latLngs;
    }

    // ---------------------------------------------------------------- overlays

    public void insertESRIOverlaysData(String rId, String mapId, String predefined, String visible, String selected,
                                       String overlaysName, String zIndex, String transperency, String extent,
                                       String userName, String password) {
        getWritableDatabase().insert(TABLE_ESRI_OVERLAYS, null, values(ESRI_COLUMNS, 0, rId, mapId, predefined,
                visible, selected, overlaysName, zIndex, transperency, extent, userName, password));
    }

    public Cursor fetchEsriOverlayData() {
        return query(TABLE_ESRI_OVERLAYS, null);
    }

    public boolean isOverlaysExitForESRI(String url) {
        return exists(TABLE_ESRI_OVERLAYS, "mapId = ?", url);
    }

    public void updateEsriOverlayData(String rId, String selected) {
        getWritableDatabase().update(TABLE_ESRI_OVERLAYS, values(ESRI_COLUMNS, 4, selected), "rId = ?", new String[]{rId});
    }

    public void deleteEsriOverlayData(String rId) {
        getWritableDatabase().delete(TABLE_ESRI_OVERLAYS, "rId = ?", new String[]{rId});
    }

    public void setTransEsriOverlayData(String rId, String transperency) {
        getWritableDatabase().update(TABLE_ESRI_OVERLAYS, values(ESRI_COLUMNS, 7, transperency), "rId = ?",
                new String[]{rId});
    }

    // The overlay's transparency ("255", as inserted, until one is set)
    public String getTransEsriOverlayData(String rId) {
        return firstValue(TABLE_ESRI_OVERLAYS, "transperency", "rId = ?", rId);
    }

    public void updateAllWMSOverlayData(String selected) {
        getWritableDatabase().update(TABLE_WMS_OVERLAYS, values(new String[]{"selected"}, 0, selected), null, null);
    }
}
