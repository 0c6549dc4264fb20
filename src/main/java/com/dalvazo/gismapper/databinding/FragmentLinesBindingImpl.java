/*
 * Finds the line-layer list by id under the root and passes it up; a non-RecyclerView at that id
 * throws ClassCastException.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalvazo.gismapper.R;

public class FragmentLinesBindingImpl extends FragmentLinesBinding {
    public FragmentLinesBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.rvLineLayer));
    }
}
