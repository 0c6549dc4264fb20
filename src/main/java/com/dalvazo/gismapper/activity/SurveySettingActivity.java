/*
 * Shows the survey settings screen: it inflates its layout through data binding and sets a toolbar
 * titled with the survey string, attaching no listeners and reading no preferences.
 */
package com.dalvazo.gismapper.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.databinding.ActivitySurveySettingBinding;
import com.dalvazo.gismapper.utility.CommonUtils;

public class SurveySettingActivity extends AppCompatActivity {

    ActivitySurveySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_survey_setting);

        CommonUtils.setScreenToolbar(this, binding.included, getString(R.string.survey));
    }
}
