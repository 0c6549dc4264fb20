package com.dalvazo.gismapper.config;

import static org.junit.Assert.*;

import android.content.Context;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.utility.GISMapperConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceCommonTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void unsetValuesAndStoredColours() {
        SharedPreferenceCommon preferences = new SharedPreferenceCommon();
        assertNull(preferences.getPrefValue(context, "Purchase_Unlocked"));
        assertEquals(0, preferences.getAppThemeColorState(context));
        assertEquals(context.getResources().getColor(R.color.color_test),
                preferences.featurePolygonFillColor(context, GISMapperConstants.DEFAULT_FEATURE_POLYGON_COLOR));

        // as ColorPickerDialog and the theme picker store them
        preferences.setPrefValue(context, GISMapperConstants.DEFAULT_FEATURE_LINE_COLOR, String.valueOf(0xFFFF0000));
        preferences.setPrefValue(context, GISMapperConstants.APP_THEME_COLOR_STATE, "3");
        assertEquals(0xFFFF0000, new SharedPreferenceCommon().featureLineColor(context, GISMapperConstants.DEFAULT_FEATURE_LINE_COLOR));
        assertEquals(3, new SharedPreferenceCommon().getAppThemeColorState(context));
    }
}
