// Stand-in for the Google Drive Android API resource client (play-services-drive is not served and
// the service is shut down): only the members ExportToGoogleDrive calls. "My Drive" is the folder
// drive/ under the app's files dir; each call does its work at once and returns a finished Task.
package com.google.android.gms.drive;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

public class DriveResourceClient {

    private final File root;

    DriveResourceClient(Context context) {
        root = new File(context.getFilesDir(), "drive");
    }

    public Task<DriveFolder> getRootFolder() {
        root.mkdirs();
        return Tasks.forResult(new DriveFolder(root));
    }

    public Task<MetadataBuffer> listChildren(DriveFolder folder) {
        return Tasks.forResult(new MetadataBuffer(folder.file.listFiles()));
    }

    public Task<DriveFolder> createFolder(DriveFolder parent, MetadataChangeSet changeSet) {
        File folder = new File(parent.file, changeSet.title);
        return folder.mkdir() ? Tasks.forResult(new DriveFolder(folder))
                : Tasks.<DriveFolder>forException(new IOException("cannot create " + folder));
    }

    public Task<DriveContents> createContents() {
        return Tasks.forResult(new DriveContents());
    }

    public Task<DriveFile> createFile(DriveFolder parent, MetadataChangeSet changeSet, DriveContents contents) {
        File file = new File(parent.file, changeSet.title);
        try {
            FileUtils.writeByteArrayToFile(file, contents.outputStream.toByteArray());
            return Tasks.forResult(new DriveFile());
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
