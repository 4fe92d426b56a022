/*
 * Robolectric tests for push handling against a local stub server: registering the device token,
 * showing a received message as a notification, and reporting receive, open and dismiss events by
 * push id. Intents go straight to GcmIntentService, and the tests poll with waitUntil because the
 * resulting network calls complete later. The stub is started before each test and stopped after
 * it, and it records registered devices and push events for the assertions.
 */
package com.lanlabex.runnery;

import static com.lanlabex.runnery.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.brarero.punch.push.GcmIntentService;
import com.brarero.punch.push.GcmRegister;
import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private StubServer stub;
    private Application app;
    private NotificationManager notifications;

    @Before
    public void start() throws Exception {
        stub = TestSupport.startStub();
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void stop() {
        stub.stop();
    }

    /** Hands an intent to the service that the manifest names for it, as Android would. */
    private void deliver(Intent intent) throws Exception {
        // Fails the test if the intent names any other class.
        assertEquals(GcmIntentService.class.getName(), intent.getComponent().getClassName());
        // Creates the service and sends it one start command with flags 0 and start id 1.
        Robolectric.buildService(GcmIntentService.class, intent).create().startCommand(0, 1);
    }

    private Notification message(String pushId) throws Exception {
        // A receive intent for a type 1 message whose data points to the race list screen; only
        // pushId varies between calls.
        Intent intent = new Intent(GCMBaseIntentService.ACTION_RECEIVE).setClassName(app, GcmIntentService.class.getName());
        intent.putExtra("pushId", pushId).putExtra("title", "New race").putExtra("message", "Registration is open")
                .putExtra("type", "1").putExtra("data", "{\"type\":\"1\",\"screenKey\":\"race-list\"}");
        // Every message is posted under the id R.string.app_name, so a new one replaces the old
        // one; a different object than before means the new one has been posted.
        Notification before = shadowOf(notifications).getNotification(R.string.app_name);
        deliver(intent);
        waitUntil(() -> shadowOf(notifications).getNotification(R.string.app_name) != before);
        return shadowOf(notifications).getNotification(R.string.app_name);
    }

    @Test
    public void registersOnFirstStartAndResendsOnTheNext() throws Exception {
        // Application start launches a service on its own; delivering it registers the device with
        // the stub.
        waitUntil(() -> shadowOf(app).peekNextStartedService() != null);
        deliver(shadowOf(app).getNextStartedService());
        waitUntil(() -> stub.devices().size() == 1);
        String token = GCMRegistrar.getRegistrationId(app);
        // The stored registration id must have the expected prefix and must equal the pushToken
        // that the stub received.
        assertTrue(token.startsWith("APA91"));
        assertEquals(token, stub.devices().get(0).get("pushToken").getAsString());

        // A second registration sends the same stored token again, and it starts no further
        // service.
        GcmRegister.registerInBackground();
        waitUntil(() -> stub.devices().size() == 2);
        assertEquals(token, stub.devices().get(1).get("pushToken").getAsString());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void messageIsShownAndItsTapAndDismissAreReported() throws Exception {
        Notification first = message("p1");
        waitUntil(() -> stub.pushEvents("p1").size() == 1);
        assertEquals(Collections.singletonList("receive"), stub.pushEvents("p1"));
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals("New race", shadowOf(first).getContentTitle().toString());
        assertEquals("Registration is open", shadowOf(first).getContentText().toString());

        // Sending the content intent, as a tap would, reports open and starts WalkThroughActivity.
        first.contentIntent.send();
        waitUntil(() -> stub.pushEvents("p1").size() == 2);
        assertEquals(Arrays.asList("receive", "open"), stub.pushEvents("p1"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WalkThroughActivity.class.getName(), started.getComponent().getClassName());

        Notification second = message("p2");
        // The delete intent, sent when the notification is swiped away, reports dismiss for the
        // second push id.
        second.deleteIntent.send();
        waitUntil(() -> stub.pushEvents("p2").size() == 2);
        assertEquals(Arrays.asList("receive", "dismiss"), stub.pushEvents("p2"));
    }

    @Test
    public void messageWithoutPushIdIsShownAndNotReported() throws Exception {
        message(null);
        // There is no event to wait for, so the test sleeps and drains the main looper to give any
        // report time to arrive before checking that none did.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertTrue(stub.pushEvents(null).isEmpty());
    }
}
