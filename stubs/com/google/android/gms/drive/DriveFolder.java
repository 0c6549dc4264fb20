// Stand-in for the Google Drive Android API folder (not served); see DriveResourceClient.
package com.google.android.gms.drive;

import java.io.File;

public class DriveFolder {

    public static final String MIME_TYPE = "application/vnd.google-apps.folder";

    final File file;

    DriveFolder(File file) {
        this.file = file;
    }
}
