package com.dalvazo.gismapper.export;

import android.content.Context;

import java.io.File;

public class ExportToFTP {

    public ExportToFTP(Context context) {
    }

    public void exportToFTP(Context context, File file, String fileName, String layerName) {
    }
}
