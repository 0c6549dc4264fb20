/*
 * Abstract mount point table layout binding with no view fields; it just forwards component and
 * root.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class MountPointTableDataLayoutBinding extends BaseBinding {
    protected MountPointTableDataLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
