package com.dalvazo.gismapper.utility;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

/**
 * Shows a dialog and sizes its window; the callers build the dialog and leave show() to this class.
 */
public class FullScreenDialog {

    private Context context;

    public FullScreenDialog(Context context) {
        this.context = context;
    }

    // Shows the dialog at 90% of the screen width, as tall as its content
    public void setDialogWidth(Dialog dialog) {
        dialog.show();
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
        dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    // Shows the dialog over the whole screen
    public void setFullWidthDialog(Dialog dialog) {
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
