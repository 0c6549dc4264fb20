/*
 * Keeps final references to the application-settings screen's views: the shared toolbar binding,
 * the row containers and the views that show their current values. A subclass resolves each view
 * from the root and passes them once to the protected constructor, which only stores them.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ActivityApplicationSettingBinding extends BaseBinding {
    @NonNull
    public final LayoutCommonToolbarBinding included;
    /**
     * Typed LinearLayout even though the other rl-prefixed fields are RelativeLayout. The view
     * under this id must really be a LinearLayout, or the cast at the lookup site throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout rlAppTheme;
    @NonNull
    public final TextView tvAppThemeName;
    @NonNull
    public final RelativeLayout rlMapStyle;
    @NonNull
    public final RelativeLayout rlLanguage;
    @NonNull
    public final RelativeLayout rlLineColor;
    /**
     * Declared as plain View, so whatever widget the layout defines under this id is accepted
     * without a narrowing cast.
     */
    @NonNull
    public final View vLineColor;
    @NonNull
    public final RelativeLayout rlPolygonColor;
    @NonNull
    public final View vPolygonColor;

    protected ActivityApplicationSettingBinding(Object bindingComponent, View root,
            LayoutCommonToolbarBinding included,
            LinearLayout rlAppTheme,
            TextView tvAppThemeName,
            RelativeLayout rlMapStyle,
            RelativeLayout rlLanguage,
            RelativeLayout rlLineColor,
            View vLineColor,
            RelativeLayout rlPolygonColor,
            View vPolygonColor) {
        super(bindingComponent, root);
        this.included = included;
        this.rlAppTheme = rlAppTheme;
        this.tvAppThemeName = tvAppThemeName;
        this.rlMapStyle = rlMapStyle;
        this.rlLanguage = rlLanguage;
        this.rlLineColor = rlLineColor;
        this.vLineColor = vLineColor;
        this.rlPolygonColor = rlPolygonColor;
        this.vPolygonColor = vPolygonColor;
    }
}
