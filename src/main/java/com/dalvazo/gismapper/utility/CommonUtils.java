/*
 * Shared screen helpers. An instance shows and hides one blocking progress dialog, and a static
 * method styles an activity's common toolbar, using the saved theme preference mapped through
 * ColorState.
 */
package com.dalvazo.gismapper.utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databinding.LayoutCommonToolbarBinding;

public class CommonUtils {

    /**
     * Only the latest dialog is held, so calling showLoader twice replaces the reference and
     * hideLoader then dismisses only the second dialog.
     */
    private ProgressDialog progressDialog;

    public void showLoader(Context context, String message) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        // A back press or outside touch can't close the dialog, so hideLoader must be called.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideLoader() {
        // The null check lets hideLoader run before any showLoader, and isShowing skips a dialog
        // that is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // A screen's common toolbar: the theme colour (also on the status bar), the title, no close
    // button, and the up arrow closing the screen.
    public static void setScreenToolbar(final AppCompatActivity activity, LayoutCommonToolbarBinding toolbar, CharSequence title) {
        int themeColor = new ColorState(activity).toolBarThemeColor(new SharedPreferenceCommon().getAppThemeColorState(activity));
        new StatusBarColor().changeStatusBarColor(activity, themeColor);
        toolbar.toolbarCommon.setBackgroundColor(themeColor);
        toolbar.ivClose.setVisibility(View.GONE);
        // setSupportActionBar must run first, or getSupportActionBar would return no bar to
        // configure.
        activity.setSupportActionBar(toolbar.toolbarCommon);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle(title);
        toolbar.toolbarCommon.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}
