/*
 * Seeds DataHelpManager with a line layer "Mains" holding two features, L1 with two vertices and
 * L2 with one, then drives ManageLayerActivity's export menu. It checks each file format on
 * external storage, sharing through the FileProvider, uploads to a local Apache FTP server and to
 * Google Drive, the start of Dropbox sign-in, and the purchase gate. export() opens the format
 * dialog and returns the expected GISMapper/Export/Mains.<ext> path, and a following pick()
 * chooses what to do with that file in the next dialog. The preferences set in setUp select which
 * layer type and timestamp are exported.
 */
package com.dalvazo.gismapper.export;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.activity.ManageLayerActivity;
import com.dalvazo.gismapper.activity.RemoteConnectionActivity;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databasemanager.DataHelpManager;
import com.dalvazo.gismapper.utility.GISMapperConstants;
import com.opencsv.CSVReader;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import java.io.File;
import java.io.FileReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

@RunWith(RobolectricTestRunner.class)
public class ExportTest {

    /**
     * Gives the FTP user a home folder that is deleted after each test.
     */
    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferenceCommon prefs = new SharedPreferenceCommon();
    /**
     * Built at the end of setUp, after the rows and preferences exist, so its onCreate sees them.
     */
    private ManageLayerActivity activity;

    // Line layer "Mains" with attribute Pipes (material, size): L1 has two vertices, L2 one
    @Before
    public void setUp() {
        DataHelpManager db = new DataHelpManager(app);
        // Both attribute rows share sequence "7", which the layer row below references, making
        // material and size the two fields of Pipes.
        db.insertManageAttributes("Pipes", "Pipe data", "material", "false", "false", "Text", "", "", "t1", "7");
        db.insertManageAttributes("Pipes", "Pipe data", "size", "false", "false", "Number", "", "", "t2", "7");
        // The layer's final "100" is the same value the vertices carry and the
        // LAYER_TYPE_EXPORT_TIME_STAMP preference holds, and its type "Line" matches
        // LAYER_TYPE_EXPORT.
        db.insertManageLayers("Mains", "Water mains", "Pipes", "Pipe data", "7", "Line", "false", "false", "", "0", "0", "0", "true", "100");
        // Vertices of one feature share id and name; "steel,10" holds the values in the order of
        // the field list "material,size".
        vertex(db, "1", "L1", "steel,10", "20.5", "10.5");
        vertex(db, "1", "L1", "steel,10", "20.6", "10.6");
        vertex(db, "2", "L2", "iron,5", "21.0", "11.0");
        prefs.setPrefValue(app, GISMapperConstants.LAYER_TYPE_EXPORT, "Line");
        prefs.setPrefValue(app, GISMapperConstants.LAYER_TYPE_EXPORT_TIME_STAMP, "100");
        prefs.setPrefValue(app, "Purchase_Unlocked", "true");
        // The grant lets export write to external storage without a permission request.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(ManageLayerActivity.class).setup().get();
    }

