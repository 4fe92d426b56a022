/*
 * Checks that the social feed adapter turns one parsed feed of seven posts into type-0 rows (the
 * _CustomSocialInstagramRow views) and type-1 rows (the _CustomSocialTwitterRow views) with the
 * right text, visibility, colours and pictures. The feed is written with single quotes, which
 * TestSupport.json turns into double quotes before Gson builds a SocialRunneryModel from it. Rows
 * come from getView, and most calls pass back the row from the call before as convertView, so the
 * assertions also show that a reused row drops what the earlier post set. Picture checks wait on
 * the main looper because Picasso sets the drawables later.
 */
package com.lanlabex.runnery;

import static com.lanlabex.runnery.TestSupport.drawableOf;
import static com.lanlabex.runnery.TestSupport.json;
import static com.lanlabex.runnery.TestSupport.text;
import static com.lanlabex.runnery.TestSupport.visibility;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlabex.runnery.adapters.SocialListViewAdapter;
import com.lanlabex.runnery.api.models.SocialRunneryModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SocialRowsTest {

    /**
     * Finds the first occurrence of part, takes the first ForegroundColorSpan over it and asserts
     * that the span covers exactly that range before returning its colour. For example, in "Long
     * run #marathon #run_5k today" the tag "#marathon" starts at index 9, so its span must run
     * from 9 to 18. If no span overlaps the part, spans[0] throws and the test fails.
     */
    private static int colorOf(TextView view, String part) {
        Spanned text = (Spanned) view.getText();
        int start = text.toString().indexOf(part);
        ForegroundColorSpan[] spans = text.getSpans(start, start + part.length(), ForegroundColorSpan.class);
        assertEquals(start, text.getSpanStart(spans[0]));
        assertEquals(start + part.length(), text.getSpanEnd(spans[0]));
        return spans[0].getForegroundColor();
    }

    @Test
    public void instagramAndTwitterRowsShowTheirPosts() throws Exception {
        Activity activity = TestSupport.activity();
        ListView parent = TestSupport.parent(activity);
        // Two hours back, in the pattern the server's created-at uses, so the adapter's relative
        // time reads "2 hours ago".
        String twoHoursAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 2 * 3600 * 1000));
        // Seven posts: m1 has a location, two hashtags and one like; m2 has no location, three
        // likes and both images; m3 has no likes or images; t1 has a profile picture and t2 has
        // none; m4 and t3 carry a created-at in a slash form that the pattern above does not
        // match.
        SocialRunneryModel feed = json("{'success':true,'posts':["
                + "{'id':'m1','type':0,'username':'deniz.runs','pointName':'Caddebostan','text':'Long run #marathon #run_5k today',"
                + "'likeCount':1,'createdAt':{'date':'" + twoHoursAgo + "'}},"
                + "{'id':'m2','type':0,'username':'deniz.runs','text':'Rest day','likeCount':3,'createdAt':{'date':'" + twoHoursAgo + "'},"
                + "'profilePicture':'" + TestSupport.LOGO + "','image':'" + TestSupport.LOGO + "'},"
                + "{'id':'m3','type':0,'username':'ada','text':'Easy 5k','likeCount':0,'createdAt':{'date':'" + twoHoursAgo + "'}},"
                + "{'id':'t1','type':1,'name':'Deniz Kaya','username':'@deniz','text':'Race week','createdAt':{'date':'" + twoHoursAgo + "'},"
                + "'profilePicture':'" + TestSupport.LOGO + "'},"
                + "{'id':'t2','type':1,'name':'Ada','username':'@ada','text':'Rest','createdAt':{'date':'" + twoHoursAgo + "'}},"
                + "{'id':'m4','type':0,'username':'ada','text':'Hills','createdAt':{'date':'12/03/2016'}},"
                + "{'id':'t3','type':1,'name':'Ada','username':'@ada','text':'Hills','createdAt':{'date':'12/03/2016'}}]}",
                SocialRunneryModel.class);
        SocialListViewAdapter adapter = new SocialListViewAdapter(activity, null, null);
        adapter.setData(feed.getPosts());
        // One row for each post in the list that setData was given.
        assertEquals(7, adapter.getCount());

        View first = adapter.getView(0, null, parent);
        assertEquals("deniz.runs", text(first, R.id.tvUserName_CustomSocialInstagramRow));
        assertEquals("Caddebostan", text(first, R.id.tvLocation_CustomSocialInstagramRow));
        assertEquals(View.VISIBLE, visibility(first, R.id.ivLocationIcon_CustomSocialInstagramRow));
        assertEquals("2 hours ago", text(first, R.id.tvTime_CustomSocialInstagramRow));
        // One like uses the singular string, and three likes (below) use the plural one.
        assertEquals("1 " + activity.getString(R.string.social_runnery_liked_person), text(first, R.id.tvLike_CustomSocialInstagramRow));
        TextView comment = (TextView) first.findViewById(R.id.tvComment_CustomSocialInstagramRow);
        int orange = activity.getResources().getColor(R.color.runnery_orange);
        assertEquals(orange, colorOf(comment, "#marathon"));
        assertEquals(orange, colorOf(comment, "#run_5k"));
        // Only the two hashtags are coloured, and "#run_5k" shows that an underscore and digits
        // stay inside a tag.
        assertEquals(2, ((Spanned) comment.getText()).getSpans(0, comment.length(), ForegroundColorSpan.class).length);

        // Passing the first row back as convertView makes the adapter fill the same views for the
        // second post.
        View second = adapter.getView(1, first, parent);
        assertEquals(View.GONE, visibility(second, R.id.tvLocation_CustomSocialInstagramRow));
        assertEquals(View.GONE, visibility(second, R.id.ivLocationIcon_CustomSocialInstagramRow));
        assertEquals("3 " + activity.getString(R.string.social_runnery_liked_people), text(second, R.id.tvLike_CustomSocialInstagramRow));
        ImageView picture = (ImageView) second.findViewById(R.id.sivLogo_CustomSocialInstagramRow);
        ImageView photo = (ImageView) second.findViewById(R.id.ivPicture_CustomSocialInstagramRow);
        // Both addresses point at races_icon, so once Picasso has loaded them each view shows that
        // resource.
        TestSupport.waitUntil(() -> drawableOf(picture) == R.drawable.races_icon && drawableOf(photo) == R.drawable.races_icon);

        // Reused for a post with no likes, picture or photo, the row shows none of the last post's.
        View third = adapter.getView(2, second, parent);
        assertEquals("", text(third, R.id.tvLike_CustomSocialInstagramRow));
        // picture and photo are the second row's views, and the reused row has cleared both to
        // null instead of keeping the old images.
        assertEquals(Arrays.asList(null, null), Arrays.asList(picture.getDrawable(), photo.getDrawable()));
        // A created-at that does not parse shows no time, in place of the last post's.
        assertEquals("", text(adapter.getView(5, third, parent), R.id.tvTime_CustomSocialInstagramRow));

        // A null convertView makes the adapter inflate the type-1 layout instead of reusing a
        // type-0 row.
        View tweet = adapter.getView(3, null, parent);
        TextView user = (TextView) tweet.findViewById(R.id.tvUserName_CustomSocialTwitterRow);
        // Name and username are joined by two spaces, and colorOf checks that the blue span covers
        // the name alone.
        assertEquals("Deniz Kaya  @deniz", user.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.social_runnery_blue), colorOf(user, "Deniz Kaya"));
        assertEquals("Race week", text(tweet, R.id.tvText_CustomSocialTwitterRow));
        assertEquals("2 hours ago", text(tweet, R.id.tvTime_CustomSocialTwitterRow));
        ImageView tweetPicture = (ImageView) tweet.findViewById(R.id.sivLogo_CustomSocialTwitterRow);
        TestSupport.waitUntil(() -> drawableOf(tweetPicture) == R.drawable.races_icon);

        // A tweet without a profile picture, in the reused row, shows the placeholder.
        adapter.getView(4, tweet, parent);
        // drawableOf waits for a bitmap, so this passes only once the placeholder has replaced the
        // previous tweet's picture.
        assertEquals(R.drawable.placeholder_logo, drawableOf(tweetPicture));
        // A created-at that does not parse leaves the reused type-1 row with an empty time.
        assertEquals("", text(adapter.getView(6, tweet, parent), R.id.tvTime_CustomSocialTwitterRow));
    }
}
