/*
 * Abstract binding exposing one RecyclerView for line layers, stored once by the constructor and
 * never reassigned.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentLinesBinding extends BaseBinding {
    @NonNull
    public final RecyclerView rvLineLayer;

    /**
     * The list arrives already resolved by the subclass and is kept as given.
     */
    protected FragmentLinesBinding(Object bindingComponent, View root, RecyclerView rvLineLayer) {
        super(bindingComponent, root);
        this.rvLineLayer = rvLineLayer;
    }
}
