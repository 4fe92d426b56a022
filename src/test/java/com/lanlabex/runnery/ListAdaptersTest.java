/*
 * Robolectric tests that bind model data, mostly parsed from JSON, into list and table adapters
 * and check what the resulting rows show. Each test builds its adapter against a fresh activity
 * and a ListView parent made in the set-up, asks for a row, then reads text, visibility and
 * drawables through the TestSupport helpers. Several tests pass an earlier row back in as the
 * recycled view to prove that a reused row drops the logo or icons of its previous item. The
 * performance test signs in first, because the signed-in account decides the distance unit.
 */
package com.lanlabex.runnery;

import static com.lanlabex.runnery.TestSupport.drawableOf;
import static com.lanlabex.runnery.TestSupport.json;
import static com.lanlabex.runnery.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brarero.punch.model.Notification;
import com.google.gson.reflect.TypeToken;
import com.lanlabex.runnery.adapters.AddActivityListViewAdapter;
import com.lanlabex.runnery.adapters.NotificationsListViewAdapter;
import com.lanlabex.runnery.adapters.PerformanceAdapter;
import com.lanlabex.runnery.adapters.SeeAllFollowersAdapter;
import com.lanlabex.runnery.adapters.StyleTableAdapter;
import com.lanlabex.runnery.adapters.TrainingGroupListViewAdapter;
import com.lanlabex.runnery.api.models.ActivityModel;
import com.lanlabex.runnery.api.models.FriendModel;
import com.lanlabex.runnery.api.models.PerformanceResultModel;
import com.lanlabex.runnery.api.models.RacesModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    /**
     * Made fresh for each test in the set-up, together with the parent list that rows are inflated
     * against.
     */
    private Activity activity;
    private ListView parent;

    @Before
    public void open() throws Exception {
        activity = TestSupport.activity();
        parent = TestSupport.parent(activity);
    }

    @Test
    public void notificationsShowTheirMessageAndTheIconOfTheirKind() throws Exception {
        // Gson reads these notifications after every single quote is turned into a double one, so
        // the JSON needs no escapes; each item's data carries a type and a screen key.
        ArrayList<Notification> items = new com.google.gson.Gson().fromJson(("["
                + "{'message':'Liked your run','data':{'type':'0','screenKey':'race-list'}},"
                + "{'message':'New race','data':{'type':'1','screenKey':'race-detail'}},"
                + "{'message':'Group run','data':{'type':'1','screenKey':'training-group'}},"
                + "{'message':'News','data':{'type':'1','screenKey':'news'}}]").replace('\'', '"'),
                new TypeToken<ArrayList<Notification>>() { }.getType());
        NotificationsListViewAdapter adapter = new NotificationsListViewAdapter(activity, R.layout.custom_notifications_listview, items);
        // Expected icon per row, in list order: type 0 gives the social icon, while type 1 picks
        // by screen key, race detail giving races, training group giving training and news giving
        // news.
        int[] icons = {R.drawable.social_icon, R.drawable.races_icon, R.drawable.training_icon, R.drawable.news_icon};
        for (int i = 0; i < icons.length; i++) {
            View row = adapter.getView(i, null, parent);
            assertEquals(items.get(i).getMessage(), text(row, R.id.tvNotifications_CustomNotificationsListView));
            assertEquals(icons[i], drawableOf((ImageView) row.findViewById(R.id.ivNotificationsType_CustomNotificationsListView)));
        }
    }

    @Test
    public void performanceShowsGroupsAndTheirActivitiesInTheUsersUnit() throws Exception {
        // Signs in with the test account and stops; with that account the distances below read in
        // km.
        TestSupport.signInAndStop(com.facebook.Session.TEST_ACCOUNT_ACCESS_TOKEN);
        PerformanceResultModel result = json("{'success':true,'data':{'days':{'12 March 2016':{'text':'12 March 2016',"
                + "'totalDistance':42.7,'totalDuration':9000,'activities':[{'id':1,'title':'Long run','distance':21.9,'duration':3725},"
                + "{'id':2,'title':'Race','race':{'name':'Bosphorus Marathon','isFavorite':true},'distance':20.8,'duration':5275}]}}}}",
                PerformanceResultModel.class);
        PerformanceAdapter adapter = new PerformanceAdapter(activity.getLayoutInflater(), activity);
        // The two floats after the days set the ranges of the distance and duration seek bars.
        adapter.setData(result.getData().getDays(), 50.5f, 12000f);

        View group = adapter.getGroupView(0, false, null, parent);
        assertEquals("12\nMarch", text(group, R.id.tvDayText_PerformanceFragment));
        // 42.7 km is cut, not rounded, to 42, and 9000 seconds is 2.5 hours, which is shown as 2
        // HR.
        assertEquals("42 km", text(group, R.id.tvDistanceItem_PerformanceFragment));
        assertEquals("2 HR", text(group, R.id.tvDurationItem_PerformanceFragment));
        SeekBar left = (SeekBar) group.findViewById(R.id.seekBarLeft_PerformanceFragment);
        SeekBar right = (SeekBar) group.findViewById(R.id.seekBarRight_PerformanceFragment);
        // Left bar: max 50 from 50.5 and progress 42 from 42.7; right bar: max 12000 and progress
        // 9000, the day's total seconds.
        assertEquals(Arrays.asList(50, 42, 12000, 9000), Arrays.asList(left.getMax(), left.getProgress(), right.getMax(), right.getProgress()));

        assertEquals(2, adapter.getChildrenCount(0));
        // Child 1 is the activity with a race: the race is a favourite, so it gets the favourite
        // icon; it has no logo address, so it gets the placeholder; and it has no friend flag, so
        // it gets the inactive friend icon.
        View child = adapter.getChildView(0, 1, true, null, parent);
        // These references point into the child row, so after it is reused below they show what
        // rebinding left in place.
        ImageView logo = (ImageView) child.findViewById(R.id.sivLogo_CustomMyRunneryActivityListItem);
        ImageView favorite = (ImageView) child.findViewById(R.id.ivFavoriteIcon_CustomMyRunneryActivityListItem);
        ImageView friend = (ImageView) child.findViewById(R.id.ivFriendRaceIcon_CustomMyRunneryActivityListItem);
        assertEquals("Bosphorus Marathon", text(child, R.id.tvRaceName_CustomMyRunneryActivityListItem));
        assertEquals(R.drawable.placeholder_logo, drawableOf(logo));
        assertEquals(R.drawable.favorite_race_icon, drawableOf(favorite));
        assertEquals(R.drawable.friend_inactive, drawableOf(friend));

        // The race's row, reused for an activity without a race, shows no logo or icons, as a new row does.
        child = adapter.getChildView(0, 0, false, child, parent);
        assertEquals("Long run", text(child, R.id.tvRaceName_CustomMyRunneryActivityListItem));
        // 21.9 km is cut to 21, and 3725 seconds splits into 1 h, 2 min and 5 s, giving 01:02:05.
        assertEquals("21 km", text(child, R.id.tvDistance_CustomMyRunneryActivityListItem));
        assertEquals("01:02:05", text(child, R.id.tvDuration_CustomMyRunneryActivityListItem));
        // All three images must be cleared; a row that only set them for race activities would
        // keep the race's logo and icons here.
        assertEquals(Arrays.asList(null, null, null), Arrays.asList(logo.getDrawable(), favorite.getDrawable(), friend.getDrawable()));
    }

    @Test
    public void followersShowTheirFullName() {
        // One follower, whose row must join the first and last name with a single space.
        SeeAllFollowersAdapter adapter = new SeeAllFollowersAdapter(activity, R.layout.custom_followers_listview_item,
                new ArrayList<>(Arrays.asList(json("{'image':'a.png','firstName':'Ada','lastName':'Yilmaz'}", FriendModel.class))));
        assertEquals(1, adapter.getCount());
        assertEquals("Ada Yilmaz", text(adapter.getView(0, null, parent), R.id.tvPersonName_CustomFollowersListViewItem));
    }

    @Test
    public void trainingGroupShowsItsRaceDateAndTime() {
        // isFriend true and isFavorite false must select the active friend icon and the inactive
        // favourite icon that are checked below.
        RacesModel race = json("{'name':'Bosphorus Marathon','logo':'logo.png','isFavorite':false,'isFriend':true,"
                + "'date':{'date':'2016-11-13 09:30:00'}}", RacesModel.class);
        View row = new TrainingGroupListViewAdapter(activity, R.layout.training_group_listview_item, race).getView(0, null, parent);
        assertEquals("Bosphorus Marathon", text(row, R.id.tvRaceName_TrainingGroupListViewItem));
        // The server date 2016-11-13 09:30:00 is split into 13 Nov 2016 and 09:30, the same split
        // that CalculateDateTime makes.
        assertEquals("13 Nov 2016", text(row, R.id.tvCalendar_TrainingGroupListViewItem));
        assertEquals("09:30", text(row, R.id.tvTime_TrainingGroupListViewItem));
        BitmapDrawable friend = (BitmapDrawable) ((ImageView) row.findViewById(R.id.ivFriendRaceIcon_TrainingGroupListViewItem)).getDrawable();
        BitmapDrawable favorite = (BitmapDrawable) ((ImageView) row.findViewById(R.id.ivFavoriteIcon_TrainingGroupListViewItem)).getDrawable();
        // These drawables are checked by the resource id that Robolectric recorded when each
        // bitmap was created.
        assertEquals(R.drawable.friend_race_icon, shadowOf(friend).getCreatedFromResId());
        assertEquals(R.drawable.favorite_inactive, shadowOf(favorite).getCreatedFromResId());
    }

    @Test
    public void addActivityRowHandsTheModelOnYesAndItsIdOnNo() throws Exception {
        // Item 1 has no logo and item 0 has a logo address from TestSupport, so one row can be
        // bound to both in turn.
        ActivityModel model = json("{'id':9,'title':'Bosphorus Marathon 2016','race':{'name':'Bosphorus Marathon'},"
                + "'raceAt':{'date':'2016-11-13 09:00:00'}}", ActivityModel.class);
        ActivityModel withLogo = json("{'id':8,'title':'Night Run','race':{'name':'Night Run','logo':'" + TestSupport.LOGO + "'},"
                + "'raceAt':{'date':'2016-10-01 21:00:00'}}", ActivityModel.class);
        AddActivityListViewAdapter adapter = new AddActivityListViewAdapter(activity, R.layout.add_activity_listview,
                new ArrayList<>(Arrays.asList(withLogo, model)));
        // Slot 0 receives what Yes hands over and slot 1 what No hands over; an array lets the
        // anonymous listener write results back to the test.
        Object[] answers = new Object[2];
        adapter.setOnActivityListItemClickListener(new AddActivityListViewAdapter.OnActivityListItemClickListener() {
            @Override
            public void onYesClicked(ActivityModel activityModel) {
                answers[0] = activityModel;
            }

            @Override
            public void onNoClicked(int activityId) {
                answers[1] = activityId;
            }
        });
        View row = adapter.getView(0, null, parent);
        ImageView logo = (ImageView) row.findViewById(R.id.sivLogo_AddActivityListView);
        // The logo loads asynchronously, so the test polls until the loaded image is in place
        // before it reuses the row.
        TestSupport.waitUntil(() -> drawableOf(logo) == R.drawable.races_icon);

        // Reused for a race with no logo, the row shows the placeholder.
        row = adapter.getView(1, row, parent);
        // No wait here: the placeholder must be in place as soon as getView returns.
        assertEquals(R.drawable.placeholder_logo, drawableOf(logo));
        assertEquals("Bosphorus Marathon 2016", text(row, R.id.tvContent_AddActivityListView));
        assertEquals("13 Nov 2016", text(row, R.id.tvCalendar_AddActivityListView));
        // Both buttons are clicked on the row now bound to item 1, so each answer must come from
        // that item and not from item 0, which the row showed first.
        row.findViewById(R.id.ibYes_AddActivityListView).performClick();
        row.findViewById(R.id.ibNo_AddActivityListView).performClick();
        // Yes hands over the very same model instance, and No hands over only its id, 9.
        assertSame(model, answers[0]);
        assertEquals(9, answers[1]);
    }

    @Test
    public void styleTableSetsBodyCellsSemiboldAndHeadersRegular() {
        // The anonymous subclass supplies row,column as the cell text and one plain text layout,
        // so only the adapter's choice of text and typeface is under test.
        StyleTableAdapter adapter = new StyleTableAdapter(activity) {
            @Override
            public String getCellString(int row, int column) {
                return row + "," + column;
            }

            @Override
            public int getLayoutResource(int row, int column) {
                return android.R.layout.simple_list_item_1;
            }
        };
        TextView body = (TextView) adapter.getView(0, 1, null, parent).findViewById(android.R.id.text1);
        // Row -1 is the header row, and (-1,-1) is the corner cell where the header row and header
        // column meet.
        TextView header = (TextView) adapter.getView(-1, 1, null, parent).findViewById(android.R.id.text1);
        TextView corner = (TextView) adapter.getView(-1, -1, null, parent).findViewById(android.R.id.text1);
        assertEquals("0,1", body.getText().toString());
        assertEquals("-1,1", header.getText().toString());
        // The corner shows empty text even though getCellString would give -1,-1 for it.
        assertEquals("", corner.getText().toString());
        Typeface semibold = Typeface.createFromAsset(activity.getAssets(), "fonts/Proxima_Nova_Extra_Condensed_Semibold.otf");
        Typeface regular = Typeface.createFromAsset(activity.getAssets(), "fonts/Proxima_Nova_Extra_Condensed_Regular.otf");
        // Typefaces are compared by the font family name that the Robolectric shadow records from
        // each asset file.
        assertEquals(shadowOf(semibold).getFontDescription().getFamilyName(), shadowOf(body.getTypeface()).getFontDescription().getFamilyName());
        assertEquals(shadowOf(regular).getFontDescription().getFamilyName(), shadowOf(header.getTypeface()).getFontDescription().getFamilyName());
        // The corner gets neither the body typeface nor the header typeface.
        assertNotEquals(body.getTypeface(), corner.getTypeface());
        assertNotEquals(header.getTypeface(), corner.getTypeface());
    }
}
