/*
 * Wraps the push backend's Retrofit interface in one lazily built instance and adds reporting of
 * what happened to a push. Callers such as Punch reach the service through getApi. Its first call
 * reads the endpoint from PunchSettings' context, so setContext must run before it. The three push
 * methods post an event name with the push id and only log the answer.
 */
package com.brarero.punch.api;

import android.util.Log;

import com.brarero.punch.PunchSettings;
import com.brarero.punch.R;
import com.brarero.punch.model.Device;
import com.brarero.punch.model.api.PunchResult;
import com.brarero.punch.model.api.device.DeviceResult;
import com.brarero.punch.model.api.user.UserResult;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * The push backend, at the address of the punch_api_url setting. Every call is asynchronous, so
 * it can be made from the main thread.
 */
public class PushApi {

    private static final String TAG = "Punch - API";
    /**
     * Built on the first getApi call and reused after that for the life of the process.
     */
    private static PushApi api;

    private final PunchService service;

    private PushApi(String endpoint) {
        service = new RestAdapter.Builder().setEndpoint(endpoint).build().create(PunchService.class);
    }

    /**
     * Synchronized so that two threads calling at once cannot each build an adapter; every later
     * call returns the same instance.
     */
    public static synchronized PushApi getApi() {
        if (api == null) {
            api = new PushApi(PunchSettings.getContext().getString(R.string.punch_api_url));
        }
        return api;
    }

    public PunchService getService() {
        return service;
    }

    public void pushReceive(String pushId) {
        report(pushId, "receive");
    }

    public void pushOpen(String pushId) {
        report(pushId, "open");
    }

    public void pushDismiss(String pushId) {
        report(pushId, "dismiss");
    }

    /**
     * The outcome is only logged: a failed report is not retried, and the caller is not told.
     */
    private void report(final String pushId, final String event) {
        service.pushEvent(pushId, event, new Callback<PunchResult>() {
            @Override
            public void success(PunchResult punchResult, Response response) {
                Log.d(TAG, event + " " + pushId + ": " + punchResult.isSuccess());
            }

            @Override
            public void failure(RetrofitError error) {
                Log.e(TAG, event + " " + pushId + " not reported: " + error.getMessage());
            }
        });
    }

    /**
     * Void methods that take a Callback make Retrofit send the request off the calling thread. The
     * login and event calls send form fields. registerDevice sends the Device as the JSON body,
     * with the token as a query parameter.
     */
    public interface PunchService {

        @FormUrlEncoded
        @POST("/user/facebook")
        void loginWithFacebook(@Field("accessToken") String accessToken, Callback<UserResult> callback);

        @POST("/device")
        void registerDevice(@Body Device device, @Query("confirmationToken") String confirmationToken, Callback<DeviceResult> callback);

        @FormUrlEncoded
        @POST("/push/event")
        void pushEvent(@Field("pushId") String pushId, @Field("event") String event, Callback<PunchResult> callback);
    }
}
