/*
 * Covers the settings screens under Robolectric. Each test opens a screen, clicks a row that opens
 * a dialog list or picker, makes a choice, and checks it in SharedPreferenceCommon under a
 * GISMapperConstants key and, for colours, on view backgrounds. Dialog lists are reached either
 * through the static binding of ApplicationSettingsCommonDialog or through
 * ShadowDialog.getLatestDialog. Stored choices carry across screens within one test, as the theme
 * test shows by building UnitsCoordinatesActivity afterwards.
 */
package com.dalvazo.gismapper.activity;

import static com.dalvazo.gismapper.utility.GISMapperConstants.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.utility.ApplicationSettingsCommonDialog;
import com.skydoves.colorpickerview.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ApplicationSettingsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferenceCommon prefs = new SharedPreferenceCommon();

    // lays the list out and taps the radio button of one row
    private static View tapRow(RecyclerView list, int position) {
        // Exact 480x1600 specs lay out enough rows for the tapped position to have a view holder;
        // measuring with zero specs could leave it null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // The radio button must stay the first child of each row's item view, or this cast-free
        // lookup clicks the wrong view.
        View radio = ((ViewGroup) list.findViewHolderForAdapterPosition(position).itemView).getChildAt(0);
        radio.performClick();
        return radio;
    }

    private static int colorOf(View view) {
        // Throws ClassCastException if the background is not a plain ColorDrawable, so only views
        // coloured with a solid colour can be checked.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void pickingAThemeRecoloursTheSettingsToolbars() {
        ApplicationSettingActivity activity = Robolectric.buildActivity(ApplicationSettingActivity.class).setup().get();
        activity.binding.rlAppTheme.performClick();
        Toolbar dialogToolbar = ApplicationSettingsCommonDialog.binding.included.toolbarCommon;
        // Position 2 of the theme list is the Wednesday theme; the dialog's own toolbar takes the
        // colour at once.
        tapRow(ApplicationSettingsCommonDialog.binding.rvAppThemeWithGoolgeMapStyle, 2);
        int wednesday = app.getColor(R.color.color_wednesday);
        assertEquals(wednesday, colorOf(dialogToolbar));

        ArrayList<View> navigation = new ArrayList<>();
        // The navigation button has no id, so it is found through the toolbar's navigation content
        // description.
        dialogToolbar.findViewsWithText(navigation, dialogToolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        navigation.get(0).performClick();
        assertEquals(wednesday, colorOf(activity.binding.included.toolbarCommon));
        assertEquals("Wednesday", activity.binding.tvAppThemeName.getText().toString());
        // A screen built after the choice is coloured too, so the theme is read from stored
        // settings, not passed between activities.
        UnitsCoordinatesActivity units = Robolectric.buildActivity(UnitsCoordinatesActivity.class).setup().get();
        assertEquals(wednesday, colorOf(units.binding.included.toolbarCommon));
    }

    @Test
    public void eachUnitsDialogStoresItsChoice() {
        UnitsCoordinatesActivity activity = Robolectric.buildActivity(UnitsCoordinatesActivity.class).setup().get();
        // Each of the three rows opens its own units dialog, and position 1 is tapped in each.
        for (View row : new View[]{activity.binding.rlCoordinates, activity.binding.rlLength, activity.binding.rlArea}) {
            row.performClick();
            tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.unitCoordinatesList), 1);
        }
        assertEquals("Degrees Minutes Seconds", prefs.getPrefValue(app, SELECTED_COORDINATE_SYSTEM_NAME));
        // After the loop both the length value key and the distance name key hold "Kilometers".
        assertEquals("Kilometers", prefs.getPrefValue(app, SELECTED_LENGTH_UNIT_VALUE));
        assertEquals("Kilometers", prefs.getPrefValue(app, SELECTED_DISTANCE_UNIT_NAME));
        assertEquals("Square Kilometers", prefs.getPrefValue(app, SELECTED_AREA_UNIT_VALUE));
    }

    @Test
    public void languageChoiceIsStored() {
        ApplicationSettingActivity activity = Robolectric.buildActivity(ApplicationSettingActivity.class).setup().get();
        activity.binding.rlLanguage.performClick();
        // The language dialog reuses the same RecyclerView binding as the theme dialog; position 1
        // is Spanish.
        tapRow(ApplicationSettingsCommonDialog.binding.rvAppThemeWithGoolgeMapStyle, 1);
        assertEquals("Spanish", prefs.getPrefValue(app, SELECTED_LANGUAGE_NAME));
    }

    @Test
    public void colorPickerStoresTheDefaultLineAndPolygonColour() {
        ApplicationSettingActivity activity = Robolectric.buildActivity(ApplicationSettingActivity.class).setup().get();
        View[] rows = {activity.binding.rlLineColor, activity.binding.rlPolygonColor};
        View[] swatches = {activity.binding.vLineColor, activity.binding.vPolygonColor};
        String[] keys = {DEFAULT_FEATURE_LINE_COLOR, DEFAULT_FEATURE_POLYGON_COLOR};
        for (int i = 0; i < 2; i++) {
            rows[i].performClick();
            // The picker's starting colour is read before confirming, so whatever default it shows
            // is what must be stored.
            int picked = ((ColorPickerView) ShadowDialog.getLatestDialog().findViewById(R.id.colorPickerView)).getColor();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnColor).performClick();
            // Stored as the decimal form of the ARGB int, so an opaque colour, whose alpha sets
            // the sign bit, is saved as a negative number.
            assertEquals(String.valueOf(picked), prefs.getPrefValue(app, keys[i]));
            assertEquals(picked, colorOf(swatches[i]));
        }
    }

    @Test
    public void pairedDeviceIsListedAndStoredWhenTapped() {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("GNSS receiver");
        // Exactly one bonded device is reported, so the device list built by ExternalGNSSActivity
        // has it at position 0.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
        Robolectric.buildActivity(ExternalGNSSActivity.class).setup();
        View radio = tapRow(ApplicationSettingsCommonDialog.binding.rvAppThemeWithGoolgeMapStyle, 0);
        assertEquals("GNSS receiver", ((android.widget.RadioButton) radio).getText().toString());
        // The row shows the device name, while tapping stores its address.
        assertEquals("00:11:22:33:44:55", prefs.getPrefValue(app, SELECTED_BLUETOOTH_DEVICE_ADDRESS));
    }

    @Test
    public void toggleFlipsItsKey() {
        MiscellaneousSettingsActivity activity = Robolectric.buildActivity(MiscellaneousSettingsActivity.class).setup().get();
        // From the default state the first click stores "True" and the second "False", both as
        // capitalised strings.
        activity.binding.switchWarningDialog.performClick();
        assertEquals("True", prefs.getPrefValue(app, WARNING_DIALOG_TOGGLE_STATUS));
        activity.binding.switchWarningDialog.performClick();
        assertEquals("False", prefs.getPrefValue(app, WARNING_DIALOG_TOGGLE_STATUS));
    }
}
