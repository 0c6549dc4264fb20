package com.dalvazo.gismapper.export;

import android.app.Activity;
import android.content.Context;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.utility.CommonToast;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveResourceClient;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.tasks.Tasks;

import org.apache.commons.io.FileUtils;

import java.io.File;

/**
 * Uploads an export file into the app's folder of the user's Google Drive: signIn starts the
 * Google sign-in, and once it succeeds the activity calls checkIfFolderIsExist off the main thread.
 */
public class ExportToGoogleDrive {

    private static final int REQUEST_CODE_SIGN_IN = 0;

    private Activity activity;
    private File file;
    private String fileName;

    public ExportToGoogleDrive(Context context) {
    }

    // The sign-in result comes back to the activity's onActivityResult with request code 0
    public void signIn(Activity activity, File file, String fileName, String layerName) {
        this.activity = activity;
        this.file = file;
        this.fileName = fileName;
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(new Scope(Scopes.DRIVE_FILE)).build();
        activity.startActivityForResult(GoogleSignIn.getClient(activity, signInOptions).getSignInIntent(), REQUEST_CODE_SIGN_IN);
    }

    // Creates the app's folder in the Drive root when it is missing, uploads the file into it and
    // reports the result in a toast. Blocks, so it must not run on the main thread.
    public void checkIfFolderIsExist() {
        String message;
        try {
            DriveResourceClient driveResourceClient = Drive.getDriveResourceClient(activity, GoogleSignIn.getLastSignedInAccount(activity));
            String folderName = activity.getString(R.string.app_name);
            DriveFolder rootFolder = Tasks.await(driveResourceClient.getRootFolder());
            DriveFolder appFolder = null;
            MetadataBuffer children = Tasks.await(driveResourceClient.listChildren(rootFolder));
            for (Metadata metadata : children) {
                if (metadata.isFolder() && metadata.getTitle().equals(folderName)) {
                    appFolder = metadata.getDriveId().asDriveFolder();
                }
            }
            children.release();
            if (appFolder == null) {
                appFolder = Tasks.await(driveResourceClient.createFolder(rootFolder, new MetadataChangeSet.Builder()
                        .setTitle(folderName).setMimeType(DriveFolder.MIME_TYPE).build()));
            }
            DriveContents driveContents = Tasks.await(driveResourceClient.createContents());
            FileUtils.copyFile(file, driveContents.getOutputStream());
            Tasks.await(driveResourceClient.createFile(appFolder, new MetadataChangeSet.Builder().setTitle(fileName).build(), driveContents));
            message = fileName + " uploaded to Google Drive";
        } catch (Exception e) {
            message = "Google Drive upload failed: " + e.getMessage();
        }
        final String result = message;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new CommonToast().mdToast(activity, result);
            }
        });
    }
}
