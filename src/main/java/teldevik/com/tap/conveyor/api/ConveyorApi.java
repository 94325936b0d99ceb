/*
 * A Retrofit service interface with two asynchronous endpoints: a device sync POST that sends a
 * SyncModel body, and a per-notification read PATCH that sends a SeenModel body.
 */
package teldevik.com.tap.conveyor.api;

import teldevik.com.tap.conveyor.model.SeenModel;
import teldevik.com.tap.conveyor.model.SyncModel;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.Path;

public interface ConveyorApi {
    @POST("/v1/conveyor/device/sync")
    void sync(@Body SyncModel model, Callback<Object> response);
    /**
     * The id fills the {notificationId} path segment; like sync, it returns void, so the result
     * arrives only through the callback.
     */
    @PATCH("/v1/conveyor/read/{notificationId}")
    void seen(@Path("notificationId") String id, @Body SeenModel model, Callback<Object> response);
}
