/*
 * Robolectric tests for the sectioned race lists: the races list, the calendar list of the
 * activities' races, and the my-runnery list of headers, races and activities. The constants cover
 * races with four, two, one and no distances, with and without a city and a logo, so each test can
 * check which category labels and dividers are shown. Rows are often passed back in as the
 * recycled view to prove that visibility and images set for one item are reset for the next. The
 * my-runnery test signs in first, because its distances follow that account's unit.
 */
package com.lanlabex.runnery;

import static com.lanlabex.runnery.TestSupport.drawableOf;
import static com.lanlabex.runnery.TestSupport.json;
import static com.lanlabex.runnery.TestSupport.text;
import static com.lanlabex.runnery.TestSupport.visibility;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.lanlabex.runnery.adapters.CalendarListItem;
import com.lanlabex.runnery.adapters.CalendarListViewAdapter;
import com.lanlabex.runnery.adapters.Item;
import com.lanlabex.runnery.adapters.MyRunneryListViewAdapter;
import com.lanlabex.runnery.adapters.RaceListItem;
import com.lanlabex.runnery.adapters.RacessListViewAdapter;
import com.lanlabex.runnery.adapters.SectionItem;
import com.lanlabex.runnery.api.models.ActivityModel;
import com.lanlabex.runnery.api.models.RacesModel;
import com.lanlabex.runnery.models.ItemForSectionHeader;
import com.lanlabex.runnery.models.MyRunneryActivityEntryItem;
import com.lanlabex.runnery.models.MyRunneryHeaderItem;
import com.lanlabex.runnery.models.MyRunneryRaceEntryItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RaceRowsTest {

    /**
     * Four distances, with label 1 showing 42K and label 3 showing 10K; the race is a favourite
     * but not a friend race, and it has a city and a date.
     */
    static final String RACE = "{'id':'r1','name':'Bosphorus Marathon','city':{'name':'Istanbul'},"
            + "'distances':['42K','15K','10K','8K'],'isFavorite':true,'isFriend':false,'date':{'date':'2016-11-13 09:00:00'}}";
    /**
     * Two distances and no city, with the favourite and friend flags the other way round.
     */
    static final String TWO_DISTANCES = "{'name':'Aegean Half','distances':['21K','10K'],'isFavorite':false,'isFriend':true}";
    /**
     * One distance, a city, and a logo address from TestSupport.
     */
    static final String ONE_DISTANCE = "{'name':'Coastal Relay','city':{'name':'Izmir'},'distances':['42K'],'logo':'" + TestSupport.LOGO + "'}";
    /**
     * An empty distances list, so neither a category label nor the category icon should appear.
     */
    static final String NO_DISTANCE = "{'name':'Night Mile','distances':[]}";

    private Activity activity;
    private ListView parent;

    @Before
    public void open() throws Exception {
        activity = TestSupport.activity();
        parent = TestSupport.parent(activity);
    }

    private static RacesModel race(String json) {
        return json(json, RacesModel.class);
    }

    @Test
    public void racessListShowsSectionsAndRaces() throws Exception {
        // Position 0 is a section header, and positions 1 to 4 are race rows in the order of the
        // constants above.
        RacessListViewAdapter adapter = new RacessListViewAdapter(activity, new ArrayList<Item>(Arrays.asList(
                new SectionItem("November 2016"), new RaceListItem(race(RACE), Item.ITEM),
                new RaceListItem(race(TWO_DISTANCES), Item.ITEM), new RaceListItem(race(ONE_DISTANCE), Item.ITEM),
                new RaceListItem(race(NO_DISTANCE), Item.ITEM))));

        assertEquals("November 2016", text(adapter.getView(0, null, parent), R.id.tvMiniCalendar_CustomRacessListViewHeader));

        View row = adapter.getView(1, null, parent);
        assertEquals("Bosphorus Marathon", text(row, R.id.tvRaceName_CustomRacessListViewItem));
        assertEquals("Istanbul", text(row, R.id.tvLocation_CustomRacessListViewItem));
        assertEquals("42K", text(row, R.id.tvCategory1_CustomRacessListViewItem));
        assertEquals("10K", text(row, R.id.tvCategory3_CustomRacessListViewItem));
        // With four distances, the divider before the third label is visible.
        assertEquals(View.VISIBLE, visibility(row, R.id.ivCategoryDivider2_CustomRacessListViewItem));
        assertEquals(R.drawable.favorite_race_icon, drawableOf((ImageView) row.findViewById(R.id.ivFavoriteIcon_CustomRacessListViewItem)));
        assertEquals(R.drawable.friend_inactive, drawableOf((ImageView) row.findViewById(R.id.ivFriendRaceIcon_CustomRacessListViewItem)));

        row = adapter.getView(2, null, parent);
        // With no city, the location text is empty and the pin icon is GONE.
        assertEquals("", text(row, R.id.tvLocation_CustomRacessListViewItem));
        assertEquals(View.GONE, visibility(row, R.id.ivLocationIcon_CustomRacessListViewItem));
        assertEquals("10K", text(row, R.id.tvCategory2_CustomRacessListViewItem));
        // Two distances show labels 1 and 2 with the first divider between them, while label 3 is
        // GONE.
        assertEquals(View.VISIBLE, visibility(row, R.id.ivCategoryDivider1_CustomRacessListViewItem));
        assertEquals(View.GONE, visibility(row, R.id.tvCategory3_CustomRacessListViewItem));
        assertEquals(R.drawable.favorite_inactive, drawableOf((ImageView) row.findViewById(R.id.ivFavoriteIcon_CustomRacessListViewItem)));
        assertEquals(R.drawable.friend_race_icon, drawableOf((ImageView) row.findViewById(R.id.ivFriendRaceIcon_CustomRacessListViewItem)));

        // The row without a city is recycled for a race with one: its location icon comes back.
        row = adapter.getView(3, row, parent);
        assertEquals("Izmir", text(row, R.id.tvLocation_CustomRacessListViewItem));
        // VISIBLE must be set back explicitly, because the row came in with the location icon
        // GONE.
        assertEquals(View.VISIBLE, visibility(row, R.id.ivLocationIcon_CustomRacessListViewItem));
        // One distance hides label 2 and the divider before it.
        assertEquals(View.GONE, visibility(row, R.id.tvCategory2_CustomRacessListViewItem));
        assertEquals(View.GONE, visibility(row, R.id.ivCategoryDivider1_CustomRacessListViewItem));
        ImageView logo = (ImageView) row.findViewById(R.id.sivLogo_CustomRacessListViewItem);
        // The logo loads asynchronously, so the test waits for the loaded image before reusing the
        // row.
        TestSupport.waitUntil(() -> drawableOf(logo) == R.drawable.races_icon);

        // Recycled for a race with no logo, the row shows the placeholder instead of that logo.
        row = adapter.getView(4, row, parent);
        // Checked without waiting, so the placeholder must be set while the row is bound.
        assertEquals(R.drawable.placeholder_logo, drawableOf(logo));
        // With no distances, even the category icon and the first label are hidden.
        assertEquals(View.GONE, visibility(row, R.id.ivCategoryIcon_CustomRacessListViewItem));
        assertEquals(View.GONE, visibility(row, R.id.tvCategory1_CustomRacessListViewItem));
    }

    @Test
    public void calendarListShowsTheRacesOfActivities() throws Exception {
        // A section header followed by two activities whose nested races are the four-distance
        // race and the two-distance race.
        CalendarListViewAdapter adapter = new CalendarListViewAdapter(activity, new ArrayList<Item>(Arrays.asList(
                new SectionItem("March 2016"),
                new CalendarListItem(json("{'id':1,'title':'Run','race':" + RACE + "}", ActivityModel.class), Item.ITEM),
                new CalendarListItem(json("{'id':2,'title':'Run','race':" + TWO_DISTANCES + "}", ActivityModel.class), Item.ITEM))));

        assertEquals("March 2016", text(adapter.getView(0, null, parent), R.id.tvMiniCalendar_CalendarListViewHeader));
        View row = adapter.getView(1, null, parent);
        assertEquals("Bosphorus Marathon", text(row, R.id.tvRaceName_CalendarListViewItem));
        assertEquals("Istanbul", text(row, R.id.tvLocation_CalendarListViewItem));
        // The calendar row reads the activity's nested race, so 15K is that race's second
        // distance.
        assertEquals("15K", text(row, R.id.tvCategory2_CalendarListViewItem));
        assertEquals(View.VISIBLE, visibility(row, R.id.ivCategoryDivider2_CalendarListViewItem));
        assertEquals(R.drawable.favorite_race_icon, drawableOf((ImageView) row.findViewById(R.id.ivFavoriteIcon_CalendarListViewItem)));

        // Reusing the four-distance row for the two-distance race must hide label 3, divider 2 and
        // the location icon, all of which were showing.
        row = adapter.getView(2, row, parent);
        assertEquals("Aegean Half", text(row, R.id.tvRaceName_CalendarListViewItem));
        assertEquals("", text(row, R.id.tvLocation_CalendarListViewItem));
        assertEquals(View.GONE, visibility(row, R.id.ivLocationIcon_CalendarListViewItem));
        assertEquals(View.GONE, visibility(row, R.id.tvCategory3_CalendarListViewItem));
        assertEquals(View.GONE, visibility(row, R.id.ivCategoryDivider2_CalendarListViewItem));
    }

    @Test
    public void myRunneryListShowsHeadersRacesAndActivitiesInTheUsersUnit() throws Exception {
        TestSupport.signInAndStop("EAAtestaccount0002");
        // Items: a section, both kinds of header, one race entry, and two activity entries, the
        // second of which holds a race.
        MyRunneryListViewAdapter adapter = new MyRunneryListViewAdapter(activity, new ArrayList<ItemForSectionHeader>(Arrays.asList(
                new SectionItem("March 2016"), new MyRunneryHeaderItem(true), new MyRunneryHeaderItem(false),
                new MyRunneryRaceEntryItem(race(RACE), 0),
                new MyRunneryActivityEntryItem(json("{'id':3,'title':'Morning run','distance':10.5,'duration':3725}", ActivityModel.class), 0),
                new MyRunneryActivityEntryItem(json("{'id':4,'title':'Race day','race':" + RACE + ",'distance':42.2,'duration':12600}",
                        ActivityModel.class), 0))));

        assertEquals("March 2016", text(adapter.getView(0, null, parent), R.id.tvMiniCalendar_MyRunneryListViewHeader));
        // A header built with true shows the last activities text, and one built with false shows
        // the upcoming races text.
        assertEquals(activity.getString(R.string.last_activities), text(adapter.getView(1, null, parent), R.id.tvLastActivities));
        assertEquals(activity.getString(R.string.upcoming_races), text(adapter.getView(2, null, parent), R.id.tvUpcomingRaces));

        View race = adapter.getView(3, null, parent);
        assertEquals("Bosphorus Marathon", text(race, R.id.tvRaceName_CustomMyRunneryListViewItem));
        assertEquals("Istanbul", text(race, R.id.tvLocation_CustomMyRunneryListViewItem));
        assertEquals("10K", text(race, R.id.tvCategory3_CustomMyRunneryListViewItem));
        // The race entry row hides its arrow.
        assertEquals(View.GONE, visibility(race, R.id.ivArrow_CustomMyRunneryListViewItem));

        View activityRow = adapter.getView(4, null, parent);
        assertEquals("Morning run", text(activityRow, R.id.tvRaceName_CustomMyRunneryActivityListItem));
        // Distance 10.5 keeps its decimal and gets miles for this account, and 3725 seconds reads
        // 01.02.05, with dots between hours, minutes and seconds.
        assertEquals("10.5 miles", text(activityRow, R.id.tvDistance_CustomMyRunneryActivityListItem));
        assertEquals("01.02.05", text(activityRow, R.id.tvDuration_CustomMyRunneryActivityListItem));

        View raceActivity = adapter.getView(5, null, parent);
        assertEquals("Bosphorus Marathon", text(raceActivity, R.id.tvRaceName_CustomMyRunneryActivityListItem));
        // An activity with a race shows the race's name, not its own title, and 12600 seconds is 3
        // h 30 min, which gives 03.30.00.
        assertEquals("03.30.00", text(raceActivity, R.id.tvDuration_CustomMyRunneryActivityListItem));
    }
}
