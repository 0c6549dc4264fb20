/*
 * Turns an inflated layout's root view into the typed binding object for that layout. A layout
 * resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into an internal number from 1
 * to 83. getDataBinder then checks the root view's tag against the one string expected for that
 * layout and constructs the matching binding, with the cases split across two methods at internal
 * id 50. getLayoutId goes the other way, from tag string to resource id, and convertBrIdToString
 * names bindable ids; the tables behind all three are filled once in static initializers and only
 * read afterwards. collectDependencies returns one further mapper for the data binding library to
 * consult as well.
 */
package com.dalvazo.gismapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvazo.gismapper.databinding.ActivityActiveLayerListBindingImpl;
import com.dalvazo.gismapper.databinding.ActivityAddFieldBindingImpl;
import com.dalvazo.gismapper.databinding.ActivityAddPointBindingImpl;
import com.dalvazo.gismapper.databinding.ActivityApplicationSettingBindingImpl;
import com.dalvazo.gismapper.databinding.ActivityBackUpDatabaseBindingImpl;
import com.dalvazo.gismapper.databinding.ActivityChooseMapBindingImpl;
import com.dalvazo.gismapper.databinding.ActivityCloudAccountSetUpBindingImpl;
import com.dalvazo.gismapper.databinding.ActivityConfigureDipBindingImpl;
import com.dalvazo.gismapper.databinding.ActivityConfigureNtripBindingImpl;
import com.dalvazo.gismapper.databinding.ActivityConnectDipBindingImpl;
import com.dalvazo.gismapper.databinding.ActivityConnectNtripBindingImpl;
import com.dalvazo.gismapper.databinding.ActivityEditAttributeBindingImpl;
import com.dalvazo.gismapper.databinding.ActivityExternalGnssBindingImpl;
import com.dalvazo.gismapper.databinding.ActivityImportAttributeBindingImpl;
import com.dalvazo.gismapper.databinding.ActivityManageAttributesBindingImpl;
import com.dalvazo.gismapper.databinding.ActivityManageGoogleOverlayBindingImpl;
import com.dalvazo.gismapper.databinding.ActivityManageLayerBindingImpl;
import com.dalvazo.gismapper.databinding.ActivityMiscellaneousSettingsBindingImpl;
import com.dalvazo.gismapper.databinding.ActivityOfflineMapBindingImpl;
import com.dalvazo.gismapper.databinding.ActivityParentNavigationDrawerBindingImpl;
import com.dalvazo.gismapper.databinding.ActivityRemoteConnectionBindingImpl;
import com.dalvazo.gismapper.databinding.ActivitySettingsBindingImpl;
import com.dalvazo.gismapper.databinding.ActivitySurveySettingBindingImpl;
import com.dalvazo.gismapper.databinding.ActivityTerminalBindingImpl;
import com.dalvazo.gismapper.databinding.ActivityUnitsCoordinatesBindingImpl;
import com.dalvazo.gismapper.databinding.ActivityUserFeedbackBindingImpl;
import com.dalvazo.gismapper.databinding.ActivityWebViewLoadBindingImpl;
import com.dalvazo.gismapper.databinding.ActivityWmsinfoBindingImpl;
import com.dalvazo.gismapper.databinding.AddEsriOverlayLayoutBindingImpl;
import com.dalvazo.gismapper.databinding.AddWfsOverlayLayoutBindingImpl;
import com.dalvazo.gismapper.databinding.AddWmsOverlayLayoutBindingImpl;
import com.dalvazo.gismapper.databinding.CommonAttributFieldItemBindingImpl;
import com.dalvazo.gismapper.databinding.CommonRadioBtnItemBindingImpl;
import com.dalvazo.gismapper.databinding.DialogBackupMgmtLayoutBindingImpl;
import com.dalvazo.gismapper.databinding.DialogEnterValueBindingImpl;
import com.dalvazo.gismapper.databinding.DipListItemBindingImpl;
import com.dalvazo.gismapper.databinding.EditWfsOverlayLayoutBindingImpl;
import com.dalvazo.gismapper.databinding.EsriOverlayRowItemBindingImpl;
import com.dalvazo.gismapper.databinding.FragmentEsriBindingImpl;
import com.dalvazo.gismapper.databinding.FragmentHomeBindingImpl;
import com.dalvazo.gismapper.databinding.FragmentLinesBindingImpl;
import com.dalvazo.gismapper.databinding.FragmentPointBindingImpl;
import com.dalvazo.gismapper.databinding.FragmentPolygonsBindingImpl;
import com.dalvazo.gismapper.databinding.FragmentWfBindingImpl;
import com.dalvazo.gismapper.databinding.FragmentWmBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutAdapterAppthemeGooglemapstyleBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutAdapterLineLayerBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutAdapterManageAttributesBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutAdapterOfflineMapBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutAdapterPointLayerBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutAdapterPolygonLayerBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutAddAttributesBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutAddGeoIdBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutAddLayerBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutAppThemeWithGoogleMapStyleBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutBackUpFileItemBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutBluetoothDeviceListBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutCapturedPhotoBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutColorPickerBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutCommonToolbarBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutDefaultPrefixPointFeatureBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutExportFormatBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutExportTypeBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutFieldsAddPointBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutFtpCredBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutImportFilesBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutQuitAppBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutSkyplotBarchartBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutStopEditingFeatureBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutUnitsCoordinatesDialogBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutUseGgaBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutWarningDialogSwitchLayerBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutWmsActiveLayerItemBindingImpl;
import com.dalvazo.gismapper.databinding.LayoutWmsInfoDialogBindingImpl;
import com.dalvazo.gismapper.databinding.MountPointTableDataLayoutBindingImpl;
import com.dalvazo.gismapper.databinding.NtripListItemBindingImpl;
import com.dalvazo.gismapper.databinding.SetAntennaHeightDialogBindingImpl;
import com.dalvazo.gismapper.databinding.ShowAppExpiryBindingImpl;
import com.dalvazo.gismapper.databinding.ShowSubscriptionInfoLayoutBindingImpl;
import com.dalvazo.gismapper.databinding.SubscriptionDialogLayoutBindingImpl;
import com.dalvazo.gismapper.databinding.TransperentSetLayoutBindingImpl;
import com.dalvazo.gismapper.databinding.WarningImportDatabaseLayoutBindingImpl;
import com.dalvazo.gismapper.databinding.WmsOverlayRowItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The four tables (the LAYOUT_ constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch cases and
 * InnerLayoutIdLookup) must stay in step. A layout missing from INTERNAL_LAYOUT_ID_LOOKUP makes
 * getDataBinder return null for it. One missing its case ends in internalGetViewDataBinding1's
 * return null. One missing its InnerLayoutIdLookup key makes getLayoutId answer 0 for its tag.
 * Adding a layout therefore takes a constant, a put, a case and a tag entry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "not a layout of this module". No constant may be 0 or negative, or
   * its layout would be treated as unknown.
   */
  private static final int LAYOUT_ACTIVITYACTIVELAYERLIST = 1;

  /**
   * The constants run consecutively in the same alphabetical order as the layout names. They are
   * private and only pick switch cases inside this class, so renumbering is harmless as long as
   * the puts and cases move with them.
   */
  private static final int LAYOUT_ACTIVITYADDFIELD = 2;

  /**
   * activity_add_point (3) and layout_fields_add_point (64) are separate layouts with separate
   * tags. Each binds only through its own case, and the two sit in different switches.
   */
  private static final int LAYOUT_ACTIVITYADDPOINT = 3;

  private static final int LAYOUT_ACTIVITYAPPLICATIONSETTING = 4;

  private static final int LAYOUT_ACTIVITYBACKUPDATABASE = 5;

  private static final int LAYOUT_ACTIVITYCHOOSEMAP = 6;

  private static final int LAYOUT_ACTIVITYCLOUDACCOUNTSETUP = 7;

  private static final int LAYOUT_ACTIVITYCONFIGUREDIP = 8;

  private static final int LAYOUT_ACTIVITYCONFIGURENTRIP = 9;

  /**
   * The dip and ntrip screens come in configure/connect pairs (8 and 10, 9 and 11). Each of the
   * four has its own id and tag, so a view from one screen is never bound as its pair.
   */
  private static final int LAYOUT_ACTIVITYCONNECTDIP = 10;

  private static final int LAYOUT_ACTIVITYCONNECTNTRIP = 11;

  private static final int LAYOUT_ACTIVITYEDITATTRIBUTE = 12;

  private static final int LAYOUT_ACTIVITYEXTERNALGNSS = 13;

  private static final int LAYOUT_ACTIVITYIMPORTATTRIBUTE = 14;

  private static final int LAYOUT_ACTIVITYMANAGEATTRIBUTES = 15;

  private static final int LAYOUT_ACTIVITYMANAGEGOOGLEOVERLAY = 16;

  private static final int LAYOUT_ACTIVITYMANAGELAYER = 17;

  private static final int LAYOUT_ACTIVITYMISCELLANEOUSSETTINGS = 18;

  private static final int LAYOUT_ACTIVITYOFFLINEMAP = 19;

  private static final int LAYOUT_ACTIVITYPARENTNAVIGATIONDRAWER = 20;

  private static final int LAYOUT_ACTIVITYREMOTECONNECTION = 21;

  private static final int LAYOUT_ACTIVITYSETTINGS = 22;

  private static final int LAYOUT_ACTIVITYSURVEYSETTING = 23;

  private static final int LAYOUT_ACTIVITYTERMINAL = 24;

  private static final int LAYOUT_ACTIVITYUNITSCOORDINATES = 25;

  private static final int LAYOUT_ACTIVITYUSERFEEDBACK = 26;

  private static final int LAYOUT_ACTIVITYWEBVIEWLOAD = 27;

  private static final int LAYOUT_ACTIVITYWMSINFO = 28;

  /**
   * Ids 29 to 31 cover the three add_*_overlay_layout resources. Only add_wfs_overlay_layout (30)
   * has an edit counterpart, edit_wfs_overlay_layout at 37.
   */
  private static final int LAYOUT_ADDESRIOVERLAYLAYOUT = 29;

  private static final int LAYOUT_ADDWFSOVERLAYLAYOUT = 30;

  private static final int LAYOUT_ADDWMSOVERLAYLAYOUT = 31;

  private static final int LAYOUT_COMMONATTRIBUTFIELDITEM = 32;

  private static final int LAYOUT_COMMONRADIOBTNITEM = 33;

  private static final int LAYOUT_DIALOGBACKUPMGMTLAYOUT = 34;

  private static final int LAYOUT_DIALOGENTERVALUE = 35;

  /**
   * dip_list_item (36) and ntrip_list_item (76) are handled in different switches, one on each
   * side of the split at 50.
   */
  private static final int LAYOUT_DIPLISTITEM = 36;

  private static final int LAYOUT_EDITWFSOVERLAYLAYOUT = 37;

  private static final int LAYOUT_ESRIOVERLAYROWITEM = 38;

  private static final int LAYOUT_FRAGMENTESRI = 39;

  /**
   * fragment_home gets 40, at most 50, so its case is found in getDataBinder's own switch rather
   * than the second method.
   */
  private static final int LAYOUT_FRAGMENTHOME = 40;

  private static final int LAYOUT_FRAGMENTLINES = 41;

  private static final int LAYOUT_FRAGMENTPOINT = 42;

  private static final int LAYOUT_FRAGMENTPOLYGONS = 43;

  private static final int LAYOUT_FRAGMENTWF = 44;

  private static final int LAYOUT_FRAGMENTWM = 45;

  private static final int LAYOUT_LAYOUTADAPTERAPPTHEMEGOOGLEMAPSTYLE = 46;

  private static final int LAYOUT_LAYOUTADAPTERLINELAYER = 47;

  private static final int LAYOUT_LAYOUTADAPTERMANAGEATTRIBUTES = 48;

  private static final int LAYOUT_LAYOUTADAPTEROFFLINEMAP = 49;

  /**
   * Last id with a case inside getDataBinder's own switch. Ids from 51 up reach
   * internalGetViewDataBinding1 only because that switch has no case for them and falls through.
   */
  private static final int LAYOUT_LAYOUTADAPTERPOINTLAYER = 50;

  /**
   * First id handled by internalGetViewDataBinding1. Its sibling layout_adapter_point_layer, one
   * lower at 50, is still in the first switch.
   */
  private static final int LAYOUT_LAYOUTADAPTERPOLYGONLAYER = 51;

  private static final int LAYOUT_LAYOUTADDATTRIBUTES = 52;

  private static final int LAYOUT_LAYOUTADDGEOID = 53;

  private static final int LAYOUT_LAYOUTADDLAYER = 54;

  private static final int LAYOUT_LAYOUTAPPTHEMEWITHGOOGLEMAPSTYLE = 55;

  private static final int LAYOUT_LAYOUTBACKUPFILEITEM = 56;

  private static final int LAYOUT_LAYOUTBLUETOOTHDEVICELIST = 57;

  private static final int LAYOUT_LAYOUTCAPTUREDPHOTO = 58;

  private static final int LAYOUT_LAYOUTCOLORPICKER = 59;

  private static final int LAYOUT_LAYOUTCOMMONTOOLBAR = 60;

  private static final int LAYOUT_LAYOUTDEFAULTPREFIXPOINTFEATURE = 61;

  private static final int LAYOUT_LAYOUTEXPORTFORMAT = 62;

  private static final int LAYOUT_LAYOUTEXPORTTYPE = 63;

  private static final int LAYOUT_LAYOUTFIELDSADDPOINT = 64;

  private static final int LAYOUT_LAYOUTFTPCRED = 65;

  private static final int LAYOUT_LAYOUTIMPORTFILES = 66;

  private static final int LAYOUT_LAYOUTQUITAPP = 67;

  private static final int LAYOUT_LAYOUTSKYPLOTBARCHART = 68;

  private static final int LAYOUT_LAYOUTSTOPEDITINGFEATURE = 69;

  private static final int LAYOUT_LAYOUTUNITSCOORDINATESDIALOG = 70;

  /**
   * Worked trace for the second switch: R.layout.layout_use_gga maps to 71, which has no case in
   * getDataBinder's switch. The lookup falls through to internalGetViewDataBinding1, which builds
   * LayoutUseGgaBindingImpl if the tag matches.
   */
  private static final int LAYOUT_LAYOUTUSEGGA = 71;

  private static final int LAYOUT_LAYOUTWARNINGDIALOGSWITCHLAYER = 72;

  private static final int LAYOUT_LAYOUTWMSACTIVELAYERITEM = 73;

  private static final int LAYOUT_LAYOUTWMSINFODIALOG = 74;

  private static final int LAYOUT_MOUNTPOINTTABLEDATALAYOUT = 75;

  private static final int LAYOUT_NTRIPLISTITEM = 76;

  private static final int LAYOUT_SETANTENNAHEIGHTDIALOG = 77;

  private static final int LAYOUT_SHOWAPPEXPIRY = 78;

  private static final int LAYOUT_SHOWSUBSCRIPTIONINFOLAYOUT = 79;

  private static final int LAYOUT_SUBSCRIPTIONDIALOGLAYOUT = 80;

  private static final int LAYOUT_TRANSPERENTSETLAYOUT = 81;

  private static final int LAYOUT_WARNINGIMPORTDATABASELAYOUT = 82;

  /**
   * Highest id. The capacities of 83 given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys equal this count. Both collections still grow when more entries are
   * put, so a mismatch after adding a layout costs only a resize.
   */
  private static final int LAYOUT_WMSOVERLAYROWITEM = 83;

  /**
   * Maps each R.layout resource id (the key) to its internal constant (the value). A key not in
   * the table reads back as 0, which is the miss signal getDataBinder tests for with > 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(83);

  static {
    // Runs once when the class is initialised. The class writes to this table nowhere else, so the
    // mapping stays fixed for the life of the process.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_active_layer_list, LAYOUT_ACTIVITYACTIVELAYERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_add_field, LAYOUT_ACTIVITYADDFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_add_point, LAYOUT_ACTIVITYADDPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_application_setting, LAYOUT_ACTIVITYAPPLICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_back_up_database, LAYOUT_ACTIVITYBACKUPDATABASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_choose_map, LAYOUT_ACTIVITYCHOOSEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_cloud_account_set_up, LAYOUT_ACTIVITYCLOUDACCOUNTSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_configure_dip, LAYOUT_ACTIVITYCONFIGUREDIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_configure_ntrip, LAYOUT_ACTIVITYCONFIGURENTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_connect_dip, LAYOUT_ACTIVITYCONNECTDIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_connect_ntrip, LAYOUT_ACTIVITYCONNECTNTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_edit_attribute, LAYOUT_ACTIVITYEDITATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_external_gnss, LAYOUT_ACTIVITYEXTERNALGNSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_import_attribute, LAYOUT_ACTIVITYIMPORTATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_manage_attributes, LAYOUT_ACTIVITYMANAGEATTRIBUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_manage_google_overlay, LAYOUT_ACTIVITYMANAGEGOOGLEOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_manage_layer, LAYOUT_ACTIVITYMANAGELAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_miscellaneous_settings, LAYOUT_ACTIVITYMISCELLANEOUSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_offline_map, LAYOUT_ACTIVITYOFFLINEMAP);
    // Each resource id must be put only once. A second put with the same key would overwrite the
    // first, leaving one internal constant with no resource id that reaches it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_parent_navigation_drawer, LAYOUT_ACTIVITYPARENTNAVIGATIONDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_remote_connection, LAYOUT_ACTIVITYREMOTECONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_survey_setting, LAYOUT_ACTIVITYSURVEYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_terminal, LAYOUT_ACTIVITYTERMINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_units_coordinates, LAYOUT_ACTIVITYUNITSCOORDINATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_user_feedback, LAYOUT_ACTIVITYUSERFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_web_view_load, LAYOUT_ACTIVITYWEBVIEWLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.activity_wmsinfo, LAYOUT_ACTIVITYWMSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.add_esri_overlay_layout, LAYOUT_ADDESRIOVERLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.add_wfs_overlay_layout, LAYOUT_ADDWFSOVERLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.add_wms_overlay_layout, LAYOUT_ADDWMSOVERLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.common_attribut_field_item, LAYOUT_COMMONATTRIBUTFIELDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.common_radio_btn_item, LAYOUT_COMMONRADIOBTNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.dialog_backup_mgmt_layout, LAYOUT_DIALOGBACKUPMGMTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.dialog_enter_value, LAYOUT_DIALOGENTERVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.dip_list_item, LAYOUT_DIPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.edit_wfs_overlay_layout, LAYOUT_EDITWFSOVERLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.esri_overlay_row_item, LAYOUT_ESRIOVERLAYROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.fragment_esri, LAYOUT_FRAGMENTESRI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.fragment_lines, LAYOUT_FRAGMENTLINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.fragment_point, LAYOUT_FRAGMENTPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.fragment_polygons, LAYOUT_FRAGMENTPOLYGONS);
    // fragment_wf and fragment_wm get ids 44 and 45. The two names differ by one letter, so a put
    // that paired one name with the other's constant would bind the wrong class without any error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.fragment_wf, LAYOUT_FRAGMENTWF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.fragment_wm, LAYOUT_FRAGMENTWM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_adapter_apptheme_googlemapstyle, LAYOUT_LAYOUTADAPTERAPPTHEMEGOOGLEMAPSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_adapter_line_layer, LAYOUT_LAYOUTADAPTERLINELAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_adapter_manage_attributes, LAYOUT_LAYOUTADAPTERMANAGEATTRIBUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_adapter_offline_map, LAYOUT_LAYOUTADAPTEROFFLINEMAP);
    // The order of the puts has no effect on lookups, because SparseIntArray keeps its keys sorted
    // by resource id whatever order they arrive in. Grouping here by internal id only keeps the
    // source readable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_adapter_point_layer, LAYOUT_LAYOUTADAPTERPOINTLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_adapter_polygon_layer, LAYOUT_LAYOUTADAPTERPOLYGONLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_add_attributes, LAYOUT_LAYOUTADDATTRIBUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_add_geo_id, LAYOUT_LAYOUTADDGEOID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_add_layer, LAYOUT_LAYOUTADDLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_app_theme_with_google_map_style, LAYOUT_LAYOUTAPPTHEMEWITHGOOGLEMAPSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_back_up_file_item, LAYOUT_LAYOUTBACKUPFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_bluetooth_device_list, LAYOUT_LAYOUTBLUETOOTHDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_captured_photo, LAYOUT_LAYOUTCAPTUREDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_color_picker, LAYOUT_LAYOUTCOLORPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_common_toolbar, LAYOUT_LAYOUTCOMMONTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_default_prefix_point_feature, LAYOUT_LAYOUTDEFAULTPREFIXPOINTFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_export_format, LAYOUT_LAYOUTEXPORTFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_export_type, LAYOUT_LAYOUTEXPORTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_fields_add_point, LAYOUT_LAYOUTFIELDSADDPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_ftp_cred, LAYOUT_LAYOUTFTPCRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_import_files, LAYOUT_LAYOUTIMPORTFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_quit_app, LAYOUT_LAYOUTQUITAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_skyplot_barchart, LAYOUT_LAYOUTSKYPLOTBARCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_stop_editing_feature, LAYOUT_LAYOUTSTOPEDITINGFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_units_coordinates_dialog, LAYOUT_LAYOUTUNITSCOORDINATESDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_use_gga, LAYOUT_LAYOUTUSEGGA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_warning_dialog_switch_layer, LAYOUT_LAYOUTWARNINGDIALOGSWITCHLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_wms_active_layer_item, LAYOUT_LAYOUTWMSACTIVELAYERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.layout_wms_info_dialog, LAYOUT_LAYOUTWMSINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.mount_point_table_data_layout, LAYOUT_MOUNTPOINTTABLEDATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.ntrip_list_item, LAYOUT_NTRIPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.set_antenna_height_dialog, LAYOUT_SETANTENNAHEIGHTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.show_app_expiry, LAYOUT_SHOWAPPEXPIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.show_subscription_info_layout, LAYOUT_SHOWSUBSCRIPTIONINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.subscription_dialog_layout, LAYOUT_SUBSCRIPTIONDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.transperent_set_layout, LAYOUT_TRANSPERENTSETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.warning_import_database_layout, LAYOUT_WARNINGIMPORTDATABASELAYOUT);
    // Last of 83 puts. The values 1 through 83 are each used exactly once, so every internal id
    // identifies a single layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvazo.gismapper.R.layout.wms_overlay_row_item, LAYOUT_WMSOVERLAYROWITEM);
  }

  /**
   * Binds a layout with a single root view; layoutId is an R.layout resource id. The result is
   * null when layoutId is not one of this module's layouts, so the caller can try another mapper.
   * For a known layout the method returns a new binding or throws, because every case in both
   * switches ends in a return or a throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_terminal gives 24. A resource id from another module is
    // absent from the table, gives 0 and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read and null-checked before the switch, so the check covers known layouts in
      // both switches. The layout id chooses the binding class, and the tag confirms that the view
      // really came from that layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged root cannot be matched to any layout, so this is an exception. A null result
        // here would be indistinguishable from the "unknown layout" answer at the end of the
        // method.
        throw new RuntimeException("view must have a tag");
      }
      // No case breaks out of this switch: each one compares against one exact tag string and
      // either constructs the binding or throws. Only ids without a case here, 51 to 83, reach the
      // call after the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACTIVELAYERLIST: {
          // equals is called on the string literal, so a tag of any type can be compared. A
          // non-String tag simply fails the test and lands on the throw below.
          if ("layout/activity_active_layer_list_0".equals(tag)) {
            // The component is passed straight to the binding constructor; this method neither
            // checks nor stores it. Each call builds a new binding object.
            return new ActivityActiveLayerListBindingImpl(component, view);
          }
          // The message names the expected layout and prints the tag actually found. For example,
          // a root tagged "layout/activity_settings_0" passed with
          // R.layout.activity_active_layer_list is rejected here.
          throw new IllegalArgumentException("The tag for activity_active_layer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDFIELD: {
          if ("layout/activity_add_field_0".equals(tag)) {
            return new ActivityAddFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_field is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPOINT: {
          if ("layout/activity_add_point_0".equals(tag)) {
            return new ActivityAddPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLICATIONSETTING: {
          if ("layout/activity_application_setting_0".equals(tag)) {
            return new ActivityApplicationSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_application_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBACKUPDATABASE: {
          if ("layout/activity_back_up_database_0".equals(tag)) {
            return new ActivityBackUpDatabaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_back_up_database is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEMAP: {
          if ("layout/activity_choose_map_0".equals(tag)) {
            return new ActivityChooseMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOUDACCOUNTSETUP: {
          if ("layout/activity_cloud_account_set_up_0".equals(tag)) {
            return new ActivityCloudAccountSetUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cloud_account_set_up is invalid. Received: " + tag);
        }
        // activity_configure_dip (8) and activity_connect_dip (10) have different tags. Passing
        // the configure layout id with a connect-screen root therefore throws rather than binding
        // the wrong class.
        case  LAYOUT_ACTIVITYCONFIGUREDIP: {
          if ("layout/activity_configure_dip_0".equals(tag)) {
            return new ActivityConfigureDipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_configure_dip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIGURENTRIP: {
          if ("layout/activity_configure_ntrip_0".equals(tag)) {
            return new ActivityConfigureNtripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_configure_ntrip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECTDIP: {
          if ("layout/activity_connect_dip_0".equals(tag)) {
            return new ActivityConnectDipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connect_dip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECTNTRIP: {
          if ("layout/activity_connect_ntrip_0".equals(tag)) {
            return new ActivityConnectNtripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connect_ntrip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITATTRIBUTE: {
          if ("layout/activity_edit_attribute_0".equals(tag)) {
            return new ActivityEditAttributeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_attribute is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTERNALGNSS: {
          // The accepted tag is "layout/" followed by the resource name and "_0".
          // InnerLayoutIdLookup uses the same string as its key for
          // R.layout.activity_external_gnss, which keeps getLayoutId consistent with this case.
          if ("layout/activity_external_gnss_0".equals(tag)) {
            return new ActivityExternalGnssBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_external_gnss is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMPORTATTRIBUTE: {
          if ("layout/activity_import_attribute_0".equals(tag)) {
            return new ActivityImportAttributeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_import_attribute is invalid. Received: " + tag);
        }
        // activity_manage_attributes (15) is a different layout from
        // layout_adapter_manage_attributes (48). Both are bound in this switch, each only with its
        // own tag.
        case  LAYOUT_ACTIVITYMANAGEATTRIBUTES: {
          if ("layout/activity_manage_attributes_0".equals(tag)) {
            return new ActivityManageAttributesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_attributes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGEGOOGLEOVERLAY: {
          if ("layout/activity_manage_google_overlay_0".equals(tag)) {
            return new ActivityManageGoogleOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_google_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGELAYER: {
          if ("layout/activity_manage_layer_0".equals(tag)) {
            return new ActivityManageLayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_layer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMISCELLANEOUSSETTINGS: {
          if ("layout/activity_miscellaneous_settings_0".equals(tag)) {
            return new ActivityMiscellaneousSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_miscellaneous_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEMAP: {
          if ("layout/activity_offline_map_0".equals(tag)) {
            return new ActivityOfflineMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARENTNAVIGATIONDRAWER: {
          if ("layout/activity_parent_navigation_drawer_0".equals(tag)) {
            return new ActivityParentNavigationDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_parent_navigation_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMOTECONNECTION: {
          if ("layout/activity_remote_connection_0".equals(tag)) {
            return new ActivityRemoteConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remote_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          // activity_settings (22), activity_application_setting (4) and activity_survey_setting
          // (23) are three distinct layouts. Their tags differ, so a view from one cannot be bound
          // as another.
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSURVEYSETTING: {
          if ("layout/activity_survey_setting_0".equals(tag)) {
            return new ActivitySurveySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_survey_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMINAL: {
          if ("layout/activity_terminal_0".equals(tag)) {
            return new ActivityTerminalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terminal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNITSCOORDINATES: {
          if ("layout/activity_units_coordinates_0".equals(tag)) {
            return new ActivityUnitsCoordinatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_units_coordinates is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERFEEDBACK: {
          if ("layout/activity_user_feedback_0".equals(tag)) {
            return new ActivityUserFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWLOAD: {
          if ("layout/activity_web_view_load_0".equals(tag)) {
            return new ActivityWebViewLoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view_load is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWMSINFO: {
          // activity_wmsinfo (28) and layout_wms_info_dialog (74) have similar names but separate
          // ids and tags, and they fall in different switches.
          if ("layout/activity_wmsinfo_0".equals(tag)) {
            return new ActivityWmsinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wmsinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDESRIOVERLAYLAYOUT: {
          // Ids 29 to 31 are three sibling overlay-adding layouts. Each case accepts only its own
          // tag, so binding a root from one of the others throws here.
          if ("layout/add_esri_overlay_layout_0".equals(tag)) {
            return new AddEsriOverlayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_esri_overlay_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDWFSOVERLAYLAYOUT: {
          if ("layout/add_wfs_overlay_layout_0".equals(tag)) {
            return new AddWfsOverlayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_wfs_overlay_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDWMSOVERLAYLAYOUT: {
          if ("layout/add_wms_overlay_layout_0".equals(tag)) {
            return new AddWmsOverlayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_wms_overlay_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONATTRIBUTFIELDITEM: {
          // The tag must spell the resource name exactly as the layout does, here
          // common_attribut_field_item. The same spelling appears in the constant, the table put
          // and InnerLayoutIdLookup.
          if ("layout/common_attribut_field_item_0".equals(tag)) {
            return new CommonAttributFieldItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_attribut_field_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONRADIOBTNITEM: {
          if ("layout/common_radio_btn_item_0".equals(tag)) {
            return new CommonRadioBtnItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_radio_btn_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBACKUPMGMTLAYOUT: {
          if ("layout/dialog_backup_mgmt_layout_0".equals(tag)) {
            return new DialogBackupMgmtLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_backup_mgmt_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENTERVALUE: {
          if ("layout/dialog_enter_value_0".equals(tag)) {
            return new DialogEnterValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_enter_value is invalid. Received: " + tag);
        }
        case  LAYOUT_DIPLISTITEM: {
          if ("layout/dip_list_item_0".equals(tag)) {
            return new DipListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dip_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITWFSOVERLAYLAYOUT: {
          // edit_wfs_overlay_layout (37) and add_wfs_overlay_layout (30) differ only in their
          // prefix. The exact string match keeps a root from one from being bound with the other's
          // class.
          if ("layout/edit_wfs_overlay_layout_0".equals(tag)) {
            return new EditWfsOverlayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_wfs_overlay_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ESRIOVERLAYROWITEM: {
          if ("layout/esri_overlay_row_item_0".equals(tag)) {
            return new EsriOverlayRowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for esri_overlay_row_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTESRI: {
          if ("layout/fragment_esri_0".equals(tag)) {
            return new FragmentEsriBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_esri is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          // Worked example: R.layout.fragment_home becomes 40 in the table and lands here. A root
          // tagged "layout/fragment_home_0" yields a new FragmentHomeBindingImpl, and any other
          // tag throws below.
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINES: {
          // fragment_lines, fragment_point and fragment_polygons (41 to 43) are separate from the
          // list adapter layouts 47, 50 and 51. The point and polygon adapters end up split across
          // the two switches.
          if ("layout/fragment_lines_0".equals(tag)) {
            return new FragmentLinesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lines is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOINT: {
          if ("layout/fragment_point_0".equals(tag)) {
            return new FragmentPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_point is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOLYGONS: {
          if ("layout/fragment_polygons_0".equals(tag)) {
            return new FragmentPolygonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_polygons is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWF: {
          // The exact-match equals is the only thing that tells fragment_wf and fragment_wm apart
          // at bind time. A root carrying the other one's tag fails here rather than being bound
          // with the wrong class.
          if ("layout/fragment_wf_0".equals(tag)) {
            return new FragmentWfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWM: {
          if ("layout/fragment_wm_0".equals(tag)) {
            return new FragmentWmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wm is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADAPTERAPPTHEMEGOOGLEMAPSTYLE: {
          if ("layout/layout_adapter_apptheme_googlemapstyle_0".equals(tag)) {
            return new LayoutAdapterAppthemeGooglemapstyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_adapter_apptheme_googlemapstyle is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADAPTERLINELAYER: {
          if ("layout/layout_adapter_line_layer_0".equals(tag)) {
            return new LayoutAdapterLineLayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_adapter_line_layer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADAPTERMANAGEATTRIBUTES: {
          if ("layout/layout_adapter_manage_attributes_0".equals(tag)) {
            return new LayoutAdapterManageAttributesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_adapter_manage_attributes is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADAPTEROFFLINEMAP: {
          if ("layout/layout_adapter_offline_map_0".equals(tag)) {
            return new LayoutAdapterOfflineMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_adapter_offline_map is invalid. Received: " + tag);
        }
        // Last case of this switch, id 50. The switch has no default branch, which is what lets
        // higher ids fall through to the call below it.
        case  LAYOUT_LAYOUTADAPTERPOINTLAYER: {
          if ("layout/layout_adapter_point_layer_0".equals(tag)) {
            return new LayoutAdapterPointLayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_adapter_point_layer is invalid. Received: " + tag);
        }
      }
      // Layout ids above 50 are handled in the second lookup block
      return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
    }
    // Reached only for resource ids missing from INTERNAL_LAYOUT_ID_LOOKUP. Null means this mapper
    // does not know the layout, unlike the exceptions thrown for a known layout with a bad or
    // missing tag.
    return null;
  }

  /**
   * Second half of the single-view dispatch, called only from getDataBinder with the internal id
   * already looked up and the tag already null-checked, so it repeats neither step. It covers ids
   * 51 to 83 with the same compare-then-construct-or-throw rule.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch uses the tag handed in by the caller rather than reading the view again, so the
    // value compared is the one that already passed the null check.
    switch(internalId) {
      case  LAYOUT_LAYOUTADAPTERPOLYGONLAYER: {
        if ("layout/layout_adapter_polygon_layer_0".equals(tag)) {
          return new LayoutAdapterPolygonLayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_adapter_polygon_layer is invalid. Received: " + tag);
      }
      // The cases follow the constant order, 51 upwards. A layout added with a new constant above
      // 83 needs its case in this method, since the first switch would let it fall through to here
      // anyway.
      case  LAYOUT_LAYOUTADDATTRIBUTES: {
        if ("layout/layout_add_attributes_0".equals(tag)) {
          return new LayoutAddAttributesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_attributes is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADDGEOID: {
        if ("layout/layout_add_geo_id_0".equals(tag)) {
          return new LayoutAddGeoIdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_geo_id is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADDLAYER: {
        if ("layout/layout_add_layer_0".equals(tag)) {
          return new LayoutAddLayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_layer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAPPTHEMEWITHGOOGLEMAPSTYLE: {
        if ("layout/layout_app_theme_with_google_map_style_0".equals(tag)) {
          return new LayoutAppThemeWithGoogleMapStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_app_theme_with_google_map_style is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBACKUPFILEITEM: {
        if ("layout/layout_back_up_file_item_0".equals(tag)) {
          return new LayoutBackUpFileItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_back_up_file_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBLUETOOTHDEVICELIST: {
        // A layout_bluetooth_device_list root arrives here via 57. A mismatched tag throws with
        // the received value included, which shows which layout the root actually came from.
        if ("layout/layout_bluetooth_device_list_0".equals(tag)) {
          return new LayoutBluetoothDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bluetooth_device_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCAPTUREDPHOTO: {
        if ("layout/layout_captured_photo_0".equals(tag)) {
          return new LayoutCapturedPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_captured_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOLORPICKER: {
        if ("layout/layout_color_picker_0".equals(tag)) {
          return new LayoutColorPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_color_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONTOOLBAR: {
        if ("layout/layout_common_toolbar_0".equals(tag)) {
          return new LayoutCommonToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEFAULTPREFIXPOINTFEATURE: {
        if ("layout/layout_default_prefix_point_feature_0".equals(tag)) {
          return new LayoutDefaultPrefixPointFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_default_prefix_point_feature is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEXPORTFORMAT: {
        // layout_export_format (62) and layout_export_type (63) are neighbours whose names differ
        // only in the last word. Each accepts only its own tag string.
        if ("layout/layout_export_format_0".equals(tag)) {
          return new LayoutExportFormatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_export_format is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEXPORTTYPE: {
        if ("layout/layout_export_type_0".equals(tag)) {
          return new LayoutExportTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_export_type is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFIELDSADDPOINT: {
        if ("layout/layout_fields_add_point_0".equals(tag)) {
          return new LayoutFieldsAddPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fields_add_point is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFTPCRED: {
        if ("layout/layout_ftp_cred_0".equals(tag)) {
          return new LayoutFtpCredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ftp_cred is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMPORTFILES: {
        if ("layout/layout_import_files_0".equals(tag)) {
          return new LayoutImportFilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_import_files is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTQUITAPP: {
        if ("layout/layout_quit_app_0".equals(tag)) {
          return new LayoutQuitAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_quit_app is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSKYPLOTBARCHART: {
        // Id 68. As in every case, a root carrying any tag other than
        // "layout/layout_skyplot_barchart_0" throws instead of returning null.
        if ("layout/layout_skyplot_barchart_0".equals(tag)) {
          return new LayoutSkyplotBarchartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_skyplot_barchart is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTOPEDITINGFEATURE: {
        if ("layout/layout_stop_editing_feature_0".equals(tag)) {
          return new LayoutStopEditingFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_stop_editing_feature is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUNITSCOORDINATESDIALOG: {
        if ("layout/layout_units_coordinates_dialog_0".equals(tag)) {
          return new LayoutUnitsCoordinatesDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_units_coordinates_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSEGGA: {
        // Trace: R.layout.layout_use_gga gives 71 in the table, finds no case in getDataBinder's
        // switch and arrives here. With the tag "layout/layout_use_gga_0" it returns a new
        // LayoutUseGgaBindingImpl.
        if ("layout/layout_use_gga_0".equals(tag)) {
          return new LayoutUseGgaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_use_gga is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWARNINGDIALOGSWITCHLAYER: {
        if ("layout/layout_warning_dialog_switch_layer_0".equals(tag)) {
          return new LayoutWarningDialogSwitchLayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_warning_dialog_switch_layer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWMSACTIVELAYERITEM: {
        if ("layout/layout_wms_active_layer_item_0".equals(tag)) {
          return new LayoutWmsActiveLayerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wms_active_layer_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWMSINFODIALOG: {
        if ("layout/layout_wms_info_dialog_0".equals(tag)) {
          return new LayoutWmsInfoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wms_info_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_MOUNTPOINTTABLEDATALAYOUT: {
        if ("layout/mount_point_table_data_layout_0".equals(tag)) {
          return new MountPointTableDataLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mount_point_table_data_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NTRIPLISTITEM: {
        // ntrip_list_item (76) sits here, while dip_list_item (36) is in the first switch. The two
        // list rows are bound by separate classes and tags.
        if ("layout/ntrip_list_item_0".equals(tag)) {
          return new NtripListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ntrip_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SETANTENNAHEIGHTDIALOG: {
        if ("layout/set_antenna_height_dialog_0".equals(tag)) {
          return new SetAntennaHeightDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for set_antenna_height_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWAPPEXPIRY: {
        if ("layout/show_app_expiry_0".equals(tag)) {
          return new ShowAppExpiryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_app_expiry is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWSUBSCRIPTIONINFOLAYOUT: {
        // show_subscription_info_layout (79) and subscription_dialog_layout (80) are distinct
        // layouts. Matching them purely by exact tag keeps one from being bound with the other's
        // class.
        if ("layout/show_subscription_info_layout_0".equals(tag)) {
          return new ShowSubscriptionInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_subscription_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBSCRIPTIONDIALOGLAYOUT: {
        if ("layout/subscription_dialog_layout_0".equals(tag)) {
          return new SubscriptionDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSPERENTSETLAYOUT: {
        // The tag spells the resource name exactly as the layout does, transperent_set_layout. The
        // constant, the table put and the InnerLayoutIdLookup key all use that same spelling, and
        // all must agree for binding to work.
        if ("layout/transperent_set_layout_0".equals(tag)) {
          return new TransperentSetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transperent_set_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WARNINGIMPORTDATABASELAYOUT: {
        if ("layout/warning_import_database_layout_0".equals(tag)) {
          return new WarningImportDatabaseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for warning_import_database_layout is invalid. Received: " + tag);
      }
      // Case for 83, the highest internal id and the last entry in every table.
      case  LAYOUT_WMSOVERLAYROWITEM: {
        if ("layout/wms_overlay_row_item_0".equals(tag)) {
          return new WmsOverlayRowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wms_overlay_row_item is invalid. Received: " + tag);
      }
    }
    // With the table as filled in the static block, the only caller passes 51 to 83, and all of
    // those have cases above. This null is therefore reached only for an id added to
    // INTERNAL_LAYOUT_ID_LOOKUP without a case in either switch, and getDataBinder returns it
    // unchanged.
    return null;
  }

  /**
   * Binds a layout whose root is given as several views; the first element of the array carries
   * the identifying tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gets null before any lookup. This guard is what keeps views[0] below
    // in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: 0 means the layout is not one of this
    // module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout with an untagged first view throws, the same behaviour as the single-view
        // method.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every known id, after passing the tag check, falls through to
      // the return below. None of the 83 layouts is bound through this multi-view method.
      switch(localizedLayoutId) {
      }
    }
    // Null is the result for every input that does not throw.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. For example, "layout/dip_list_item_0"
   * gives R.layout.dip_list_item.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same 0 as an unknown tag, answered without touching the map.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a separate static nested class, so Java initialises it on this first
    // access to sKeys, not when DataBinderMapperImpl itself loads. Its 83-entry map is built only
    // if a tag lookup is ever made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because returning tmpVal directly would throw
    // NullPointerException for an unknown tag. For example, "layout/layout_quit_app" without the
    // _0 suffix is not a key, so the result is 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property id into its name. The table behind it holds a single entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id other than 0 yields null;
    // convertBrIdToString(3), for instance, returns null. The holder class is initialised on this
    // first access.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers whose layouts are looked up alongside this one's; there is exactly
   * one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh base-adapters mapper is created on every call; nothing here caches it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A new list is returned each time, so changes the caller makes to it do not carry over to
    // later calls.
    return result;
  }

  /**
   * Holds the bindable-id-to-name table read by convertBrIdToString. As a static nested class it
   * is initialised only when sKeys is first touched.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all". That string and null are the only results convertBrIdToString can
      // give.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-resource-id map read by getLayoutId. Its keys are the same "layout/<name>_0"
   * strings the switches compare against, and its values are the R.layout ids that key
   * INTERNAL_LAYOUT_ID_LOOKUP. The id getLayoutId returns for a tag therefore leads getDataBinder
   * to the case that accepts that same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With initial capacity 83 and the default load factor 0.75, HashMap allocates a 128-slot
     * table with a resize threshold of 96, so all 83 puts fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(83);

    static {
      // Each put mirrors one switch case: the key is the tag that case accepts, and the value is
      // the resource id that the outer table maps to that case's constant.
      sKeys.put("layout/activity_active_layer_list_0", com.dalvazo.gismapper.R.layout.activity_active_layer_list);
      sKeys.put("layout/activity_add_field_0", com.dalvazo.gismapper.R.layout.activity_add_field);
      sKeys.put("layout/activity_add_point_0", com.dalvazo.gismapper.R.layout.activity_add_point);
      sKeys.put("layout/activity_application_setting_0", com.dalvazo.gismapper.R.layout.activity_application_setting);
      sKeys.put("layout/activity_back_up_database_0", com.dalvazo.gismapper.R.layout.activity_back_up_database);
      sKeys.put("layout/activity_choose_map_0", com.dalvazo.gismapper.R.layout.activity_choose_map);
      sKeys.put("layout/activity_cloud_account_set_up_0", com.dalvazo.gismapper.R.layout.activity_cloud_account_set_up);
      sKeys.put("layout/activity_configure_dip_0", com.dalvazo.gismapper.R.layout.activity_configure_dip);
      sKeys.put("layout/activity_configure_ntrip_0", com.dalvazo.gismapper.R.layout.activity_configure_ntrip);
      sKeys.put("layout/activity_connect_dip_0", com.dalvazo.gismapper.R.layout.activity_connect_dip);
      sKeys.put("layout/activity_connect_ntrip_0", com.dalvazo.gismapper.R.layout.activity_connect_ntrip);
      sKeys.put("layout/activity_edit_attribute_0", com.dalvazo.gismapper.R.layout.activity_edit_attribute);
      sKeys.put("layout/activity_external_gnss_0", com.dalvazo.gismapper.R.layout.activity_external_gnss);
      sKeys.put("layout/activity_import_attribute_0", com.dalvazo.gismapper.R.layout.activity_import_attribute);
      sKeys.put("layout/activity_manage_attributes_0", com.dalvazo.gismapper.R.layout.activity_manage_attributes);
      sKeys.put("layout/activity_manage_google_overlay_0", com.dalvazo.gismapper.R.layout.activity_manage_google_overlay);
      sKeys.put("layout/activity_manage_layer_0", com.dalvazo.gismapper.R.layout.activity_manage_layer);
      sKeys.put("layout/activity_miscellaneous_settings_0", com.dalvazo.gismapper.R.layout.activity_miscellaneous_settings);
      sKeys.put("layout/activity_offline_map_0", com.dalvazo.gismapper.R.layout.activity_offline_map);
      sKeys.put("layout/activity_parent_navigation_drawer_0", com.dalvazo.gismapper.R.layout.activity_parent_navigation_drawer);
      sKeys.put("layout/activity_remote_connection_0", com.dalvazo.gismapper.R.layout.activity_remote_connection);
      sKeys.put("layout/activity_settings_0", com.dalvazo.gismapper.R.layout.activity_settings);
      sKeys.put("layout/activity_survey_setting_0", com.dalvazo.gismapper.R.layout.activity_survey_setting);
      sKeys.put("layout/activity_terminal_0", com.dalvazo.gismapper.R.layout.activity_terminal);
      sKeys.put("layout/activity_units_coordinates_0", com.dalvazo.gismapper.R.layout.activity_units_coordinates);
      sKeys.put("layout/activity_user_feedback_0", com.dalvazo.gismapper.R.layout.activity_user_feedback);
      sKeys.put("layout/activity_web_view_load_0", com.dalvazo.gismapper.R.layout.activity_web_view_load);
      sKeys.put("layout/activity_wmsinfo_0", com.dalvazo.gismapper.R.layout.activity_wmsinfo);
      sKeys.put("layout/add_esri_overlay_layout_0", com.dalvazo.gismapper.R.layout.add_esri_overlay_layout);
      sKeys.put("layout/add_wfs_overlay_layout_0", com.dalvazo.gismapper.R.layout.add_wfs_overlay_layout);
      sKeys.put("layout/add_wms_overlay_layout_0", com.dalvazo.gismapper.R.layout.add_wms_overlay_layout);
      sKeys.put("layout/common_attribut_field_item_0", com.dalvazo.gismapper.R.layout.common_attribut_field_item);
      sKeys.put("layout/common_radio_btn_item_0", com.dalvazo.gismapper.R.layout.common_radio_btn_item);
      sKeys.put("layout/dialog_backup_mgmt_layout_0", com.dalvazo.gismapper.R.layout.dialog_backup_mgmt_layout);
      sKeys.put("layout/dialog_enter_value_0", com.dalvazo.gismapper.R.layout.dialog_enter_value);
      sKeys.put("layout/dip_list_item_0", com.dalvazo.gismapper.R.layout.dip_list_item);
      sKeys.put("layout/edit_wfs_overlay_layout_0", com.dalvazo.gismapper.R.layout.edit_wfs_overlay_layout);
      sKeys.put("layout/esri_overlay_row_item_0", com.dalvazo.gismapper.R.layout.esri_overlay_row_item);
      sKeys.put("layout/fragment_esri_0", com.dalvazo.gismapper.R.layout.fragment_esri);
      sKeys.put("layout/fragment_home_0", com.dalvazo.gismapper.R.layout.fragment_home);
      sKeys.put("layout/fragment_lines_0", com.dalvazo.gismapper.R.layout.fragment_lines);
      sKeys.put("layout/fragment_point_0", com.dalvazo.gismapper.R.layout.fragment_point);
      sKeys.put("layout/fragment_polygons_0", com.dalvazo.gismapper.R.layout.fragment_polygons);
      // Keys for fragment_wf and fragment_wm differ by one letter. A swapped value here would make
      // getLayoutId return the other fragment's resource id for a valid tag.
      sKeys.put("layout/fragment_wf_0", com.dalvazo.gismapper.R.layout.fragment_wf);
      sKeys.put("layout/fragment_wm_0", com.dalvazo.gismapper.R.layout.fragment_wm);
      sKeys.put("layout/layout_adapter_apptheme_googlemapstyle_0", com.dalvazo.gismapper.R.layout.layout_adapter_apptheme_googlemapstyle);
      sKeys.put("layout/layout_adapter_line_layer_0", com.dalvazo.gismapper.R.layout.layout_adapter_line_layer);
      sKeys.put("layout/layout_adapter_manage_attributes_0", com.dalvazo.gismapper.R.layout.layout_adapter_manage_attributes);
      sKeys.put("layout/layout_adapter_offline_map_0", com.dalvazo.gismapper.R.layout.layout_adapter_offline_map);
      sKeys.put("layout/layout_adapter_point_layer_0", com.dalvazo.gismapper.R.layout.layout_adapter_point_layer);
      // The entry for layout_adapter_polygon_layer, internal 51 in the outer table. This map holds
      // no internal ids at all, only tag strings and resource ids, so the split at 50 plays no
      // part here.
      sKeys.put("layout/layout_adapter_polygon_layer_0", com.dalvazo.gismapper.R.layout.layout_adapter_polygon_layer);
      sKeys.put("layout/layout_add_attributes_0", com.dalvazo.gismapper.R.layout.layout_add_attributes);
      sKeys.put("layout/layout_add_geo_id_0", com.dalvazo.gismapper.R.layout.layout_add_geo_id);
      sKeys.put("layout/layout_add_layer_0", com.dalvazo.gismapper.R.layout.layout_add_layer);
      sKeys.put("layout/layout_app_theme_with_google_map_style_0", com.dalvazo.gismapper.R.layout.layout_app_theme_with_google_map_style);
      sKeys.put("layout/layout_back_up_file_item_0", com.dalvazo.gismapper.R.layout.layout_back_up_file_item);
      sKeys.put("layout/layout_bluetooth_device_list_0", com.dalvazo.gismapper.R.layout.layout_bluetooth_device_list);
      sKeys.put("layout/layout_captured_photo_0", com.dalvazo.gismapper.R.layout.layout_captured_photo);
      sKeys.put("layout/layout_color_picker_0", com.dalvazo.gismapper.R.layout.layout_color_picker);
      sKeys.put("layout/layout_common_toolbar_0", com.dalvazo.gismapper.R.layout.layout_common_toolbar);
      sKeys.put("layout/layout_default_prefix_point_feature_0", com.dalvazo.gismapper.R.layout.layout_default_prefix_point_feature);
      sKeys.put("layout/layout_export_format_0", com.dalvazo.gismapper.R.layout.layout_export_format);
      sKeys.put("layout/layout_export_type_0", com.dalvazo.gismapper.R.layout.layout_export_type);
      sKeys.put("layout/layout_fields_add_point_0", com.dalvazo.gismapper.R.layout.layout_fields_add_point);
      sKeys.put("layout/layout_ftp_cred_0", com.dalvazo.gismapper.R.layout.layout_ftp_cred);
      sKeys.put("layout/layout_import_files_0", com.dalvazo.gismapper.R.layout.layout_import_files);
      sKeys.put("layout/layout_quit_app_0", com.dalvazo.gismapper.R.layout.layout_quit_app);
      sKeys.put("layout/layout_skyplot_barchart_0", com.dalvazo.gismapper.R.layout.layout_skyplot_barchart);
      sKeys.put("layout/layout_stop_editing_feature_0", com.dalvazo.gismapper.R.layout.layout_stop_editing_feature);
      sKeys.put("layout/layout_units_coordinates_dialog_0", com.dalvazo.gismapper.R.layout.layout_units_coordinates_dialog);
      sKeys.put("layout/layout_use_gga_0", com.dalvazo.gismapper.R.layout.layout_use_gga);
      sKeys.put("layout/layout_warning_dialog_switch_layer_0", com.dalvazo.gismapper.R.layout.layout_warning_dialog_switch_layer);
      sKeys.put("layout/layout_wms_active_layer_item_0", com.dalvazo.gismapper.R.layout.layout_wms_active_layer_item);
      sKeys.put("layout/layout_wms_info_dialog_0", com.dalvazo.gismapper.R.layout.layout_wms_info_dialog);
      sKeys.put("layout/mount_point_table_data_layout_0", com.dalvazo.gismapper.R.layout.mount_point_table_data_layout);
      sKeys.put("layout/ntrip_list_item_0", com.dalvazo.gismapper.R.layout.ntrip_list_item);
      sKeys.put("layout/set_antenna_height_dialog_0", com.dalvazo.gismapper.R.layout.set_antenna_height_dialog);
      sKeys.put("layout/show_app_expiry_0", com.dalvazo.gismapper.R.layout.show_app_expiry);
      sKeys.put("layout/show_subscription_info_layout_0", com.dalvazo.gismapper.R.layout.show_subscription_info_layout);
      sKeys.put("layout/subscription_dialog_layout_0", com.dalvazo.gismapper.R.layout.subscription_dialog_layout);
      // The key and the resource name use the same spelling, transperent_set_layout. A key spelled
      // any other way would never match the tag the switch accepts, and getLayoutId would return 0
      // for it.
      sKeys.put("layout/transperent_set_layout_0", com.dalvazo.gismapper.R.layout.transperent_set_layout);
      sKeys.put("layout/warning_import_database_layout_0", com.dalvazo.gismapper.R.layout.warning_import_database_layout);
      // Last of 83 entries. The keys are all distinct, so no put overwrites another and the map
      // ends with 83 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/wms_overlay_row_item_0", com.dalvazo.gismapper.R.layout.wms_overlay_row_item);
    }
  }
}
