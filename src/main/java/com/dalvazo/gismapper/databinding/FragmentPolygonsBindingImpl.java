/*
 * Finds the polygon-layer list by id under the root and passes it up; the id must name a
 * RecyclerView, or the implicit cast throws ClassCastException.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalvazo.gismapper.R;

public class FragmentPolygonsBindingImpl extends FragmentPolygonsBinding {
    public FragmentPolygonsBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.rvPolygonLayer));
    }
}
