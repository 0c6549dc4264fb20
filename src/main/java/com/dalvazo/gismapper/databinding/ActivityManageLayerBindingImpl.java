/*
 * Concrete binding that resolves the six views by id under root and passes them to the parent
 * constructor in its parameter order.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalvazo.gismapper.R;

public class ActivityManageLayerBindingImpl extends ActivityManageLayerBinding {
    public ActivityManageLayerBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // The toolbar include here uses the id manageAttributesToolBar, not included as on the
        // other screens. Each result is cast to its parameter type, so a view of the wrong class
        // fails at construction.
        super(bindingComponent, root,
                LayoutCommonToolbarBinding.bind(root.findViewById(R.id.manageAttributesToolBar)),
                root.findViewById(R.id.slidingTabs),
                root.findViewById(R.id.viewPager),
                root.findViewById(R.id.llImportFile),
                root.findViewById(R.id.importFileTypeHeaderTv),
                root.findViewById(R.id.rvImportFileList));
    }
}
