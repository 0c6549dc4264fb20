/*
 * Lists the Bluetooth devices paired with the phone, for choosing an external GNSS receiver.
 * onCreate rebuilds the shared GISMapperConstants.connectedDeviceModelArrayList from the adapter's
 * bonded devices, then opens the common settings dialog with the external GNSS title. The list is
 * filled before the dialog is created, so it is complete when the dialog is built.
 */
package com.dalvazo.gismapper.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.databinding.ActivityExternalGnssBinding;
import com.dalvazo.gismapper.model.ConnectedDeviceModel;
import com.dalvazo.gismapper.utility.ApplicationSettingsCommonDialog;
import com.dalvazo.gismapper.utility.CommonUtils;
import com.dalvazo.gismapper.utility.GISMapperConstants;

public class ExternalGNSSActivity extends AppCompatActivity {

    ActivityExternalGnssBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_external_gnss);

        CommonUtils.setScreenToolbar(this, binding.included, getString(R.string.external_gnss));

        // the devices paired with this phone, listed afresh on each visit
        GISMapperConstants.connectedDeviceModelArrayList.clear();
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on a device without Bluetooth; the list then stays empty
        // after the clear above, and the dialog still opens.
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
