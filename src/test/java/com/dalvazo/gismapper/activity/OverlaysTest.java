/*
 * Covers the launcher's drawer, overlay loading and overlay management under Robolectric. A local
 * HttpServer bound to a free port serves a fixed body and records the last requested path in
 * requested, so tests can check both what was drawn and which URL the app built. AsyncTask work
 * runs inline on the calling thread, and the main looper is idled afterwards so results posted
 * back to it are handled. Overlay rows are written through DataHelpManager and read back by
 * overlayColumn.
 */
package com.dalvazo.gismapper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databasemanager.DataHelpManager;
import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class OverlaysTest {
    private final DataHelpManager db = new DataHelpManager(RuntimeEnvironment.getApplication());
    private HttpServer server;
    /**
     * Written on the server thread and read after the request has completed, so it holds the last
     * path with its query string.
     */
    private String requested;

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() {
        // Null when the test started no server; stop(0) closes it with no delay.
        if (server != null) server.stop(0);
    }

    // serves body on 127.0.0.1 and returns the server's URL
    private String serve(String body) throws IOException {
        // Port 0 lets the system pick a free port, read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same body with status 200 and its exact byte length.
        server.createContext("/", exchange -> {
            requested = exchange.getRequestURI().toString();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // The URL ends in "/wms", so requested shows exactly what the app appended to it.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/wms";
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherOpensEachDrawerEntry() {
        ParentNavigationDrawerActivity home = Robolectric.buildActivity(ParentNavigationDrawerActivity.class).setup().get();
        NavigationView navView = home.findViewById(R.id.navView);
        int[] ids = {R.id.navManageLayers, R.id.navOverlays, R.id.navSettings};
        Class<?>[] screens = {ManageLayerActivity.class, ManageGoogleOverlayActivity.class, SettingsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            navView.getMenu().performIdentifierAction(ids[i], 0);
            // getNextStartedActivity consumes started intents one at a time, so each entry is
            // checked against the activity it alone started.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void selectedOverlayGeoJsonIsDrawnOnHomeMap() throws IOException {
        String url = serve("{\"type\":\"FeatureCollection\",\"features\":["
                + "{\"type\":\"Feature\",\"geometry\":{\"type\":\"Point\",\"coordinates\":[2.35,48.85]}},"
                + "{\"type\":\"Feature\",\"geometry\":{\"type\":\"LineString\",\"coordinates\":[[2,48],[3,49]]}},"
                + "{\"type\":\"Feature\",\"geometry\":{\"type\":\"Polygon\",\"coordinates\":[[[0,0],[1,0],[1,1],[0,0]]]}}]}");
        db.insertESRIOverlaysData("7", url, "0", "1", "1", "City", "", "255", "", "", "");
        // Differs from row 7 in its URL and one flag; the recorded path is row 7's "/wms", not
        // "/wms/other".
        db.insertESRIOverlaysData("8", url + "/other", "0", "1", "0", "Off", "", "255", "", "", "");
        ParentNavigationDrawerActivity home = Robolectric.buildActivity(ParentNavigationDrawerActivity.class).setup().get();
        idle();
        assertEquals("/wms", requested);
        StringBuilder drawn = new StringBuilder();
        for (com.dalvazo.gismapper.view.HomeMapView.Shape shape : home.binding.homeMapView.getShapes()) {
            drawn.append(shape.type).append(shape.lonLat.size()).append(' ');
        }
        assertEquals("Point1 LineString2 Polygon4 ", drawn.toString());
        // Pairs are stored longitude first, so index 1 is the latitude 48.85.
        assertEquals(48.85, home.binding.homeMapView.getShapes().get(0).lonLat.get(0)[1], 0);
    }

    @Test
    public void wmsCapabilitiesListTheNamedLayers() throws IOException {
        String url = serve("<WMS_Capabilities xmlns=\"http://www.opengis.net/wms\"><Capability><Layer><Title>Root</Title>"
                + "<Layer><Name>roads</Name><Title>Roads</Title></Layer><Layer><Name>rivers</Name><Title>Rivers</Title></Layer>"
                + "</Layer></Capability></WMS_Capabilities>");
        WMSInfoActivity info = Robolectric.buildActivity(WMSInfoActivity.class,
                new Intent().putExtra(WMSInfoActivity.WMS_URL, url)).setup().get();
        idle();
        // The app appends the GetCapabilities query to the stored URL.
        assertEquals("/wms?SERVICE=WMS&REQUEST=GetCapabilities", requested);
        LinearLayout rows = info.findViewById(R.id.llWmsLayers);
        // Only the two nested layers with a Name get rows; the root has only a Title.
        assertEquals(2, rows.getChildCount());
        assertEquals("rivers", ((TextView) rows.getChildAt(1).findViewById(R.id.tvLayerName)).getText().toString());
        assertEquals("Rivers", ((TextView) rows.getChildAt(1).findViewById(R.id.tvLayerTitle)).getText().toString());
    }

    private String overlayColumn(String column) {
        Cursor cursor = db.fetchEsriOverlayData();
        // Returns the first row's column, or null when the overlay table is empty.
        String value = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(column)) : null;
        cursor.close();
        return value;
    }

    private void addOverlay(ManageGoogleOverlayActivity activity, String name, String url) {
        activity.findViewById(R.id.addEsriOverlayfab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tvOverlayName)).setText(name);
        ((EditText) dialog.findViewById(R.id.tvOverlayUrl)).setText(url);
        dialog.findViewById(R.id.btnSave).performClick();
        idle();
    }

    private RecyclerView tapFirstOverlay(ManageGoogleOverlayActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rvEsriOverlay);
        list.getChildAt(0).performClick();
        idle();
        return list;
    }

    @Test
    public void overlaysAreAddedSelectedMadeTransparentAndDeleted() {
        // Marks the purchase as unlocked so the add button opens its dialog instead of the offer
        // shown in the unpaid test.
        new SharedPreferenceCommon().setPrefValue(RuntimeEnvironment.getApplication(), "Purchase_Unlocked", "true");
        ActivityController<ManageGoogleOverlayActivity> controller = Robolectric.buildActivity(ManageGoogleOverlayActivity.class).setup();
        ManageGoogleOverlayActivity activity = controller.get();
        addOverlay(activity, "Topo", "http://127.0.0.1/topo");
        // A newly added overlay is stored as selected, "1".
        assertEquals("1", overlayColumn("selected"));
        controller.pause().resume();
        idle();
        RecyclerView list = tapFirstOverlay(activity);
        // After the tap, the list holds exactly one item decoration.
        assertEquals(1, list.getItemDecorationCount());
        assertEquals("Topo", ((TextView) list.getChildAt(0).findViewById(R.id.tvOverlayName)).getText().toString());
        // Toggling active on the selected overlay stores "0".
        shadowOf(activity).clickMenuItem(R.id.actionActive);
        idle();
        assertEquals("0", overlayColumn("selected"));
        // adding the same URL again selects the overlay that has it
        addOverlay(activity, "Topo", "http://127.0.0.1/topo");
        assertEquals("1", overlayColumn("selected"));

        tapFirstOverlay(activity);
        shadowOf(activity).clickMenuItem(R.id.actionTransperencyLayer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.transSeekBar)).setProgress(40);
        dialog.findViewById(R.id.btnTransSave).performClick();
        idle();
        assertEquals("40", db.getTransEsriOverlayData(overlayColumn("rId")));

        tapFirstOverlay(activity);
        shadowOf(activity).clickMenuItem(R.id.actionDeleteLayer);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYesStopEditing).performClick();
        idle();
        // After the confirmed delete, the table is empty, so the lookup returns null.
        assertNull(overlayColumn("rId"));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rvEsriOverlay)).getChildCount());
    }

    @Test
    public void unpaidAddReachesThePurchaseOffer() {
        ManageGoogleOverlayActivity activity = Robolectric.buildActivity(ManageGoogleOverlayActivity.class).setup().get();
        activity.findViewById(R.id.addEsriOverlayfab).performClick();
        // Without the purchase flag no dialog opens; only the billing-unavailable toast is shown.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(activity.getString(R.string.in_app_billing_unavailable), ShadowToast.getTextOfLatestToast());
    }
}
