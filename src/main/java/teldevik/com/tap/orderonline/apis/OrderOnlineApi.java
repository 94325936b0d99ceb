/*
 * Declares the asynchronous Retrofit endpoints for ordering. These cover fetching a brand's menu,
 * building and changing a cart, applying offers and loyalty points, and finding outlets by city,
 * coordinates, pincode or locality. Others place and list orders and read cards, gallery, payment
 * vendors and session config. Every method returns void and delivers its parsed result or failure
 * to the trailing Callback. Several methods share one URL and differ only in which query
 * parameters they send, so the server tells them apart by the parameters present. The nested
 * MOD_DELETE annotation lets one endpoint send a DELETE request that also carries a body.
 */
package teldevik.com.tap.orderonline.apis;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import teldevik.com.tap.cards.models.CardModel;
import teldevik.com.tap.commons.util.payment.PaymentResponseModel;
import teldevik.com.tap.gallery.models.GalleryResponseModel;
import teldevik.com.tap.orderonline.models.AreaListModel;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.models.LocationModel;
import teldevik.com.tap.orderonline.models.OutletCityModel;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.SuggestedLocationsModel;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.MenuAggregatedDataModel;
import teldevik.com.tap.orderonline.models.menumodels.OfferResponse;
import teldevik.com.tap.orderonline.models.ordermodels.CreateOrderRequestModel;
import teldevik.com.tap.orderonline.models.requestmodel.AddCartItem;
import teldevik.com.tap.orderonline.models.requestmodel.ApplyOffer;
import teldevik.com.tap.orderonline.models.requestmodel.CreateCartModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;
import teldevik.com.tap.orderonline.models.responsemodel.CreateOrderResponseModel;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;
import teldevik.com.tap.ordertracking.models.OrdersResponseModel;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.RestMethod;

/**
 * Retrofit creates the implementation at runtime from these annotations. Overloads are chosen at
 * compile time by parameter list, and Retrofit treats each as an independent endpoint.
 */
public interface OrderOnlineApi {

    /**
     * Calls the same URL as getMenuByBrandOutletAndLocationId but adds the timeStamp query value,
     * a long written as plain digits (for example timeStamp=42), next to serviceId, outletId and
     * locationId.
     */
    @GET("/v1/menu/brand/{brandId}")
    void getMenuByBrandOutletAndLocationIdAndTimeStamp(@Query("timeStamp")long timeStamp,
                                                       @Path("brandId") String brandId, @Query("serviceId") int serviceId, @Query("outletId") int outletId,
                                                       @Query("locationId") int locationId, Callback<BaseObjectResponseModel<MenuAggregatedDataModel>> baseResponseModelCallback);

    @GET("/v1/menu/brand/{brandId}")
    void getMenuByBrandOutletAndLocationId(@Path("brandId") String brandId, @Query("serviceId") int serviceId, @Query("outletId") int outletId,
                                           @Query("locationId") int locationId, Callback<BaseObjectResponseModel<MenuAggregatedDataModel>> baseResponseModelCallback);

    /**
     * Returns a plain Cart, while the later calls that change or read the cart return
     * CartWithLoyalty.
     */
    @POST("/v1.1/cart/createCart")
    void createCart(@Body CreateCartModel createCartModel, Callback<BaseObjectResponseModel<Cart>> baseResponseModelCallback);

    @PUT("/v1.1/cart/addCartItems")
    void addCartItems(@Query("isUserTransactionReq") boolean isUserTransactionReq, @Body AddCartItem addCartItemRequestModel, Callback<BaseObjectResponseModel<CartWithLoyalty>> baseObjectResponseModelCallback);

    /**
     * The path id and the String body are independent: cartItemId picks the item in the URL, and
     * the body string goes through the converter. increaseItemInCart has the same shape and
     * differs only in the last path segment.
     */
    @PUT("/v1.1/cart/cartItem/{cartItemId}/decrease")
    void decreaseItemInCart(@Query("isUserTransactionReq") boolean isUserTransactionReq, @Body String no, @Path("cartItemId") int cartItemId, Callback<BaseObjectResponseModel<CartWithLoyalty>> baseObjectResponseModelCallback);

    @PUT("/v1.1/cart/cartItem/{cartItemId}/increase")
    void increaseItemInCart(@Query("isUserTransactionReq") boolean isUserTransactionReq, @Body String no, @Path("cartItemId") int cartItemId, Callback<BaseObjectResponseModel<CartWithLoyalty>> baseObjectResponseModelCallback);

