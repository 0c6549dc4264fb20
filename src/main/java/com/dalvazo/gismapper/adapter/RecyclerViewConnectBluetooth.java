package com.dalvazo.gismapper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvazo.gismapper.model.ConnectedDeviceModel;

import java.util.List;

public class RecyclerViewConnectBluetooth extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public RecyclerViewConnectBluetooth(Context context, List<ConnectedDeviceModel> list, String dialogType) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
