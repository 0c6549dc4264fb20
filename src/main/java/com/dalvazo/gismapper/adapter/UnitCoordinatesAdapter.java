/*
 * Shows a list of names as radio-button rows and stores the tapped name in preferences. Each
 * public constructor turns its model list into plain names and sets the keys: one for coordinate
 * systems, two for length units, one for area units, while the protected constructor lets a
 * subclass pass its own keys and add names itself. The checked row is worked out on every bind
 * from the value under the first key; a tap writes the name under all keys and redraws the list.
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
import com.dalvazo.gismapper.databinding.CommonRadioBtnItemBinding;
import com.dalvazo.gismapper.model.ModelAreaUnits;
import com.dalvazo.gismapper.model.ModelCoordinateSystem;
import com.dalvazo.gismapper.model.ModelLengthUnits;
import com.dalvazo.gismapper.utility.GISMapperConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the coordinate systems, length units or area units (and, through RecyclerViewLanguage, the
 * languages); a tap stores the name under the keys the exporters read and the chosen row is checked.
 */
public class UnitCoordinatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Filled after the key-setting constructor has run; protected so a subclass can add its own
     * names.
     */
    protected List<String> names = new ArrayList<>();
    // every key gets the chosen name; the first one tells which row is checked
    private String[] keys;
    private SharedPreferenceCommon sharedPreferenceCommon = new SharedPreferenceCommon();

    /**
     * The order of keys matters: only the first is compared when binding, all of them are written
     * on a tap.
     */
    protected UnitCoordinatesAdapter(Context context, String... keys) {
        this.context = context;
        this.keys = keys;
    }

    public UnitCoordinatesAdapter(Context context, List<ModelCoordinateSystem> modelCoordinateSystemList, String dialogType) {
        this(context, GISMapperConstants.SELECTED_COORDINATE_SYSTEM_NAME);
        for (ModelCoordinateSystem modelCoordinateSystem : modelCoordinateSystemList)
            names.add(modelCoordinateSystem.getName());
    }

    // Line exports label distances with SELECTED_DISTANCE_UNIT_NAME and polygon exports label
    // perimeters with SELECTED_LENGTH_UNIT_VALUE, so the length unit goes under both
    public UnitCoordinatesAdapter(Context context, String dialogType, List<ModelLengthUnits> modelLengthUnitsList) {
        // SELECTED_LENGTH_UNIT_VALUE comes first, so it decides which length row shows checked.
        this(context, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME);
        for (ModelLengthUnits modelLengthUnits : modelLengthUnitsList)
            names.add(modelLengthUnits.getLengthName());
    }

    /**
     * The parameter order differs from the other constructors because List erases to the same
     * type, so only the order of Context, String and List tells the three overloads apart.
     */
    public UnitCoordinatesAdapter(String dialogType, List<ModelAreaUnits> modelAreaUnitsList, Context context) {
        this(context, GISMapperConstants.SELECTED_AREA_UNIT_VALUE);
        for (ModelAreaUnits modelAreaUnits : modelAreaUnitsList)
            names.add(modelAreaUnits.getAreaName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is found again in onBindViewHolder through getBinding, so the anonymous
        // holder keeps no fields.
        CommonRadioBtnItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.common_radio_btn_item, parent, false);
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommonRadioBtnItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        final String name = names.get(position);
        binding.rbItem.setText(name);
        // Compared by text: with nothing stored no row is checked, and two rows with the same name
        // would both show checked.
        binding.rbItem.setChecked(name.equals(sharedPreferenceCommon.getPrefValue(context, keys[0])));
        binding.rbItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (String key : keys)
                    sharedPreferenceCommon.setPrefValue(context, key, name);
                // Redrawing every row unchecks the previous choice.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
