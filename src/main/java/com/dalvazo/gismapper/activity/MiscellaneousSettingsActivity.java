/*
 * Binds three switches to preference strings: each switch starts from its stored value and writes
 * the value again on every change. setToggle does both steps. The on and off strings are passed
 * per key because the warning and picture keys use capitalised values while the GPS export key
 * uses lower case.
 */
package com.dalvazo.gismapper.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databinding.ActivityMiscellaneousSettingsBinding;
import com.dalvazo.gismapper.utility.CommonUtils;
import com.dalvazo.gismapper.utility.GISMapperConstants;

public class MiscellaneousSettingsActivity extends AppCompatActivity {

    ActivityMiscellaneousSettingsBinding binding;
    SharedPreferenceCommon mPrefData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_miscellaneous_settings);
        mPrefData = new SharedPreferenceCommon();

        CommonUtils.setScreenToolbar(this, binding.included, getString(R.string.miscellaneous_settings));

        // the values in the case Manage Layers compares them in
        setToggle(binding.switchWarningDialog, GISMapperConstants.WARNING_DIALOG_TOGGLE_STATUS, "True", "False");
        setToggle(binding.switchRemovePicture, GISMapperConstants.REMOVE_PICTURE_CLEAR_LAYER_TOGGLE_STATUS, "True", "False");
        setToggle(binding.switchExportGps, GISMapperConstants.EXPORT_GPS_TOGGLE_STATUS, "true", "false");
    }

    // shows the stored toggle and stores each change
    private void setToggle(SwitchCompat switchToggle, final String key, final String onValue, final String offValue) {
        // Calling equalsIgnoreCase on onValue means a missing or unknown stored value shows the
        // switch off, and a null preference does not throw.
        switchToggle.setChecked(onValue.equalsIgnoreCase(mPrefData.getPrefValue(this, key)));
        // The listener is attached after setChecked, so setting the initial state does not write
        // the preference back.
        switchToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPrefData.setPrefValue(MiscellaneousSettingsActivity.this, key, isChecked ? onValue : offValue);
            }
        });
    }
}
