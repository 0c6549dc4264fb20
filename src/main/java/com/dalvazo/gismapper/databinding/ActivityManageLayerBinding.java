/*
 * Abstract binding that holds six final view references: a nested toolbar binding, a TabLayout, a
 * ViewPager, a LinearLayout, a TextView and a RecyclerView. The constructor assigns them once.
 * Because the base constructor runs first, the root is tagged before any of these fields exists.
 * BaseBinding never reads them, so that order is harmless.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityManageLayerBinding extends BaseBinding {
    /**
     * This nested toolbar binding is named manageAttributesToolBar rather than included, to match
     * the id the Impl looks up for it.
     */
    @NonNull
    public final LayoutCommonToolbarBinding manageAttributesToolBar;
    @NonNull
    public final TabLayout slidingTabs;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final LinearLayout llImportFile;
    @NonNull
    public final TextView importFileTypeHeaderTv;
    @NonNull
    public final RecyclerView rvImportFileList;

    /**
     * Parameters arrive positionally from the Impl, so the field list, this signature and the
     * Impl's lookup list must be changed together and keep one order.
     */
    protected ActivityManageLayerBinding(Object bindingComponent, View root,
            LayoutCommonToolbarBinding manageAttributesToolBar,
            TabLayout slidingTabs,
            ViewPager viewPager,
            LinearLayout llImportFile,
            TextView importFileTypeHeaderTv,
            RecyclerView rvImportFileList) {
        super(bindingComponent, root);
        this.manageAttributesToolBar = manageAttributesToolBar;
        this.slidingTabs = slidingTabs;
        this.viewPager = viewPager;
        this.llImportFile = llImportFile;
        this.importFileTypeHeaderTv = importFileTypeHeaderTv;
        this.rvImportFileList = rvImportFileList;
    }
}
