/*
 * Abstract binding for a menu made of a nested toolbar binding and twelve RelativeLayout rows,
 * each kept as a final field. All rows share one type, so only parameter position ties a row to
 * its field. The base constructor tags the root before any of these fields is assigned, and the
 * class adds no behavior beyond holding the references.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public abstract class ActivitySettingsBinding extends BaseBinding {
    @NonNull
    public final LayoutCommonToolbarBinding included;
    /**
     * The rows carry no listeners here; each one is only a reference that the owning screen can
     * attach click handling to.
     */
    @NonNull
    public final RelativeLayout rlApplicationSetting;
    @NonNull
    public final RelativeLayout rlUnitsCoordinates;
    @NonNull
    public final RelativeLayout rlExternalGnss;
    @NonNull
    public final RelativeLayout rlRemoteConnection;
    @NonNull
    public final RelativeLayout rlCloudAccounts;
    @NonNull
    public final RelativeLayout rlSurvey;
    @NonNull
    public final RelativeLayout rlMiscellaneousSetting;
    @NonNull
    public final RelativeLayout rlBackUpManagement;
    @NonNull
    public final RelativeLayout rlUserGuide;
    @NonNull
    public final RelativeLayout rlAboutGnssPro;
    @NonNull
    public final RelativeLayout rlAboutUs;
    @NonNull
    public final RelativeLayout rlSupport;

    /**
     * Thirteen view arguments follow root. Adding or removing a row means changing this signature,
     * the field list and the Impl's lookup list together, keeping one shared order.
     */
    protected ActivitySettingsBinding(Object bindingComponent, View root,
            LayoutCommonToolbarBinding included,
            RelativeLayout rlApplicationSetting,
            RelativeLayout rlUnitsCoordinates,
            RelativeLayout rlExternalGnss,
            RelativeLayout rlRemoteConnection,
            RelativeLayout rlCloudAccounts,
            RelativeLayout rlSurvey,
            RelativeLayout rlMiscellaneousSetting,
            RelativeLayout rlBackUpManagement,
            RelativeLayout rlUserGuide,
            RelativeLayout rlAboutGnssPro,
            RelativeLayout rlAboutUs,
            RelativeLayout rlSupport) {
        super(bindingComponent, root);
        this.included = included;
        this.rlApplicationSetting = rlApplicationSetting;
        this.rlUnitsCoordinates = rlUnitsCoordinates;
        this.rlExternalGnss = rlExternalGnss;
        this.rlRemoteConnection = rlRemoteConnection;
        this.rlCloudAccounts = rlCloudAccounts;
        this.rlSurvey = rlSurvey;
        this.rlMiscellaneousSetting = rlMiscellaneousSetting;
        this.rlBackUpManagement = rlBackUpManagement;
        this.rlUserGuide = rlUserGuide;
        this.rlAboutGnssPro = rlAboutGnssPro;
        this.rlAboutUs = rlAboutUs;
        this.rlSupport = rlSupport;
    }
}
