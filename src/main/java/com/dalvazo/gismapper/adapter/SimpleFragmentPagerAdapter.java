package com.dalvazo.gismapper.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.fragment.LayersFragment;

/**
 * The three layer tabs of ManageLayerActivity: Point, Line and Polygon, each listing the layers of
 * its type. A new adapter is set after every change, and each page then reloads its list.
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private Context context;

    public SimpleFragmentPagerAdapter(Context context, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return LayersFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 3;
    }

    // The titles are the layer types, in the order of R.array.layer_type
    @Override
    public CharSequence getPageTitle(int position) {
        return context.getResources().getStringArray(R.array.layer_type)[position];
    }
}
