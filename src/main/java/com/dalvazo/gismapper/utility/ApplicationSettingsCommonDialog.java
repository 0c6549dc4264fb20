/*
 * Builds the full-screen list dialogs of the settings screen. One layout serves the app theme, map
 * style, external GNSS device and language lists, and a second layout serves the coordinate
 * system, length and area unit lists. Each public entry inflates a fresh binding, picks a branch
 * by comparing dialogType with string resources, and fills a list from a collection held in
 * GISMapperConstants. Those shared collections are seeded only when empty and reused afterwards,
 * so they outlive each dialog. The first layout's binding sits in a static field that the list
 * setters and setTLBarColor read, so they act on the most recently inflated such dialog.
 */
package com.dalvazo.gismapper.utility;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.activity.ApplicationSettingActivity;
import com.dalvazo.gismapper.adapter.RecyclerViewAppThemeWithGoogleMapStyle;
import com.dalvazo.gismapper.adapter.RecyclerViewConnectBluetooth;
import com.dalvazo.gismapper.adapter.RecyclerViewLanguage;
import com.dalvazo.gismapper.adapter.UnitCoordinatesAdapter;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databinding.LayoutAppThemeWithGoogleMapStyleBinding;
import com.dalvazo.gismapper.databinding.LayoutUnitsCoordinatesDialogBinding;
import com.dalvazo.gismapper.model.ConnectedDeviceModel;
import com.dalvazo.gismapper.model.ModelAppThemeMapStyle;
import com.dalvazo.gismapper.model.ModelAreaUnits;
import com.dalvazo.gismapper.model.ModelCoordinateSystem;
import com.dalvazo.gismapper.model.ModelLanguage;
import com.dalvazo.gismapper.model.ModelLengthUnits;

import java.util.List;

import static com.dalvazo.gismapper.utility.GISMapperConstants.modelAreaList;
import static com.dalvazo.gismapper.utility.GISMapperConstants.modelCoordinatesSystemList;
import static com.dalvazo.gismapper.utility.GISMapperConstants.modelLengthList;

public class ApplicationSettingsCommonDialog {

    /**
     * Used for inflation and resource lookups; the theme dialog's close handlers also cast it to
     * ApplicationSettingActivity, so that dialog must be opened with that activity as context.
     */
    private Context context;
    /**
     * Static, so every instance shares it: setAppThemeWithGoogleMapStyle and setLanguage overwrite
     * it, and the RecyclerView setters and setTLBarColor use whatever it holds when they run,
     * which is null until one of those dialogs has been inflated.
     */
    public static LayoutAppThemeWithGoogleMapStyleBinding binding;
    /**
     * The adapters are kept only as fields; each setter call replaces the previous one.
     */
    private RecyclerViewAppThemeWithGoogleMapStyle mAdapter = null;
    private RecyclerViewLanguage mAdapterLanguage = null;
    private RecyclerViewConnectBluetooth mAdapterConnectBT = null;
    private UnitCoordinatesAdapter unitCoordinatesAdapter = null;
    private UnitCoordinatesAdapter lengthUnitAdapter = null;
    private UnitCoordinatesAdapter areaUnitAdapter = null;
    /**
     * Set by showUnitCoordinateDialog and read by the unit setters below, which therefore only
     * work after that method has inflated it.
     */
    private LayoutUnitsCoordinatesDialogBinding unitsCoordinateBinding;

    public ApplicationSettingsCommonDialog(Context context) {
        this.context = context;
    }

    /**
     * Opens the theme, external GNSS or map style list, chosen by dialogType, with the dialog's
     * toolbar installed as the activity's support action bar so its up arrow closes the dialog.
     */
    public void setAppThemeWithGoogleMapStyle(AppCompatActivity applicationContext,String dialogType)
    {

        final Dialog dialog = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_app_theme_with_google_map_style, null, false);
        dialog.setContentView(binding.getRoot());
        // The dialog cannot be cancelled, so the back key does not close it; the toolbar
        // navigation handler below is the way out while ivClose stays hidden.
        dialog.setCancelable(false);

        // Must come before getSupportActionBar, which reads the toolbar installed here; the up and
        // home flags make the navigation icon appear, and that icon fires the listener set further
        // down.
        applicationContext.setSupportActionBar(binding.included.toolbarCommon);
        applicationContext.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        applicationContext.getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.included.toolbarCommon.setTitle(dialogType);
        binding.included.toolbarCommon.setTitleTextColor(context.getResources().getColor(R.color.color_white));
        // The stored theme state is used as an index into ColorState's five colors, so a stored 2
        // gives color_wednesday; the same color goes to the status bar on the next line.
        binding.included.toolbarCommon.setBackgroundColor(new ColorState(applicationContext).toolBarThemeColor(new SharedPreferenceCommon().getAppThemeColorState(applicationContext)));
        new StatusBarColor().changeStatusBarColor(applicationContext, new ColorState(applicationContext).toolBarThemeColor(new SharedPreferenceCommon().getAppThemeColorState(applicationContext)));
        binding.included.ivClose.setVisibility(View.GONE);

