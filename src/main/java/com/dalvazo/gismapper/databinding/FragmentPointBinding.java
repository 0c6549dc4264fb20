/*
 * Abstract binding exposing one RecyclerView for point layers, stored once by the constructor and
 * never reassigned.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPointBinding extends BaseBinding {
    @NonNull
    public final RecyclerView rvPointLayer;

    /**
     * The subclass supplies the resolved list, and no check happens here.
     */
    protected FragmentPointBinding(Object bindingComponent, View root, RecyclerView rvPointLayer) {
        super(bindingComponent, root);
        this.rvPointLayer = rvPointLayer;
    }
}
