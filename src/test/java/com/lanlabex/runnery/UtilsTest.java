/*
 * Unit tests for the utility classes, run against Robolectric's application: reading the server's
 * date text, checking the active network, formatting pace and duration, storing preferences and
 * showing the warning dialog. The preferences test relies on the store starting empty, which
 * Robolectric's fresh application for each test provides.
 */
package com.lanlabex.runnery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lanlabex.runnery.utils.CalculateAvgPace;
import com.lanlabex.runnery.utils.CalculateDateTime;
import com.lanlabex.runnery.utils.ConnectionStatus;
import com.lanlabex.runnery.utils.CustomDurationFormat;
import com.lanlabex.runnery.utils.SharedPref;
import com.lanlabex.runnery.utils.WarningDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void calculateDateTimeReadsTheServersText() {
        // Text in the server's pattern splits into a day-month-year date and an hour:minute time.
        // Text in any other form, such as the slash form, gives an empty string instead of
        // failing.
        assertEquals("12 Mar 2016", CalculateDateTime.getCalculatedDate("2016-03-12 09:05:00"));
        assertEquals("09:05", CalculateDateTime.getCalculatedTime("2016-03-12 09:05:00"));
        assertEquals("", CalculateDateTime.getCalculatedDate("12/03/2016"));
    }

    @Test
    public void connectionStatusFollowsTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's default active network counts as connected.
        assertTrue(ConnectionStatus.isConnectionAvailable(context));

        // Network info that is present but DISCONNECTED gives false, and so does no active network
        // at all.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(ConnectionStatus.isConnectionAvailable(context));
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(ConnectionStatus.isConnectionAvailable(context));
    }

    @Test
    public void paceAndDurationAreFormatted() {
        // A whole result has no decimal part ("5"), and other results keep two places ("5.33").
        assertEquals("5", CalculateAvgPace.calculatePace(1500, 5));
        assertEquals("5.33", CalculateAvgPace.calculatePace(1600, 5));
        // 3725.5 seconds is 1 h 2 min 5 s, and the fraction is dropped. The hours are not limited
        // to two digits: 360009 is 100 h 0 min 9 s.
        assertEquals("01:02:05", CustomDurationFormat.setFormattedDuration(3725.5f));
        assertEquals("100:00:09", CustomDurationFormat.setFormattedDuration(360009f));
    }

    @Test
    public void sharedPrefKeepsCountryCityAndWalkthrough() {
        Context context = RuntimeEnvironment.getApplication();
        // Before anything is stored, both names read null and the walkthrough flag reads 0.
        assertEquals(Arrays.asList(null, null), Arrays.asList(SharedPref.getCountryAndCityNames(context)));
        assertEquals(0, SharedPref.getWalkThroughPassed(context));
        SharedPref.storeCountryAndCityNames(context, "Turkey", "Istanbul");
        SharedPref.storeWalkThroughPassed(context, 1);
        assertEquals(Arrays.asList("Turkey", "Istanbul"), Arrays.asList(SharedPref.getCountryAndCityNames(context)));
        assertEquals(1, SharedPref.getWalkThroughPassed(context));
        // Storing null for the country replaces the earlier value with null, while the city is
        // updated on its own.
        SharedPref.storeCountryAndCityNames(context, null, "Izmir");
        assertEquals(Arrays.asList(null, "Izmir"), Arrays.asList(SharedPref.getCountryAndCityNames(context)));
    }

    @Test
    public void warningDialogShowsItsTextAndOkDismissesIt() throws Exception {
        Activity activity = TestSupport.activity();
        WarningDialog.showAlert(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.warning_dialog_title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.warning_dialog_message), shadowOf(dialog).getMessage().toString());
        // The positive button dismisses the dialog, and running the looper delivers the dismissal
        // before isShowing is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
