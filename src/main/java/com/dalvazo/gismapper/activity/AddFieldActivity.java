/*
 * Lets the user create or edit one field under an attribute: its name, a textbox flag, a required
 * flag, a data type, a default value, and a list of values kept in one comma-separated database
 * column. onCreate reads the row key and the current settings from intent extras, and onResume
 * calls displayFieldInfo to set which panels are visible. Each value saved from the dialog is
 * written to the database at once, and getAllFields then reloads the list. Leaving by the toolbar
 * or by back runs saveData, which writes the flags, type and default and then finishes. The row
 * key in timeStamp or timeStampNew, isNewFieldInserted, and the tapped value in
 * existingFieldValues are shared by the menu, the dialog and saveData.
 */
package com.dalvazo.gismapper.activity;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.adapter.RecyclerViewFieldValues;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databasemanager.DataHelpManager;
import com.dalvazo.gismapper.databinding.ActivityAddFieldBinding;
import com.dalvazo.gismapper.databinding.DialogEnterValueBinding;
import com.dalvazo.gismapper.utility.ColorState;
import com.dalvazo.gismapper.utility.CommonToast;
import com.dalvazo.gismapper.utility.StatusBarColor;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Also acts as the row-tap listener for the value list, so onClick(View, int) receives taps on
 * RecyclerViewFieldValues items.
 */
public class AddFieldActivity extends AppCompatActivity implements RecyclerViewFieldValues.OnItemClickListener {

    //Data binding
    ActivityAddFieldBinding activityAddFieldBinding;

    //Declaration
    DataHelpManager db;
    /**
     * Inflated again each time the dialog opens; the save listener reads the input text from the
     * latest binding.
     */
    DialogEnterValueBinding dialogEnterValueBinding;
    /**
     * Stays null until showFieldValueList receives a non-empty value string.
     */
    RecyclerViewFieldValues recyclerViewFieldValues = null;
    /**
     * Set in onCreateOptionsMenu; the checkbox and row-tap handlers call findItem on it, so they
     * rely on the menu having been created first.
     */
    Menu addDeleteAttrMenu = null;

    //Common toast class
    private CommonToast commonToast;
    /**
     * timeStamp is the key of the database row being edited. It comes from the intent and is
     * reassigned when the dialog inserts a new row.
     */
    String timeStamp = "", FieldName = "", attributeName = "", attributeDesc = "", attributeSeqNo = "";
    /**
     * fieldValue holds the comma-separated values; getAllFields and the delete action overwrite
     * it, and saveData writes it back.
     */
    String fieldTextbox = "", fieldRequired = "", fieldDataType = "", fieldValue = "", defaultValue = "", editType = "", fieldValueEditType = "";

    /**
     * The *ClickStatus flags are what saveData stores; the cb*Status flags track each checkbox,
     * because the click handlers flip the checked state by hand.
     */
    boolean textBoxClickStatus = false, fieldRequiredClickStatus = false, cbFieldTypeTextboxStatus = false, cbFieldTypeRequiredStatus = false;
    /**
     * Built by Arrays.asList over the split string, so it is fixed-size; it maps a tapped row
     * position back to its text.
     */
    private List<String> fieldItems;
    private int count = 0;
    /**
     * Once true, later "new" saves append to the row at timeStampNew instead of creating or
     * claiming another row.
     */
    private boolean isNewFieldInserted = false;
    /**
     * Copied into a LinkedList because the fixed-size list from Arrays.asList does not support
     * remove.
     */
    private List<String> fieldNames;
    /**
     * timeStampNew is the key of the row created or claimed in this session. existingFieldValues
     * holds the tapped value, which fills the dialog and is matched in edit mode.
     */
    private String timeStampNew = "", existingFieldValues = "";
    /**
     * Set by a row tap and not reset anywhere in this class, so once any row has been tapped, edit
     * mode replaces values instead of appending.
     */
    private boolean itemClicked = false;

    //shared preference common
    private SharedPreferenceCommon sharedPreferenceCommon;
    /**
     * Filled by getFieldName and read by the delete action to find the value to remove.
     */
    private String selectedFieldName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only layout, toolbar, extras and flags are set here; which panels are visible is settled
        // later by displayFieldInfo in onResume.
        super.onCreate(savedInstanceState);

