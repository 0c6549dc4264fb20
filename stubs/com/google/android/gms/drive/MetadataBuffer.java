// Stand-in for the Google Drive Android API metadata buffer (not served); see DriveResourceClient.
package com.google.android.gms.drive;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MetadataBuffer implements Iterable<Metadata> {

    private final List<Metadata> metadataList = new ArrayList<>();

    MetadataBuffer(File[] files) {
        for (File file : files) {
            metadataList.add(new Metadata(file));
        }
    }

    @Override
    public Iterator<Metadata> iterator() {
        return metadataList.iterator();
    }

    public void release() {
        metadataList.clear();
    }
}
