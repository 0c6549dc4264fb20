/*
 * Concrete connect-Dip binding that passes its component and root to the parent and looks up no
 * child views under the root.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityConnectDipBindingImpl extends ActivityConnectDipBinding {
    public ActivityConnectDipBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
