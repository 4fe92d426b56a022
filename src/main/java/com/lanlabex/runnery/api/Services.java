package com.lanlabex.runnery.api;

import android.content.Context;

import com.lanlabex.runnery.R;
import com.lanlabex.runnery.api.models.ActivitySearchModel;
import com.lanlabex.runnery.api.models.InstagramLikedModel;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * The app's API, at the address of the api_url setting.
 */
public class Services {

    /**
     * Each call builds a new adapter and proxy; nothing is shared between calls.
     */
    public static Service getService(Context context) {
        return new RestAdapter.Builder()
                .setEndpoint(context.getString(R.string.api_url))
                .build()
                .create(Service.class);
    }

    /**
     * Both paths resolve against api_url, so userHasLiked reaches /v1/media on that host, not
     * Instagram's unless api_url names it. activitySearch pages by offset and limit: offset 20
     * with limit 10 asks for the 21st to 30th matches.
     */
    public interface Service {

        /**
         * The races whose name holds the text, at most limit of them from offset.
         */
        @GET("/activity/search")
        void activitySearch(@Query("confirmationToken") String confirmationToken,
                            @Query("apiKey") String apiKey,
                            @Query("name") String name,
                            @Query("offset") int offset,
                            @Query("limit") int limit,
                            Callback<ActivitySearchModel> callback);

        /**
         * Whether the Instagram user of the access token liked the media.
         */
        @GET("/v1/media/{mediaId}")
        void userHasLiked(@Path("mediaId") String mediaId,
                          @Query("access_token") String accessToken,
                          Callback<InstagramLikedModel> callback);
    }
}
