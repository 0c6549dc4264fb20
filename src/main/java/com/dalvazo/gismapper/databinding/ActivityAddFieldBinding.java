/*
 * Holds typed references to the add-field screen's views so callers use fields instead of repeated
 * id lookups. The subclass finds each view under the root and passes it to the protected
 * constructor, which stores each one once in a final field. The toolbar arrives as its own nested
 * binding, not as a raw view. Constructor parameter order must match the order in which the
 * subclass passes its lookups.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAddFieldBinding extends BaseBinding {
    @NonNull
    public final LayoutCommonToolbarBinding addFieldToolBar;
    @NonNull
    public final EditText addFieldNameValue;
    @NonNull
    public final CheckBox cbFieldTypeTextbox;
    @NonNull
    public final CheckBox cbFieldTypeRequired;
    @NonNull
    public final LinearLayout llTextBoxValue;
    @NonNull
    public final Spinner fieldTypeSpinner;
    @NonNull
    public final EditText edtDefaultValue;
    @NonNull
    public final TextView filedValuesHeader;
    @NonNull
    public final RelativeLayout rlFieldAddInfo;
    @NonNull
    public final RelativeLayout rlFieldList;
    @NonNull
    public final RecyclerView rvFieldList;

    /**
     * The component is typed Object here, so any value is accepted; the subclass is the one that
     * declares it as a nullable DataBindingComponent.
     */
    protected ActivityAddFieldBinding(Object bindingComponent, View root,
            LayoutCommonToolbarBinding addFieldToolBar,
            EditText addFieldNameValue,
            CheckBox cbFieldTypeTextbox,
            CheckBox cbFieldTypeRequired,
            LinearLayout llTextBoxValue,
            Spinner fieldTypeSpinner,
            EditText edtDefaultValue,
            TextView filedValuesHeader,
            RelativeLayout rlFieldAddInfo,
            RelativeLayout rlFieldList,
            RecyclerView rvFieldList) {
        super(bindingComponent, root);
        this.addFieldToolBar = addFieldToolBar;
        this.addFieldNameValue = addFieldNameValue;
        // The two CheckBox parameters sit next to each other with the same type, as do the two
        // RelativeLayout ones. Swapping those arguments at the call site still compiles and
        // quietly binds the wrong view.
        this.cbFieldTypeTextbox = cbFieldTypeTextbox;
        this.cbFieldTypeRequired = cbFieldTypeRequired;
        this.llTextBoxValue = llTextBoxValue;
        this.fieldTypeSpinner = fieldTypeSpinner;
        this.edtDefaultValue = edtDefaultValue;
        this.filedValuesHeader = filedValuesHeader;
        this.rlFieldAddInfo = rlFieldAddInfo;
        this.rlFieldList = rlFieldList;
        this.rvFieldList = rvFieldList;
    }
}
