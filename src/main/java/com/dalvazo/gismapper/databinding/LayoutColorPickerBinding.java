/*
 * Abstract binding for a color picker panel built on an external picker library. It holds the
 * picker, the alpha and brightness sliders and a button, each set once by the subclass.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

public abstract class LayoutColorPickerBinding extends BaseBinding {
    @NonNull
    public final ColorPickerView colorPickerView;
    @NonNull
    public final AlphaSlideBar alphaSlideBar;
    @NonNull
    public final BrightnessSlideBar brightnessSlide;
    @NonNull
    public final Button btnColor;

    /**
     * Only stores the four views; it does not attach the sliders to the picker, so any such wiring
     * has to happen after construction.
     */
    protected LayoutColorPickerBinding(Object bindingComponent, View root,
            ColorPickerView colorPickerView,
            AlphaSlideBar alphaSlideBar,
            BrightnessSlideBar brightnessSlide,
            Button btnColor) {
        super(bindingComponent, root);
        this.colorPickerView = colorPickerView;
        this.alphaSlideBar = alphaSlideBar;
        this.brightnessSlide = brightnessSlide;
        this.btnColor = btnColor;
    }
}
