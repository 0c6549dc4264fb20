/*
 * Holds the cloud account setup screen's toolbar binding, account text view and connect button.
 * The subclass looks each one up from the root, and the protected constructor stores them in final
 * fields.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ActivityCloudAccountSetUpBinding extends BaseBinding {
    @NonNull
    public final LayoutCommonToolbarBinding included;
    @NonNull
    public final TextView tvGoogleDriveAccount;
    @NonNull
    public final Button btnGoogleDriveConnect;

    /**
     * Parameter order must match the subclass's arguments. The types here all differ, so a wrong
     * order fails to compile.
     */
    protected ActivityCloudAccountSetUpBinding(Object bindingComponent, View root,
            LayoutCommonToolbarBinding included,
            TextView tvGoogleDriveAccount,
            Button btnGoogleDriveConnect) {
        super(bindingComponent, root);
        this.included = included;
        this.tvGoogleDriveAccount = tvGoogleDriveAccount;
        this.btnGoogleDriveConnect = btnGoogleDriveConnect;
    }
}
