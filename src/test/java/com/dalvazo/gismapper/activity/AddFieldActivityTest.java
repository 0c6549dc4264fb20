/*
 * Drives AddFieldActivity under Robolectric against the app database. Each test seeds attribute
 * row t1 of "Trees", opens the screen with extras that repeat that row's name, description, time
 * stamp and sequence, and types a field name. It then acts through menu items, value dialogs, list
 * taps and back navigation. Results are read back through DataHelpManager fetch methods rather
 * than from the screen.
 */
package com.dalvazo.gismapper.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.databasemanager.DataHelpManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddFieldActivityTest {

    /**
     * JUnit builds a new test instance per test method, so each test gets its own helper, and it
     * reads back what the activity has written.
     */
    private final DataHelpManager db = new DataHelpManager(RuntimeEnvironment.getApplication());

    @After
    public void close() {
        // Closed after every test so no open database outlives the test that opened it.
        db.close();
    }

    // Adds a field to the attribute "Trees", opened with its row t1 (holding rowField, or no field yet)
    private AddFieldActivity start(String rowField, String fieldName) {
        // The value list "Oak," is stored only when the row already has a field; an empty rowField
        // leaves both blank. Sequence "500" matches the SameAttributeSequence extra below.
        db.insertManageAttributes("Trees", "Park trees", rowField, "", "", "", "", rowField.isEmpty() ? "" : "Oak,", "t1", "500");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFieldActivity.class)
                .putExtra("TimeStamp", "t1").putExtra("AttributeName", "Trees").putExtra("AttributeDesc", "Park trees")
                .putExtra("SameAttributeSequence", "500").putExtra("EditType", "new");
        // setup() runs create, start and resume, so the name box exists before it is typed into.
        AddFieldActivity activity = Robolectric.buildActivity(AddFieldActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.addFieldNameValue)).setText(fieldName);
        return activity;
    }

    /**
     * Opens the values dialog through add or edit, saves one value, then idles the main looper so
     * posted work such as the list refresh has run before the next step.
     */
    private void enterValue(AddFieldActivity activity, int menuId, String value) {
        shadowOf(activity).clickMenuItem(menuId);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.addValuesEdit)).setText(value);
        dialog.findViewById(R.id.addValuesSaveBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Robolectric gives a RecyclerView no layout pass, so it is measured and laid out by hand;
     * without this, findViewHolderForAdapterPosition returns null and the click throws.
     */
    private void tap(AddFieldActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rvFieldList);
        list.measure(0, 0);
        list.layout(0, 0, 400, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    // A second field: edit and delete change its own new row, and Required ticked after the
    // values is saved
    @Test
    public void newFieldValuesAreAddedEditedAndDeleted() {
        // Trace: values Big and Small are added, row 0 is edited to Huge, row 1 (Small) is
        // deleted, leaving only "Huge,".
        AddFieldActivity activity = start("Kind", "Size");
        enterValue(activity, R.id.action_attr_add, "Big");
        enterValue(activity, R.id.action_attr_add, "Small");
        tap(activity, 0);
        enterValue(activity, R.id.action_attr_edit, "Huge");
        tap(activity, 1);
        shadowOf(activity).clickMenuItem(R.id.action_attr_delete);
        activity.findViewById(R.id.cbFieldTypeRequired).performClick();
        activity.onBackPressed();
        // The seeded Kind row still holds "Oak,", so edit and delete touched only the new field's
        // row.
        assertEquals("Oak,", db.fetchExistingValues("t1"));
        Cursor cursor = db.fetchFieldDataPerAttr("Trees", "Size");
        cursor.moveToFirst();
        // Column 7 holds the value list "Huge," and column 4 the required flag "true", joined here
        // by one space.
        assertEquals("Huge, true", cursor.getString(7) + " " + cursor.getString(4));
        cursor.close();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blankNameIsRefused() {
        // The seed row has no field, and the name is then cleared, so the add menu is refused
        // before any values dialog opens.
        AddFieldActivity activity = start("", " ");
        ((EditText) activity.findViewById(R.id.addFieldNameValue)).setText("");
        shadowOf(activity).clickMenuItem(R.id.action_attr_add);
        assertEquals("Name field should not be blank!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void textboxFieldKeepsTypeAndDefaultValue() {
        AddFieldActivity activity = start("", "Height");
        activity.findViewById(R.id.cbFieldTypeTextbox).performClick();
        ((Spinner) activity.findViewById(R.id.fieldTypeSpinner)).setSelection(1);
        ((EditText) activity.findViewById(R.id.edtDefaultValue)).setText("5");
        // the toolbar's up arrow
        Toolbar toolbar = activity.findViewById(R.id.toolbarCommon);
        // The up arrow has no id, so every ImageButton child of the toolbar is clicked; saving
        // happens on this navigation.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        Cursor cursor = db.fetchParticularFields("Trees", "500", "t1");
        cursor.moveToFirst();
        // Columns 2, 3, 5 and 6 give the name, the ticked textbox flag, the spinner entry at
        // position 1 and the default value.
        assertEquals("Height true Number 5", cursor.getString(2) + " " + cursor.getString(3) + " "
                + cursor.getString(5) + " " + cursor.getString(6));
        cursor.close();
    }
}
