package com.dalvazo.gismapper.inappbilling;

import android.content.Context;

public class InAppBillingDataStore {

    public InAppBillingDataStore(Context context) {
    }

    public void savePurchaseProductInfo(String purchaseResponse) {
    }
}
