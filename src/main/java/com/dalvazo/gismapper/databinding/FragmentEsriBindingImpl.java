/*
 * Finds the overlay RecyclerView and the floating add button by id under the fragment root and
 * passes them, in that order, to the abstract binding.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalvazo.gismapper.R;

public class FragmentEsriBindingImpl extends FragmentEsriBinding {
    public FragmentEsriBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.rvEsriOverlay),
                root.findViewById(R.id.addEsriOverlayfab));
    }
}
