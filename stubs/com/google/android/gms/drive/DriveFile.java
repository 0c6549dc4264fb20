// Stand-in for the Google Drive Android API file (not served); see DriveResourceClient.
package com.google.android.gms.drive;

public class DriveFile {
}
