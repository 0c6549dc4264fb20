package com.dalvazo.gismapper.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databinding.ActivityUnitsCoordinatesBinding;
import com.dalvazo.gismapper.utility.ApplicationSettingsCommonDialog;
import com.dalvazo.gismapper.utility.ColorState;
import com.dalvazo.gismapper.utility.StatusBarColor;

public class UnitsCoordinatesActivity extends AppCompatActivity {

    ActivityUnitsCoordinatesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_units_coordinates);

        int themeColor = new ColorState(this).toolBarThemeColor(new SharedPreferenceCommon().getAppThemeColorState(this));
        new StatusBarColor().changeStatusBarColor(this, themeColor);
        binding.included.toolbarCommon.setBackgroundColor(themeColor);
        setSupportActionBar(binding.included.toolbarCommon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.units_coordinates));
        binding.included.ivClose.setVisibility(View.GONE);
        binding.included.toolbarCommon.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.rlCoordinates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ApplicationSettingsCommonDialog(UnitsCoordinatesActivity.this).showUnitCoordinateDialog(getString(R.string.dialog_coordinates_txt));
            }
        });

        binding.rlLength.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ApplicationSettingsCommonDialog(UnitsCoordinatesActivity.this).showUnitCoordinateDialog(getString(R.string.dialog_length_txt));
            }
        });

        binding.rlArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ApplicationSettingsCommonDialog(UnitsCoordinatesActivity.this).showUnitCoordinateDialog(getString(R.string.dialog_area_txt));
            }
        });
    }
}
