package com.dalvazo.gismapper.export;

import android.app.Activity;
import android.content.Context;

import java.io.File;

public class ExportToGoogleDrive {

    public ExportToGoogleDrive(Context context) {
    }

    public void signIn(Activity activity, File file, String fileName, String layerName) {
    }

    public void checkIfFolderIsExist() {
    }
}
