/*
 * Abstract binding for an FTP credentials form with four text inputs and a save button, plus a
 * static bind for an included copy.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutFtpCredBinding extends BaseBinding {
    @NonNull
    public final EditText etFtpHost;
    @NonNull
    public final EditText etFtpPort;
    @NonNull
    public final EditText etFtpUserName;
    @NonNull
    public final EditText etFtpPassword;
    @NonNull
    public final Button btnFtpSave;

    /**
     * All four inputs share the EditText type, so swapping the host, port, user name or password
     * arguments compiles but binds the wrong field.
     */
    protected LayoutFtpCredBinding(Object bindingComponent, View root,
            EditText etFtpHost,
            EditText etFtpPort,
            EditText etFtpUserName,
            EditText etFtpPassword,
            Button btnFtpSave) {
        super(bindingComponent, root);
        this.etFtpHost = etFtpHost;
        this.etFtpPort = etFtpPort;
        this.etFtpUserName = etFtpUserName;
        this.etFtpPassword = etFtpPassword;
        this.btnFtpSave = btnFtpSave;
    }

    // Binds an included copy of this layout; the include's root keeps its own tag
    public static LayoutFtpCredBinding bind(@NonNull View view) {
        // The generic result is cast to this type, so a view bound to another layout throws
        // ClassCastException.
        return DataBindingUtil.bind(view);
    }
}