    @GET("/v1.1/cart/getCart")
    void getCart(@Query("isUserTransactionReq") boolean isUserTransactionReq, Callback<BaseObjectResponseModel<CartWithLoyalty>> baseObjectResponseModelCallback);

    // Offer Api

    @PUT("/v1.1/cart/offers")
    void applyOfferCode(@Query("isUserTransactionReq") boolean isUserTransactionReq, @Body ApplyOffer applyOffer, Callback<BaseObjectResponseModel<OfferResponse>> baseObjectResponseModelCallback);

    @MOD_DELETE("/v1.1/cart/offers")
    void removeOfferCode(@Query("isUserTransactionReq") boolean isUserTransactionReq, @Body ApplyOffer applyOffer, Callback<BaseObjectResponseModel<OfferResponse>> baseObjectResponseModelCallback);

    /**
     * Applying loyalty points uses the v1.2 prefix while removing them uses v1.1 on the same
     * remaining path, so the two are versioned separately.
     */
    @PUT("/v1.2/cart/loyalty/apply")
    void applyLoyaltyPoints(@Body String no, Callback<BaseObjectResponseModel<CartWithLoyalty>> baseObjectResponseModelCallback);

    @DELETE("/v1.1/cart/loyalty/apply")
    void removeLoyaltyPoints(Callback<BaseObjectResponseModel<CartWithLoyalty>> baseObjectResponseModelCallback);

    /**
     * locationId is an Integer so a caller can pass null, and Retrofit 1 leaves null query values
     * out of the URL.
     */
    @GET("/v1/location/outlets/{outletId}/delivery-locality-outlet")
    void getDeliveryOutletByOutletId(@Query("locationId") Integer locationId, @Query("serviceType") int serviceType, @Path("outletId") String outletId, Callback<BaseObjectResponseModel<OutletModel>> stringCallback);

    /**
     * Takes the same parameters as getDeliveryOutletByOutletId; only the final path segment
     * differs.
     */
    @GET("/v1/location/outlets/{outletId}/is-outlet-open")
    void getOutletByOutletId(@Query("locationId") Integer locationId, @Query("serviceType") int serviceType, @Path("outletId") String outletId, Callback<BaseObjectResponseModel<OutletModel>> stringCallback);

    /**
     * platform, productId and the two flags go into the query string, while the order itself is
     * the JSON body.
     */
    @POST("/v1.1/order/createOrder")
    void createOrder(@Query("platform") String platform, @Query("productId") String productId, @Query("userCheck") boolean userCheck,
                     @Query("isLoyaltyEnabled") boolean isLoyaltyEnabled, @Body CreateOrderRequestModel createOrderRequestModel, Callback<BaseObjectResponseModel<CreateOrderResponseModel>> baseObjectResponseModelCallback);


    @GET("/v1.1/order/{orderId}")
    void getOrder(@Query("isFeedBackEnabled") boolean isFeedBackEnabled, @Path("orderId") String orderId, Callback<BaseObjectResponseModel<OrderDetailResponseModel>> baseObjectResponseModelCallback);

    /**
     * pageNo and size are appended as query values for paging. Results arrive in
     * BaseResponseModel, not the BaseObjectResponseModel used by getOrder.
     */
    @GET("/v1.1/order/getOrders")
    void getOrders(@Query("pageNo") int pageNo, @Query("size") int size, @Query("isFeedBackEnabled") boolean isFeedBackEnabled, Callback<BaseResponseModel<OrdersResponseModel>> baseResponseModelCallback);

    @GET("/v1.1/cards/getCards")
    void getCards(@Query("isFeedBackEnabled") boolean isFeedBackEnabled, Callback<BaseResponseModel<CardModel>> cardModelCallback);

    // Get outlet list.

    @GET("/v1.1/location/brands/{brandId}/outlets-cities")
    void getOutletsByCityId(@Query("cityIds") String cityIds, @Query("serviceType") int serviceType, @Path("brandId") String brandId, Callback<BaseObjectResponseModel<OutletCityModel>> baseObjectResponseModelCallback);

    /**
     * An overload without serviceType; the next one sends the same URL with serviceType added, so
     * the caller chooses by whether it has a service type.
     */
    @GET("/v1.1/location/brands/{brandId}/outlets-cities")
    void getOutletsByLatLng(@Path("brandId") String brandId, @Query("latitude") double latitude, @Query("longitude") double longitude, Callback<BaseObjectResponseModel<OutletCityModel>> baseObjectResponseModelCallback);

