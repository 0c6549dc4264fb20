package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ActivityWmsinfoBinding extends BaseBinding {
    @NonNull
    public final LayoutCommonToolbarBinding included;
    @NonNull
    public final TextView tvWmsUrl;
    @NonNull
    public final LinearLayout llWmsLayers;

    protected ActivityWmsinfoBinding(Object bindingComponent, View root,
            LayoutCommonToolbarBinding included,
            TextView tvWmsUrl,
            LinearLayout llWmsLayers) {
        super(bindingComponent, root);
        this.included = included;
        this.tvWmsUrl = tvWmsUrl;
        this.llWmsLayers = llWmsLayers;
    }
}
