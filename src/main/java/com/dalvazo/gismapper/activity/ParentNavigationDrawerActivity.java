package com.dalvazo.gismapper.activity;

import androidx.appcompat.app.AppCompatActivity;

public class ParentNavigationDrawerActivity extends AppCompatActivity {

    public void getEsriWFSMapFromGeoJson(String geoJson) {
    }
}
