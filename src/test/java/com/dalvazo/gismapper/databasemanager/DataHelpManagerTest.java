package com.dalvazo.gismapper.databasemanager;

import static org.junit.Assert.*;

import android.database.Cursor;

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

    // ManageLayerActivity lists an attribute once per run of rows with one sequence, so the rows
    // of an attribute must come together even when another attribute was stored between them
    @Test
    public void attributeRowsComeTogetherAndOnlyNamedFieldsAreFields() {
        db.insertManageAttributes("Trees", "Park trees", "", "", "", "", "", "", "t1", "500");
        db.insertManageAttributes("Roads", "", "Surface", "", "", "", "", "Tar,", "t2", "300");
        db.insertManageAttributes("Trees", "Park trees", "Kind", "", "", "", "", "Oak,", "t3", "500");
        List<String> sequences = new ArrayList<>();
        Cursor cursor = db.fetchManageAttributesData();
        while (cursor.moveToNext()) {
            sequences.add(cursor.getString(cursor.getColumnIndex("same_attribute_sequence")));
        }
        cursor.close();
        assertEquals(List.of("300", "500", "500"), sequences);
        assertEquals(1, db.fetchFieldsForParticularAttributes("Trees", "500").size());
        // KML export writes it for rows without a stored attribute
        assertEquals("", db.getAttributeSeqByName("No Attributes"));
    }
}
