// Stand-in for the Google Drive Android API metadata of a file or folder (not served); see
// DriveResourceClient.
package com.google.android.gms.drive;

import java.io.File;

public class Metadata {

    private final File file;

    Metadata(File file) {
        this.file = file;
    }

    public String getTitle() {
        return file.getName();
    }

    public boolean isFolder() {
        return file.isDirectory();
    }

    public DriveId getDriveId() {
        return new DriveId(file);
    }
}
