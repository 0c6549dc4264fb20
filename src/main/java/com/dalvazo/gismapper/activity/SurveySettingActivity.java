package com.dalvazo.gismapper.activity;

import androidx.appcompat.app.AppCompatActivity;

public class SurveySettingActivity extends AppCompatActivity {
}
