package com.dalvazo.gismapper.activity;

import androidx.appcompat.app.AppCompatActivity;

public class ManageGoogleOverlayActivity extends AppCompatActivity {

    public static int getRandomNumber() {
        return 0;
    }

    public void resetTabLayout(String tabName) {
    }
}
