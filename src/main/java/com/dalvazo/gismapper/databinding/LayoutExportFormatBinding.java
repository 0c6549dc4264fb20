/*
 * Abstract binding holding a header text view and a LinearLayout container, each final and
 * assigned once from the subclass constructor.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class LayoutExportFormatBinding extends BaseBinding {
    @NonNull
    public final TextView importExportHeaderTv;
    @NonNull
    public final LinearLayout llExportFile;

    /**
     * Stores both views as given, without lookups or null checks.
     */
    protected LayoutExportFormatBinding(Object bindingComponent, View root,
            TextView importExportHeaderTv,
            LinearLayout llExportFile) {
        super(bindingComponent, root);
        this.importExportHeaderTv = importExportHeaderTv;
        this.llExportFile = llExportFile;
    }
}
