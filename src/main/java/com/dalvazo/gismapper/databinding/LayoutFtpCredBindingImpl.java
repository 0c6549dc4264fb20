/*
 * Builds the binding for the FTP credentials form by finding the host, port, user name and
 * password fields and the save button under the inflated root view.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalvazo.gismapper.R;

public class LayoutFtpCredBindingImpl extends LayoutFtpCredBinding {
    public LayoutFtpCredBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // The views are passed positionally, so this argument order alone decides which parameter
        // each view fills.
        super(bindingComponent, root,
                root.findViewById(R.id.etFtpHost),
                root.findViewById(R.id.etFtpPort),
                root.findViewById(R.id.etFtpUserName),
                root.findViewById(R.id.etFtpPassword),
                root.findViewById(R.id.btnFtpSave));
    }
}
