package com.dalvazo.gismapper.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.adapter.RecyclerViewImportFiles;
import com.dalvazo.gismapper.adapter.SimpleFragmentPagerAdapter;
import com.dalvazo.gismapper.config.ShapeFileUtility;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databasemanager.DataHelpManager;
import com.dalvazo.gismapper.databinding.ActivityManageLayerBinding;
import com.dalvazo.gismapper.databinding.LayoutAddLayerBinding;
import com.dalvazo.gismapper.databinding.LayoutExportFormatBinding;
import com.dalvazo.gismapper.databinding.LayoutExportTypeBinding;
import com.dalvazo.gismapper.databinding.LayoutStopEditingFeatureBinding;
import com.dalvazo.gismapper.databinding.LayoutWarningDialogSwitchLayerBinding;
import com.dalvazo.gismapper.export.ExportToDropBox;
import com.dalvazo.gismapper.export.ExportToFTP;
import com.dalvazo.gismapper.export.ExportToGoogleDrive;
import com.dalvazo.gismapper.inappbilling.CheckInAppBilling;
import com.dalvazo.gismapper.inappbilling.InAppBillingDataStore;
import com.dalvazo.gismapper.measurementconversion.AreaCalculation;
import com.dalvazo.gismapper.model.ModelAddPoint;
import com.dalvazo.gismapper.model.ModelField;
import com.dalvazo.gismapper.model.ModelManageAttributes;
import com.dalvazo.gismapper.model.ModelManageLayer;
import com.dalvazo.gismapper.model.ShapeFileDataModel;
import com.dalvazo.gismapper.utility.CheckInternetConnection;
import com.dalvazo.gismapper.utility.ColorPickerDialog;
import com.dalvazo.gismapper.utility.ColorState;
import com.dalvazo.gismapper.utility.CommonToast;
import com.dalvazo.gismapper.utility.CommonUtils;
import com.dalvazo.gismapper.utility.FullScreenDialog;
import com.dalvazo.gismapper.utility.GISMapperConstants;
import com.dalvazo.gismapper.utility.StatusBarColor;
import com.dropbox.core.android.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveClient;
import com.google.android.gms.drive.DriveResourceClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.opencsv.CSVReader;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.CDL;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Layer management screen with three tabs (Point, Line, Polygon) in a ViewPager. It also acts as
 * the billing callback handler for the BillingProcessor created in onCreate.
 */
