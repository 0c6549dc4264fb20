/*
 * Abstract row binding with a radio button for a device name and a text view for its address, both
 * final and set once by the subclass.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class LayoutBluetoothDeviceListBinding extends BaseBinding {
    @NonNull
    public final RadioButton rbDeviceName;
    @NonNull
    public final TextView tvDeviceAddress;

    /**
     * Both views arrive resolved; no lookup happens here.
     */
    protected LayoutBluetoothDeviceListBinding(Object bindingComponent, View root,
            RadioButton rbDeviceName,
            TextView tvDeviceAddress) {
        super(bindingComponent, root);
        this.rbDeviceName = rbDeviceName;
        this.tvDeviceAddress = tvDeviceAddress;
    }
}
