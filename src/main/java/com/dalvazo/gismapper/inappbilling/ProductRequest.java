package com.dalvazo.gismapper.inappbilling;

// Body of store_billing_details.php: the fields of a Play purchase
public class ProductRequest {

    private String orderId, packageName, productId, purchaseToken, developerPayload;
    private long purchaseTime;
    private int purchaseState;
}
