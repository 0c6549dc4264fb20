/*
 * Shows the application settings screen, filling it from stored preferences: the toolbar, the
 * chosen theme's name under its row, and the line and polygon colour swatches. Tapping a row opens
 * a dialog. The theme and map style rows open the same dialog and differ only in the title string
 * passed in; the language row opens a language dialog, and the two colour rows open a colour
 * picker. The public setters only change views through binding, so they work only after onCreate
 * has set it, and can be called again after a choice to refresh the screen.
 */
package com.dalvazo.gismapper.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databinding.ActivityApplicationSettingBinding;
import com.dalvazo.gismapper.utility.ApplicationSettingsCommonDialog;
import com.dalvazo.gismapper.utility.ColorPickerDialog;
import com.dalvazo.gismapper.utility.CommonUtils;
import com.dalvazo.gismapper.utility.GISMapperConstants;
import com.dalvazo.gismapper.utility.StatusBarColor;

public class ApplicationSettingActivity extends AppCompatActivity {

    // the language dialog takes its action bar from here
    public static AppCompatActivity context;
    ActivityApplicationSettingBinding binding;
    SharedPreferenceCommon mPrefData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_application_setting);
        context = this;
        mPrefData = new SharedPreferenceCommon();

        CommonUtils.setScreenToolbar(this, binding.included, getString(R.string.application_settings));
        // Must come after mPrefData is created, since it reads the stored theme colour state from
        // it.
        setAppThemeSubscriptText();
        // Each swatch starts from the stored colour, with the GISMapperConstants default passed as
        // the fallback value.
        setPolyLineColor(mPrefData.featureLineColor(this, GISMapperConstants.DEFAULT_FEATURE_LINE_COLOR));
        setPolygonColor(mPrefData.featurePolygonFillColor(this, GISMapperConstants.DEFAULT_FEATURE_POLYGON_COLOR));

        binding.rlAppTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same call as the map style row below; only the title differs, and
                // RecyclerViewAppThemeWithGoogleMapStyle compares that title with the application
                // theme string to decide which list it is showing.
                new ApplicationSettingsCommonDialog(ApplicationSettingActivity.this).setAppThemeWithGoogleMapStyle(ApplicationSettingActivity.this, getString(R.string.application_theme));
            }
        });

        binding.rlMapStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ApplicationSettingsCommonDialog(ApplicationSettingActivity.this).setAppThemeWithGoogleMapStyle(ApplicationSettingActivity.this, getString(R.string.map_style));
            }
        });

        binding.rlLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ApplicationSettingsCommonDialog(ApplicationSettingActivity.this).setLanguage(getString(R.string.language));
            }
        });

        binding.rlLineColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title string is the only difference from the polygon colour row below.
                new ColorPickerDialog(ApplicationSettingActivity.this).colorPicker(getString(R.string.create_feature_line_color));
            }
        });

        binding.rlPolygonColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ColorPickerDialog(ApplicationSettingActivity.this).colorPicker(getString(R.string.create_feature_polygon_color));
            }
        });
    }

    public void setPolyLineColor(int color) {
        binding.vLineColor.setBackgroundColor(color);
    }

    public void setPolygonColor(int color) {
        binding.vPolygonColor.setBackgroundColor(color);
    }

    // toolbar and status bar in the theme colour
    public void setAppThemeTlBarColor(int color) {
        binding.included.toolbarCommon.setBackgroundColor(color);
        new StatusBarColor().changeStatusBarColor(this, color);
    }

    // name of the chosen theme under its row
    public void setAppThemeSubscriptText() {
        // The stored state is an index into R.array.app_theme_arr; for example, state 2 shows the
        // array's third name, and a state outside the array throws ArrayIndexOutOfBoundsException.
        binding.tvAppThemeName.setText(getResources().getStringArray(R.array.app_theme_arr)[mPrefData.getAppThemeColorState(this)]);
    }
}
