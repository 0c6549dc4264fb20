/*
 * Shows ESRI overlay rows in a RecyclerView, each with its name, its map id and a checkbox ticked
 * when its selected value is "1". A tap on a row sets GISMapperConstants.isOverlayLayerClicked,
 * hands the row's id, selected value and transparency to the listener, then invalidates the
 * hosting activity's options menu. The constructor keeps the caller's list by reference, so
 * changes to that list show after a notify call.
 */
package com.dalvazo.gismapper.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.databinding.EsriOverlayRowItemBinding;
import com.dalvazo.gismapper.model.OverlayESRIModel;
import com.dalvazo.gismapper.utility.GISMapperConstants;

import java.util.ArrayList;

public class OverlaysESRIAdapter extends RecyclerView.Adapter<OverlaysESRIAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<OverlayESRIModel> overlayList;
    private MyClickListener myClickListener;

    public interface MyClickListener {
        /**
         * Receives the row id, the selected string and the transparency string exactly as the
         * model holds them.
         */
        void onItemClick(String itemId, String selected, String transperency);
    }

    public OverlaysESRIAdapter(Context context, ArrayList<OverlayESRIModel> overlayList, MyClickListener listener) {
        mContext = context;
        this.overlayList = overlayList;
        myClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.esri_overlay_row_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final OverlayESRIModel overlay = overlayList.get(position);
        holder.binding.tvOverlayName.setText(overlay.getOverlays_name());
        holder.binding.tvOverlayUrl.setText(overlay.getMapId());
        // Only the exact string "1" ticks the box; null or any other value leaves it clear. The
        // checkbox has no listener here, so ticking it does not change the model.
        holder.binding.cbOverlaySelected.setChecked("1".equals(overlay.getSelected()));
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the fragment's menu shows the overlay actions after a tap
                GISMapperConstants.isOverlayLayerClicked = true;
                // The listener runs before invalidateOptionsMenu, so whatever it records about the
                // row is in place when the menu is rebuilt.
                myClickListener.onItemClick(overlay.getRowId(), overlay.getSelected(), overlay.getTransperency());
                ((Activity) mContext).invalidateOptionsMenu();
            }
        });
    }

    @Override
    public int getItemCount() {
        return overlayList.size();
    }

    /**
     * Holds the row binding so onBindViewHolder reaches its views directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        EsriOverlayRowItemBinding binding;

        ViewHolder(EsriOverlayRowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
