/*
 * Abstract binding for the units-and-coordinates dialog, holding its full-screen container, header
 * title, cancel icon and a RecyclerView list as public final fields.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutUnitsCoordinatesDialogBinding extends BaseBinding {
    @NonNull
    public final RelativeLayout rlFullScreenPopUp;
    @NonNull
    public final TextView tvDialogHeaderTitle;
    @NonNull
    public final ImageView ivDialogCancel;
    /**
     * No layout manager or adapter is set on this RecyclerView here, so the code using the binding
     * must attach both before any row appears.
     */
    @NonNull
    public final RecyclerView unitCoordinatesList;

    protected LayoutUnitsCoordinatesDialogBinding(Object bindingComponent, View root,
            RelativeLayout rlFullScreenPopUp,
            TextView tvDialogHeaderTitle,
            ImageView ivDialogCancel,
            RecyclerView unitCoordinatesList) {
        super(bindingComponent, root);
        this.rlFullScreenPopUp = rlFullScreenPopUp;
        this.tvDialogHeaderTitle = tvDialogHeaderTitle;
        this.ivDialogCancel = ivDialogCancel;
        this.unitCoordinatesList = unitCoordinatesList;
    }
}
