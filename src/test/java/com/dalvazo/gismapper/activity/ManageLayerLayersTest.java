/*
 * Drives the layer list of ManageLayerActivity under Robolectric. Tests add layers through the
 * add-layer dialog, tap rows to bring up the update menu, run toolbar actions and confirm them in
 * dialogs. Outcomes are checked in the layer data of DataHelpManager, in SharedPreferenceCommon
 * and on the file system. The main looper is idled after each UI step so posted list refreshes
 * have run before the next lookup or assertion.
 */
package com.dalvazo.gismapper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databasemanager.DataHelpManager;
import com.dalvazo.gismapper.model.ModelManageLayer;
import com.dalvazo.gismapper.utility.GISMapperConstants;
import com.google.android.material.tabs.TabLayout;
import com.skydoves.colorpickerview.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ManageLayerLayersTest {

    private ManageLayerActivity activity;
    private DataHelpManager db;
    private final SharedPreferenceCommon prefs = new SharedPreferenceCommon();

    @Before
    public void setUp() {
        // A fresh screen per test; the database helper is bound to it as its context.
        activity = Robolectric.buildActivity(ManageLayerActivity.class).setup().get();
        db = new DataHelpManager(activity);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the newest dialog shown so far, so the result only means something for menu items
     * that open one.
     */
    private Dialog menu(int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
        return ShadowDialog.getLatestDialog();
    }

    // Saves the add-layer dialog of the current tab; !active unticks the preset "active" box
    private void addLayer(String name, String description, boolean active) {
        Dialog dialog = menu(R.id.actionAddLayer);
        ((TextView) dialog.findViewById(R.id.tvNameAddLayer)).setText(name);
        ((TextView) dialog.findViewById(R.id.tvDescriptionAddLayer)).setText(description);
        // The active box starts ticked, so one click leaves the new layer inactive.
        if (!active) {
            dialog.findViewById(R.id.cbActiveLayer).performClick();
        }
        dialog.findViewById(R.id.btnSave).performClick();
        idle();
    }

    /**
     * Looks only at attached children of the point list, so it finds only point layers that are
     * laid out, and returns null otherwise.
     */
    private View row(String name) {
        RecyclerView rv = activity.findViewById(R.id.rvPointLayer);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (((TextView) rv.getChildAt(i).findViewById(R.id.tvLayerName)).getText().toString().equals(name)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    // Taps the layer's row, after which the toolbar shows the update menu
    private void tap(String name) {
        row(name).performClick();
        idle();
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbarCommon)).getMenu().findItem(R.id.actionEdit));
    }

    private ModelManageLayer layer(String type, int i) {
        return db.fetchManageLayersData(type).get(i);
    }

    @Test
    public void addRefusesDuplicateBlankAndSpecialNames() {
        addLayer("Trees", "Park", true);
        View row = row("Trees");
        assertEquals("Park", ((TextView) row.findViewById(R.id.tvLayerDesc)).getText().toString());

        // The second "Trees" is refused while the first keeps its description.
        addLayer("Trees", "Other", true);
        assertEquals("Same Layer with same attribute exists! Please change another attribute.",
                ShadowToast.getTextOfLatestToast());
        addLayer(" ", "", true);
        assertEquals("Name can't be blank", ShadowToast.getTextOfLatestToast());
        addLayer("A-1", "", true);
        assertEquals("Name can't contain special character", ShadowToast.getTextOfLatestToast());
        // All three refused names leave exactly the first point layer stored.
        assertEquals(1, db.fetchManageLayersData("Point").size());
        // a refused name never becomes the active layer's
        assertEquals("Trees", prefs.getPrefValue(activity, GISMapperConstants.ACTIVE_LAYER_NAME));
    }

    @Test
    public void editChangesDescriptionAndColourOnly() {
        addLayer("Trees", "Park", true);
        // The row is tapped again before each action so the update menu is back; the two actions
        // leave the layer inactive and visible.
        tap("Trees");
        menu(R.id.actionCheckUnCheck);
        tap("Trees");
        menu(R.id.actionViewLayer);
        ModelManageLayer before = layer("Point", 0);
        assertEquals("false", before.getIsActiveLayer());
        assertEquals("true", before.getIsLayerView());

        tap("Trees");
        Dialog dialog = menu(R.id.actionEdit);
        ((TextView) dialog.findViewById(R.id.tvDescriptionAddLayer)).setText("Forest");
        dialog.findViewById(R.id.btnFeatureColor).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ColorPickerView) picker.findViewById(R.id.colorPickerView)).fireColorListener(Color.RED, true);
        idle();
        picker.findViewById(R.id.btnColor).performClick();
        int picked = ((GradientDrawable) dialog.findViewById(R.id.btnFeatureColor).getBackground()).getColor().getDefaultColor();
        dialog.findViewById(R.id.btnSave).performClick();
        idle();

        ModelManageLayer edited = layer("Point", 0);
        assertEquals("Forest", edited.getLayerDesc());
        assertNotEquals(before.getFeatureSelectedColor(), edited.getFeatureSelectedColor());
        assertEquals(String.valueOf(picked), edited.getFeatureSelectedColor());
        // Editing keeps the active and view flags set before the edit.
        assertEquals("false", edited.getIsActiveLayer());
        assertEquals("true", edited.getIsLayerView());
    }

    @Test
    public void activatingLeavesOneActiveLayerInPrefs() {
        TabLayout tabs = activity.findViewById(R.id.slidingTabs);
        // Tab 1 is the line tab, so "Road" is stored as a Line layer and active.
        tabs.getTabAt(1).select();
        addLayer("Road", "", true);
        tabs.getTabAt(0).select();
        addLayer("Trees", "Park", false);
        assertEquals("true", layer("Line", 0).getIsActiveLayer());

        // With this toggle set, activating shows a warning dialog whose yes button completes the
        // change.
        prefs.setPrefValue(activity, GISMapperConstants.WARNING_DIALOG_TOGGLE_STATUS, "True");
        tap("Trees");
        menu(R.id.actionCheckUnCheck).findViewById(R.id.btnYesWarningDialog).performClick();
        idle();

        ModelManageLayer trees = layer("Point", 0);
        assertEquals("true", trees.getIsActiveLayer());
        // Activating Trees turned Road off, leaving one active layer across both types.
        assertEquals("false", layer("Line", 0).getIsActiveLayer());
        assertEquals("Trees", prefs.getPrefValue(activity, GISMapperConstants.ACTIVE_LAYER_NAME));
        assertEquals(GISMapperConstants.IS_POINT_LAYER_ACTIVE, prefs.getPrefValue(activity, GISMapperConstants.LAYER_TYPE));
        assertEquals(trees.getTimeStamp(), prefs.getPrefValue(activity, GISMapperConstants.LAYER_TYPE_TIME_STAMP));
        // The point key holds a '#'-joined record: "No Attributes", two empty parts, type, name,
        // description and time stamp.
        assertEquals("No Attributes###Point#Trees#Park#" + trees.getTimeStamp(),
                prefs.getPrefValue(activity, GISMapperConstants.IS_POINT_LAYER_ACTIVE));
    }

    @Test
    public void clearRemovesRowsAndDeleteRemovesLayer() throws Exception {
        addLayer("Trees", "Park", true);
        String ts = layer("Point", 0).getTimeStamp();
        // One plotted row under the layer's time stamp gives the clear action something to remove.
        db.getWritableDatabase().execSQL("INSERT INTO map_plotting_layers_info (id, layer_type, layer_time_stamp)"
                + " VALUES ('1', 'Point', ?)", new Object[]{ts});
        File picture = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name) + "/Pictures/Trees/a.jpg");
        picture.getParentFile().mkdirs();
        picture.createNewFile();

        tap("Trees");
        // Tapping a row also stores its time stamp as the export time stamp.
        assertEquals(ts, prefs.getPrefValue(activity, GISMapperConstants.LAYER_TYPE_EXPORT_TIME_STAMP));
        menu(R.id.actionClear).findViewById(R.id.btnYesStopEditing).performClick();
        idle();
        assertEquals(0, db.fetchSelectedLayerInfo(ts, "Point").getCount());
        // Clear removes the plotted rows but keeps the layer in the list.
        assertNotNull(row("Trees"));

        tap("Trees");
        menu(R.id.actionDelete).findViewById(R.id.btnYesStopEditing).performClick();
        idle();
        assertEquals(0, db.fetchManageLayersData("Point").size());
        assertNull(row("Trees"));
        // Delete removes the layer's picture folder along with its record, and empties the active
        // layer name.
        assertEquals(false, picture.getParentFile().exists());
        assertEquals("", prefs.getPrefValue(activity, GISMapperConstants.ACTIVE_LAYER_NAME));
    }
}
