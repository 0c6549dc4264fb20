/*
 * Streams a local file to Dropbox under /layerName/fileName, using a fresh client per call that is
 * built from the app name and the given access token. The background step turns success or any
 * exception into one message string, which onPostExecute then toasts on the main thread.
 */
package com.dalvazo.gismapper.export;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.utility.CommonToast;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.WriteMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Uploads an export file to the signed-in user's Dropbox, into a folder named after the layer.
 */
public class ExportToDropBox {

    private final Context context;

    public ExportToDropBox(Context context) {
        this.context = context;
    }

    // Runs off the main thread and reports the result in a toast
    public void FILE_UPLOAD(final String accessToken, final File file, final String layerName) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                try (InputStream inputStream = new FileInputStream(file)) {
                    DbxClientV2 client = new DbxClientV2(DbxRequestConfig.newBuilder(context.getString(R.string.app_name)).build(), accessToken);
                    // For layer "Roads" and file roads.csv the path is /Roads/roads.csv; OVERWRITE
                    // replaces a file already at that path, and the message uses the name Dropbox
                    // reports back.
                    return client.files().uploadBuilder("/" + layerName + "/" + file.getName()).withMode(WriteMode.OVERWRITE)
                            .uploadAndFinish(inputStream).getName() + " uploaded to Dropbox";
                } catch (Exception e) {
                    // A missing file, a rejected token or a network error all end here, so nothing
                    // is thrown out of the task.
                    return "Dropbox upload failed: " + e.getMessage();
                }
            }

            @Override
            protected void onPostExecute(String message) {
                new CommonToast().mdToast(context, message);
            }
        }.execute();
    }
}
