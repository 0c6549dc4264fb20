// Stand-in for the Google Drive Android API file contents (not served); see DriveResourceClient.
package com.google.android.gms.drive;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

public class DriveContents {

    final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

    public OutputStream getOutputStream() {
        return outputStream;
    }
}
