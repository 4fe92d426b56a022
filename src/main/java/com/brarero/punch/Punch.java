package com.brarero.punch;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.brarero.punch.api.PushApi;
import com.brarero.punch.model.Device;
import com.brarero.punch.model.User;
import com.brarero.punch.model.api.device.DeviceResult;
import com.brarero.punch.model.api.user.UserResult;
import com.google.gson.Gson;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The push backend's session: signs the user in, keeps the signed-in user and confirmation token
 * across starts, and registers the device's push token.
 */
public class Punch {

    private static final String TAG = "Punch";
    /**
     * All session values live in this one private preferences file; renaming it leaves a kept user
     * and token behind, so the next start reads as signed out.
     */
    private static final String PREF_NAME = "punchPreferences";

    /**
     * Sends the device's push token, with the signed-in user's confirmation token where there is
     * one.
     */
    public static void registerDevice(Device device) {
        // The token is read when the call is made, so a registration before the first sign-in
        // passes null.
        PushApi.getApi().getService().registerDevice(device, getConfirmationToken(), new Callback<DeviceResult>() {
            @Override
            public void success(DeviceResult deviceResult, Response response) {
                Log.d(TAG, "device registered: " + deviceResult.isSuccess());
            }

            @Override
            public void failure(RetrofitError error) {
                Log.e(TAG, "device not registered: " + error.getMessage());
            }
        });
    }

    /**
     * Signs in with a Facebook access token. On success the user and the confirmation token are
     * kept before the callback hears of it; a refusal keeps nothing.
     */
    public static void loginWithFacebook(String accessToken, final Callback<UserResult> callback) {
        PushApi.getApi().getService().loginWithFacebook(accessToken, new Callback<UserResult>() {
            @Override
            public void success(UserResult userResult, Response response) {
                // Only an accepted sign-in overwrites the kept user and token; a refusal leaves an
                // earlier session in place. apply() updates the in-memory preferences at once, so
                // getLoggedUser inside the callback already sees the new user.
                if (userResult.isSuccess()) {
                    getPreferences().edit()
                            .putString("user", new Gson().toJson(userResult.getUser()))
                            .putString("confirmationToken", userResult.getConfirmationToken())
                            .apply();
                }
                // Refusals arrive here too, so callers must check isSuccess.
                callback.success(userResult, response);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    /**
     * The signed-in user, or null before the first sign-in.
     */
    public static User getLoggedUser() {
        // Gson gives null for a null string, which is where the null before the first sign-in
        // comes from.
        return new Gson().fromJson(getPreferences().getString("user", null), User.class);
    }

    public static String getConfirmationToken() {
        return getPreferences().getString("confirmationToken", null);
    }

    private static SharedPreferences getPreferences() {
        // Needs PunchSettings' context, so nothing here works before the application has set it.
        return PunchSettings.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