    /**
     * Only id, name, values, lat and lon vary; every row belongs to layer Mains of type Line with
     * attribute Pipes.
     */
    private void vertex(DataHelpManager db, String id, String name, String values, String lat, String lon) {
        db.insertMapPlottingLayersInfo(id, name, "", "Pipes", "Pipe data", values, "material,size", "Line", "Mains",
                "Water mains", "", "", lat, lon, "100", "import", "", "", "", "no", "", "", "", "2024-05-01", "12.0",
                "3.0", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
    }

    // Clicks the row with this label in the dialog on top
    private void pick(String label) {
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText matches views whose text contains the label, ignoring case, and the
        // first match is clicked; a label with no match throws IndexOutOfBoundsException.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(views, label, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File export(String format, String extension) {
        // The menu item opens the format dialog; the returned path assumes the file is named after
        // the layer plus the extension.
        shadowOf(activity).clickMenuItem(R.id.actionExport);
        pick(format);
        return new File(Environment.getExternalStorageDirectory(), "GISMapper/Export/Mains." + extension);
    }

    private String read(File file) throws Exception {
        return FileUtils.readFileToString(file, StandardCharsets.UTF_8);
    }

    // The upload task shows its toast once the upload has finished
    private static void await(String toast) throws InterruptedException {
        // Polls at most 200 times 50 ms, about 10 seconds, and returns quietly on timeout, so
        // callers assert the toast themselves.
        for (int i = 0; i < 200 && !toast.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            // Idling runs toasts that background work posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void eachFormatHoldsEveryLineWithItsOwnAttributeValues() throws Exception {
        List<String[]> csv = new CSVReader(new FileReader(export("CSV", "csv"))).readAll();
        List<String> header = Arrays.asList(csv.get(0));
        // A header plus one row per vertex: 1 + 3 = 4.
        assertEquals(4, csv.size());
        // The attribute columns sit between description and changed.
        assertTrue(header.indexOf("description") < header.indexOf("material") && header.indexOf("size") < header.indexOf("changed"));
        // Rows 1 and 2 are L1's vertices, so row 3 is L2's.
        assertEquals("21.0", csv.get(3)[header.indexOf("Lat")]);
        // L2's "iron,5" is split by the field list, so the material column holds iron.
        assertEquals("iron", csv.get(3)[header.indexOf("material")]);

        Document kml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(export("KML", "kml"));
        // One Placemark per feature, so item(1) is L2.
        assertEquals(2, kml.getElementsByTagName("Placemark").getLength());
        Element l2 = (Element) kml.getElementsByTagName("Placemark").item(1);
        // KML coordinates are longitude,latitude, so L2 (lat 21.0, lon 11.0) gives "11.0,21.0".
        assertEquals("11.0,21.0", l2.getElementsByTagName("coordinates").item(0).getTextContent().trim());
        assertEquals("clampToGround", l2.getElementsByTagName("altitudeMode").item(0).getTextContent());
        // the Field values closing each placemark are its own
        assertEquals("steel", kml.getElementsByTagName("displayName").item(0).getNextSibling().getNextSibling().getTextContent());
        assertEquals("iron", l2.getElementsByTagName("displayName").item(0).getNextSibling().getNextSibling().getTextContent());

        JSONArray features = new JSONObject(read(export("GeoJSON", "geojson"))).getJSONArray("features");
        assertEquals(2, features.length());
        assertEquals("iron", features.getJSONObject(1).getJSONObject("properties").getString("material"));
        assertEquals(11.0, features.getJSONObject(1).getJSONObject("geometry").getJSONArray("coordinates").getJSONArray(0).getDouble(1), 0);

        Document gpx = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(export("GPX", "gpx"));
        // One trk per feature and one trkpt per vertex, giving 2 and 3.
        assertEquals(2, gpx.getElementsByTagName("trk").getLength());
        assertEquals(3, gpx.getElementsByTagName("trkpt").getLength());
        assertTrue(gpx.getElementsByTagName("description").item(1).getTextContent().contains("material: iron"));

        JSONArray arcGis = new JSONObject(read(export("ArcGIS JSON", "json"))).getJSONArray("features");
        assertEquals(2, arcGis.length());
        // ArcGIS JSON keeps the whole values string under the attribute name "Pipes" instead of
        // one key per field.
        assertEquals("iron,5", arcGis.getJSONObject(1).getJSONObject("attributes").getString("Pipes"));
        // ArcGIS paths hold [x, y], so index 1 of L2's first point is latitude 21.0.
        assertEquals(21.0, arcGis.getJSONObject(1).getJSONObject("geometry").getJSONArray("paths").getJSONArray(0).getJSONArray(0).getDouble(1), 0);

        ByteBuffer shp = ByteBuffer.wrap(FileUtils.readFileToByteArray(export("SHP File", "shp")));
        // The shapefile's file code 9994 is big-endian at byte 0, which is ByteBuffer's default
        // order.
        assertEquals(9994, shp.getInt(0));
        // The big-endian file length at byte 24 counts 16-bit words, so doubling it gives the byte
        // size.
        assertEquals(shp.capacity(), shp.getInt(24) * 2);
        // The fields from byte 28 onward are little-endian.
        shp.order(ByteOrder.LITTLE_ENDIAN);
        // Shape type 1 at byte 32 is Point, so each vertex is its own record.
        assertEquals(1, shp.getInt(32));
        // After the 100-byte header, each point record is an 8-byte record header plus 4-byte type
        // plus two 8-byte doubles = 28 bytes, so the records number 3.
        assertEquals(3, (shp.capacity() - 100) / 28);
        // The third record starts at 100 + 2 * 28; X sits 12 bytes in (8 header + 4 type) and Y at
        // 20, giving longitude 11.0 and latitude 21.0 for L2.
        assertEquals(11.0, shp.getDouble(100 + 2 * 28 + 12), 0);
        assertEquals(21.0, shp.getDouble(100 + 2 * 28 + 20), 0);
        ByteBuffer dbf = ByteBuffer.wrap(FileUtils.readFileToByteArray(new File(Environment.getExternalStorageDirectory(), "GISMapper/Export/Mains.dbf"))).order(ByteOrder.LITTLE_ENDIAN);
        // The dBASE record count at byte 4 is 3, one per vertex.
        assertEquals(3, dbf.getInt(4));
        // The header length is at byte 8 and the record length at byte 10, so the third record
        // starts at header + 2 * record length.
        int third = dbf.getShort(8) + 2 * dbf.getShort(10);
        // Each record begins with a one-byte deletion flag, so the first field starts at +1; the
        // first two fields are 254 bytes wide, holding the feature name and then the layer name,
        // padded, hence trim.
        assertEquals("L2", new String(dbf.array(), third + 1, 254, StandardCharsets.UTF_8).trim());
        assertEquals("Mains", new String(dbf.array(), third + 255, 254, StandardCharsets.UTF_8).trim());
    }

    @Test
    public void shareWithOffersTheFileThroughTheFileProviderAlsoOffline() throws Exception {
        File csv = export("CSV", "csv");
        // The network is removed only after the file exists, so the share step itself must work
        // offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        pick("Share with");
        // Sharing starts a chooser that wraps an ACTION_SEND intent carrying the file as
        // EXTRA_STREAM.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.dalvazo.gismapper.fileprovider", uri.getAuthority());
        // Reading the content URI must return exactly the exported file's text.
        assertEquals(read(csv), IOUtils.toString(activity.getContentResolver().openInputStream(uri), StandardCharsets.UTF_8));
    }

    @Test
    public void ftpUploadsIntoTheLayerFolderOfTheSavedServer() throws Exception {
        File home = temporaryFolder.newFolder();
        FtpServerFactory serverFactory = new FtpServerFactory();
        ListenerFactory listenerFactory = new ListenerFactory();
        listenerFactory.setServerAddress("127.0.0.1");
        // Port 0 lets the system choose a free port, which is read from the listener after the
        // server has started and then entered in the form.
        listenerFactory.setPort(0);
        serverFactory.addListener("default", listenerFactory.createListener());
        BaseUser user = new BaseUser();
        user.setName("gis");
        user.setPassword("secret");
        user.setHomeDirectory(home.getAbsolutePath());
        // Write permission lets the upload create the layer folder and its file.
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        serverFactory.getUserManager().save(user);
        FtpServer server = serverFactory.createServer();
        server.start();
        try {
            Activity remoteConnection = Robolectric.buildActivity(RemoteConnectionActivity.class).setup().get();
            ((EditText) remoteConnection.findViewById(R.id.etFtpHost)).setText("127.0.0.1");
            ((EditText) remoteConnection.findViewById(R.id.etFtpPort)).setText(String.valueOf(serverFactory.getListener("default").getPort()));
            ((EditText) remoteConnection.findViewById(R.id.etFtpUserName)).setText("gis");
            ((EditText) remoteConnection.findViewById(R.id.etFtpPassword)).setText("secret");
            // Saving the form in RemoteConnectionActivity stores the FTP connection that the
            // export upload then uses.
            remoteConnection.findViewById(R.id.btnFtpSave).performClick();

            File csv = export("CSV", "csv");
            pick("FTP");
            // The upload goes into a folder named after the layer, under the user's home.
            File uploaded = new File(home, "Mains/Mains.csv");
            await("Mains.csv uploaded to FTP");
            assertEquals("Mains.csv uploaded to FTP", ShadowToast.getTextOfLatestToast());
            assertEquals(read(csv), read(uploaded));
        } finally {
            server.stop();
        }
    }

    @Test
    public void googleDriveUploadsIntoTheAppFolderAfterSignIn() throws Exception {
        // Stores an account in the Drive connection preference before exporting; the sign-in
        // intent is still started and answered below with RESULT_OK.
        prefs.setPrefValue(app, "google_drive_connectstatus", "surveyor@example.com");
        File csv = export("CSV", "csv");
        pick("Google Drive");
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        File uploaded = new File(activity.getFilesDir(), "drive/GISMapper/Mains.csv");
        await("Mains.csv uploaded to Google Drive");
        assertEquals("Mains.csv uploaded to Google Drive", ShadowToast.getTextOfLatestToast());
        assertEquals(read(csv), read(uploaded));
    }

    @Test
    public void dropboxStartsItsSignInWithoutAToken() {
        export("CSV", "csv");
        pick("Dropbox");
        // The Dropbox sign-in activity is started on the application, so its intent is read from
        // the application's shadow rather than the activity's.
        assertEquals("com.dropbox.core.android.AuthActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unpaidExportReachesThePurchaseOffer() {
        // With the flag cleared, the export click opens no dialog and only shows the
        // billing-unavailable toast.
        prefs.setPrefValue(app, "Purchase_Unlocked", null);
        shadowOf(activity).clickMenuItem(R.id.actionExport);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(activity.getString(R.string.in_app_billing_unavailable), ShadowToast.getTextOfLatestToast());
    }
}
