/*
 * Converts a Play purchase JSON string into a ProductRequest with Gson and posts it through the
 * Retrofit service from ApiClient. The call is enqueued, so the method returns at once and the
 * callbacks only log the outcome.
 */
package com.dalvazo.gismapper.inappbilling;

import android.content.Context;
import android.util.Log;

import com.dalvazo.gismapper.webservice.ApiClient;
import com.dalvazo.gismapper.webservice.ApiInterface;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InAppBillingDataStore {

    private static final String TAG = "InAppBillingDataStore";
    Context context;

    public InAppBillingDataStore(Context context) {
        this.context = context;
    }

    // Sends the purchase JSON that Play returned (orderId, packageName, productId, purchaseTime,
    // purchaseToken ...) to the web service
    public void savePurchaseProductInfo(String purchaseResponse) {
        // JSON keys that match no field are ignored and missing ones keep their defaults;
        // malformed JSON throws here, before any request is made.
        ProductRequest productRequest = new Gson().fromJson(purchaseResponse, ProductRequest.class);
        ApiClient.getClient(context).create(ApiInterface.class).postProductPurchaseInfo(productRequest)
                .enqueue(new Callback<ProductResponse>() {
                    @Override
                    public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                        // The body is null for an unsuccessful response, so the log falls back to
                        // the status code, for example "HTTP 500".
                        Log.d(TAG, response.body() != null ? response.body().getMessage() : "HTTP " + response.code());
                    }

                    @Override
                    public void onFailure(Call<ProductResponse> call, Throwable t) {
                        Log.e(TAG, "Purchase info not stored", t);
                    }
                });
    }
}
