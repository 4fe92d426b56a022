/*
 * Feeds a list with social posts that can use two row layouts, chosen by each post's type value.
 * Posts only ever accumulate through setData. getView picks a layout through getItemViewType,
 * creates the view holder or reuses the one kept in the row's tag, and then fills the row with the
 * Instagram or Twitter fill method. The Instagram path also calls the service's userHasLiked with
 * the post id and access token, and writes the answer back only if the row still shows that post.
 * Both paths show the post time relative to the device clock.
 */
package com.lanlabex.runnery.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.ShapeImageView;
import com.lanlabex.runnery.R;
import com.lanlabex.runnery.api.Services;
import com.lanlabex.runnery.api.models.InstagramLikedModel;
import com.lanlabex.runnery.api.models.SocialPostModel;
import com.lanlabex.runnery.utils.TextTypeFace;
import com.inthecheesefactory.thecheeselibrary.widget.AdjustableImageView;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SocialListViewAdapter extends BaseAdapter{

    /**
     * Created once and never replaced, so it is never null; rows are only appended, never removed
     * or cleared.
     */
    private ArrayList<SocialPostModel> mItems = new ArrayList<>();
    private Context context;
    private Services.Service mService;
    /**
     * May be null, in which case rows never ask the service for like state and the like icon stays
     * empty.
     */
    private String mAccessToken;

    public SocialListViewAdapter(Context c,String accessToken,Services.Service service){
        context = c;
        this.mAccessToken = accessToken;
        this.mService = service;
    }

    /**
     * Appends to the existing rows rather than replacing them, so passing the same list twice
     * shows every post twice; a null or empty list changes nothing and sends no change notice.
     */
    public void setData(ArrayList<SocialPostModel> items){
        if (items != null && items.size() > 0){
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Returns the number of accumulated posts, which is 0 before any setData call.
        return mItems != null && mItems.size() > 0 ? mItems.size() : 0;
    }

    @Override
    public SocialPostModel getItem(int position) {
        // An out-of-range position throws from ArrayList.get; a null element added through setData
        // comes back as null.
        return mItems.get(position) != null ? mItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return (0 and 1), so the
        // list only hands back a recycled row of the same layout.
        return 2;
    }

    // 0 = Instagram row, 1 = Twitter row
    @Override
    public int getItemViewType(int position) {
        // Any type other than 0 or 1 falls back to 0. For example, a post of type 2 is drawn with
        // the Instagram layout and holder.
        return mItems != null && mItems.get(position).getType() == 0 ?
                0 : mItems != null && mItems.get(position).getType() == 1 ?
                1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        InstagramViewHolder instagramViewHolder;
        TwitterViewHolder twitterViewHolder;

        // The list passes a convertView only of the same view type, so the cast of its tag to the
        // matching holder class holds.
        switch (getItemViewType(position)){
            case 0:
                SocialPostModel instagramItem = mItems.get(position);
                if (itemView == null){
                    LayoutInflater inflater = (LayoutInflater)context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    itemView = inflater.inflate(R.layout.custom_social_instagram_row
                            ,parent,false);

                    instagramViewHolder = new InstagramViewHolder();
                    instagramViewHolder.sivLogo = (ShapeImageView) itemView.findViewById(R.id.sivLogo_CustomSocialInstagramRow);
                    instagramViewHolder.ivLocationIcon = (AdjustableImageView) itemView.findViewById(R.id.ivLocationIcon_CustomSocialInstagramRow);
                    instagramViewHolder.ivPhoto = (AdjustableImageView) itemView.findViewById(R.id.ivPicture_CustomSocialInstagramRow);
                    instagramViewHolder.ivTimeIcon = (AdjustableImageView) itemView.findViewById(R.id.ivTimeIcon_CustomSocialInstagramRow);
                    instagramViewHolder.tvComments = (TextView) itemView.findViewById(R.id.tvComment_CustomSocialInstagramRow);
                    instagramViewHolder.tvLikedUsers = (TextView) itemView.findViewById(R.id.tvLike_CustomSocialInstagramRow);
                    instagramViewHolder.tvLocation = (TextView) itemView.findViewById(R.id.tvLocation_CustomSocialInstagramRow);
                    instagramViewHolder.tvTime = (TextView) itemView.findViewById(R.id.tvTime_CustomSocialInstagramRow);
                    instagramViewHolder.tvUserName = (TextView) itemView.findViewById(R.id.tvUserName_CustomSocialInstagramRow);
                    instagramViewHolder.ivLikedIcon = (AdjustableImageView) itemView.findViewById(R.id.ivLikeIcon_CustomSocialInstagramRow);

                    // Keeping the holder in the tag lets later reuses of this row skip every
                    // findViewById lookup.
                    itemView.setTag(instagramViewHolder);
                }else{
                    instagramViewHolder = (InstagramViewHolder) itemView.getTag();
                }

                setInstagramWidgets(instagramItem,instagramViewHolder);
                break;

            case 1:
                SocialPostModel twitterItem = mItems.get(position);
                if (itemView == null){
                    LayoutInflater inflater = (LayoutInflater)context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    itemView = inflater.inflate(R.layout.custom_social_twitter_row
                            ,parent,false);

                    twitterViewHolder = new TwitterViewHolder();
                    twitterViewHolder.sivLogo = (ShapeImageView) itemView.findViewById(R.id.sivLogo_CustomSocialTwitterRow);
                    twitterViewHolder.ivTimeIcon = (AdjustableImageView) itemView.findViewById(R.id.ivTimeIcon_CustomSocialTwitterRow);
                    twitterViewHolder.tvContent = (TextView) itemView.findViewById(R.id.tvText_CustomSocialTwitterRow);
                    twitterViewHolder.tvTime = (TextView) itemView.findViewById(R.id.tvTime_CustomSocialTwitterRow);
                    twitterViewHolder.tvUsername = (TextView) itemView.findViewById(R.id.tvUserName_CustomSocialTwitterRow);

                    itemView.setTag(twitterViewHolder);
                }else{
                    twitterViewHolder = (TwitterViewHolder) itemView.getTag();
                }

                setTwitterWidgets(twitterItem, twitterViewHolder);
                break;

        }
        return itemView;
    }

    static class TwitterViewHolder{
        TextView tvUsername;
        TextView tvContent;
        TextView tvTime;
        AdjustableImageView ivTimeIcon;
        ShapeImageView sivLogo;
    }

    static class InstagramViewHolder{
        ShapeImageView sivLogo;
        TextView tvUserName;
        AdjustableImageView ivPhoto;
        AdjustableImageView ivTimeIcon;
        AdjustableImageView ivLikedIcon;
        TextView tvTime;
        TextView tvComments;
        TextView tvLikedUsers;
        TextView tvLocation;
        AdjustableImageView ivLocationIcon;
    }

    /**
     * Every widget is set on every call, including in the empty cases, because the holder may come
     * from a recycled row that still shows another post.
     */
    private void setInstagramWidgets(SocialPostModel instagramItem,InstagramViewHolder instagramViewHolder){

        //set profile picture
        Picasso.with(context)
                .load(instagramItem.getProfilePicture())
                .into(instagramViewHolder.sivLogo);

        //set location
        TextTypeFace.setProximanovaExtraCondensedRegular(context,instagramViewHolder.tvLocation);
        if (instagramItem.getPointName() != null){
            instagramViewHolder.tvLocation.setText(instagramItem.getPointName());
            instagramViewHolder.tvLocation.setVisibility(View.VISIBLE);
            instagramViewHolder.ivLocationIcon.setVisibility(View.VISIBLE);
        }else{
            // Clears and hides both the text and the icon so that a recycled row does not keep the
            // previous post's location.
            instagramViewHolder.tvLocation.setText("");
            instagramViewHolder.tvLocation.setVisibility(View.GONE);
            instagramViewHolder.ivLocationIcon.setVisibility(View.GONE);
        }

        //set username
        instagramViewHolder.tvUserName.setText(instagramItem.getUsername());
        TextTypeFace.setProximanovaExtraCondensedRegular(context,instagramViewHolder.tvUserName);

        //set picture
        Picasso.with(context)
                .load(instagramItem.getImage())
                .into(instagramViewHolder.ivPhoto);

        //set time ago
        Date date = null;
        // Parses with the device's default time zone; a string that does not match the pattern
        // leaves date null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = sdf.parse(instagramItem.getCreatedAt().getDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // If parsing failed, date is still null and the time is cleared.
        if (date != null) {
            long timeInMilliseconds = date.getTime();

            // With minute resolution, a post 90 seconds old reads as one minute ago, and one 20
            // seconds old reads as zero minutes ago.
            instagramViewHolder.tvTime.setText(DateUtils.getRelativeTimeSpanString(
                    timeInMilliseconds,
                    System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS
            ));
        } else {
            instagramViewHolder.tvTime.setText("");
        }
        TextTypeFace.setProximanovaExtraCondensedRegular(context,instagramViewHolder.tvTime);

        //set like
        TextTypeFace.setProximanovaExtraCondensedRegular(context,instagramViewHolder.tvLikedUsers);
        // Exactly one like uses the singular string, more than one the plural; with zero likes the
        // text is cleared.
        if (instagramItem.getLikeCount() == 1){
            // For example, a like count of 3 takes the plural branch and shows "3" followed by a
            // space and the plural string.
            instagramViewHolder.tvLikedUsers.setText(String.valueOf(instagramItem.getLikeCount())
                    + " " + context.getResources().getString(R.string.social_runnery_liked_person));

        }else if (instagramItem.getLikeCount() > 1){
            instagramViewHolder.tvLikedUsers.setText(String.valueOf(instagramItem.getLikeCount())
                    + " " + context.getResources().getString(R.string.social_runnery_liked_people));

        }else{
            instagramViewHolder.tvLikedUsers.setText("");
        }

        //set comment
        SpannableString commentSpannable = new SpannableString(instagramItem.getText());
        // Matches '#' followed by one or more ASCII letters, digits, underscores or hyphens, and
        // the colored span includes the '#'. For example, in "run #morning-5k!" only "#morning-5k"
        // is colored, and any other character such as '!' ends the match.
        Pattern p = Pattern.compile("#([A-Za-z0-9_-]+)");
        Matcher m = p.matcher(commentSpannable);
        while (m.find()){
            commentSpannable.setSpan(
                    new ForegroundColorSpan(
                            context.getResources().getColor(R.color.runnery_orange))
                    ,m.start()
                    ,m.end()
                    ,0
            );
        }
        instagramViewHolder.tvComments.setText(commentSpannable);
        TextTypeFace.setProximanovaExtraCondensedRegular(context,instagramViewHolder.tvComments);

        //set like icon
        // Cleared until this post's answer comes; the icon's tag names the post the row now shows.
        instagramViewHolder.ivLikedIcon.setImageDrawable(null);
        // The callback compares this tag with its own post id, so a late answer for an earlier
        // post cannot overwrite a row that has since been rebound.
        instagramViewHolder.ivLikedIcon.setTag(instagramItem.getId());
        if (mAccessToken != null){
            // Asynchronous: by the time the callback runs, the holder may have been recycled for
            // another post, and then the answer is dropped.
            mService.userHasLiked(instagramItem.getId(), mAccessToken, new Callback<InstagramLikedModel>() {
                @Override
                public void success(InstagramLikedModel instagramLikedModel, Response response) {
                    // Only a meta code of 200 updates the icon; other codes and failures leave it
                    // cleared.
                    if (instagramLikedModel.getMeta().getCode() == 200
                            && instagramItem.getId().equals(instagramViewHolder.ivLikedIcon.getTag())){
                        // The filled heart means the service reported the post as liked; otherwise
                        // the outline heart is shown.
                        if (instagramLikedModel.getData().isUser_has_liked()){
                            instagramViewHolder.ivLikedIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.hearted));
                        }else{
                            instagramViewHolder.ivLikedIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.heart));
                        }
                    }
                }

                // On failure nothing is drawn, so the icon stays cleared from the bind step.
                @Override
                public void failure(RetrofitError error) {

                }
            });
        }


    }

    /**
     * Fills a Twitter row. Like the Instagram path, it sets every field on each call so that a
     * recycled row shows only this post.
     */
    public void setTwitterWidgets(SocialPostModel twitterItem,TwitterViewHolder twitterViewHolder){
        //set profile picture
        Picasso.with(context)
                .load(twitterItem.getProfilePicture())
                .placeholder(context.getResources().getDrawable(R.drawable.placeholder_logo))
                .into(twitterViewHolder.sivLogo);

        //set name & username
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(twitterItem.getName());
        // The color covers only the characters of the name as they stand before the separator and
        // username are appended.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(
                context.getResources().getColor(R.color.social_runnery_blue)),
                0,
                spannableStringBuilder.length(),
                0);
        spannableStringBuilder.append("  ");
        spannableStringBuilder.append(twitterItem.getUsername());
        twitterViewHolder.tvUsername.setText(spannableStringBuilder);
        TextTypeFace.setProximanovaExtraCondensedRegular(context,twitterViewHolder.tvUsername);

        //set text
        twitterViewHolder.tvContent.setText(twitterItem.getText());
        TextTypeFace.setProximanovaExtraCondensedRegular(context,twitterViewHolder.tvContent);

        //set time
        Date date = null;
        // Same parsing as the Instagram row: the default time zone is used, and unparseable input
        // clears the time below.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = sdf.parse(twitterItem.getCreatedAt().getDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Cleared if the created-at string did not parse, since date stays null.
        if (date != null) {
            long timeInMilliseconds = date.getTime();

            twitterViewHolder.tvTime.setText(DateUtils.getRelativeTimeSpanString(
                    timeInMilliseconds,
                    System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS
            ));
        } else {
            twitterViewHolder.tvTime.setText("");
        }
        TextTypeFace.setProximanovaExtraCondensedRegular(context,twitterViewHolder.tvTime);


    }
}
