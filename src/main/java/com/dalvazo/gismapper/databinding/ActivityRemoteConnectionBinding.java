/*
 * Abstract binding whose two fields are both nested bindings, one for the toolbar include and one
 * of type LayoutFtpCredBinding. It holds no plain widgets directly; they are reached through those
 * two.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityRemoteConnectionBinding extends BaseBinding {
    @NonNull
    public final LayoutCommonToolbarBinding included;
    @NonNull
    public final LayoutFtpCredBinding ftpCred;

    protected ActivityRemoteConnectionBinding(Object bindingComponent, View root,
            LayoutCommonToolbarBinding included,
            LayoutFtpCredBinding ftpCred) {
        super(bindingComponent, root);
        this.included = included;
        this.ftpCred = ftpCred;
    }
}
