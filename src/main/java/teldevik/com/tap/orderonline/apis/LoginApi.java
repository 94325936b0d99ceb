/*
 * Declares the asynchronous Retrofit endpoints for the online-ordering account flow. These cover
 * reading brand settings, checking whether a user name exists, sending and verifying one-time
 * passwords, registering, logging in and out, and editing the user's addresses, name and password.
 * Each method returns void and hands its parsed result or failure to the trailing Callback, so
 * callers never block and must act inside that callback. Path values are substituted into the URL
 * template, query values are appended to the URL, and the @Body object is serialized by whatever
 * converter the RestAdapter is built with.
 */
package teldevik.com.tap.orderonline.apis;

import teldevik.com.tap.loyalty.models.LogoutLoyaltyConfig;
import teldevik.com.tap.loyalty.models.LoyaltyUserResponse;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;
import teldevik.com.tap.orderonline.models.requestmodel.CreateUserAndVerify;
import teldevik.com.tap.orderonline.models.requestmodel.CreateUserModel;
import teldevik.com.tap.orderonline.models.requestmodel.LoginRequestModel;
import teldevik.com.tap.orderonline.models.requestmodel.SendOtpModel;
import teldevik.com.tap.orderonline.models.requestmodel.VerifyOtpModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.ConfigFlagsResponse;
import teldevik.com.tap.orderonline.models.responsemodel.RegisterWithoutOtpOrSendOtpResponse;
import teldevik.com.tap.orderonline.models.responsemodel.UserDetailsResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserExistsResponseModel;
import teldevik.com.tap.profile.models.ChangePasswordRequestModel;
import teldevik.com.tap.profile.models.UpdateProfileModel;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations and resolves every relative
 * path against the adapter's endpoint.
 */
public interface LoginApi {


    @GET("/v1/core/oom-settings")
    void getSettings(@Query("brandId") String brandId, Callback<BaseObjectResponseModel<ConfigFlagsResponse>> callback);

    /**
     * Shares its URL with getUserDetails. The two differ only in the boolean query flag they send
     * (userCheck here, completeDetails there) and in the model the response is parsed into.
     */
    @GET("/v1.2/auth/brands/{brandId}/users/userName/{userName}")
    void checkUserExists(@Query("userCheck") boolean userCheck, @Path("brandId") String brandId, @Path("userName") String userName, Callback<BaseObjectResponseModel<UserExistsResponseModel>> callback);

    /**
     * The two booleans are sent as query text, for example userCheck=true&onCall=false, alongside
     * the JSON body; the Object type argument leaves the data part of the response untyped.
     */
    @POST("/v1.2/auth/sendOtp")
    void sendOtp(@Query("userCheck") boolean userCheck,
                 @Query("onCall") boolean onCall, @Body SendOtpModel sendOtpModel, Callback<BaseObjectResponseModel<Object>> baseObjectResponseCallBack);

    /**
     * Takes the same query flags and body type as verifyOtp but posts to a longer path, and both
     * resolve to a LoyaltyUserResponse, so handling of the result can be shared between them.
     */
    @POST("/v1.2/auth/verifyOtp/changePassword")
    void verifyOtpChangePassword(@Query("userCheck") boolean userCheck, @Query("isLoyaltyConfReq") boolean isLoyaltyConfReq, @Query("isMenuCardReq") boolean isMenuCardReq, @Body VerifyOtpModel verifyOtpModel, Callback<BaseObjectResponseModel<LoyaltyUserResponse>> baseBaseObjectResponseCallBack);

    @POST("/v1.2/auth/verifyOtp")
    void verifyOtp(@Query("userCheck") boolean userCheck, @Query("isLoyaltyConfReq") boolean isLoyaltyConfReq, @Query("isMenuCardReq") boolean isMenuCardReq, @Body VerifyOtpModel verifyOtpModel, Callback<BaseObjectResponseModel<LoyaltyUserResponse>> baseObjectResponseCallBack);