        //Binding
        activityAddFieldBinding = DataBindingUtil.setContentView(AddFieldActivity.this, R.layout.activity_add_field);

        //getting theme color id from preference
        sharedPreferenceCommon = new SharedPreferenceCommon();
        // Theme colour index from preferences, mapped to a colour for the status bar; onResume
        // applies it again.
        new StatusBarColor().changeStatusBarColor(AddFieldActivity.this, new ColorState(AddFieldActivity.this).toolBarThemeColor(sharedPreferenceCommon.getAppThemeColorState(AddFieldActivity.this)));

        //show toolbar
        setSupportActionBar(activityAddFieldBinding.addFieldToolBar.toolbarCommon);
        // Non-null here because setSupportActionBar has just installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.add_field_title));
        activityAddFieldBinding.addFieldToolBar.ivClose.setVisibility(View.GONE);

        //selected Theme color
        activityAddFieldBinding.addFieldToolBar.toolbarCommon.setTitleTextColor(getResources().getColor(R.color.color_white));
        activityAddFieldBinding.addFieldToolBar.toolbarCommon.setBackgroundColor(new ColorState(AddFieldActivity.this).toolBarThemeColor(new SharedPreferenceCommon().getAppThemeColorState(AddFieldActivity.this)));

        //Common toast
        commonToast = new CommonToast();

        db = new DataHelpManager(AddFieldActivity.this);

        // Missing extras come back as null; later checks use TextUtils.isEmpty, which treats null
        // as empty.
        timeStamp = getIntent().getStringExtra("TimeStamp");
        FieldName = getIntent().getStringExtra("FieldName");
        attributeName = getIntent().getStringExtra("AttributeName");
        attributeDesc = getIntent().getStringExtra("AttributeDesc");
        attributeSeqNo = getIntent().getStringExtra("SameAttributeSequence");
        fieldTextbox = getIntent().getStringExtra("FieldTextbox");
        fieldRequired = getIntent().getStringExtra("FieldRequired");
        fieldDataType = getIntent().getStringExtra("FieldDataType");
        fieldValue = getIntent().getStringExtra("FieldValue");
        defaultValue = getIntent().getStringExtra("DefaultValue");
        editType = getIntent().getStringExtra("EditType");

        // Built from the intent's value string before the row is read; an empty or null string
        // hides the list.
        showFieldValueList(fieldValue);

        // Only an existing field name loads the saved flags and default value, looked up by
        // attribute, sequence and timestamp.
        if (!TextUtils.isEmpty(FieldName)) {
            activityAddFieldBinding.addFieldNameValue.setText(FieldName);
            getSelectedFieldData(attributeName, attributeSeqNo, timeStamp);
        }

