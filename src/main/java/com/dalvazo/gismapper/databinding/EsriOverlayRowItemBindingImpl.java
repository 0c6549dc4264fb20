/*
 * Finds the overlay row's name text, URL text and selection checkbox under the row root and hands
 * them to the parent constructor.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalvazo.gismapper.R;

public class EsriOverlayRowItemBindingImpl extends EsriOverlayRowItemBinding {
    public EsriOverlayRowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.tvOverlayName),
                root.findViewById(R.id.tvOverlayUrl),
                root.findViewById(R.id.cbOverlaySelected));
    }
}
