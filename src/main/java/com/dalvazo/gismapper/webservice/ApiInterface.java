/*
 * Declares Retrofit endpoints that each POST a request model as the JSON body and return an
 * unexecuted Call typed to its response model, with each relative path resolved against the base
 * URL of the Retrofit instance that creates this interface.
 */
package com.dalvazo.gismapper.webservice;

import com.dalvazo.gismapper.apimodel.ApiResponseModel;
import com.dalvazo.gismapper.apimodel.AppversionRequestModel;
import com.dalvazo.gismapper.apimodel.AppversionResponseModel;
import com.dalvazo.gismapper.apimodel.FeedbackRequestModel;
import com.dalvazo.gismapper.inappbilling.ProductRequest;
import com.dalvazo.gismapper.inappbilling.ProductResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterface {
    /*
	*
	*  Posting JSON body to web service
	* */

    @POST("gismapAppVersioning")
    Call<AppversionResponseModel> getAppVersion(@Body AppversionRequestModel appversionRequestModel);

    @POST("gismapSaveUserFeedback")
    Call<ApiResponseModel> feedbackResponseInfo(@Body FeedbackRequestModel feedbackRequestModel);

    /**
     * Unlike the two paths above, this one names a file with an extension, yet it still resolves
     * against the same base URL.
     */
    @POST("store_billing_details.php")
    Call<ProductResponse> postProductPurchaseInfo(@Body ProductRequest productRequest);


}
