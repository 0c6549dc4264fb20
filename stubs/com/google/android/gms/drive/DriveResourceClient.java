// Stand-in for the Google Drive Android API resource client (not served); see Drive.
package com.google.android.gms.drive;

public class DriveResourceClient {
}
