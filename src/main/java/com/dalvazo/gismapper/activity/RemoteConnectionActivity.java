package com.dalvazo.gismapper.activity;

import androidx.appcompat.app.AppCompatActivity;

public class RemoteConnectionActivity extends AppCompatActivity {
}
