/*
 * Opens a unit choice dialog for coordinates, length or area from three rows of the units screen.
 * Each row calls showUnitCoordinateDialog on a new ApplicationSettingsCommonDialog, and only the
 * title string passed in differs, so that title is the only input that tells the three dialogs
 * apart.
 */
package com.dalvazo.gismapper.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.databinding.ActivityUnitsCoordinatesBinding;
import com.dalvazo.gismapper.utility.ApplicationSettingsCommonDialog;
import com.dalvazo.gismapper.utility.CommonUtils;

public class UnitsCoordinatesActivity extends AppCompatActivity {

    ActivityUnitsCoordinatesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_units_coordinates);

        CommonUtils.setScreenToolbar(this, binding.included, getString(R.string.units_coordinates));

        binding.rlCoordinates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog helper is created on every tap, and none is kept between taps.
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
