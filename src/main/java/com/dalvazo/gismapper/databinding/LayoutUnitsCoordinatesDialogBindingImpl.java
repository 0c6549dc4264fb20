/*
 * Concrete units-and-coordinates dialog binding that finds its container, header title, cancel
 * icon and list by id under the root view.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalvazo.gismapper.R;

public class LayoutUnitsCoordinatesDialogBindingImpl extends LayoutUnitsCoordinatesDialogBinding {
    public LayoutUnitsCoordinatesDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // The parent constructor receives these four views positionally, so their order must not
        // change.
        super(bindingComponent, root,
                root.findViewById(R.id.rlFullScreenPopUp),
                root.findViewById(R.id.tvDialogHeaderTitle),
                root.findViewById(R.id.ivDialogCancel),
                root.findViewById(R.id.unitCoordinatesList));
    }
}
