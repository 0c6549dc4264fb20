/*
 * Abstract binding exposing one RecyclerView for polygon layers, assigned once in the constructor
 * and final afterwards.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPolygonsBinding extends BaseBinding {
    @NonNull
    public final RecyclerView rvPolygonLayer;

    /**
     * Takes the list already resolved by the subclass and stores it unchecked.
     */
    protected FragmentPolygonsBinding(Object bindingComponent, View root, RecyclerView rvPolygonLayer) {
        super(bindingComponent, root);
        this.rvPolygonLayer = rvPolygonLayer;
    }
}
