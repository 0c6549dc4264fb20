package com.dalvazo.gismapper.activity;

import androidx.appcompat.app.AppCompatActivity;

public class WMSInfoActivity extends AppCompatActivity {

    public void getWMSXmlResp(String xmlResponse) {
    }
}
