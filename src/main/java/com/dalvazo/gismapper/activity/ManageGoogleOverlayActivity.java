/*
 * Hosts the overlay list in a tab layout whose single tab is Esri. Selecting a tab replaces the
 * container with a new EsriFragment. resetTabLayout rebuilds the tabs and selects the named one,
 * so calling it with "Esri_tab" reloads the list through the selection listener. That listener is
 * registered before onCreate calls resetTabLayout; otherwise the first selection would load
 * nothing. Activity results are passed on to every fragment the manager holds.
 */
package com.dalvazo.gismapper.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.databinding.ActivityManageGoogleOverlayBinding;
import com.dalvazo.gismapper.fragment.EsriFragment;
import com.dalvazo.gismapper.utility.CommonUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.Random;

public class ManageGoogleOverlayActivity extends AppCompatActivity {
    ActivityManageGoogleOverlayBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_google_overlay);
        CommonUtils.setScreenToolbar(this, binding.included, getTitle());
        binding.tabLayoutOverlay.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // a new fragment for the tab, so its list is read again
                getSupportFragmentManager().beginTransaction().replace(R.id.overlayContainer, EsriFragment.newInstance("", "")).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        resetTabLayout("Esri_tab");
    }

    // a new id for an overlay row
    public static int getRandomNumber() {
        // Returns a value from 0 up to Integer.MAX_VALUE - 1, never negative, drawn from a new
        // Random on each call.
        return new Random().nextInt(Integer.MAX_VALUE);
    }

    // rebuilds the tabs and selects the named one, which reloads its list
    public void resetTabLayout(String tabName) {
        binding.tabLayoutOverlay.removeAllTabs();
        TabLayout.Tab esriTab = binding.tabLayoutOverlay.newTab().setText(R.string.esri_tab_txt).setTag("Esri_tab");
        // Added unselected so that the select() below, not addTab, fires onTabSelected, and the
        // fragment is loaded once per reset.
        binding.tabLayoutOverlay.addTab(esriTab, false);
        // Any name other than "Esri_tab" leaves no tab selected, so the container keeps its
        // current fragment.
        if (tabName.equals(esriTab.getTag())) {
            esriTab.select();
        }
    }

    // the purchase started by a fragment returns here
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fragment receives every result and has to check the request code itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
