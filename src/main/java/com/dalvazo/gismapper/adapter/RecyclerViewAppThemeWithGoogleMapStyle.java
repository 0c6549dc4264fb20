/*
 * Serves two lists from one adapter, chosen in the constructor by comparing the dialog type with
 * the application theme string. For themes, a row is checked when its position equals the stored
 * theme colour state, and a tap stores the position and recolours the dialog toolbar. For map
 * styles, a row is checked when its name equals the stored style name, and a tap stores that name.
 * Each tap then rebinds every row, so the previous choice loses its check.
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
import com.dalvazo.gismapper.databinding.LayoutAdapterAppthemeGooglemapstyleBinding;
import com.dalvazo.gismapper.databinding.LayoutAppThemeWithGoogleMapStyleBinding;
import com.dalvazo.gismapper.model.ModelAppThemeMapStyle;
import com.dalvazo.gismapper.utility.ApplicationSettingsCommonDialog;
import com.dalvazo.gismapper.utility.ColorState;
import com.dalvazo.gismapper.utility.GISMapperConstants;

import java.util.List;

/**
 * Lists the app themes (row position = theme colour index) or the map styles; a tap stores the
 * choice and the chosen row shows a checked radio button.
 */
public class RecyclerViewAppThemeWithGoogleMapStyle extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ModelAppThemeMapStyle> modelAppThemeMapStyleList;
    /**
     * True only when the dialog type matches the application theme string, ignoring case; any
     * other type, including the map style title, gets the map style behaviour.
     */
    private boolean isAppTheme;
    private SharedPreferenceCommon sharedPreferenceCommon = new SharedPreferenceCommon();

    public RecyclerViewAppThemeWithGoogleMapStyle(Context context, List<ModelAppThemeMapStyle> modelAppThemeMapStyleList, String dialogType,
                                                  LayoutAppThemeWithGoogleMapStyleBinding binding) {
        this.context = context;
        this.modelAppThemeMapStyleList = modelAppThemeMapStyleList;
        isAppTheme = dialogType.equalsIgnoreCase(context.getResources().getString(R.string.application_theme));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutAdapterAppthemeGooglemapstyleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_adapter_apptheme_googlemapstyle, parent, false);
        // An anonymous ViewHolder is enough because onBindViewHolder gets the binding back from
        // the item view through DataBindingUtil.getBinding.
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LayoutAdapterAppthemeGooglemapstyleBinding binding = DataBindingUtil.getBinding(holder.itemView);
        final String name = modelAppThemeMapStyleList.get(position).getName();
        binding.rbAppThemeMapStyle.setText(name);
        if (isAppTheme)
            binding.rbAppThemeMapStyle.setChecked(position == sharedPreferenceCommon.getAppThemeColorState(context));
        else
            binding.rbAppThemeMapStyle.setChecked(name.equals(sharedPreferenceCommon.getPrefValue(context, GISMapperConstants.SELECTED_MAP_STYLE_NAME)));

        binding.rbAppThemeMapStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAppTheme) {
                    // The position is stored as its decimal string; tapping the third row stores
                    // "2".
                    sharedPreferenceCommon.setPrefValue(context, GISMapperConstants.APP_THEME_COLOR_STATE, String.valueOf(position));
                    // recolours the toolbar of the open theme dialog
                    new ApplicationSettingsCommonDialog(context).setTLBarColor(new ColorState(context).toolBarThemeColor(position));
                } else
                    sharedPreferenceCommon.setPrefValue(context, GISMapperConstants.SELECTED_MAP_STYLE_NAME, name);
                // Rebinding all rows clears the old radio button, because each row's check state
                // is recomputed from the value just stored.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelAppThemeMapStyleList.size();
    }
}
