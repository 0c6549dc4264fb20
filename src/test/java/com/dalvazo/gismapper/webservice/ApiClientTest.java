/*
 * Calls the web service through ApiClient's Retrofit client against WebServiceStubServer on its
 * default port, checking the app-version and feedback answers and the JSON bodies the server
 * received.
 */
package com.dalvazo.gismapper.webservice;

import static org.junit.Assert.*;

import com.dalvazo.gismapper.apimodel.ApiResponseModel;
import com.dalvazo.gismapper.apimodel.AppversionRequestModel;
import com.dalvazo.gismapper.apimodel.AppversionResponseModel;
import com.dalvazo.gismapper.apimodel.FeedbackRequestModel;
import com.dalvazo.gismapper.stubserver.WebServiceStubServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void appVersionAndFeedbackAnsweredByTheWebService() throws Exception {
        // The server announces version 7 "2.1", so a request with version code 5 gets
        // updateAvailable true.
        WebServiceStubServer server = new WebServiceStubServer(WebServiceStubServer.DEFAULT_PORT, 7, "2.1");
        try {
            ApiInterface api = ApiClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
            AppversionRequestModel version = new AppversionRequestModel();
            version.setVersionCode(5);
            version.setVersionName("2.0");
            // execute() runs the call on the test thread, and the server queues each request
            // before it answers, so the plain poll below already finds it.
            AppversionResponseModel latest = api.getAppVersion(version).execute().body();
            assertTrue(latest.isUpdateAvailable());
            assertEquals("2.1", latest.getLatestVersionName());
            assertEquals(5, new JSONObject(server.received.poll()[1]).getInt("versionCode"));

            FeedbackRequestModel feedback = new FeedbackRequestModel();
            feedback.setName("Field user");
            feedback.setEmail("user@example.org");
            feedback.setFeedback("Polygon areas match the survey");
            ApiResponseModel saved = api.feedbackResponseInfo(feedback).execute().body();
            assertTrue(saved.getStatus());
            // The queue keeps arrival order, so this second poll takes the feedback request.
            String[] request = server.received.poll();
            assertEquals("gismapSaveUserFeedback", request[0]);
            assertEquals("Polygon areas match the survey", new JSONObject(request[1]).getString("feedback"));
        } finally {
            // Stopping in finally frees DEFAULT_PORT for other tests that start the server.
            server.stop();
        }
    }
}
