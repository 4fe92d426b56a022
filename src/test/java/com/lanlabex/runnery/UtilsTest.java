package com.lanlabex.runnery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanlabex.runnery.utils.CalculateDateTime;
import com.lanlabex.runnery.utils.ConnectionStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void calculateDateTimeReadsTheServersText() {
        assertEquals("12 Mar 2016", CalculateDateTime.getCalculatedDate("2016-03-12 09:05:00"));
        assertEquals("09:05", CalculateDateTime.getCalculatedTime("2016-03-12 09:05:00"));
        assertEquals("", CalculateDateTime.getCalculatedDate("12/03/2016"));
    }

    @Test
    public void connectionStatusFollowsTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertTrue(ConnectionStatus.isConnectionAvailable(context));

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(ConnectionStatus.isConnectionAvailable(context));
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(ConnectionStatus.isConnectionAvailable(context));
    }
}
