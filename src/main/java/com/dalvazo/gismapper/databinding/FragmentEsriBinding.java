/*
 * Abstract binding that holds an overlay RecyclerView and a floating add button. A subclass
 * resolves both views and passes them in, and neither field changes after construction.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentEsriBinding extends BaseBinding {
    @NonNull
    public final RecyclerView rvEsriOverlay;
    @NonNull
    public final FloatingActionButton addEsriOverlayfab;

    /**
     * The views arrive already resolved; nothing here looks them up or checks them for null.
     */
    protected FragmentEsriBinding(Object bindingComponent, View root,
            RecyclerView rvEsriOverlay,
            FloatingActionButton addEsriOverlayfab) {
        super(bindingComponent, root);
        this.rvEsriOverlay = rvEsriOverlay;
        this.addEsriOverlayfab = addEsriOverlayfab;
    }
}