        // Matching is against localized resource text, ignoring case; any dialogType that is
        // neither theme nor external GNSS falls through to the map style list.
        if(dialogType.equalsIgnoreCase(context.getResources().getString(R.string.application_theme)))
        {
            // The theme list is seeded once; later openings reuse the same entries, so nothing is
            // added twice.
            if(GISMapperConstants.modelAppThemeList.size()>0)
                setRecyclerView(GISMapperConstants.modelAppThemeList,dialogType);
            else
                initRecyclerViewAppTheme(dialogType);
        }
        else if(dialogType.equalsIgnoreCase(context.getResources().getString(R.string.external_gnss)))
        {
            // Unlike the other lists, the device list is never seeded here, so an empty list is
            // bound as it is.
            if(GISMapperConstants.connectedDeviceModelArrayList.size()>0)
                setRecyclerViewConnectBluetooth(GISMapperConstants.connectedDeviceModelArrayList,dialogType);
            else
                initRecyclerViewConnectBT(dialogType);
        }
        else
        {
            if(GISMapperConstants.modelGoogleMapStyleList.size()>0)
                setRecyclerView(GISMapperConstants.modelGoogleMapStyleList,dialogType);
            else
                initRecyclerViewGoogleMapStyle(dialogType);
        }


        // Closing a theme dialog re-reads the stored theme state, so a choice made in the list
        // recolors the activity toolbar and updates its subscript text before the user sees the
        // screen again.
        binding.included.toolbarCommon.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if(dialogType.equalsIgnoreCase(applicationContext.getResources().getString(R.string.application_theme))) {
                    ((ApplicationSettingActivity) context).setAppThemeTlBarColor(new ColorState(applicationContext).toolBarThemeColor(new SharedPreferenceCommon().getAppThemeColorState(applicationContext)));
                    ((ApplicationSettingActivity) context).setAppThemeSubscriptText();
                }
            }
        });

        // Same as the navigation handler, except that the subscript text is not refreshed.
        binding.included.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if(dialogType.equalsIgnoreCase(applicationContext.getResources().getString(R.string.application_theme)))
                    ((ApplicationSettingActivity) context).setAppThemeTlBarColor(new ColorState(applicationContext).toolBarThemeColor(new SharedPreferenceCommon().getAppThemeColorState(applicationContext)));
            }
        });



        // Nothing in this method calls show, so the dialog only reaches the screen through
        // FullScreenDialog.setFullWidthDialog.
        FullScreenDialog dialog1 = new FullScreenDialog(context);
        dialog1.setFullWidthDialog(dialog);
    }

    /**
     * Seeds five entries, as many as the colors ColorState holds, so list positions 0 to 4 stay
     * valid indexes there.
     */
    private void   initRecyclerViewAppTheme(String dialogType)
    {

        String[] theme_name = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday"};
        for (String name : theme_name) {
            ModelAppThemeMapStyle model = new ModelAppThemeMapStyle();
            model.setName(name);
            GISMapperConstants.modelAppThemeList.add(model);
        }

        setRecyclerView(GISMapperConstants.modelAppThemeList,dialogType);
    }

    /**
     * Seeds six fixed map style names, then binds them like the theme list.
     */
    private void initRecyclerViewGoogleMapStyle(String dialogType)
    {
        String[] map_style_name = {"Standard", "Dark", "Aubergine", "Night", "Retro", "Silver"};
        for (String name : map_style_name) {
            ModelAppThemeMapStyle modelGoogleMapStyle = new ModelAppThemeMapStyle();
            modelGoogleMapStyle.setName(name);
            GISMapperConstants.modelGoogleMapStyleList.add(modelGoogleMapStyle);
        }
        setRecyclerView(GISMapperConstants.modelGoogleMapStyleList,dialogType);
    }

    /**
     * Seeds seven fixed language names into the shared language list before binding it.
     */
    private void initRecyclerViewLanguage(String dialogType)
    {
        String[] language = {"English", "Spanish", "French", "German", "Italian", "Russian", "Japanese"};
        for (String name : language) {
            ModelLanguage modelLanguage = new ModelLanguage();
            modelLanguage.setName(name);
            GISMapperConstants.modelLanguageList.add(modelLanguage);
        }
        setRecyclerViewLanguage(GISMapperConstants.modelLanguageList,dialogType);
    }

    /**
     * Binds the device list as it stands, possibly empty; nothing is added here.
     */
    private void initRecyclerViewConnectBT(String dialogType)
    {
        setRecyclerViewConnectBluetooth(GISMapperConstants.connectedDeviceModelArrayList,dialogType);
    }

    /**
     * Opens the language list with the same layout as the theme dialog, but takes the activity
     * from the static ApplicationSettingActivity.context, leaves the dialog cancelable and does
     * not recolor the status bar.
     */
    public void setLanguage(String dialogType)
    {

        final Dialog dialog = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_app_theme_with_google_map_style, null, false);
        dialog.setContentView(binding.getRoot());

        // That static activity field must be set before this runs, or getSupportActionBar is
        // called on null.
        ApplicationSettingActivity.context.setSupportActionBar(binding.included.toolbarCommon);
        ApplicationSettingActivity.context.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ApplicationSettingActivity.context.getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.included.toolbarCommon.setTitle(dialogType);
        binding.included.toolbarCommon.setTitleTextColor(context.getResources().getColor(R.color.color_white));
        binding.included.toolbarCommon.setBackgroundColor(new ColorState(context).toolBarThemeColor(new SharedPreferenceCommon().getAppThemeColorState(context)));
        binding.included.ivClose.setVisibility(View.GONE);

        if(GISMapperConstants.modelLanguageList.size()>0)
            setRecyclerViewLanguage(GISMapperConstants.modelLanguageList,dialogType);
        else
            initRecyclerViewLanguage(dialogType);


        binding.included.toolbarCommon.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        binding.included.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });



        FullScreenDialog dialog1 = new FullScreenDialog(context);
        dialog1.setFullWidthDialog(dialog);


    }

    /**
     * Works on the static binding, so it fills whichever dialog was inflated last; only this
     * adapter is given the binding itself.
     */
    private void setRecyclerView(List<ModelAppThemeMapStyle> modelMapList,String dialogType)
    {
        mAdapter = new RecyclerViewAppThemeWithGoogleMapStyle(context, modelMapList,dialogType,binding);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        binding.rvAppThemeWithGoolgeMapStyle.setLayoutManager(mLayoutManager);
        binding.rvAppThemeWithGoolgeMapStyle.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecor = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecor.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider));
        // A decoration is added on every call; since each dialog inflates a fresh binding, each
        // RecyclerView gets one divider.
        binding.rvAppThemeWithGoolgeMapStyle.addItemDecoration(itemDecor);
        binding.rvAppThemeWithGoolgeMapStyle.setAdapter(mAdapter);
    }

    private void setRecyclerViewLanguage(List<ModelLanguage> modelLanguagesList,String dialogType)
    {
        mAdapterLanguage = new RecyclerViewLanguage(context, modelLanguagesList,dialogType);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        binding.rvAppThemeWithGoolgeMapStyle.setLayoutManager(mLayoutManager);
        binding.rvAppThemeWithGoolgeMapStyle.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecor = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecor.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider));
        binding.rvAppThemeWithGoolgeMapStyle.addItemDecoration(itemDecor);
        binding.rvAppThemeWithGoolgeMapStyle.setAdapter(mAdapterLanguage);
    }


    /**
     * Public, so outside code can rebind a device list, but only after
     * setAppThemeWithGoogleMapStyle has set the static binding; otherwise this throws
     * NullPointerException.
     */
    public void setRecyclerViewConnectBluetooth(List<ConnectedDeviceModel> connectedDeviceModels,String dialogType)
    {
        mAdapterConnectBT = new RecyclerViewConnectBluetooth(context, connectedDeviceModels,dialogType);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        binding.rvAppThemeWithGoolgeMapStyle.setLayoutManager(mLayoutManager);
        binding.rvAppThemeWithGoolgeMapStyle.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecor = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecor.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider));
        binding.rvAppThemeWithGoolgeMapStyle.addItemDecoration(itemDecor);
        binding.rvAppThemeWithGoolgeMapStyle.setAdapter(mAdapterConnectBT);
    }

    /**
     * Opens the coordinate system, length or area unit list. The header and data are chosen by
     * comparing dialogType, ignoring case, with the matching string resource.
     */
    public void showUnitCoordinateDialog(String dialogType) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        unitsCoordinateBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_units_coordinates_dialog, null, false);
        dialog.setContentView(unitsCoordinateBinding.getRoot());
        unitsCoordinateBinding.rlFullScreenPopUp.setBackgroundColor(new ColorState(context).toolBarThemeColor(new SharedPreferenceCommon().getAppThemeColorState(context)));


        // If dialogType matches none of the three resources, the header stays unset and no adapter
        // is attached, so the dialog opens empty.
        if(dialogType.equalsIgnoreCase(context.getResources().getString(R.string.dialog_coordinates_txt))) {
            unitsCoordinateBinding.tvDialogHeaderTitle.setText(context.getResources().getString(R.string.dialog_coordinates_txt));
            if (modelCoordinatesSystemList.size() > 0)
                setUnitCoordinates(modelCoordinatesSystemList, dialogType);
            else
                initUnitCoordinates(dialogType);
        }
        else if(dialogType.equalsIgnoreCase(context.getResources().getString(R.string.dialog_length_txt)))
        {
            unitsCoordinateBinding.tvDialogHeaderTitle.setText(context.getResources().getString(R.string.dialog_length_txt));
            if(modelLengthList.size()>0)
                setLengthUnit(modelLengthList,dialogType);
            else
                initLengthUnit(dialogType);
        }
        else if(dialogType.equalsIgnoreCase(context.getResources().getString(R.string.dialog_area_txt)))
        {
            unitsCoordinateBinding.tvDialogHeaderTitle.setText(context.getResources().getString(R.string.dialog_area_txt));
            if(modelAreaList.size()>0)
                setAreaUnit(modelAreaList,dialogType);
            else
                initAreaUnit(dialogType);
        }


        // The isShowing check keeps a second tap from dismissing a dialog that is already closed.
        unitsCoordinateBinding.ivDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });


        // As in the other dialogs, showing is left to FullScreenDialog.setFullWidthDialog.
        FullScreenDialog dialog1 = new FullScreenDialog(context);
        dialog1.setFullWidthDialog(dialog);
    }

    private void initUnitCoordinates(String dialogType) {
        // Entries come from a string array resource and are read only on the first fill, so they
        // keep the text of the locale active at that moment.
        String[] array = context.getResources().getStringArray(R.array.coordinates_arr_value);
        for (String a : array) {
            ModelCoordinateSystem modelCoordinateSystem = new ModelCoordinateSystem();
            modelCoordinateSystem.setName(a);
            modelCoordinatesSystemList.add(modelCoordinateSystem);
        }
        setUnitCoordinates(modelCoordinatesSystemList,dialogType);
    }

    private void setUnitCoordinates(List<ModelCoordinateSystem> modelCoordinateSystemList, String dialogType) {
        unitCoordinatesAdapter = new UnitCoordinatesAdapter(context, modelCoordinateSystemList,dialogType);
        unitsCoordinateBinding.unitCoordinatesList.setAdapter(unitCoordinatesAdapter);
    }

    /**
     * Seeds the shared length list from its string array resource on first use, then binds it.
     */
    private void initLengthUnit(String dialogType)
    {
        String[] array = context.getResources().getStringArray(R.array.length_arr_value);
        for (String a : array) {
            ModelLengthUnits modelLengthUnits = new ModelLengthUnits();
            modelLengthUnits.setLengthName(a);
            modelLengthList.add(modelLengthUnits);
        }
        setLengthUnit(modelLengthList,dialogType);
    }

    private void setLengthUnit(List<ModelLengthUnits> modelLengthUnitList, String dialogType)
    {
        // The three UnitCoordinatesAdapter calls differ in argument order because their list
        // parameters erase to the same List type; the order alone selects the constructor.
        lengthUnitAdapter = new UnitCoordinatesAdapter(context,dialogType, modelLengthUnitList);
        unitsCoordinateBinding.unitCoordinatesList.setAdapter(lengthUnitAdapter);
    }


    /**
     * Seeds the shared area list from its string array resource on first use, then binds it.
     */
    private void initAreaUnit(String dialogType)
    {
        String[] array = context.getResources().getStringArray(R.array.area_arr_value);
        for (String a : array) {
            ModelAreaUnits modelAreaUnits = new ModelAreaUnits();
            modelAreaUnits.setAreaName(a);
            modelAreaList.add(modelAreaUnits);
        }
        setAreaUnit(modelAreaList,dialogType);
    }

    private void setAreaUnit(List<ModelAreaUnits> modelAreaUnitsList,String dialogType)
    {
        unitCoordinatesAdapter = new UnitCoordinatesAdapter(dialogType,modelAreaUnitsList,context);
        unitsCoordinateBinding.unitCoordinatesList.setAdapter(unitCoordinatesAdapter);
    }

    /**
     * Recolors the toolbar of the most recently inflated list dialog; this throws
     * NullPointerException if no such dialog has been opened yet.
     */
    public void setTLBarColor(int color)
    {
        binding.included.toolbarCommon.setBackgroundColor(color);
    }

}
