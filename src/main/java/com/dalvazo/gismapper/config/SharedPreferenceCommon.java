package com.dalvazo.gismapper.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.utility.GISMapperConstants;

/**
 * All app settings live in one SharedPreferences file, so any new instance sees the same values.
 */
public class SharedPreferenceCommon {

    private static final String PREF_FILE = "GISMapperPreferences";

    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    // null when the key was never set
    public String getPrefValue(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public void setPrefValue(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    // Theme index 0..4 (ColorState's five colours, as the theme list stores it); 0 when unset
    public int getAppThemeColorState(Context context) {
        String state = getPrefValue(context, GISMapperConstants.APP_THEME_COLOR_STATE);
        return state == null ? 0 : Integer.parseInt(state);
    }

    public int featurePointColor(Context context, String key) {
        return featureColor(context, key);
    }

    public int featureLineColor(Context context, String key) {
        return featureColor(context, key);
    }

    public int featurePolygonColor(Context context, String key) {
        return featureColor(context, key);
    }

    public int featurePolygonFillColor(Context context, String key) {
        return featureColor(context, key);
    }

    // Colours are stored as the decimal text of the ARGB int (e.g. "-65536"); unset or unreadable
    // gives color_test, the colour the add-layer dialog uses when nothing was picked.
    private int featureColor(Context context, String key) {
        try {
            return Integer.parseInt(getPrefValue(context, key));
        } catch (NumberFormatException e) {
            return context.getResources().getColor(R.color.color_test);
        }
    }
}
