/*
 * Checks SharedPreferenceCommon's feature colour getters: with nothing stored,
 * featurePolygonFillColor returns the color_test resource colour, and a line colour stored as the
 * decimal string of a signed ARGB int comes back as the same int.
 */
package com.dalvazo.gismapper.config;

import static org.junit.Assert.assertEquals;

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

    // Colours as ColorPickerDialog stores them; unset gives the add-layer dialog's default
    @Test
    public void storedAndUnsetFeatureColours() {
        SharedPreferenceCommon preferences = new SharedPreferenceCommon();
        assertEquals(context.getResources().getColor(R.color.color_test),
                preferences.featurePolygonFillColor(context, GISMapperConstants.DEFAULT_FEATURE_POLYGON_COLOR));
        // String.valueOf(0xFFFF0000) is "-65536", so the getter must parse the negative signed
        // form.
        preferences.setPrefValue(context, GISMapperConstants.DEFAULT_FEATURE_LINE_COLOR, String.valueOf(0xFFFF0000));
        assertEquals(0xFFFF0000, preferences.featureLineColor(context, GISMapperConstants.DEFAULT_FEATURE_LINE_COLOR));
    }
}
