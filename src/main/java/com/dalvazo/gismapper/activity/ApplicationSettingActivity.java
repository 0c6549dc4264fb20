package com.dalvazo.gismapper.activity;

import androidx.appcompat.app.AppCompatActivity;

public class ApplicationSettingActivity extends AppCompatActivity {

    public static AppCompatActivity context;

    public void setPolyLineColor(int color) {
    }

    public void setPolygonColor(int color) {
    }

    public void setAppThemeTlBarColor(int color) {
    }

    public void setAppThemeSubscriptText() {
    }
}
