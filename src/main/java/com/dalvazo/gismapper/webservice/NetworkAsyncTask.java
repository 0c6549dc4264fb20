/*
 * Fetches text from one URL off the main thread and hands it to the launching activity, chosen by
 * activityTypeName. onPreExecute shows a non-cancelable progress dialog only for "WMS",
 * doInBackground calls ConnectionHelperForAsync.getXmlResponse with mapUrl and ignores the varargs
 * passed to execute, and onPostExecute casts mContext to the matching activity and passes it the
 * result. The context must therefore be a WMSInfoActivity for "WMS" or a
 * ParentNavigationDrawerActivity for "Home", or the cast throws ClassCastException.
 */
package com.dalvazo.gismapper.webservice;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.dalvazo.gismapper.activity.ParentNavigationDrawerActivity;
import com.dalvazo.gismapper.activity.WMSInfoActivity;

public class NetworkAsyncTask extends AsyncTask<String, Void, String> {
    String mapUrl = "";
    private Context mContext;
    ProgressDialog progressDialog;
    private ConnectionHelperForAsync connectionHelperForAsync;
    /**
     * Stays "" when the helper returns null or the type matches neither case, so onPostExecute
     * receives an empty string, never null.
     */
    public String resJson = "";
    private String activityTypeName = "";

    public NetworkAsyncTask(Context mContext, String mapUrl, String activityTypeName) {
        this.mContext = mContext;
        progressDialog = new ProgressDialog(this.mContext);
        this.mapUrl = mapUrl;
        this.activityTypeName = activityTypeName;
        connectionHelperForAsync = new ConnectionHelperForAsync(this.mContext);
    }

    @Override
    protected void onPreExecute() {
        // "Home" shows no dialog, leaving the unshown one from the constructor.
        if (activityTypeName.equalsIgnoreCase("WMS")) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Please Wait.. Getting Info");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... uri) {
        String xmlResp = connectionHelperForAsync.getXmlResponse(mapUrl);
        if (activityTypeName.equalsIgnoreCase("WMS")) {
            if (xmlResp != null) {
                resJson = xmlResp.toString();
            }
        } else if (activityTypeName.equalsIgnoreCase("Home")) {
            if (xmlResp != null) {
                resJson = xmlResp.toString();
            }

        }

        return resJson;
    }


    @Override
    protected void onPostExecute(String result) {

        if (activityTypeName.equalsIgnoreCase("WMS")) {
            WMSInfoActivity wmsInfoActivity = (WMSInfoActivity) mContext;
            wmsInfoActivity.getWMSXmlResp(result);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } else if (activityTypeName.equalsIgnoreCase("Home")) {
            ParentNavigationDrawerActivity parentNavigationDrawerActivity = (ParentNavigationDrawerActivity)mContext;
            parentNavigationDrawerActivity.getEsriWFSMapFromGeoJson(result);



        }

        super.onPostExecute(result);
    }
}
