package com.dalvazo.gismapper.utility;

import com.dalvazo.gismapper.model.ConnectedDeviceModel;
import com.dalvazo.gismapper.model.ModelAppThemeMapStyle;
import com.dalvazo.gismapper.model.ModelAreaUnits;
import com.dalvazo.gismapper.model.ModelCoordinateSystem;
import com.dalvazo.gismapper.model.ModelLanguage;
import com.dalvazo.gismapper.model.ModelLengthUnits;
import com.dalvazo.gismapper.model.ModelManageLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Preference keys (read and written through SharedPreferenceCommon) and the selections and lists
 * shared between screens.
 */
public class GISMapperConstants {

    // Preference keys
    public static final String APP_THEME_COLOR_STATE = "app_theme_color_state";
    public static final String ACTIVE_LAYER_NAME = "active_layer_name";
    // Its value is one of the three IS_*_LAYER_ACTIVE keys below, or ""
    public static final String LAYER_TYPE = "layer_type";
    // Keys of the per-type active layer record; also stored as values under LAYER_TYPE
    public static final String IS_POINT_LAYER_ACTIVE = "is_point_layer_active";
    public static final String IS_LINE_LAYER_ACTIVE = "is_line_layer_active";
    public static final String IS_POLYGON_LAYER_ACTIVE = "is_polygon_layer_active";
    public static final String LAYER_TYPE_TIME_STAMP = "layer_type_time_stamp";
    public static final String LAYER_TYPE_EXPORT = "layer_type_export";
    public static final String LAYER_TYPE_EXPORT_TIME_STAMP = "layer_type_export_time_stamp";
    public static final String DEFAULT_FEATURE_LINE_COLOR = "default_feature_line_color";
    public static final String DEFAULT_FEATURE_POLYGON_COLOR = "default_feature_polygon_color";
    public static final String EXPORT_GPS_TOGGLE_STATUS = "export_gps_toggle_status";
    public static final String REMOVE_PICTURE_CLEAR_LAYER_TOGGLE_STATUS = "remove_picture_clear_layer_toggle_status";
    public static final String WARNING_DIALOG_TOGGLE_STATUS = "warning_dialog_toggle_status";
    public static final String SELECTED_DISTANCE_UNIT_NAME = "selected_distance_unit_name";
    public static final String SELECTED_LENGTH_UNIT_VALUE = "selected_length_unit_value";
    public static final String SELECTED_AREA_UNIT_VALUE = "selected_area_unit_value";
    public static final String SELECTED_COORDINATE_SYSTEM_NAME = "selected_coordinate_system_name";
    public static final String SELECTED_MAP_STYLE_NAME = "selected_map_style_name";
    public static final String SELECTED_LANGUAGE_NAME = "selected_language_name";
    // Address of the paired Bluetooth device chosen as the external GNSS receiver
    public static final String SELECTED_BLUETOOTH_DEVICE_ADDRESS = "selected_bluetooth_device_address";

    // Current selections
    public static String SELECTED_LAYER_TAB = "Point";
    public static ModelManageLayer SELECTED_LAYER_EDIT = null;
    public static String SELECTED_IMPORT_FILE_NAME = "";
    // Time stamps of the active layer of each type ("" when none)
    public static String POINT_TIME_STAMP = "";
    public static String LINE_TIME_STAMP = "";
    public static String POLYGON_TIME_STAMP = "";
    public static boolean isAdapterLayerClicked = false;
    public static boolean isOverlayLayerClicked = false;

    // Lists shared by the settings dialogs
    public static List<ModelAppThemeMapStyle> modelAppThemeList = new ArrayList<>();
    public static List<ModelAppThemeMapStyle> modelGoogleMapStyleList = new ArrayList<>();
    public static List<ModelLanguage> modelLanguageList = new ArrayList<>();
    public static ArrayList<ConnectedDeviceModel> connectedDeviceModelArrayList = new ArrayList<>();
    public static List<ModelCoordinateSystem> modelCoordinatesSystemList = new ArrayList<>();
    public static List<ModelLengthUnits> modelLengthList = new ArrayList<>();
    public static List<ModelAreaUnits> modelAreaList = new ArrayList<>();
}
