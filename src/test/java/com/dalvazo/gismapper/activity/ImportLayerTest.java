/*
 * Round-trips layers through the app's exporter and importer, and checks the import's error paths.
 * A round trip seeds attribute definitions, a layer and its plotted rows, snapshots the rows as
 * sorted text, and calls the private exporter by reflection. It then moves the file from Export to
 * Import, wipes the layer, rows and attributes, imports through the menu dialogs, and compares a
 * new snapshot. Storage permissions are granted before each test because both folders live under
 * external storage.
 */
package com.dalvazo.gismapper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.databasemanager.DataHelpManager;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImportLayerTest {

    private DataHelpManager db;
    /**
     * Root of the Export and Import folders used by the exporter and the importer.
     */
    private final File app = new File(Environment.getExternalStorageDirectory(), "GISMapper");

    @Before
    public void setUp() {
        // Granted before any activity is built, so the screen's permission checks pass from the
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        db = new DataHelpManager(RuntimeEnvironment.getApplication());
    }

    // Menu Import -> format -> file -> Import; returns the screen, which has restarted itself
    private ManageLayerActivity importFile(String ext, String file) {
        ManageLayerActivity a = Robolectric.buildActivity(ManageLayerActivity.class).setup().get();
        shadowOf(a).clickMenuItem(R.id.actionImportFromFile);
        ViewGroup formats = ShadowDialog.getLatestDialog().findViewById(R.id.llExportFile);
        // The format dialog holds one radio per format, whose text is the extension, e.g. ".csv".
        for (int i = 0; i < formats.getChildCount(); i++) {
            RadioButton rb = formats.getChildAt(i).findViewById(R.id.rbExportFormat);
            if (rb.getText().toString().equals(ext)) rb.performClick();
        }
        RecyclerView rv = a.findViewById(R.id.rvImportFileList);
        // With no file of the chosen format, the list gets no adapter; the empty-folder test
        // relies on this early return and passes a null file name.
        if (rv.getAdapter() == null) return a;
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        RadioButton pick = null;
        // A null pick after this loop means the file was not listed, and performClick then throws.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RadioButton rb = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rbImportFileName);
            if (rb.getText().toString().equals(file)) pick = rb;
        }
        pick.performClick();
        // Idling lets the selection swap the toolbar menu to the one holding the import action.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((Toolbar) a.findViewById(R.id.toolbarCommon)).getMenu().findItem(R.id.actionFileImport) != null);
        shadowOf(a).clickMenuItem(R.id.actionFileImport);
        assertTrue(a.isFinishing());
        // A finished import finishes the screen and starts ManageLayerActivity again, so callers
        // get a screen that is already finishing.
        assertEquals(ManageLayerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        return a;
    }

    /**
     * Builds all 49 arguments of insertMapPlottingLayersInfo as strings, blank by default; index
     * 14 carries layer time stamp "1000". A null values argument yields a row with no attribute.
     */
    private void row(String id, String name, String type, String layer, String lat, String lon, String values) throws Exception {
        Object[] a = new String[49];
        Arrays.fill(a, "");
        boolean attr = values != null;
        a[0] = id; a[1] = name; a[2] = "about " + name; a[3] = attr ? "Tree" : "No Attributes"; a[4] = attr ? "Trees" : "";
        a[5] = attr ? values : ""; a[6] = attr ? "Type,Height," : ""; a[7] = type; a[8] = layer; a[9] = "desc";
        a[12] = lat; a[13] = lon; a[14] = "1000"; a[23] = "2024-01-01"; a[24] = "5.0"; a[25] = "3.0";
        // Found by name and called with the array spread as its arguments, so the array length
        // must equal the method's parameter count.
        for (Method m : DataHelpManager.class.getMethods())
            if (m.getName().equals("insertMapPlottingLayersInfo")) m.invoke(db, a);
    }

    // name, point, attribute values, the column(s) more and the number of rows sharing its feature
    // id, of each stored row of a layer, sorted
    private List<String> rows(String ts, String more) {
        // The count subquery appends how many rows share the id and layer time stamp, e.g. 3 for a
        // line feature of three vertices and 1 for a point.
        List<String> list = new ArrayList<>();
        Cursor c = db.getReadableDatabase().rawQuery("SELECT name, latitude, longitude, field_name, field_value, " + more + " || ' ' || (SELECT count(*) FROM map_plotting_layers_info m"
                + " WHERE m.id = p.id AND m.layer_time_stamp = p.layer_time_stamp) FROM map_plotting_layers_info p WHERE layer_time_stamp = ?", new String[]{ts});
        while (c.moveToNext()) {
            // Coordinates go through Double so text such as "10" and "10.0" compares equal, e.g.
            // "p1 10.5,20.5 PointTrees 1".
            String s = c.getString(0) + " " + Double.valueOf(c.getString(1)) + "," + Double.valueOf(c.getString(2)) + " " + c.getString(5);
            String[] names = c.getString(3).split(","), values = c.getString(4).split(",");
            // Pairs names with values and stops at the first empty name, e.g. "Type,Height," and
            // "Oak,12," add " Type=Oak Height=12"; a row without attribute splits to one empty
            // name and adds nothing.
            for (int i = 0; i < names.length && !names[i].isEmpty(); i++) s += " " + names[i] + "=" + values[i];
            list.add(s);
        }
        c.close();
        // Sorting makes the comparison independent of the order in which the importer writes rows.
        Collections.sort(list);
        return list;
    }

    private String layerTimeStamp(String type, String name) {
        Cursor c = db.getReadableDatabase().rawQuery("SELECT time_stamp FROM manage_layers WHERE layer_type = ? AND layer_name = ?", new String[]{type, name});
        // Exactly one layer of this type and name must exist; the reimport test calls this only
        // for that check.
        assertEquals(type + " " + name, 1, c.getCount());
        c.moveToFirst();
        String ts = c.getString(0);
        c.close();
        return ts;
    }

    // Exports a Point layer of two points and a Line and a Polygon layer of two features, with and
    // without attribute, through the app's exporter, clears the database and imports each file back
    private void roundTrip(String format, String ext) throws Exception {
        // Six layers: Point, Line and Polygon, each with attribute ("Trees") and without
        // ("Plain").
        for (String type : new String[]{"Point", "Line", "Polygon"}) {
            for (boolean attr : new boolean[]{true, false}) {
                String layer = type + (attr ? "Trees" : "Plain");
                // Re-inserted on each pass because the end of the pass deletes every attribute
                // definition.
                db.insertManageAttributes("Tree", "Trees", "Type", "false", "false", "Text", "Oak", "Oak,Pine,", "t1", "123456");
                db.insertManageAttributes("Tree", "Trees", "Height", "true", "", "Number", "", "", "t2", "123456");
                db.insertManageLayers(layer, "desc", attr ? "Tree" : "No Attributes", "", attr ? "123456" : "", type, "false", "false", "", "", "", "", "true", "1000");
                if (type.equals("Point")) {
                    row("111111", "p1", type, layer, "10.5", "20.5", attr ? "Oak,12," : null);
                    row("111112", "p2", type, layer, "11.25", "-21.75", attr ? "Pine,7," : null);
                } else {
                    // Each line or polygon feature gets three vertex rows sharing one id; f2
                    // repeats f1 with negated latitudes.
                    for (String[] p : new String[][]{{"10", "20"}, {"10.5", "21"}, {"11", "22.5"}}) {
                        row("222222", "f1", type, layer, p[0], p[1], attr ? "Oak,3," : null);
                        row("222223", "f2", type, layer, "-" + p[0], p[1], attr ? "Pine,9," : null);
                    }
                }
                // The GeoJSON import and the Line/Polygon CSV export leave accuracy out
                String more = ext.equals(".kml") || ext.equals(".csv") && type.equals("Point") ? "layer_name || ' ' || accuracy" : "layer_name";
                List<String> expected = rows("1000", more);
                Method export = ManageLayerActivity.class.getDeclaredMethod("getSelectedLayerInfo", String.class, String.class, String.class);
                export.setAccessible(true);
                export.invoke(Robolectric.buildActivity(ManageLayerActivity.class).setup().get(), "1000", type, format);
                // The exporter writes to Export and the importer lists Import, so the file must be
                // moved between them.
                FileUtils.moveFile(new File(app, "Export/" + layer + ext), new File(app, "Import/" + layer + ext));
                db.clearLayerPlottingInfoRecords(layer, "1000");
                db.deleteLayerRecord(layer, "1000");
                // Removing all attribute definitions makes the import recreate them from the file.
                db.getWritableDatabase().delete("manage_attributes", null, null);

                importFile(ext, layer + ext);
                // The imported layer gets its own time stamp, so its rows are looked up through
                // manage_layers.
                assertEquals(layer + ext, expected, rows(layerTimeStamp(type, layer), more));
                // For GeoJSON and KML, the imported layer's attribute must bring back both fields,
                // Type and Height.
                if (attr && !ext.equals(".csv"))
                    assertEquals(2, db.fetchFieldsForParticularAttributes("Tree", "123456").size());
            }
        }
    }

    @Test
    public void csvRoundTrip() throws Exception {
        roundTrip("CSV", ".csv");
    }

    @Test
    public void kmlRoundTrip() throws Exception {
        roundTrip("KML", ".kml");
    }

    @Test
    public void geoJsonRoundTripAndNoDuplicateOnReimport() throws Exception {
        roundTrip("GeoJSON", ".geojson");
        // LineTrees.geojson is still in the Import folder from the round trip, so importing it
        // again meets the existing layer.
        importFile(".geojson", "LineTrees.geojson");
        assertEquals("Layer with same name and same attribute already exists.", ShadowToast.getTextOfLatestToast());
        layerTimeStamp("Line", "LineTrees");
    }

    @Test
    public void unsupportedKmlSaysSo() throws Exception {
        // A KML holding only a bare named Placemark is refused with a toast and creates no layer.
        FileUtils.writeStringToFile(new File(app, "Import/plain.kml"), "<kml><Document><name>plain</name><Placemark><name>a</name>"
                + "<Point><coordinates>1,2</coordinates></Point></Placemark></Document></kml>", "UTF-8");
        importFile(".kml", "plain.kml");
        assertEquals("This KML file format is not supported.Please check user guide.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "manage_layers"));
    }

    @Test
    public void importFolderWithoutMatchingFilesSaysSo() throws Exception {
        FileUtils.writeStringToFile(new File(app, "Import/plain.kml"), "<kml/>", "UTF-8");
        // Only a .kml file exists, so choosing .csv lists nothing and importFile returns at its
        // adapter check.
        ManageLayerActivity a = importFile(".csv", null);
        assertEquals("File not found. Try to add .csv file in Import folder.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.llImportFile).getVisibility());
    }
}
