/*
 * Drives SettingsActivity under Robolectric to check four things: each settings row starts its
 * screen, with a web_url extra for the page rows; the paid rows show the billing-unavailable toast
 * until the "Purchase_Unlocked" preference is "true"; a purchase of the app's own product sets
 * that flag and posts the order to the local WebServiceStubServer; and WebViewLoadActivity loads
 * its URL and finishes from the toolbar button. All clicks go through click(), which runs the main
 * looper before reading the next started intent.
 */
package com.dalvazo.gismapper.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.stubserver.WebServiceStubServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferenceCommon prefs = new SharedPreferenceCommon();

    /**
     * Performs the click, then idles the main looper so work posted by the click handler runs
     * before the started intent is read. getNextStartedActivity removes the intent it returns, so
     * each row sees only its own intent, and a click that starts nothing gives null.
     */
    private Intent click(Activity activity, int rowId) {
        activity.findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Compares class names of the intent's component, so a null intent ends the test with a
     * NullPointerException rather than an assertion message.
     */
    private static void assertStarts(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void eachRowStartsItsScreen() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Each row is {view id, expected activity class}, plus for the four page rows a string
        // resource whose text must arrive as the "web_url" extra; row.length > 2 picks out those
        // rows.
        Object[][] rows = {{R.id.rlApplicationSetting, ApplicationSettingActivity.class},
                {R.id.rlUnitsCoordinates, UnitsCoordinatesActivity.class},
                {R.id.rlRemoteConnection, RemoteConnectionActivity.class},
                {R.id.rlCloudAccounts, CloudAccountSetUpActivity.class},
                {R.id.rlSurvey, SurveySettingActivity.class},
                {R.id.rlMiscellaneousSetting, MiscellaneousSettingsActivity.class},
                {R.id.rlUserGuide, WebViewLoadActivity.class, R.string.user_guide_web_url},
                {R.id.rlAboutGnssPro, WebViewLoadActivity.class, R.string.about_gis_web_url},
                {R.id.rlAboutUs, WebViewLoadActivity.class, R.string.about_us_web_url},
                {R.id.rlSupport, WebViewLoadActivity.class, R.string.support_web_url}};
        for (Object[] row : rows) {
            Intent started = click(activity, (Integer) row[0]);
            assertStarts((Class<?>) row[1], started);
            if (row.length > 2) {
                assertEquals(context.getString((Integer) row[2]), started.getStringExtra("web_url"));
            }
        }
    }

    @Test
    public void paidRowsOfferThePurchaseUntilUnlocked() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Both paid rows are checked while locked; ShadowToast.reset clears the previous row's
        // toast so the asserted text belongs to this click.
        for (int row : new int[]{R.id.rlExternalGnss, R.id.rlBackUpManagement}) {
            ShadowToast.reset();
            // BillingProcessor.purchase finds no billing service here, so CheckInAppBilling says so
            assertNull(click(activity, row));
            assertEquals(context.getString(R.string.in_app_billing_unavailable), ShadowToast.getTextOfLatestToast());
        }
        // The flag is set on the running activity without recreating it, so the unlock check must
        // read the preference at click time.
        prefs.setPrefValue(context, "Purchase_Unlocked", "true");
        assertStarts(ExternalGNSSActivity.class, click(activity, R.id.rlExternalGnss));
        assertStarts(BackUpDatabaseActivity.class, click(activity, R.id.rlBackUpManagement));
    }

    @Test
    public void purchaseUnlocksAndIsSentToTheWebService() throws Exception {
        // DEFAULT_PORT matches the app's web service base URL, so the activity's request reaches
        // this server; it is stopped in finally so the port is free for the next test that opens
        // one.
        WebServiceStubServer server = new WebServiceStubServer(WebServiceStubServer.DEFAULT_PORT, 1, "1.0");
        try {
            SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            String productId = context.getString(R.string.in_app_billing_id);
            // Purchase JSON in the form PurchaseInfo parses, with the app's product id and
            // purchaseState 0.
            String json = "{\"orderId\":\"GPA.1234-5678\",\"packageName\":\"com.dalvazo.gismapper\",\"productId\":\""
                    + productId + "\",\"purchaseTime\":1700000000000,\"purchaseState\":0,\"purchaseToken\":\"token-1\"}";
            TransactionDetails details = new TransactionDetails(new PurchaseInfo(json, "signature"));
            // A purchase of a different product id must neither unlock nor contact the service, so
            // the flag stays null and the queue stays empty.
            activity.onProductPurchased("some.other.product", details);
            assertNull(prefs.getPrefValue(context, "Purchase_Unlocked"));
            assertTrue(server.received.isEmpty());

            activity.onProductPurchased(productId, details);
            assertEquals("true", prefs.getPrefValue(context, "Purchase_Unlocked"));
            // The upload runs off the test thread, so poll waits up to 20 seconds; a timeout
            // returns null and fails at request[0].
            String[] request = server.received.poll(20, TimeUnit.SECONDS);
            // request[0] is the path without its leading slash and request[1] is the raw JSON
            // body.
            assertEquals("store_billing_details.php", request[0]);
            JSONObject body = new JSONObject(request[1]);
            assertEquals("GPA.1234-5678", body.getString("orderId"));
            assertEquals(productId, body.getString("productId"));
            assertEquals(1700000000000L, body.getLong("purchaseTime"));
            assertEquals("token-1", body.getString("purchaseToken"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void webPageIsShownAndGoesBack() throws Exception {
        String url = context.getString(R.string.support_web_url);
        WebViewLoadActivity page = Robolectric.buildActivity(WebViewLoadActivity.class,
                new Intent(context, WebViewLoadActivity.class).putExtra("web_url", url)).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        Toolbar toolbar = page.findViewById(R.id.toolbarCommon);
        // The toolbar's navigation button is an ImageButton child, so clicking every ImageButton
        // presses it without needing its id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(page.isFinishing());
        // the four pages ship with the app
        for (int id : new int[]{R.string.user_guide_web_url, R.string.about_gis_web_url, R.string.about_us_web_url, R.string.support_web_url}) {
            context.getAssets().open(context.getString(id).replace("file:///android_asset/", "")).close();
        }
    }
}