        clickEvents();
    }

    /**
     * Splits on commas and trims spaces around them, e.g. "red , blue,green," gives [red, blue,
     * green]; String.split drops the trailing empty piece that the save code's trailing comma
     * would leave. Each call builds a new adapter.
     */
    private void showFieldValueList(String fieldValue) {

        if (!TextUtils.isEmpty(fieldValue)) {
            activityAddFieldBinding.rvFieldList.setVisibility(View.VISIBLE);
            fieldItems = Arrays.asList(fieldValue.split("\\s*,\\s*"));
            recyclerViewFieldValues = new RecyclerViewFieldValues(AddFieldActivity.this, fieldItems);
            LinearLayoutManager layoutManager = new LinearLayoutManager(AddFieldActivity.this);
            activityAddFieldBinding.rvFieldList.setLayoutManager(layoutManager);
            activityAddFieldBinding.rvFieldList.setItemAnimator(new DefaultItemAnimator());
            activityAddFieldBinding.rvFieldList.setAdapter(recyclerViewFieldValues);
            recyclerViewFieldValues.notifyDataSetChanged();
            // Registering this activity routes row taps to onClick(View, int), which shows edit
            // and delete.
            recyclerViewFieldValues.setClickListener(this);
        } else {
            activityAddFieldBinding.rvFieldList.setVisibility(View.GONE);
        }
    }


    /**
     * Takes "new" or "edit". Save writes to the database right away, reloads through getAllFields,
     * and then refreshes the screen and the menu.
     */
    private void showDialogForEnterValue(String field_value_edit_type) {

        final Dialog dialog = new Dialog(AddFieldActivity.this);
        // Transparent window background so only the inflated layout's own background shows;
        // outside touches do not close it, so only the two buttons do.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);

        dialogEnterValueBinding = DataBindingUtil.inflate(LayoutInflater.from(AddFieldActivity.this), R.layout.dialog_enter_value, null, false);
        dialog.setContentView(dialogEnterValueBinding.getRoot());

        // Filled with the tapped value for edits; the add menu action clears existingFieldValues
        // first, so a new entry starts blank.
        if (!TextUtils.isEmpty(existingFieldValues)) {
            dialogEnterValueBinding.addValuesEdit.setText(existingFieldValues);
        }

        //Clicks
        dialogEnterValueBinding.addValuesCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    // Rebuilding the menu through onCreateOptionsMenu hides edit and delete again
                    // and shows add, unless the textbox flag is on.
                    invalidateOptionsMenu();
                }
            }
        });

        dialogEnterValueBinding.addValuesSaveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (field_value_edit_type.equalsIgnoreCase("new")) {
                    // A row already exists from this session, so the value is appended to it.
                    // Example: stored "red," and input " blue " give "red,blue,".
                    if (isNewFieldInserted) {
                        //Will append values in same field as comma separated
                        String values = db.fetchExistingValues(timeStampNew);
                        String newValue = "";

                        if (!TextUtils.isEmpty(values)) {
                            // Every value is stored with a trailing comma, so plain concatenation
                            // keeps the separators.
                            newValue = values + dialogEnterValueBinding.addValuesEdit.getText().toString().trim().concat(",");
                        } else {
                            newValue = dialogEnterValueBinding.addValuesEdit.getText().toString().trim().concat(",");
                        }

                        db.updateDefaultValuesUnderField(timeStampNew, newValue);
                        getAllFields(attributeName, attributeSeqNo);
                    } else {

                        // These locals hide the fields with the same names; the member
                        // defaultValue and fieldValue are not changed here.
                        String defaultValue = activityAddFieldBinding.edtDefaultValue.getText().toString().trim();
                        String fieldName = activityAddFieldBinding.addFieldNameValue.getText().toString().trim();
                        String fieldValue = dialogEnterValueBinding.addValuesEdit.getText().toString().trim().concat(",");

                        //Check whether the field name is already used under this attribute
                        if (!db.isNameExistForAttributeFields(attributeName, fieldName)) {

                            // When this is the attribute's first field, the row at timeStamp is
                            // filled in rather than a new row added. The type is written empty,
                            // and timeStampNew points at this row so that later adds append to it.
                            if (db.checkIfFirstFieldAdd(attributeName, attributeSeqNo)) {
                                String values = db.fetchExistingValues(timeStamp);
                                String newValue = "";
                                if (!TextUtils.isEmpty(values)) {
                                    newValue = values + dialogEnterValueBinding.addValuesEdit.getText().toString().trim().concat(",");
                                } else {
                                    newValue = dialogEnterValueBinding.addValuesEdit.getText().toString().trim().concat(",");
                                }
                                db.updateManageAttribute(fieldName, fieldTextbox, fieldRequired, "", defaultValue, newValue, timeStamp);
                                isNewFieldInserted = true;
                                timeStampNew = timeStamp;
                                getAllFields(attributeName, attributeSeqNo);
                            } else {
                                // currentTimeStamp() also sets timeStampNew as a side effect, so
                                // the append branch above finds this new row on the next save;
                                // timeStamp follows it so that edit and delete change this row.
                                db.insertManageAttributes(attributeName, attributeDesc, fieldName, fieldTextbox, fieldRequired, "", defaultValue, fieldValue, timeStamp = currentTimeStamp(), attributeSeqNo);
                                isNewFieldInserted = true;
                                getAllFields(attributeName, attributeSeqNo);
                            }

                        } else {
                            // The name is already used under this attribute, so the value is
                            // appended to the row at timeStamp.
                            String values = db.fetchExistingValues(timeStamp);
                            String newValue = "";
                            if (!TextUtils.isEmpty(values)) {
                                newValue = values + dialogEnterValueBinding.addValuesEdit.getText().toString().trim().concat(",");
                            } else {
                                newValue = dialogEnterValueBinding.addValuesEdit.getText().toString().trim().concat(",");
                            }
                            db.updateDefaultValuesUnderField(timeStamp, newValue);
                            getAllFields(attributeName, attributeSeqNo);
                        }
                    }

                } else if (field_value_edit_type.equalsIgnoreCase("edit")) {
                    // Rebuilds the list, putting the input in place of every entry equal to the
                    // tapped value, ignoring case. Example: [red, blue], tapped "blue", input
                    // "navy" gives "red,navy,".
                    if (itemClicked) {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < fieldItems.size(); i++) {
                            String val = fieldItems.get(i);
                            if (val.equalsIgnoreCase(existingFieldValues)) {
                                sb.append(dialogEnterValueBinding.addValuesEdit.getText().toString().trim());
                                sb.append(",");
                            } else {
                                sb.append(val);
                                sb.append(",");
                            }
                        }
                        db.updateDefaultValuesUnderField(timeStamp, sb.toString());
                        getAllFields(attributeName, attributeSeqNo);
                    } else {
                        // Edit mode with no tapped row appends, the same as the new-field path.
                        String values = db.fetchExistingValues(timeStamp);
                        String newValue = "";
                        if (!TextUtils.isEmpty(values)) {
                            newValue = values + dialogEnterValueBinding.addValuesEdit.getText().toString().trim().concat(",");
                        } else {
                            newValue = dialogEnterValueBinding.addValuesEdit.getText().toString().trim().concat(",");
                        }
                        db.updateDefaultValuesUnderField(timeStamp, newValue);
                        getAllFields(attributeName, attributeSeqNo);
                    }
                }

                // onResume is called directly so displayFieldInfo and the status bar colour run
                // again with the reloaded values; invalidateOptionsMenu then resets the menu
                // items.
                dialog.dismiss();
                onResume();
                invalidateOptionsMenu();
            }
        });

        dialog.show();
    }


    private void clickEvents() {

        //Toolbar back click
        activityAddFieldBinding.addFieldToolBar.toolbarCommon.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toolbar navigation saves and finishes, the same as the back button.
                saveData();
            }
        });

        activityAddFieldBinding.cbFieldTypeTextbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no values yet, checking the textbox shows the default-value panel and hides
                // the add action, so a textbox field takes no value list; unchecking brings them
                // back. When values exist, only the flags change.
                if (!cbFieldTypeTextboxStatus) {
                    cbFieldTypeTextboxStatus = true;
                    activityAddFieldBinding.cbFieldTypeTextbox.setChecked(true);

                    if (TextUtils.isEmpty(fieldValue)) {
                        addDeleteAttrMenu.findItem(R.id.action_attr_add).setVisible(false);
                        activityAddFieldBinding.llTextBoxValue.setVisibility(View.VISIBLE);
                        activityAddFieldBinding.rlFieldAddInfo.setVisibility(View.GONE);
                        activityAddFieldBinding.rlFieldList.setVisibility(View.GONE);
                    }

                    textBoxClickStatus = true;
                } else {
                    cbFieldTypeTextboxStatus = false;
                    activityAddFieldBinding.cbFieldTypeTextbox.setChecked(false);

                    if (TextUtils.isEmpty(fieldValue)) {
                        addDeleteAttrMenu.findItem(R.id.action_attr_add).setVisible(true);
                        activityAddFieldBinding.llTextBoxValue.setVisibility(View.GONE);
                        activityAddFieldBinding.rlFieldAddInfo.setVisibility(View.VISIBLE);
                        activityAddFieldBinding.rlFieldList.setVisibility(View.GONE);
                    }

                    textBoxClickStatus = false;
                }
            }
        });


        // Also writes the string fieldRequired, which saveData stores for a row already inserted
        // in this session.
        activityAddFieldBinding.cbFieldTypeRequired.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!cbFieldTypeRequiredStatus) {
                    cbFieldTypeRequiredStatus = true;
                    activityAddFieldBinding.cbFieldTypeRequired.setChecked(true);
                    fieldRequiredClickStatus = true;
                    fieldRequired = "true";
                } else {
                    cbFieldTypeRequiredStatus = false;
                    activityAddFieldBinding.cbFieldTypeRequired.setChecked(false);
                    fieldRequiredClickStatus = false;
                    fieldRequired = "false";
                }
            }
        });
    }

    /**
     * Covers three cases: edit mode updates the row at timeStamp; a row inserted in this session
     * is updated at timeStampNew; otherwise a row is written only if a checkbox is on. The
     * activity finishes in every case, even after the duplicate-name toast.
     */
    private void saveData() {

        String fieldName = activityAddFieldBinding.addFieldNameValue.getText().toString().trim();

        if (!TextUtils.isEmpty(editType) && editType.equalsIgnoreCase("edit")) {
            if (!TextUtils.isEmpty(fieldName)) {
                // Values are re-read from the database so that changes made through the dialog are
                // kept.
                String fieldValue = db.fetchExistingValues(timeStamp);
                String fieldType = "";
                String fieldDefaultValue = "";
                String fieldTextbox_ = fieldTextbox;
                String fieldRequired_ = fieldRequired;

                // Type and default are taken from the screen only when the textbox box was
                // checked; otherwise both are written empty, and the flags keep their values from
                // the intent.
                if (textBoxClickStatus) {
                    fieldTextbox_ = String.valueOf(textBoxClickStatus);
                    fieldType = activityAddFieldBinding.fieldTypeSpinner.getSelectedItem().toString();
                    fieldDefaultValue = activityAddFieldBinding.edtDefaultValue.getText().toString();
                }

                if (fieldRequiredClickStatus) {
                    fieldRequired_ = String.valueOf(fieldRequiredClickStatus);
                }

                //Update the existing field
                db.updateManageAttribute(fieldName, fieldTextbox_, fieldRequired_, fieldType, fieldDefaultValue, fieldValue, timeStamp);
            }
        } else {
            // Values have already been written to the row keyed by timeStampNew, so that row is
            // saved again with the checkbox flags, type and default value.
            if (isNewFieldInserted) {

                if (!TextUtils.isEmpty(fieldName)) {
                    String fieldType = activityAddFieldBinding.fieldTypeSpinner.getSelectedItem().toString();
                    String fieldDefaultValue = activityAddFieldBinding.edtDefaultValue.getText().toString();
                    // fieldValue is the member refreshed by getAllFields after each dialog save.
                    db.updateManageAttribute(fieldName, String.valueOf(textBoxClickStatus), fieldRequired, fieldType, fieldDefaultValue, fieldValue, timeStampNew);
                }
            } else {

                // With no values added and neither checkbox on, nothing is written; a name alone
                // is not saved.
                if (!TextUtils.isEmpty(fieldName) && (textBoxClickStatus || fieldRequiredClickStatus)) {
                    String fieldType = activityAddFieldBinding.fieldTypeSpinner.getSelectedItem().toString();
                    String fieldDefaultValue = activityAddFieldBinding.edtDefaultValue.getText().toString();
                    if (!db.isNameExistForAttributeFields(attributeName, fieldName)) {
                        // The attribute's first field fills the existing row at timeStamp; later
                        // fields get a new row under a new millisecond timestamp.
                        if (db.checkIfFirstFieldAdd(attributeName, attributeSeqNo)) {
                            db.updateManageAttribute(fieldName, String.valueOf(textBoxClickStatus), String.valueOf(fieldRequiredClickStatus), fieldType, fieldDefaultValue, fieldValue, timeStamp);
                        } else {
                            db.insertManageAttributes(attributeName, attributeDesc, fieldName, String.valueOf(textBoxClickStatus), String.valueOf(fieldRequiredClickStatus), fieldType, fieldDefaultValue, fieldValue, currentTimeStamp(), attributeSeqNo);
                        }
                    } else {
                        MDToast.makeText(AddFieldActivity.this, "Field Name already exists!").show();
                    }
                }
            }
        }

        AddFieldActivity.this.finish();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Stored before inflating so that the click handlers can toggle items; this method runs
        // again on each invalidateOptionsMenu.
        addDeleteAttrMenu = menu;
        getMenuInflater().inflate(R.menu.menu_add_delete_attr, menu);

        addDeleteAttrMenu.findItem(R.id.action_attr_edit).setVisible(false);
        addDeleteAttrMenu.findItem(R.id.action_attr_export).setVisible(false);
        addDeleteAttrMenu.findItem(R.id.action_attr_delete).setVisible(false);
        addDeleteAttrMenu.findItem(R.id.action_attr_add).setVisible(true);
        // A textbox field takes no value list, so the add action stays hidden.
        if(textBoxClickStatus)
        {
            addDeleteAttrMenu.findItem(R.id.action_attr_add).setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_attr_add:
                // Adding a value needs a name, because a first save may create the field's row
                // under that name.
                if (!activityAddFieldBinding.addFieldNameValue.getText().toString().isEmpty()) {
                    fieldValueEditType = "new";
                    existingFieldValues = "";
                    showDialogForEnterValue("new");
                } else {
                    commonToast.mdToastWarning(AddFieldActivity.this, "Name field should not be blank!");
                }
                break;
            case R.id.action_attr_edit:
                fieldValueEditType = "edit";
                // Uses existingFieldValues from the last row tap to fill the dialog and to find
                // the entry to replace.
                showDialogForEnterValue("edit");
                break;
            case R.id.action_attr_delete:
                // Removes the first exact, case-sensitive match of selectedFieldName and joins the
                // rest with trailing commas. Example: "red,blue,green," with "blue" selected gives
                // "red,green,". It relies on selectedFieldName matching an entry, because
                // indexOf's result goes straight to remove.
                fieldNames = new LinkedList<String>(Arrays.asList(fieldValue.split("\\s*,\\s*")));
                int index = fieldNames.indexOf(selectedFieldName);
                fieldNames.remove(index);
                fieldValue = "";
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < fieldNames.size(); i++) {
                    sb.append(fieldNames.get(i));
                    sb.append(",");
                }
                fieldValue = sb.toString();
                db.deleteParticularField(timeStamp, sb.toString());
                getAllFields(attributeName, attributeSeqNo);
                // getAllFields has just reassigned fieldValue from the database, so the list is
                // rebuilt from that reloaded value.
                showFieldValueList(fieldValue);
                getSelectedFieldData(attributeName, attributeSeqNo, timeStamp);
                invalidateOptionsMenu();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view, int position) {

        // A tapped row switches the menu to edit and delete for that value and hides add.
        addDeleteAttrMenu.findItem(R.id.action_attr_edit).setVisible(true);
        addDeleteAttrMenu.findItem(R.id.action_attr_export).setVisible(false);
        addDeleteAttrMenu.findItem(R.id.action_attr_delete).setVisible(true);
        addDeleteAttrMenu.findItem(R.id.action_attr_add).setVisible(false);

        if (fieldItems != null && fieldItems.size() > 0) {
            existingFieldValues = fieldItems.get(position);
        }

        itemClicked = true;
    }


    /**
     * Milliseconds since the epoch, as a string; it also updates timeStampNew, which the dialog's
     * append branch uses.
     */
    private String currentTimeStamp() {
        timeStampNew = String.valueOf(System.currentTimeMillis());
        return timeStampNew;
    }


    //Display field informations
    public void displayFieldInfo() {

        // Reads EditType straight from the intent; the isEmpty check comes first, so a missing
        // extra skips to the new-field branch without calling equalsIgnoreCase on null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("EditType")) && !getIntent().getStringExtra("EditType").equalsIgnoreCase("new")) {
            // If either flag is set, a field with values hides the default-value panel, and one
            // with no values shows it. If neither flag is set, the values header is shown.
            if ((!TextUtils.isEmpty(fieldTextbox) && fieldTextbox.equalsIgnoreCase("true")) || (!TextUtils.isEmpty(fieldRequired) && fieldRequired.equalsIgnoreCase("true"))) {

                if (!TextUtils.isEmpty(fieldValue)) {
                    activityAddFieldBinding.llTextBoxValue.setVisibility(View.GONE);
                    activityAddFieldBinding.filedValuesHeader.setVisibility(View.GONE);
                    activityAddFieldBinding.cbFieldTypeTextbox.setVisibility(View.VISIBLE);
                } else {
                    activityAddFieldBinding.llTextBoxValue.setVisibility(View.VISIBLE);
                    activityAddFieldBinding.filedValuesHeader.setVisibility(View.GONE);
                }
            } else {
                activityAddFieldBinding.llTextBoxValue.setVisibility(View.GONE);
                activityAddFieldBinding.filedValuesHeader.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(defaultValue)) {
                activityAddFieldBinding.edtDefaultValue.setText(defaultValue);
            }

            if (!TextUtils.isEmpty(fieldDataType)) {
                ArrayAdapter<CharSequence> fieldTypeAdapter = ArrayAdapter.createFromResource(this, R.array.field_type_arr_value, android.R.layout.simple_spinner_item);
                fieldTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                activityAddFieldBinding.fieldTypeSpinner.setAdapter(fieldTypeAdapter);
                // The stored type string is looked up among the array entries to preselect it.
                int spinnerPosition = fieldTypeAdapter.getPosition(fieldDataType);
                //set the default according to value
                activityAddFieldBinding.fieldTypeSpinner.setSelection(spinnerPosition);
            } else {
                ArrayAdapter<CharSequence> fieldTypeAdapter = ArrayAdapter.createFromResource(this, R.array.field_type_arr_value, android.R.layout.simple_spinner_item);
                fieldTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                activityAddFieldBinding.fieldTypeSpinner.setAdapter(fieldTypeAdapter);
            }
            // May hide the textbox checkbox or lock it checked, depending on the saved flag.
            showHideTextFieldRequired();

            if (!TextUtils.isEmpty(defaultValue)) {
                activityAddFieldBinding.edtDefaultValue.setText(defaultValue);
            }

        } else {
            // For a new field: with no values, the add hint and both checkboxes show; with values,
            // the list shows and the saved flags decide the checkboxes.
            if (TextUtils.isEmpty(fieldValue)) {
                activityAddFieldBinding.rlFieldList.setVisibility(View.GONE);
                activityAddFieldBinding.llTextBoxValue.setVisibility(View.GONE);
                activityAddFieldBinding.rlFieldAddInfo.setVisibility(View.VISIBLE);
                activityAddFieldBinding.cbFieldTypeTextbox.setVisibility(View.VISIBLE);
                activityAddFieldBinding.cbFieldTypeRequired.setVisibility(View.VISIBLE);
            } else {
                activityAddFieldBinding.rlFieldList.setVisibility(View.VISIBLE);
                activityAddFieldBinding.llTextBoxValue.setVisibility(View.GONE);
                activityAddFieldBinding.rlFieldAddInfo.setVisibility(View.GONE);
                showHideTextFieldRequired();
            }
        }
    }

    private void showHideTextFieldRequired() {
        // A saved textbox flag shows the box checked and not clickable; otherwise the box is
        // hidden, so the flag cannot be turned on here.
        if (!TextUtils.isEmpty(fieldTextbox) && fieldTextbox.equalsIgnoreCase("true")) {
            activityAddFieldBinding.cbFieldTypeTextbox.setVisibility(View.VISIBLE);
            activityAddFieldBinding.cbFieldTypeTextbox.setChecked(true);
            activityAddFieldBinding.cbFieldTypeTextbox.setClickable(false);
        } else {
            activityAddFieldBinding.cbFieldTypeTextbox.setVisibility(View.GONE);
        }

        // cbFieldTypeRequiredStatus is synced so the next tap unchecks the box. There is no else
        // branch, so the box's visibility is left as it was when the flag is false.
        if (!TextUtils.isEmpty(fieldRequired) && fieldRequired.equalsIgnoreCase("true")) {
            activityAddFieldBinding.cbFieldTypeRequired.setVisibility(View.VISIBLE);
            activityAddFieldBinding.cbFieldTypeRequired.setChecked(true);
            cbFieldTypeRequiredStatus = true;
        }
    }


    private void getAllFields(String attributeName, String attributeSequence) {
        try {
            // Walks every row for this attribute and sequence, but only fieldValue is kept, so
            // after the loop it holds the last row's field_value; the other columns are read into
            // locals and dropped.
            Cursor cursor = db.fetchFieldsAfterNewAdded(attributeName, attributeSequence);
            // moveToFirst is false for an empty cursor, which skips the loop and leaves fieldValue
            // unchanged.
            if (cursor.moveToFirst() && cursor.getCount() > 0) {

                do {
                    String fieldName = cursor.getString(cursor.getColumnIndex("field_name"));
                    String fieldEditText = cursor.getString(cursor.getColumnIndex("field_textbox"));
                    String fieldRequired = cursor.getString(cursor.getColumnIndex("field_required"));
                    String fieldDataType = cursor.getString(cursor.getColumnIndex("field_data_type"));
                    String defaultValue = cursor.getString(cursor.getColumnIndex("default_value"));
                    fieldValue = cursor.getString(cursor.getColumnIndex("field_value"));
                    String timestampMapper = cursor.getString(cursor.getColumnIndex("time_stamp"));
                } while (cursor.moveToNext());

                //Need to show field values
                if (!TextUtils.isEmpty(fieldValue)) {
                    showFieldValueList(fieldValue);
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void getSelectedFieldData(String attributeName, String attributeSequence, String timeStamp) {
        try {
            // If several rows match, the last one's values are kept.
            Cursor cursor = db.fetchParticularFields(attributeName, attributeSequence, timeStamp);
            if (cursor.moveToFirst() && cursor.getCount() > 0) {

                String fieldName = "", fieldEditText = "", fieldRequired = "", fieldDataType = "", defaultValue = "", fieldValue = "", timestampMapper = "";
                do {
                    fieldName = cursor.getString(cursor.getColumnIndex("field_name"));
                    fieldEditText = cursor.getString(cursor.getColumnIndex("field_textbox"));
                    fieldRequired = cursor.getString(cursor.getColumnIndex("field_required"));
                    fieldDataType = cursor.getString(cursor.getColumnIndex("field_data_type"));
                    defaultValue = cursor.getString(cursor.getColumnIndex("default_value"));
                    fieldValue = cursor.getString(cursor.getColumnIndex("field_value"));
                    timestampMapper = cursor.getString(cursor.getColumnIndex("time_stamp"));
                } while (cursor.moveToNext());

                if (!TextUtils.isEmpty(fieldName)) {
                    // parseBoolean is true only for "true" in any case; null and other text give
                    // false.
                    textBoxClickStatus = Boolean.parseBoolean(fieldEditText);
                    fieldRequiredClickStatus = Boolean.parseBoolean(fieldRequired);
                    activityAddFieldBinding.edtDefaultValue.setText(defaultValue);
                    this.defaultValue = defaultValue;
                    if(textBoxClickStatus)
                    {
                        // Rebuilds the menu so that onCreateOptionsMenu hides add for a textbox
                        // field.
                        invalidateOptionsMenu();
                    }
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getFieldName(String fieldName) {
        // Records the value name that the delete action looks up and removes.
        selectedFieldName = fieldName;
    }

    @Override
    protected void onResume() {
        super.onResume();
        new StatusBarColor().changeStatusBarColor(AddFieldActivity.this, new ColorState(AddFieldActivity.this).toolBarThemeColor(sharedPreferenceCommon.getAppThemeColorState(AddFieldActivity.this)));

        // Runs on every resume, and also after each dialog save, which calls onResume directly, so
        // the panel visibility follows the latest fieldValue and flags.
        displayFieldInfo();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // saveData writes the field and calls finish again after the default back handling.
        saveData();
    }
}
