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
import com.dalvazo.gismapper.model.ModelLanguage;
import com.dalvazo.gismapper.utility.GISMapperConstants;

import java.util.List;

/**
 * Lists the languages; a tap stores the language name and the chosen row is checked.
 */
public class RecyclerViewLanguage extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ModelLanguage> modelLanguageList;
    private SharedPreferenceCommon sharedPreferenceCommon = new SharedPreferenceCommon();

    public RecyclerViewLanguage(Context context, List<ModelLanguage> modelLanguageList, String dialogType) {
        this.context = context;
        this.modelLanguageList = modelLanguageList;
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
        final String name = modelLanguageList.get(position).getName();
        binding.rbItem.setText(name);
        binding.rbItem.setChecked(name.equals(sharedPreferenceCommon.getPrefValue(context, GISMapperConstants.SELECTED_LANGUAGE_NAME)));
        binding.rbItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPreferenceCommon.setPrefValue(context, GISMapperConstants.SELECTED_LANGUAGE_NAME, name);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelLanguageList.size();
    }
}
