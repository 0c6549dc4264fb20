// Stand-in for the Google Drive Android API client (not served); see Drive.
package com.google.android.gms.drive;

public class DriveClient {
}
