/*
 * Finds the picker, both sliders and the button by id under the root. Each result is cast to its
 * library or widget type, so a mismatch throws ClassCastException.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalvazo.gismapper.R;

public class LayoutColorPickerBindingImpl extends LayoutColorPickerBinding {
    public LayoutColorPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.colorPickerView),
                root.findViewById(R.id.alphaSlideBar),
                root.findViewById(R.id.brightnessSlide),
                root.findViewById(R.id.btnColor));
    }
}
