/*
 * Opens a color picker dialog with alpha and brightness sliders and passes the chosen color to the
 * calling activity. All four public methods build the same layout, track the picker's latest color
 * in selectedColor, preview it on the confirm button, and on confirm dismiss the dialog and hand
 * the color on. colorPicker also saves it as a string preference and reports to
 * ApplicationSettingActivity; the other three report to ManageLayerActivity. The context must
 * therefore be the matching activity, or the cast in the confirm handler fails.
 */
package com.dalvazo.gismapper.utility;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.activity.ApplicationSettingActivity;
import com.dalvazo.gismapper.activity.ManageLayerActivity;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databinding.LayoutColorPickerBinding;
import com.skydoves.colorpickerview.listeners.ColorListener;

import static com.dalvazo.gismapper.utility.GISMapperConstants.DEFAULT_FEATURE_LINE_COLOR;
import static com.dalvazo.gismapper.utility.GISMapperConstants.DEFAULT_FEATURE_POLYGON_COLOR;

public class ColorPickerDialog {

    private Context context;
    /**
     * Every picker method reassigns binding and selectedColor, and the listeners read these fields
     * when they fire, so they always act on the most recently opened picker.
     */
    private LayoutColorPickerBinding binding;
    private int selectedColor = 0;
    private SharedPreferenceCommon sharedPreferenceCommon;

    public ColorPickerDialog(Context context) {
        this.context = context;
        sharedPreferenceCommon = new SharedPreferenceCommon();
    }

    /**
     * Lets the user pick the default line or polygon color on the settings screen, saves it and
     * shows it there.
     */
    public void colorPicker(String itemType) {
        final Dialog dialog = new Dialog(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_color_picker, null, false);
        dialog.setContentView(binding.getRoot());
        binding.colorPickerView.attachAlphaSlider(binding.alphaSlideBar);
        binding.colorPickerView.attachBrightnessSlider(binding.brightnessSlide);

        // Seeded with the picker's starting color, so confirming without touching the picker still
        // delivers a color.
        selectedColor = binding.colorPickerView.getColor();
        binding.colorPickerView.setColorListener(new ColorListener() {
            @Override
            public void onColorSelected(int color, boolean fromUser) {
                // Runs on every change, whether from the user or not, and keeps the confirm button
                // showing the current choice.
                selectedColor = color;
                binding.btnColor.setBackgroundColor(selectedColor);
            }
        });

        binding.btnColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only the line color resource text selects the line key; any other itemType saves
                // to the polygon key. The color is stored as a signed decimal string, so opaque
                // red 0xFFFF0000 is saved as "-65536".
                if(itemType.equalsIgnoreCase(context.getResources().getString(R.string.create_feature_line_color))) {
                    sharedPreferenceCommon.setPrefValue(context, DEFAULT_FEATURE_LINE_COLOR,String.valueOf(selectedColor));
                    ((ApplicationSettingActivity) context).setPolyLineColor(selectedColor);
                }
                else {
                    sharedPreferenceCommon.setPrefValue(context, DEFAULT_FEATURE_POLYGON_COLOR,String.valueOf(selectedColor));
                    ((ApplicationSettingActivity) context).setPolygonColor(selectedColor);
                }
            }
        });

        dialog.show();
    }

    /**
     * Sends the picked color to ManageLayerActivity.setColor for a point or line layer.
     */
    public void setFeatureColor(String layerType)
    {
        final Dialog dialog = new Dialog(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_color_picker, null, false);
        dialog.setContentView(binding.getRoot());
        binding.colorPickerView.attachAlphaSlider(binding.alphaSlideBar);
        binding.colorPickerView.attachBrightnessSlider(binding.brightnessSlide);

        selectedColor = binding.colorPickerView.getColor();
        binding.colorPickerView.setColorListener(new ColorListener() {
            @Override
            public void onColorSelected(int color, boolean fromUser) {
                selectedColor = color;
                binding.btnColor.setBackgroundColor(selectedColor);
            }
        });

        binding.btnColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Point and Line take the same call; any other layerType, such as "Polygon",
                // closes the dialog without delivering the color.
                if(layerType.equalsIgnoreCase("Point"))
                    ((ManageLayerActivity)context).setColor(selectedColor);
                else if(layerType.equalsIgnoreCase("Line"))
                    ((ManageLayerActivity)context).setColor(selectedColor);
            }
        });

        dialog.show();
    }

    /**
     * Same picker flow; the result goes to ManageLayerActivity.setPolyOutLineColor.
     */
    public void setPolygonOutlineColor()
    {
        final Dialog dialog = new Dialog(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_color_picker, null, false);
        dialog.setContentView(binding.getRoot());
        binding.colorPickerView.attachAlphaSlider(binding.alphaSlideBar);
        binding.colorPickerView.attachBrightnessSlider(binding.brightnessSlide);

        selectedColor = binding.colorPickerView.getColor();
        binding.colorPickerView.setColorListener(new ColorListener() {
            @Override
            public void onColorSelected(int color, boolean fromUser) {
                selectedColor = color;
                binding.btnColor.setBackgroundColor(selectedColor);
            }
        });


        binding.btnColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ((ManageLayerActivity)context).setPolyOutLineColor(selectedColor);
            }
        });

        dialog.show();
    }

    /**
     * Same picker flow; the result goes to ManageLayerActivity.setPolyFillColor.
     */
    public void setPolygonFillColor()
    {
        final Dialog dialog = new Dialog(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_color_picker, null, false);
        dialog.setContentView(binding.getRoot());
        binding.colorPickerView.attachAlphaSlider(binding.alphaSlideBar);
        binding.colorPickerView.attachBrightnessSlider(binding.brightnessSlide);

        selectedColor = binding.colorPickerView.getColor();
        binding.colorPickerView.setColorListener(new ColorListener() {
            @Override
            public void onColorSelected(int color, boolean fromUser) {
                selectedColor = color;
                binding.btnColor.setBackgroundColor(selectedColor);
            }
        });


        binding.btnColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ((ManageLayerActivity)context).setPolyFillColor(selectedColor);

            }
        });

        dialog.show();
    }
}
