package com.dalvazo.gismapper.export;

import android.content.Context;

import java.io.File;

public class ExportToDropBox {

    public ExportToDropBox(Context context) {
    }

    public void FILE_UPLOAD(String accessToken, File file, String layerName) {
    }
}
