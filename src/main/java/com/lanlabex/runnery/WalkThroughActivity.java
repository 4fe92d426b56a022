/*
 * Shows a six-page walkthrough in a ViewPager and holds the Facebook sign-in chain. First the
 * Facebook session opens, possibly through a login screen whose result comes back through
 * onActivityResult. Then its access token goes to Punch.loginWithFacebook, which keeps the backend
 * user and token before this class's callback stores the Facebook token and the walkthrough flag.
 */
package com.lanlabex.runnery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.brarero.punch.Punch;
import com.brarero.punch.model.api.user.UserResult;
import com.facebook.Session;
import com.facebook.SessionState;
import com.lanlabex.runnery.utils.SharedPref;
import com.lanlabex.runnery.utils.ShowToastMessage;
import com.lanlabex.runnery.walkthrough.WalkThrough1Fragment;
import com.lanlabex.runnery.walkthrough.WalkThrough2Fragment;
import com.lanlabex.runnery.walkthrough.WalkThrough3Fragment;
import com.lanlabex.runnery.walkthrough.WalkThrough4Fragment;
import com.lanlabex.runnery.walkthrough.WalkThrough5Fragment;
import com.lanlabex.runnery.walkthrough.WalkThrough6Fragment;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The app's start: the six walkthrough pages, the last of which signs in with Facebook.
 */
public class WalkThroughActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walkthrough);

        ViewPager pager = (ViewPager) findViewById(R.id.pager_WalkThrough);
        // FragmentPagerAdapter keeps the fragments it has created in the fragment manager, so
        // getItem runs only for a page without a fragment yet and must return a new instance.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return WalkThrough1Fragment.newInstance();
                    case 1:
                        return WalkThrough2Fragment.newInstance();
                    case 2:
                        return WalkThrough3Fragment.newInstance();
                    case 3:
                        return WalkThrough4Fragment.newInstance();
                    case 4:
                        return WalkThrough5Fragment.newInstance();
                    // Position 5, the last page, falls to the default, as does any position past
                    // 4.
                    default:
                        return WalkThrough6Fragment.newInstance();
                }
            }

            @Override
            public int getCount() {
                // Must match the cases above: raising it without new cases repeats page six, and
                // lowering it hides the last pages.
                return 6;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the Facebook login screen's result to the active session; without this the session
        // does not open and the callback in loginToFacebook never sees it opened.
        Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Opens a Facebook session, then signs in to the push backend with its access token. Only a
     * successful sign-in keeps the token and marks the walkthrough passed.
     */
    public static void loginToFacebook(final Activity activity) {
        Session.openActiveSession(activity, true, new Session.StatusCallback() {
            @Override
            public void call(Session session, SessionState state, Exception exception) {
                // The callback runs on each session state change, including closed and failed
                // ones, so only an opened session goes on to the backend sign-in.
                if (session.isOpened()) {
                    final String accessToken = session.getAccessToken();
                    Punch.loginWithFacebook(accessToken, new Callback<UserResult>() {
                        @Override
                        public void success(UserResult userResult, Response response) {
                            if (userResult.isSuccess()) {
                                // Both values are stored through the application context rather
                                // than through the activity the callbacks hold.
                                SharedPref.storeFacebookAccessToken(activity.getApplicationContext(), accessToken);
                                SharedPref.storeWalkThroughPassed(activity.getApplicationContext(), 1);
                            } else {
                                // The empty-string prefix turns a null message into the text
                                // "null" rather than passing null.
                                ShowToastMessage.showToast(activity, "" + userResult.getMessage());
                            }
                        }

                        // A network or HTTP failure stores nothing and shows nothing.
                        @Override
                        public void failure(RetrofitError error) {
                        }
                    });
                }
            }
        });
    }
}
