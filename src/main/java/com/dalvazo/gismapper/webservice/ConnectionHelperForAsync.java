/*
 * Fetches a URL's body as a UTF-8 string with a plain HttpURLConnection GET.
 */
package com.dalvazo.gismapper.webservice;

import android.content.Context;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class ConnectionHelperForAsync {
    /**
     * The context argument is ignored and nothing is stored.
     */
    public ConnectionHelperForAsync(Context context) {
    }

    // GETs the URL and returns the body; null when the URL can't be read
    public String getXmlResponse(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                // The whole body is decoded as UTF-8, whatever charset the server declares.
                return IOUtils.toString(in, StandardCharsets.UTF_8);
            } finally {
                // The connection is disconnected even when reading throws; the catch below then
                // returns null, and a malformed URL ends the same way.
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
