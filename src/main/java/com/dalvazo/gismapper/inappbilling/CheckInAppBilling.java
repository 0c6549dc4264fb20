package com.dalvazo.gismapper.inappbilling;

import android.app.Activity;
import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.utility.CommonToast;

public class CheckInAppBilling {

    Context context;

    public CheckInAppBilling(Context context) {
        this.context = context;
    }

    // Offers the one-time purchase that unlocks the paid features; Play answers through the
    // BillingProcessor's handler (onProductPurchased). Without the billing service nothing opens.
    public void checkInAppBillingStatus(Activity activity, BillingProcessor bp) {
        if (!bp.purchase(activity, context.getString(R.string.in_app_billing_id))) {
            new CommonToast().mdToast(context, context.getString(R.string.in_app_billing_unavailable));
        }
    }
}
