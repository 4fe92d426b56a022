package com.lanlabex.runnery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.brarero.punch.Punch;
import com.brarero.punch.model.api.user.UserResult;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import stubserver.StubServer;

/** Helpers shared by the tests: models read from API-shaped JSON, and waiting on the main looper. */
public final class TestSupport {

    /** A logo or picture address that Picasso loads from the app's own drawables. */
    public static final String LOGO = "android.resource://com.lanlabex.runnery/drawable/races_icon";

    private TestSupport() {
    }

    public static <T> T json(String json, Class<T> type) {
        // Tests can write JSON inside Java strings without escapes. Any apostrophe in a value
        // becomes a double quote too.
        return new Gson().fromJson(json.replace('\'', '"'), type);
    }

    /** The stub server of stubs/, at the address that the app's settings give. */
    public static StubServer startStub() throws IOException {
        // The path is relative, so tests must run from the project root.
        return new StubServer(StubServer.DEFAULT_PORT, new File("stubs/data.json")).start();
    }

    /** Signs in to the stub's push backend through Punch, as the walkthrough does. */
    public static void signIn(String facebookToken) throws Exception {
        // The callbacks are left empty. Success is seen by polling the confirmation token below. A
        // refused sign-in ends in waitUntil's AssertionError after its rounds run out.
        Punch.loginWithFacebook(facebookToken, new Callback<UserResult>() {
            @Override
            public void success(UserResult userResult, Response response) {
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
        waitUntil(() -> Punch.getConfirmationToken() != null);
    }

    /** Signs in through a stub server of its own, for rows that only need the signed-in user. */
    public static void signInAndStop(String facebookToken) throws Exception {
        StubServer stub = startStub();
        try {
            signIn(facebookToken);
        } finally {
            // Stopped in finally, so the port is freed even when sign-in fails.
            stub.stop();
        }
    }

    /** A new activity; Picasso starts anew too, as Robolectric ends its threads after each test. */
    public static Activity activity() throws Exception {
        // Clears Picasso's private singleton field by name, so the next use builds a new instance
        // on the new threads.
        java.lang.reflect.Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static ListView parent(Activity activity) {
        ListView list = new ListView(activity);
        activity.setContentView(list);
        return list;
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds. The clock moves on
     * with it, so that delayed work on other threads (Picasso's batches) comes due.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // 1000 rounds, each moving the looper clock 10 ms and sleeping 10 ms of real time: ten
        // seconds on the clock in all.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            if (condition.call()) {
                return;
            }
            // Real time for Picasso's own threads to finish and post back to the looper.
            Thread.sleep(10);
        }
        throw new AssertionError("condition never held");
    }

    /** The drawable resource that an image view shows, once it shows one (Picasso loads it later). */
    public static int drawableOf(ImageView view) throws Exception {
        // Waits past any drawable that is not yet a bitmap.
        waitUntil(() -> view.getDrawable() instanceof BitmapDrawable);
        BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
        int fromDrawable = shadowOf(drawable).getCreatedFromResId();
        // Robolectric records the resource on the drawable or on its bitmap, depending on how it
        // was made. 0 means it was not recorded there.
        return fromDrawable != 0 ? fromDrawable : shadowOf(drawable.getBitmap()).getCreatedFromResId();
    }

    public static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    public static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }
}