    @GET("/v1.1/location/brands/{brandId}/outlets-cities")
    void getOutletsByLatLng(@Path("brandId") String brandId, @Query("serviceType") int serviceType, @Query("latitude") double latitude, @Query("longitude") double longitude, Callback<BaseObjectResponseModel<OutletCityModel>> baseObjectResponseModelCallback);

    @GET("/v1.1/location/brands/{brandId}/outlets-cities")
    void getOutletsByCityIdAndLatLng(@Query("latitude") double latitude, @Query("longitude") double longitude, @Query("cityIds") String cityIds, @Query("serviceType") int serviceType, @Path("brandId") String brandId, Callback<BaseObjectResponseModel<OutletCityModel>> baseObjectResponseModelCallback);

    /**
     * Every parameter except brandId is boxed, so any of them may be null and is then omitted.
     * This lets one method cover lookups that lack coordinates or a service type.
     */
    @GET("/v1.1/location/brands/{brandId}/outlets-cities")
    void getOutletsOnCityLevel(@Query("latitude") Double latitude, @Query("longitude") Double longitude, @Query("serviceType") Integer serviceType, @Path("brandId") String brandId, Callback<BaseObjectResponseModel<OutletCityModel>> baseObjectResponseModelCallback);

    @GET("/v1/core/gallery")
    void getGallery(Callback<BaseObjectResponseModel<GalleryResponseModel>> baseObjectResponseModelCallback);

    @GET("/v1/location/outlet/brands/{brandId}/outlets-by-location")
    void getOutletByLocationId(@Path("brandId") String brandId, @Query("locationId") int locationId, Callback<BaseResponseModel<OutletModel>> baseObjectResponseModelCallback);

    /**
     * This endpoint names its coordinates lat and long rather than latitude and longitude as the
     * outlets-cities calls do, so the query names here are not interchangeable with those.
     */
    @GET("/v1.2/location/brands/{brandId}/outlets/lat-long")
    void getOutletByLatLng(@Path("brandId") String brandId, @Query("serviceType") int serviceType, @Query("lat") double lat, @Query("long") double lng, Callback<BaseResponseModel<LocationModel>> baseObjectResponseModelCallback);

    /**
     * The free-text query is URL-encoded by Retrofit before it is appended, so spaces and symbols
     * in a search reach the server intact.
     */
    @GET("/v1/location/brands/{brandId}/locations/search")
    void getSuggestedLocations(@Path("brandId") String brandId, @Query("cityId") int cityId, @Query("query") String query, Callback<BaseResponseModel<SuggestedLocationsModel>> baseObjectResponseModelCallback);

    @GET("/v1/location/nearest-location")
    void getNearestCity(@Query("latitude") double latitude, @Query("longitude") double longitude, Callback<BaseObjectResponseModel<CityModel>> baseObjectResponseModelCallback);

    @GET("/v1.1/location/brands/{brandId}/areas")
    void getDeliveryCities(@Query("serviceType") Integer serviceType, @Path("brandId") String brandId, Callback<BaseObjectResponseModel<AreaListModel>> baseObjectResponseModelCallback);

    @GET("/v1.2/location/brands/{brandId}/outletByPincodeAndCountryId")
    void outletsByPincodeAndCountryId(@Path("brandId") String brandId, @Query("pincode") String pincode, @Query("countryId") String countryId, @Query("serviceType") int serviceType, Callback<BaseResponseModel<LocationModel>> baseObjectResponseModelCallback);

    /**
     * outletId is boxed, so a null outlet is left out of the query string.
     */
    @GET("/v1/payserv/getVendors")
    void getVendors(@Query("countryId") String countryId, @Query("outletId") Integer outletId, @Query("moduleName") String moduleName, Callback<BaseObjectResponseModel<PaymentResponseModel>> callback);

    @GET("/v1/session/brand/{brandId}/productId/{productId}/channelId/{channelId}/config")
    void getConfig(@Query("X-tap-request-id") String tapRequestId, @Path("brandId") String brandId, @Path("productId") Integer productId,
                   @Path("channelId") Integer channelId, Callback<Object> objectCallback);


    // DELETE request that carries a request body.
    @RestMethod(hasBody = true, value = "DELETE")
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    @interface MOD_DELETE {
        /**
         * Runtime retention and a method target are needed because Retrofit reads method
         * annotations reflectively and recognises this one through its RestMethod meta-annotation.
         * Its value member holds the relative path, just as for the built-in verbs.
         */
        String value();
    }

}
