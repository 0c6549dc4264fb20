/*
 * Sets an activity window's status bar to a given colour.
 */
package com.dalvazo.gismapper.utility;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarColor {

    public void changeStatusBarColor(Activity activity, int color) {
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
