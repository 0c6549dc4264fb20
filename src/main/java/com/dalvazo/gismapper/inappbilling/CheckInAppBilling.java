package com.dalvazo.gismapper.inappbilling;

import android.app.Activity;
import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;

public class CheckInAppBilling {

    public CheckInAppBilling(Context context) {
    }

    public void checkInAppBillingStatus(Activity activity, BillingProcessor bp) {
    }
}
