/*
 * Shows the import file names as radio-button rows, at most one of them checked. The chosen row is
 * kept in selectedPosition, which starts at -1 so nothing is checked before the first tap. A tap
 * records the position, copies the file name into the shared
 * GISMapperConstants.SELECTED_IMPORT_FILE_NAME, passes it to ManageLayerActivity, rebuilds the
 * options menu and redraws every row so only the new choice stays checked.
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
import com.dalvazo.gismapper.activity.ManageLayerActivity;
import com.dalvazo.gismapper.databinding.LayoutImportFilesBinding;
import com.dalvazo.gismapper.utility.GISMapperConstants;

import java.util.ArrayList;

/**
 * Lists the files of the Import folder; tapping one selects it for the import menu action.
 */
public class RecyclerViewImportFiles extends RecyclerView.Adapter<RecyclerViewImportFiles.ViewHolder> {

    private Context context;
    private ArrayList<String> fileNames;
    /**
     * Index into fileNames of the checked row; -1 means none.
     */
    private int selectedPosition = -1;

    public RecyclerViewImportFiles(Context context, ArrayList<String> fileNames, String fileExt) {
        this.context = context;
        this.fileNames = fileNames;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_import_files, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.rbImportFileName.setText(fileNames.get(position));
        // Rows are recycled, so the checked state is set on every bind; otherwise a reused row
        // could keep an old check.
        holder.binding.rbImportFileName.setChecked(position == selectedPosition);
        holder.binding.rbImportFileName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen file is read by the import action and names the imported CSV layer
                selectedPosition = holder.getAdapterPosition();
                GISMapperConstants.SELECTED_IMPORT_FILE_NAME = fileNames.get(selectedPosition);
                ((ManageLayerActivity) context).selectedCSVFileName(GISMapperConstants.SELECTED_IMPORT_FILE_NAME);
                ((Activity) context).invalidateOptionsMenu();
                // Redraws all rows so the row that was checked before gets unchecked.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return fileNames.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutImportFilesBinding binding;

        ViewHolder(LayoutImportFilesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
