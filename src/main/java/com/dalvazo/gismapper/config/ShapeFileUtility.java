package com.dalvazo.gismapper.config;

import com.dalvazo.gismapper.model.ShapeFileDataModel;

import java.util.ArrayList;

public class ShapeFileUtility {

    public static void createDemoShapefile(ArrayList<ShapeFileDataModel> shapeFileList, String absoluteFilePath) {
    }
}
