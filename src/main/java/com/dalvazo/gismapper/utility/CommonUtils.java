package com.dalvazo.gismapper.utility;

import android.app.ProgressDialog;
import android.content.Context;

public class CommonUtils {

    private ProgressDialog progressDialog;

    public void showLoader(Context context, String message) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideLoader() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
