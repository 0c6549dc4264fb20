/*
 * Reads the FTP host, port, user name and password from shared preferences on the calling thread,
 * then in a background task connects, logs in, switches to passive binary transfer, makes a folder
 * named after the layer and stores the file there under fileName. Each outcome becomes a message
 * string that onPostExecute toasts, and the finally block disconnects the client after every path.
 */
package com.dalvazo.gismapper.export;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.utility.CommonToast;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Uploads an export file to the FTP server saved in Settings -> Remote Connection, into a folder
 * named after the layer.
 */
public class ExportToFTP {

    private final Context context;

    public ExportToFTP(Context context) {
        this.context = context;
    }

    // Runs off the main thread and reports the result in a toast
    public void exportToFTP(Context context, final File file, final String fileName, final String layerName) {
        SharedPreferenceCommon sharedPreferenceCommon = new SharedPreferenceCommon();
        final String host = sharedPreferenceCommon.getPrefValue(context, "ftp_host");
        final String port = sharedPreferenceCommon.getPrefValue(context, "ftp_port");
        final String userName = sharedPreferenceCommon.getPrefValue(context, "ftp_username");
        final String password = sharedPreferenceCommon.getPrefValue(context, "ftp_password");
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                FTPClient ftpClient = new FTPClient();
                try (InputStream inputStream = new FileInputStream(file)) {
                    // Integer.parseInt throws on an empty or non-numeric port, and the catch turns
                    // that into a failure message.
                    ftpClient.connect(host, Integer.parseInt(port));
                    if (!ftpClient.login(userName, password)) {
                        return "FTP login failed: " + ftpClient.getReplyString();
                    }
                    // Passive mode is set before storeFile, because storeFile is the call that
                    // opens the data connection.
                    ftpClient.enterLocalPassiveMode();
                    // Binary type sends the file's bytes unchanged instead of translating line
                    // endings as ASCII mode would.
                    ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
                    // Fails harmlessly when the folder is already there
                    ftpClient.makeDirectory(layerName);
                    // If changing into the folder fails, storeFile is not attempted; fileName is
                    // the remote name and need not match file.getName().
                    if (ftpClient.changeWorkingDirectory(layerName) && ftpClient.storeFile(fileName, inputStream)) {
                        ftpClient.logout();
                        return fileName + " uploaded to FTP";
                    }
                    return "FTP upload failed: " + ftpClient.getReplyString();
                } catch (Exception e) {
                    return "FTP upload failed: " + e.getMessage();
                } finally {
                    try {
                        ftpClient.disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected void onPostExecute(String message) {
                // The method's context parameter shadows the field, so the qualified form picks
                // the constructor's context for the toast.
                new CommonToast().mdToast(ExportToFTP.this.context, message);
            }
        }.execute();
    }
}
