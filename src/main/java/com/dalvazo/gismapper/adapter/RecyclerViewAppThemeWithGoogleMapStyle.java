package com.dalvazo.gismapper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvazo.gismapper.databinding.LayoutAppThemeWithGoogleMapStyleBinding;
import com.dalvazo.gismapper.model.ModelAppThemeMapStyle;

import java.util.List;

public class RecyclerViewAppThemeWithGoogleMapStyle extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public RecyclerViewAppThemeWithGoogleMapStyle(Context context, List<ModelAppThemeMapStyle> list, String dialogType,
                                                  LayoutAppThemeWithGoogleMapStyleBinding binding) {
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
