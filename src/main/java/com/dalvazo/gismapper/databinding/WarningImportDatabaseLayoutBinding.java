/*
 * Abstract import-database warning layout binding with no view fields; it forwards component and
 * root.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

public abstract class WarningImportDatabaseLayoutBinding extends BaseBinding {
    protected WarningImportDatabaseLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
