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
import com.dalvazo.gismapper.databinding.CommonRadioBtnItemBinding;
import com.dalvazo.gismapper.model.ModelAreaUnits;
import com.dalvazo.gismapper.model.ModelCoordinateSystem;
import com.dalvazo.gismapper.model.ModelLengthUnits;
import com.dalvazo.gismapper.utility.GISMapperConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the coordinate systems, length units or area units; a tap stores the name under the keys
 * the exporters read and the chosen row is checked.
 */
public class UnitCoordinatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> names = new ArrayList<>();
    // every key gets the chosen name; the first one tells which row is checked
    private String[] keys;
    private SharedPreferenceCommon sharedPreferenceCommon = new SharedPreferenceCommon();

    public UnitCoordinatesAdapter(Context context, List<ModelCoordinateSystem> modelCoordinateSystemList, String dialogType) {
        this.context = context;
        for (ModelCoordinateSystem modelCoordinateSystem : modelCoordinateSystemList)
            names.add(modelCoordinateSystem.getName());
        keys = new String[]{GISMapperConstants.SELECTED_COORDINATE_SYSTEM_NAME};
    }

    // Line exports label distances with SELECTED_DISTANCE_UNIT_NAME and polygon exports label
    // perimeters with SELECTED_LENGTH_UNIT_VALUE, so the length unit goes under both
    public UnitCoordinatesAdapter(Context context, String dialogType, List<ModelLengthUnits> modelLengthUnitsList) {
        this.context = context;
        for (ModelLengthUnits modelLengthUnits : modelLengthUnitsList)
            names.add(modelLengthUnits.getLengthName());
        keys = new String[]{GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME};
    }

    public UnitCoordinatesAdapter(String dialogType, List<ModelAreaUnits> modelAreaUnitsList, Context context) {
        this.context = context;
        for (ModelAreaUnits modelAreaUnits : modelAreaUnitsList)
            names.add(modelAreaUnits.getAreaName());
        keys = new String[]{GISMapperConstants.SELECTED_AREA_UNIT_VALUE};
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommonRadioBtnItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.common_radio_btn_item, parent, false);
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommonRadioBtnItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        final String name = names.get(position);
        binding.rbItem.setText(name);
        binding.rbItem.setChecked(name.equals(sharedPreferenceCommon.getPrefValue(context, keys[0])));
        binding.rbItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (String key : keys)
                    sharedPreferenceCommon.setPrefValue(context, key, name);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
