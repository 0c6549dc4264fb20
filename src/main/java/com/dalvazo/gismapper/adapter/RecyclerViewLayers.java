/*
 * Lists the layers of one geometry type, each row with name, description, active and visible boxes
 * and colour swatches. The constructor's position picks the row layout from LAYOUTS, and the
 * ViewHolder detects which binding it received and takes the same five views from any of them,
 * plus a fill swatch for polygons only. A tap stores the layer in
 * GISMapperConstants.SELECTED_LAYER_EDIT, sets isAdapterLayerClicked, saves the layer type and
 * time stamp under the export preference keys, calls LayersFragment.setActiveLayerTimeStamps with
 * a new DataHelpManager and rebuilds the options menu.
 */
package com.dalvazo.gismapper.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.activity.ManageLayerActivity;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databasemanager.DataHelpManager;
import com.dalvazo.gismapper.databinding.LayoutAdapterLineLayerBinding;
import com.dalvazo.gismapper.databinding.LayoutAdapterPointLayerBinding;
import com.dalvazo.gismapper.databinding.LayoutAdapterPolygonLayerBinding;
import com.dalvazo.gismapper.fragment.LayersFragment;
import com.dalvazo.gismapper.model.ModelManageLayer;
import com.dalvazo.gismapper.utility.GISMapperConstants;

import java.util.ArrayList;

/**
 * Rows of one layer tab (name, description, active, visible, colour). Tapping a row selects its
 * layer for the update menu of ManageLayerActivity and for export.
 */
public class RecyclerViewLayers extends RecyclerView.Adapter<RecyclerViewLayers.ViewHolder> {

    /**
     * Index 0, 1 and 2 give the point, line and polygon row; a position outside 0..2 throws when a
     * row is created.
     */
    private static final int[] LAYOUTS = {R.layout.layout_adapter_point_layer,
            R.layout.layout_adapter_line_layer, R.layout.layout_adapter_polygon_layer};

    private Context context;
    private ArrayList<ModelManageLayer> layers;
    /**
     * Fixed for the whole adapter, so every row of one list uses the same layout;
     * onBindViewHolder's position parameter hides this field.
     */
    private int position;

    public RecyclerViewLayers(Context context, ArrayList<ModelManageLayer> layers, int position) {
        this.context = context;
        this.layers = layers;
        this.position = position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), LAYOUTS[position], parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ModelManageLayer layer = layers.get(position);
        holder.tvLayerName.setText(layer.getLayerName());
        holder.tvLayerDesc.setText(layer.getLayerDesc());
        // Flags are stored as text: "true" in any letter case checks the box, any other value,
        // including "", leaves it unchecked.
        holder.cbActive.setChecked(layer.getIsActiveLayer().equalsIgnoreCase("true"));
        holder.cbVisible.setChecked(layer.getIsLayerView().equalsIgnoreCase("true"));
        // Point and Line show the feature colour, Polygon its outline and fill colours
        if (holder.viewFillColor == null) {
            setColor(holder.viewColor, layer.getFeatureSelectedColor());
        } else {
            setColor(holder.viewColor, layer.getPolygonOutLineSelectedColor());
            setColor(holder.viewFillColor, layer.getPolygonFillSelectedColor());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Kept in static fields so the selection outlives this click handler and the
                // rebuilt options menu can read it.
                GISMapperConstants.SELECTED_LAYER_EDIT = layer;
                GISMapperConstants.isAdapterLayerClicked = true;
                SharedPreferenceCommon sharedPreferenceCommon = new SharedPreferenceCommon();
                // Written to preferences, so the type and time stamp stay stored after this screen
                // closes.
                sharedPreferenceCommon.setPrefValue(context, GISMapperConstants.LAYER_TYPE_EXPORT, layer.getLayerType());
                sharedPreferenceCommon.setPrefValue(context, GISMapperConstants.LAYER_TYPE_EXPORT_TIME_STAMP, layer.getTimeStamp());
                LayersFragment.setActiveLayerTimeStamps(new DataHelpManager(context));
                ((Activity) context).invalidateOptionsMenu();
            }
        });
    }

    // Colours are stored as the decimal text of an ARGB int; an empty one paints nothing
    private void setColor(View view, String color) {
        if (!TextUtils.isEmpty(color)) {
            // Parses the stored decimal text into an ARGB int; for example "-65536" gives
            // 0xFFFF0000, opaque red.
            ManageLayerActivity.setRoundedDrawable(context, view, Integer.parseInt(color));
        }
    }

    @Override
    public int getItemCount() {
        return layers.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLayerName, tvLayerDesc;
        CheckBox cbActive, cbVisible;
        View viewColor, viewFillColor;

        ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            // Point and line rows have no fill swatch, so viewFillColor stays null there and
            // onBindViewHolder uses that null to choose the single-colour path.
            if (binding instanceof LayoutAdapterPointLayerBinding) {
                LayoutAdapterPointLayerBinding row = (LayoutAdapterPointLayerBinding) binding;
                set(row.tvLayerName, row.tvLayerDesc, row.cbLayerActive, row.cbLayerVisible, row.viewLayerColor);
            } else if (binding instanceof LayoutAdapterLineLayerBinding) {
                LayoutAdapterLineLayerBinding row = (LayoutAdapterLineLayerBinding) binding;
                set(row.tvLayerName, row.tvLayerDesc, row.cbLayerActive, row.cbLayerVisible, row.viewLayerColor);
            } else {
                // Any binding that is neither a point nor a line row is taken as the polygon row.
                LayoutAdapterPolygonLayerBinding row = (LayoutAdapterPolygonLayerBinding) binding;
                set(row.tvLayerName, row.tvLayerDesc, row.cbLayerActive, row.cbLayerVisible, row.viewLayerColor);
                viewFillColor = row.viewLayerFillColor;
            }
        }

        /**
         * Assigns the five views that every row layout has.
         */
        private void set(TextView name, TextView desc, CheckBox active, CheckBox visible, View color) {
            tvLayerName = name;
            tvLayerDesc = desc;
            cbActive = active;
            cbVisible = visible;
            viewColor = color;
        }
    }
}
