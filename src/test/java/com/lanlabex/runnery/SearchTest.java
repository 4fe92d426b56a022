/*
 * Robolectric tests for race search and the social feed against the local stub server. Set-up
 * starts the stub, signs in, and attaches an AddActivityResultsAdapter built on the service, so
 * filtering sends a search request; each test then polls until results are published, a toast
 * appears, or the data set is invalidated. The offline case clears the active network, which makes
 * ConnectionStatus report no connection, and a restarted stub no longer knows the token from
 * set-up. The social tests check the like icon on Instagram rows, including a row that is reused
 * before an older like answer arrives.
 */
package com.lanlabex.runnery;

import static com.lanlabex.runnery.TestSupport.drawableOf;
import static com.lanlabex.runnery.TestSupport.json;
import static com.lanlabex.runnery.TestSupport.text;
import static com.lanlabex.runnery.TestSupport.visibility;
import static com.lanlabex.runnery.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.facebook.Session;
import com.lanlabex.runnery.adapters.AddActivityResultsAdapter;
import com.lanlabex.runnery.adapters.SocialListViewAdapter;
import com.lanlabex.runnery.api.Services;
import com.lanlabex.runnery.api.models.InstagramLikedModel;
import com.lanlabex.runnery.api.models.SocialRunneryModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit.Callback;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private StubServer stub;
    private Activity activity;
    private ListView list;
    private AddActivityResultsAdapter adapter;

    @Before
    public void signIn() throws Exception {
        stub = TestSupport.startStub();
        activity = TestSupport.activity();
        list = TestSupport.parent(activity);
        TestSupport.signIn(Session.TEST_ACCOUNT_ACCESS_TOKEN);
        // The adapter receives the service after sign-in; attaching it to the list lets it be
        // filtered and rebound like a real list adapter.
        adapter = new AddActivityResultsAdapter(activity, R.layout.custom_racess_listview_item, Services.getService(activity));
        list.setAdapter(adapter);
    }

    @After
    public void stopStub() {
        stub.stop();
    }

    @Test
    public void searchShowsTheMatchingRacesAndNoneOnNoMatch() throws Exception {
        // The stub answers the search for mar with three races; filtering runs off the test
        // thread, so the count is polled.
        adapter.getFilter().filter("mar");
        waitUntil(() -> adapter.getCount() == 3);

        View row = adapter.getView(0, null, list);
        assertEquals("Bosphorus Marathon", text(row, R.id.tvRaceName_CustomRacessListViewItem));
        assertEquals("Istanbul", text(row, R.id.tvLocation_CustomRacessListViewItem));
        assertEquals("15K", text(row, R.id.tvCategory2_CustomRacessListViewItem));
        // The four-distance race shows its third label.
        assertEquals(View.VISIBLE, visibility(row, R.id.tvCategory3_CustomRacessListViewItem));
        assertEquals(R.drawable.favorite_race_icon, drawableOf((ImageView) row.findViewById(R.id.ivFavoriteIcon_CustomRacessListViewItem)));
        assertEquals(R.drawable.friend_inactive, drawableOf((ImageView) row.findViewById(R.id.ivFriendRaceIcon_CustomRacessListViewItem)));

        row = adapter.getView(2, null, list);
        assertEquals("Coastal Marathon Relay", text(row, R.id.tvRaceName_CustomRacessListViewItem));
        // This adapter marks a missing city or a missing second distance INVISIBLE, not GONE as in
        // the races list, so the row keeps the space for them.
        assertEquals(View.INVISIBLE, visibility(row, R.id.tvLocation_CustomRacessListViewItem));
        assertEquals(View.INVISIBLE, visibility(row, R.id.tvCategory2_CustomRacessListViewItem));

        AtomicBoolean answered = new AtomicBoolean();
        // An empty result is announced through onInvalidated; the test waits for that signal and
        // then checks that the count is zero.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onInvalidated() {
                answered.set(true);
            }
        });
        adapter.getFilter().filter("zzz");
        waitUntil(answered::get);
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void offlineSearchOnlyWarns() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, ConnectionStatus reports no connection, so the adapter only
        // warns with a toast and keeps no rows.
        shadowOf(manager).setActiveNetworkInfo(null);
        adapter.getFilter().filter("mar");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(activity.getString(R.string.connection_control_text), ShadowToast.getTextOfLatestToast());
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void unknownConfirmationTokenIsRefusedWithTheServersMessage() throws Exception {
        // Restarting the stub makes it forget the sign-in from set-up, so the search carries a
        // token that the new stub refuses.
        stub.stop();
        stub = TestSupport.startStub();
        adapter.getFilter().filter("mar");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        // The toast shows the server's own error message word for word, and the adapter keeps no
        // rows.
        assertEquals("Your session has ended, please sign in again.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void instagramRowsShowWhetherTheUserLikedThem() throws Exception {
        SocialRunneryModel feed = json("{'success':true,'posts':["
                + "{'id':'m1','type':0,'username':'deniz.runs','text':'#run','likeCount':2,'createdAt':{'date':'2016-03-12 09:00:00'}},"
                + "{'id':'m2','type':0,'username':'deniz.runs','text':'#run','likeCount':1,'createdAt':{'date':'2016-03-12 09:00:00'}}]}",
                SocialRunneryModel.class);
        // The same posts under two Instagram accounts: the test account has liked m1 but not m2,
        // and for an unknown account the like icon must stay empty.
        SocialListViewAdapter social = new SocialListViewAdapter(activity, "IGtestaccount0001", Services.getService(activity));
        social.setData(feed.getPosts());
        SocialListViewAdapter stranger = new SocialListViewAdapter(activity, "IGunknown", Services.getService(activity));
        stranger.setData(feed.getPosts());

        ImageView liked = (ImageView) social.getView(0, null, list).findViewById(R.id.ivLikeIcon_CustomSocialInstagramRow);
        ImageView notLiked = (ImageView) social.getView(1, null, list).findViewById(R.id.ivLikeIcon_CustomSocialInstagramRow);
        ImageView unknown = (ImageView) stranger.getView(0, null, list).findViewById(R.id.ivLikeIcon_CustomSocialInstagramRow);

        // hearted marks a liked post, and heart marks one that is not liked.
        assertEquals(R.drawable.hearted, drawableOf(liked));
        assertEquals(R.drawable.heart, drawableOf(notLiked));
        // Waits and drains the main looper, so any late answer would have landed before the icon
        // is checked as empty.
        Thread.sleep(300);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNull(unknown.getDrawable());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aReusedRowShowsOnlyItsOwnPostsLike() throws Exception {
        SocialRunneryModel feed = json("{'success':true,'posts':["
                + "{'id':'m1','type':0,'username':'deniz.runs','text':'#run','likeCount':2,'createdAt':{'date':'2016-03-12 09:00:00'}},"
                + "{'id':'m2','type':0,'username':'deniz.runs','text':'#run','likeCount':1,'createdAt':{'date':'2016-03-12 09:00:00'}}]}",
                SocialRunneryModel.class);
        List<Callback<InstagramLikedModel>> answers = new ArrayList<>();
        // A proxy implements the service interface: each call stores its third argument, the like
        // callback, in call order and returns null, so the test can answer the calls in any order.
        Services.Service held = (Services.Service) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Services.Service.class}, (proxy, method, args) -> {
                    answers.add((Callback<InstagramLikedModel>) args[2]);
                    return null;
                });
        SocialListViewAdapter social = new SocialListViewAdapter(activity, "IGtestaccount0001", held);
        social.setData(feed.getPosts());

        View row = social.getView(0, null, list);
        // The row is bound to post 0 and then reused for post 1, so stored callbacks 0 and 1
        // belong to those two posts.
        social.getView(1, row, list);
        ImageView icon = (ImageView) row.findViewById(R.id.ivLikeIcon_CustomSocialInstagramRow);
        answers.get(1).success(json("{'meta':{'code':200},'data':{'user_has_liked':false}}", InstagramLikedModel.class), null);
        // The first post's answer comes late, after the row was reused.
        answers.get(0).success(json("{'meta':{'code':200},'data':{'user_has_liked':true}}", InstagramLikedModel.class), null);
        // The not-liked answer for post 1 sets the heart, and the late liked answer for post 0
        // must not change it, because the row now shows post 1.
        assertEquals(R.drawable.heart, drawableOf(icon));

        social.getView(0, row, list);
        // Binding post 0 again clears the icon until its new answer arrives; that answer is never
        // given here, so the icon stays empty.
        assertNull(icon.getDrawable());
    }
}
