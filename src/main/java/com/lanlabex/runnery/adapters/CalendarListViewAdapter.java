/*
 * Supplies a ListView with a flat list that mixes calendar section headers and race entries, using
 * one row layout for each kind. getItemViewType picks the kind from each element's isSection flag.
 * getView then either inflates that layout or reuses the recycled row, and caches the row's child
 * views in a holder kept as the view's tag. Section rows get only their calendar text. Entry rows
 * are filled by setViewsForEntry from the race held in the element's activity model. The
 * constructor keeps the list reference it is given and reads it on every call.
 */
package com.lanlabex.runnery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.ShapeImageView;
import com.lanlabex.runnery.R;
import com.lanlabex.runnery.utils.TextTypeFace;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CalendarListViewAdapter extends BaseAdapter {

    private Context context;
    /**
     * Each element that returns false from isSection must be a CalendarListItem, and each that
     * returns true must be a SectionItem, because getView casts on that flag and a mismatch throws
     * ClassCastException.
     */
    private ArrayList<Item> items;

    public CalendarListViewAdapter(Context context, ArrayList<Item> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Declaring two types makes the ListView keep separate recycle pools for section and entry
     * rows, so a convertView always matches its branch in getView. The type values must lie in
     * 0..1, which ITEM = 0 and SECTION = 1 meet.
     */
    public int getViewTypeCount() {
        return 2;
    }

    public int getItemViewType(int position) {
        return (items.get(position).isSection() ? Item.SECTION : Item.ITEM);
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Returns null for every position, so row data is reached only through the items list inside
     * this adapter.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        int itemType = getItemViewType(position);
        ViewHolderEntry viewHolderEntry;
        ViewHolderSection viewHolderSection;

        // Because recycling is per view type, the tag read in either else branch is always the
        // holder class that the same branch created.
        switch (itemType) {
            case Item.ITEM:
                CalendarListItem ei = (CalendarListItem) items.get(position);
                // Child lookups and font setup run only when a row is first inflated, and later
                // calls reuse the holder cached in the tag.
                if (v == null) {
                    LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = vi.inflate(R.layout.custom_calendar_listview_row_item, parent, false);

                    viewHolderEntry = new ViewHolderEntry();
                    viewHolderEntry.sivLogo = (ShapeImageView) v.findViewById(R.id.sivLogo_CalendarListViewItem);
                    viewHolderEntry.ivFavoriteIcon = (ImageView) v.findViewById(R.id.ivFavoriteIcon_CalendarListViewItem);
                    viewHolderEntry.ivFriendsIcon = (ImageView) v.findViewById(R.id.ivFriendRaceIcon_CalendarListViewItem);
                    viewHolderEntry.tvRaceName = (TextView) v.findViewById(R.id.tvRaceName_CalendarListViewItem);
                    TextTypeFace.setProximanovaExtraCondensedRegular(context, viewHolderEntry.tvRaceName);
                    viewHolderEntry.ivCategoryIcon = (ImageView) v.findViewById(R.id.ivCategoryIcon_CalendarListViewItem);
                    viewHolderEntry.ivLocationIcon = (ImageView) v.findViewById(R.id.ivLocationIcon_CalendarListViewItem);
                    viewHolderEntry.tvLocation = (TextView) v.findViewById(R.id.tvLocation_CalendarListViewItem);
                    TextTypeFace.setProximanovaExtraCondensedRegular(context, viewHolderEntry.tvLocation);
                    viewHolderEntry.tvCategory1 = (TextView) v.findViewById(R.id.tvCategory1_CalendarListViewItem);
                    TextTypeFace.setProximanovaExtraCondensedRegular(context, viewHolderEntry.tvCategory1);
                    viewHolderEntry.tvCategory2 = (TextView) v.findViewById(R.id.tvCategory2_CalendarListViewItem);
                    TextTypeFace.setProximanovaExtraCondensedRegular(context, viewHolderEntry.tvCategory2);
                    viewHolderEntry.tvCategory3 = (TextView) v.findViewById(R.id.tvCategory3_CalendarListViewItem);
                    TextTypeFace.setProximanovaExtraCondensedRegular(context, viewHolderEntry.tvCategory3);
                    viewHolderEntry.viewDivider1 = v.findViewById(R.id.ivCategoryDivider1_CalendarListViewItem);
                    viewHolderEntry.viewDivider2 = v.findViewById(R.id.ivCategoryDivider2_CalendarListViewItem);
                    v.setTag(viewHolderEntry);
                }else {
                    viewHolderEntry=(ViewHolderEntry)v.getTag();
                }

                // Binding runs on every call, new or recycled, because a recycled row still shows
                // whatever race it displayed before.
                setViewsForEntry(v,ei,viewHolderEntry,position);
                break;
            case Item.SECTION:
                // Sections need just one text view, so their holder caches only that.
                SectionItem si = (SectionItem) items.get(position);
                if (v == null) {
                    LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = vi.inflate(R.layout.section_calendar_listview, parent, false);

                    viewHolderSection = new ViewHolderSection();
                    viewHolderSection.tvMiniCalendar = (TextView) v.findViewById(R.id.tvMiniCalendar_CalendarListViewHeader);
                    TextTypeFace.setProximanovaExtraCondensedRegular(context, viewHolderSection.tvMiniCalendar);
                    v.setTag(viewHolderSection);
                }else {
                    viewHolderSection=(ViewHolderSection)v.getTag();
                }

                viewHolderSection.tvMiniCalendar.setText(si.getCalendar());
                break;
        }

        return v;
    }

    /**
     * Every view is set in both directions, with an active or inactive icon and with VISIBLE or
     * GONE, because a recycled row keeps the state of the earlier race. Skipping an else branch
     * would leak that state into the new row.
     */
    private void setViewsForEntry(View v, CalendarListItem calendarListItem, ViewHolderEntry viewHolderEntry, int position){

        // Picasso shows the placeholder drawable until the logo is loaded into the shaped image
        // view.
        Picasso.with(context).load(calendarListItem.getActivityModel().getRace().getLogo()).placeholder(context.getResources().getDrawable(R.drawable.placeholder_logo)).into(viewHolderEntry.sivLogo);
        if (calendarListItem.getActivityModel().getRace().isFavorite()) {
            Picasso.with(context).load(R.drawable.favorite_race_icon).into(viewHolderEntry.ivFavoriteIcon);
        } else {
            Picasso.with(context).load(R.drawable.favorite_inactive).into(viewHolderEntry.ivFavoriteIcon);
        }
        if (calendarListItem.getActivityModel().getRace().isFriend()) {
            Picasso.with(context).load(R.drawable.friend_race_icon).into(viewHolderEntry.ivFriendsIcon);
        } else {
            Picasso.with(context).load(R.drawable.friend_inactive).into(viewHolderEntry.ivFriendsIcon);
        }
        viewHolderEntry.tvRaceName.setText(calendarListItem.getActivityModel().getRace().getName());
        // A race without a city hides the location icon and clears the text, so no stale city
        // stays on a recycled row.
        if (calendarListItem.getActivityModel().getRace().getCity() == null) {
            viewHolderEntry.ivLocationIcon.setVisibility(View.GONE);
            viewHolderEntry.tvLocation.setText("");
        } else {
            viewHolderEntry.ivLocationIcon.setVisibility(View.VISIBLE);
            viewHolderEntry.tvLocation.setText(calendarListItem.getActivityModel().getRace().getCity().getName());
        }
        // Up to three distances are shown and any beyond the third are ignored. The first divider
        // appears only together with the second label, and the second divider only with the third.
        // For example, two distances show labels 1 and 2 with divider 1, while five distances show
        // labels 1 to 3 with both dividers.
        if (calendarListItem.getActivityModel().getRace().getDistances().size() == 0) {
            viewHolderEntry.ivCategoryIcon.setVisibility(View.GONE);
            viewHolderEntry.tvCategory1.setVisibility(View.GONE);
            viewHolderEntry.tvCategory2.setVisibility(View.GONE);
            viewHolderEntry.tvCategory3.setVisibility(View.GONE);
            viewHolderEntry.viewDivider1.setVisibility(View.GONE);
            viewHolderEntry.viewDivider2.setVisibility(View.GONE);
        } else if (calendarListItem.getActivityModel().getRace().getDistances().size() == 1) {
            viewHolderEntry.ivCategoryIcon.setVisibility(View.VISIBLE);
            viewHolderEntry.tvCategory1.setText(calendarListItem.getActivityModel().getRace().getDistances().get(0));
            viewHolderEntry.tvCategory1.setVisibility(View.VISIBLE);
            viewHolderEntry.tvCategory2.setVisibility(View.GONE);
            viewHolderEntry.tvCategory3.setVisibility(View.GONE);
            viewHolderEntry.viewDivider1.setVisibility(View.GONE);
            viewHolderEntry.viewDivider2.setVisibility(View.GONE);
        } else if (calendarListItem.getActivityModel().getRace().getDistances().size() == 2) {
            viewHolderEntry.ivCategoryIcon.setVisibility(View.VISIBLE);
            viewHolderEntry.tvCategory1.setText(calendarListItem.getActivityModel().getRace().getDistances().get(0));
            viewHolderEntry.tvCategory1.setVisibility(View.VISIBLE);
            viewHolderEntry.tvCategory2.setText(calendarListItem.getActivityModel().getRace().getDistances().get(1));
            viewHolderEntry.tvCategory2.setVisibility(View.VISIBLE);
            viewHolderEntry.tvCategory3.setVisibility(View.GONE);
            viewHolderEntry.viewDivider1.setVisibility(View.VISIBLE);
            viewHolderEntry.viewDivider2.setVisibility(View.GONE);
        } else if (calendarListItem.getActivityModel().getRace().getDistances().size() > 2) {
            viewHolderEntry.ivCategoryIcon.setVisibility(View.VISIBLE);
            viewHolderEntry.tvCategory1.setText(calendarListItem.getActivityModel().getRace().getDistances().get(0));
            viewHolderEntry.tvCategory1.setVisibility(View.VISIBLE);
            viewHolderEntry.tvCategory2.setText(calendarListItem.getActivityModel().getRace().getDistances().get(1));
            viewHolderEntry.tvCategory2.setVisibility(View.VISIBLE);
            viewHolderEntry.tvCategory3.setText(calendarListItem.getActivityModel().getRace().getDistances().get(2));
            viewHolderEntry.tvCategory3.setVisibility(View.VISIBLE);
            viewHolderEntry.viewDivider1.setVisibility(View.VISIBLE);
            viewHolderEntry.viewDivider2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holder for section rows, stored as the row's tag so the text view is looked up only once.
     */
    static class ViewHolderSection {
        TextView tvMiniCalendar;
    }

    /**
     * Holder for entry rows. Its fields are filled once on inflation and then rebound by
     * setViewsForEntry on every getView call.
     */
    static class ViewHolderEntry {
        ShapeImageView sivLogo;
        ImageView ivFavoriteIcon;
        ImageView ivFriendsIcon;
        View viewDivider1;
        View viewDivider2;
        ImageView ivCategoryIcon;
        ImageView ivLocationIcon;
        TextView tvCategory1;
        TextView tvCategory2;
        TextView tvCategory3;
        TextView tvLocation;
        TextView tvRaceName;
    }
}
