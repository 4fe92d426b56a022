/*
 * Round-trips each Parcelable model through an Android Parcel and checks that nothing is lost or
 * left unread. The JSON constants nest inside one another: the race holds the price table and the
 * points, and the activity holds the race, so the larger models carry the smaller ones through
 * their own writers. Each case parses JSON into a model, writes it, reads it back through the
 * model's CREATOR, and compares the two as Gson trees.
 */
package com.lanlabex.runnery;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lanlabex.runnery.api.models.GroupDetailModel;
import com.lanlabex.runnery.api.models.PerformanceModel;
import com.lanlabex.runnery.api.models.PriceTableModel;
import com.lanlabex.runnery.api.models.RaceCoordinatesModel;
import com.lanlabex.runnery.api.models.RaceDetailModel;
import com.lanlabex.runnery.api.models.RacesModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    static final String POINT = "{'lat':41.01,'lng':28.97}";
    static final String PRICES = "{'deadlines':['1 Mar','1 Apr'],'priceList':[{'distance':'42K','distanceCategory':'Marathon',"
            + "'rowText':'Full','prices':[{'price':'100 TL'},{'price':'120 TL'}]}]}";
    /**
     * Fills every race field, including the nested country, city, price table and both points, so
     * each branch of the race's writer and reader runs.
     */
    static final String RACE = "{'id':'r1','name':'Bosphorus Marathon','logo':'logo.png','detail':'Two continents',"
            + "'date':{'date':'2016-11-13 09:00:00'},'isFriend':true,'isRace':false,'isFavorite':true,'distances':['42K','15K'],"
            + "'registrationLink':'http://reg','elevation':120,'country':{'id':'tr','name':'Turkey'},"
            + "'city':{'id':'c1','name':'Istanbul'},'location':'Uskudar','type':2,'typeText':'Road','priceTable':" + PRICES + ","
            + "'startPoint':" + POINT + ",'endPoint':{'lat':41.05,'lng':29.0}}";
    static final String FRIEND = "{'image':'a.png','firstName':'Ada','lastName':'Yilmaz'}";
    /**
     * Embeds the full race, so every activity inside the performance model also round-trips a
     * race.
     */
    static final String ACTIVITY = "{'id':7,'title':'Morning run','race':" + RACE + ",'raceAt':{'date':'2016-11-13 09:00:00'},"
            + "'distance':42.2,'duration':12600.5}";

    /** Writes the model to a Parcel, reads it back through its CREATOR, and compares every field. */
    private static <T extends Parcelable> void assertSurvivesParcel(String json, Class<T> type, Parcelable.Creator<T> creator) {
        Gson gson = new Gson();
        T model = TestSupport.json(json, type);
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Rewinds to the start; without this the CREATOR would begin reading at the end of the
        // written data.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);

        // Equal size and position means the reader consumed exactly as many bytes as the writer
        // produced, so a field written but not read, or read but not written, fails here.
        assertEquals("all that was written is read", parcel.dataSize(), parcel.dataPosition());
        // Comparing Gson trees checks every serialised field without needing equals on the models,
        // and JSON object equality ignores the order of members.
        assertEquals(new JsonParser().parse(gson.toJson(model)), new JsonParser().parse(gson.toJson(copy)));
    }

    @Test
    public void modelsSurviveAParcel() {
        assertSurvivesParcel(RACE, RacesModel.class, RacesModel.CREATOR);
        assertSurvivesParcel(PRICES, PriceTableModel.class, PriceTableModel.CREATOR);
        assertSurvivesParcel("{'race':" + RACE + ",'trainingGroup':{'id':'g1','name':'Moda Runners'},'isAttend':true,"
                + "'attendeesCount':12,'friends':[" + FRIEND + "]}", RaceDetailModel.class, RaceDetailModel.CREATOR);
        // The empty friends list makes sure an empty collection also survives the round trip.
        assertSurvivesParcel("{'group':{'id':'g1','name':'Moda Runners'},'followers':[" + FRIEND + "],'friends':[],"
                + "'isFollowing':true,'races':" + RACE + "}", GroupDetailModel.class, GroupDetailModel.CREATOR);
        assertSurvivesParcel("{'race':" + RACE + ",'startPoint':" + POINT + ",'endPoint':" + POINT + ",'bounds':[" + POINT + "],"
                + "'coordinates':[" + POINT + "," + POINT + "]}", RaceCoordinatesModel.class, RaceCoordinatesModel.CREATOR);
        // Covers both the flat activities list and the days map, each holding an activity with its
        // race.
        assertSurvivesParcel("{'totalDistance':50.5,'totalDuration':15000,'maxDistance':42.2,'maxDuration':12600,"
                + "'averageDistance':25.25,'averageDuration':7500,'text':'March 2016','activities':[" + ACTIVITY + "],"
                + "'days':{'12 March 2016':{'totalDistance':42.2,'text':'12 March 2016','activities':[" + ACTIVITY + "]}}}",
                PerformanceModel.class, PerformanceModel.CREATOR);
    }
}
