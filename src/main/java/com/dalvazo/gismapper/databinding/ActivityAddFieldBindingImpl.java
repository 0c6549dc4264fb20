/*
 * Builds the add-field binding by looking up each child view under the given root by its layout id
 * and passing the results, in parameter order, to the parent constructor.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalvazo.gismapper.R;

public class ActivityAddFieldBindingImpl extends ActivityAddFieldBinding {
    public ActivityAddFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // All lookups run before the parent constructor. findViewById returns null for an id
        // absent from the inflated layout, and that null ends up in the field. The toolbar id is
        // wrapped through LayoutCommonToolbarBinding.bind rather than passed as a view.
        super(bindingComponent, root,
                LayoutCommonToolbarBinding.bind(root.findViewById(R.id.addFieldToolBar)),
                root.findViewById(R.id.addFieldNameValue),
                root.findViewById(R.id.cbFieldTypeTextbox),
                root.findViewById(R.id.cbFieldTypeRequired),
                root.findViewById(R.id.llTextBoxValue),
                root.findViewById(R.id.fieldTypeSpinner),
                root.findViewById(R.id.edtDefaultValue),
                root.findViewById(R.id.filedValuesHeader),
                root.findViewById(R.id.rlFieldAddInfo),
                root.findViewById(R.id.rlFieldList),
                root.findViewById(R.id.rvFieldList));
    }
}
