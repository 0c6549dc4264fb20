package com.dalvazo.gismapper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvazo.gismapper.model.ModelAreaUnits;
import com.dalvazo.gismapper.model.ModelCoordinateSystem;
import com.dalvazo.gismapper.model.ModelLengthUnits;

import java.util.List;

public class UnitCoordinatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public UnitCoordinatesAdapter(Context context, List<ModelCoordinateSystem> list, String dialogType) {
    }

    public UnitCoordinatesAdapter(Context context, String dialogType, List<ModelLengthUnits> list) {
    }

    public UnitCoordinatesAdapter(String dialogType, List<ModelAreaUnits> list, Context context) {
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
