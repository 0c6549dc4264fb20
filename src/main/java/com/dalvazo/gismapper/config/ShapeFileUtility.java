package com.dalvazo.gismapper.config;

import com.dalvazo.gismapper.model.ShapeFileDataModel;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Writes an ESRI point shapefile (x = longitude, y = latitude): the .shp geometry, its .shx
 * index, a dBase III .dbf holding each point's survey name, layer name and layer description,
 * and a .cpg naming the .dbf text encoding.
 */
public class ShapeFileUtility {

    private static final String[] DBF_FIELDS = {"NAME", "LAYER", "LAYER_DESC"};
    private static final int DBF_FIELD_LENGTH = 254;

    // absoluteFilePath is the .shp file; the other files get the same name beside it
    public static void createDemoShapefile(ArrayList<ShapeFileDataModel> shapeFileList, String absoluteFilePath) {
        String basePath = absoluteFilePath.replaceAll("\\.shp$", "");
        int count = shapeFileList.size();
        // A point record is an 8-byte header and 20 bytes of content (type, x, y); the index
        // holds each record's offset and content length, both in 16-bit words
        ByteBuffer shp = header(100 + 28 * count, shapeFileList);
        ByteBuffer shx = header(100 + 8 * count, shapeFileList);
        for (int i = 0; i < count; i++) {
            shx.order(ByteOrder.BIG_ENDIAN).putInt(50 + 14 * i).putInt(10);
            shp.order(ByteOrder.BIG_ENDIAN).putInt(i + 1).putInt(10);
            shp.order(ByteOrder.LITTLE_ENDIAN).putInt(1).putDouble(shapeFileList.get(i).getmLongitude())
                    .putDouble(shapeFileList.get(i).getmLatitude());
        }

        int headerLength = 33 + 32 * DBF_FIELDS.length;
        int recordLength = 1 + DBF_FIELD_LENGTH * DBF_FIELDS.length;
        ByteBuffer dbf = ByteBuffer.allocate(headerLength + recordLength * count + 1).order(ByteOrder.LITTLE_ENDIAN);
        Calendar today = Calendar.getInstance();
        dbf.put((byte) 3).put((byte) (today.get(Calendar.YEAR) - 1900)).put((byte) (today.get(Calendar.MONTH) + 1))
                .put((byte) today.get(Calendar.DAY_OF_MONTH)).putInt(count).putShort((short) headerLength)
                .putShort((short) recordLength).put(new byte[20]);
        // Field descriptors: name in 11 bytes, type C (text), field length
        for (String field : DBF_FIELDS) {
            dbf.put(Arrays.copyOf(field.getBytes(StandardCharsets.US_ASCII), 11)).put((byte) 'C').put(new byte[4])
                    .put((byte) DBF_FIELD_LENGTH).put(new byte[15]);
        }
        dbf.put((byte) 0x0D);
        // Records: a blank deletion flag, then each value padded with spaces
        for (ShapeFileDataModel point : shapeFileList) {
            dbf.put((byte) ' ');
            for (String value : new String[]{point.getmSurveyName(), point.getmLayerName(), point.getmLayerDescName()}) {
                byte[] text = (value == null ? "" : value).getBytes(StandardCharsets.UTF_8);
                byte[] cell = new byte[DBF_FIELD_LENGTH];
                Arrays.fill(cell, (byte) ' ');
                System.arraycopy(text, 0, cell, 0, Math.min(text.length, DBF_FIELD_LENGTH));
                dbf.put(cell);
            }
        }
        dbf.put((byte) 0x1A);

        try {
            FileUtils.writeByteArrayToFile(new File(basePath + ".shp"), shp.array());
            FileUtils.writeByteArrayToFile(new File(basePath + ".shx"), shx.array());
            FileUtils.writeByteArrayToFile(new File(basePath + ".dbf"), dbf.array());
            FileUtils.writeStringToFile(new File(basePath + ".cpg"), "UTF-8", StandardCharsets.US_ASCII);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // The 100-byte header of the .shp and the .shx: file code, length in 16-bit words, version,
    // shape type 1 (point) and the bounding box of the points
    private static ByteBuffer header(int length, ArrayList<ShapeFileDataModel> shapeFileList) {
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (ShapeFileDataModel point : shapeFileList) {
            minX = Math.min(minX, point.getmLongitude());
            maxX = Math.max(maxX, point.getmLongitude());
            minY = Math.min(minY, point.getmLatitude());
            maxY = Math.max(maxY, point.getmLatitude());
        }
        ByteBuffer buffer = ByteBuffer.allocate(length);
        buffer.putInt(9994).put(new byte[20]).putInt(length / 2).order(ByteOrder.LITTLE_ENDIAN).putInt(1000).putInt(1)
                .putDouble(minX).putDouble(minY).putDouble(maxX).putDouble(maxY).put(new byte[32]);
        return buffer;
    }
}
