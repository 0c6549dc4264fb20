/*
 * Shows each paired Bluetooth device as a radio-button row with its name and address. The adapter
 * keeps no selection of its own: each bind compares the row's address with the one stored under
 * SELECTED_BLUETOOTH_DEVICE_ADDRESS, so the stored preference alone decides which row is checked.
 * A tap writes the tapped address there and redraws the whole list, which unchecks the row chosen
 * before.
 */
package com.dalvazo.gismapper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databinding.LayoutBluetoothDeviceListBinding;
import com.dalvazo.gismapper.model.ConnectedDeviceModel;
import com.dalvazo.gismapper.utility.GISMapperConstants;

import java.util.List;

/**
 * Lists the paired Bluetooth devices; a tap stores the device address as the external GNSS
 * receiver and the chosen row is checked.
 */
public class RecyclerViewConnectBluetooth extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ConnectedDeviceModel> connectedDeviceModelList;
    /**
     * Every instance reads the same preferences file, so a value stored by another screen is seen
     * here too.
     */
    private SharedPreferenceCommon sharedPreferenceCommon = new SharedPreferenceCommon();

    public RecyclerViewConnectBluetooth(Context context, List<ConnectedDeviceModel> connectedDeviceModelList, String dialogType) {
        this.context = context;
        this.connectedDeviceModelList = connectedDeviceModelList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding inflated here is found again in onBindViewHolder through getBinding on the
        // item view, so the anonymous holder needs no fields.
        LayoutBluetoothDeviceListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_bluetooth_device_list, parent, false);
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LayoutBluetoothDeviceListBinding binding = DataBindingUtil.getBinding(holder.itemView);
        final ConnectedDeviceModel connectedDeviceModel = connectedDeviceModelList.get(position);
        binding.rbDeviceName.setText(connectedDeviceModel.getDeviceName());
        binding.tvDeviceAddress.setText(connectedDeviceModel.getDeviceAddress());
        // Checked only when the stored address equals this row's address; while nothing is stored
        // the value is null, equals gives false and no row is checked.
        binding.rbDeviceName.setChecked(connectedDeviceModel.getDeviceAddress().equals(sharedPreferenceCommon.getPrefValue(context, GISMapperConstants.SELECTED_BLUETOOTH_DEVICE_ADDRESS)));
        binding.rbDeviceName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPreferenceCommon.setPrefValue(context, GISMapperConstants.SELECTED_BLUETOOTH_DEVICE_ADDRESS, connectedDeviceModel.getDeviceAddress());
                // The full redraw is what unchecks the old radio button, since separate rows do
                // not uncheck each other.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return connectedDeviceModelList.size();
    }
}
