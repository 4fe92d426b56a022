/*
 * Tests the walkthrough activity. It checks that the pages appear in order, that tapping the login
 * button on the last page signs in once through Punch, that an offline tap only warns and that a
 * refused sign-in stores nothing. One stub server runs for the whole class. One test sets the
 * facebook.accessToken property to a token the stub refuses. The property is cleared after each
 * test, so later tests sign in with the test account's token.
 */
package com.lanlabex.runnery;

import static com.lanlabex.runnery.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarero.punch.Punch;
import com.lanlabex.runnery.utils.SharedPref;
import com.lanlabex.runnery.walkthrough.WalkThrough1Fragment;
import com.lanlabex.runnery.walkthrough.WalkThrough2Fragment;
import com.lanlabex.runnery.walkthrough.WalkThrough3Fragment;
import com.lanlabex.runnery.walkthrough.WalkThrough4Fragment;
import com.lanlabex.runnery.walkthrough.WalkThrough5Fragment;
import com.lanlabex.runnery.walkthrough.WalkThrough6Fragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WalkThroughTest {

    private static StubServer stub;
    /**
     * Set by each test that builds the activity, so the assertions can read preferences through
     * it.
     */
    private WalkThroughActivity activity;

    @BeforeClass
    public static void startStub() throws Exception {
        stub = TestSupport.startStub();
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    @After
    public void clearToken() {
        System.clearProperty("facebook.accessToken");
    }

    /**
     * Builds the activity and moves to index 5, the sixth page. It then runs the looper so that
     * page's fragment view and button exist before the click.
     */
    private void tapFacebookOnLastPage() {
        activity = Robolectric.buildActivity(WalkThroughActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.pager_WalkThrough)).setCurrentItem(5);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnFbLogin_WalkThrough6).performClick();
    }

    @Test
    public void showsTheSixPagesInOrder() {
        activity = Robolectric.buildActivity(WalkThroughActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager_WalkThrough);
        Class<?>[] pages = {WalkThrough1Fragment.class, WalkThrough2Fragment.class, WalkThrough3Fragment.class,
                WalkThrough4Fragment.class, WalkThrough5Fragment.class, WalkThrough6Fragment.class};
        assertEquals(6, pager.getAdapter().getCount());
        // After each move, running the looper creates the page's fragment, and fragments are
        // listed in the order they were added. Only direct TextView children of a page's root are
        // checked for empty text.
        for (int page = 0; page < 6; page++) {
            pager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[page], activity.getSupportFragmentManager().getFragments().get(page).getClass());
            ViewGroup root = (ViewGroup) activity.getSupportFragmentManager().getFragments().get(page).getView();
            for (int i = 0; i < root.getChildCount(); i++) {
                if (root.getChildAt(i) instanceof TextView) {
                    assertNotEquals("", ((TextView) root.getChildAt(i)).getText().toString());
                }
            }
        }
        assertNotNull(activity.findViewById(R.id.btnFbLogin_WalkThrough6));
    }

    @Test
    public void signsInOnceWithTheFacebookToken() throws Exception {
        tapFacebookOnLastPage();
        // Sign-in finishes asynchronously, and the stored token is the sign that it is done.
        waitUntil(() -> SharedPref.getFacebookAccessToken(activity) != null);

        assertEquals(com.facebook.Session.TEST_ACCOUNT_ACCESS_TOKEN, SharedPref.getFacebookAccessToken(activity));
        assertEquals(1, SharedPref.getWalkThroughPassed(activity));
        // The measurement extra and the first name come from the stub's user data.
        assertEquals("km", Punch.getLoggedUser().getExtra("measurement"));
        assertEquals("Deniz", Punch.getLoggedUser().getFirstName());
        String confirmationToken = Punch.getConfirmationToken();
        assertNotNull(confirmationToken);

        // A second tap, with time for any request to run, leaves the confirmation token unchanged,
        // which shows that no second sign-in took place.
        activity.findViewById(R.id.btnFbLogin_WalkThrough6).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(confirmationToken, Punch.getConfirmationToken());
    }

    @Test
    public void offlineTapOnlyWarns() {
        ConnectivityManager manager = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the tap only shows the connection toast.
        shadowOf(manager).setActiveNetworkInfo(null);
        tapFacebookOnLastPage();

        assertEquals(activity.getString(R.string.connection_control_text), ShadowToast.getTextOfLatestToast());
        assertNull(SharedPref.getFacebookAccessToken(activity));
        assertNull(Punch.getLoggedUser());
    }

    @Test
    public void refusedSignInStoresNothing() throws Exception {
        // The stub does not know this token, so sign-in is refused with the toast below.
        System.setProperty("facebook.accessToken", "EAAunknownaccount");
        tapFacebookOnLastPage();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("This Facebook account is not known.", ShadowToast.getTextOfLatestToast());
        assertNull(SharedPref.getFacebookAccessToken(activity));
        // The walkthrough flag stays 0, and Punch holds no confirmation token.
        assertEquals(0, SharedPref.getWalkThroughPassed(activity));
        assertNull(Punch.getConfirmationToken());
    }
}
