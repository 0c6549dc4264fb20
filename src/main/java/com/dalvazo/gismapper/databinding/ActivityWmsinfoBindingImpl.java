/*
 * Concrete binding that wraps the included toolbar with LayoutCommonToolbarBinding.bind and finds
 * llWmsLayers by id under root, then passes both up in order.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalvazo.gismapper.R;

public class ActivityWmsinfoBindingImpl extends ActivityWmsinfoBinding {
    public ActivityWmsinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                LayoutCommonToolbarBinding.bind(root.findViewById(R.id.included)),
                root.findViewById(R.id.llWmsLayers));
    }
}
