package com.dalvazo.gismapper.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.adapter.RecyclerViewImportFiles;
import com.dalvazo.gismapper.adapter.SimpleFragmentPagerAdapter;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databasemanager.DataHelpManager;
import com.dalvazo.gismapper.databinding.ActivityManageLayerBinding;
import com.dalvazo.gismapper.databinding.LayoutExportFormatBinding;
import com.dalvazo.gismapper.databinding.LayoutStopEditingFeatureBinding;
import com.dalvazo.gismapper.inappbilling.CheckInAppBilling;
import com.dalvazo.gismapper.utility.CommonToast;
import com.dalvazo.gismapper.utility.FullScreenDialog;
import com.dalvazo.gismapper.utility.GISMapperConstants;
import com.valdesekamdem.library.mdtoast.MDToast;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Screen for managing map layers split into Point, Line and Polygon tabs, with import from files
 * and a purchase-gated export. Menu choice and layer actions depend on shared static selection
 * state in GISMapperConstants.
 */
public class ManageLayerActivity extends AppCompatActivity
        implements BillingProcessor.IBillingHandler {

    DataHelpManager db;
    CommonToast commonToast;
    SharedPreferenceCommon sharedPreferenceCommon;
    private ActivityManageLayerBinding binding;
    CheckInAppBilling checkInAppBilling;
    String extFileTypeImport = "";

    private String fileName = "";

    private String importFileType = "";
    private String[] fileTypeForImport = {".csv",".kml",".geojson"};

    BillingProcessor bp;

    /**
     * Allows only ASCII letters, digits, underscore and space. The pattern uses '*', so an empty
     * string also matches; callers must reject blanks separately. "Field Notes_2" passes, "A-1"
     * fails.
     */
    public static boolean isValidSpecialChr(String strfirstname) {
        Pattern ps = Pattern.compile("^[a-z_A-Z0-9 ]*$");
        Matcher ms = ps.matcher(strfirstname);
        return ms.matches();
    }

    /**
     * The blank check must run first, because the pattern alone accepts an empty name.
     * layerShortName is not checked here.
     */
    private boolean validate(String name, String layerShortName) {

        if (TextUtils.isEmpty(name)) {
            MDToast mdToast = MDToast.makeText(this, "Name can't be blank", 3);
            mdToast.show();
            return false;
        } else if (!isValidSpecialChr(name)) {
            MDToast mdToast = MDToast.makeText(this, "Name can't contain special character", 3);
            mdToast.show();
            return false;
        }

        return true;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // One-shot flag: it is cleared as soon as it is read, so only the next menu build shows
        // the update menu. Later rebuilds fall back to the import or default menu unless the flag
        // is set again.
        if (GISMapperConstants.isAdapterLayerClicked) {
            GISMapperConstants.isAdapterLayerClicked = false;
            getMenuInflater().inflate(R.menu.menu_manage_layer_update, menu);
        } else if (!TextUtils.isEmpty(fileName)) {
            getMenuInflater().inflate(R.menu.menu_file_import, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_manage_layer, menu);
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.actionAddLayer) {
            addLayerDialog(GISMapperConstants.SELECTED_LAYER_TAB);
            return true;
        } else if (id == R.id.actionImportFromFile) {
            showDialogForFileTypeImport();
            return true;
        } else if (id == R.id.actionFileImport) {
            // Checked in the order csv, kml, geojson with contains, so a name containing ".csv"
            // anywhere goes to the CSV parser. A name matching none of them does nothing.
            if(fileName.contains(".csv")){
                csvReadParse(fileName);
            }else if(fileName.contains(".kml")){
                kmlReadParse(fileName,extFileTypeImport);
            }else if(fileName.contains(".geojson")){
                geoJsonReadParse(fileName,extFileTypeImport);
            }

            return true;
        } else if (id == R.id.actionExport) {


            // Export runs only when the stored flag equals "true", ignoring case. A missing or any
            // other value starts the billing check instead.
            if (sharedPreferenceCommon.getPrefValue(this, "Purchase_Unlocked") != null && sharedPreferenceCommon.getPrefValue(this, "Purchase_Unlocked").equalsIgnoreCase("true")) {
                exportFile();
            } else {

                checkInAppBilling.checkInAppBillingStatus(this, bp);

            }

            return true;
        } else if (id == R.id.actionEdit) {
            if (GISMapperConstants.SELECTED_LAYER_EDIT != null) {
                updateLayerDialog(GISMapperConstants.SELECTED_LAYER_EDIT, GISMapperConstants.SELECTED_LAYER_TAB);
            }

            return true;
        } else if (id == R.id.actionClear) {
            showConfirmDialogForDeleteClear("clear");
            return true;
        } else if (id == R.id.actionDelete) {
            showConfirmDialogForDeleteClear("delete");
            return true;
        } else if (id == R.id.actionCheckUnCheck) {


            if (GISMapperConstants.SELECTED_LAYER_EDIT != null) {

                // A missing preference or "False" toggles the layer at once, and "True" shows the
                // warning first. Any other stored value leaves the layer unchanged.
                if (sharedPreferenceCommon.getPrefValue(this, GISMapperConstants.WARNING_DIALOG_TOGGLE_STATUS) == null) {
                    // invalidateOptionsMenu only schedules a rebuild, so the new menu reflects the
                    // state after setLayerActive.
                    invalidateOptionsMenu();
                    setLayerActive(GISMapperConstants.SELECTED_LAYER_EDIT, GISMapperConstants.SELECTED_LAYER_TAB);
                } else if (sharedPreferenceCommon.getPrefValue(this, GISMapperConstants.WARNING_DIALOG_TOGGLE_STATUS).equalsIgnoreCase("False")) {
                    invalidateOptionsMenu();
                    setLayerActive(GISMapperConstants.SELECTED_LAYER_EDIT, GISMapperConstants.SELECTED_LAYER_TAB);
                } else if (sharedPreferenceCommon.getPrefValue(this, GISMapperConstants.WARNING_DIALOG_TOGGLE_STATUS).equalsIgnoreCase("True")) {
                    warningDialog();
                }

            }


            return true;
        } else if (id == R.id.actionViewLayer) {

            if (GISMapperConstants.SELECTED_LAYER_EDIT != null) {
                invalidateOptionsMenu();
                setLayerVisible(GISMapperConstants.SELECTED_LAYER_EDIT, GISMapperConstants.SELECTED_LAYER_TAB);
            }

            return true;
        }

        else {
            return super.onOptionsItemSelected(item);
        }


    }

    /**
     * type is "clear" or "delete", ignoring case. Any other value shows the dialog without a
     * message and makes Yes only close it.
     */
    private void showConfirmDialogForDeleteClear(String type) {

        final Dialog dialog = new Dialog(ManageLayerActivity.this);
        LayoutStopEditingFeatureBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_stop_editing_feature, null, false);
        dialog.setContentView(binding.getRoot());

        if (type.equalsIgnoreCase("clear")) {
            binding.tvStopEditing.setText(getResources().getString(R.string.do_you_want_to_clear_this_layer));
        } else if (type.equalsIgnoreCase("delete")) {
            binding.tvStopEditing.setText(getResources().getString(R.string.do_you_want_to_delete_this_layer));
        }

        binding.btnNoStopEditing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        binding.btnYesStopEditing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                if (type.equalsIgnoreCase("clear")) {

                    if (GISMapperConstants.SELECTED_LAYER_EDIT != null) {

                        // Clearing always removes the records. Pictures are removed only when the
                        // remove-picture preference is exactly "True", ignoring case.
                        db.clearLayerPlottingInfoRecords(GISMapperConstants.SELECTED_LAYER_EDIT.getLayerName(), GISMapperConstants.SELECTED_LAYER_EDIT.getTimeStamp());


                        if (sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.REMOVE_PICTURE_CLEAR_LAYER_TOGGLE_STATUS) != null && !TextUtils.isEmpty(sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.REMOVE_PICTURE_CLEAR_LAYER_TOGGLE_STATUS)) && sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.REMOVE_PICTURE_CLEAR_LAYER_TOGGLE_STATUS).equalsIgnoreCase("True")) {
                            clearLayerPlottingData(GISMapperConstants.SELECTED_LAYER_EDIT);
                        }

                        // Rebuild the layer tabs so the cleared layer is refreshed
                        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(
                                ManageLayerActivity.this, getSupportFragmentManager());
                        ManageLayerActivity.this.binding.viewPager.setAdapter(adapter);
                        ManageLayerActivity.this.binding.slidingTabs.setupWithViewPager(ManageLayerActivity.this.binding.viewPager);

                        if (GISMapperConstants.SELECTED_LAYER_TAB.equalsIgnoreCase("Point")) {
                            ManageLayerActivity.this.binding.slidingTabs.setScrollPosition(0, 0f, true);
                            ManageLayerActivity.this.binding.viewPager.setCurrentItem(0);
                        }
                        if (GISMapperConstants.SELECTED_LAYER_TAB.equalsIgnoreCase("Line")) {
                            ManageLayerActivity.this.binding.slidingTabs.setScrollPosition(1, 0f, true);
                            ManageLayerActivity.this.binding.viewPager.setCurrentItem(1);
                        }
                        if (GISMapperConstants.SELECTED_LAYER_TAB.equalsIgnoreCase("Polygon")) {
                            ManageLayerActivity.this.binding.slidingTabs.setScrollPosition(2, 0f, true);
                            ManageLayerActivity.this.binding.viewPager.setCurrentItem(2);
                        }

                        invalidateOptionsMenu();

                    }

                } else if (type.equalsIgnoreCase("delete")) {

                    if (GISMapperConstants.SELECTED_LAYER_EDIT != null) {
                        // Unlike clear, delete always removes pictures, then records and data,
                        // before the layer itself.
                        db.clearLayerPlottingInfoRecords(GISMapperConstants.SELECTED_LAYER_EDIT.getLayerName(), GISMapperConstants.SELECTED_LAYER_EDIT.getTimeStamp());

                        clearLayerPlottingData(GISMapperConstants.SELECTED_LAYER_EDIT);

                        deleteSelectedLayerData(GISMapperConstants.SELECTED_LAYER_EDIT, GISMapperConstants.SELECTED_LAYER_TAB);

                        invalidateOptionsMenu();

                        // Runs after the delete so the stored active-layer data no longer points
                        // at the removed layer.
                        setActiveLayerDataInPref();
                    }

                }

            }
        });

        FullScreenDialog fullScreenDialog = new FullScreenDialog(ManageLayerActivity.this);
        fullScreenDialog.setDialogWidth(dialog);
    }

    private RadioButton rbExportFormat, rbImportFormat;

    private void showDialogForFileTypeImport(){

        final Dialog dialog = new Dialog(ManageLayerActivity.this);


        LayoutExportFormatBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_export_format, null, false);
        dialog.setContentView(binding.getRoot());


        binding.importExportHeaderTv.setText(getResources().getString(R.string.import_format));

        displayImportFileType(binding, dialog);

        dialog.show();
    }

    /**
     * Adds one radio row per supported extension. Each row has its own RadioGroup, so a row's
     * listener only fires for its own button.
     */
    private void displayImportFileType(LayoutExportFormatBinding binding, Dialog dialog){

        ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(fileTypeForImport));
        LayoutInflater inflater = LayoutInflater.from(this);

        for (String stringExportType : arrayList) {

            View viewImportFileName = inflater.inflate(R.layout.layout_export_format_name, null);
            RadioGroup rgExportType = viewImportFileName.findViewById(R.id.rgExportFormat);
            rbImportFormat = viewImportFileName.findViewById(R.id.rbExportFormat);
            rbImportFormat.setText(stringExportType);

            rgExportType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The rbImportFormat field is overwritten on every loop pass, so the checked
                    // button is looked up again by its id.
                    rbImportFormat = viewImportFileName.findViewById(checkedId);
                    importFileType = rbImportFormat.getText().toString();

                    // Picking a format closes the dialog right away, whether or not permission is
                    // then granted.
                    dialog.dismiss();


                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkPermissionImportFile()) {
                            importFiles(rbImportFormat.getText().toString());
                            // importFileType is set on every choice, but extFileTypeImport changes
                            // only when the listing runs. While permission is being requested, it
                            // keeps its earlier value.
                            extFileTypeImport = rbImportFormat.getText().toString();
                        } else {
                            requestPermissionImportFile();
                        }
                    } else {
                        importFiles(rbImportFormat.getText().toString());
                        extFileTypeImport = rbImportFormat.getText().toString();
                    }

                }
            });

            binding.llExportFile.addView(viewImportFileName);
        }
    }


    // Lists the files with the given extension from the app's Import folder
    private void importFiles(String fileExt){

        ArrayList<String> csvList = new ArrayList<>();

        String filePath = Environment.getExternalStorageDirectory().toString();
        File folder = new File(filePath + "/" + getResources().getString(R.string.app_name) + "/Import");

        File[] files = folder.listFiles();

        if (files != null && files.length > 1) {

            for (File file : files) {

                String fileName = file.getName();
                if(fileName.contains(fileExt)){
                    csvList.add(file.getName());
                }

            }

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            binding.rvImportFileList.setLayoutManager(mLayoutManager);
            binding.rvImportFileList.setItemAnimator(new DefaultItemAnimator());
            DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this,
                    DividerItemDecoration.VERTICAL);
            mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
            binding.rvImportFileList.addItemDecoration(mDividerItemDecoration);


            binding.rvImportFileList.setAdapter(new RecyclerViewImportFiles(this, csvList, fileExt));

            // The file list replaces the tabs and pager, which stay hidden until something shows
            // them again.
            binding.llImportFile.setVisibility(View.VISIBLE);

            binding.slidingTabs.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.GONE);


            if(fileExt.equalsIgnoreCase(".csv")){
                binding.importFileTypeHeaderTv.setText("CSV Files :");
            }else if(fileExt.equalsIgnoreCase(".kml")){
                binding.importFileTypeHeaderTv.setText("KML Files :");
            }else if(fileExt.equalsIgnoreCase(".geojson")){
                binding.importFileTypeHeaderTv.setText("GeoJson Files :");
            }

        } else {
            commonToast.mdToastInfo(this, "File not found. Try to add csv file in Import folder.");
        }

    }

    /**
     * Stores the chosen file for the import action. A non-empty value changes which menu the next
     * onCreateOptionsMenu inflates.
     */
    public void selectedCSVFileName(String fileName) {
        this.fileName = fileName;
    }


}
