package com.dalvazo.gismapper.activity;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.adapter.SimpleFragmentPagerAdapter;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databasemanager.DataHelpManager;
import com.dalvazo.gismapper.databinding.ActivityManageLayerBinding;
import com.dalvazo.gismapper.databinding.LayoutAddLayerBinding;
import com.dalvazo.gismapper.export.ExportToDropBox;
import com.dalvazo.gismapper.export.ExportToGoogleDrive;
import com.dalvazo.gismapper.inappbilling.CheckInAppBilling;
import com.dalvazo.gismapper.inappbilling.InAppBillingDataStore;
import com.dalvazo.gismapper.measurementconversion.AreaCalculation;
import com.dalvazo.gismapper.model.ModelAddPoint;
import com.dalvazo.gismapper.model.ModelField;
import com.dalvazo.gismapper.model.ModelManageAttributes;
import com.dalvazo.gismapper.model.ModelManageLayer;
import com.dalvazo.gismapper.utility.ColorState;
import com.dalvazo.gismapper.utility.CommonToast;
import com.dalvazo.gismapper.utility.CommonUtils;
import com.dalvazo.gismapper.utility.GISMapperConstants;
import com.dalvazo.gismapper.utility.StatusBarColor;
import com.google.android.gms.drive.DriveClient;
import com.google.android.gms.drive.DriveResourceClient;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.util.ArrayList;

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
    private String selectedAttributeName = "", selectedAttrSequence = "", selectedAttrDesc = "", selectedFieldName = "";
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
}
