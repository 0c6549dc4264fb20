/*
 * Shows the values of one attribute field as text rows. Each ViewHolder registers itself as the
 * click handler of its row when created, so binding only sets the text. A tap first hands the
 * tapped value to AddFieldActivity through getFieldName, then reports the view and position to the
 * listener given to setClickListener, so the hosting context has to be an AddFieldActivity.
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
import com.dalvazo.gismapper.activity.AddFieldActivity;
import com.dalvazo.gismapper.databinding.CommonAttributFieldItemBinding;

import java.util.List;

/**
 * Lists the values of one attribute field. A tap reports the row to the click listener and hands
 * the tapped value to AddFieldActivity (the value its delete action removes).
 */
public class RecyclerViewFieldValues extends RecyclerView.Adapter<RecyclerViewFieldValues.ViewHolder> {

    private Context context;
    private List<String> values;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public RecyclerViewFieldValues(Context context, List<String> values) {
        this.context = context;
        this.values = values;
    }

    public void setClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommonAttributFieldItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.common_attribut_field_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvFieldValue.setText(values.get(position));
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CommonAttributFieldItemBinding binding;

        ViewHolder(CommonAttributFieldItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Registered once per holder, so rebinding a recycled row adds no listeners; the
            // position is read when the click happens.
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The current adapter position is read rather than the one bound, so the value still
            // matches the row after the list has shifted.
            int position = getAdapterPosition();
            ((AddFieldActivity) context).getFieldName(values.get(position));
            itemClickListener.onClick(view, position);
        }
    }
}
