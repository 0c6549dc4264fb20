package com.dalvazo.gismapper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvazo.gismapper.model.OverlayESRIModel;

import java.util.ArrayList;

public class OverlaysESRIAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface MyClickListener {
        void onItemClick(String itemId, String selected, String transperency);
    }

    public OverlaysESRIAdapter(Context context, ArrayList<OverlayESRIModel> overlayList, MyClickListener listener) {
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
