/*
 * Declares the Retrofit endpoint GET /v1/core/aboutus, whose result arrives asynchronously through
 * the callback as a wrapped about-us object.
 */
package teldevik.com.tap.aboutus.api;

import teldevik.com.tap.aboutus.models.AboutUsWrapperModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;

import retrofit.Callback;
import retrofit.http.GET;

public interface AboutUsApi {
    @GET("/v1/core/aboutus")
    public void getAboutUs(Callback<BaseObjectResponseModel<AboutUsWrapperModel>> callback);

}
