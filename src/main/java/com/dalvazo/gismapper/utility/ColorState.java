/*
 * Maps a theme index to one of five resource colors, returned either as a raw color int or wrapped
 * in a ColorStateList.
 */
package com.dalvazo.gismapper.utility;

import android.content.Context;
import android.content.res.ColorStateList;

import com.dalvazo.gismapper.R;

public class ColorState {

    Context context;
    int[] intColor;

    public ColorState(Context context)
    {
        this.context=context;
        // Resolved once per instance in this fixed order, so valid positions are 0 to 4; any other
        // index throws ArrayIndexOutOfBoundsException in both getters.
        intColor = new int[]{context.getResources().getColor(R.color.color_monday), context.getResources().getColor(R.color.color_tuesday), context.getResources().getColor(R.color.color_wednesday), context.getResources().getColor(R.color.color_thursday), context.getResources().getColor(R.color.color_friday)};
    }

    public ColorStateList colorState(int position)
    {
        // Holds one entry for the enabled state, so the color applies whenever the view is
        // enabled.
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled} // enabled
                },
                new int[]{intColor[position]} // color list
        );
    }


    public int toolBarThemeColor(int position)
    {
        return intColor[position];
    }
}
