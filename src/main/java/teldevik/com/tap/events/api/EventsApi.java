/*
 * Retrofit interface for the event service: listing a brand's events, listing a user's booked
 * transactions, booking, checking an invitee, fetching cancellation options, cancelling, and
 * validating a transaction. Every method returns void and takes a Callback as its last argument,
 * so calls are asynchronous and results arrive through success with the parsed body or failure
 * with a RetrofitError.
 */
package teldevik.com.tap.events.api;

import teldevik.com.tap.events.models.BookEventRequestModel;
import teldevik.com.tap.events.models.BookEventResponseModel;
import teldevik.com.tap.events.models.CancelRequestModel;
import teldevik.com.tap.events.models.CancelResponseModel;
import teldevik.com.tap.events.models.CancellationOptionsResponse;
import teldevik.com.tap.events.models.CheckInviteeResponse;
import teldevik.com.tap.events.models.EventsResponseModel;
import teldevik.com.tap.events.models.MyEventResponseModel;
import teldevik.com.tap.events.models.ValidateApiRequestModel;
import teldevik.com.tap.events.models.ValidateApiResponseModel;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface EventsApi {

    /**
     * pageNumber is sent as the "offset" query and limit as "size"; whether offset means a page or
     * an item index is decided by the caller's values.
     */
    @GET("/v1/event-service/events/brands/{id}")
    void getEvents(@Path("id") int restaurantId, @Query("offset") int pageNumber, @Query("size") int limit, @Query("upcoming") int upcoming, Callback<EventsResponseModel> response);

    /**
     * Path placeholders are filled by name, not by argument position, so userId may follow the
     * query parameters.
     */
    @GET("/v1/event-service/events/transactions/brand/{id}/user/{userId}")
    void getMyEvents(@Path("id") int restaurantId, @Query("offset") int pageNumber, @Query("size") int limit, @Query("upcoming") int upcoming,@Path("userId") String userId, Callback<MyEventResponseModel> response);

    @POST("/v1/event-service/events/transactions")
    void bookEvent(@Body BookEventRequestModel request, Callback<BookEventResponseModel> response);

    /**
     * EventsManager passes its cloudSiteId as the brandId.
     */
    @GET("/v1/event-service/events/invitee/check")
    void checkInvitee(@Query("brandId") String brandId, @Query("phoneNumber") String phoneNo, Callback<CheckInviteeResponse> response);

    @GET("/v1/event-service/events/{eventId}/brands/{brandId}/operations")
    void getCancelOption(@Path("brandId") int restaurantId, @Path("eventId") int eventId, Callback<CancellationOptionsResponse> response);

    @POST("/v1/event-service/events/transactions/{transactionId}/cancel")
    void cancelEvent(@Path("transactionId")String transactionId,@Body CancelRequestModel request,  Callback<CancelResponseModel> response);

    /**
     * The body comes before the path parameter here, unlike cancelEvent; Retrofit does not depend
     * on argument order.
     */
    @POST("/v1/event-service/events/transactions/{transactionId}/validate")
    void validateApi(@Body ValidateApiRequestModel request, @Path("transactionId") String transactionId, Callback<ValidateApiResponseModel> response);
}
