package com.dalvazo.gismapper.databasemanager;

import static org.junit.Assert.*;

import android.database.Cursor;

import com.dalvazo.gismapper.model.ModelManageLayer;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataHelpManagerTest {

    private final DataHelpManager db = new DataHelpManager(RuntimeEnvironment.getApplication());

    @After
    public void close() {
        db.close();
    }

    private int rows(String layerTimeStamp) {
        Cursor cursor = db.fetchSelectedLayerInfo(layerTimeStamp, "Line");
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void attributeRowsListFirstRowPerSequenceAndFillTheFirstField() {
        db.insertManageAttributes("Trees", "Park trees", "", "", "", "", "", "", "t1", "500");
        db.insertManageAttributes("Roads", "", "Surface", "", "", "", "", "Tar,", "t2", "300");
        assertTrue(db.checkIfFirstFieldAdd("Trees", "500"));
        // AddFieldActivity: the first field fills the attribute's field-less row
        db.updateManageAttribute("Height", "true", "false", "", "", "Tall,", "t1");
        assertFalse(db.checkIfFirstFieldAdd("Trees", "500"));
        db.insertManageAttributes("Trees", "Park trees", "Kind", "", "", "", "", "Oak,", "t3", "500");
        db.updateDefaultValuesUnderField("t3", db.fetchExistingValues("t3") + "Elm,");
        assertEquals("Oak,Elm,", db.fetchExistingValues("t3"));
        assertTrue(db.isNameExistForAttributeFields("Trees", "Kind"));

        // ManageLayerActivity keeps the first row of each sequence
        List<String> names = new ArrayList<>();
        String previous = "";
        Cursor cursor = db.fetchManageAttributesData();
        while (cursor.moveToNext()) {
            String sequence = cursor.getString(cursor.getColumnIndex("same_attribute_sequence"));
            if (!sequence.equals(previous)) {
                names.add(cursor.getString(cursor.getColumnIndex("attribute_name")));
            }
            previous = sequence;
        }
        cursor.close();
        assertEquals(List.of("Roads", "Trees"), names);
        assertEquals("Kind", db.fetchFieldsForParticularAttributes("Trees", "500").get(1).getFieldName());
        assertEquals("500", db.getAttributeSeqByName("Trees"));
        assertEquals("", db.getAttributeSeqByName("Rivers"));
    }

    private void insertLayer(String name, String sequence, String active, String timeStamp) {
        db.insertManageLayers(name, "desc", "Trees", "", sequence, "Point", active, null, "", "-65536", "", "",
                "false", timeStamp);
    }

    @Test
    public void sameLayerIsTypeNameAndAttributeSequence() {
        insertLayer("Park", "500", "false", "1");
        assertTrue(db.isSameLayerWithAttrExists("Point", "Park", "500"));
        assertFalse(db.isSameLayerWithAttrExists("Point", "Park", "300"));
        assertFalse(db.isSameLayerWithAttrExists("Line", "Park", "500"));
    }

    @Test
    public void switchingTheActiveLayer() {
        assertNull(db.getActiveLayerData());
        insertLayer("Park", "500", "true", "1");
        insertLayer("Street", "500", "false", "2");
        assertEquals("Park", db.getActiveLayerData().getLayerName());

        // ManageLayerActivity.updateActiveLayerForExisting: clear the old one, edit the new one
        db.updateActiveLayerFalseForExisting("1", "false");
        db.updateManageLayers("Street 2", "desc", "Trees", "", "500", "Point", "true", "false", "", "-65536", "",
                "", "false", "2");
        ModelManageLayer active = db.getActiveLayerData();
        assertEquals("Street 2", active.getLayerName());
        assertEquals("2", active.getTimeStamp());
        insertLayer("Lake", "", "true", "3");
        db.updateActiveLayerFalseForExisting("2", "false");
        assertEquals("", db.getActiveLayerData().getIsShowLabel());
    }

    private void plot(String id, String type, String timeStamp, String lat, String lon) {
        db.insertMapPlottingLayersInfo(id, "f" + id, "", "Trees", "", "Oak,", "Kind,", type, "Park", "", "", "",
                lat, lon, timeStamp, "Record", "", "", "", "", "", "", "", "2024-01-01", "", "", "1.2", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "3", "");
    }

    @Test
    public void plottedRowsComeBackForExportAndMeasuring() {
        plot("11", "Line", "L1", "10.5", "20.5");
        plot("11", "Line", "L1", "10.6", "20.6");
        plot("12", "Line", "L1", "10.7", "20.7");
        plot("11", "Line", "L2", "1", "2");

        assertEquals(3, rows("L1"));
        Cursor cursor = db.fetchSelectedLayerInfo("L1", "Line");
        cursor.moveToFirst();
        assertEquals("10.5", cursor.getString(cursor.getColumnIndex("latitude")));
        assertEquals("20.5", cursor.getString(cursor.getColumnIndex("longitude")));
        assertEquals("2024-01-01", cursor.getString(cursor.getColumnIndex("created")));
        assertEquals("1.2", cursor.getString(cursor.getColumnIndex("HDOP")));
        assertEquals("3", cursor.getString(cursor.getColumnIndex("numberOfPoints")));
        cursor.close();

        ArrayList<LatLng> vertices = db.fetchParticularSurveyLatLong("11", "L1");
        assertEquals(2, vertices.size());
        assertEquals(10.6, vertices.get(1).latitude, 0);
        assertEquals(20.6, vertices.get(1).longitude, 0);

        db.clearLayerPlottingInfoRecords("Park", "L1");
        assertEquals(0, rows("L1"));
        assertEquals(1, rows("L2"));
    }

    @Test
    public void esriOverlayTransparency() {
        db.insertESRIOverlaysData("7", "http://localhost/map", "0", "1", "1", "Map", "", "255", "", "", "");
        assertTrue(db.isOverlaysExitForESRI("http://localhost/map"));
        db.setTransEsriOverlayData("7", "40");
        assertEquals("40", db.getTransEsriOverlayData("7"));
        assertEquals("255", db.getTransEsriOverlayData("8"));
    }
}