    /**
     * Unlike verifyOtp, this sends no userCheck flag and carries the whole registration model in
     * the same request as the code being verified.
     */
    @POST("/v1/auth/brand/verifyOtp/register")
    void verifyAndRegister(@Query("isLoyaltyConfReq") boolean isLoyaltyConfReq, @Query("isMenuCardReq") boolean isMenuCardReq, @Body CreateUserAndVerify createUserAndVerify, Callback<BaseObjectResponseModel<LoyaltyUserResponse>> baseObjectResponseCallBack);


    @POST("/v1/auth/user/register")
    void createUser(@Body CreateUserModel createUserModel, Callback<BaseObjectResponseModel<RegisterWithoutOtpOrSendOtpResponse>> baseObjectResponseCallBack);

    /**
     * Overloads createUser with a different parameter list, so the compiler chooses between the
     * two by arguments. This one puts the brand in the path and parses into
     * UserDetailsResponseModel instead of RegisterWithoutOtpOrSendOtpResponse.
     */
    @Deprecated
    @POST("/v1/auth/brand/{brandId}/user")
    void createUser(@Query("userCheck") boolean userCheck, @Path("brandId") String brandId, @Body CreateUserModel createUserModel, Callback<BaseObjectResponseModel<UserDetailsResponseModel>> baseObjectResponseCallBack);

    @POST("/v1.2/auth/user/login")
    void loginUser(@Query("userCheck") boolean userCheck, @Query("isLoyaltyConfReq") boolean isLoyaltyConfReq, @Query("isMenuCardReq") boolean isMenuCardReq, @Query("platform") String platform, @Query("productId") String productId, @Body LoginRequestModel loginRequestModel, Callback<BaseObjectResponseModel<LoyaltyUserResponse>> baseObjectResponseCallBack);

    @POST("/v1/auth/users/{brandUserId}/address")
    void addUserAddress(@Path("brandUserId") int brandUserId,
                        @Body BrandUserAddressResponseDTO brandUserAddressResponseDTO, Callback<BaseObjectResponseModel<UserDetailsResponseModel>> baseObjectResponseCallBack);

    /**
     * editUserAddress takes the address id as a long while deleteAddress takes a String, but both
     * are rendered as text into the same path segment.
     */
    @PUT("/v1/auth/users/address/{addressId}")
    void editUserAddress(@Path("addressId") long addressId, @Body BrandUserAddressResponseDTO brandUserAddressResponseDTO,
                         Callback<BaseObjectResponseModel<UserDetailsResponseModel>> baseObjectResponseCallBack);

    @DELETE("/v1/auth/users/address/{addressId}")
    void deleteAddress(@Path("addressId") String addressId,
                       Callback<BaseObjectResponseModel<BrandUserAddressResponseDTO>> baseObjectResponseCallBack);

    @PUT("/v1/auth/users/updateName")
    void updateProfile(@Body UpdateProfileModel changePasswordRequestModel,
                       Callback<BaseObjectResponseModel<UserDetailsResponseModel>> baseObjectResponseCallBack);

    @PUT("/v1/auth/users/changePassword")
    void changePassword(@Query("userCheck") boolean userCheck,
                        @Body ChangePasswordRequestModel changePasswordRequestModel, Callback<BaseObjectResponseModel<String>> baseObjectResponseCallBack);

    @GET("/v1.2/auth/brands/{brandId}/users/userName/{userName}")
    void getUserDetails(@Query("completeDetails") boolean completeDetails, @Path("brandId") String brandId, @Path("userName") String userName, Callback<BaseObjectResponseModel<UserDetailsResponseModel>> baseObjectResponseCallBack);

    /**
     * The body is a bare String passed through the converter, so its form on the wire depends on
     * that converter rather than being sent raw.
     */
    @POST("/v1.1/auth/user/logout")
    void logOut(@Query("isLoyaltyConfReq") boolean isLoyaltyConfReq, @Query("isMenuCardReq") boolean isMenuCardReq, @Query("platform") String platform, @Query("productId") String productId, @Body String ads, Callback<BaseObjectResponseModel<LogoutLoyaltyConfig>> baseObjectResponseCallback);

}
