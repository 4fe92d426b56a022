package com.lanlabex.runnery;

import static com.lanlabex.runnery.TestSupport.json;
import static com.lanlabex.runnery.TestSupport.text;
import static com.lanlabex.runnery.TestSupport.visibility;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.lanlabex.runnery.adapters.Item;
import com.lanlabex.runnery.adapters.RaceListItem;
import com.lanlabex.runnery.adapters.RacessListViewAdapter;
import com.lanlabex.runnery.adapters.SectionItem;
import com.lanlabex.runnery.api.models.RacesModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RaceRowsTest {

    static final String RACE = "{'id':'r1','name':'Bosphorus Marathon','city':{'name':'Istanbul'},"
            + "'distances':['42K','15K','10K','8K'],'isFavorite':true,'isFriend':false,'date':{'date':'2016-11-13 09:00:00'}}";

    @Test
    public void racessListShowsSectionsAndRaces() {
        Activity activity = TestSupport.activity();
        ListView parent = TestSupport.parent(activity);
        RacesModel race = json(RACE, RacesModel.class);
        RacessListViewAdapter adapter = new RacessListViewAdapter(activity, new ArrayList<Item>(Arrays.asList(
                new SectionItem("November 2016"), new RaceListItem(race, Item.ITEM))));

        View section = adapter.getView(0, null, parent);
        assertEquals("November 2016", text(section, R.id.tvMiniCalendar_CustomRacessListViewHeader));

        View row = adapter.getView(1, null, parent);
        assertEquals("Bosphorus Marathon", text(row, R.id.tvRaceName_CustomRacessListViewItem));
        assertEquals("Istanbul", text(row, R.id.tvLocation_CustomRacessListViewItem));
        assertEquals("10K", text(row, R.id.tvCategory3_CustomRacessListViewItem));
        assertEquals(View.VISIBLE, visibility(row, R.id.ivCategoryDivider2_CustomRacessListViewItem));
    }
}