public class ManageLayerActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    private final static int REQUEST_CODE_SIGN_IN = 0;
    private static final String TAG = "LocationActivity";
    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final int READ_PERMISSION_REQUEST_CODE = 2;
    public static final int RC_REQUEST = 10001;
    /**
     * Static, so it outlives this activity instance. getAccessToken() uploads to Dropbox only
     * while this is true; each upload clears it.
     */
    public static boolean isDropboxClicked = false;

    SharedPreferenceCommon sharedPreferenceCommon;
    CommonUtils commonUtils;
    DataHelpManager db;
    CommonToast commonToast;
    CheckInAppBilling checkInAppBilling;
    InAppBillingDataStore inAppBillingDataStore;
    BillingProcessor bp;
    private ActivityManageLayerBinding binding;
    LayoutAddLayerBinding bindingAddLayer;
    private CheckBox cbIncludeImages;
    private RadioButton rbExportFormat, rbImportFormat;
    private String exportFileType = "", importFileType = "";
    /**
     * Holds the most recently written export file. Every JSON2* writer replaces it, and a Dropbox
     * upload only happens once it is non-null.
     */
    private File fileToExport;

    private String extnsnFilename = "", fileName = "", timeStamp = "", sameAttributeSequence = "";
    private ArrayList<ModelAddPoint> modelAddPointArrayList;
    private ArrayList<ModelManageAttributes> manageAttributesArrayList;
    private ArrayList<String> attributesNameArrayList, modelFieldArrayList;
    ModelManageAttributes modelManageAttributes;
    ArrayList<String> selectedFileName;

    ExportToDropBox exportToDropBox;
    ExportToGoogleDrive exportToGoogleDrive;

    AreaCalculation areaCalculation;

    private DriveClient mDriveClient;
    private DriveResourceClient mDriveResourceClient;

    String layer_name = "", layer_desc = "", attr_seqno = "", extFileTypeImport = "";
    private String ACCESS_TOKEN = "";
    private boolean showLabelStatus = false;
    private boolean checkActiveLayer = false;
    private String previousAttrSequence = "", previousFieldTimeStamp = "";
    /**
     * These selections outlive each dialog. An empty sequence means no attribute is chosen.
     */
    private String selectedAttributeName = "", selectedAttrSequence = "", selectedAttrDesc = "", selectedFieldName = "";
    /**
     * 0 means no colour has been picked yet, and the save step then uses R.color.color_test.
     * Each is kept in step with its swatch button by the setters setColor, setPolyOutLineColor
     * and setPolyFillColor.
     */
    private int selectedFeatureColor = 0, selectedPolyOutlineColor = 0, selectedPolyFillColor = 0;
    private String[] fileTypeForImport = {".csv", ".kml", ".geojson"};
    private ModelManageLayer activeLayerModelObj = new ModelManageLayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_layer);

        StatusBarColor statusBarColor = new StatusBarColor();
        // The status bar and the toolbar (below) take the same colour from the stored theme state,
        // so the two stay matched.
        statusBarColor.changeStatusBarColor(this, new ColorState(this)
                .toolBarThemeColor(new SharedPreferenceCommon()
                        .getAppThemeColorState(this)));

        db = new DataHelpManager(this);
        sharedPreferenceCommon = new SharedPreferenceCommon();
        commonUtils = new CommonUtils();
        areaCalculation = new AreaCalculation();

        setSupportActionBar(binding.manageAttributesToolBar.toolbarCommon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(getResources().getString(R.string.manage_layers));
        binding.manageAttributesToolBar.toolbarCommon.setTitleTextColor(getResources().getColor(R.color.color_white));
        binding.manageAttributesToolBar.toolbarCommon.setBackgroundColor(new ColorState(this).
                toolBarThemeColor(new SharedPreferenceCommon().getAppThemeColorState(this)));

        // Passing this as the handler routes billing callbacks to this activity's IBillingHandler
        // methods.
        bp = new BillingProcessor(this,
                getResources().getString(R.string.in_app_purchase_encodedRSAKey), this);
        inAppBillingDataStore = new InAppBillingDataStore(this);
        checkInAppBilling = new CheckInAppBilling(this);

        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(this, getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);

        // Keeps the tab indicator following the page when the user swipes.
        binding.viewPager.addOnPageChangeListener(new
                TabLayout.TabLayoutOnPageChangeListener(binding.slidingTabs));

        binding.slidingTabs.setupWithViewPager(binding.viewPager);

        binding.slidingTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab selection records the geometry type in a global and clears the layer
                // being edited. An edit started under one type is therefore not carried into
                // another.
                binding.viewPager.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 0) {
                    GISMapperConstants.SELECTED_LAYER_TAB = "Point";
                    GISMapperConstants.SELECTED_LAYER_EDIT = null;
                } else if (tab.getPosition() == 1) {
                    GISMapperConstants.SELECTED_LAYER_TAB = "Line";
                    GISMapperConstants.SELECTED_LAYER_EDIT = null;
                } else if (tab.getPosition() == 2) {
                    GISMapperConstants.SELECTED_LAYER_TAB = "Polygon";
                    GISMapperConstants.SELECTED_LAYER_EDIT = null;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        commonToast = new CommonToast();
        // Set directly to match the first tab shown on open, before the attribute lists are
        // loaded.
        GISMapperConstants.SELECTED_LAYER_TAB = "Point";
        getAllAttributesForLayer();

        // Set only after the attribute lists are built.
        checkActiveLayer = true;
        clickEvents();

        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy =
                    new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

    }

    /**
     * To get Attributes of the created layer.
     */
    private void getAllAttributesForLayer() {
        try {
            manageAttributesArrayList = new ArrayList<>();
            attributesNameArrayList = new ArrayList<>();
            // The placeholder takes index 0, so names sit one ahead of manageAttributesArrayList.
            // The attribute at index 2 there is at index 3 here.
            attributesNameArrayList.add("No Attributes");

            Cursor mCursor = db.fetchManageAttributesData();

            // An empty cursor fails moveToFirst, which skips the loop and leaves only the
            // placeholder name.
            if (mCursor.moveToFirst() && mCursor.getCount() > 0) {
                do {
                    modelManageAttributes = new ModelManageAttributes();

                    String mAttributeName = mCursor.
                            getString(mCursor.getColumnIndex("attribute_name"));
                    String mAttributeDescription = mCursor.
                            getString(mCursor.getColumnIndex("attribute_description"));
                    String mFieldName = mCursor.
                            getString(mCursor.getColumnIndex("field_name"));
                    String mFieldHint = mCursor.
                            getString(mCursor.getColumnIndex("field_textbox"));
                    String mFieldRequired = mCursor.
                            getString(mCursor.getColumnIndex("field_required"));
                    String mFieldDatatype = mCursor.
                            getString(mCursor.getColumnIndex("field_data_type"));
                    String mFieldDefaultValue = mCursor.
                            getString(mCursor.getColumnIndex("default_value"));
                    String mFieldValue = mCursor.
                            getString(mCursor.getColumnIndex("field_value"));
                    String mFieldTimestamp = mCursor.
                            getString(mCursor.getColumnIndex("time_stamp"));
                    String sequenceNumber = mCursor.
                            getString(mCursor.getColumnIndex("same_attribute_sequence"));

                    modelManageAttributes.setAttributeName(mAttributeName);
                    modelManageAttributes.setAttributeDescription(mAttributeDescription);
                    modelManageAttributes.setFieldName(mFieldName);
                    modelManageAttributes.setFieldTextbox(mFieldHint);
                    modelManageAttributes.setFieldRequired(mFieldRequired);
                    modelManageAttributes.setFieldDataType(mFieldDatatype);
                    modelManageAttributes.setDefaultValue(mFieldDefaultValue);
                    modelManageAttributes.setFieldValue(mFieldValue);
                    modelManageAttributes.setTimeStamp(mFieldTimestamp);
                    modelManageAttributes.setRandomNumber(sequenceNumber);

                    // Rows of one attribute share a sequence number; keep only the first row of each
                    if (TextUtils.isEmpty(previousAttrSequence)) {
                        manageAttributesArrayList.add(modelManageAttributes);
                        attributesNameArrayList.add(modelManageAttributes.getAttributeName());
                    } else {
                        if (!sequenceNumber.equalsIgnoreCase(previousAttrSequence)) {
                            manageAttributesArrayList.add(modelManageAttributes);
                            attributesNameArrayList.add(modelManageAttributes.getAttributeName());
                        }
                    }

                    // previousAttrSequence is a field, not a local, so its value persists across
                    // calls to this method.
                    previousAttrSequence = sequenceNumber;

                } while (mCursor.moveToNext());

                manageAttributesArrayList.size();
            }
            mCursor.close();

            // The default selection is the first distinct attribute, and its fields are loaded
            // straight away.
            selectedAttributeName = manageAttributesArrayList.get(0).getAttributeName();
            selectedAttrSequence = manageAttributesArrayList.get(0).getRandomNumber();

            getAllFields(selectedAttributeName, selectedAttrSequence);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * To get the field names of the given attribute.
     */
    private void getAllFields(String attributeName, String sequenceNumber) {
        try {

            modelFieldArrayList = new ArrayList<>();
            // The default name entry always comes first, ahead of the fetched field names.
            modelFieldArrayList.add("Name - Default");

            // This local list shadows the field of the same name. Fetched names are copied into
            // the field through this.modelFieldArrayList.
            ArrayList<ModelField> modelFieldArrayList = db.fetchFieldsForParticularAttributes(attributeName, sequenceNumber);

            for (int i = 0; i < modelFieldArrayList.size(); i++) {
                this.modelFieldArrayList.add(modelFieldArrayList.get(i).getFieldName());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void clickEvents() {
        // The toolbar's up arrow closes the screen.
        binding.manageAttributesToolBar.toolbarCommon.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * To draw rounded drawable
     */
    public static void setRoundedDrawable(Context context, View view, int color) {
        // Applies a filled rectangle with rounded corners as the view's background.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // The corner radius is in pixels, so the rounding looks smaller on denser screens.
        shape.setCornerRadius(20f);
        shape.setColor(color);
        view.setBackgroundDrawable(shape);
    }


    /*add layer*/
    private void addLayerDialog(String selectedLayerTab) {

        // Builds the add-layer dialog for the tab it was opened from ("Point", "Line" or
        // "Polygon"). It preselects that type and its colours, and on save hands the layer to
        // updateActiveLayerForExisting.
        Dialog dialog = new Dialog(this);
        bindingAddLayer = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_add_layer, null, false);
        dialog.setContentView(bindingAddLayer.getRoot());

        bindingAddLayer.tvAddLayerTitle.setText(getResources().getString(R.string.add_layer));
        // Save stores these fields, so they start from this dialog's boxes, with no colour picked
        checkActiveLayer = bindingAddLayer.cbActiveLayer.isChecked();
        showLabelStatus = bindingAddLayer.cbShowLabels.isChecked();
        selectedFeatureColor = selectedPolyOutlineColor = selectedPolyFillColor = 0;

        ArrayAdapter<String> adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,
                attributesNameArrayList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bindingAddLayer.spinnerAttributesLayer.setAdapter(adapter);

        // Runs before the label-field code below, which reads modelFieldArrayList.size() and
        // throws if the list is still null.
        getAllFields(selectedAttributeName, selectedAttrSequence);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.layer_type));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bindingAddLayer.layerTypeSpinner.setAdapter(arrayAdapter);

        if (selectedLayerTab.equalsIgnoreCase("Point")){
            bindingAddLayer.layerTypeSpinner.setSelection(0);
            bindingAddLayer.rlFeatureColor.setVisibility(View.VISIBLE);
            bindingAddLayer.rlPolygonFeatureColor.setVisibility(View.GONE);
            setRoundedDrawable(this,
                    bindingAddLayer.btnFeatureColor,
                    sharedPreferenceCommon.featurePointColor(this,
                            GISMapperConstants.DEFAULT_FEATURE_LINE_COLOR));
        }else if (selectedLayerTab.equalsIgnoreCase("Line")){
            bindingAddLayer.layerTypeSpinner.setSelection(1);
            bindingAddLayer.rlFeatureColor.setVisibility(View.VISIBLE);
            bindingAddLayer.rlPolygonFeatureColor.setVisibility(View.GONE);
            setRoundedDrawable(this,
                    bindingAddLayer.btnFeatureColor,
                    sharedPreferenceCommon.featureLineColor(this,
                            GISMapperConstants.DEFAULT_FEATURE_LINE_COLOR));
        }else if (selectedLayerTab.equalsIgnoreCase("Polygon")){
            bindingAddLayer.layerTypeSpinner.setSelection(2);
            bindingAddLayer.rlFeatureColor.setVisibility(View.GONE);
            bindingAddLayer.rlPolygonFeatureColor.setVisibility(View.VISIBLE);
            setRoundedDrawable(this,
                    bindingAddLayer.btnPolygonOutLineColor,
                    sharedPreferenceCommon.featurePolygonColor(this,
                            GISMapperConstants.DEFAULT_FEATURE_LINE_COLOR));
            setRoundedDrawable(this,
                    bindingAddLayer.btnPolygonFillColor,
                    sharedPreferenceCommon.featurePolygonFillColor(this,
                            GISMapperConstants.DEFAULT_FEATURE_POLYGON_COLOR));
        }


        // The label spinner is filled here only if the label row is visible when the dialog is
        // built. Otherwise it is filled when the show-labels box is ticked.
        if (bindingAddLayer.llLabelsBasedOnField.getVisibility() == View.VISIBLE){
            if (modelFieldArrayList.size() > 0) {
                ArrayAdapter<String> localArrayAdapter = new ArrayAdapter(ManageLayerActivity.this,
                        android.R.layout.simple_spinner_item, modelFieldArrayList);
                localArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                bindingAddLayer.labelBasedFieldSpinner.setAdapter(localArrayAdapter);
            }
        }

        bindingAddLayer.spinnerAttributesLayer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 of the attribute spinner is a leading entry with no model behind it,
                // so the model index is position minus one: position 3 reads
                // manageAttributesArrayList.get(2). attributesNameArrayList must hold exactly one
                // more entry than manageAttributesArrayList, in the same order.
                if (position > 0) {
                    selectedAttributeName = manageAttributesArrayList.get(position - 1).getAttributeName();
                    selectedAttrSequence = manageAttributesArrayList.get(position - 1).getRandomNumber();
                    selectedAttrDesc = manageAttributesArrayList.get(position - 1).getAttributeDescription();

                    getAllFields(selectedAttributeName, selectedAttrSequence);

                    if (modelFieldArrayList.size() > 0) {
                        ArrayAdapter<String> localArrayAdapter = new ArrayAdapter(ManageLayerActivity.this,
                                android.R.layout.simple_spinner_item, modelFieldArrayList);
                        localArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        bindingAddLayer.labelBasedFieldSpinner.setAdapter(localArrayAdapter);
                    }
                } else {
                    // With the leading entry picked, the label spinner offers only "Name -
                    // Default", and the sequence and description are cleared, so a save stores
                    // them empty. A Spinner reports its first selection once laid out, so this
                    // branch also runs when the dialog opens at position 0.
                    modelFieldArrayList = new ArrayList<>();
                    modelFieldArrayList.add("Name - Default");
                    ArrayAdapter<String> localArrayAdapter = new ArrayAdapter(ManageLayerActivity.this,
                            android.R.layout.simple_spinner_item, modelFieldArrayList);
                    localArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    bindingAddLayer.labelBasedFieldSpinner.setAdapter(localArrayAdapter);
                    selectedAttrSequence = "";
                    selectedAttrDesc = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        bindingAddLayer.layerTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // Positions follow the order of R.array.layer_type. Each change swaps the visible
                // colour row, redraws its swatch from preferences and rebinds that row's click
                // handlers.
                if (position == 0) {
                    // point
                    bindingAddLayer.rlFeatureColor.setVisibility(View.VISIBLE);
                    bindingAddLayer.rlPolygonFeatureColor.setVisibility(View.GONE);
                    setRoundedDrawable(ManageLayerActivity.this,
                            bindingAddLayer.btnFeatureColor,
                            sharedPreferenceCommon.featurePointColor(ManageLayerActivity.this,
                                    GISMapperConstants.DEFAULT_FEATURE_LINE_COLOR));
                    // The picker mode comes from selectedLayerTab, not from the spinner position.
                    // If the dialog was opened from the Polygon tab and the type is switched to
                    // Point or Line, clicks on this row open nothing.
                    bindingAddLayer.btnFeatureColor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (selectedLayerTab.equalsIgnoreCase("Point")) {
                                new ColorPickerDialog(ManageLayerActivity.this).setFeatureColor(selectedLayerTab);
                            } else if (selectedLayerTab.equalsIgnoreCase("Line")) {
                                new ColorPickerDialog(ManageLayerActivity.this).setFeatureColor(selectedLayerTab);
                            }
                        }
                    });

                    bindingAddLayer.rlFeatureColor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (selectedLayerTab.equalsIgnoreCase("Point")) {
                                new ColorPickerDialog(ManageLayerActivity.this).setFeatureColor(selectedLayerTab);
                            } else if (selectedLayerTab.equalsIgnoreCase("Line")) {
                                new ColorPickerDialog(ManageLayerActivity.this).setFeatureColor(selectedLayerTab);
                            }
                        }
                    });

                } else if (position == 1) {
                    // line
                    bindingAddLayer.rlFeatureColor.setVisibility(View.VISIBLE);
                    bindingAddLayer.rlPolygonFeatureColor.setVisibility(View.GONE);
                    setRoundedDrawable(ManageLayerActivity.this,
                            bindingAddLayer.btnFeatureColor,
                            sharedPreferenceCommon.featureLineColor(ManageLayerActivity.this,
                                    GISMapperConstants.DEFAULT_FEATURE_LINE_COLOR));
                    bindingAddLayer.btnFeatureColor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (selectedLayerTab.equalsIgnoreCase("Point")) {
                                new ColorPickerDialog(ManageLayerActivity.this).setFeatureColor(selectedLayerTab);
                            } else if (selectedLayerTab.equalsIgnoreCase("Line")) {
                                new ColorPickerDialog(ManageLayerActivity.this).setFeatureColor(selectedLayerTab);
                            }
                        }
                    });

                    bindingAddLayer.rlFeatureColor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (selectedLayerTab.equalsIgnoreCase("Point")) {
                                new ColorPickerDialog(ManageLayerActivity.this).setFeatureColor(selectedLayerTab);
                            } else if (selectedLayerTab.equalsIgnoreCase("Line")) {
                                new ColorPickerDialog(ManageLayerActivity.this).setFeatureColor(selectedLayerTab);
                            }
                        }
                    });

                } else if (position == 2) {
                    // polygon
                    bindingAddLayer.rlFeatureColor.setVisibility(View.GONE);
                    bindingAddLayer.rlPolygonFeatureColor.setVisibility(View.VISIBLE);
                    setRoundedDrawable(ManageLayerActivity.this,
                            bindingAddLayer.btnPolygonOutLineColor,
                            sharedPreferenceCommon.featurePolygonColor(ManageLayerActivity.this,
                                    GISMapperConstants.DEFAULT_FEATURE_LINE_COLOR));
                    setRoundedDrawable(ManageLayerActivity.this,
                            bindingAddLayer.btnPolygonFillColor,
                            sharedPreferenceCommon.featurePolygonFillColor(ManageLayerActivity.this,
                                    GISMapperConstants.DEFAULT_FEATURE_POLYGON_COLOR));

                    bindingAddLayer.btnPolygonOutLineColor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new ColorPickerDialog(ManageLayerActivity.this).setPolygonOutlineColor();
                        }
                    });

                    bindingAddLayer.btnPolygonFillColor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new ColorPickerDialog(ManageLayerActivity.this).setPolygonFillColor();
                        }
                    });

                    bindingAddLayer.rlPolygonOutLineColor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new ColorPickerDialog(ManageLayerActivity.this).setPolygonOutlineColor();
                        }
                    });

                    bindingAddLayer.rlPolygonFillColor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new ColorPickerDialog(ManageLayerActivity.this).setPolygonFillColor();
                        }
                    });
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Listens even while the label row is hidden: ticking "show labels" shows it later
        bindingAddLayer.labelBasedFieldSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedFieldName = bindingAddLayer.labelBasedFieldSpinner.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Binds the colour-row clicks for the visibility set above, so the pickers respond before
        // the type spinner reports a selection.
        if (bindingAddLayer.rlFeatureColor.getVisibility() == View.VISIBLE) {

            bindingAddLayer.btnFeatureColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedLayerTab.equalsIgnoreCase("Point")) {
                        new ColorPickerDialog(ManageLayerActivity.this).setFeatureColor(selectedLayerTab);
                    } else if (selectedLayerTab.equalsIgnoreCase("Line")) {
                        new ColorPickerDialog(ManageLayerActivity.this).setFeatureColor(selectedLayerTab);
                    }
                }
            });

            bindingAddLayer.rlFeatureColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedLayerTab.equalsIgnoreCase("Point")) {
                        new ColorPickerDialog(ManageLayerActivity.this).setFeatureColor(selectedLayerTab);
                    } else if (selectedLayerTab.equalsIgnoreCase("Line")) {
                        new ColorPickerDialog(ManageLayerActivity.this).setFeatureColor(selectedLayerTab);
                    }
                }
            });
        }
        if (bindingAddLayer.rlPolygonFeatureColor.getVisibility() == View.VISIBLE) {
            bindingAddLayer.btnPolygonOutLineColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ColorPickerDialog(ManageLayerActivity.this).setPolygonOutlineColor();
                }
            });

            bindingAddLayer.btnPolygonFillColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ColorPickerDialog(ManageLayerActivity.this).setPolygonFillColor();
                }
            });

            bindingAddLayer.rlPolygonOutLineColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ColorPickerDialog(ManageLayerActivity.this).setPolygonOutlineColor();
                }
            });

            bindingAddLayer.rlPolygonFillColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ColorPickerDialog(ManageLayerActivity.this).setPolygonFillColor();
                }
            });
        }

        // showLabelStatus follows the checkbox by flipping on every click, starting from the box's
        // state set when the dialog was built.
        bindingAddLayer.cbShowLabels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!showLabelStatus) {
                    showLabelStatus = true;
                    bindingAddLayer.llLabelsBasedOnField.setVisibility(View.VISIBLE);

                    // Refills the label spinner from whatever modelFieldArrayList holds now. An
                    // empty list leaves the previous adapter in place.
                    if (modelFieldArrayList.size() > 0) {
                        ArrayAdapter<String> localArrayAdapter = new ArrayAdapter(ManageLayerActivity.this,
                                android.R.layout.simple_spinner_item, modelFieldArrayList);
                        localArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        bindingAddLayer.labelBasedFieldSpinner.setAdapter(localArrayAdapter);
                    }
                } else {
                    showLabelStatus = false;
                    bindingAddLayer.llLabelsBasedOnField.setVisibility(View.GONE);
                }
            }
        });

        // Uses the same flip-on-click tracking as showLabelStatus.
        bindingAddLayer.cbActiveLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!checkActiveLayer) {
                    checkActiveLayer = true;
                } else {
                    checkActiveLayer = false;
                }
            }
        });

        bindingAddLayer.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel finishes the whole activity, not just this dialog.
                finish();
            }
        });

        bindingAddLayer.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Written before validate() and before the duplicate check; setActiveLayerDataInPref()
                // at the end of Save then rewrites it from the layer stored active.
                sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,
                        GISMapperConstants.ACTIVE_LAYER_NAME,
                        bindingAddLayer.tvNameAddLayer.getText().toString().trim());

                String layerName = bindingAddLayer.tvNameAddLayer.getText().toString().trim();
                String layerDescription = bindingAddLayer.tvDescriptionAddLayer.getText().toString().trim();

                // This is the displayed text of the selected attribute entry, including the
                // leading entry at position 0. It throws if the spinner has no items.
                String attributeName = bindingAddLayer.spinnerAttributesLayer.getSelectedItem().toString();

                String attributeDesc = selectedAttrDesc;
                String attributeSequence = selectedAttrSequence;

                String layerType = bindingAddLayer.layerTypeSpinner.getSelectedItem().toString();
                String checkActiveLayerValue = String.valueOf(checkActiveLayer);
                String showLabelsValue = String.valueOf(showLabelStatus);

                String labelField = "";
                // A label field is stored only when the selected attribute text is not "No
                // Attributes" in any case. Otherwise labelField stays "".
                if (!bindingAddLayer.spinnerAttributesLayer.getSelectedItem().toString().equalsIgnoreCase("No Attributes")){
                    labelField = selectedFieldName;
                }
                // Keyed by selectedLayerTab, the tab the dialog was opened for; like the name above it
                // is rewritten at the end of Save.
                if (checkActiveLayer && selectedLayerTab.equalsIgnoreCase("Point")){
                    sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this, GISMapperConstants.LAYER_TYPE, GISMapperConstants.IS_POINT_LAYER_ACTIVE);
                }else if (checkActiveLayer && selectedLayerTab.equalsIgnoreCase("Line")){
                    sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this, GISMapperConstants.LAYER_TYPE, GISMapperConstants.IS_LINE_LAYER_ACTIVE);
                }else if (checkActiveLayer && selectedLayerTab.equalsIgnoreCase("Polygon")){
                    sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this, GISMapperConstants.LAYER_TYPE, GISMapperConstants.IS_POLYGON_LAYER_ACTIVE);
                }

                String featureColorValue = "";
                String pofColor = "";
                String pofFillColor = "";

                // Only the colour row that is showing is saved, and the other colour strings stay
                // "". A selected value of 0 means nothing was picked and falls back to
                // R.color.color_test, so fully transparent black can never be kept as a choice.
                // Colours are ARGB ints stored as decimal text, e.g. opaque red 0xFFFF0000 becomes
                // "-65536".
                if (bindingAddLayer.rlFeatureColor.getVisibility() == View.VISIBLE) {
                    // point and line
                    if (selectedFeatureColor == 0) {
                        featureColorValue = String.valueOf(getResources().getColor(R.color.color_test));
                    } else {
                        featureColorValue = String.valueOf(selectedFeatureColor);
                    }
                }
                if (bindingAddLayer.rlPolygonFeatureColor.getVisibility() == View.VISIBLE) {
                    // polygon
                    if (selectedPolyOutlineColor == 0) {
                        pofColor = String.valueOf(getResources().getColor(R.color.color_test));
                    } else {
                        pofColor = String.valueOf(selectedPolyOutlineColor);
                    }

                    if (selectedPolyFillColor == 0) {
                        pofFillColor = String.valueOf(getResources().getColor(R.color.color_test));
                    } else {
                        pofFillColor = String.valueOf(selectedPolyFillColor);
                    }
                }
                // Creation time is stored as epoch milliseconds in decimal text.
                String timestamp = Long.valueOf(System.currentTimeMillis()).toString();

                // The dialog is dismissed as soon as name and description pass validate(), before
                // the duplicate check, so a duplicate shows only the toast with the dialog already
                // closed.
                if (validate(layerName, layerDescription)) {
                    dialog.dismiss();

                    // A layer counts as a duplicate when type, name and attribute sequence all
                    // match. With no attribute chosen the sequence is "", so two attribute-less
                    // layers of the same type and name collide.
                    if (!db.isSameLayerWithAttrExists(layerType, layerName, attributeSequence)) {
                        // "false" and "New" are fixed for every layer saved from this dialog.
                        updateActiveLayerForExisting(layerType, layerName, layerDescription, attributeName, attributeDesc,
                                attributeSequence, checkActiveLayerValue, showLabelsValue, labelField, featureColorValue,
                                pofColor, pofFillColor, "false", timestamp,
                                "New");
                    }else {
                        MDToast.makeText(ManageLayerActivity.this,
                                "Same Layer with same attribute exists! Please change another attribute.")
                                .show();
                    }
                }
                // the preferences written above are replaced by those of the layer stored active
                setActiveLayerDataInPref();
            }
        });

        FullScreenDialog fullScreenDialog = new FullScreenDialog(this);
        fullScreenDialog.setDialogWidth(dialog);
    }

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

        File[] files = folder.listFiles((dir, name) -> name.contains(fileExt));

        if (files != null && files.length > 0) {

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
            commonToast.mdToastInfo(this, "File not found. Try to add " + fileExt + " file in Import folder.");
        }

    }

    /**
     * Stores the chosen file for the import action. A non-empty value changes which menu the next
     * onCreateOptionsMenu inflates.
     */
    public void selectedCSVFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Reads <external storage>/<app_name>/Import/<fileName> and creates attribute rows, a layer
     * row and plotting rows for each document element.
     */
    private void kmlReadParse(String fileName, String typeOfImport) {
        String fileStr = "";
        File file = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name) + "/Import/" + fileName);
        FileInputStream fileInputStream = null;

        try {
            fileInputStream = new FileInputStream(file);
            try {
                FileChannel fc = fileInputStream.getChannel();
                // Maps the whole file read-only in one step, so the decoded string holds the
                // entire KML.
                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                // On Android the default charset is UTF-8, so files in other encodings decode with
                // replacement characters.
                fileStr = Charset.defaultCharset().decode(bb).toString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(fileStr)) {
            Document xmlDoc;
            // The XML parser keeps tags as written rather than applying HTML rules. The empty base
            // URI is fine because no relative links are resolved.
            xmlDoc = Jsoup.parse(fileStr, "", Parser.xmlParser());
            Elements documents = xmlDoc.select("document");
            Iterator<Element> itr = documents.iterator();
            // These values carry over from one document to the next
            String layerDesc = "";
            String attrName = "";
            String attrDesc = "";
            String attrSeqNo = "";
            while (itr.hasNext()) {

                String layerName = "";
                String attrFlag = "";
                String attrOption1 = "";
                String attrOption2 = "";
                String attrOption3 = "";
                String attrOption4 = "";
                String attrOption5 = "";

                Element document = itr.next();

                // getElementsByTag searches all descendants, so this is the first name tag in
                // document order. If the document has no name of its own, that can be a
                // placemark's or folder's name.
                layerName = document.getElementsByTag("name").first().text();
                if (document.getElementsByTag("description").size() > 0)
                    layerDesc = document.getElementsByTag("description").first().text();

                // This selects from the whole file, not just the current document, so every
                // document pass walks every placemark.
                Elements placemarks = xmlDoc.select("Placemark");
                for (Element placemark : placemarks) {
                    // Only placemarks with ExtendedData count as importable. All others get the
                    // unsupported-format toast.
                    if (placemark.getElementsByTag("ExtendedData").size() > 0) {
                        for (Element simpleElem : placemark.getElementsByTag("ExtendedData").first().getElementsByTag("Data")) {
                            // getElementsByTag includes the element itself, so this reads the Data
                            // element's own name attribute. The match ignores case.
                            if (simpleElem.getElementsByTag("Data").attr("name").equalsIgnoreCase("AttrName")) {
                                attrName = simpleElem.getElementsByTag("Data").text();
                            } else if (simpleElem.getElementsByTag("Data").attr("name").equalsIgnoreCase("AttrDesc")) {
                                attrDesc = simpleElem.getElementsByTag("Data").text();
                            } else if (simpleElem.getElementsByTag("Data").attr("name").equalsIgnoreCase("AttrSeqNo")) {
                                attrSeqNo = simpleElem.getElementsByTag("Data").text();
                            } else if (simpleElem.getElementsByTag("Data").attr("name").equalsIgnoreCase("FieldProp")) {
                                // FieldProp is '#'-separated: a flag, then options. For example,
                                // "f#a#b#c#d#e" gives attrFlag "f" and attrOption1..5 "a".."e".
                                // "f#a" takes the two-part branch below. Empty trailing options,
                                // as in the app's own "f#a#b#c#d##", read as "".
                                String[] fieldData = simpleElem.getElementsByTag("Data").text().split("\\#");
                                if (fieldData.length > 2) {
                                    attrFlag = simpleElem.getElementsByTag("Data").text().split("\\#")[0];
                                    attrOption1 = simpleElem.getElementsByTag("Data").text().split("\\#")[1];
                                    attrOption2 = simpleElem.getElementsByTag("Data").text().split("\\#")[2];
                                    attrOption3 = simpleElem.getElementsByTag("Data").text().split("\\#", -1)[3];
                                    attrOption4 = simpleElem.getElementsByTag("Data").text().split("\\#", -1)[4];
                                    attrOption5 = simpleElem.getElementsByTag("Data").text().split("\\#", -1)[5];

                                    // Data elements are read in document order. AttrName, AttrDesc
                                    // and AttrSeqNo must come before FieldProp in the
                                    // ExtendedData, or this check and insert use values from an
                                    // earlier placemark or document.
                                    if (!db.isAttrNameExistForImportLayer(attrName, attrSeqNo, attrFlag)) {
                                        // The options are passed in the order 4, 5, 3, 2, 1. Keep
                                        // that order in step with insertManageAttributes.
                                        db.insertManageAttributes(attrName, attrDesc, attrFlag, attrOption4, attrOption5, attrOption3, attrOption2, attrOption1, getCurrentTimeStamp(), attrSeqNo);
                                    }
                                } else {
                                    attrFlag = simpleElem.getElementsByTag("Data").text().split("\\#")[0];
                                    attrOption1 = simpleElem.getElementsByTag("Data").text().split("\\#", -1)[1];

                                    if (!db.isAttrNameExistForImportLayer(attrName, attrSeqNo, attrFlag)) {
                                        db.insertManageAttributes(attrName, attrDesc, attrFlag, "", "", "", "", attrOption1, getCurrentTimeStamp(), attrSeqNo);
                                    }
                                }
                            }
                        }
                        // The geometry type comes from the first placemark in the file, not the
                        // current one. Point is tested before LineString, which is tested before
                        // Polygon.
                        if (placemarks.select("Placemark").first().getElementsByTag("Point").size() > 0) {
                            // A layer is identified by type, name and sequence number. Because
                            // this block runs once per qualifying placemark, this check is what
                            // stops later passes from inserting the same layer again.
                            if (!db.isSameLayerWithAttrExists("Point", layerName, attrSeqNo)) {

                                // The same timestamp goes on the layer row and on all of its
                                // plotting rows, which ties them together.
                                String getImportTimeStamp = currentTimeStamp();
                                db.insertManageLayers(layerName, layerDesc, attrName, attrDesc, attrSeqNo, "Point", "false", "false", "", "", "", "", "false", getImportTimeStamp);
                                insertPlottingDataInDbStorage("Point", xmlDoc, attrName, attrDesc, layerName, layerDesc, getImportTimeStamp);
                            } else {
                                MDToast.makeText(ManageLayerActivity.this, "Same Layer with same attribute exists! Please change another attribute.").show();
                            }
                        } else if (placemarks.select("Placemark").first().getElementsByTag("LineString").size() > 0) {
                            if (!db.isSameLayerWithAttrExists("Line", layerName, attrSeqNo)) {

                                String getImportTimeStamp = currentTimeStamp();
                                db.insertManageLayers(layerName, layerDesc, attrName, attrDesc, attrSeqNo, "Line", "false", "false", "", "", "", "", "false", getImportTimeStamp);
                                insertPlottingDataInDbStorage("Line", xmlDoc, attrName, attrDesc, layerName, layerDesc, getImportTimeStamp);
                            } else {
                                MDToast.makeText(ManageLayerActivity.this, "Same Layer with same attribute exists! Please change another attribute.").show();
                            }
                        } else if (placemarks.select("Placemark").first().getElementsByTag("Polygon").size() > 0) {
                            if (!db.isSameLayerWithAttrExists("Polygon", layerName, attrSeqNo)) {

                                String getImportTimeStamp = currentTimeStamp();
                                db.insertManageLayers(layerName, layerDesc, attrName, attrDesc, attrSeqNo, "Polygon", "false", "false", "", "", "", "", "false", getImportTimeStamp);
                                insertPlottingDataInDbStorage("Polygon", xmlDoc, attrName, attrDesc, layerName, layerDesc, getImportTimeStamp);
                            } else {
                                MDToast.makeText(ManageLayerActivity.this, "Same Layer with same attribute exists! Please change another attribute.").show();
                            }

                        }

                    } else {
                        MDToast.makeText(ManageLayerActivity.this, "This KML file format is not supported.Please check user guide.").show();
                    }


                }

            }
        }
        // Restarting shows the tabs again, rebuilt from the database, as after a CSV import
        finish();
        startActivity(new Intent(ManageLayerActivity.this, ManageLayerActivity.class));
    }

    /**
     * Writes plotting rows for every placemark in the file. Each Point placemark becomes one row.
     * Lines and polygons get one row per coordinate tuple, all sharing one random id.
     */
    private void insertPlottingDataInDbStorage(String layerType, Document xmlDoc, String attrName, String attrDesc, String layerName, String layerDesc, String getImportTimeStamp) {
        if (layerType.equalsIgnoreCase("Point")) {
            Elements placemarkForPoint = xmlDoc.select("Placemark");
            // These are declared outside the loop, so a placemark that lacks a field keeps the
            // previous placemark's value; only the field lists start empty for each placemark.
            String featureDesc = "";
            String featureType = "";
            String pictureFolder = "";
            String pictureName = "";
            String picturePath = "";
            String dateTime = "";
            String altitude = "";
            String accuracy = "";
            for (Element placemark : placemarkForPoint) {
                featureType = "";
                featureDesc = "";
                String featureName = placemark.getElementsByTag("name").text();//Feature Name
                // KML coordinates are "lon,lat[,alt]". For example, "151.2,-33.8,0" passes
                // latitude "-33.8" (index 1) and longitude "151.2" (index 0).
                String[] featureCoordinates = placemark.getElementsByTag("Point").select("coordinates").text().split(",");

                if (placemark.getElementsByTag("Point").select("ExtendedData").size() > 0) {
                    for (Element simpleElement : placemark.getElementsByTag("Point").select("ExtendedData").first().getElementsByTag("Data")) {
                        // A Field Data holds displayName and value children. They are added to
                        // the feature type and the feature description as comma lists.
                        if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("Field")) {
                            featureType = featureType.concat(simpleElement.getElementsByTag("Data").select("displayName").text()).concat(",");
                            featureDesc = featureDesc.concat(simpleElement.getElementsByTag("Data").select("value").text()).concat(",");
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("pictureFolder")) {
                            pictureFolder = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("pictureName")) {
                            pictureName = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("picturePath")) {
                            picturePath = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("created")) {
                            dateTime = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("altitude")) {
                            altitude = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("accuracy")) {
                            accuracy = simpleElement.getElementsByTag("Data").text();
                        }
                    }
                    // Each point gets its own random id. The second-to-last argument is the number
                    // of Point elements in this placemark.
                    db.insertMapPlottingLayersInfo(
                            String.valueOf(getRandomNumber()),
                            featureName,
                            "",
                            attrName,
                            attrDesc,
                            featureDesc,
                            featureType,
                            layerType,
                            layerName,
                            layerDesc,
                            "",
                            "",
                            featureCoordinates[1],
                            featureCoordinates[0],
                            getImportTimeStamp,
                            "import",
                            "",
                            "",
                            "",
                            "",
                            pictureFolder, pictureName, picturePath, dateTime, altitude, accuracy,
                            "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", String.valueOf(placemark.getElementsByTag("Point").size()), "");

                    // One success toast is shown per imported placemark.
                    MDToast.makeText(ManageLayerActivity.this, "Layer imported Successfully.").show();

                } else {
                    MDToast.makeText(ManageLayerActivity.this, "This KML file format is not supported.Please check user guide.").show();
                }
            }

        } else if (layerType.equalsIgnoreCase("Line")) {
            Elements placemarkForPoint = xmlDoc.select("Placemark");
            String featureDesc = "";
            String featureType = "";
            String pictureFolder = "";
            String pictureName = "";
            String picturePath = "";
            String dateTime = "";
            String altitude = "";
            String accuracy = "";
            for (Element placemark : placemarkForPoint) {
                featureType = "";
                featureDesc = "";

                // Unlike the Point branch, this accepts ExtendedData anywhere in the placemark and
                // reads every Data in the placemark.
                if (placemark.getElementsByTag("ExtendedData").size() > 0) {
                    for (Element simpleElement : placemark.getElementsByTag("Data")) {
                        if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("Field")) {
                            featureType = featureType.concat(simpleElement.getElementsByTag("Data").select("displayName").text()).concat(",");
                            featureDesc = featureDesc.concat(simpleElement.getElementsByTag("Data").select("value").text()).concat(",");
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("pictureFolder")) {
                            pictureFolder = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("pictureName")) {
                            pictureName = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("picturePath")) {
                            picturePath = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("created")) {
                            dateTime = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("altitude")) {
                            altitude = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("accuracy")) {
                            accuracy = simpleElement.getElementsByTag("Data").text();
                        }
                    }
                    String featureName = placemark.getElementsByTag("name").text();//Feature Name

                    // jsoup's text() collapses whitespace, so multi-line coordinate lists split
                    // cleanly on single spaces. For example, "1,2,0 3,4,0" yields two rows: lat 2,
                    // lon 1 and lat 4, lon 3.
                    String[] featureCoordinates = placemark.getElementsByTag("LineString").select("coordinates").text().split(" ");
                    // One id per feature, so all vertex rows of a line can be grouped back into
                    // that line.
                    int randomNumber = getRandomNumber();
                    for (int i = 0; i < featureCoordinates.length; i++) {
                        String[] getLatLng = featureCoordinates[i].split(",");
                        db.insertMapPlottingLayersInfo(
                                String.valueOf(randomNumber),
                                featureName,
                                "",
                                attrName,
                                attrDesc,
                                featureDesc,
                                featureType,
                                layerType,
                                layerName,
                                layerDesc,
                                "",
                                "",
                                getLatLng[1],
                                getLatLng[0],
                                getImportTimeStamp,
                                "import",
                                "",
                                "",
                                "",
                                "",
                                pictureFolder, pictureName, picturePath, dateTime, altitude, accuracy,
                                "", "", "", "", "", "", "",
                                "", "", "", "", "", "", "",
                                "", "", "", "", "", "", "", String.valueOf(xmlDoc.select("Placemark").select("LineString").size()), "");
                    }

                    MDToast.makeText(ManageLayerActivity.this, "Layer imported Successfully.").show();
                } else {
                    MDToast.makeText(ManageLayerActivity.this, "This KML file format is not supported.Please check user guide.").show();
                }
            }
        } else if (layerType.equalsIgnoreCase("Polygon")) {
            Elements placemarkForPoint = xmlDoc.select("Placemark");

            String featureDesc = "";
            String featureType = "";
            String pictureFolder = "";
            String pictureName = "";
            String picturePath = "";
            String dateTime = "";
            String altitude = "";
            String accuracy = "";
            for (Element placemark : placemarkForPoint) {
                featureType = "";
                featureDesc = "";
                if (placemark.getElementsByTag("ExtendedData").size() > 0) {
                    for (Element simpleElement : placemark.getElementsByTag("Data")) {
                        if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("Field")) {
                            featureType = featureType.concat(simpleElement.getElementsByTag("Data").select("displayName").text()).concat(",");
                            featureDesc = featureDesc.concat(simpleElement.getElementsByTag("Data").select("value").text()).concat(",");
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("pictureFolder")) {
                            pictureFolder = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("pictureName")) {
                            pictureName = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("picturePath")) {
                            picturePath = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("created")) {
                            dateTime = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("altitude")) {
                            altitude = simpleElement.getElementsByTag("Data").text();
                        } else if (simpleElement.getElementsByTag("Data").attr("name").equalsIgnoreCase("accuracy")) {
                            accuracy = simpleElement.getElementsByTag("Data").text();
                        }
                    }
                    String featureName = placemark.getElementsByTag("name").text();//Feature Name

                    // text() joins the coordinates of every LinearRing in the placemark. Any
                    // inner-ring vertices therefore follow the outer ring under the same id. KML
                    // rings repeat their first vertex at the end, so that closing point is stored
                    // as a row too.
                    String[] featureCoordinates = placemark.getElementsByTag("LinearRing").select("coordinates").text().split(" ");
                    // One id is shared by all vertex rows of this polygon.
                    int randomNumber = getRandomNumber();
                    for (int i = 0; i < featureCoordinates.length; i++) {
                        String[] getLatLng = featureCoordinates[i].split(",");
                        db.insertMapPlottingLayersInfo(
                                String.valueOf(randomNumber),
                                featureName,
                                "",
                                attrName,
                                attrDesc,
                                featureDesc,
                                featureType,
                                layerType,
                                layerName,
                                layerDesc,
                                "",
                                "",
                                getLatLng[1],
                                getLatLng[0],
                                getImportTimeStamp,
                                "import",
                                "",
                                "",
                                "",
                                "",
                                pictureFolder, pictureName, picturePath, dateTime, altitude, accuracy,
                                "", "", "", "", "", "", "",
                                "", "", "", "", "", "", "",
                                "", "", "", "", "", "", "",
                                String.valueOf(xmlDoc.select("Placemark").select("LineString").size()), "");
                    }

                    MDToast.makeText(ManageLayerActivity.this, "Layer imported Successfully.").show();
                } else {
                    MDToast.makeText(ManageLayerActivity.this, "This KML file format is not supported.Please check user guide.").show();
                }
            }
        }
    }

    /**
     * Imports one GeoJSON file from the app's Import folder as a layer. The first feature decides
     * the geometry branch and the attribute template. Only Point, LineString and Polygon are
     * handled; any other type imports nothing and shows no message.
     */
    private void geoJsonReadParse(String fileName, String type)
    {
        JSONArray allData = new JSONArray();

        try
        {
            // Path is <external storage>/<app_name>/Import/<fileName>, so it depends on the
            // app_name string resource.
            File f = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name) + "/Import/" + fileName);
            FileInputStream is = new FileInputStream(f);
            String json = null;
            try {
                FileChannel fc = is.getChannel();
                // Maps the whole file read-only and decodes it with the platform default charset;
                // a file in another encoding decodes with that charset regardless.
                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                json = Charset.defaultCharset().decode(bb).toString();
            }catch (Exception e){
                e.printStackTrace();
            }
            finally {
                // Closing in finally releases the stream whether or not mapping and decoding
                // succeeded.
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            JSONObject jsonObj = new JSONObject(json);

            // A document without "features" is left untouched with no message.
            if (jsonObj.has("features"))
            {
                JSONArray jsonArray = jsonObj.getJSONArray("features");
                JSONObject jsonObjLayerInfo = new JSONObject();
                JSONObject jsonObjProperties = new JSONObject();
                JSONObject jsonObjGeometry = new JSONObject();
                StringBuilder attrValues = new StringBuilder();
                StringBuilder attrNames = new StringBuilder();
                // Throws JSONException on an empty "features" array. That is caught below, so an
                // empty file imports nothing and shows no message.
                JSONObject first = jsonArray.getJSONObject(0);
                if (first.has("geometry"))
                {
                    JSONObject geometry = first.getJSONObject("geometry");
                    String geometrytype = geometry.getString("type");
                    if (geometrytype.equalsIgnoreCase("Point"))
                    {
                        String attrName1 = "";
                        String attrNameseq1 = "";
                        String attrNamedesc1 = "";

                        if (first.has("properties"))
                        {
                            JSONObject properties = first.getJSONObject("properties");

                            // When AttrName is present and non-empty, AttrDescription, AttrSeqNo
                            // and FieldsData are also required; a missing one aborts the import
                            // through the JSONException catch.
                            if (properties.has("AttrName"))
                            {
                                if (!TextUtils.isEmpty(properties.getString("AttrName")))
                                {
                                    attrName1 = properties.getString("AttrName");
                                    attrNamedesc1 = properties.getString("AttrDescription");
                                    attrNameseq1 = properties.getString("AttrSeqNo");

                                    ArrayList<String> attrCheck = new ArrayList<>();

                                    // Every FieldsData entry must carry all six keys read below. A
                                    // missing key throws JSONException and leaves earlier fields
                                    // of this loop already inserted.
                                    for (int i2 = 0; i2 < properties.getJSONArray("FieldsData").length(); i2++) {
                                        attrCheck.add((String) properties.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldNames"));

                                        String FieldNames = properties.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldNames");
                                        String FieldValues = properties.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldValues");
                                        String DefaultValue = properties.getJSONArray("FieldsData").getJSONObject(i2).getString("DefaultValue");
                                        String FieldDatatype = properties.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldDatatype");
                                        String FieldTextBox = properties.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldTextBox");
                                        String FieldRequired = properties.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldRequired");

                                        // Attribute definitions are keyed by attribute name,
                                        // sequence number and field name, so importing the same
                                        // template again adds no duplicate field rows.
                                        boolean flag1 = db.isAttrNameExistForImportLayer(attrName1, attrNameseq1, FieldNames);
                                        if (!flag1)
                                            db.insertManageAttributes(attrName1, attrNamedesc1, FieldNames, FieldTextBox, FieldRequired, FieldDatatype, DefaultValue, FieldValues, getCurrentTimeStamp(), attrNameseq1);
                                    }

                                    // attrNames comes from the first feature only and goes on every
                                    // plotted row; each row gets its own feature's values. For
                                    // fields "Type" and "Height" with values "Pole" and 12, attrNames
                                    // is "Type,Height," and attrValues is "Pole,12,", each with a
                                    // trailing comma.
                                    attrValues = new StringBuilder();
                                    attrNames = new StringBuilder();
                                    for (int j1 = 0; j1 < attrCheck.size(); j1++)
                                    {
                                        attrNames.append(attrCheck.get(j1)).append(",");
                                        // Each declared field name must also be a key in the first
                                        // feature's properties; otherwise getString throws and the
                                        // import stops after the attribute rows above were already
                                        // written.
                                        attrValues.append(properties.getString(attrCheck.get(j1))).append(",");
                                    }
                                }

                                else
                                {
                                    // An empty AttrName still records one placeholder attribute
                                    // row with every field blank, and only if no such row exists
                                    // yet.
                                    attrName1 = "";
                                    attrNamedesc1 = "";
                                    attrNameseq1 = "";

                                    boolean flag1 = db.isAttrNameExistForImportLayer(attrName1, attrNameseq1, "");
                                    if (!flag1)
                                        db.insertManageAttributes(attrName1, attrNamedesc1, "", "", "", "", "", "", getCurrentTimeStamp(), attrNameseq1);

                                }

                            }

                            else
                            {
                                attrName1 = "";
                                attrNamedesc1 = "";
                                attrNameseq1 = "";
                                boolean flag1 = db.isAttrNameExistForImportLayer(attrName1, attrNameseq1, "");
                                if (!flag1)
                                    db.insertManageAttributes(attrName1, attrNamedesc1, "", "", "", "", "", "", getCurrentTimeStamp(), attrNameseq1);
                            }
                        }

                        else
                        {
                            // Without "properties" the attribute label becomes "No attributes" and
                            // no attribute row is written.
                            attrName1 = "No attributes";
                            attrNamedesc1 = "";
                            attrNameseq1 = "";
                        }

                        String geometryType = geometrytype;
                        // One timestamp is shared by the layer row and every plotted row written
                        // in this import.
                        String timeStamp = currentTimeStamp();
                        // replace removes every occurrence of type, not just a suffix;
                        // "roads.geojson" with type ".geojson" gives "roads".
                        String layerName = fileName.replace(type, "");
                        // A layer counts as already present when geometry type, layer name and
                        // attribute sequence number all match. In that case no layer or plotted
                        // rows are written, although the attribute rows above may already have
                        // been added.
                        boolean isSimilarLayerExisting = db.isSameLayerWithAttrExists(geometryType, layerName, attrNameseq1);

                        if (isSimilarLayerExisting == false)
                        {
                            // Reads "properties" from the first feature again, so that key and its
                            // "layer_description" must exist for the layer to be stored.
                            String layerDescription = first.getJSONObject("properties").getString("layer_description");
                            db.insertManageLayers(layerName, layerDescription, attrName1, attrNamedesc1, attrNameseq1,
                                    geometryType, "false", "false", "", "", "", "", "false", timeStamp);
                            // One plotted row per Point feature. Features without "geometry" are
                            // skipped, but the count stored at the end is still
                            // jsonArray.length().
                            for (int k = 0; k < jsonArray.length(); k++)
                            {
                                if (jsonArray.getJSONObject(k).has("geometry"))
                                {
                                    new JSONObject();
                                    new JSONObject();
                                    JSONObject jObjProperties = jsonArray.getJSONObject(k).getJSONObject("properties");
                                    attrValues = new StringBuilder();
                                    for (String attrField : String.valueOf(attrNames).split(","))
                                        if (!TextUtils.isEmpty(attrField)) attrValues.append(jObjProperties.optString(attrField)).append(",");
                                    JSONObject jObjGeometry = jsonArray.getJSONObject(k).getJSONObject("geometry");
                                    // Index 0 and 1 of a GeoJSON position are longitude and
                                    // latitude, in that order.
                                    db.insertMapPlottingLayersInfo(String.valueOf(getRandomNumber()),
                                            jObjProperties.getString("name"),
                                            jObjProperties.getString("description"),
                                            attrName1,
                                            attrNamedesc1,
                                            String.valueOf(attrValues),
                                            String.valueOf(attrNames),
                                            geometryType,
                                            layerName,
                                            first.getJSONObject("properties").getString("layer_description"),
                                            "",
                                            "",
                                            String.valueOf(jObjGeometry.getJSONArray("coordinates").get(0)),
                                            String.valueOf(jObjGeometry.getJSONArray("coordinates").get(1)),
                                            timeStamp,
                                            "true",
                                            "", "", "", "", "", "", "",
                                            jObjProperties.getString("created"),
                                            "", "", "", "", "", "",
                                            "", "", "", "", "", "",
                                            "", "", "", "", "", "",
                                            "", "", "", "", "",
                                            String.valueOf(jsonArray.length()),
                                            ""
                                    );
                                }
                            }
                            MDToast.makeText(this, "Layer imported Successfully.").show();

                        }
                        else
                        {
                            MDToast.makeText(this, "Layer with same name and same attribute already exists.").show();

                        }
                    }

                    else if (geometrytype.equalsIgnoreCase("LineString"))
                    {
                        // LineString layers and rows are stored with the geometry type "Line", not
                        // the name read from the file.
                        String attrName = "";
                        String attrNameseq = "";
                        String attrNamedesc = "";

                        if (first.has("properties"))
                        {
                            JSONObject properties = first.getJSONObject("properties");

                            if (properties.has("AttrName"))
                            {
                                if (!TextUtils.isEmpty(properties.getString("AttrName")))
                                {
                                    attrName = properties.getString("AttrName");
                                    attrNamedesc = properties.getString("AttrDescription");
                                    attrNameseq = properties.getString("AttrSeqNo");

                                    ArrayList<String> attrCheck = new ArrayList<>();

                                    for (int i2 = 0; i2 < properties.getJSONArray("FieldsData").length(); i2++) {
                                        attrCheck.add((String) properties.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldNames"));

                                        String FieldNames = properties.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldNames");
                                        String FieldValues = properties.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldValues");
                                        String DefaultValue = properties.getJSONArray("FieldsData").getJSONObject(i2).getString("DefaultValue");
                                        String FieldDatatype = properties.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldDatatype");
                                        String FieldTextBox = properties.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldTextBox");
                                        String FieldRequired = properties.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldRequired");

                                        boolean flag1 = db.isAttrNameExistForImportLayer(attrName, attrNameseq, FieldNames);
                                        if (!flag1)
                                            db.insertManageAttributes(attrName, attrNamedesc, FieldNames, FieldTextBox, FieldRequired, FieldDatatype, DefaultValue, FieldValues, getCurrentTimeStamp(), attrNameseq);
                                    }

                                    attrValues = new StringBuilder();
                                    attrNames = new StringBuilder();

                                    for (int j1 = 0; j1 < attrCheck.size(); j1++)
                                    {
                                        attrNames.append(attrCheck.get(j1)).append(",");
                                        attrValues.append(properties.getString(attrCheck.get(j1))).append(",");
                                    }
                                }

                                else
                                {
                                    boolean flag1 = db.isAttrNameExistForImportLayer(attrName, attrNameseq, "");
                                    if (!flag1)
                                        db.insertManageAttributes(attrName, attrNamedesc, "", "", "", "", "", "", getCurrentTimeStamp(), attrNameseq);
                                }
                            }
                            else
                            {
                                boolean flag1 = db.isAttrNameExistForImportLayer(attrName, attrNameseq, "");
                                if (!flag1)
                                    db.insertManageAttributes(attrName, attrNamedesc, "", "", "", "", "", "", getCurrentTimeStamp(), attrNameseq);
                            }

                            String timeStamp = currentTimeStamp();
                            String layerName = fileName.replace(type, "");
                            boolean isRecordExisted1 = db.isSameLayerWithAttrExists("Line", layerName, attrNameseq);
                            if (isRecordExisted1 == false)
                                db.insertManageLayers(layerName, first.getJSONObject("properties").getString("layer_description"), attrName, attrNamedesc, attrNameseq,
                                        "Line", "false", "false", "", "", "", "", "false", timeStamp);
                            // Total vertex count over all features; two lines of 3 and 4 points
                            // give 7. The same total is stored on every vertex row.
                            int first1 = 0;

                            for (int i1 = 0; i1 < jsonArray.length(); i1++)
                            {
                                JSONArray coordinates2 = new JSONArray();
                                if (jsonArray.getJSONObject(i1).has("geometry"))
                                {
                                    JSONObject geometry1 = jsonArray.getJSONObject(i1).getJSONObject("geometry");
                                    coordinates2 = geometry1.getJSONArray("coordinates");
                                    first1 = first1 + (coordinates2.length());
                                }
                            }
                            for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                                if (jsonArray.getJSONObject(i1).has("geometry"))
                                {
                                    new JSONObject();
                                    new JSONObject();
                                    JSONObject properties1 = jsonArray.getJSONObject(i1).getJSONObject("properties");
                                    attrValues = new StringBuilder();
                                    for (String attrField : String.valueOf(attrNames).split(","))
                                        if (!TextUtils.isEmpty(attrField)) attrValues.append(properties1.optString(attrField)).append(",");
                                    JSONObject geometry1 = jsonArray.getJSONObject(i1).getJSONObject("geometry");
                                    JSONArray coordinates3 = new JSONArray();
                                    coordinates3 = geometry1.getJSONArray("coordinates");
                                    // The lookup made before the layer row was written; its toast
                                    // is shown per feature.
                                    if (isRecordExisted1 == false) {
                                        String randomNo = String.valueOf(getRandomNumber());
                                        // Each vertex becomes its own row. All vertices of one
                                        // feature share a single randomNo, which groups them back
                                        // into one line.
                                        for (int k1 = 0; k1 < coordinates3.length(); k1++) {
                                            db.insertMapPlottingLayersInfo(randomNo, properties1.getString("name"), properties1.getString("description"), attrName, attrNamedesc,
                                                    String.valueOf(attrValues),
                                                    String.valueOf(attrNames),
                                                    "Line",
                                                    layerName,
                                                    first.getJSONObject("properties").getString("layer_description"),
                                                    "",
                                                    "",
                                                    String.valueOf(coordinates3.getJSONArray(k1).get(0)),
                                                    String.valueOf(coordinates3.getJSONArray(k1).get(1)),
                                                    timeStamp,
                                                    "true",
                                                    "", "", "", "", "", "", "",
                                                    properties1.getString("created"),
                                                    "", "", "", "", "", "",
                                                    "", "", "", "", "", "",
                                                    "", "", "", "", "", "",
                                                    "", "", "", "", "",
                                                    String.valueOf(first1),
                                                    "");

                                        }
                                        MDToast.makeText(this, "Layer imported Successfully.").show();
                                    }
                                    else
                                    {
                                        MDToast.makeText(this, "Layer with same name and same attribute already exists.").show();
                                    }
                                }
                            }
                        }
                    }
                    else if (geometrytype.equalsIgnoreCase("Polygon"))
                    {
                        // Polygon import needs "properties" on the first feature; without it
                        // nothing is written and no message is shown.
                        if (first.has("properties"))
                        {
                            String attrName2 = "";
                            String attrNameseq2 = "";
                            String attrNamedesc2 = "";

                            JSONObject properties2 = first.getJSONObject("properties");

                            if (properties2.has("AttrName"))
                            {
                                if (!TextUtils.isEmpty(properties2.getString("AttrName")))
                                {
                                    attrName2 = properties2.getString("AttrName");
                                    attrNamedesc2 = properties2.getString("AttrDescription");
                                    attrNameseq2 = properties2.getString("AttrSeqNo");

                                    ArrayList<String> attrCheck = new ArrayList<>();

                                    for (int i2 = 0; i2 < properties2.getJSONArray("FieldsData").length(); i2++)
                                    {
                                        attrCheck.add((String) properties2.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldNames"));

                                        String FieldNames = properties2.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldNames");
                                        String FieldValues = properties2.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldValues");
                                        String DefaultValue = properties2.getJSONArray("FieldsData").getJSONObject(i2).getString("DefaultValue");
                                        String FieldDatatype = properties2.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldDatatype");
                                        String FieldTextBox = properties2.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldTextBox");
                                        String FieldRequired = properties2.getJSONArray("FieldsData").getJSONObject(i2).getString("FieldRequired");

                                        boolean flag1 = db.isAttrNameExistForImportLayer(attrName2, attrNameseq2, FieldNames);
                                        if (!flag1)
                                            db.insertManageAttributes(attrName2, attrNamedesc2, FieldNames, FieldTextBox, FieldRequired, FieldDatatype, DefaultValue, FieldValues, getCurrentTimeStamp(), attrNameseq2);
                                    }

                                    attrValues = new StringBuilder();
                                    attrNames = new StringBuilder();

                                    for (int j1 = 0; j1 < attrCheck.size(); j1++) {
                                        attrNames.append(attrCheck.get(j1)).append(",");
                                        attrValues.append(properties2.getString(attrCheck.get(j1))).append(",");
                                    }
                                }

                                else
                                {
                                    boolean flag1 = db.isAttrNameExistForImportLayer(attrName2, attrNameseq2, "");
                                    if (!flag1)
                                        db.insertManageAttributes(attrName2, attrNamedesc2, "", "", "", "", "", "", getCurrentTimeStamp(), attrNameseq2);

                                }
                            }
                            else
                            {
                                boolean flag1 = db.isAttrNameExistForImportLayer(attrName2, attrNameseq2, "");
                                if (!flag1)
                                    db.insertManageAttributes(attrName2, attrNamedesc2, "", "", "", "", "", "", getCurrentTimeStamp(), attrNameseq2);
                            }

                            // The stored geometry type is always "Polygon" regardless of the
                            // letter case in the file, while the lookup below uses the type
                            // exactly as read.
                            String geometryType3 = "Polygon";
                            String timeStamp3 = currentTimeStamp();
                            String layerName = fileName.replace(type, "");

                            boolean isSimilarLayerExisting33 = db.isSameLayerWithAttrExists(geometrytype, layerName, attrNameseq2);

                            if (isSimilarLayerExisting33 == false)
                            {
                                db.insertManageLayers(layerName, first.getJSONObject("properties").getString("layer_description"), attrName2, attrNamedesc2, attrNameseq2,
                                        geometryType3, "false", "false", "", "", "", "", "false", timeStamp3);
                                // Sums the length of each feature's coordinates array, read the
                                // same way as in the loop below, and stores that total on every
                                // row.
                                int count = 0;

                                for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                                    JSONArray coordinates2 = new JSONArray();
                                    if (jsonArray.getJSONObject(i1).has("geometry"))
                                    {
                                        JSONObject geometry1 = jsonArray.getJSONObject(i1).getJSONObject("geometry");
                                        coordinates2 = geometry1.getJSONArray("coordinates");
                                        count = count + (coordinates2.length());
                                    }
                                }
                                for (int i1 = 0; i1 < jsonArray.length(); i1++)
                                {
                                    if (jsonArray.getJSONObject(i1).has("geometry")) {
                                        new JSONObject();
                                        new JSONObject();
                                        JSONObject properties1 = jsonArray.getJSONObject(i1).getJSONObject("properties");
                                        attrValues = new StringBuilder();
                                        for (String attrField : String.valueOf(attrNames).split(","))
                                            if (!TextUtils.isEmpty(attrField)) attrValues.append(properties1.optString(attrField)).append(",");
                                        JSONObject geometry1 = jsonArray.getJSONObject(i1).getJSONObject("geometry");
                                        JSONArray coordinates3 = new JSONArray();
                                        // Each element of coordinates is read as a pair whose
                                        // first two items are stored, one row per element, all
                                        // sharing one randomNo per feature.
                                        coordinates3 = geometry1.getJSONArray("coordinates");
                                        {
                                            String randomNo = String.valueOf(getRandomNumber());
                                            for (int k1 = 0; k1 < coordinates3.length(); k1++)
                                            {
                                                db.insertMapPlottingLayersInfo(randomNo,
                                                        properties1.getString("name"),
                                                        properties1.getString("description"),
                                                        attrName2,
                                                        attrNamedesc2,
                                                        String.valueOf(attrValues),
                                                        String.valueOf(attrNames),
                                                        "Polygon",
                                                        layerName,
                                                        first.getJSONObject("properties").getString("layer_description"),
                                                        "",
                                                        "unit_name",
                                                        String.valueOf(coordinates3.getJSONArray(k1).get(0)),
                                                        String.valueOf(coordinates3.getJSONArray(k1).get(1)),
                                                        timeStamp3,
                                                        "true",
                                                        "", "", "", "", "", "", "",
                                                        properties1.getString("created"),
                                                        "", "", "", "", "", "",
                                                        "", "", "", "", "", "",
                                                        "", "", "", "", "", "",
                                                        "", "", "", "", "",
                                                        String.valueOf(count),
                                                        "");
                                            }
                                        }
                                    }
                                }
                                MDToast.makeText(this, "Layer imported Successfully.").show();
                            }
                            else
                            {
                                MDToast.makeText(this, "Layer with same name and same attribute already exists.").show();
                            }
                        }
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Restarting shows the tabs again, rebuilt from the database, as after a CSV import
        finish();
        startActivity(new Intent(ManageLayerActivity.this, ManageLayerActivity.class));
    }

    /**
     * Imports a CSV file whose first row is a header into one layer record plus one plotting
     * record per data row. The layout of each row is chosen by its field count and by header
     * names.
     */
    public void csvReadParse(String selectedFileName) {

        List<String[]> csvImportDataSet = new ArrayList<>();
        StringBuilder attributeHeader = new StringBuilder();
        StringBuilder attributeData = new StringBuilder();
        String root = Environment.getExternalStorageDirectory().toString();

        // Imports are read from <external storage>/<app name>/Import. The file name is taken as
        // given.
        File layerFolder = new File(root + "/" + getResources().getString(R.string.app_name) + "/" + "Import");
        File csvImportFile = new File(layerFolder, selectedFileName);
        // Layer and rows take the file name, as the export names the file after its layer
        String layerName = selectedFileName.replace(".csv", "");
        try {
            CSVReader reader = new CSVReader(new BufferedReader(new FileReader(csvImportFile)));
            String[] row = null;
            while ((row = reader.readNext()) != null) {
                csvImportDataSet.add(row);
            }
            ArrayList<String[]> attributeColoumFindList = new ArrayList<>();
            ArrayList<String[]> attributeColumnDataList = new ArrayList<>();

            // The first row is the header, all following rows are data
            for (int i = 0; i < csvImportDataSet.size(); i++) {
                String[] csvRow = csvImportDataSet.get(i);
                if (attributeColoumFindList.size() == 0) {
                    attributeColoumFindList.add(csvRow);
                } else {
                    attributeColumnDataList.add(csvRow);
                }
            }

            ArrayList<Integer> attributeTagcolumnPos = new ArrayList<>();

            String area = "";
            String selPntLayer = "";
            String layerType = "";
            for (int i = 0; i < attributeColumnDataList.size(); i++) {
                // Each row stores only its own attribute values
                attributeData.setLength(0);

                // The header is only examined on the first data row. A file with a header and no
                // data rows inserts nothing, leaves layerType empty and does not restart the
                // activity.
                if (i == 0) {

                    String[] csvColumnArray = (String[]) attributeColoumFindList.get(0);
                    List strList = Arrays.asList(csvColumnArray);
                    // Checked in this order, so a header naming both "accuracy" and "distance"
                    // registers a Point layer. A header naming none of the three inserts no layer
                    // record. sameAttributeSequence then keeps its earlier value.
                    if (strList.contains("accuracy")) {
                        db.insertManageLayers("", "", "No attributes", "", getSameAttributeSequence(), "Point", "", "", "", "", "", "", "", currentTimeStamp());
                    } else if (strList.contains("distance")) {
                        db.insertManageLayers("", "", "No attributes", "", getSameAttributeSequence(), "Line", "", "", "", "", "", "", "", currentTimeStamp());
                    } else if (strList.contains("area")) {
                        db.insertManageLayers("", "", "No attributes", "", getSameAttributeSequence(), "Polygon", "", "", "", "", "", "", "", currentTimeStamp());
                    }

                    // Attribute columns lie between the "description" and "changed" columns
                    String[] columnNameArray = (String[]) csvColumnArray;
                    int columnDescIndex = 0, columnChangedIndex = 0;
                    for (int j = 0; j < columnNameArray.length; j++) {

                        if (columnNameArray[j].equalsIgnoreCase("description")) {
                            columnDescIndex++;
                        } else if (columnNameArray[j].equalsIgnoreCase("changed")) {
                            columnChangedIndex = 1;
                        }

                        // The counter becomes 2 on the "description" column itself and 3 on the
                        // next one, so the description column is never taken. Every column after
                        // it is taken until "changed" is seen, and none after that, even if
                        // "description" appears again. Example: description at 6 and changed at 9
                        // give positions 7 and 8.
                        if (columnDescIndex >= 1) {
                            columnDescIndex = columnDescIndex + 1;
                        }
                        if (columnDescIndex >= 3) {
                            if (columnChangedIndex == 0) {

                                // Each name is followed by a comma, so the header ends with one,
                                // for example "colA,colB,". Row values are appended in the same
                                // column order with the same trailing comma.
                                attributeHeader.append(columnNameArray[j]);
                                attributeHeader.append(",");

                                attributeTagcolumnPos.add(j);
                            }
                        }

                    }
                }


                String[] csvLoacationArray = (String[]) attributeColumnDataList.get(i);
                // 29 covers only the fixed layout, indices 0..28. When attribute columns exist,
                // reads go past 28 by their count. A row shorter than that throws
                // ArrayIndexOutOfBoundsException, which the IOException handler does not catch.
                if (csvLoacationArray.length >= 29) {

                    String latitude = csvLoacationArray[0];
                    String longitude = csvLoacationArray[1];
                    String dateTime = csvLoacationArray[2];
                    area = csvLoacationArray[3];
                    String id = csvLoacationArray[4];
                    selPntLayer = csvLoacationArray[5];

                    // The fixed columns follow the last attribute column, if there is one
                    int selPos = 0;
                    for (int l = 0; l < attributeTagcolumnPos.size(); l++) {

                        Integer attributeColumnPos = attributeTagcolumnPos.get(l);
                        String value = csvLoacationArray[attributeColumnPos];


                        attributeData.append(value);
                        attributeData.append(",");
                        // This is the same value on every pass: one past the last attribute
                        // column. Example: attribute positions 7 and 8 give selPos 9, so ChildTag
                        // is read from column 9 and every fixed field shifts by two against the
                        // 7..28 layout below.
                        selPos = (attributeTagcolumnPos.get(attributeTagcolumnPos.size() - 1)) + 1;
                    }

                    String ChildTag = "";
                    String NAVStatus = "";
                    String StartETime = "";
                    String StopETime = "";
                    String TaskName = "";
                    String CsvModifyText = "";
                    String lat = "";
                    String lon = "";
                    String numina = "";
                    String accuracy = "";
                    String cap = "";
                    String fixes = "";
                    String hdop = "";
                    String pdop = "";
                    String vdop = "";
                    String altitude = "";
                    String velocity = "";
                    String numlat = "";
                    String numlon = "";
                    String soft = "";
                    String con = "";
                    String qua = "";
                    // selPos is above zero only when attribute columns exist, since any attribute
                    // position is at least 1. With none, the fixed indices are used.
                    if (selPos > 0) {

                        ChildTag = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        NAVStatus = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        StartETime = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        StopETime = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        TaskName = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        CsvModifyText = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        lat = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        lon = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        numina = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        accuracy = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        cap = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        fixes = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        hdop = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        pdop = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        vdop = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        altitude = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        velocity = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        numlat = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        numlon = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        qua = csvLoacationArray[selPos];
                        selPos = selPos + 1;
                        soft = csvLoacationArray[selPos];
                        con = csvLoacationArray[selPos];

                    } else {
                        ChildTag = csvLoacationArray[7];
                        NAVStatus = csvLoacationArray[8];
                        StartETime = csvLoacationArray[9];
                        StopETime = csvLoacationArray[10];
                        TaskName = csvLoacationArray[11];
                        CsvModifyText = csvLoacationArray[12];
                        lat = csvLoacationArray[13];
                        lon = csvLoacationArray[14];
                        numina = csvLoacationArray[15];
                        accuracy = csvLoacationArray[16];
                        cap = csvLoacationArray[17];
                        fixes = csvLoacationArray[18];
                        hdop = csvLoacationArray[19];
                        pdop = csvLoacationArray[20];
                        vdop = csvLoacationArray[21];
                        altitude = csvLoacationArray[22];
                        velocity = csvLoacationArray[23];
                        numlat = csvLoacationArray[24];
                        numlon = csvLoacationArray[25];
                        qua = csvLoacationArray[26];
                        soft = csvLoacationArray[27];
                        con = csvLoacationArray[28];
                    }
                    // One map plotting record per data row. The same attribute header string is
                    // passed for every row of the file.
                    db.insertMapPlottingLayersInfo(latitude, id, selPntLayer, "No Attributes",
                            "", attributeData.toString(), attributeHeader.toString(), "Point",
                            layerName, "", "", "", longitude, dateTime,
                            timeStamp, "import", "", latitude, area, ChildTag, NAVStatus,
                            StartETime, StopETime, TaskName, CsvModifyText, lat, lon,
                            numina, accuracy, cap, fixes, hdop, pdop, vdop, altitude, velocity, numlat, numlon, qua, soft, con,
                            "", "", "", "", "", "", "", "");

                    // 29-column rows are always stored as Point, whatever the header names.
                    layerType = "Point";

                } else {
                    // For rows under 29 fields, the header chooses the layout, tested as
                    // "accuracy", then "perimeter", then "distance". A row matching none is
                    // skipped without an insert. A header with "area" but no "perimeter" registers
                    // a Polygon layer above, yet its short rows are not stored.
                    String[] lineLocationArray = (String[]) attributeColoumFindList.get(0);
                    List strList3 = Arrays.asList(lineLocationArray);
                    if (strList3.contains("accuracy")) {

                        String latitude = csvLoacationArray[0];
                        String longitude = csvLoacationArray[1];
                        String dateTime = csvLoacationArray[2];
                        area = csvLoacationArray[3];
                        String id = csvLoacationArray[4];
                        selPntLayer = csvLoacationArray[5];

                        // The fixed columns start at "changed", after any attribute columns
                        int selPos = strList3.indexOf("changed");
                        for (int l = 0; l < attributeTagcolumnPos.size(); l++) {

                            Integer attributeColumnPos = attributeTagcolumnPos.get(l);
                            String value = csvLoacationArray[attributeColumnPos];


                            attributeData.append(value);
                            attributeData.append(",");
                            selPos = (attributeTagcolumnPos.get(attributeTagcolumnPos.size() - 1)) + 1;
                        }

                        String ChildTag = "";
                        String NAVStatus = "";
                        String StartETime = "";
                        String StopETime = "";
                        String TaskName = "";
                        String CsvModifyText = "";
                        String lat = "";
                        if (selPos > 0) {

                            ChildTag = csvLoacationArray[selPos];
                            selPos = selPos + 1;
                            NAVStatus = csvLoacationArray[selPos];
                            selPos = selPos + 1;
                            StartETime = csvLoacationArray[selPos];
                            selPos = selPos + 1;
                            StopETime = csvLoacationArray[selPos];
                            selPos = selPos + 1;
                            TaskName = csvLoacationArray[selPos];
                            selPos = selPos + 1;
                            CsvModifyText = csvLoacationArray[selPos];
                            selPos = selPos + 1;
                            lat = csvLoacationArray[selPos];

                        } else {
                            ChildTag = csvLoacationArray[7];
                            NAVStatus = csvLoacationArray[8];
                            StartETime = csvLoacationArray[9];
                            StopETime = csvLoacationArray[10];
                            TaskName = csvLoacationArray[11];
                            CsvModifyText = csvLoacationArray[12];
                            lat = csvLoacationArray[13];
                        }


                        db.insertMapPlottingLayersInfo(latitude, id, selPntLayer, "No Attributes",
                                "", attributeData.toString(), attributeHeader.toString(), "Point",
                                layerName, "", "", "", longitude, dateTime,
                                timeStamp, "import", "", latitude, area, ChildTag, NAVStatus,
                                StartETime, StopETime, TaskName, CsvModifyText, lat,
                                "", "", "", "", "", "", "", "", "", "",
                                "", "", "", "", "", "", "", "", "", "",
                                "", "", "");

                        layerType = "Point";

                    } else {
                        String[] fileHeaderArray = (String[]) attributeColoumFindList.get(0);
                        List strList2 = Arrays.asList(fileHeaderArray);
                        if (strList2.contains("perimeter")) {

                            // This layout has no area column, so id sits at 3 and the layer at 4.
                            // The fixed block starts at 5 rather than 7.
                            String latitude = csvLoacationArray[0];
                            String longitude = csvLoacationArray[1];
                            String dateTime = csvLoacationArray[2];
                            String id = csvLoacationArray[3];
                            selPntLayer = csvLoacationArray[4];

                            int selPos = 0;
                            for (int l = 0; l < attributeTagcolumnPos.size(); l++) {

                                Integer attributeColumnPos = attributeTagcolumnPos.get(l);
                                String value = csvLoacationArray[attributeColumnPos];


                                attributeData.append(value);
                                attributeData.append(",");
                                selPos = (attributeTagcolumnPos.get(attributeTagcolumnPos.size() - 1)) + 1;
                            }


                            String ChildTag = "";
                            String NAVStatus = "";
                            String StartETime = "";
                            String StopETime = "";
                            String TaskName = "";
                            String qua = "";
                            String soft = "";
                            String con = "";
                            String loc = "";
                            String measureValue = "";
                            if (selPos > 0) {

                                ChildTag = csvLoacationArray[selPos];
                                selPos = selPos + 1;
                                NAVStatus = csvLoacationArray[selPos];
                                selPos = selPos + 1;
                                StartETime = csvLoacationArray[selPos];
                                selPos = selPos + 1;
                                StopETime = csvLoacationArray[selPos];
                                selPos = selPos + 1;
                                TaskName = csvLoacationArray[selPos];
                                selPos = selPos + 1;
                                qua = csvLoacationArray[selPos];
                                selPos = selPos + 1;
                                soft = csvLoacationArray[selPos];
                                selPos = selPos + 1;
                                con = csvLoacationArray[selPos];
                                selPos = selPos + 1;
                                loc = csvLoacationArray[selPos];
                                measureValue = csvLoacationArray[selPos];

                            } else {
                                ChildTag = csvLoacationArray[5];
                                NAVStatus = csvLoacationArray[6];
                                StartETime = csvLoacationArray[7];
                                StopETime = csvLoacationArray[8];
                                TaskName = csvLoacationArray[9];
                                qua = csvLoacationArray[10];
                                soft = csvLoacationArray[11];
                                con = csvLoacationArray[12];
                                loc = csvLoacationArray[13];
                                measureValue = csvLoacationArray.length > 14 ? csvLoacationArray[14] : "";
                            }


                            db.insertMapPlottingLayersInfo(latitude, id, selPntLayer, "No Attributes",
                                    "", attributeData.toString(), attributeHeader.toString(), "Polygon",
                                    layerName, "", "", "", longitude, dateTime,
                                    timeStamp, "import", "", latitude, "", ChildTag, NAVStatus,
                                    StartETime, StopETime, TaskName,
                                    "", "", "", "", "", "", "", "", "", "",
                                    "", "", "", "", "", "", "", "", "",
                                    qua, soft, con, loc, measureValue, "");

                            layerType = "Polygon";
                        } else {

                            String[] csvLineHeaderArray = (String[]) attributeColoumFindList.get(0);
                            List strList1 = Arrays.asList(csvLineHeaderArray);
                            if (strList1.contains("distance")) {

                                String latitude = csvLoacationArray[0];
                                String longitude = csvLoacationArray[1];
                                String dateTime = csvLoacationArray[2];
                                String id = csvLoacationArray[3];
                                selPntLayer = csvLoacationArray[4];


                                int selPos = 0;
                                for (int l = 0; l < attributeTagcolumnPos.size(); l++) {

                                    Integer attributeColumnPos = attributeTagcolumnPos.get(l);
                                    String value = csvLoacationArray[attributeColumnPos];


                                    attributeData.append(value);
                                    attributeData.append(",");
                                    selPos = (attributeTagcolumnPos.get(attributeTagcolumnPos.size() - 1)) + 1;
                                }

                                String ChildTag = "";
                                String NAVStatus = "";
                                String StartETime = "";
                                String StopETime = "";
                                String TaskName = "";
                                String loc = "";
                                String svs = "";
                                String measureValue = "";
                                if (selPos > 0) {

                                    ChildTag = csvLoacationArray[selPos];
                                    selPos = selPos + 1;
                                    NAVStatus = csvLoacationArray[selPos];
                                    selPos = selPos + 1;
                                    StartETime = csvLoacationArray[selPos];
                                    selPos = selPos + 1;
                                    StopETime = csvLoacationArray[selPos];
                                    selPos = selPos + 1;
                                    TaskName = csvLoacationArray[selPos];
                                    selPos = selPos + 1;
                                    loc = csvLoacationArray[selPos];
                                    selPos = selPos + 1;
                                    svs = csvLoacationArray[selPos];
                                    measureValue = csvLoacationArray[selPos];

                                } else {
                                    ChildTag = csvLoacationArray[5];
                                    NAVStatus = csvLoacationArray[6];
                                    StartETime = csvLoacationArray[7];
                                    StopETime = csvLoacationArray[8];
                                    TaskName = csvLoacationArray[9];
                                    loc = csvLoacationArray[10];
                                    svs = csvLoacationArray[11];
                                    measureValue = csvLoacationArray.length > 12 ? csvLoacationArray[12] : "";
                                }

                                // area is not read in this layout. It still holds whatever an
                                // earlier 29-column row of the same file set, or "" if none did.
                                db.insertMapPlottingLayersInfo(latitude, id, selPntLayer, "No Attributes",
                                        "", attributeData.toString(), attributeHeader.toString(), "Line",
                                        layerName, "", "", "", longitude, dateTime,
                                        timeStamp, "import", "", latitude, area, ChildTag, NAVStatus,
                                        StartETime, StopETime, TaskName,
                                        "", "", "", "", "", "", "", "", "", "",
                                        "", "", "", "", "", "", "",
                                        loc, svs, "", "", "", "", measureValue, "");

                                layerType = "Line";
                            }
                        }
                    }


                }

            }

            // layerType stays empty when no row matched any layout, so no layer record is updated.
            if (!TextUtils.isEmpty(layerType)) {
                // Uses the sequence stored by the getSameAttributeSequence call made when the
                // layer record was inserted. The record is matched by its time stamp.
                // selPntLayer and layerType come from the last row that was stored.
                db.updateManageLayersImportFile(layerName, selPntLayer, "No Attributes", "", sameAttributeSequence,
                        layerType,
                        "false", "", "", "", "", "", "", timeStamp);
            }

            // Finishing and starting the same activity rebuilds the layer lists from the database.
            // This happens only when at least one data row was present, even if every row was
            // skipped.
            if (attributeColumnDataList.size() > 0) {
                finish();
                startActivity(new Intent(ManageLayerActivity.this, ManageLayerActivity.class));
            }

        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
    }

    /**
     * Stores the result in sameAttributeSequence as well as returning it, and each call replaces
     * the stored value. nextInt(999999) yields 0..999998, zero-padded to six digits, for example
     * 42 gives "000042". Values are random, so two calls can return the same sequence.
     */
    public String getSameAttributeSequence() {
        Random r = new Random();
        int randomInRange = r.nextInt(999999);
        sameAttributeSequence = String.format("%06d", randomInRange);
        return sameAttributeSequence;
    }

    /**
     * Empties the Pictures/<layer name> folder under the app folder, but the layer folder itself
     * is kept. Nothing happens if that folder does not exist.
     */
    private void clearLayerPlottingData(ModelManageLayer selectedLayer) {
        String root = Environment.getExternalStorageDirectory().toString();
        File layerFolder = new File(root + "/" + getResources().getString(R.string.app_name) + "/" + "Pictures/" + selectedLayer.getLayerName());

        if (layerFolder.isDirectory()) {
            String[] children = layerFolder.list();
            for (int i = 0; i < children.length; i++) {
                deleteFilesContainFolder(new File(layerFolder, children[i]));
            }
        }
    }

    /**
     * Deletes only one level. A subfolder that still holds entries cannot be deleted, and the call
     * then returns false. A plain file is deleted directly.
     */
    private boolean deleteFilesContainFolder(File dir) {
        File folderContent = new File(String.valueOf(dir));
        if (folderContent.exists()) {
            File[] files = folderContent.listFiles();
            // listFiles() returns null when the entry is a plain file
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
        // Callers here ignore this result.
        return folderContent.delete();
    }

    /**
     * Flips the active flag of the layer, then rebuilds the pager so the fragments reload from the
     * database. layerType picks the page shown afterwards.
     */
    private void setLayerActive(ModelManageLayer selectedLayer, String layerType) {

        String isLayerActive = selectedLayer.getIsActiveLayer();


        // Any value other than "true" in any case, including "", becomes "true".
        // getIsActiveLayer() must not return null.
        isLayerActive = (isLayerActive.equalsIgnoreCase("true") ? "false" : "true");

        updateActiveLayerForExisting(selectedLayer.getLayerType(), selectedLayer.getLayerName(),
                selectedLayer.getLayerDesc(), selectedLayer.getDefaultAttrName(),
                selectedLayer.getAttrDescription(), selectedLayer.getAttrSequenceNumber(),
                isLayerActive, selectedLayer.getIsShowLabel(),
                selectedLayer.getLabelBasedFileName(), selectedLayer.getFeatureSelectedColor(), selectedLayer.getPolygonOutLineSelectedColor(),
                selectedLayer.getPolygonFillSelectedColor(), selectedLayer.getIsLayerView(), selectedLayer.getTimeStamp(), "Edit");

        // Activating or deactivating a layer always clears its view flag.
        db.updateLayerViewStatus(selectedLayer.getLayerName(), selectedLayer.getTimeStamp(), "false");

        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(ManageLayerActivity.this, getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);

        // Give the TabLayout the ViewPager
        binding.slidingTabs.setupWithViewPager(binding.viewPager);

        // Point, Line and Polygon map to pages 0, 1 and 2. Any other type leaves the first page,
        // which setAdapter selects.
        if (layerType.equalsIgnoreCase("Point")) {
            binding.slidingTabs.setScrollPosition(0, 0f, true);
            binding.viewPager.setCurrentItem(0);
        }
        if (layerType.equalsIgnoreCase("Line")) {
            binding.slidingTabs.setScrollPosition(1, 0f, true);
            binding.viewPager.setCurrentItem(1);
        }
        if (layerType.equalsIgnoreCase("Polygon")) {
            binding.slidingTabs.setScrollPosition(2, 0f, true);
            binding.viewPager.setCurrentItem(2);
        }


        // Runs after the database updates so the stored preferences reflect the new active state.
        setActiveLayerDataInPref();
    }

    //to find active flag status of all layers and set active shared preference accourdingly
    public void setActiveLayerDataInPref() {
        // A null result means there is no active layer, and the else branch at the end clears the
        // name, type and timestamp preferences.
        activeLayerModelObj = db.getActiveLayerData();
        if (activeLayerModelObj != null) {
            //set active layer data in preference
            if (activeLayerModelObj.getIsActiveLayer().equalsIgnoreCase("true")) {
                sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,
                        GISMapperConstants.ACTIVE_LAYER_NAME, activeLayerModelObj.getLayerName());

                if (activeLayerModelObj.getLayerType().equalsIgnoreCase("Point")) {
                    // LAYER_TYPE holds the name of the per-type key written below. The active
                    // layer's record is found by reading LAYER_TYPE, then reading the key it
                    // names. A type other than Point, Line or Polygon leaves LAYER_TYPE as it was.
                    sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,
                            GISMapperConstants.LAYER_TYPE, GISMapperConstants.IS_POINT_LAYER_ACTIVE);
                } else if (activeLayerModelObj.getLayerType().equalsIgnoreCase("Line")) {
                    sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,
                            GISMapperConstants.LAYER_TYPE, GISMapperConstants.IS_LINE_LAYER_ACTIVE);
                } else if (activeLayerModelObj.getLayerType().equalsIgnoreCase("Polygon")) {
                    sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,
                            GISMapperConstants.LAYER_TYPE, GISMapperConstants.IS_POLYGON_LAYER_ACTIVE);
                }
                sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,
                        GISMapperConstants.LAYER_TYPE_TIME_STAMP, activeLayerModelObj.getTimeStamp());

            } else {
                sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,
                        GISMapperConstants.ACTIVE_LAYER_NAME, "");
                sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,
                        GISMapperConstants.LAYER_TYPE, "");
                sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,
                        GISMapperConstants.LAYER_TYPE_TIME_STAMP, "");
            }

            // This per-type record is written even when the layer is not active. It comes after
            // the branch above has either set or cleared the active name, type and timestamp.
            if (activeLayerModelObj.getLayerType().equalsIgnoreCase("Point")) {

                // The record is seven fields joined by "#": default attribute name, attribute
                // description, sequence number, layer type, layer name, layer description and
                // timestamp, for example "Trees#Height#3#Point#Park#Survey#1650000000". No field
                // may contain "#" if the record is to be split back apart. None may be null
                // either, since String.concat throws on a null argument.
                sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this, GISMapperConstants.IS_POINT_LAYER_ACTIVE,
                        activeLayerModelObj.getDefaultAttrName().concat("#")
                        .concat(activeLayerModelObj.getAttrDescription()).concat("#")
                        .concat(activeLayerModelObj.getAttrSequenceNumber()).concat("#")
                        .concat(activeLayerModelObj.getLayerType()).concat("#")
                        .concat(activeLayerModelObj.getLayerName()).concat("#")
                        .concat(activeLayerModelObj.getLayerDesc()).concat("#")
                        .concat(activeLayerModelObj.getTimeStamp()));

            } else if (activeLayerModelObj.getLayerType().equalsIgnoreCase("Line")) {

                sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this, GISMapperConstants.IS_LINE_LAYER_ACTIVE,
                        activeLayerModelObj.getDefaultAttrName().concat("#")
                        .concat(activeLayerModelObj.getAttrDescription()).concat("#")
                        .concat(activeLayerModelObj.getAttrSequenceNumber()).concat("#")
                        .concat(activeLayerModelObj.getLayerType()).concat("#")
                        .concat(activeLayerModelObj.getLayerName()).concat("#")
                        .concat(activeLayerModelObj.getLayerDesc()).concat("#")
                        .concat(activeLayerModelObj.getTimeStamp()));

            } else if (activeLayerModelObj.getLayerType().equalsIgnoreCase("Polygon")) {

                sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this, GISMapperConstants.IS_POLYGON_LAYER_ACTIVE,
                        activeLayerModelObj.getDefaultAttrName().concat("#")
                        .concat(activeLayerModelObj.getAttrDescription()).concat("#")
                        .concat(activeLayerModelObj.getAttrSequenceNumber()).concat("#")
                        .concat(activeLayerModelObj.getLayerType()).concat("#")
                        .concat(activeLayerModelObj.getLayerName()).concat("#")
                        .concat(activeLayerModelObj.getLayerDesc()).concat("#")
                        .concat(activeLayerModelObj.getTimeStamp()));
            }

        } else {
            sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,
                    GISMapperConstants.ACTIVE_LAYER_NAME, "");

            sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,
                    GISMapperConstants.LAYER_TYPE, "");

            sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,
                    GISMapperConstants.LAYER_TYPE_TIME_STAMP, "");
        }
    }

    //toggle the map view status of a layer that is not active, then refresh the tabs
    private void setLayerVisible(ModelManageLayer selectedLayer, String selectedLayerTab) {

        //if layer marked active then it always stays in map view so if already  active layer then don't change the layer view status
        if (!selectedLayer.getIsActiveLayer().equalsIgnoreCase("true")) {
            // The flag is stored as text, so any value other than "true" (case ignored) toggles to
            // "true".
            String updatedLayerViewStatus;
            if (selectedLayer.getIsLayerView().equalsIgnoreCase("true")) {
                updatedLayerViewStatus = "false";
            } else {
                updatedLayerViewStatus = "true";
            }

            //1.then update layer view status
            db.updateLayerViewStatus(selectedLayer.getLayerName(),
                    selectedLayer.getTimeStamp(), updatedLayerViewStatus);
        }

        //2.then refresh the manage layer activity after edit the layer view status
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(ManageLayerActivity.this,
                getSupportFragmentManager());

        // A new adapter is set rather than refreshing the old one, so every tab reloads from the
        // table. This resets the pager, which is why the tab is selected again below.
        binding.viewPager.setAdapter(adapter);

        binding.slidingTabs.setupWithViewPager(binding.viewPager);

        //decide active tab position in manage layer based on selected tab
        if (selectedLayerTab.equalsIgnoreCase("Point")) {
            // Tab positions are fixed: 0 for Point, 1 for Line, 2 for Polygon. Any other tab name
            // leaves whatever position the reset produced.
            binding.slidingTabs.setScrollPosition(0, 0, true);
            binding.viewPager.setCurrentItem(0);
        }

        if (selectedLayerTab.equalsIgnoreCase("Line")) {
            binding.slidingTabs.setScrollPosition(1, 0, true);
            binding.viewPager.setCurrentItem(1);
        }

        if (selectedLayerTab.equalsIgnoreCase("Polygon")) {
            binding.slidingTabs.setScrollPosition(2, 0, true);
            binding.viewPager.setCurrentItem(2);
        }
    }

    //Delete the selected layer data and sub folders from local and phone also if contains
    //1.delete the layer record from table
    private void deleteSelectedLayerData(ModelManageLayer selectedLayer, String selectedLayerTab) {
        // The row is matched by name and timestamp together, but the picture folder removed at the
        // end is matched by name only.
        db.deleteLayerRecord(selectedLayer.getLayerName(), selectedLayer.getTimeStamp());

        //2.then refresh the manage layer activity after deleting layer from table
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(ManageLayerActivity.this,
                getSupportFragmentManager());

        binding.viewPager.setAdapter(adapter);

        binding.slidingTabs.setupWithViewPager(binding.viewPager);

        //get active tab according to selected tab
        if (selectedLayerTab.equalsIgnoreCase("Point")) {
            binding.slidingTabs.setScrollPosition(0, 0, true);
            binding.viewPager.setCurrentItem(0);
        }

        if (selectedLayerTab.equalsIgnoreCase("Line")) {
            binding.slidingTabs.setScrollPosition(1, 0, true);
            binding.viewPager.setCurrentItem(1);
        }

        if (selectedLayerTab.equalsIgnoreCase("Polygon")) {
            binding.slidingTabs.setScrollPosition(2, 0, true);
            binding.viewPager.setCurrentItem(2);
        }

        //3.delete the related layer folder from local if exist
        deleteFolder(selectedLayer.getLayerName());
    }

    //delete all sub folder Pictures in layer folder from local
    private void deleteFolder(String layerName) {
        // The path is <external storage>/<app_name>/Pictures/<layerName>. It uses the name alone,
        // so layers that share a name share this folder.
        File fileItem = new File(Environment.getExternalStorageDirectory().toString() + "/" +
                getResources().getString(R.string.app_name) + "/" + "Pictures" + "/" + layerName);

        //delete file from phone
        if (fileItem.exists()) {
            deletePhotoFolderFromPhone(fileItem);
        }
    }

    //delete file from phone
    private void deletePhotoFolderFromPhone(File fileItem){
        try{
            // Children are deleted first because File.delete removes a directory only when it is
            // empty.
            if(fileItem.isDirectory()){
                // listFiles returns null if the directory cannot be read. The loop then throws,
                // and the catch in this call skips the delete below. This directory stays, while
                // its siblings are still processed by the caller.
                File[] files = fileItem.listFiles();
                for(File childFile : files){
                    deletePhotoFolderFromPhone(childFile);
                }
            }
            // The boolean result is ignored, so a directory that still has children stays in place
            // without notice.
            fileItem.delete();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ManageLayerActivity.this.finish();
    }

    //open update layer dialog on the basis of selected object
    private void updateLayerDialog(ModelManageLayer selectedLayer, String selectedLayerTab) {
        Dialog dialog = new Dialog(ManageLayerActivity.this);
        // The binding is kept in a field, replacing the one from any earlier dialog.
        bindingAddLayer = DataBindingUtil.inflate(LayoutInflater.from(ManageLayerActivity.this), R.layout.layout_add_layer, null, false);
        dialog.setContentView(bindingAddLayer.getRoot());

        //change title accordingly
        bindingAddLayer.tvAddLayerTitle.setText(getResources().getString(R.string.edit_layer));

        bindingAddLayer.tvNameAddLayer.setText(selectedLayer.getLayerName());
        // Name, attribute and type are shown but disabled. The name, together with the timestamp,
        // identifies the row that Save updates.
        bindingAddLayer.tvNameAddLayer.setEnabled(false);
        bindingAddLayer.tvDescriptionAddLayer.setText(selectedLayer.getLayerDesc());

        // Captured before any editing and passed to the update as part of the record key.
        String timeStamp = selectedLayer.getTimeStamp();

        ArrayList<String> modelLayerList = new ArrayList<>();
        modelLayerList.add(selectedLayer.getDefaultAttrName());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(ManageLayerActivity.this,
                android.R.layout.simple_spinner_item, modelLayerList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bindingAddLayer.spinnerAttributesLayer.setAdapter(adapter);
        bindingAddLayer.spinnerAttributesLayer.setEnabled(false);

        /*get attributes description arraylist from table for selected attribute name if no attribute
            then add default field name in label based field name spinner*/
        getAllFields(selectedLayer.getDefaultAttrName(), selectedLayer.getAttrSequenceNumber());

        // Starts as the stored label field, so a Save that never touches the spinner keeps the
        // same value.
        selectedFieldName = selectedLayer.getLabelBasedFileName();

        //set selection based on selected menu
        if (selectedLayer.getIsActiveLayer().equalsIgnoreCase("true")) {
            bindingAddLayer.cbActiveLayer.setChecked(true);
        } else {
            bindingAddLayer.cbActiveLayer.setChecked(false);
        }

        if (selectedLayer.getIsShowLabel().equalsIgnoreCase("true")) {
            bindingAddLayer.cbShowLabels.setChecked(true);
            bindingAddLayer.llLabelsBasedOnField.setVisibility(View.VISIBLE);
        } else {
            bindingAddLayer.cbShowLabels.setChecked(false);
            bindingAddLayer.llLabelsBasedOnField.setVisibility(View.GONE);
        }
        // Save stores these fields, so they start from the layer as the boxes do, with no colour picked
        checkActiveLayer = bindingAddLayer.cbActiveLayer.isChecked();
        showLabelStatus = bindingAddLayer.cbShowLabels.isChecked();
        selectedFeatureColor = selectedPolyOutlineColor = selectedPolyFillColor = 0;

        ArrayList<String> modelLayerTypeList = new ArrayList<>();
        modelLayerTypeList.add(selectedLayer.getLayerType());

        ArrayAdapter<String> layerTypeAdapter = new ArrayAdapter<>(ManageLayerActivity.this,
                android.R.layout.simple_spinner_item, modelLayerTypeList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bindingAddLayer.layerTypeSpinner.setAdapter(layerTypeAdapter);
        bindingAddLayer.layerTypeSpinner.setEnabled(false);

        // Point and Line layers show a single feature color. Polygon shows separate outline and
        // fill colors instead.
        if (!selectedLayerTab.equalsIgnoreCase("Polygon")) {
            //hide polygon feature color label and color picker at bottom
            bindingAddLayer.rlFeatureColor.setVisibility(View.VISIBLE);
            bindingAddLayer.rlPolygonFeatureColor.setVisibility(View.GONE);
        } else {
            bindingAddLayer.rlPolygonFeatureColor.setVisibility(View.VISIBLE);
            bindingAddLayer.rlFeatureColor.setVisibility(View.GONE);
        }

        //set Default color to layer
        if (bindingAddLayer.rlFeatureColor.getVisibility() == View.VISIBLE) {
            if(selectedLayerTab.equalsIgnoreCase("Point")) {
                if (!TextUtils.isEmpty(selectedLayer.getFeatureSelectedColor())) {
                    // Colors are stored as the decimal text of an ARGB int, so opaque red
                    // 0xFFFF0000 is stored as "-65536". A non-numeric value makes parseInt throw.
                    setRoundedDrawable(ManageLayerActivity.this, bindingAddLayer.btnFeatureColor, Integer.parseInt(selectedLayer.getFeatureSelectedColor()));
                }
            } else if(selectedLayerTab.equalsIgnoreCase("Line")) {
                if (!TextUtils.isEmpty(selectedLayer.getFeatureSelectedColor())) {
                    setRoundedDrawable(ManageLayerActivity.this, bindingAddLayer.btnFeatureColor, Integer.parseInt(selectedLayer.getFeatureSelectedColor()));
                }
            }
        }
        if (bindingAddLayer.rlPolygonFeatureColor.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(selectedLayer.getPolygonOutLineSelectedColor())) {
                setRoundedDrawable(ManageLayerActivity.this, bindingAddLayer.btnPolygonOutLineColor, Integer.parseInt(selectedLayer.getPolygonOutLineSelectedColor()));
            }
            if (!TextUtils.isEmpty(selectedLayer.getPolygonFillSelectedColor())) {
                setRoundedDrawable(ManageLayerActivity.this, bindingAddLayer.btnPolygonFillColor, Integer.parseInt(selectedLayer.getPolygonFillSelectedColor()));
            }
        }

        //set label based on selected field name
        if (bindingAddLayer.llLabelsBasedOnField.getVisibility() == View.VISIBLE && modelFieldArrayList.size() > 0) {
            ArrayAdapter<String> fieldAdapter = new ArrayAdapter<>(ManageLayerActivity.this,
                    android.R.layout.simple_spinner_item, modelFieldArrayList);
            fieldAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            bindingAddLayer.labelBasedFieldSpinner.setAdapter(fieldAdapter);

            // Matching ignores case and does not stop early, so the last matching entry ends up
            // selected.
            for (int i = 0; i < modelFieldArrayList.size(); i++) {
                if (modelFieldArrayList.get(i).equalsIgnoreCase(selectedLayer.getLabelBasedFileName())) {
                    bindingAddLayer.labelBasedFieldSpinner.setSelection(i);
                }
            }
        }

        if (bindingAddLayer.llLabelsBasedOnField.getVisibility() == View.VISIBLE) {
            bindingAddLayer.labelBasedFieldSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selectedFieldName = bindingAddLayer.labelBasedFieldSpinner.getItemAtPosition(position).toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        if (bindingAddLayer.rlFeatureColor.getVisibility() == View.VISIBLE) {
            bindingAddLayer.btnFeatureColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(selectedLayerTab.equalsIgnoreCase("Point")) {
                        new ColorPickerDialog(ManageLayerActivity.this).setFeatureColor(selectedLayerTab);
                    } else if(selectedLayerTab.equalsIgnoreCase("Line")) {
                        new ColorPickerDialog(ManageLayerActivity.this).setFeatureColor(selectedLayerTab);
                    }
                }
            });
        }

        if (bindingAddLayer.rlPolygonFeatureColor.getVisibility() == View.VISIBLE) {
            bindingAddLayer.btnPolygonOutLineColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ColorPickerDialog(ManageLayerActivity.this).setPolygonOutlineColor();
                }
            });

            bindingAddLayer.btnPolygonFillColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ColorPickerDialog(ManageLayerActivity.this).setPolygonFillColor();
                }
            });
        }

        bindingAddLayer.cbShowLabels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click flips showLabelStatus, which is what Save stores; the checkbox's own
                // checked state is never read. The field list is attached to the spinner only when
                // it has entries.
                if (!showLabelStatus) {
                    showLabelStatus = true;
                    bindingAddLayer.llLabelsBasedOnField.setVisibility(View.VISIBLE);

                    if (modelFieldArrayList.size() > 0) {
                        ArrayAdapter<String> fieldAdapter = new ArrayAdapter<>(ManageLayerActivity.this,
                                android.R.layout.simple_spinner_item, modelFieldArrayList);
                        fieldAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        bindingAddLayer.labelBasedFieldSpinner.setAdapter(fieldAdapter);
                    }

                } else {
                    showLabelStatus = false;
                    bindingAddLayer.llLabelsBasedOnField.setVisibility(View.GONE);
                }
            }
        });

        // Save reads checkActiveLayer, not cbActiveLayer.isChecked(). Each click flips the flag,
        // which starts from the layer's stored value.
        bindingAddLayer.cbActiveLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkActiveLayer) {
                    checkActiveLayer = true;
                } else {
                    checkActiveLayer = false;
                }
            }
        });

        bindingAddLayer.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        bindingAddLayer.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String createLayerName = bindingAddLayer.tvNameAddLayer.getText().toString().trim();
                String createLayerDescription = bindingAddLayer.tvDescriptionAddLayer.getText().toString().trim();
                String layerAttributes = bindingAddLayer.spinnerAttributesLayer.getSelectedItem().toString();
                String attributeSequenceNumber = selectedLayer.getAttrSequenceNumber();
                String selectedArrtDescription = selectedLayer.getAttrDescription();
                String selectedLayerType = bindingAddLayer.layerTypeSpinner.getSelectedItem().toString();
                String isActiveLayer = String.valueOf(checkActiveLayer);
                String isShowLabel = String.valueOf(showLabelStatus);
                String labelBasedFileName;

                // With "No Attributes" there are no fields to label by, so the label field is
                // stored empty.
                if (bindingAddLayer.spinnerAttributesLayer.getSelectedItem().toString().equalsIgnoreCase("No Attributes")) {
                    labelBasedFileName = "";
                } else {
                    if (bindingAddLayer.llLabelsBasedOnField.getVisibility() == View.VISIBLE) {
                        labelBasedFileName = bindingAddLayer.labelBasedFieldSpinner.getSelectedItem().toString();
                    } else {
                        // When the label section is hidden, the stored field is kept rather than
                        // the spinner's value.
                        labelBasedFileName = selectedLayer.getLabelBasedFileName();
                    }
                }

                // Colors for rows that are not shown stay empty. A Point or Line layer therefore
                // saves no polygon colors, and a Polygon layer saves no feature color.
                String featureSelectedColor = "";
                String polygonOutLineSelectedColor = "";
                String polygonFillSelectedColor = "";

                if (bindingAddLayer.rlFeatureColor.getVisibility() == View.VISIBLE) {
                    // Zero means no color was picked, so the stored color is kept. A picked value
                    // of exactly 0, which is transparent black, falls back to the stored color as
                    // well.
                    if (selectedFeatureColor == 0) {
                        featureSelectedColor = selectedLayer.getFeatureSelectedColor();
                    } else {
                        featureSelectedColor = String.valueOf(selectedFeatureColor);
                    }
                }

                if (bindingAddLayer.rlPolygonFeatureColor.getVisibility() == View.VISIBLE) {
                    if (selectedPolyOutlineColor == 0) {
                        polygonOutLineSelectedColor = selectedLayer.getPolygonOutLineSelectedColor();
                    } else {
                        polygonOutLineSelectedColor = String.valueOf(selectedPolyOutlineColor);
                    }

                    if (selectedPolyFillColor == 0) {
                        polygonFillSelectedColor = selectedLayer.getPolygonFillSelectedColor();
                    } else {
                        polygonFillSelectedColor = String.valueOf(selectedPolyFillColor);
                    }
                }

                //then update existing layer same as created layer into same table
                updateActiveLayerForExisting(selectedLayerType, createLayerName, createLayerDescription,
                        layerAttributes, selectedArrtDescription, attributeSequenceNumber,
                        isActiveLayer, isShowLabel, labelBasedFileName, featureSelectedColor,
                        polygonOutLineSelectedColor, polygonFillSelectedColor, selectedLayer.getIsLayerView(),
                        timeStamp, "Edit");
                setActiveLayerDataInPref();

                dialog.dismiss();
            }
        });

        new FullScreenDialog(ManageLayerActivity.this).setDialogWidth(dialog);

    }

    private void updateActiveLayerForExisting(String layerType, String layerName, String layerDesc, String featureColor,
                                              String polygonFillColor, String stringFillColor, String isActiveLayer,
                                              String layerTimeStamp, String surveyStatus,String pictureFolder,
                                              String pictureName,String picturePath,String changed,
                                              String created,String mode) {
        // The active flag is cleared on the current point, line and polygon layers before the
        // write below, so the inserted or edited row ends as the only active one. If an edited
        // layer's time stamp matches one of these constants, clearing it afterwards would undo its
        // "true".
        if (isActiveLayer.equalsIgnoreCase("true")) {
            // Only a constant holding a time stamp is cleared; an empty one means no layer of that
            // type to switch off.
            if (!(TextUtils.isEmpty(GISMapperConstants.POINT_TIME_STAMP))) {
                db.updateActiveLayerFalseForExisting(GISMapperConstants.POINT_TIME_STAMP, "false");
            }
            if (!(TextUtils.isEmpty(GISMapperConstants.LINE_TIME_STAMP))) {
                db.updateActiveLayerFalseForExisting(GISMapperConstants.LINE_TIME_STAMP, "false");
            }
            if (!(TextUtils.isEmpty(GISMapperConstants.POLYGON_TIME_STAMP))) {
                db.updateActiveLayerFalseForExisting(GISMapperConstants.POLYGON_TIME_STAMP, "false");
            }
        }

        // Mode is matched ignoring case; any value other than New or Edit writes nothing, yet the
        // pager below is still rebuilt.
        if (mode.equalsIgnoreCase("New")) {
            db.insertManageLayers(layerName, layerDesc, featureColor,
                    polygonFillColor, stringFillColor,
                    layerType, isActiveLayer,
                    layerTimeStamp, surveyStatus,pictureFolder,pictureName,picturePath,changed,created );
        } else if (mode.equalsIgnoreCase("Edit")) {
            db.updateManageLayers(layerName, layerDesc, featureColor,
                    polygonFillColor, stringFillColor,
                    layerType, isActiveLayer,
                    layerTimeStamp, surveyStatus,pictureFolder,pictureName,picturePath,changed,created );
        }


        // A fresh adapter is set after the write so the tabs reload their lists with the change.
        SimpleFragmentPagerAdapter adapter1 = new SimpleFragmentPagerAdapter(this, getSupportFragmentManager());
        // Set the adapter onto the view pager
        binding.viewPager.setAdapter(adapter1);
        // Give the TabLayout the ViewPager
        binding.slidingTabs.setupWithViewPager(binding.viewPager);

        // Tab order is Point at 0, Line at 1, Polygon at 2; any other layer type leaves the pager
        // on its default page.
        if (layerType.equalsIgnoreCase("Point")) {
            binding.slidingTabs.setScrollPosition(0, 0f, true);
            binding.viewPager.setCurrentItem(0);
        }
        if (layerType.equalsIgnoreCase("Line")) {
            binding.slidingTabs.setScrollPosition(1, 0f, true);
            binding.viewPager.setCurrentItem(1);
        }
        if (layerType.equalsIgnoreCase("Polygon")) {
            binding.slidingTabs.setScrollPosition(2, 0f, true);
            binding.viewPager.setCurrentItem(2);
        }

    }





    /**
     * Ids are compared as strings, so order is lexicographic: "10" sorts before "9", and "2" after
     * "12".
     */
    public  class CustomComparator implements Comparator<ModelAddPoint> {
        @Override
        public int compare(ModelAddPoint o1, ModelAddPoint o2) {
            return o1.getId().compareTo(o2.getId());
        }
    }


    /**
     * Paints the feature colour swatch and stores the same value, so what is shown and what is
     * kept never differ.
     */
    public void setColor(int color){
        setRoundedDrawable(this, bindingAddLayer.btnFeatureColor, color);
        selectedFeatureColor=color;
    }

    public void setPolyOutLineColor(int color){
        setRoundedDrawable(this, bindingAddLayer.btnPolygonOutLineColor, color);
        selectedPolyOutlineColor=color;
    }

    public void setPolyFillColor(int color){
        setRoundedDrawable(this, bindingAddLayer.btnPolygonFillColor, color);
        selectedPolyFillColor=color;
    }


    /**
     * No only closes the dialog. Yes closes it, refreshes the options menu, then makes
     * SELECTED_LAYER_EDIT active on SELECTED_LAYER_TAB.
     */
    private void warningDialog() {
        final Dialog dialog = new Dialog(this);
        LayoutWarningDialogSwitchLayerBinding layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_warning_dialog_switch_layer, null, false);

        dialog.setContentView(layoutBinding.getRoot());

        layoutBinding.btnNoWarningDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        layoutBinding.btnYesWarningDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                invalidateOptionsMenu();
                setLayerActive(GISMapperConstants.SELECTED_LAYER_EDIT,GISMapperConstants.SELECTED_LAYER_TAB);
            }
        });
        dialog.show();
    }





    /**
     * Opens the format picker; choosing a format both closes it and starts the export.
     */
    private void exportFile() {
        final Dialog dialog = new Dialog(this);
        LayoutExportFormatBinding layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_export_format, null, false);

        dialog.setContentView(layoutBinding.getRoot());
        displayExportFilename(layoutBinding,dialog);
        dialog.show();
    }

    /**
     * One row per entry of export_file_format_arr, each with its own RadioGroup, so checking any
     * row fires that row's listener and the dialog closes on the first pick. Labels must match the
     * names tested in getSelectedLayerInfo, ignoring case, or no file is written.
     */
    private void displayExportFilename(LayoutExportFormatBinding layoutBinding,Dialog dialog) {
        List<String> stringList = Arrays.asList(getResources().getStringArray(R.array.export_file_format_arr));
        final LayoutInflater inflater = LayoutInflater.from(this);
        for (String s : stringList) {
            final View viewExportFileName = inflater.inflate(R.layout.layout_export_format_name, null);
            RadioGroup rgExportFormat = viewExportFileName.findViewById(R.id.rgExportFormat);
            rbExportFormat = viewExportFileName.findViewById(R.id.rbExportFormat);
            rbExportFormat.setText(s);
            rgExportFormat.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int i) {
                    // The shared rbExportFormat field points at the last row inflated, so the
                    // checked button is looked up again by id within this row's view.
                    rbExportFormat = viewExportFileName.findViewById(i);
                    exportFileType = rbExportFormat.getText().toString();
                    dialog.dismiss();
                    // From Android 6.0 (API 23) the export runs only when the permission is
                    // already granted; otherwise permission is requested and this pick does not
                    // export.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        //check the permission and request if not granted
                        if (checkPermission()) {
                            convertLayerInfoToCSVKmlJeoJsonShp(exportFileType);
                        } else {
                            requestPermission();
                        }
                    }
                    else {
                        convertLayerInfoToCSVKmlJeoJsonShp(exportFileType);
                    }
                }
            });

            layoutBinding.llExportFile.addView(viewExportFileName);
        }

    }

    /**
     * Reads the layer chosen for export from shared preferences; with no stored layer type nothing
     * is exported.
     */
    private void convertLayerInfoToCSVKmlJeoJsonShp(String exportFileType) {

        String layerTypeExport = sharedPreferenceCommon.getPrefValue(this, GISMapperConstants.LAYER_TYPE_EXPORT);
        String layerTypeExportTimeStamp = sharedPreferenceCommon.getPrefValue(this, GISMapperConstants.LAYER_TYPE_EXPORT_TIME_STAMP);
        if(!TextUtils.isEmpty(layerTypeExport)) {
            getSelectedLayerInfo(layerTypeExportTimeStamp,layerTypeExport,exportFileType);
        }
    }

    /**
     * Maps an active-layer flag key to the layer type name used in the query; any other value is
     * passed through unchanged.
     */
    private void getSelectedLayerInfo(String layerTypeExportTimeStamp, String layerTypeExport,String exportFileType) {
        try {
            Cursor cursor;
            if (layerTypeExport.equalsIgnoreCase(GISMapperConstants.IS_POINT_LAYER_ACTIVE)) {
                layerTypeExport = "Point";
            } else if (layerTypeExport.equalsIgnoreCase(GISMapperConstants.IS_LINE_LAYER_ACTIVE)) {
                layerTypeExport = "Line";
            } else if (layerTypeExport.equalsIgnoreCase(GISMapperConstants.IS_POLYGON_LAYER_ACTIVE)) {
                layerTypeExport = "Polygon";
            }

            modelAddPointArrayList = new ArrayList<>();
            ArrayList<String> pointIDarrayList =  new ArrayList<>();
            cursor = db.fetchSelectedLayerInfo(layerTypeExportTimeStamp, layerTypeExport);
            // An empty cursor exports nothing, and the cursor is still closed below.
            if (cursor.moveToFirst()) {
                if (cursor.getCount()>0) {
                    // Layer type of the last row read; used for the export below
                    String layerType;
                    do {
                        ModelAddPoint modelAddPoint = new ModelAddPoint();
                        String id = cursor.getString(cursor.getColumnIndex("id"));
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        String description = cursor.getString(cursor.getColumnIndex("description"));
                        String attributeName = cursor.getString(cursor.getColumnIndex("attribute_name"));
                        String attributeDesc = cursor.getString(cursor.getColumnIndex("attribute_desc"));
                        String fieldValue = cursor.getString(cursor.getColumnIndex("field_value"));
                        String fieldName = cursor.getString(cursor.getColumnIndex("field_name"));
                        layerType = cursor.getString(cursor.getColumnIndex("layer_type"));
                        // These fields are overwritten on each row; after the loop they hold the
                        // last row's values, and layer_name becomes the SHP output name.
                        layer_name = cursor.getString(cursor.getColumnIndex("layer_name"));
                        layer_desc = cursor.getString(cursor.getColumnIndex("layer_desc"));
                        String latitude = cursor.getString(cursor.getColumnIndex("latitude"));
                        String longitude = cursor.getString(cursor.getColumnIndex("longitude"));
                        String layerTimeStamp = cursor.getString(cursor.getColumnIndex("layer_time_stamp"));
                        String photo = cursor.getString(cursor.getColumnIndex("photo"));
                        String surveyStatus = cursor.getString(cursor.getColumnIndex("survey_status"));
                        String photoPathTimeStamp = cursor.getString(cursor.getColumnIndex("picture_path_time_stamp"));
                        String objectId = cursor.getString(cursor.getColumnIndex("ObjectId"));
                        String alt = cursor.getString(cursor.getColumnIndex("Alt"));
                        String changed = cursor.getString(cursor.getColumnIndex("changed"));
                        // Only the three picture columns turn null into ""; every other column may
                        // reach the model as null.
                        String pictureFolder = cursor.getString(cursor.getColumnIndex("pictureFolder")) == null ? "" : cursor.getString(cursor.getColumnIndex("pictureFolder"));
                        String pictureName = cursor.getString(cursor.getColumnIndex("pictureName")) == null ? "" : cursor.getString(cursor.getColumnIndex("pictureName"));
                        String picturePath = cursor.getString(cursor.getColumnIndex("picturePath")) == null ? "" : cursor.getString(cursor.getColumnIndex("picturePath"));
                        String created = cursor.getString(cursor.getColumnIndex("created"));
                        String altitude = cursor.getString(cursor.getColumnIndex("altitude"));
                        String accuracy = cursor.getString(cursor.getColumnIndex("accuracy"));
                        String record = cursor.getString(cursor.getColumnIndex("recordAutoPlot"));
                        // Only rows whose recordAutoPlot equals "Record", ignoring case, get the
                        // DOP, RTK, fix and measurement fields; for other rows those setters are
                        // never called. Re-reading the shared columns here gives the same values
                        // read above.
                        if (!TextUtils.isEmpty(record) && record.equalsIgnoreCase("Record")) {
                             objectId = cursor.getString(cursor.getColumnIndex("ObjectId"));
                            alt = cursor.getString(cursor.getColumnIndex("Alt"));
                            changed = cursor.getString(cursor.getColumnIndex("changed"));
                            pictureFolder = cursor.getString(cursor.getColumnIndex("pictureFolder")) == null ? "" : cursor.getString(cursor.getColumnIndex("pictureFolder"));
                            pictureName = cursor.getString(cursor.getColumnIndex("pictureName")) == null ? "" : cursor.getString(cursor.getColumnIndex("pictureName"));
                            picturePath = cursor.getString(cursor.getColumnIndex("picturePath")) == null ? "" : cursor.getString(cursor.getColumnIndex("picturePath"));
                            created = cursor.getString(cursor.getColumnIndex("created"));
                            altitude = cursor.getString(cursor.getColumnIndex("altitude"));
                            accuracy = cursor.getString(cursor.getColumnIndex("accuracy"));

                            String HDOP = cursor.getString(cursor.getColumnIndex("HDOP"));
                            String VDOP = cursor.getString(cursor.getColumnIndex("VDOP"));
                            String PDOP = cursor.getString(cursor.getColumnIndex("PDOP"));
                            String GDOP = cursor.getString(cursor.getColumnIndex("GDOP"));
                            String TDOP = cursor.getString(cursor.getColumnIndex("TDOP"));
                            String HRMS = cursor.getString(cursor.getColumnIndex("HRMS"));
                            String VRMS = cursor.getString(cursor.getColumnIndex("VRMS"));
                            String RTKStation = cursor.getString(cursor.getColumnIndex("RTKStation"));
                            String RTKAge = cursor.getString(cursor.getColumnIndex("RTKAge"));
                            String fixType = cursor.getString(cursor.getColumnIndex("fixType"));
                            String satInView = cursor.getString(cursor.getColumnIndex("SatInView"));
                            String averageNo = cursor.getString(cursor.getColumnIndex("averageNo"));
                            String ext_height = cursor.getString(cursor.getColumnIndex("Ext_ant_height"));
                            String geoidHeight = cursor.getString(cursor.getColumnIndex("GeoidHeight"));
                            String distance = cursor.getString(cursor.getColumnIndex("distance"));
                            String distanceUnit = cursor.getString(cursor.getColumnIndex("distanceUnit"));
                            String perimeter = cursor.getString(cursor.getColumnIndex("perimeter"));
                            String perimeterUnit = cursor.getString(cursor.getColumnIndex("perimeterUnit"));
                            String areaAsDouble = cursor.getString(cursor.getColumnIndex("area"));
                            String areaUnit = cursor.getString(cursor.getColumnIndex("areaUnit"));
                            String numberOfPoints = cursor.getString(cursor.getColumnIndex("numberOfPoints"));

                            modelAddPoint.setHdop(HDOP);
                            modelAddPoint.setVdop(VDOP);
                            modelAddPoint.setPdop(PDOP);
                            modelAddPoint.setGdop(GDOP);
                            modelAddPoint.setTdop(TDOP);
                            modelAddPoint.setHrms(HRMS);
                            modelAddPoint.setVrms(VRMS);
                            modelAddPoint.setRtkStation(RTKStation);
                            modelAddPoint.setRtkAge(RTKAge);
                            modelAddPoint.setFixType(fixType);
                            modelAddPoint.setSatInView(satInView);
                            modelAddPoint.setAverageNo(averageNo);
                            modelAddPoint.setExt_ant_height(ext_height);
                            modelAddPoint.setGeoidHeight(geoidHeight);
                            modelAddPoint.setDistance(distance);
                            modelAddPoint.setDistanceUnit(distanceUnit);
                            modelAddPoint.setPerimeter(perimeter);
                            modelAddPoint.setPerimeterUnit(perimeterUnit);
                            modelAddPoint.setArea(areaAsDouble);
                            modelAddPoint.setAreaUnit(areaUnit);
                            modelAddPoint.setNumberOfPoints(numberOfPoints);
                        }


                        modelAddPoint.setId(id);
                        modelAddPoint.setName(name);
                        modelAddPoint.setDescription(description);
                        modelAddPoint.setAttribute_name(attributeName);
                        modelAddPoint.setAttribute_desc(attributeDesc);
                        modelAddPoint.setField_value(fieldValue);
                        modelAddPoint.setField_name(fieldName);
                        modelAddPoint.setLayer_type(layerType);
                        modelAddPoint.setLayer_name(layer_name);
                        modelAddPoint.setLayer_desc(layer_desc);
                        modelAddPoint.setLatitude(latitude);
                        modelAddPoint.setLongitude(longitude);
                        modelAddPoint.setLayerTimeStamp(layerTimeStamp);
                        modelAddPoint.setPhoto(photo);
                        modelAddPoint.setSurveyStatus(surveyStatus);
                        modelAddPoint.setPhotoPathTimeStamp(photoPathTimeStamp);
                        modelAddPoint.setObjectId(objectId);
                        modelAddPoint.setAlt(alt);
                        modelAddPoint.setChanged(changed);
                        modelAddPoint.setPictureFolder(pictureFolder);
                        modelAddPoint.setPictureName(pictureName);
                        modelAddPoint.setPicturePath(picturePath);
                        modelAddPoint.setCreated(created);
                        modelAddPoint.setAltitude(altitude);
                        modelAddPoint.setAccuracy(accuracy);
                        modelAddPoint.setRecord(record);
                        pointIDarrayList.add(id);
                        modelAddPointArrayList.add(modelAddPoint);

                    } while (cursor.moveToNext());

                    // Every format sorts the rows by id first, so the exported order is the string
                    // order of ids, not the cursor's order.
                    if(modelAddPointArrayList.size()>0) {
                        if (exportFileType.equalsIgnoreCase("SHP File")) {
                            Collections.sort(modelAddPointArrayList,new CustomComparator());
                            // The rows go through a conversion into the SHP data model before the
                            // files are written in the Export folder under the last row's layer name.
                            fileToExport = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/Export/".concat(layer_name).concat(".shp"));
                            extnsnFilename = layer_name.concat(".shp");
                            writeShpFile(createShpDataModel(modelAddPointArrayList), fileToExport.getAbsolutePath());
                            exportType();
                        }
                        else if (exportFileType.equalsIgnoreCase("CSV")) {
                            Collections.sort(modelAddPointArrayList,new CustomComparator());
                            // The JSON built from the rows is turned into CSV; the other formats
                            // below follow the same build-then-convert pattern.
                            JSON2CSV(createJsonFromCSV(modelAddPointArrayList, layerType));

                        }
                        else if (exportFileType.equalsIgnoreCase("KML")) {
                            Collections.sort(modelAddPointArrayList,new CustomComparator());
                            String jsonKmlFormat = createKMLFormat(modelAddPointArrayList, layerType);
                            JSON2KML(jsonKmlFormat);

                        }
                        else if (exportFileType.equalsIgnoreCase("GeoJSON")) {
                            Collections.sort(modelAddPointArrayList,new CustomComparator());
                            JSON2JeoJson(createJsonForJeoJson(modelAddPointArrayList, layerType));
                        }

                        else if (exportFileType.equalsIgnoreCase("GPX")) {
                            Collections.sort(modelAddPointArrayList,new CustomComparator());
                            createGPXFormat(modelAddPointArrayList, layerType);

                        }

                        else if (exportFileType.equalsIgnoreCase("ArcGIS JSON")) {
                            Collections.sort(modelAddPointArrayList,new CustomComparator());
                            JSON2ArcGisJson(createArcGisJsonFormat(modelAddPointArrayList, layerType));
                        }
                    }
                }
            }
            // Failures are only printed with printStackTrace; nothing is returned or shown to the
            // caller.
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes allPointList to a GPX 1.1 file named after the layer and then calls exportType(). The
     * list must not be empty, because the layer name and all shared attributes come from index 0.
     * layerGroupType picks the layout: "Point" writes waypoints, while "Line" and "Polygon" write
     * tracks. The match ignores case.
     */
    private void createGPXFormat(ArrayList<ModelAddPoint> allPointList, String layerGroupType) {
        layer_name = allPointList.get(0).getLayer_name();
        // For layer "roads" this builds <external storage>/<app_name>/Export/roads.gpx. The layer
        // name goes into the path unchanged, so any slash in it becomes a subfolder.
        fileToExport = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ "/" + getResources().getString(R.string.app_name) + "/Export/".concat(layer_name).concat(".gpx"));
        extnsnFilename = layer_name.concat(".gpx");
        // An earlier export of the same layer is replaced, not appended to.
        if (fileToExport.exists()){
            fileToExport.delete();
        }
        PrintWriter printWriter = null;
        BufferedWriter out = null;
        try {
            // PrintWriter(File) creates the file but not the folders, so the Export folder is
            // made first. It encodes with the platform default charset, which is UTF-8 on
            // Android and matches the XML declaration written below.
            fileToExport.getParentFile().mkdirs();
            printWriter = new PrintWriter(fileToExport);
            out = new BufferedWriter(printWriter);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        Date currentDate = calendar.getTime();
        // A single export time is taken once and reused for every time element, so all points and
        // tracks share it. It is written in GMT without a zone suffix. For example, 17:30:00 local
        // at UTC+5:30 becomes 12:00:00.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        // For a type other than the three handled, nothing is written. The file created above
        // stays empty, and exportType() still runs.
        if (layerGroupType.equalsIgnoreCase("Point")) {
            try {
                out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
                out.write("<gpx version=\"1.1\"" + " creator=\"GIS Mapper 1.1\"" + " xmlns=\"http://www.topografix.com/GPX/1/1\"" + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" + " xsi:schemaLocation=\"http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd\">" + "\r\n");
                out.write("<metadata>");
                out.write("<name>" + allPointList.get(0).getLayer_name() + "</name>");
                out.write("<time>" + simpleDateFormat.format(currentDate) + "</time>");
                out.write("</metadata>" + "\r\n");
                for (int i = 0; i < allPointList.size(); i++) {
                    out.write("<wpt lat=\"" + allPointList.get(i).getLatitude() + "\" lon=\"" + allPointList.get(i).getLongitude() + "\">");
                    out.write("<ele>");
                    out.write(allPointList.get(i).getAltitude());
                    out.write("</ele>");
                    out.write("<time>");
                    out.write(simpleDateFormat.format(currentDate));
                    out.write("</time>");
                    out.write("<name>");
                    out.write(allPointList.get(i).getName());
                    out.write("</name>");
                    out.write("<description>");
                    String myAttribute = "";
                    // A point counts as having attributes only when its attribute name is
                    // non-empty and does not contain "No Attributes".
                    if (!TextUtils.isEmpty(allPointList.get(i).getAttribute_name()) && allPointList.get(i).getAttribute_name().contains("No Attributes") == false) {
                        String attributeField[], attributeFieldValue[];
                        // Field names and values are parallel comma-separated lists paired by
                        // index. "type,depth" with "pipe,2" gives "type: pipe\ndepth: 2\n". The
                        // value list needs at least as many entries as the name list, or the loop
                        // throws ArrayIndexOutOfBoundsException. That exception is not caught by
                        // the IOException handler. String.split drops trailing empty entries, so
                        // "pipe," counts as a single value.
                        attributeField = allPointList.get(i).getField_name().split(",");
                        attributeFieldValue = allPointList.get(i).getField_value().split(",");

                        String tempFloatValue = "";
                        for (int k = 0; k < attributeField.length; k++) {
                            tempFloatValue = attributeField[k].concat(": ").concat(attributeFieldValue[k]).concat("\n");
                            myAttribute = myAttribute.concat(tempFloatValue);
                        }
                        String pictureFolder = "", pictureName = "", picturePath = "";
                        // The three picture fields are copied only when the folder is non-empty;
                        // otherwise all three are written as empty text.
                        if (!TextUtils.isEmpty(allPointList.get(i).getPictureFolder())) {
                            pictureFolder = allPointList.get(i).getPictureFolder();
                            pictureName = allPointList.get(i).getPictureName();
                            picturePath = allPointList.get(i).getPicturePath();
                        }
                        // The text order is: header, name, description, the custom fields, the
                        // picture fields, created, altitude and accuracy. Each entry is one "key:
                        // value" line ending in \n. "name:" and "description:" have no space after
                        // the colon, unlike the others. Values are written without XML escaping.
                        myAttribute = "Attributes:\n".concat("name:").concat(allPointList.get(i).getAttribute_name()).concat("\n").concat("description:".concat(allPointList.get(i).getAttribute_desc()).concat("\n").concat(myAttribute).concat("pictureFolder: ".concat(pictureFolder).concat("\n")).concat("pictureName: ".concat(pictureName).concat("\n")).concat("picturePath: ".concat(picturePath).concat("\n")).concat("created: ".concat(allPointList.get(i).getCreated()).concat("\n")).concat("altitude: ".concat(allPointList.get(i).getAltitude()).concat("\n")).concat("accuracy: ".concat(allPointList.get(i).getAccuracy()).concat("\n")));

                        out.write(myAttribute);
                    } else {
                        String pictureFolder = "", pictureName = "", picturePath = "";
                        if (!TextUtils.isEmpty(allPointList.get(i).getPictureFolder())) {
                            pictureFolder = allPointList.get(i).getPictureFolder();
                            pictureName = allPointList.get(i).getPictureName();
                            picturePath = allPointList.get(i).getPicturePath();
                        }
                        // Without attributes, the name is the fixed text "No Attributes", the
                        // description is empty and no custom fields appear. The picture, created,
                        // altitude and accuracy lines keep the same order as above.
                        myAttribute = "Attributes:\n".concat("name:").concat("No Attributes").concat("\n").concat("description:".concat("").concat("\n").concat("pictureFolder: ".concat(pictureFolder).concat("\n")).concat("pictureName: ".concat(pictureName).concat("\n")).concat("picturePath: ".concat(picturePath).concat("\n")).concat("created: ".concat(allPointList.get(i).getCreated()).concat("\n")).concat("altitude: ".concat(allPointList.get(i).getAltitude()).concat("\n")).concat("accuracy: ".concat(allPointList.get(i).getAccuracy()).concat("\n")));

                        out.write(myAttribute);
                    }
                    out.write("</description>");
                    out.write("</wpt>" + "\r\n");
                }
                out.write("</gpx>");
                // Closing out flushes its buffer into printWriter and closes that too. Without it
                // the file can be left short or empty.
                out.close();
                printWriter.close();

            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } else if (layerGroupType.equalsIgnoreCase("Line")) {
            // Coordinates for the distance are loaded from the database by the track's first point id
            // and layer timestamp, not taken from allPointList.
            ArrayList<LatLng> latLngArrayList = db.fetchParticularSurveyLatLong(allPointList.get(0).getId(), allPointList.get(0).getLayerTimeStamp());
            // If no unit preference is set, the label falls back to "meter". Line exports read the
            // distance unit name key, while polygon exports read the length unit value key.
            String unitMeasurement = sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME) !=null ? sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME) : "meter";


            try {
                out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
                out.write("<gpx version=\"1.1\"" + " creator=\"GIS Mapper 1.1\"" + " xmlns=\"http://www.topografix.com/GPX/1/1\"" + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" + " xsi:schemaLocation=\"http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd\">" + "\r\n");
                {
                    out.write("<metadata>");
                    out.write("<name>" + allPointList.get(0).getLayer_name() + "</name>");
                    out.write("<time>" + simpleDateFormat.format(currentDate) + "</time>");

                    out.write("</metadata>");
                    // every change of point name starts a new track
                    String currentLineName = "";
                    for (int i = 0; i < allPointList.size(); i++) {

                        // An empty currentLineName means no track has been opened yet, so the
                        // first point always opens one.
                        if (TextUtils.isEmpty(currentLineName)) {
                            out.write("<trk>");
                            out.write("<description>");

                            String myAttribute = "";
                            if (!TextUtils.isEmpty(allPointList.get(0).getAttribute_name()) && allPointList.get(0).getAttribute_name().contains("No Attributes") == false) {
                                String attributeField[], attributeFieldValue[];
                                attributeField = allPointList.get(0).getField_name().split(",");
                                attributeFieldValue = allPointList.get(0).getField_value().split(",");

                                String tempFloatValue = "";
                                for (int k = 0; k < attributeField.length; k++) {
                                    tempFloatValue = attributeField[k].concat(": ").concat(attributeFieldValue[k]).concat("\n");
                                    myAttribute = myAttribute.concat(tempFloatValue);
                                }
                                String pictureFolder = "", pictureName = "", picturePath = "";
                                if (!TextUtils.isEmpty(allPointList.get(0).getPictureFolder())) {
                                    pictureFolder = allPointList.get(0).getPictureFolder();
                                    pictureName = allPointList.get(0).getPictureName();
                                    picturePath = allPointList.get(0).getPicturePath();
                                }

                                // This is the same layout as the point description, with distance
                                // and distanceUnit lines added at the end.
                                myAttribute = "Attributes:\n".concat("name:").concat(allPointList.get(0).getAttribute_name()).concat("\n").concat("description:".concat(allPointList.get(0).getAttribute_desc()).concat("\n").concat(myAttribute).concat("pictureFolder: ".concat(pictureFolder).concat("\n")).concat("pictureName: ".concat(pictureName).concat("\n")).concat("picturePath: ".concat(picturePath).concat("\n")).concat("created: ".concat(allPointList.get(0).getCreated()).concat("\n")).concat("altitude: ".concat(allPointList.get(0).getAltitude()).concat("\n")).concat("accuracy: ".concat(allPointList.get(0).getAccuracy()).concat("\n")).concat("distance: ".concat(calculateDistance(latLngArrayList)).concat("\n")).concat("distanceUnit: ".concat(unitMeasurement).concat("\n")));
                                out.write(myAttribute);
                            } else {
                                String pictureFolder = "", pictureName = "", picturePath = "";
                                if (!TextUtils.isEmpty(allPointList.get(0).getPictureFolder())) {
                                    pictureFolder = allPointList.get(0).getPictureFolder();
                                    pictureName = allPointList.get(0).getPictureName();
                                    picturePath = allPointList.get(0).getPicturePath();
                                }
                                myAttribute = "Attributes:\n".concat("name:").concat("No Attributes").concat("\n").concat("description:".concat("").concat("\n").concat("pictureFolder: ".concat(pictureFolder).concat("\n")).concat("pictureName: ".concat(pictureName).concat("\n")).concat("picturePath: ".concat(picturePath).concat("\n")).concat("created: ".concat(allPointList.get(0).getCreated()).concat("\n")).concat("altitude: ".concat(allPointList.get(0).getAltitude()).concat("\n")).concat("accuracy: ".concat(allPointList.get(0).getAccuracy()).concat("\n")).concat("distance: ".concat(calculateDistance(latLngArrayList)).concat("\n")).concat("distanceUnit: ".concat(unitMeasurement).concat("\n")));
                                out.write(myAttribute);
                            }

                            out.write("</description>");

                            out.write("<time>");
                            out.write(simpleDateFormat.format(currentDate));
                            out.write("</time>");
                            // The name is recorded before the point is written, so the next point
                            // with the same name falls to the plain-trkpt branch.
                            currentLineName = allPointList.get(i).getName();
                            out.write("<name>" + allPointList.get(i).getName() + "</name>");

                            out.write("<trkseg>");
                            out.write("<trkpt lat=\"" + allPointList.get(i).getLatitude() + "\" lon=\"" + allPointList.get(i).getLongitude() + "\">");
                            out.write("<ele>");
                            out.write(allPointList.get(i).getAltitude());
                            out.write("</ele>");
                            out.write("<time>");
                            out.write(simpleDateFormat.format(currentDate));
                            out.write("</time>");
                            out.write("</trkpt>");
                        } else if (!currentLineName.equalsIgnoreCase(allPointList.get(i).getName())) {
                            // The open segment and track are closed before the next one opens; the
                            // leading space is only whitespace between XML elements.
                            out.write(" </trkseg>");
                            out.write("</trk>" + "\r\n");

                            currentLineName = allPointList.get(i).getName();
                            latLngArrayList = db.fetchParticularSurveyLatLong(allPointList.get(i).getId(), allPointList.get(i).getLayerTimeStamp());

                            out.write("<trk>");

                            out.write("<description>");
                            String myAttribute = "";
                            // The description comes from the track's first point.
                            if (!TextUtils.isEmpty(allPointList.get(i).getAttribute_name()) && allPointList.get(i).getAttribute_name().contains("No Attributes") == false) {
                                String attributeField[], attributeFieldValue[];
                                attributeField = allPointList.get(i).getField_name().split(",");
                                attributeFieldValue = allPointList.get(i).getField_value().split(",");

                                String tempFloatValue = "";
                                for (int k = 0; k < attributeField.length; k++) {
                                    tempFloatValue = attributeField[k].concat(": ").concat(attributeFieldValue[k]).concat("\n");
                                    myAttribute = myAttribute.concat(tempFloatValue);
                                }
                                String pictureFolder = "", pictureName = "", picturePath = "";
                                if (!TextUtils.isEmpty(allPointList.get(i).getPictureFolder())) {
                                    pictureFolder = allPointList.get(i).getPictureFolder();
                                    pictureName = allPointList.get(i).getPictureName();
                                    picturePath = allPointList.get(i).getPicturePath();
                                }

                                myAttribute = "Attributes:\n".concat("name:").concat(allPointList.get(i).getAttribute_name()).concat("\n").concat("description:".concat(allPointList.get(i).getAttribute_desc()).concat("\n").concat(myAttribute).concat("pictureFolder: ".concat(pictureFolder).concat("\n")).concat("pictureName: ".concat(pictureName).concat("\n")).concat("picturePath: ".concat(picturePath).concat("\n")).concat("created: ".concat(allPointList.get(i).getCreated()).concat("\n")).concat("altitude: ".concat(allPointList.get(i).getAltitude()).concat("\n")).concat("accuracy: ".concat(allPointList.get(i).getAccuracy()).concat("\n")).concat("distance: ".concat(calculateDistance(latLngArrayList)).concat("\n")).concat("distanceUnit: ".concat(unitMeasurement).concat("\n")));
                                out.write(myAttribute);
                            } else {
                                String pictureFolder = "", pictureName = "", picturePath = "";
                                if (!TextUtils.isEmpty(allPointList.get(i).getPictureFolder())) {
                                    pictureFolder = allPointList.get(i).getPictureFolder();
                                    pictureName = allPointList.get(i).getPictureName();
                                    picturePath = allPointList.get(i).getPicturePath();
                                }
                                myAttribute = "Attributes:\n".concat("name:").concat("No Attributes").concat("\n").concat("description:".concat("").concat("\n").concat("pictureFolder: ".concat(pictureFolder).concat("\n")).concat("pictureName: ".concat(pictureName).concat("\n")).concat("picturePath: ".concat(picturePath).concat("\n")).concat("created: ".concat(allPointList.get(i).getCreated()).concat("\n")).concat("altitude: ".concat(allPointList.get(i).getAltitude()).concat("\n")).concat("accuracy: ".concat(allPointList.get(i).getAccuracy()).concat("\n")).concat("distance: ".concat(calculateDistance(latLngArrayList)).concat("\n")).concat("distanceUnit: ".concat(unitMeasurement).concat("\n")));
                                out.write(myAttribute);
                            }

                            out.write("</description>");

                            out.write("<time>");
                            out.write(simpleDateFormat.format(currentDate));
                            out.write("</time>");

                            out.write("<name>" + allPointList.get(i).getName() + "</name>");


                            out.write("<trkseg>");
                            out.write("<trkpt lat=\"" + allPointList.get(i).getLatitude() + "\" lon=\"" + allPointList.get(i).getLongitude() + "\">");
                            out.write("<ele>");
                            out.write(allPointList.get(i).getAltitude());
                            out.write("</ele>");
                            out.write("<time>");
                            out.write(simpleDateFormat.format(currentDate));
                            out.write("</time>");
                            out.write("</trkpt>");

                        } else {
                            // A point whose name matches the open track only adds a trkpt to the
                            // current segment.
                            out.write("<trkpt lat=\"" + allPointList.get(i).getLatitude() + "\" lon=\"" + allPointList.get(i).getLongitude() + "\">");
                            out.write("<ele>");
                            out.write(allPointList.get(i).getAltitude());
                            out.write("</ele>");
                            out.write("<time>");
                            out.write(simpleDateFormat.format(currentDate));
                            out.write("</time>");
                            out.write("</trkpt>");


                        }
                        // The last row closes its track, also a track that began on it.
                        if (i == allPointList.size() - 1) {
                            out.write("</trkseg>");
                            out.write("</trk>" + "\r\n");
                        }

                    }
                }
                // Every branch above leaves the gpx element open until here.
                out.write("</gpx>");

                // Closing out also closes printWriter, so the second close has no further effect.
                out.close();
                printWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (layerGroupType.equalsIgnoreCase("Polygon")) {

            try {
                out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
                out.write("<gpx version=\"1.1\"" + " creator=\"GIS Mapper 1.1\"" + " xmlns=\"http://www.topografix.com/GPX/1/1\"" + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" + " xsi:schemaLocation=\"http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd\">" + "\r\n");
                {

                    out.write("<metadata>");
                    out.write("<name>" + allPointList.get(0).getLayer_name() + "</name>");
                    out.write("<time>" + simpleDateFormat.format(currentDate) + "</time>");
                    out.write("</metadata>");

                    String currentLineName = "";
                    // As for lines, perimeter and area use the coordinates loaded from the database
                    // for each track's first point id and layer timestamp.
                    ArrayList<LatLng> latLngArrayList = db.fetchParticularSurveyLatLong(allPointList.get(0).getId(), allPointList.get(0).getLayerTimeStamp());
                    // Unset preferences fall back to "meter" for the perimeter label and "m2" for
                    // the area label. These are labels only; the perimeter and area numbers come
                    // from calculatePerimeter and areaCalculation.defaultSquareMeter.
                    String unitMeasurement = sharedPreferenceCommon.getPrefValue(this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE) != null ? sharedPreferenceCommon.getPrefValue(this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE) : "meter";
                    String areaUnitMeasurement = sharedPreferenceCommon.getPrefValue(this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE) != null ? sharedPreferenceCommon.getPrefValue(this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE) : "m2";


                    // Polygons are written as tracks using the same name-change grouping as lines.
                    for (int i = 0; i < allPointList.size(); i++) {
                        if (TextUtils.isEmpty(currentLineName)) {
                            out.write("<trk>");
                            out.write("<description>");
                            String myAttribute = "";
                            // The description comes from the track's first point and adds perimeter,
                            // perimeterUnit, area and areaUnit after accuracy.
                            if (!TextUtils.isEmpty(allPointList.get(0).getAttribute_name()) && allPointList.get(0).getAttribute_name().contains("No Attributes") == false) {
                                String attributeField[], attributeFieldValue[];
                                attributeField = allPointList.get(0).getField_name().split(",");
                                attributeFieldValue = allPointList.get(0).getField_value().split(",");

                                String tempFloatValue = "";
                                for (int k = 0; k < attributeField.length; k++) {
                                    tempFloatValue = attributeField[k].concat(": ").concat(attributeFieldValue[k]).concat("\n");
                                    myAttribute = myAttribute.concat(tempFloatValue);
                                }
                                String pictureFolder = "", pictureName = "", picturePath = "";
                                if (!TextUtils.isEmpty(allPointList.get(0).getPictureFolder())) {
                                    pictureFolder = allPointList.get(0).getPictureFolder();
                                    pictureName = allPointList.get(0).getPictureName();
                                    picturePath = allPointList.get(0).getPicturePath();
                                }

                                // One line per key in the fixed order: header, custom fields,
                                // picture, created, altitude, accuracy, perimeter, perimeterUnit,
                                // area, areaUnit.
                                myAttribute = "Attributes:\n".concat("name:").concat(allPointList.get(0).getAttribute_name()).concat("\n").concat("description:".concat(allPointList.get(0).getAttribute_desc()).concat("\n").concat(myAttribute).concat("pictureFolder: ".concat(pictureFolder).concat("\n")).concat("pictureName: ".concat(pictureName).concat("\n")).concat("picturePath: ".concat(picturePath).concat("\n")).concat("created: ".concat(allPointList.get(0).getCreated()).concat("\n")).concat("altitude: ".concat(allPointList.get(0).getAltitude()).concat("\n")).concat("accuracy: ".concat(allPointList.get(0).getAccuracy()).concat("\n")).concat("perimeter: ".concat(calculatePerimeter(latLngArrayList)).concat("\n")).concat("perimeterUnit: ".concat(unitMeasurement).concat("\n")).concat("area: ".concat(areaCalculation.defaultSquareMeter(latLngArrayList)).concat("\n")).concat("areaUnit: ".concat(areaUnitMeasurement).concat("\n")));
                                out.write(myAttribute);
                            } else {
                                String pictureFolder = "", pictureName = "", picturePath = "";
                                if (!TextUtils.isEmpty(allPointList.get(0).getPictureFolder())) {
                                    pictureFolder = allPointList.get(0).getPictureFolder();
                                    pictureName = allPointList.get(0).getPictureName();
                                    picturePath = allPointList.get(0).getPicturePath();
                                }
                                myAttribute = "Attributes:\n".concat("name:").concat("No Attributes").concat("\n").concat("description:".concat("").concat("\n").concat("pictureFolder: ".concat(pictureFolder).concat("\n")).concat("pictureName: ".concat(pictureName).concat("\n")).concat("picturePath: ".concat(picturePath).concat("\n")).concat("created: ".concat(allPointList.get(0).getCreated()).concat("\n")).concat("altitude: ".concat(allPointList.get(0).getAltitude()).concat("\n")).concat("accuracy: ".concat(allPointList.get(0).getAccuracy()).concat("\n")).concat("perimeter: ".concat(calculatePerimeter(latLngArrayList)).concat("\n")).concat("perimeterUnit: ".concat(unitMeasurement).concat("\n")).concat("area: ".concat(areaCalculation.defaultSquareMeter(latLngArrayList)).concat("\n")).concat("areaUnit: ".concat(areaUnitMeasurement).concat("\n")));
                                out.write(myAttribute);
                            }

                            out.write("</description>");

                            out.write("<time>");
                            out.write(simpleDateFormat.format(currentDate));
                            out.write("</time>");

                            // As with lines, the name is stored before the trkpt so that points
                            // sharing it join this segment.
                            currentLineName = allPointList.get(i).getName();
                            out.write("<name>" + allPointList.get(i).getName() + "</name>");

                            out.write("<trkseg>");
                            out.write("<trkpt lat=\"" + allPointList.get(i).getLatitude() + "\" lon=\"" + allPointList.get(i).getLongitude() + "\">");
                            out.write("<ele>");
                            out.write(allPointList.get(i).getAltitude());
                            out.write("</ele>");
                            out.write("<time>");
                            out.write(simpleDateFormat.format(currentDate));
                            out.write("</time>");
                            out.write("</trkpt>");

                        } else if (!currentLineName.equalsIgnoreCase(allPointList.get(i).getName())) {
                            out.write(" </trkseg>");
                            out.write("</trk>" + "\r\n");
                            currentLineName = allPointList.get(i).getName();
                            latLngArrayList = db.fetchParticularSurveyLatLong(allPointList.get(i).getId(), allPointList.get(i).getLayerTimeStamp());

                            out.write("<trk>");
                            out.write("<description>");
                            String myAttribute = "";
                            if (!TextUtils.isEmpty(allPointList.get(i).getAttribute_name()) && allPointList.get(i).getAttribute_name().contains("No Attributes") == false) {
                                String attributeField[], attributeFieldValue[];
                                attributeField = allPointList.get(i).getField_name().split(",");
                                attributeFieldValue = allPointList.get(i).getField_value().split(",");

                                String tempFloatValue = "";
                                for (int k = 0; k < attributeField.length; k++) {
                                    tempFloatValue = attributeField[k].concat(": ").concat(attributeFieldValue[k]).concat("\n");
                                    myAttribute = myAttribute.concat(tempFloatValue);
                                }
                                String pictureFolder = "", pictureName = "", picturePath = "";
                                if (!TextUtils.isEmpty(allPointList.get(i).getPictureFolder())) {
                                    pictureFolder = allPointList.get(i).getPictureFolder();
                                    pictureName = allPointList.get(i).getPictureName();
                                    picturePath = allPointList.get(i).getPicturePath();
                                }

                                myAttribute = "Attributes:\n".concat("name:").concat(allPointList.get(i).getAttribute_name()).concat("\n").concat("description:".concat(allPointList.get(i).getAttribute_desc()).concat("\n").concat(myAttribute).concat("pictureFolder: ".concat(pictureFolder).concat("\n")).concat("pictureName: ".concat(pictureName).concat("\n")).concat("picturePath: ".concat(picturePath).concat("\n")).concat("created: ".concat(allPointList.get(i).getCreated()).concat("\n")).concat("altitude: ".concat(allPointList.get(i).getAltitude()).concat("\n")).concat("accuracy: ".concat(allPointList.get(i).getAccuracy()).concat("\n")).concat("perimeter: ".concat(calculatePerimeter(latLngArrayList)).concat("\n")).concat("perimeterUnit: ".concat(unitMeasurement).concat("\n")).concat("area: ".concat(areaCalculation.defaultSquareMeter(latLngArrayList)).concat("\n")).concat("areaUnit: ".concat(areaUnitMeasurement).concat("\n")));
                                out.write(myAttribute);
                            } else {
                                String pictureFolder = "", pictureName = "", picturePath = "";
                                if (!TextUtils.isEmpty(allPointList.get(i).getPictureFolder())) {
                                    pictureFolder = allPointList.get(i).getPictureFolder();
                                    pictureName = allPointList.get(i).getPictureName();
                                    picturePath = allPointList.get(i).getPicturePath();
                                }
                                myAttribute = "Attributes:\n".concat("name:").concat("No Attributes").concat("\n").concat("description:".concat("").concat("\n").concat("pictureFolder: ".concat(pictureFolder).concat("\n")).concat("pictureName: ".concat(pictureName).concat("\n")).concat("picturePath: ".concat(picturePath).concat("\n")).concat("created: ".concat(allPointList.get(i).getCreated()).concat("\n")).concat("altitude: ".concat(allPointList.get(i).getAltitude()).concat("\n")).concat("accuracy: ".concat(allPointList.get(i).getAccuracy()).concat("\n")).concat("perimeter: ".concat(calculatePerimeter(latLngArrayList)).concat("\n")).concat("perimeterUnit: ".concat(unitMeasurement).concat("\n")).concat("area: ".concat(areaCalculation.defaultSquareMeter(latLngArrayList)).concat("\n")).concat("areaUnit: ".concat(areaUnitMeasurement).concat("\n")));
                                out.write(myAttribute);
                            }
                            out.write("</description>");
                            out.write("<time>");
                            out.write(simpleDateFormat.format(currentDate));
                            out.write("</time>");
                            out.write("<name>" + allPointList.get(i).getName() + "</name>");


                            out.write("<trkseg>");
                            out.write("<trkpt lat=\"" + allPointList.get(i).getLatitude() + "\" lon=\"" + allPointList.get(i).getLongitude() + "\">");
                            out.write("<ele>");
                            out.write(allPointList.get(i).getAltitude());
                            out.write("</ele>");
                            out.write("<time>");
                            out.write(simpleDateFormat.format(currentDate));
                            out.write("</time>");
                            out.write("</trkpt>");

                        } else {
                            out.write("<trkpt lat=\"" + allPointList.get(i).getLatitude() + "\" lon=\"" + allPointList.get(i).getLongitude() + "\">");
                            out.write("<ele>");
                            out.write(allPointList.get(i).getAltitude());
                            out.write("</ele>");
                            out.write("<time>");
                            out.write(simpleDateFormat.format(currentDate));
                            out.write("</time>");
                            out.write("</trkpt>");

                        }
                        // The last row closes its track, also a track that began on it.
                        if (i == allPointList.size() - 1) {
                            out.write("</trkseg>");
                            out.write("</trk>" + "\r\n");
                        }

                    }
                }
                // Closes the root element that the header above opened.
                out.write("</gpx>");
                out.close();
                printWriter.close();


            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        // This runs after every branch, including when writing failed and only a stack trace was
        // printed.
        exportType();
    }

    private ArrayList<ShapeFileDataModel> createShpDataModel(ArrayList<ModelAddPoint> mLayerDataList) {
        ArrayList<ShapeFileDataModel> shapeFileList = new ArrayList<>();
        for (int i = 0; i < mLayerDataList.size(); i++) {
            ShapeFileDataModel mShpDataModel = new ShapeFileDataModel();
            mShpDataModel.setmLatitude(Double.parseDouble(mLayerDataList.get(i).getLatitude()));
            mShpDataModel.setmLongitude(Double.parseDouble(mLayerDataList.get(i).getLongitude()));
            mShpDataModel.setmLayerName(mLayerDataList.get(i).getLayer_name());
            mShpDataModel.setmLayerDescName(mLayerDataList.get(i).getLayer_desc());
            mShpDataModel.setmSurveyName(mLayerDataList.get(i).getName());
            shapeFileList.add(mShpDataModel);
        }
        return shapeFileList;
    }

    private void exportType() {
        final Dialog dialog = new Dialog(this);
        LayoutExportTypeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_export_type, null, false);
        dialog.setContentView(binding.getRoot());
        displayExportType(binding, dialog);
        dialog.show();
    }

    class UploadFTPFileAsync extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            commonUtils.showLoader(ManageLayerActivity.this, "Authenticating...");
        }

        @Override
        protected String doInBackground(String... strings) {
            exportToGoogleDrive.checkIfFolderIsExist();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            commonUtils.hideLoader();

        }
    }

    private void writeShpFile(ArrayList<ShapeFileDataModel> mShpDataList, String absoluteFilePath) {
        ShapeFileUtility.createDemoShapefile(mShpDataList, absoluteFilePath);
    }

    private void displayExportType(LayoutExportTypeBinding binding, final Dialog dialog) {
        final String[] fileTypeList = {"FTP", "Google Drive", "Dropbox", "Share with"};
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i=0;i<fileTypeList.length;i++) {
            final String aFileFormatName = fileTypeList[i];
            View view = inflater.inflate(R.layout.layout_export_format_name,null);
            rbExportFormat = view.findViewById(R.id.rbExportFormat);
            rbExportFormat.setText(aFileFormatName);
            rbExportFormat.setTag(aFileFormatName);
            cbIncludeImages = view.findViewById(R.id.cbIncludeImages);

            if(aFileFormatName.equalsIgnoreCase("Share with")){
                cbIncludeImages.setVisibility(View.VISIBLE);
                cbIncludeImages.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked){
                            sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,"includeImageUpload","true");
                        }
                        else {
                            sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,"includeImageUpload","false");
                        }
                    }
                });
            }
            rbExportFormat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sharing hands the file to other apps on the phone, so it needs no connection
                    if (aFileFormatName.equalsIgnoreCase("Share with") || CheckInternetConnection.checkInternetConnectionStatus(ManageLayerActivity.this)) {
                        dialog.dismiss();
                        if (aFileFormatName.equalsIgnoreCase("FTP")) {
                            String connectionStatus = sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, "ftp_connectstatus");
                            if (!TextUtils.isEmpty(connectionStatus)) {
                                ExportToFTP exportToFTP = new ExportToFTP(ManageLayerActivity.this);
                                exportToFTP.exportToFTP(ManageLayerActivity.this,
                                        fileToExport,
                                        extnsnFilename,
                                        layer_name);
                            } else {
                                Toast.makeText(ManageLayerActivity.this, "Please save credential in 'Settings->Remote Connections' path and retry.", Toast.LENGTH_LONG).show();
                            }
                        } else if (aFileFormatName.equalsIgnoreCase("Google Drive")) {
                            String connectionStatus = sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, "google_drive_connectstatus");
                            if (!TextUtils.isEmpty(connectionStatus)) {
                                exportToGoogleDrive = new ExportToGoogleDrive(ManageLayerActivity.this);
                                exportToGoogleDrive.signIn(ManageLayerActivity.this,
                                        fileToExport,
                                        extnsnFilename,
                                        layer_name);
                            } else {
                                Toast.makeText(ManageLayerActivity.this, "Please save credential in 'Settings->Cloud Accounts' path and retry.", Toast.LENGTH_LONG).show();
                            }
                        } else if (aFileFormatName.equalsIgnoreCase("Dropbox")) {
                            isDropboxClicked = true;
                            if (CheckInternetConnection.checkInternetConnectionStatus(ManageLayerActivity.this)) {
                                ACCESS_TOKEN = Auth.getOAuth2Token();
                                if (TextUtils.isEmpty(ACCESS_TOKEN)) {
                                    Auth.startOAuth2Authentication(getApplicationContext(), getResources().getString(R.string.DROP_BOX_APP_KEY));
                                } else {
                                    exportToDropBox = new ExportToDropBox(ManageLayerActivity.this);
                                    exportToDropBox.FILE_UPLOAD(ACCESS_TOKEN, fileToExport, layer_name);
                                    isDropboxClicked = false;
                                }
                            } else {
                                commonToast.mdToastError(ManageLayerActivity.this, getResources().getString(R.string.check_internet_connection));
                            }
                        }else if (aFileFormatName.equalsIgnoreCase("Share with")) {
                            shareLayerData(layer_name,fileToExport);
                        }
                    }
                    else{
                        commonToast.mdToastError(ManageLayerActivity.this,"Please check your internet connection");
                    }
                }
            });
            binding.llExportFileType.addView(view);
        }
    }

    private void shareLayerData(String layerName, File pathOfImportedFile) {
        Intent intentShareFile = new Intent(Intent.ACTION_SEND);
        if(pathOfImportedFile.exists()) {
            intentShareFile.setType("application/*");
            Uri uri = FileProvider.getUriForFile(this, getResources().getString(R.string.file_provider_authority), pathOfImportedFile);
            intentShareFile.putExtra(Intent.EXTRA_SUBJECT, "GIS Mapper File...");
            intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intentShareFile.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intentShareFile.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(intentShareFile, "Layer File"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    mDriveClient = Drive.getDriveClient(this, GoogleSignIn.getLastSignedInAccount(this));
                    // Build a drive resource client.
                    mDriveResourceClient =
                            Drive.getDriveResourceClient(this, GoogleSignIn.getLastSignedInAccount(this));

                    new UploadFTPFileAsync().execute("");
                }

                break;
            default:
                if (!bp.handleActivityResult(requestCode, resultCode, data))
                    super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (bp != null)
            bp.release();

        super.onDestroy();
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {

        try {
            if ("com.dalvazo.gnssmapper.onetimeinapp".equalsIgnoreCase(productId)) {
                sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this, "Purchase_Unlocked", "true");
                inAppBillingDataStore.savePurchaseProductInfo(details.purchaseInfo.responseData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return date and time
     */
    public String getCurrentTimeStamp() {

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);
            String currentTimeStamp = dateFormat.format(new Date()); // Find todays date

            Toast.makeText(ManageLayerActivity.this, "" + currentTimeStamp, Toast.LENGTH_LONG).show();

            return currentTimeStamp;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private boolean checkPermission() {
        if (ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(ManageLayerActivity.this, WRITE_EXTERNAL_STORAGE)) {
        } else {
            ActivityCompat.requestPermissions(ManageLayerActivity.this, new String[]{WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    private boolean checkPermissionImportFile() {
        if (ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestPermissionImportFile() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(ManageLayerActivity.this, READ_EXTERNAL_STORAGE)) {
        } else {
            ActivityCompat.requestPermissions(ManageLayerActivity.this, new String[]{READ_EXTERNAL_STORAGE}, 2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("value", "Permission Granted, Now you can use local drive .");
                    convertLayerInfoToCSVKmlJeoJsonShp(exportFileType);
                } else {
                    Log.e("value", "Permission Denied, You cannot use local drive .");
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("value", "Permission Granted, Now you can use local drive .");
                    showDialogForFileTypeImport();
                } else {
                    Log.e("value", "Permission Denied, You cannot use local drive .");
                }
                break;
        }
    }


    /**
     * Builds one KML 2.2 document as a String from the rows of a single layer. The list must not
     * be empty, because the layer name, description, survey id and layer timestamp all come from
     * element 0; an empty list throws IndexOutOfBoundsException. GeometryType is matched
     * case-insensitively against "Point", "Line" and "Polygon". Any other value writes nothing, so
     * the method returns an empty string. Each branch writes the same document frame (declaration,
     * kml root, Document name and description) and differs only in how it groups rows into
     * Placemarks.
     */
    private String createKMLFormat(ArrayList<ModelAddPoint> coordinates, String GeometryType) {

        StringWriter writer = new StringWriter();
        XmlSerializer xmlSerializer = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            xmlSerializer = factory.newSerializer();
        } catch (XmlPullParserException e) {
            // When the factory cannot create a serializer, the failure is printed and shown as a
            // short toast. No exception reaches the caller from this step.
            e.printStackTrace();
            Toast.makeText(this, "Error en serializer", Toast.LENGTH_SHORT).show();
        }
        // Each branch below writes a complete document. When GeometryType matches none of them,
        // the writer stays empty.
        if (GeometryType.equalsIgnoreCase("Point")) {
            //writer에 xml형식 파일을 만든다.
            try {
                xmlSerializer.setOutput(writer);

                //Start Document
                xmlSerializer.startDocument("UTF-8", true);
                xmlSerializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);

                xmlSerializer.startTag(null, "kml");
                // The attribute is written literally as xmlns on the root tag. This makes KML 2.2
                // the default namespace for all the unprefixed elements below, which are started
                // with a null namespace.
                xmlSerializer.attribute("", "xmlns", "http://www.opengis.net/kml/2.2");

                xmlSerializer.startTag(null, "Document");

                xmlSerializer.startTag(null, "name");
                xmlSerializer.text(coordinates.get(0).getLayer_name());
                xmlSerializer.endTag(null, "name");

                xmlSerializer.startTag(null, "description");
                xmlSerializer.text(coordinates.get(0).getLayer_desc());
                xmlSerializer.endTag(null, "description");


                // Point rows are not grouped by name. Each row becomes its own Placemark, even
                // when several rows share a name.
                for (int i = 0; i < coordinates.size(); i++) {
                    xmlSerializer.startTag(null, "Placemark");
                    xmlSerializer.startTag(null, "name");
                    xmlSerializer.text(coordinates.get(i).getName());
                    xmlSerializer.endTag(null, "name");

                    xmlSerializer.startTag(null, "description");

                    // A row counts as having attributes only when its attribute name is non-empty
                    // and does not contain "No Attributes" anywhere in it. Any name that merely
                    // includes that text is treated like no attributes. This test is repeated
                    // before the Field Data block further on, and both copies must stay identical
                    // so that the description and the ExtendedData agree.
                    if (!TextUtils.isEmpty(coordinates.get(i).getAttribute_name()) && !coordinates.get(i).getAttribute_name().contains("No Attributes")) {

                        String[] str1, str2;
                        // Field names and field values are two parallel comma-separated lists
                        // paired by index. For example, names "Type,Height" with values "Oak,12"
                        // give "Type: Oak\nHeight: 12\n". The values must have at least as many
                        // entries as the names, or str2[j] throws ArrayIndexOutOfBoundsException.
                        // String.split drops trailing empty entries, so a value list like "Oak,"
                        // has only one entry. A comma inside a single value shifts every later
                        // pair.
                        str1 = coordinates.get(i).getField_name().split(",");
                        str2 = coordinates.get(i).getField_value().split(",");

                        String str3 = "";

                        for (int j = 0; j < str1.length; j++) {
                            str3 = str3.concat(str1[j].concat(": ").concat(str2[j]).concat("\n"));
                        }

                        String pictureFolder = "";
                        String pictureName = "";
                        String picturePath = "";

                        // In the Point branch, picture data is used only when the folder is
                        // non-empty. A row with an empty folder exports all three picture values
                        // as empty strings, even if a name or path is stored.
                        if (!TextUtils.isEmpty(coordinates.get(i).getPictureFolder())) {
                            pictureFolder = coordinates.get(i).getPictureFolder();
                            pictureName = coordinates.get(i).getPictureName();
                            picturePath = coordinates.get(i).getPicturePath();
                        }

                        // The description repeats the attribute data as readable text. For a row
                        // with fields "Type,Height" and values "Oak,12", the text contains "Type:
                        // Oak" and "Height: 12" lines between the description and the picture
                        // lines.
                        xmlSerializer.text("Attributes:\n".concat("name:").concat(coordinates.get(i).getAttribute_name()).concat("\n")
                                .concat("description:").concat(coordinates.get(i).getAttribute_desc()).concat("\n")
                                .concat(str3).concat("pictureFolder: ").concat(pictureFolder).concat("\n")
                                .concat("pictureName: ").concat(pictureName).concat("\n")
                                .concat("picturePath: ").concat(picturePath).concat("\n")
                                .concat("created: ").concat(coordinates.get(i).getCreated()).concat("\n")
                                .concat("altitude: ").concat(coordinates.get(i).getAltitude()).concat("\n")
                                .concat("accuracy: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                .concat("Attributes are also available as KML Extended Data\n"));

                    } else {

                        String pictureFolder = "";
                        String pictureName = "";
                        String picturePath = "";

                        if (!TextUtils.isEmpty(coordinates.get(i).getPictureFolder())) {
                            pictureFolder = coordinates.get(i).getPictureFolder();
                            pictureName = coordinates.get(i).getPictureName();
                            picturePath = coordinates.get(i).getPicturePath();
                        }

                        // Rows without attributes get the same text layout, with "No Attributes"
                        // as the name, an empty description and no field lines.
                        xmlSerializer.text("Attributes:\n".concat("name:").concat("No Attributes").concat("\n")
                                .concat("description:").concat("").concat("\n")
                                .concat("pictureFolder: ").concat(pictureFolder).concat("\n")
                                .concat("pictureName: ").concat(pictureName).concat("\n")
                                .concat("picturePath: ").concat(picturePath).concat("\n")
                                .concat("created: ").concat(coordinates.get(i).getCreated()).concat("\n")
                                .concat("altitude: ").concat(coordinates.get(i).getAltitude()).concat("\n")
                                .concat("accuracy: ").concat(coordinates.get(i).getAccuracy()).concat("\n"));

                    }
                    xmlSerializer.endTag(null, "description");

                    // The sequence number is looked up by attribute name for every row, including
                    // rows whose name is empty or "No Attributes". The result is written unchanged
                    // as AttrSeqNo.
                    String seqNo = db.getAttributeSeqByName(coordinates.get(i).getAttribute_name());

                    // This first ExtendedData block holds the layer-definition data: attribute
                    // name, description, sequence number and one FieldProp entry per field. It
                    // comes before the geometry and carries no measured values.
                    xmlSerializer.startTag(null, "ExtendedData");
                    xmlSerializer.startTag(null, "Data");
                    xmlSerializer.attribute(null, "name", "AttrName");
                    xmlSerializer.startTag(null, "value");
                    xmlSerializer.text(coordinates.get(i).getAttribute_name());
                    xmlSerializer.endTag(null, "value");
                    xmlSerializer.endTag(null, "Data");

                    xmlSerializer.startTag(null, "Data");
                    xmlSerializer.attribute(null, "name", "AttrDesc");
                    xmlSerializer.startTag(null, "value");
                    xmlSerializer.text(coordinates.get(i).getAttribute_desc());
                    xmlSerializer.endTag(null, "value");
                    xmlSerializer.endTag(null, "Data");

                    xmlSerializer.startTag(null, "Data");
                    xmlSerializer.attribute(null, "name", "AttrSeqNo");
                    xmlSerializer.startTag(null, "value");
                    xmlSerializer.text(seqNo);
                    xmlSerializer.endTag(null, "value");
                    xmlSerializer.endTag(null, "Data");

                    // One FieldProp entry is written per comma-separated field name. An empty
                    // field-name string still splits into one empty element, so this loop always
                    // runs at least once and looks up a field with an empty name.
                    for (int j = 0; j < coordinates.get(i).getField_name().split(",").length; j++) {
                        JSONObject jsonObject = new JSONObject();
                        JSONObject jsonObject2 = getFieldDataPerAttributes(coordinates.get(i).getAttribute_name(), coordinates.get(i).getField_name().split(",")[j]);

                        try {
                            // The six field properties are joined with '#' and end with a trailing
                            // '#'. For example, the values a, b, c, d, e and f give
                            // "a#b#c#d#e#f#". Whatever reads AttrSeqNo and FieldProp back depends
                            // on this order and this separator, so both must stay as they are.
                            String getFieldName = jsonObject2.getString("FieldNames") + "#" +
                                    jsonObject2.getString("FieldValues") + "#" +
                                    jsonObject2.getString("DefaultValue") + "#" +
                                    jsonObject2.getString("FieldDatatype") + "#" +
                                    jsonObject2.getString("FieldTextBox") + "#" +
                                    jsonObject2.getString("FieldRequired") + "#";

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "FieldProp");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(getFieldName);
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    xmlSerializer.endTag(null, "ExtendedData");

                    // In KML, coordinates are longitude first, then latitude. A row with longitude
                    // 10.5 and latitude 20.25 is written as "10.5,20.25", with no altitude
                    // component.
                    xmlSerializer.startTag(null, "Point");
                    xmlSerializer.startTag(null, "coordinates");
                    xmlSerializer.text(coordinates.get(i).getLongitude().concat(",").concat(coordinates.get(i).getLatitude()));
                    xmlSerializer.endTag(null, "coordinates");

                    // A second ExtendedData block is written inside Point and carries the per-row
                    // values: fields, picture data, created, altitude and accuracy.
                    xmlSerializer.startTag(null, "ExtendedData");


                    // This is the same attribute test as in the description above. When it fails,
                    // no Field Data is written and only the picture, created, altitude and
                    // accuracy entries follow.
                    if (!TextUtils.isEmpty(coordinates.get(i).getAttribute_name()) && !coordinates.get(i).getAttribute_name().contains("No Attributes")) {
                        String[] str1, str2;

                        str1 = coordinates.get(i).getField_name().split(",");
                        str2 = coordinates.get(i).getField_value().split(",");

                        // One Data element named "Field" is written per field, with the field name
                        // as displayName and the paired value, under the same index rule as the
                        // description text.
                        for (int k = 0; k < str1.length; k++) {
                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "Field");
                            xmlSerializer.startTag(null, "displayName");
                            xmlSerializer.text(str1[k]);
                            xmlSerializer.endTag(null, "displayName");

                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(str2[k]);
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");
                        }

                        // Picture values are recomputed here with the same empty-folder rule as in
                        // the description, so both places export the same three strings.
                        String pictureFolder = "";
                        String pictureName = "";
                        String picturePath = "";

                        if (!TextUtils.isEmpty(coordinates.get(i).getPictureFolder())) {
                            pictureFolder = coordinates.get(i).getPictureFolder();
                            pictureName = coordinates.get(i).getPictureName();
                            picturePath = coordinates.get(i).getPicturePath();
                        }

                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "pictureFolder");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(pictureFolder);
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");

                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "pictureName");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(pictureName);
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");

                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "picturePath");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(picturePath);
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");


                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "created");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(coordinates.get(i).getCreated());
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");

                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "altitude");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(coordinates.get(i).getAltitude());
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");


                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "accuracy");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(coordinates.get(i).getAccuracy());
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");


                    } else {

                        String pictureFolder = "";
                        String pictureName = "";
                        String picturePath = "";

                        if (!TextUtils.isEmpty(coordinates.get(i).getPictureFolder())) {
                            pictureFolder = coordinates.get(i).getPictureFolder();
                            pictureName = coordinates.get(i).getPictureName();
                            picturePath = coordinates.get(i).getPicturePath();
                        }

                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "pictureFolder");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(pictureFolder);
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");

                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "pictureName");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(pictureName);
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");

                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "picturePath");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(picturePath);
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");


                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "created");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(coordinates.get(i).getCreated());
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");

                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "altitude");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(coordinates.get(i).getAltitude());
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");


                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "accuracy");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(coordinates.get(i).getAccuracy());
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");

                    }

                    xmlSerializer.endTag(null, "ExtendedData");
                    xmlSerializer.endTag(null, "Point");
                    xmlSerializer.endTag(null, "Placemark");
                }

                xmlSerializer.endTag(null, "Document");
                xmlSerializer.endTag(null, "kml");
                xmlSerializer.endDocument();
                // The serializer may buffer output, so flush must run before writer.toString()
                // reads the document. Otherwise the returned text can be cut short.
                xmlSerializer.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (GeometryType.equalsIgnoreCase("Line")) {
            // Vertices of the first group; each later group fetches its own when it opens.
            ArrayList<LatLng> latLngArrayList = db.fetchParticularSurveyLatLong(coordinates.get(0).getId(), coordinates.get(0).getLayerTimeStamp());
            String lengthUnit;
            // The distance unit label comes from the stored preference, or "meter" when none is
            // stored. Only the label is written; this method does not convert the distance value.
            if (sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME) != null) {
                lengthUnit = sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME);
            } else {
                lengthUnit = "meter";
            }

            //writer에 xml형식 파일을 만든다.

            try {
                xmlSerializer.setOutput(writer);
                //Start Document
                xmlSerializer.startDocument("UTF-8", true);
                xmlSerializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
                xmlSerializer.startTag(null, "kml");
                xmlSerializer.attribute("", "xmlns", "http://www.opengis.net/kml/2.2");
                xmlSerializer.startTag(null, "Document");

                xmlSerializer.startTag(null, "name");
                xmlSerializer.text(coordinates.get(0).getLayer_name());
                xmlSerializer.endTag(null, "name");
                xmlSerializer.startTag(null, "description");
                xmlSerializer.text(coordinates.get(0).getLayer_desc());
                xmlSerializer.endTag(null, "description");


                // Consecutive points with the same name form one line; a new name closes the previous placemark.
                String name = "", str = "";
                // Line grouping works on consecutive rows. name holds the name of the group being
                // written and str collects its "lon,lat\n" pairs. The first row opens a Placemark;
                // rows with the same name only add to str; a row with a different name writes the
                // LineString for str, closes the Placemark and opens a new one. Rows of one line
                // must be next to each other in the list, because the same name appearing again
                // after another name starts a separate Placemark. Names are compared ignoring
                // case, so "Road" and "road" join one line. Grouping also needs non-empty names:
                // an empty name leaves name empty, so the next row is handled as the first row of
                // a group.
                for (int i = 0; i < coordinates.size(); i++) {
                    if (!TextUtils.isEmpty(name)) {
                        if (!name.equalsIgnoreCase(coordinates.get(i).getName())) {
                            // A LineString is written in one piece when its group ends, because
                            // all of its coordinates are known only then. Unlike the Polygon
                            // branch, no geometry tag is open while the group's rows are being
                            // collected.
                            xmlSerializer.startTag(null, "LineString");
                            xmlSerializer.startTag(null, "extrude");
                            xmlSerializer.text("0");
                            xmlSerializer.endTag(null, "extrude");
                            xmlSerializer.startTag(null, "tessellate");
                            xmlSerializer.text("1");
                            xmlSerializer.endTag(null, "tessellate");
                            xmlSerializer.startTag(null, "altitudeMode");
                            xmlSerializer.text("clampToGround");
                            xmlSerializer.endTag(null, "altitudeMode");
                            xmlSerializer.startTag(null, "coordinates");
                            xmlSerializer.text(str);
                            xmlSerializer.endTag(null, "coordinates");
                            xmlSerializer.endTag(null, "LineString");

                            // The Line Placemark gets this second ExtendedData block after its
                            // LineString, holding the per-row values together with the survey
                            // distance and its unit.
                            xmlSerializer.startTag(null, "ExtendedData");

                            if (!TextUtils.isEmpty(coordinates.get(i - 1).getAttribute_name()) && !coordinates.get(i - 1).getAttribute_name().contains("No Attributes")) {
                                String[] str1, str2;

                                str1 = coordinates.get(i - 1).getField_name().split(",");
                                str2 = coordinates.get(i - 1).getField_value().split(",");

                                for (int k = 0; k < str1.length; k++) {
                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "Field");
                                    xmlSerializer.startTag(null, "displayName");
                                    xmlSerializer.text(str1[k]);
                                    xmlSerializer.endTag(null, "displayName");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(str2[k]);
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");
                                }

                                String pictureFolder = "";
                                String pictureName = "";
                                String picturePath = "";

                                // Here, unlike the Point branch, only a null folder is filtered
                                // out. An empty folder is copied through together with whatever
                                // name and path the row holds.
                                if (coordinates.get(i - 1).getPictureFolder() != null) {
                                    pictureFolder = coordinates.get(i - 1).getPictureFolder();
                                    pictureName = coordinates.get(i - 1).getPictureName();
                                    picturePath = coordinates.get(i - 1).getPicturePath();
                                }

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "pictureFolder");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(pictureFolder);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "pictureName");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(pictureName);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "picturePath");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(picturePath);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");


                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "created");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(coordinates.get(i - 1).getCreated());
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "altitude");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(coordinates.get(i - 1).getAltitude());
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "accuracy");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(coordinates.get(i - 1).getAccuracy());
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "distance");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(calculateDistance(latLngArrayList));
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "distanceUnit");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(lengthUnit);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                            } else {

                                String pictureFolder = "";
                                String pictureName = "";
                                String picturePath = "";

                                if (coordinates.get(i - 1).getPictureFolder() != null) {
                                    pictureFolder = coordinates.get(i - 1).getPictureFolder();
                                    pictureName = coordinates.get(i - 1).getPictureName();
                                    picturePath = coordinates.get(i - 1).getPicturePath();
                                }

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "pictureFolder");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(pictureFolder);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "pictureName");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(pictureName);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "picturePath");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(picturePath);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");


                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "created");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(coordinates.get(i - 1).getCreated());
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "altitude");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(coordinates.get(i - 1).getAltitude());
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "accuracy");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(coordinates.get(i - 1).getAccuracy());
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "distance");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(calculateDistance(latLngArrayList));
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "distanceUnit");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(lengthUnit);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                            }

                            xmlSerializer.endTag(null, "ExtendedData");
                            // The finished line's Placemark is closed before the next one opens,
                            // so Placemarks never nest.
                            xmlSerializer.endTag(null, "Placemark");

                            // name is updated before the new Placemark is opened, so the following
                            // rows with this name take the same-name branch and add to str instead
                            // of opening yet another Placemark. str is cleared so the previous
                            // group's pairs do not carry over.
                            name = coordinates.get(i).getName();
                            str = "";
                            latLngArrayList = db.fetchParticularSurveyLatLong(coordinates.get(i).getId(), coordinates.get(i).getLayerTimeStamp());
                            xmlSerializer.startTag(null, "Placemark");

                            xmlSerializer.startTag(null, "name");
                            xmlSerializer.text(coordinates.get(i).getName());
                            xmlSerializer.endTag(null, "name");

                            xmlSerializer.startTag(null, "description");

                            if (!TextUtils.isEmpty(coordinates.get(i).getAttribute_name()) && !coordinates.get(i).getAttribute_name().contains("No Attributes")) {
                                String[] str1, str2;

                                str1 = coordinates.get(i).getField_name().split(",");
                                str2 = coordinates.get(i).getField_value().split(",");

                                String str3 = "";

                                for (int k = 0; k < str1.length; k++) {
                                    str3 = str3.concat(str1[k].concat(": ").concat(str2[k]).concat("\n"));
                                }

                                // String.concat does not accept null. A null picture folder, name
                                // or path, or a null created, altitude or accuracy value, throws
                                // NullPointerException while this text is being built. The Line
                                // and Polygon descriptions use the row getters directly, without
                                // the empty-string defaults used in ExtendedData.
                                xmlSerializer.text("Attributes:\n".concat("name:").concat(coordinates.get(i).getAttribute_name()).concat("\n")
                                        .concat("description:").concat(coordinates.get(i).getAttribute_desc()).concat("\n")
                                        .concat(str3).concat("pictureFolder: ").concat(coordinates.get(i).getPictureFolder()).concat("\n")
                                        .concat("pictureName: ").concat(coordinates.get(i).getPictureName()).concat("\n")
                                        .concat("picturePath: ").concat(coordinates.get(i).getPicturePath()).concat("\n")
                                        .concat("created: ").concat(coordinates.get(i).getCreated()).concat("\n")
                                        .concat("altitude: ").concat(coordinates.get(i).getAltitude()).concat("\n")
                                        .concat("accuracy: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                        .concat("distance: ").concat(calculateDistance(latLngArrayList)).concat("\n")
                                        .concat("distanceUnit: ").concat(lengthUnit).concat("\n")
                                        .concat("Attributes are also available as KML Extended Data\n"));

                            } else {

                                xmlSerializer.text("Attributes:\n".concat("name:").concat("No Attributes").concat("\n")
                                        .concat("description:").concat("").concat("\n")
                                        .concat("pictureFolder: ").concat(coordinates.get(i).getPictureFolder()).concat("\n")
                                        .concat("pictureName: ").concat(coordinates.get(i).getPictureName()).concat("\n")
                                        .concat("picturePath: ").concat(coordinates.get(i).getPicturePath()).concat("\n")
                                        .concat("created: ").concat(coordinates.get(i).getCreated()).concat("\n")
                                        .concat("altitude: ").concat(coordinates.get(i).getAltitude()).concat("\n")
                                        .concat("accuracy: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                        .concat("distance: ").concat(calculateDistance(latLngArrayList)).concat("\n")
                                        .concat("distanceUnit: ").concat(lengthUnit).concat("\n"));

                            }

                            xmlSerializer.endTag(null, "description");

                            // The sequence number for a new line group is looked up from that
                            // group's first row.
                            String seqNo = db.getAttributeSeqByName(coordinates.get(i).getAttribute_name());

                            xmlSerializer.startTag(null, "ExtendedData");
                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "AttrName");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(coordinates.get(i).getAttribute_name());
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "AttrDesc");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(coordinates.get(i).getAttribute_desc());
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "AttrSeqNo");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(seqNo);
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            // The FieldProp entries for a new line group use the same '#'-joined
                            // format as the Point branch.
                            for (int j = 0; j < coordinates.get(i).getField_name().split(",").length; j++) {
                                JSONObject jsonObject = new JSONObject();
                                JSONObject jsonObject2 = getFieldDataPerAttributes(coordinates.get(i).getAttribute_name(), coordinates.get(i).getField_name().split(",")[j]);

                                try {
                                    String getFieldName = jsonObject2.getString("FieldNames") + "#" +
                                            jsonObject2.getString("FieldValues") + "#" +
                                            jsonObject2.getString("DefaultValue") + "#" +
                                            jsonObject2.getString("FieldDatatype") + "#" +
                                            jsonObject2.getString("FieldTextBox") + "#" +
                                            jsonObject2.getString("FieldRequired") + "#";

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "FieldProp");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(getFieldName);
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            xmlSerializer.endTag(null, "ExtendedData");
                            // The row that starts the new group is also its first vertex, so it is
                            // added to the freshly cleared str. For example, rows (lon 10.5, lat
                            // 20.25) and (lon 10.6, lat 20.3) build "10.5,20.25\n10.6,20.3\n".
                            str = str.concat(coordinates.get(i).getLongitude()).concat(",").concat(coordinates.get(i).getLatitude().concat("\n"));
                        } else {
                            str = str.concat(coordinates.get(i).getLongitude()).concat(",").concat(coordinates.get(i).getLatitude().concat("\n"));

                        }
                    } else {

                        // This is the first row of the export. A Placemark is opened with its
                        // name, description and layer-definition data, and it stays open until its
                        // group ends.
                        name = coordinates.get(i).getName();
                        xmlSerializer.startTag(null, "Placemark");

                        xmlSerializer.startTag(null, "name");
                        xmlSerializer.text(coordinates.get(i).getName());
                        xmlSerializer.endTag(null, "name");

                        xmlSerializer.startTag(null, "description");

                        if (!TextUtils.isEmpty(coordinates.get(i).getAttribute_name()) && !coordinates.get(i).getAttribute_name().contains("No Attributes")) {
                            String[] str1, str2;

                            str1 = coordinates.get(i).getField_name().split(",");
                            str2 = coordinates.get(i).getField_value().split(",");

                            String str3 = "";

                            for (int k = 0; k < str1.length; k++) {
                                str3 = str3.concat(str1[k].concat(": ").concat(str2[k]).concat("\n"));
                            }

                            xmlSerializer.text("Attributes:\n".concat("name:").concat(coordinates.get(i).getAttribute_name()).concat("\n")
                                    .concat("description:").concat(coordinates.get(i).getAttribute_desc()).concat("\n")
                                    .concat(str3).concat("pictureFolder: ").concat(coordinates.get(i).getPictureFolder()).concat("\n")
                                    .concat("pictureName: ").concat(coordinates.get(i).getPictureName()).concat("\n")
                                    .concat("picturePath: ").concat(coordinates.get(i).getPicturePath()).concat("\n")
                                    .concat("created: ").concat(coordinates.get(i).getCreated()).concat("\n")
                                    .concat("altitude: ").concat(coordinates.get(i).getAltitude()).concat("\n")
                                    .concat("accuracy: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                    .concat("distance: ").concat(calculateDistance(latLngArrayList)).concat("\n")
                                    .concat("distanceUnit: ").concat(lengthUnit).concat("\n")
                                    .concat("Attributes are also available as KML Extended Data\n"));

                        } else {

                            xmlSerializer.text("Attributes:\n".concat("name:").concat("No Attributes").concat("\n")
                                    .concat("description:").concat("").concat("\n")
                                    .concat("pictureFolder: ").concat(coordinates.get(i).getPictureFolder()).concat("\n")
                                    .concat("pictureName: ").concat(coordinates.get(i).getPictureName()).concat("\n")
                                    .concat("picturePath: ").concat(coordinates.get(i).getPicturePath()).concat("\n")
                                    .concat("created: ").concat(coordinates.get(i).getCreated()).concat("\n")
                                    .concat("altitude: ").concat(coordinates.get(i).getAltitude()).concat("\n")
                                    .concat("accuracy: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                    .concat("distance: ").concat(calculateDistance(latLngArrayList)).concat("\n")
                                    .concat("distanceUnit: ").concat(lengthUnit).concat("\n"));

                        }

                        xmlSerializer.endTag(null, "description");

                        String seqNo = db.getAttributeSeqByName(coordinates.get(i).getAttribute_name());

                        xmlSerializer.startTag(null, "ExtendedData");
                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "AttrName");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(coordinates.get(i).getAttribute_name());
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");

                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "AttrDesc");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(coordinates.get(i).getAttribute_desc());
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");

                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "AttrSeqNo");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(seqNo);
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");

                        for (int j = 0; j < coordinates.get(i).getField_name().split(",").length; j++) {
                            JSONObject jsonObject = new JSONObject();
                            JSONObject jsonObject2 = getFieldDataPerAttributes(coordinates.get(i).getAttribute_name(), coordinates.get(i).getField_name().split(",")[j]);

                            try {
                                String getFieldName = jsonObject2.getString("FieldNames") + "#" +
                                        jsonObject2.getString("FieldValues") + "#" +
                                        jsonObject2.getString("DefaultValue") + "#" +
                                        jsonObject2.getString("FieldDatatype") + "#" +
                                        jsonObject2.getString("FieldTextBox") + "#" +
                                        jsonObject2.getString("FieldRequired") + "#";

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "FieldProp");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(getFieldName);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        xmlSerializer.endTag(null, "ExtendedData");
                        // This seeds str with the first row of the first group. It is an
                        // assignment, not a concat, because nothing has been collected yet.
                        str = coordinates.get(i).getLongitude().concat(",").concat(coordinates.get(i).getLatitude().concat("\n"));

                    }
                    // The last row closes its group, also a group that began on it.
                    if (i == coordinates.size() - 1) {
                        xmlSerializer.startTag(null, "LineString");
                        xmlSerializer.startTag(null, "extrude");
                        xmlSerializer.text("0");
                        xmlSerializer.endTag(null, "extrude");
                        xmlSerializer.startTag(null, "tessellate");
                        xmlSerializer.text("1");
                        xmlSerializer.endTag(null, "tessellate");
                        xmlSerializer.startTag(null, "altitudeMode");
                        xmlSerializer.text("clampToGround");
                        xmlSerializer.endTag(null, "altitudeMode");
                        xmlSerializer.startTag(null, "coordinates");
                        xmlSerializer.text(str);
                        xmlSerializer.endTag(null, "coordinates");
                        xmlSerializer.endTag(null, "LineString");
                        xmlSerializer.startTag(null, "ExtendedData");

                        if (!TextUtils.isEmpty(coordinates.get(i).getAttribute_name()) && !coordinates.get(i).getAttribute_name().contains("No Attributes")) {
                            String[] str1, str2;

                            str1 = coordinates.get(i).getField_name().split(",");
                            str2 = coordinates.get(i).getField_value().split(",");

                            for (int k = 0; k < str1.length; k++) {
                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "Field");
                                xmlSerializer.startTag(null, "displayName");
                                xmlSerializer.text(str1[k]);
                                xmlSerializer.endTag(null, "displayName");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(str2[k]);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");
                            }

                            String pictureFolder = "";
                            String pictureName = "";
                            String picturePath = "";

                            if (coordinates.get(i).getPictureFolder() != null) {
                                pictureFolder = coordinates.get(i).getPictureFolder();
                                pictureName = coordinates.get(i).getPictureName();
                                picturePath = coordinates.get(i).getPicturePath();
                            }

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "pictureFolder");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(pictureFolder);
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "pictureName");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(pictureName);
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "picturePath");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(picturePath);
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");


                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "created");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(coordinates.get(i).getCreated());
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "altitude");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(coordinates.get(i).getAltitude());
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "accuracy");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(coordinates.get(i).getAccuracy());
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "distance");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(calculateDistance(latLngArrayList));
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "distanceUnit");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(lengthUnit);
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                        } else {

                            String pictureFolder = "";
                            String pictureName = "";
                            String picturePath = "";

                            if (coordinates.get(i).getPictureFolder() != null) {
                                pictureFolder = coordinates.get(i).getPictureFolder();
                                pictureName = coordinates.get(i).getPictureName();
                                picturePath = coordinates.get(i).getPicturePath();
                            }

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "pictureFolder");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(pictureFolder);
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "pictureName");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(pictureName);
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "picturePath");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(picturePath);
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");


                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "created");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(coordinates.get(i).getCreated());
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "altitude");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(coordinates.get(i).getAltitude());
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "accuracy");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(coordinates.get(i).getAccuracy());
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "distance");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(calculateDistance(latLngArrayList));
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "distanceUnit");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(lengthUnit);
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                        }

                        xmlSerializer.endTag(null, "ExtendedData");

                        // The final line group's Placemark is closed here, since nothing
                        // after the loop closes it.
                        xmlSerializer.endTag(null, "Placemark");
                    }
                }
                xmlSerializer.endTag(null, "Document");
                xmlSerializer.endTag(null, "kml");
                xmlSerializer.endDocument();
                xmlSerializer.flush();

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (GeometryType.equalsIgnoreCase("Polygon")) {
            // Vertices of the first group; each later group fetches its own when it opens.
            ArrayList<LatLng> latLngsPolyGon = db.fetchParticularSurveyLatLong(coordinates.get(0).getId(), coordinates.get(0).getLayerTimeStamp());
            String lengthUnit, swipeLayerUnits;

            // The Polygon branch reads its length unit from a different preference key than the
            // Line branch. It falls back to "meter" when that key has no value.
            if (sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE) != null) {
                lengthUnit = sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE);
            } else {
                lengthUnit = "meter";
            }
            // The area unit label falls back to "m2" when no area unit is stored. It is written
            // next to the area value and does not change that value in this method.
            if (sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE) != null) {
                swipeLayerUnits = sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE);
            } else {
                swipeLayerUnits = "m2";
            }
            //writer에 xml형식 파일을 만든다.

            try {
                xmlSerializer.setOutput(writer);
                //Start Document
                xmlSerializer.startDocument("UTF-8", true);
                xmlSerializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
                xmlSerializer.startTag(null, "kml");
                xmlSerializer.attribute("", "xmlns", "http://www.opengis.net/kml/2.2");

                xmlSerializer.startTag(null, "Document");
                xmlSerializer.startTag(null, "name");
                xmlSerializer.text(coordinates.get(0).getLayer_name());
                xmlSerializer.endTag(null, "name");

                xmlSerializer.startTag(null, "description");
                xmlSerializer.text(coordinates.get(0).getLayer_desc());
                xmlSerializer.endTag(null, "description");


                // Consecutive points with the same name form one polygon; a new name closes the previous placemark.
                String name = "", str = "";
                // Polygon grouping follows the same consecutive-name rule as the Line branch, but
                // the Polygon element is opened when its group starts and stays open across later
                // rows. Its ring, ExtendedData and closing tags are written only when the group
                // ends. Any change to when a group opens or closes has to keep the open and close
                // sequences matched, because tags must be closed in reverse order of opening.
                for (int i = 0; i < coordinates.size(); i++) {
                    if (!TextUtils.isEmpty(name)) {
                        if (!name.equalsIgnoreCase(coordinates.get(i).getName())) {
                            // The ring coordinates are the vertices collected for the group that
                            // is ending. They are written in the order the rows arrived.
                            xmlSerializer.startTag(null, "outerBoundaryIs");
                            xmlSerializer.startTag(null, "LinearRing");
                            xmlSerializer.startTag(null, "coordinates");
                            xmlSerializer.text(str);
                            xmlSerializer.endTag(null, "coordinates");
                            xmlSerializer.endTag(null, "LinearRing");
                            xmlSerializer.endTag(null, "outerBoundaryIs");

                            // This ExtendedData is written inside the open Polygon, after the ring
                            // and before Polygon is closed.
                            xmlSerializer.startTag(null, "ExtendedData");

                            if (!TextUtils.isEmpty(coordinates.get(i - 1).getAttribute_name()) && !coordinates.get(i - 1).getAttribute_name().contains("No Attributes")) {
                                String[] str1, str2;

                                str1 = coordinates.get(i - 1).getField_name().split(",");
                                str2 = coordinates.get(i - 1).getField_value().split(",");

                                for (int k = 0; k < str1.length; k++) {
                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "Field");
                                    xmlSerializer.startTag(null, "displayName");
                                    xmlSerializer.text(str1[k]);
                                    xmlSerializer.endTag(null, "displayName");

                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(str2[k]);
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");
                                }

                                String pictureFolder = "";
                                String pictureName = "";
                                String picturePath = "";

                                if (coordinates.get(i - 1).getPictureFolder() != null) {
                                    pictureFolder = coordinates.get(i - 1).getPictureFolder();
                                    pictureName = coordinates.get(i - 1).getPictureName();
                                    picturePath = coordinates.get(i - 1).getPicturePath();
                                }

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "pictureFolder");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(pictureFolder);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "pictureName");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(pictureName);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "picturePath");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(picturePath);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "created");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(coordinates.get(i - 1).getCreated());
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "altitude");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(coordinates.get(i - 1).getAltitude());
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "accuracy");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(coordinates.get(i - 1).getAccuracy());
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");


                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "perimeter");
                                xmlSerializer.startTag(null, "value");
                                // The perimeter is computed from the whole survey's vertices and
                                // is written unchanged. perimeterUnit is only the stored label.
                                xmlSerializer.text(calculatePerimeter(latLngsPolyGon));
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "perimeterUnit");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(lengthUnit);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "area");
                                xmlSerializer.startTag(null, "value");
                                // The area value comes from defaultSquareMeter on the full vertex
                                // list. It is written as returned, and the label beside it comes
                                // from the area-unit preference.
                                xmlSerializer.text(areaCalculation.defaultSquareMeter(latLngsPolyGon));
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "areaUnit");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(swipeLayerUnits);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");
                            } else {

                                String pictureFolder = "";
                                String pictureName = "";
                                String picturePath = "";

                                if (coordinates.get(i - 1).getPictureFolder() != null) {
                                    pictureFolder = coordinates.get(i - 1).getPictureFolder();
                                    pictureName = coordinates.get(i - 1).getPictureName();
                                    picturePath = coordinates.get(i - 1).getPicturePath();
                                }

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "pictureFolder");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(pictureFolder);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "pictureName");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(pictureName);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "picturePath");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(picturePath);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "created");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(coordinates.get(i - 1).getCreated());
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "altitude");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(coordinates.get(i - 1).getAltitude());
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "accuracy");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(coordinates.get(i - 1).getAccuracy());
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");


                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "perimeter");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(calculatePerimeter(latLngsPolyGon));
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "perimeterUnit");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(lengthUnit);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "area");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(areaCalculation.defaultSquareMeter(latLngsPolyGon));
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "areaUnit");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(swipeLayerUnits);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                            }

                            xmlSerializer.endTag(null, "ExtendedData");
                            // Closing order for a finished polygon group: ExtendedData, then
                            // Polygon, then Placemark. This mirrors the order in which they were
                            // opened.
                            xmlSerializer.endTag(null, "Polygon");
                            xmlSerializer.endTag(null, "Placemark");

                            // Switching groups: name is set before the new Placemark opens, so the
                            // following rows with this name are added to this group's vertex list
                            // instead of starting another Placemark.
                            name = coordinates.get(i).getName();
                            str = "";
                            latLngsPolyGon = db.fetchParticularSurveyLatLong(coordinates.get(i).getId(), coordinates.get(i).getLayerTimeStamp());
                            xmlSerializer.startTag(null, "Placemark");

                            xmlSerializer.startTag(null, "name");
                            xmlSerializer.text(coordinates.get(i).getName());
                            xmlSerializer.endTag(null, "name");

                            xmlSerializer.startTag(null, "description");

                            if (!TextUtils.isEmpty(coordinates.get(i).getAttribute_name()) && !coordinates.get(i).getAttribute_name().contains("No Attributes")) {
                                String[] str1, str2;

                                str1 = coordinates.get(i).getField_name().split(",");
                                str2 = coordinates.get(i).getField_value().split(",");

                                String str3 = "";

                                for (int k = 0; k < str1.length; k++) {
                                    str3 = str3.concat(str1[k].concat(": ").concat(str2[k]).concat("\n"));
                                }

                                // The polygon description uses the same layout as the Line and
                                // Point text, with perimeter and area lines added after accuracy.
                                xmlSerializer.text("Attributes:\n".concat("name:").concat(coordinates.get(i).getAttribute_name()).concat("\n")
                                        .concat("description:").concat(coordinates.get(i).getAttribute_desc()).concat("\n")
                                        .concat(str3).concat("pictureFolder: ").concat(coordinates.get(i).getPictureFolder()).concat("\n")
                                        .concat("pictureName: ").concat(coordinates.get(i).getPictureName()).concat("\n")
                                        .concat("picturePath: ").concat(coordinates.get(i).getPicturePath()).concat("\n")
                                        .concat("created: ").concat(coordinates.get(i).getCreated()).concat("\n")
                                        .concat("altitude: ").concat(coordinates.get(i).getAltitude()).concat("\n")
                                        .concat("accuracy: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                        .concat("perimeter: ").concat(calculatePerimeter(latLngsPolyGon)).concat("\n")
                                        .concat("perimeterUnit: ").concat(lengthUnit).concat("\n")
                                        .concat("area: ").concat(areaCalculation.defaultSquareMeter(latLngsPolyGon)).concat("\n")
                                        .concat("areaUnit: ").concat(swipeLayerUnits).concat("\n")
                                        .concat("Attributes are also available as KML Extended Data\n"));

                            } else {

                                xmlSerializer.text("Attributes:\n".concat("name:").concat("No Attributes").concat("\n")
                                        .concat("description:").concat("").concat("\n")
                                        .concat("pictureFolder: ").concat(coordinates.get(i).getPictureFolder()).concat("\n")
                                        .concat("pictureName: ").concat(coordinates.get(i).getPictureName()).concat("\n")
                                        .concat("picturePath: ").concat(coordinates.get(i).getPicturePath()).concat("\n")
                                        .concat("created: ").concat(coordinates.get(i).getCreated()).concat("\n")
                                        .concat("altitude: ").concat(coordinates.get(i).getAltitude()).concat("\n")
                                        .concat("accuracy: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                        .concat("perimeter: ").concat(calculatePerimeter(latLngsPolyGon)).concat("\n")
                                        .concat("perimeterUnit: ").concat(lengthUnit).concat("\n")
                                        .concat("area: ").concat(areaCalculation.defaultSquareMeter(latLngsPolyGon)).concat("\n")
                                        .concat("areaUnit: ").concat(swipeLayerUnits).concat("\n"));

                            }

                            xmlSerializer.endTag(null, "description");

                            // The sequence number for a new polygon group comes from the attribute
                            // name of the row that opens the group.
                            String seqNo = db.getAttributeSeqByName(coordinates.get(i).getAttribute_name());

                            xmlSerializer.startTag(null, "ExtendedData");
                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "AttrName");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(coordinates.get(i).getAttribute_name());
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "AttrDesc");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(coordinates.get(i).getAttribute_desc());
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "AttrSeqNo");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(seqNo);
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            // The FieldProp entries for a new polygon group use the same six-value
                            // '#'-joined format.
                            for (int j = 0; j < coordinates.get(i).getField_name().split(",").length; j++) {
                                JSONObject jsonObject = new JSONObject();
                                JSONObject jsonObject2 = getFieldDataPerAttributes(coordinates.get(i).getAttribute_name(), coordinates.get(i).getField_name().split(",")[j]);

                                try {
                                    String getFieldName = jsonObject2.getString("FieldNames") + "#" +
                                            jsonObject2.getString("FieldValues") + "#" +
                                            jsonObject2.getString("DefaultValue") + "#" +
                                            jsonObject2.getString("FieldDatatype") + "#" +
                                            jsonObject2.getString("FieldTextBox") + "#" +
                                            jsonObject2.getString("FieldRequired") + "#";

                                    xmlSerializer.startTag(null, "Data");
                                    xmlSerializer.attribute(null, "name", "FieldProp");
                                    xmlSerializer.startTag(null, "value");
                                    xmlSerializer.text(getFieldName);
                                    xmlSerializer.endTag(null, "value");
                                    xmlSerializer.endTag(null, "Data");

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            xmlSerializer.endTag(null, "ExtendedData");

                            // This Polygon start tag is not closed in this iteration. The
                            // outerBoundaryIs ring and the end tag are written when a row with a
                            // different name arrives, or at the last row, so Polygon wraps both
                            // the ring and the ExtendedData written there.
                            xmlSerializer.startTag(null, "Polygon");
                            xmlSerializer.startTag(null, "extrude");
                            xmlSerializer.text("0");
                            xmlSerializer.endTag(null, "extrude");
                            xmlSerializer.startTag(null, "altitudeMode");
                            xmlSerializer.text("clampToGround");
                            xmlSerializer.endTag(null, "altitudeMode");
                            // The opening row of a new polygon group is its first vertex, added
                            // right after str was cleared at the group switch.
                            str = str.concat(coordinates.get(i).getLongitude()).concat(",").concat(coordinates.get(i).getLatitude().concat("\n"));

                        } else {
                            str = str.concat(coordinates.get(i).getLongitude()).concat(",").concat(coordinates.get(i).getLatitude().concat("\n"));

                        }
                    } else {

                        // This is the first row of the polygon export. The Placemark and, further
                        // down, the Polygon are opened here and stay open while this group's rows
                        // are collected.
                        name = coordinates.get(i).getName();
                        xmlSerializer.startTag(null, "Placemark");

                        xmlSerializer.startTag(null, "name");
                        xmlSerializer.text(coordinates.get(i).getName());
                        xmlSerializer.endTag(null, "name");

                        xmlSerializer.startTag(null, "description");

                        if (!TextUtils.isEmpty(coordinates.get(i).getAttribute_name()) && !coordinates.get(i).getAttribute_name().contains("No Attributes")) {
                            String[] str1, str2;

                            str1 = coordinates.get(i).getField_name().split(",");
                            str2 = coordinates.get(i).getField_value().split(",");

                            String str3 = "";

                            for (int k = 0; k < str1.length; k++) {
                                str3 = str3.concat(str1[k].concat(": ").concat(str2[k]).concat("\n"));
                            }

                            xmlSerializer.text("Attributes:\n".concat("name:").concat(coordinates.get(i).getAttribute_name()).concat("\n")
                                    .concat("description:").concat(coordinates.get(i).getAttribute_desc()).concat("\n")
                                    .concat(str3).concat("pictureFolder: ").concat(coordinates.get(i).getPictureFolder()).concat("\n")
                                    .concat("pictureName: ").concat(coordinates.get(i).getPictureName()).concat("\n")
                                    .concat("picturePath: ").concat(coordinates.get(i).getPicturePath()).concat("\n")
                                    .concat("created: ").concat(coordinates.get(i).getCreated()).concat("\n")
                                    .concat("altitude: ").concat(coordinates.get(i).getAltitude()).concat("\n")
                                    .concat("accuracy: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                    .concat("perimeter: ").concat(calculatePerimeter(latLngsPolyGon)).concat("\n")
                                    .concat("perimeterUnit: ").concat(lengthUnit).concat("\n")
                                    .concat("area: ").concat(areaCalculation.defaultSquareMeter(latLngsPolyGon)).concat("\n")
                                    .concat("areaUnit: ").concat(swipeLayerUnits).concat("\n")
                                    .concat("Attributes are also available as KML Extended Data\n"));

                        } else {

                            xmlSerializer.text("Attributes:\n".concat("name:").concat("No Attributes").concat("\n")
                                    .concat("description:").concat("").concat("\n")
                                    .concat("pictureFolder: ").concat(coordinates.get(i).getPictureFolder()).concat("\n")
                                    .concat("pictureName: ").concat(coordinates.get(i).getPictureName()).concat("\n")
                                    .concat("picturePath: ").concat(coordinates.get(i).getPicturePath()).concat("\n")
                                    .concat("created: ").concat(coordinates.get(i).getCreated()).concat("\n")
                                    .concat("altitude: ").concat(coordinates.get(i).getAltitude()).concat("\n")
                                    .concat("accuracy: ").concat(coordinates.get(i).getAccuracy()).concat("\n")
                                    .concat("perimeter: ").concat(calculatePerimeter(latLngsPolyGon)).concat("\n")
                                    .concat("perimeterUnit: ").concat(lengthUnit).concat("\n")
                                    .concat("area: ").concat(areaCalculation.defaultSquareMeter(latLngsPolyGon)).concat("\n")
                                    .concat("areaUnit: ").concat(swipeLayerUnits).concat("\n"));

                        }

                        xmlSerializer.endTag(null, "description");

                        String seqNo = db.getAttributeSeqByName(coordinates.get(i).getAttribute_name());

                        xmlSerializer.startTag(null, "ExtendedData");
                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "AttrName");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(coordinates.get(i).getAttribute_name());
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");

                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "AttrDesc");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(coordinates.get(i).getAttribute_desc());
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");

                        xmlSerializer.startTag(null, "Data");
                        xmlSerializer.attribute(null, "name", "AttrSeqNo");
                        xmlSerializer.startTag(null, "value");
                        xmlSerializer.text(seqNo);
                        xmlSerializer.endTag(null, "value");
                        xmlSerializer.endTag(null, "Data");

                        for (int j = 0; j < coordinates.get(i).getField_name().split(",").length; j++) {
                            JSONObject jsonObject = new JSONObject();
                            JSONObject jsonObject2 = getFieldDataPerAttributes(coordinates.get(i).getAttribute_name(), coordinates.get(i).getField_name().split(",")[j]);

                            try {
                                String getFieldName = jsonObject2.getString("FieldNames") + "#" +
                                        jsonObject2.getString("FieldValues") + "#" +
                                        jsonObject2.getString("DefaultValue") + "#" +
                                        jsonObject2.getString("FieldDatatype") + "#" +
                                        jsonObject2.getString("FieldTextBox") + "#" +
                                        jsonObject2.getString("FieldRequired") + "#";

                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "FieldProp");
                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(getFieldName);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        xmlSerializer.endTag(null, "ExtendedData");

                        // The Polygon opened for the first group stays open in the same way as for
                        // later groups. The closing code further on ends Polygon before Placemark,
                        // which matches this nesting.
                        xmlSerializer.startTag(null, "Polygon");
                        xmlSerializer.startTag(null, "extrude");
                        xmlSerializer.text("0");
                        xmlSerializer.endTag(null, "extrude");
                        xmlSerializer.startTag(null, "altitudeMode");
                        xmlSerializer.text("clampToGround");
                        xmlSerializer.endTag(null, "altitudeMode");
                        // This seeds the first polygon group's vertex list with the first row.
                        // Later rows in the group add to it in the same-name branch.
                        str = coordinates.get(i).getLongitude().concat(",").concat(coordinates.get(i).getLatitude().concat("\n"));

                    }
                    // The last row closes its group, also a group that began on it.
                    if (i == coordinates.size() - 1) {
                        xmlSerializer.startTag(null, "outerBoundaryIs");
                        xmlSerializer.startTag(null, "LinearRing");
                        xmlSerializer.startTag(null, "coordinates");
                        xmlSerializer.text(str);
                        xmlSerializer.endTag(null, "coordinates");
                        xmlSerializer.endTag(null, "LinearRing");
                        xmlSerializer.endTag(null, "outerBoundaryIs");

                        xmlSerializer.startTag(null, "ExtendedData");

                        if (!TextUtils.isEmpty(coordinates.get(i).getAttribute_name()) && !coordinates.get(i).getAttribute_name().contains("No Attributes")) {
                            String[] str1, str2;

                            str1 = coordinates.get(i).getField_name().split(",");
                            str2 = coordinates.get(i).getField_value().split(",");


                            for (int k = 0; k < str1.length; k++) {
                                xmlSerializer.startTag(null, "Data");
                                xmlSerializer.attribute(null, "name", "Field");
                                xmlSerializer.startTag(null, "displayName");
                                xmlSerializer.text(str1[k]);
                                xmlSerializer.endTag(null, "displayName");

                                xmlSerializer.startTag(null, "value");
                                xmlSerializer.text(str2[k]);
                                xmlSerializer.endTag(null, "value");
                                xmlSerializer.endTag(null, "Data");
                            }

                            String pictureFolder = "";
                            String pictureName = "";
                            String picturePath = "";

                            if (coordinates.get(i).getPictureFolder() != null) {
                                pictureFolder = coordinates.get(i).getPictureFolder();
                                pictureName = coordinates.get(i).getPictureName();
                                picturePath = coordinates.get(i).getPicturePath();
                            }

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "pictureFolder");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(pictureFolder);
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "pictureName");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(pictureName);
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "picturePath");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(picturePath);
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");


                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "created");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(coordinates.get(i).getCreated());
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "altitude");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(coordinates.get(i).getAltitude());
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "accuracy");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(coordinates.get(i).getAccuracy());
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");


                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "perimeter");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(calculatePerimeter(latLngsPolyGon));
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "perimeterUnit");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(lengthUnit);
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "area");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(areaCalculation.defaultSquareMeter(latLngsPolyGon));
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "areaUnit");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(swipeLayerUnits);
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");
                        } else {

                            String pictureFolder = "";
                            String pictureName = "";
                            String picturePath = "";

                            if (coordinates.get(i).getPictureFolder() != null) {
                                pictureFolder = coordinates.get(i).getPictureFolder();
                                pictureName = coordinates.get(i).getPictureName();
                                picturePath = coordinates.get(i).getPicturePath();
                            }

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "pictureFolder");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(pictureFolder);
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "pictureName");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(pictureName);
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "picturePath");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(picturePath);
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");


                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "created");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(coordinates.get(i).getCreated());
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "altitude");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(coordinates.get(i).getAltitude());
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "accuracy");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(coordinates.get(i).getAccuracy());
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");


                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "perimeter");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(calculatePerimeter(latLngsPolyGon));
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "perimeterUnit");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(lengthUnit);
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "area");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(areaCalculation.defaultSquareMeter(latLngsPolyGon));
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                            xmlSerializer.startTag(null, "Data");
                            xmlSerializer.attribute(null, "name", "areaUnit");
                            xmlSerializer.startTag(null, "value");
                            xmlSerializer.text(swipeLayerUnits);
                            xmlSerializer.endTag(null, "value");
                            xmlSerializer.endTag(null, "Data");

                        }

                        xmlSerializer.endTag(null, "ExtendedData");
                        // The final polygon group is closed in the same order as a group
                        // that ends at a name change.
                        xmlSerializer.endTag(null, "Polygon");
                        xmlSerializer.endTag(null, "Placemark");
                    }

                }

                xmlSerializer.endTag(null, "Document");
                xmlSerializer.endTag(null, "kml");
                xmlSerializer.endDocument();
                xmlSerializer.flush();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // This returns the serialized text. It is empty when GeometryType matched no branch, and
        // partial when serialization stopped on an IOException.
        return writer.toString();
    }

    // Builds the ArcGIS JSON description of a point, line or polygon layer from a list of stored
    // survey points; consecutive points sharing a name form one line or polygon feature.
    private JSONObject createArcGisJsonFormat(ArrayList<ModelAddPoint> multiSurveyPoint, String geometry_type) {
        // Stays null when geometry_type is none of Point, Line or Polygon (compared ignoring
        // case), so callers must handle a null result. All three branches read
        // multiSurveyPoint.get(0), so an empty list throws IndexOutOfBoundsException, which the
        // JSONException handlers below do not catch.
        JSONObject feature = null;
        if (geometry_type.equalsIgnoreCase("Point")) {
            feature = new JSONObject();
            JSONObject field_alias = new JSONObject();
            JSONArray fieldArray = new JSONArray();
            JSONArray featuresArray = new JSONArray();
            try {
                feature.put("displayFieldName", "name");
                feature.put("geometryType", "esriGeometryPoint");
                field_alias.put("name", "name");
                field_alias.put("description", "description");
                // The first point's attribute name becomes an extra column for the whole layer. It
                // is skipped when empty or when it contains "No Attributes". Later points'
                // attribute names are never consulted.
                if(!TextUtils.isEmpty(multiSurveyPoint.get(0).getAttribute_name()) && !multiSurveyPoint.get(0).getAttribute_name().contains("No Attributes")) {
                    field_alias.put(multiSurveyPoint.get(0).getAttribute_name(), multiSurveyPoint.get(0).getAttribute_name());
                }
                field_alias.put("changed", "changed");
                field_alias.put("pictureFolder", "pictureFolder");
                field_alias.put("pictureName", "pictureName");
                field_alias.put("picturePath", "picturePath");
                field_alias.put("created", "created");
                field_alias.put("altitude", "altitude");
                field_alias.put("accuracy", "accuracy");
                feature.put("fieldAliases", field_alias);

                // The fields array is derived from the alias keys, so adding a field_alias entry
                // also adds a string field here. The attributes built below must use the same key
                // to give that field a value.
                for(int i = 0; i < feature.getJSONObject("fieldAliases").names().length(); i++) {
                    JSONObject fieldObject = new JSONObject();
                    fieldObject.put("name", feature.getJSONObject("fieldAliases").names().get(i));
                    fieldObject.put("alias", feature.getJSONObject("fieldAliases").names().get(i));
                    fieldObject.put("type", "esriFieldTypeString");
                    fieldArray.put(fieldObject);
                }
                feature.put("fields", fieldArray);

                // Each survey point becomes its own point feature. There is no grouping by name in
                // this branch.
                for(int i = 0; i < multiSurveyPoint.size(); i++) {
                    JSONObject featureObject = new JSONObject();
                    JSONObject geometry = new JSONObject();
                    // Longitude goes to x and latitude to y. A blank or non-numeric coordinate
                    // makes parseDouble throw NumberFormatException, which escapes this method. A
                    // parsed NaN or infinity makes put throw JSONException instead.
                    geometry.put("x", Double.parseDouble(multiSurveyPoint.get(i).getLongitude()));
                    geometry.put("y", Double.parseDouble(multiSurveyPoint.get(i).getLatitude()));
                    featureObject.put("geometry", geometry);

                    JSONObject attributes = new JSONObject();
                    attributes.put("name", multiSurveyPoint.get(i).getName());
                    attributes.put("description", multiSurveyPoint.get(i).getDescription());
                    // The column name comes from point 0, but each point supplies its own value
                    // through getField_value().
                    if(!TextUtils.isEmpty(multiSurveyPoint.get(0).getAttribute_name()) && !multiSurveyPoint.get(0).getAttribute_name().contains("No Attributes")) {
                        attributes.put(multiSurveyPoint.get(0).getAttribute_name(), multiSurveyPoint.get(i).getField_value());
                    }
                    attributes.put("changed", multiSurveyPoint.get(i).getChanged());
                    attributes.put("created", multiSurveyPoint.get(i).getCreated());
                    attributes.put("pictureFolder", multiSurveyPoint.get(i).getPictureFolder());
                    attributes.put("pictureName", multiSurveyPoint.get(i).getPictureName());
                    attributes.put("picturePath", multiSurveyPoint.get(i).getPicturePath());
                    // An empty altitude or accuracy is written as the number 0 rather than being
                    // left out, so every feature carries both keys.
                    if(!TextUtils.isEmpty(multiSurveyPoint.get(i).getAltitude())) {
                        attributes.put("altitude", Double.parseDouble(multiSurveyPoint.get(i).getAltitude()));
                    }
                    else {
                        attributes.put("altitude", 0);
                    }
                    if(!TextUtils.isEmpty(multiSurveyPoint.get(i).getAccuracy())) {
                        attributes.put("accuracy", Double.parseDouble(multiSurveyPoint.get(i).getAccuracy()));
                    }
                    else {
                        attributes.put("accuracy", 0);
                    }
                    featureObject.put("attributes", attributes);
                    featuresArray.put(featureObject);
                }
                feature.put("features", featuresArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        else if(geometry_type.equalsIgnoreCase("Line")) {
            feature = new JSONObject();
            JSONObject field_alias = new JSONObject();
            JSONArray fieldArray = new JSONArray();
            JSONArray featuresArray = new JSONArray();
            try {
                feature.put("displayFieldName", "name");
                feature.put("geometryType", "esriGeometryPolyline");
                field_alias.put("name", "name");
                field_alias.put("description", "description");
                if(!TextUtils.isEmpty(multiSurveyPoint.get(0).getAttribute_name()) && !multiSurveyPoint.get(0).getAttribute_name().contains("No Attributes")) {
                    field_alias.put(multiSurveyPoint.get(0).getAttribute_name(), multiSurveyPoint.get(0).getAttribute_name());
                }
                // The vertices of the first group; each later group fetches its own when it
                // opens. They feed the distance of the line feature.
                ArrayList<LatLng> mylist = db.fetchParticularSurveyLatLong(multiSurveyPoint.get(0).getId(), multiSurveyPoint.get(0).getLayerTimeStamp());
                field_alias.put("changed", "changed");
                field_alias.put("pictureFolder", "pictureFolder");
                field_alias.put("pictureName", "pictureName");
                field_alias.put("picturePath", "picturePath");
                field_alias.put("created", "created");
                field_alias.put("distance", "distance");
                field_alias.put("distanceUnit", "distanceUnit");
                field_alias.put("numberOfPoints", "numberOfPoints");

                feature.put("fieldAliases", field_alias);

                for(int i = 0; i < feature.getJSONObject("fieldAliases").names().length(); i++) {
                    JSONObject fieldObject = new JSONObject();
                    fieldObject.put("name", feature.getJSONObject("fieldAliases").names().get(i));
                    fieldObject.put("alias", feature.getJSONObject("fieldAliases").names().get(i));
                    fieldObject.put("type", "esriFieldTypeString");
                    fieldArray.put(fieldObject);
                }
                feature.put("fields", fieldArray);

                // Consecutive points whose names match ignoring case form one polyline feature.
                // For example, names A, a, B, B give two features: A from points 0 and 1, and B
                // from points 2 and 3. Each path is a list of [longitude, latitude] pairs.
                String layerName = "";
                JSONArray pathsAry = null;
                JSONArray pathAry = null;
                JSONObject featureObject = new JSONObject();
                JSONObject geometryObject = new JSONObject();
                for(int i = 0; i < multiSurveyPoint.size(); i++) {
                    // An empty layerName means no group is open yet, as on the first iteration.
                    // The path arrays are created here before they are used.
                    if(TextUtils.isEmpty(layerName)) {
                        pathsAry = new JSONArray();
                        pathAry = new JSONArray();

                        JSONArray latLngAry = new JSONArray();
                        layerName = multiSurveyPoint.get(i).getName();

                        latLngAry.put(Double.parseDouble(multiSurveyPoint.get(i).getLongitude()));
                        latLngAry.put(Double.parseDouble(multiSurveyPoint.get(i).getLatitude()));
                        pathAry.put(latLngAry);

                    }
                    else {
                        // A name change closes the open group. Its attributes come from point i -
                        // 1, the last point of that group. Point i then starts the next group.
                        if(!layerName.equalsIgnoreCase(multiSurveyPoint.get(i).getName())) {
                            pathsAry.put(pathAry);
                            geometryObject.put("paths", pathsAry);
                            featureObject.put("geometry", geometryObject);
                            JSONObject attributes = new JSONObject();
                            attributes.put("name", multiSurveyPoint.get(i - 1).getName());
                            attributes.put("description", multiSurveyPoint.get(i - 1).getDescription());
                            if(!TextUtils.isEmpty(multiSurveyPoint.get(0).getAttribute_name()) && !multiSurveyPoint.get(0).getAttribute_name().contains("No Attributes")) {
                                attributes.put(multiSurveyPoint.get(0).getAttribute_name(), multiSurveyPoint.get(i - 1).getField_value());
                            }
                            attributes.put("changed", multiSurveyPoint.get(i - 1).getChanged());
                            attributes.put("created", multiSurveyPoint.get(i - 1).getCreated());
                            attributes.put("pictureFolder", multiSurveyPoint.get(i - 1).getPictureFolder());
                            attributes.put("pictureName", multiSurveyPoint.get(i - 1).getPictureName());
                            attributes.put("picturePath", multiSurveyPoint.get(i - 1).getPicturePath());
                            // The distance is computed from mylist, not from the points collected
                            // in pathAry.
                            attributes.put("distance", calculateDistance(mylist));
                            // When no distance unit is stored in preferences, "meter" is written.
                            if(sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME) != null) {
                                attributes.put("distanceUnit", sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME));
                            }
                            else {
                                attributes.put("distanceUnit", "meter");
                            }
                            // numberOfPoints is copied from the stored point, not counted from the
                            // path just built.
                            attributes.put("numberOfPoints", multiSurveyPoint.get(i - 1).getNumberOfPoints());
                            featureObject.put("attributes", attributes);
                            featuresArray.put(featureObject);

                            // The previous featureObject and geometryObject are already held by
                            // featuresArray. New instances are required, or the next group would
                            // overwrite the feature just emitted.
                            pathAry = new JSONArray();
                            JSONArray latLngAry = new JSONArray();
                            pathsAry = new JSONArray();
                            featureObject = new JSONObject();
                            geometryObject = new JSONObject();

                            latLngAry.put(Double.parseDouble(multiSurveyPoint.get(i).getLongitude()));
                            latLngAry.put(Double.parseDouble(multiSurveyPoint.get(i).getLatitude()));
                            pathAry.put(latLngAry);
                            layerName = multiSurveyPoint.get(i).getName();
                            mylist = db.fetchParticularSurveyLatLong(multiSurveyPoint.get(i).getId(), multiSurveyPoint.get(i).getLayerTimeStamp());
                        }
                        else {
                            JSONArray latLngAry = new JSONArray();
                            latLngAry.put(Double.parseDouble(multiSurveyPoint.get(i).getLongitude()));
                            latLngAry.put(Double.parseDouble(multiSurveyPoint.get(i).getLatitude()));
                            pathAry.put(latLngAry);
                        }
                    }
                    // The last point closes its group, also a group that began on it.
                    if (i == multiSurveyPoint.size() - 1) {
                        pathsAry.put(pathAry);
                        geometryObject.put("paths", pathsAry);
                        featureObject.put("geometry", geometryObject);
                        JSONObject attributes = new JSONObject();
                        attributes.put("name", multiSurveyPoint.get(i).getName());
                        attributes.put("description", multiSurveyPoint.get(i).getDescription());
                        if(!TextUtils.isEmpty(multiSurveyPoint.get(0).getAttribute_name()) && !multiSurveyPoint.get(0).getAttribute_name().contains("No Attributes")) {
                            attributes.put(multiSurveyPoint.get(0).getAttribute_name(), multiSurveyPoint.get(i).getField_value());
                        }
                        attributes.put("changed", multiSurveyPoint.get(i).getChanged());
                        attributes.put("created", multiSurveyPoint.get(i).getCreated());
                        attributes.put("pictureFolder", multiSurveyPoint.get(i).getPictureFolder());
                        attributes.put("pictureName", multiSurveyPoint.get(i).getPictureName());
                        attributes.put("picturePath", multiSurveyPoint.get(i).getPicturePath());
                        attributes.put("distance", calculateDistance(mylist));
                        if(sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME) != null) {
                            attributes.put("distanceUnit", sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME));
                        }
                        else {
                            attributes.put("distanceUnit", "meter");
                        }
                        attributes.put("numberOfPoints", multiSurveyPoint.get(i).getNumberOfPoints());
                        featureObject.put("attributes", attributes);
                        featuresArray.put(featureObject);
                    }
                }
                feature.put("features", featuresArray);
                // The whole layer JSON, including picture paths, goes to the verbose log.
                Log.v("Tag",  feature.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        else if(geometry_type.equalsIgnoreCase("Polygon")) {
            feature = new JSONObject();
            JSONObject field_alias = new JSONObject();
            JSONArray fieldArray = new JSONArray();
            JSONArray featuresArray = new JSONArray();
            try {
                feature.put("displayFieldName", "name");
                feature.put("geometryType", "esriGeometryPolygon");
                field_alias.put("name", "name");
                field_alias.put("description", "description");
                if(!TextUtils.isEmpty(multiSurveyPoint.get(0).getAttribute_name()) && !multiSurveyPoint.get(0).getAttribute_name().contains("No Attributes")) {
                    field_alias.put(multiSurveyPoint.get(0).getAttribute_name(), multiSurveyPoint.get(0).getAttribute_name());
                }
                ArrayList<LatLng> mylist = db.fetchParticularSurveyLatLong(multiSurveyPoint.get(0).getId(), multiSurveyPoint.get(0).getLayerTimeStamp());
                field_alias.put("changed", "changed");
                field_alias.put("pictureFolder", "pictureFolder");
                field_alias.put("pictureName", "pictureName");
                field_alias.put("picturePath", "picturePath");
                field_alias.put("created", "created");
                field_alias.put("perimeter", "perimeter");
                field_alias.put("perimeterUnit", "perimeterUnit");
                field_alias.put("area", "area");
                field_alias.put("areaUnit", "areaUnit");
                field_alias.put("numberOfPoints", "numberOfPoints");

                feature.put("fieldAliases", field_alias);

                for(int i = 0; i < feature.getJSONObject("fieldAliases").names().length(); i++) {
                    JSONObject fieldObject = new JSONObject();
                    fieldObject.put("name", feature.getJSONObject("fieldAliases").names().get(i));
                    fieldObject.put("alias", feature.getJSONObject("fieldAliases").names().get(i));
                    fieldObject.put("type", "esriFieldTypeString");
                    fieldArray.put(fieldObject);
                }
                feature.put("fields", fieldArray);

                // This uses the same grouping by consecutive name as the line branch, with each
                // feature holding one ring of [longitude, latitude] pairs under "rings".
                String layerName = "";
                JSONObject geometryObject = new JSONObject();
                JSONArray ringsAry = null;
                JSONArray ringAry = null;
                JSONObject featureObject = new JSONObject();
                for(int i = 0; i < multiSurveyPoint.size(); i++) {
                    if(TextUtils.isEmpty(layerName)) {
                        ringsAry = new JSONArray();
                        ringAry = new JSONArray();

                        JSONArray latLngAry = new JSONArray();
                        layerName = multiSurveyPoint.get(i).getName();

                        latLngAry.put(Double.parseDouble(multiSurveyPoint.get(i).getLongitude()));
                        latLngAry.put(Double.parseDouble(multiSurveyPoint.get(i).getLatitude()));
                        ringAry.put(latLngAry);

                    }
                    else {
                        if(!layerName.equalsIgnoreCase(multiSurveyPoint.get(i).getName())) {
                            ringsAry.put(ringAry);
                            geometryObject.put("rings", ringsAry);
                            featureObject.put("geometry", geometryObject);
                            JSONObject attributes = new JSONObject();
                            attributes.put("name", multiSurveyPoint.get(i - 1).getName());
                            attributes.put("description", multiSurveyPoint.get(i - 1).getDescription());
                            if(!TextUtils.isEmpty(multiSurveyPoint.get(0).getAttribute_name()) && !multiSurveyPoint.get(0).getAttribute_name().contains("No Attributes")) {
                                attributes.put(multiSurveyPoint.get(0).getAttribute_name(), multiSurveyPoint.get(i - 1).getField_value());
                            }
                            attributes.put("changed", multiSurveyPoint.get(i - 1).getChanged());
                            attributes.put("created", multiSurveyPoint.get(i - 1).getCreated());
                            attributes.put("pictureFolder", multiSurveyPoint.get(i - 1).getPictureFolder());
                            attributes.put("pictureName", multiSurveyPoint.get(i - 1).getPictureName());
                            attributes.put("picturePath", multiSurveyPoint.get(i - 1).getPicturePath());
                            // Perimeter and area both come from mylist, the vertices of this
                            // group. Their unit fallbacks are "meter" and "m2" when the
                            // preference is absent.
                            attributes.put("perimeter", calculatePerimeter(mylist));
                            // The perimeter unit is read from SELECTED_LENGTH_UNIT_VALUE, a
                            // different preference key from the one the line branch uses for
                            // distanceUnit.
                            if(sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE) != null) {
                                attributes.put("perimeterUnit", sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE));
                            }
                            else {
                                attributes.put("perimeterUnit", "meter");
                            }
                            attributes.put("area", areaCalculation.defaultSquareMeter(mylist));
                            if(sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE) != null) {
                                attributes.put("areaUnit", sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE));
                            }
                            else {
                                attributes.put("areaUnit", "m2");
                            }
                            attributes.put("numberOfPoints", multiSurveyPoint.get(i - 1).getNumberOfPoints());
                            featureObject.put("attributes", attributes);
                            featuresArray.put(featureObject);

                            // The emitted objects stay referenced by featuresArray. These are
                            // fresh instances so the next ring does not alter the previous
                            // feature.
                            ringAry = new JSONArray();
                            JSONArray latLngAry = new JSONArray();
                            ringsAry = new JSONArray();
                            featureObject = new JSONObject();
                            geometryObject = new JSONObject();

                            latLngAry.put(Double.parseDouble(multiSurveyPoint.get(i).getLongitude()));
                            latLngAry.put(Double.parseDouble(multiSurveyPoint.get(i).getLatitude()));
                            ringAry.put(latLngAry);
                            layerName = multiSurveyPoint.get(i).getName();
                            mylist = db.fetchParticularSurveyLatLong(multiSurveyPoint.get(i).getId(), multiSurveyPoint.get(i).getLayerTimeStamp());
                        }
                        else {
                            JSONArray latLngAry = new JSONArray();
                            latLngAry.put(Double.parseDouble(multiSurveyPoint.get(i).getLongitude()));
                            latLngAry.put(Double.parseDouble(multiSurveyPoint.get(i).getLatitude()));
                            ringAry.put(latLngAry);
                        }
                    }
                    // The last point closes its group, also a group that began on it.
                    if (i == multiSurveyPoint.size() - 1) {
                        ringsAry.put(ringAry);
                        geometryObject.put("rings", ringsAry);
                        featureObject.put("geometry", geometryObject);
                        JSONObject attributes = new JSONObject();
                        attributes.put("name", multiSurveyPoint.get(i).getName());
                        attributes.put("description", multiSurveyPoint.get(i).getDescription());
                        if(!TextUtils.isEmpty(multiSurveyPoint.get(0).getAttribute_name()) && !multiSurveyPoint.get(0).getAttribute_name().contains("No Attributes")) {
                            attributes.put(multiSurveyPoint.get(0).getAttribute_name(), multiSurveyPoint.get(i).getField_value());
                        }
                        attributes.put("changed", multiSurveyPoint.get(i).getChanged());
                        attributes.put("created", multiSurveyPoint.get(i).getCreated());
                        attributes.put("pictureFolder", multiSurveyPoint.get(i).getPictureFolder());
                        attributes.put("pictureName", multiSurveyPoint.get(i).getPictureName());
                        attributes.put("picturePath", multiSurveyPoint.get(i).getPicturePath());
                        attributes.put("perimeter", calculatePerimeter(mylist));
                        if(sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE) != null) {
                            attributes.put("perimeterUnit", sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE));
                        }
                        else {
                            attributes.put("perimeterUnit", "meter");
                        }
                        attributes.put("area", areaCalculation.defaultSquareMeter(mylist));
                        if(sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE) != null) {
                            attributes.put("areaUnit", sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE));
                        }
                        else {
                            attributes.put("areaUnit", "m2");
                        }
                        attributes.put("numberOfPoints", multiSurveyPoint.get(i).getNumberOfPoints());
                        featureObject.put("attributes", attributes);
                        featuresArray.put(featureObject);
                    }
                }
                feature.put("features", featuresArray);
                Log.v("Tag",  feature.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The result is null for an unrecognised geometry type, and possibly partial after a
        // JSONException.
        return feature;
    }

    /**
     * Builds a FeatureCollection for one layer type, matched ignoring case. "Point" gives one
     * feature per row. "Line" and "Polygon" merge consecutive rows that share a name (ignoring
     * case) into one feature, so rows need to arrive grouped by name. Any other type returns an
     * empty object, and a null type throws before any work. An empty list yields a collection with
     * an empty "features" array. Every coordinate pair is written latitude first, then longitude.
     */
    private JSONObject createJsonForJeoJson(ArrayList<ModelAddPoint> arrayList, String layerType) {
        JSONObject json = new JSONObject();
        JSONObject jsonfeatures = null;
        JSONObject geometry = null;
        JSONObject properties = null;
        JSONArray coordinates =null;
        JSONArray features =null;
        // Shared across features: only replaced when a feature has field names
        JSONArray features1 = new JSONArray();
        JSONArray elementsArray =null;
        if(layerType.equalsIgnoreCase("Point")) {
            json = new JSONObject();
            features = new JSONArray();
            try {

                json.put("type", "FeatureCollection");
                for(int i=0; i<arrayList.size() ; i++) {

                                jsonfeatures = new JSONObject();
                                geometry = new JSONObject();
                                properties = new JSONObject();
                                coordinates = new JSONArray();
                                jsonfeatures.put("type","Feature");
                                properties.put("name", arrayList.get(i).getName());
                                properties.put("description", arrayList.get(i).getDescription());
                                properties.put("layer_description", arrayList.get(i).getLayer_desc());
                                properties.put("created", arrayList.get(i).getCreated());
                                // An empty or null altitude is written as the integer 0. Otherwise
                                // the text has to parse as a double; a NumberFormatException is
                                // not caught by the JSONException handler and leaves the method.
                                if (!TextUtils.isEmpty(arrayList.get(i).getAltitude())) {
                                    properties.put("altitude", Double.parseDouble(arrayList.get(i).getAltitude()));
                                } else {
                                    properties.put("altitude", 0);
                                }
                                if (!TextUtils.isEmpty(arrayList.get(i).getAccuracy())) {
                                    properties.put("accuracy", Double.parseDouble(arrayList.get(i).getAccuracy()));
                                } else {
                                    properties.put("accuracy", 0);
                                }
                                // Attribute data is written only when the name is non-empty and
                                // does not contain "No Attributes" as a case-sensitive substring.
                                if (!TextUtils.isEmpty(arrayList.get(i).getAttribute_name()) && !arrayList.get(i).getAttribute_name().contains("No Attributes")) {
                                    properties.put("AttrName", arrayList.get(i).getAttribute_name());
                                    properties.put("AttrDescription", arrayList.get(i).getAttribute_desc());
                                    if (!TextUtils.isEmpty(arrayList.get(i).getField_name())) {
                                        // Names and values are paired by position in their comma
                                        // lists, so the value list needs at least as many entries
                                        // as the name list. String.split drops trailing empty
                                        // entries, so "a,b," gives two entries, not three.
                                        String[] field_name = arrayList.get(i).getField_name().split(",");
                                        String[] field_value = arrayList.get(i).getField_value().split(",");
                                        features1 = new JSONArray();
                                        for (int k = 0; k < field_name.length; k++) {
                                            // Field keys share the properties object with the
                                            // fixed keys, so a field called "name" or "altitude"
                                            // replaces that value. A repeated field name keeps
                                            // only its last value here but adds two entries to
                                            // FieldsData.
                                            properties.put(field_name[k], field_value[k]);
                                            JSONObject fieldjson = new JSONObject();
                                            fieldjson = getFieldDataPerAttributes(arrayList.get(i).getAttribute_name(), field_name[k]);
                                            features1.put(fieldjson);
                                        }
                                    }
                                    if (features1.length() > 0) {
                                        properties.put("FieldsData",features1);
                                    }
                                    // attr_seqno is read after the field loop, so the feature gets
                                    // whatever the field holds at this moment. It starts as "".
                                    properties.put("AttrSeqNo",attr_seqno);
                                }

                                jsonfeatures.put("properties", properties);

                                geometry.put("type", "Point");
                                // "NaN" or "Infinity" parse as doubles, but org.json refuses
                                // non-finite numbers with a JSONException. The catch then returns
                                // json holding only "type", without "features".
                                coordinates.put(Double.parseDouble(arrayList.get(i).getLatitude()));
                                coordinates.put(Double.parseDouble(arrayList.get(i).getLongitude()));
                                geometry.put("coordinates", coordinates);
                                jsonfeatures.put("geometry", geometry);
                                features.put(jsonfeatures);

                }

                // "features" is attached only after every row has been processed, so any exception
                // inside the loop leaves it out entirely.
                json.put("features", features);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if(layerType.equalsIgnoreCase("Line")) {
            json = new JSONObject();
            jsonfeatures = new JSONObject();
            features = new JSONArray();
            properties = new JSONObject();
            geometry = new JSONObject();
            coordinates = new JSONArray();
            String name="";
            try {

                json.put("type", "FeatureCollection");

                    // Grouping looks only at adjacent rows. For names A, A, B, B this yields two
                    // LineString features of two points each. For A, B, A the second A starts a
                    // feature separate from the first.
                    for (int i = 0; i < arrayList.size(); i++) {
                        // A fresh pair array on every row keeps each point a separate entry in
                        // coordinates.
                        elementsArray = new JSONArray();
                        // name starts empty, so the first row always takes the else branch below.
                        if(!TextUtils.isEmpty(name) ) {

                            if(name.equalsIgnoreCase(arrayList.get(i).getName())) {
                                elementsArray.put(Double.parseDouble(arrayList.get(i).getLatitude()));
                                elementsArray.put(Double.parseDouble(arrayList.get(i).getLongitude()));
                                coordinates.put(elementsArray);
                            } else {
                                // A new name closes the running feature: its coordinates and
                                // geometry are attached and it is added to features before the
                                // fresh objects below replace it.
                                geometry.put("coordinates", coordinates);
                                jsonfeatures.put("geometry", geometry);
                                features.put(jsonfeatures);
                                name = arrayList.get(i).getName();
                                properties = new JSONObject();
                                geometry = new JSONObject();
                                coordinates = new JSONArray();
                                jsonfeatures = new JSONObject();
                                jsonfeatures.put("type","Feature");
                                properties.put("name", arrayList.get(i).getName());
                                properties.put("description", arrayList.get(i).getDescription());
                                properties.put("layer_description", arrayList.get(i).getLayer_desc());
                                properties.put("created", arrayList.get(i).getCreated());
                                if (!TextUtils.isEmpty(arrayList.get(i).getAltitude())) {
                                    properties.put("altitude", Double.parseDouble(arrayList.get(i).getAltitude()));
                                } else {
                                    properties.put("altitude", 0);
                                }
                                if (!TextUtils.isEmpty(arrayList.get(i).getAccuracy())) {
                                    properties.put("accuracy", Double.parseDouble(arrayList.get(i).getAccuracy()));
                                } else {
                                    properties.put("accuracy", 0);
                                }
                                // Calculate the distance and put into json object
                                String distance = calculateDistance(db.fetchParticularSurveyLatLong(arrayList.get(i).getId(),arrayList.get(i).getLayerTimeStamp()));
                                properties.put("distance",distance);

                                // Get the distance unit from the shared preferences and put into geojson
                                if (sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME) != null) {
                                    properties.put("distanceUnit", sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME));
                                } else
                                    properties.put("distanceUnit", "meter");

                                // Here the skip test is a case-insensitive match of the whole
                                // attribute name rather than a substring test.
                                if (!TextUtils.isEmpty(arrayList.get(i).getAttribute_name()) && !arrayList.get(i).getAttribute_name().equalsIgnoreCase("No Attributes")) {
                                    properties.put("AttrName", arrayList.get(i).getAttribute_name());
                                    properties.put("AttrDescription", arrayList.get(i).getAttribute_desc());
                                    if (!TextUtils.isEmpty(arrayList.get(i).getField_name())) {
                                        String[] field_name = arrayList.get(i).getField_name().split(",");
                                        String[] field_value = arrayList.get(i).getField_value().split(",");
                                        features1 = new JSONArray();
                                        for (int k = 0; k < field_name.length; k++) {
                                            properties.put(field_name[k], field_value[k]);
                                            JSONObject fieldjson = new JSONObject();
                                            fieldjson = getFieldDataPerAttributes(arrayList.get(i).getAttribute_name(), field_name[k]);
                                            features1.put(fieldjson);
                                        }
                                    }
                                    if (features1.length() > 0) {
                                        properties.put("FieldsData",features1);
                                    }
                                    properties.put("AttrSeqNo",attr_seqno);
                                }

                                jsonfeatures.put("properties", properties);

                                // The geometry type is set again for every new feature because
                                // geometry is replaced along with the feature.
                                geometry.put("type", "LineString");
                                elementsArray.put(Double.parseDouble(arrayList.get(i).getLatitude()));
                                elementsArray.put(Double.parseDouble(arrayList.get(i).getLongitude()));
                                coordinates.put(elementsArray);

                            }
                        } else {
                            // On the first row the feature and properties objects created before
                            // the loop are filled in; only geometry and coordinates start fresh.
                            geometry = new JSONObject();
                            coordinates = new JSONArray();
                            name = arrayList.get(i).getName();
                            jsonfeatures.put("type","Feature");
                            properties.put("name", arrayList.get(i).getName());
                            properties.put("description", arrayList.get(i).getDescription());
                            properties.put("layer_description", arrayList.get(i).getLayer_desc());
                            properties.put("created", arrayList.get(i).getCreated());
                            if (!TextUtils.isEmpty(arrayList.get(i).getAltitude())) {
                                properties.put("altitude", Double.parseDouble(arrayList.get(i).getAltitude()));
                            } else {
                                properties.put("altitude", 0);
                            }
                            if (!TextUtils.isEmpty(arrayList.get(i).getAccuracy())) {
                                properties.put("accuracy", Double.parseDouble(arrayList.get(i).getAccuracy()));
                            } else {
                                properties.put("accuracy", 0);
                            }

                            // Calculate the distance and put into json object
                            String distance = calculateDistance(db.fetchParticularSurveyLatLong(arrayList.get(i).getId(),arrayList.get(i).getLayerTimeStamp()));
                            properties.put("distance",distance);

                            // Get the distance unit from the shared preferences and put into geojson
                            if (sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME) != null) {
                                properties.put("distanceUnit", sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME));
                            } else
                                properties.put("distanceUnit", "meter");

                            if (!TextUtils.isEmpty(arrayList.get(i).getAttribute_name()) && !arrayList.get(i).getAttribute_name().equalsIgnoreCase("No Attributes")) {
                                properties.put("AttrName", arrayList.get(i).getAttribute_name());
                                properties.put("AttrDescription", arrayList.get(i).getAttribute_desc());
                                if (!TextUtils.isEmpty(arrayList.get(i).getField_name())) {
                                    String[] field_name = arrayList.get(i).getField_name().split(",");
                                    String[] field_value = arrayList.get(i).getField_value().split(",");
                                    features1 = new JSONArray();
                                    for (int k = 0; k < field_name.length; k++) {
                                        properties.put(field_name[k], field_value[k]);
                                        JSONObject fieldjson = new JSONObject();
                                        fieldjson = getFieldDataPerAttributes(arrayList.get(i).getAttribute_name(), field_name[k]);
                                        features1.put(fieldjson);
                                    }
                                }
                                if (features1.length() > 0) {
                                    properties.put("FieldsData",features1);
                                }
                                properties.put("AttrSeqNo",attr_seqno);
                            }

                            jsonfeatures.put("properties", properties);

                            geometry.put("type", "LineString");
                            elementsArray.put(Double.parseDouble(arrayList.get(i).getLatitude()));
                            elementsArray.put(Double.parseDouble(arrayList.get(i).getLongitude()));
                            coordinates.put(elementsArray);

                        }
                        // Reaching the last row closes the running feature, also one that began on it;
                        // earlier features are closed when the next name appears.
                        if (i == arrayList.size() - 1) {
                            geometry.put("coordinates", coordinates);
                            jsonfeatures.put("geometry", geometry);
                            features.put(jsonfeatures);
                        }

                    }


                json.put("features", features);
                // The whole collection is logged at verbose level on every Line export.
                Log.v("Tag",json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if(layerType.equalsIgnoreCase("Polygon")) {

            json = new JSONObject();
            jsonfeatures = new JSONObject();
            features = new JSONArray();
            properties = new JSONObject();
            geometry = new JSONObject();
            coordinates = new JSONArray();
            String name="";
            try {

                json.put("type", "FeatureCollection");

                    for (int i = 0; i < arrayList.size(); i++) {
                        elementsArray = new JSONArray();
                        if(!TextUtils.isEmpty(name) ) {

                            if(name.equalsIgnoreCase(arrayList.get(i).getName())) {
                                elementsArray.put(Double.parseDouble(arrayList.get(i).getLatitude()));
                                elementsArray.put(Double.parseDouble(arrayList.get(i).getLongitude()));
                                coordinates.put(elementsArray);
                            } else {
                                geometry.put("coordinates", coordinates);
                                jsonfeatures.put("geometry", geometry);
                                features.put(jsonfeatures);
                                name = arrayList.get(i).getName();
                                properties = new JSONObject();
                                geometry = new JSONObject();
                                coordinates = new JSONArray();
                                jsonfeatures = new JSONObject();
                                jsonfeatures.put("type","Feature");
                                properties.put("name", arrayList.get(i).getName());
                                properties.put("description", arrayList.get(i).getDescription());
                                properties.put("layer_description", arrayList.get(i).getLayer_desc());
                                properties.put("created", arrayList.get(i).getCreated());
                                if (!TextUtils.isEmpty(arrayList.get(i).getAltitude())) {
                                    properties.put("altitude", Double.parseDouble(arrayList.get(i).getAltitude()));
                                } else {
                                    properties.put("altitude", 0);
                                }
                                if (!TextUtils.isEmpty(arrayList.get(i).getAccuracy())) {
                                    properties.put("accuracy", Double.parseDouble(arrayList.get(i).getAccuracy()));
                                } else {
                                    properties.put("accuracy", 0);
                                }

                                //Fetch from database latlng into arraylist and pass it to area and perimeter to calculate
                                ArrayList<LatLng> latLngList = db.fetchParticularSurveyLatLong(arrayList.get(i).getId(),arrayList.get(i).getLayerTimeStamp());
                                // Perimeter and area are computed over the stored point list as
                                // given; an empty or one-point list is passed through to these
                                // calculations unchanged.
                                properties.put("perimeter", calculatePerimeter(latLngList));

                                // Get the length unit from the shared preferences and put into geojson
                                if (sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE) != null) {
                                    properties.put("perimeterUnit", sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE));
                                } else
                                    properties.put("perimeterUnit", "meter");

                                properties.put("area", areaCalculation.defaultSquareMeter(latLngList));

                                // Get the area unit from the shared preferences and put into geojson
                                if (sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE) != null) {
                                    properties.put("areaUnit", sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE));
                                } else
                                    properties.put("areaUnit", "m2");

                                if (!TextUtils.isEmpty(arrayList.get(i).getAttribute_name()) && !arrayList.get(i).getAttribute_name().contains("No Attributes")) {
                                    properties.put("AttrName", arrayList.get(i).getAttribute_name());
                                    properties.put("AttrDescription", arrayList.get(i).getAttribute_desc());
                                    if (!TextUtils.isEmpty(arrayList.get(i).getField_name())) {
                                        String[] field_name = arrayList.get(i).getField_name().split(",");
                                        String[] field_value = arrayList.get(i).getField_value().split(",");
                                        features1 = new JSONArray();
                                        for (int k = 0; k < field_name.length; k++) {
                                            properties.put(field_name[k], field_value[k]);
                                            JSONObject fieldjson = new JSONObject();
                                            fieldjson = getFieldDataPerAttributes(arrayList.get(i).getAttribute_name(), field_name[k]);
                                            features1.put(fieldjson);
                                        }
                                    }
                                    if (features1.length() > 0) {
                                        properties.put("FieldsData",features1);
                                    }
                                    properties.put("AttrSeqNo",attr_seqno);
                                }

                                jsonfeatures.put("properties", properties);

                                geometry.put("type", "Polygon");
                                elementsArray.put(Double.parseDouble(arrayList.get(i).getLatitude()));
                                elementsArray.put(Double.parseDouble(arrayList.get(i).getLongitude()));
                                coordinates.put(elementsArray);

                            }
                        } else {
                            geometry = new JSONObject();
                            coordinates = new JSONArray();
                            name = arrayList.get(i).getName();
                            jsonfeatures.put("type","Feature");
                            properties.put("name", arrayList.get(i).getName());
                            properties.put("description", arrayList.get(i).getDescription());
                            properties.put("layer_description", arrayList.get(i).getLayer_desc());
                            properties.put("created", arrayList.get(i).getCreated());
                            if (!TextUtils.isEmpty(arrayList.get(i).getAltitude())) {
                                properties.put("altitude", Double.parseDouble(arrayList.get(i).getAltitude()));
                            } else {
                                properties.put("altitude", 0);
                            }
                            if (!TextUtils.isEmpty(arrayList.get(i).getAccuracy())) {
                                properties.put("accuracy", Double.parseDouble(arrayList.get(i).getAccuracy()));
                            } else {
                                properties.put("accuracy", 0);
                            }

                            //Fetch from database latlng into arraylist and pass it to area and perimeter to calculate
                             ArrayList<LatLng> latLngList = db.fetchParticularSurveyLatLong(arrayList.get(i).getId(),arrayList.get(i).getLayerTimeStamp());
                             properties.put("perimeter", calculatePerimeter(latLngList));

                            // Get the length unit from the shared preferences and put into geojson
                            if (sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE) != null) {
                                properties.put("perimeterUnit", sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE));
                            } else
                                properties.put("perimeterUnit", "meter");

                            properties.put("area", areaCalculation.defaultSquareMeter(latLngList));

                            // Get the area unit from the shared preferences and put into geojson
                            if (sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE) != null) {
                                properties.put("areaUnit", sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE));
                            } else
                                properties.put("areaUnit", "m2");

                            if (!TextUtils.isEmpty(arrayList.get(i).getAttribute_name()) && !arrayList.get(i).getAttribute_name().contains("No Attributes")) {
                                properties.put("AttrName", arrayList.get(i).getAttribute_name());
                                properties.put("AttrDescription", arrayList.get(i).getAttribute_desc());
                                if (!TextUtils.isEmpty(arrayList.get(i).getField_name())) {
                                    String[] field_name = arrayList.get(i).getField_name().split(",");
                                    String[] field_value = arrayList.get(i).getField_value().split(",");
                                    features1 = new JSONArray();
                                    for (int k = 0; k < field_name.length; k++) {
                                        properties.put(field_name[k], field_value[k]);
                                        JSONObject fieldjson = new JSONObject();
                                        fieldjson = getFieldDataPerAttributes(arrayList.get(i).getAttribute_name(), field_name[k]);
                                        features1.put(fieldjson);
                                    }
                                }
                                if (features1.length() > 0) {
                                    properties.put("FieldsData",features1);
                                }
                                properties.put("AttrSeqNo",attr_seqno);
                            }

                            jsonfeatures.put("properties", properties);

                            geometry.put("type", "Polygon");
                            elementsArray.put(Double.parseDouble(arrayList.get(i).getLatitude()));
                            elementsArray.put(Double.parseDouble(arrayList.get(i).getLongitude()));
                            coordinates.put(elementsArray);

                        }
                        // The last row closes its feature, also a feature that began on it.
                        if (i == arrayList.size() - 1) {
                            geometry.put("coordinates", coordinates);
                            jsonfeatures.put("geometry", geometry);
                            features.put(jsonfeatures);
                        }

                    }


                json.put("features", features);
                // The whole collection is logged at verbose level on every Polygon export.
                Log.v("Tag",json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    @Override
    public void onBillingInitialized() {

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {

    }

    
    /**
     * Reads the field rows for one layer and attribute into a single JSON object. An empty cursor
     * yields an empty object, and any exception is printed and whatever was built so far is
     * returned.
     */
    private JSONObject getFieldDataPerAttributes(String layerName, String attrName) {
        ArrayList<ModelField> list1 = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();
        try {
            Cursor cr = db.fetchFieldDataPerAttr(layerName,attrName);
            if (cr.moveToFirst()) {
                if (cr.getCount() > 0) {
                    do {


                        ModelField model = new ModelField();
                        String fiel_name = cr.getString(cr.getColumnIndex("field_name"));
                        String fiel_textbox = cr.getString(cr.getColumnIndex("field_textbox"));
                        String fiel_require = cr.getString(cr.getColumnIndex("field_required"));
                        String fiel_dataType = cr.getString(cr.getColumnIndex("field_data_type"));
                        String defalt_value = cr.getString(cr.getColumnIndex("default_value"));
                        String fiel_value = cr.getString(cr.getColumnIndex("field_value"));
                        String time_stamp = cr.getString(cr.getColumnIndex("time_stamp"));
                         // Assigned for every row, including rows skipped below, so attr_seqno
                         // ends up holding the last row's sequence.
                         attr_seqno = cr.getString(cr.getColumnIndex("same_attribute_sequence"));

                        model.setFieldName(fiel_name);
                        model.setFieldTextbox(fiel_textbox);
                        model.setFieldRequired(fiel_require);
                        model.setFieldDataType(fiel_dataType);
                        model.setDefaultValue(defalt_value);
                        model.setFieldValue(fiel_value);
                        model.setTimeStamp(time_stamp);

                        // Rows with a null or empty field name are not kept.
                        if (!TextUtils.isEmpty(fiel_name)) {
                            list1.add(model);
                        }

                    } while (cr.moveToNext());

                    if (list1.size() > 0) {
                        for (int i = 0; i < list1.size(); i++) {
                            jsonObject.put("FieldNames", list1.get(i).getFieldName());
                            jsonObject.put("FieldValues", list1.get(i).getFieldValue());
                            jsonObject.put("DefaultValue", list1.get(i).getDefaultValue());
                            jsonObject.put("FieldDatatype", list1.get(i).getFieldDataType());
                            jsonObject.put("FieldTextBox", list1.get(i).getFieldTextbox());
                            jsonObject.put("FieldRequired", list1.get(i).getFieldRequired());

                        }
                    }
                }
            }
            cr.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    /**
     * Returns {"Parent": [...]} with one object per record, the shape JSON2CSV reads back. The
     * type is matched case-insensitively against Point, Line and Polygon, and any other type adds
     * an empty object per record.
     */
    public JSONObject createJsonFromCSV(ArrayList<ModelAddPoint> addPointArrayList,String type) {

                JSONArray jsonEmployeeArray = new JSONArray();
                JSONObject jsonObjMain=new JSONObject();

                 // Drawn again for each feature: the records of one id (the vertices of a line or
                 // polygon) share a six-digit ObjectId, which the CSV import stores as their id.
                 int pickRandomNumber = getRandomNumber();

                for (int i = 0; i < addPointArrayList.size(); i++) {
                    if (i > 0 && !addPointArrayList.get(i).getId().equals(addPointArrayList.get(i - 1).getId()))
                        pickRandomNumber = getRandomNumber();
                    // The try wraps each record separately, so a JSONException drops only that
                    // record and the loop continues.
                    try {

                        JSONObject jsonEmployeeObject=new JSONObject();

                    if(type.equalsIgnoreCase("Point")) {

                             jsonEmployeeObject.put("ObjectId",pickRandomNumber);
                             jsonEmployeeObject.put("Lat",  addPointArrayList.get(i).getLatitude());
                             jsonEmployeeObject.put("Lon",  addPointArrayList.get(i).getLongitude());
                        jsonEmployeeObject.put("Alt",  addPointArrayList.get(i).getAlt());
                             jsonEmployeeObject.put("name",  addPointArrayList.get(i).getName());
                             jsonEmployeeObject.put("description", addPointArrayList.get(i).getDescription());
                        String field_name= addPointArrayList.get(i).getField_name();
                        String field_value= addPointArrayList.get(i).getField_value();

                        if (!TextUtils.isEmpty(field_name)) {

                            // Splits on commas and trims surrounding whitespace, so "a , b"
                            // becomes ["a", "b"]. Names and values pair by position, so the value
                            // list needs at least as many entries as the name list. These keys are
                            // put after the fixed ones, so a user field called "name" replaces the
                            // record's name.
                            List<String> fieldNameList = Arrays.asList(field_name.split("\\s*,\\s*"));
                            List<String> fieldValueList = Arrays.asList(field_value.split("\\s*,\\s*"));


                            for (int j=0;j<fieldNameList.size();j++) {
                                jsonEmployeeObject.put(fieldNameList.get(j),fieldValueList.get(j));
                            }

                        }


                             jsonEmployeeObject.put("changed",  addPointArrayList.get(i).getChanged());
                             jsonEmployeeObject.put("pictureFolder",  addPointArrayList.get(i).getPictureFolder());
                             jsonEmployeeObject.put("pictureName",  addPointArrayList.get(i).getPictureName());
                             jsonEmployeeObject.put("picturePath",  addPointArrayList.get(i).getPicturePath());
                             jsonEmployeeObject.put("created",  addPointArrayList.get(i).getCreated());



                             jsonEmployeeObject.put("altitude",  addPointArrayList.get(i).getAltitude());
                             jsonEmployeeObject.put("accuracy",  addPointArrayList.get(i).getAccuracy());
                        // The null check must come first, because calling equalsIgnoreCase on a
                        // missing preference would throw. The GPS quality columns are added only
                        // when the stored value is "true", in any case.
                        if (sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.EXPORT_GPS_TOGGLE_STATUS)!=null && sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.EXPORT_GPS_TOGGLE_STATUS).equalsIgnoreCase("true")) {

                            jsonEmployeeObject.put("HDOP", addPointArrayList.get(i).getHdop());
                            jsonEmployeeObject.put("VDOP", addPointArrayList.get(i).getVdop());
                            jsonEmployeeObject.put("PDOP", addPointArrayList.get(i).getPdop());
                            jsonEmployeeObject.put("GDOP", addPointArrayList.get(i).getGdop());
                            jsonEmployeeObject.put("TDOP", addPointArrayList.get(i).getTdop());

                            jsonEmployeeObject.put("HRMS", addPointArrayList.get(i).getHrms());
                            jsonEmployeeObject.put("VRMS", addPointArrayList.get(i).getVrms());

                            jsonEmployeeObject.put("RTKStation", addPointArrayList.get(i).getRtkStation());
                            jsonEmployeeObject.put("RTKAge", addPointArrayList.get(i).getRtkAge());

                            jsonEmployeeObject.put("fixType", addPointArrayList.get(i).getFixType());
                            jsonEmployeeObject.put("SatInView", addPointArrayList.get(i).getSatInView());
                            jsonEmployeeObject.put("averageNo", addPointArrayList.get(i).getAverageNo());
                            jsonEmployeeObject.put("Ext_ant_height", addPointArrayList.get(i).getExt_ant_height());
                            jsonEmployeeObject.put("GeoidHeight", addPointArrayList.get(i).getGeoidHeight());
                        }
                    }else if(type.equalsIgnoreCase("Line")) {

                            jsonEmployeeObject.put("ObjectId",pickRandomNumber);
                            jsonEmployeeObject.put("Lat",  addPointArrayList.get(i).getLatitude());
                            jsonEmployeeObject.put("Lon",  addPointArrayList.get(i).getLongitude());

                            jsonEmployeeObject.put("name",  addPointArrayList.get(i).getName());
                            jsonEmployeeObject.put("description", addPointArrayList.get(i).getDescription());
                        String field_name= addPointArrayList.get(i).getField_name();
                        String field_value= addPointArrayList.get(i).getField_value();

                        if (!TextUtils.isEmpty(field_name)) {

                            List<String> fieldNameList = Arrays.asList(field_name.split("\\s*,\\s*"));
                            List<String> fieldValueList = Arrays.asList(field_value.split("\\s*,\\s*"));


                            for (int j=0;j<fieldNameList.size();j++) {
                                jsonEmployeeObject.put(fieldNameList.get(j),fieldValueList.get(j));
                            }

                        }

                            jsonEmployeeObject.put("changed",  addPointArrayList.get(i).getChanged());
                            jsonEmployeeObject.put("pictureFolder",  addPointArrayList.get(i).getPictureFolder());
                            jsonEmployeeObject.put("pictureName",  addPointArrayList.get(i).getPictureName());
                            jsonEmployeeObject.put("picturePath",  addPointArrayList.get(i).getPicturePath());
                            jsonEmployeeObject.put("created",  addPointArrayList.get(i).getCreated());

                        // Length is taken from the stored vertex list for this record's id and
                        // layer timestamp, not from the record's own Lat/Lon.
                        String distanceVal = calculateDistance(db.fetchParticularSurveyLatLong(addPointArrayList.get(i).getId(),addPointArrayList.get(i).getLayerTimeStamp()));
                            jsonEmployeeObject.put("distance",distanceVal);
                    // Only the unit label comes from preferences, falling back to "meter". The
                    // number comes from calculateDistance.
                    if (sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME) != null) {
                        jsonEmployeeObject.put("distanceUnit", sharedPreferenceCommon.getPrefValue(this, GISMapperConstants.SELECTED_DISTANCE_UNIT_NAME));
                    } else {
                        jsonEmployeeObject.put("distanceUnit","meter");
                    }
                            jsonEmployeeObject.put("numberOfPoints",addPointArrayList.get(i).getNumberOfPoints());

                    }  else if(type.equalsIgnoreCase("Polygon")) {


                            jsonEmployeeObject.put("ObjectId",pickRandomNumber);
                            jsonEmployeeObject.put("Lat",  addPointArrayList.get(i).getLatitude());
                            jsonEmployeeObject.put("Lon",  addPointArrayList.get(i).getLongitude());

                            jsonEmployeeObject.put("name",  addPointArrayList.get(i).getName());
                            jsonEmployeeObject.put("description", addPointArrayList.get(i).getDescription());
                        String field_name= addPointArrayList.get(i).getField_name();
                        String field_value= addPointArrayList.get(i).getField_value();

                        if (!TextUtils.isEmpty(field_name)) {

                            List<String> fieldNameList = Arrays.asList(field_name.split("\\s*,\\s*"));
                            List<String> fieldValueList = Arrays.asList(field_value.split("\\s*,\\s*"));


                            for (int j=0;j<fieldNameList.size();j++) {
                                jsonEmployeeObject.put(fieldNameList.get(j),fieldValueList.get(j));
                            }

                        }
                            jsonEmployeeObject.put("changed",  addPointArrayList.get(i).getChanged());
                            jsonEmployeeObject.put("pictureFolder",  addPointArrayList.get(i).getPictureFolder());
                            jsonEmployeeObject.put("pictureName",  addPointArrayList.get(i).getPictureName());
                            jsonEmployeeObject.put("picturePath",  addPointArrayList.get(i).getPicturePath());
                            jsonEmployeeObject.put("created",  addPointArrayList.get(i).getCreated());
                            // The same vertex list feeds both the perimeter and the area, so both
                            // always describe the same shape.
                            ArrayList<LatLng> latLngslist=db.fetchParticularSurveyLatLong(addPointArrayList.get(i).getId(),addPointArrayList.get(i).getLayerTimeStamp());
                            String perim_value = calculatePerimeter(latLngslist);
                            jsonEmployeeObject.put("perimeter", perim_value);
                        if (sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE) != null) {
                            jsonEmployeeObject.put("perimeterUnit", sharedPreferenceCommon.getPrefValue(this, GISMapperConstants.SELECTED_LENGTH_UNIT_VALUE));
                        }else {
                            jsonEmployeeObject.put("perimeterUnit", "meter");
                        }

                        double perim_area_value = Double.parseDouble(areaCalculation.defaultSquareMeter(latLngslist));
                            jsonEmployeeObject.put("area", perim_area_value);
                        // The label falls back to "m2" when no area unit is stored.
                        if (sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE) != null) {
                            jsonEmployeeObject.put("areaUnit", sharedPreferenceCommon.getPrefValue(this, GISMapperConstants.SELECTED_AREA_UNIT_VALUE));
                        }else {
                            jsonEmployeeObject.put("areaUnit","m2");
                        }
                            jsonEmployeeObject.put("numberOfPoints",addPointArrayList.get(i).getNumberOfPoints());


                      }

                        // Only objects that finished without an exception reach the array.
                        jsonEmployeeArray.put(jsonEmployeeObject);
                }

             catch(JSONException e){
                    e.printStackTrace();
                }

            }


                try {
                    jsonObjMain.put("Parent",jsonEmployeeArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return jsonObjMain;
    }

    /**
     * nextInt(900000) gives 0..899999, and adding 100000 gives 100000..999999, so the result
     * always has six digits.
     */
    public int getRandomNumber() {
        Random rand = new Random();
        return rand.nextInt(900000) + 100000;
    }
    /**
     * Sums consecutive segment lengths in meters, since Location.distanceTo returns meters, as an
     * open path with no closing segment. Zero or one point gives "0.0". Points 100 m then 50 m
     * apart give "150.0".
     */
    private String calculateDistance(ArrayList<LatLng> latLngslist) {
        double totalLength = 0.0;
        for (int i = 0; i < latLngslist.size(); i++) {
            if (i == latLngslist.size() - 1) {
                break;
            }
            Location locationA = new Location("");
            locationA.setLatitude(latLngslist.get(i).latitude);
            locationA.setLongitude(latLngslist.get(i).longitude);
            Location locationB = new Location("");
            locationB.setLatitude(latLngslist.get(i + 1).latitude);
            locationB.setLongitude(latLngslist.get(i + 1).longitude);
            double distance = (double) locationA.distanceTo(locationB);
            totalLength += distance;
        }

        return String.valueOf(totalLength);
    }
    /**
     * Treats the vertices as a closed ring, with the last one joined back to the first. A square
     * with 100 m sides gives four segments and "400.0". Fewer than three vertices return "0 ".
     */
    private String calculatePerimeter(ArrayList<LatLng> latLngslist) {
        if (latLngslist.size() < 3) {
            return "0 ";
        }
        double distance = 0;
        double total_perimeter = 0;
        for (int i = 0; i < latLngslist.size(); i++) {
            Location locationA = new Location("");
            locationA.setLatitude(latLngslist.get(i).latitude);
            locationA.setLongitude(latLngslist.get(i).longitude);

            Location locationB;
            if(i==latLngslist.size() -1) {
                 locationB = new Location("");
                locationB.setLatitude(latLngslist.get(0).latitude);
                locationB.setLongitude(latLngslist.get(0).longitude);
            }else {
                 locationB = new Location("");
                locationB.setLatitude(latLngslist.get(i + 1).latitude);
                locationB.setLongitude(latLngslist.get(i + 1).longitude);
            }
            distance = locationA.distanceTo(locationB);

            total_perimeter +=distance;
        }
        if (distance != 0) {

            return  String.valueOf(total_perimeter);
        }

        return "0.0";
    }

    /**
     * Expects the "Parent" array built by createJsonFromCSV. CDL.toString takes its header from
     * the keys of the first object, so keys that appear only in later records are not written as
     * columns.
     */
    public void JSON2CSV(JSONObject json) {
        String jsonString = json.toString();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            JSONArray jsonArray = jsonObject.getJSONArray("Parent");

            // The file is named after the first record's layer, so modelAddPointArrayList must be
            // set and non-empty before any of these writers run.
            String layerFileName =modelAddPointArrayList.get(0).getLayer_name();
            // Path is <external storage>/<app name>/Export/<layer>.csv. writeStringToFile creates
            // missing parent folders and overwrites an existing file of the same name.
            fileToExport = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/Export/".concat(layerFileName).concat(".csv"));
            // Keeps the bare file name with its extension, separate from the full path.
            extnsnFilename = layerFileName.concat(".csv");

         String   csv = CDL.toString(jsonArray);
            try {

                org.apache.commons.io.FileUtils.writeStringToFile(this.fileToExport, csv);

                Uri uri = Uri.fromFile(this.fileToExport);
                // Runs only after a successful write. On IOException the error is printed and
                // nothing is exported.
                exportType();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    private void JSON2KML(String kmlString) {

        //write to a file

        String layerFileName =modelAddPointArrayList.get(0).getLayer_name();
        // Same layout as the CSV path, with a .kml extension, so exports of the same layer in
        // different formats sit side by side.
        fileToExport = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/Export/".concat(layerFileName).concat(".kml"));
        extnsnFilename = layerFileName.concat(".kml");
        try {

            org.apache.commons.io.FileUtils.writeStringToFile(this.fileToExport, kmlString);

            Uri uri = Uri.fromFile(this.fileToExport);

            exportType();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void JSON2JeoJson(JSONObject geoJson) {

        //write to a file
        String jsonString = geoJson.toString();
        String layerFileName =modelAddPointArrayList.get(0).getLayer_name();
        // Uses the .geojson extension. The JSON is written exactly as given, without re-parsing.
        fileToExport = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/Export/".concat(layerFileName).concat(".geojson"));
        extnsnFilename = layerFileName.concat(".geojson");
        try {
            org.apache.commons.io.FileUtils.writeStringToFile(this.fileToExport, jsonString);
            Uri uri = Uri.fromFile(this.fileToExport);
            exportType();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    private void JSON2ArcGisJson(JSONObject geoJson) {

        //write to a file
        String jsonString = geoJson.toString();
        String layerFileName = modelAddPointArrayList.get(0).getLayer_name();
        // Uses .json, so it shares a base name with the other formats and differs only by
        // extension.
        fileToExport = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/Export/".concat(layerFileName).concat(".json"));
        extnsnFilename = layerFileName.concat(".json");
        try {

            org.apache.commons.io.FileUtils.writeStringToFile(this.fileToExport, jsonString);

            Uri uri = Uri.fromFile(this.fileToExport);

            exportType();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }




    /**
     * Also stores the value in timeStamp as a side effect. The value is epoch milliseconds as a
     * decimal string.
     */
    private String currentTimeStamp(){
       timeStamp=String.valueOf(System.currentTimeMillis());
              return timeStamp;
    }

    /**
     * Auth.getOAuth2Token returns a token only after the Dropbox sign-in flow has completed,
     * otherwise null. Upload needs all three of a token, a written file and the Dropbox flag.
     */
    public void getAccessToken() {
        ACCESS_TOKEN = Auth.getOAuth2Token();
        if (ACCESS_TOKEN != null && fileToExport != null) {
            exportToDropBox = new ExportToDropBox(this);
            if (isDropboxClicked) {
                exportToDropBox.FILE_UPLOAD(ACCESS_TOKEN,fileToExport,layer_name);
                isDropboxClicked = false;
            }


        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        new StatusBarColor().changeStatusBarColor(this,new ColorState(this).toolBarThemeColor(new SharedPreferenceCommon().getAppThemeColorState(this)));
        // Cleared before refetching so a token from an earlier resume is never reused. Returning
        // from the Dropbox sign-in screen resumes this activity, which is what triggers the
        // upload.
        ACCESS_TOKEN = "";
        getAccessToken();
     }
}
