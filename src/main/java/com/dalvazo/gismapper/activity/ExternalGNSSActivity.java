package com.dalvazo.gismapper.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databinding.ActivityExternalGnssBinding;
import com.dalvazo.gismapper.model.ConnectedDeviceModel;
import com.dalvazo.gismapper.utility.ApplicationSettingsCommonDialog;
import com.dalvazo.gismapper.utility.ColorState;
import com.dalvazo.gismapper.utility.GISMapperConstants;
import com.dalvazo.gismapper.utility.StatusBarColor;

public class ExternalGNSSActivity extends AppCompatActivity {

    ActivityExternalGnssBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_external_gnss);

        int themeColor = new ColorState(this).toolBarThemeColor(new SharedPreferenceCommon().getAppThemeColorState(this));
        new StatusBarColor().changeStatusBarColor(this, themeColor);
        binding.included.toolbarCommon.setBackgroundColor(themeColor);
        setSupportActionBar(binding.included.toolbarCommon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.external_gnss));
        binding.included.ivClose.setVisibility(View.GONE);
        binding.included.toolbarCommon.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // the devices paired with this phone, listed afresh on each visit
        GISMapperConstants.connectedDeviceModelArrayList.clear();
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
                ConnectedDeviceModel connectedDeviceModel = new ConnectedDeviceModel();
                connectedDeviceModel.setDeviceName(device.getName());
                connectedDeviceModel.setDeviceAddress(device.getAddress());
                GISMapperConstants.connectedDeviceModelArrayList.add(connectedDeviceModel);
            }
        }
        new ApplicationSettingsCommonDialog(this).setAppThemeWithGoogleMapStyle(this, getString(R.string.external_gnss));
    }
}
