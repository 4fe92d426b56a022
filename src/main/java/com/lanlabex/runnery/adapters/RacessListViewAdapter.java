/*
 * Binds a flat list that mixes date section headers with race entries, and each item's isSection
 * picks its row kind. Two view types let the list recycle each kind separately, so a reused row
 * always carries the holder class of its own kind. Entry rows show a race's logo, its favorite and
 * friend flags, its name, its city and up to three distances. Header rows show the section's
 * calendar text. Typefaces are set once when a row is inflated, since they stay on the reused
 * view.
 */
package com.lanlabex.runnery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.ShapeImageView;
import com.lanlabex.runnery.R;
import com.lanlabex.runnery.utils.TextTypeFace;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RacessListViewAdapter extends ArrayAdapter<Item> {

    private Context context;
    /**
     * The same list passed to ArrayAdapter, read here directly by position.
     */
    private ArrayList<Item> items;

    public RacessListViewAdapter(Context context, ArrayList<Item> items) {
        super(context, 0, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getViewTypeCount() {
        // One type for entries and one for section headers. ListView keeps a separate recycle pool
        // for each.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // These values must stay in step with the switch in getView and below getViewTypeCount.
        return items.get(position).isSection() ? Item.SECTION : Item.ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // The view type decides both the layout and the holder class cast from the tag, so a row
        // is never rebound with the other kind's holder.
        int type = getItemViewType(position);
        switch (type) {
            case Item.ITEM:
                view = convertView;
                // An item whose isSection is false is cast to RaceListItem, so every non-section
                // Item in the list must be one.
                RaceListItem ei = (RaceListItem) items.get(position);

                // Inflation, view lookups and typefaces happen once per new row. Later binds go
                // straight to setViewsForEntry.
                if (view == null) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.custom_racess_listview_item, parent, false);
                    ViewHolderEntry viewHolder = new ViewHolderEntry();
                    viewHolder.sivLogo = (ShapeImageView) view.findViewById(R.id.sivLogo_CustomRacessListViewItem);
                    viewHolder.ivFavoriteIcon = (ImageView) view.findViewById(R.id.ivFavoriteIcon_CustomRacessListViewItem);
                    viewHolder.ivFriendsIcon = (ImageView) view.findViewById(R.id.ivFriendRaceIcon_CustomRacessListViewItem);
                    viewHolder.tvRaceName = (TextView) view.findViewById(R.id.tvRaceName_CustomRacessListViewItem);
                    TextTypeFace.setProximanovaExtraCondensedRegular(context, viewHolder.tvRaceName);
                    viewHolder.ivCategoryIcon = (ImageView) view.findViewById(R.id.ivCategoryIcon_CustomRacessListViewItem);
                    viewHolder.ivLocationIcon = (ImageView) view.findViewById(R.id.ivLocationIcon_CustomRacessListViewItem);
                    viewHolder.tvLocation = (TextView) view.findViewById(R.id.tvLocation_CustomRacessListViewItem);
                    TextTypeFace.setProximanovaExtraCondensedRegular(context, viewHolder.tvLocation);
                    viewHolder.tvCategory1 = (TextView) view.findViewById(R.id.tvCategory1_CustomRacessListViewItem);
                    TextTypeFace.setProximanovaExtraCondensedRegular(context, viewHolder.tvCategory1);
                    viewHolder.tvCategory2 = (TextView) view.findViewById(R.id.tvCategory2_CustomRacessListViewItem);
                    TextTypeFace.setProximanovaExtraCondensedRegular(context, viewHolder.tvCategory2);
                    viewHolder.tvCategory3 = (TextView) view.findViewById(R.id.tvCategory3_CustomRacessListViewItem);
                    TextTypeFace.setProximanovaExtraCondensedRegular(context, viewHolder.tvCategory3);
                    viewHolder.viewDivider1 = view.findViewById(R.id.ivCategoryDivider1_CustomRacessListViewItem);
                    viewHolder.viewDivider2 = view.findViewById(R.id.ivCategoryDivider2_CustomRacessListViewItem);

                    view.setTag(viewHolder);
                }
                setViewsForEntry(view, ei, (ViewHolderEntry) view.getTag(), position);

                break;
            case Item.SECTION:
                view = convertView;
                // Section items are cast to SectionItem, so every item whose isSection is true
                // must be one.
                SectionItem si = (SectionItem) items.get(position);

                if (view == null) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.custom_racess_listview_header, parent, false);
                    ViewHolderSection viewHolder = new ViewHolderSection();
                    viewHolder.tvMiniCalendar = (TextView) view.findViewById(R.id.tvMiniCalendar_CustomRacessListViewHeader);
                    TextTypeFace.setProximanovaExtraCondensedRegular(context, viewHolder.tvMiniCalendar);
                    view.setTag(viewHolder);
                }

                ViewHolderSection holder = (ViewHolderSection) view.getTag();
                // Only the calendar text differs between headers, so it is the one field set on
                // every bind.
                holder.tvMiniCalendar.setText(si.getCalendar());
                break;
            default:
                view = convertView;
                break;
        }
        return view;
    }

    private void setViewsForEntry(View v, RaceListItem ei, ViewHolderEntry holder, int position) {
        // A null logo shows the placeholder, so a recycled row drops the logo it showed before.
        Picasso.with(context).load(ei.getRaceModel().getLogo()).placeholder(context.getResources().getDrawable(R.drawable.placeholder_logo)).into(holder.sivLogo);
        if (ei.getRaceModel().isFavorite()) {
            Picasso.with(context).load(R.drawable.favorite_race_icon).into(holder.ivFavoriteIcon);
        } else {
            Picasso.with(context).load(R.drawable.favorite_inactive).into(holder.ivFavoriteIcon);
        }
        if (ei.getRaceModel().isFriend()) {
            Picasso.with(context).load(R.drawable.friend_race_icon).into(holder.ivFriendsIcon);
        } else {
            Picasso.with(context).load(R.drawable.friend_inactive).into(holder.ivFriendsIcon);
        }
        holder.tvRaceName.setText(ei.getRaceModel().getName());
        // A missing city hides the location icon and clears the text; a city shows both again.
        if (ei.getRaceModel().getCity() == null){
            holder.ivLocationIcon.setVisibility(View.GONE);
            holder.tvLocation.setText("");
        } else {
            holder.ivLocationIcon.setVisibility(View.VISIBLE);
            holder.tvLocation.setText(ei.getRaceModel().getCity().getName());
        }
        // Each branch sets the visibility of every category view, so a recycled row keeps nothing
        // from the race it showed before.
        if (ei.getRaceModel().getDistances().size() == 0) {
            holder.ivCategoryIcon.setVisibility(View.GONE);
            holder.tvCategory1.setVisibility(View.GONE);
            holder.tvCategory2.setVisibility(View.GONE);
            holder.tvCategory3.setVisibility(View.GONE);
            holder.viewDivider1.setVisibility(View.GONE);
            holder.viewDivider2.setVisibility(View.GONE);
        } else if (ei.getRaceModel().getDistances().size() == 1) {
            holder.ivCategoryIcon.setVisibility(View.VISIBLE);
            holder.tvCategory1.setText(ei.getRaceModel().getDistances().get(0));
            holder.tvCategory1.setVisibility(View.VISIBLE);
            holder.tvCategory2.setVisibility(View.GONE);
            holder.tvCategory3.setVisibility(View.GONE);
            holder.viewDivider1.setVisibility(View.GONE);
            holder.viewDivider2.setVisibility(View.GONE);
        } else if (ei.getRaceModel().getDistances().size() == 2) {
            holder.ivCategoryIcon.setVisibility(View.VISIBLE);
            holder.tvCategory1.setText(ei.getRaceModel().getDistances().get(0));
            holder.tvCategory1.setVisibility(View.VISIBLE);
            holder.tvCategory2.setText(ei.getRaceModel().getDistances().get(1));
            holder.tvCategory2.setVisibility(View.VISIBLE);
            holder.tvCategory3.setVisibility(View.GONE);
            holder.viewDivider1.setVisibility(View.VISIBLE);
            holder.viewDivider2.setVisibility(View.GONE);
        } else if (ei.getRaceModel().getDistances().size() > 2) {
            holder.ivCategoryIcon.setVisibility(View.VISIBLE);
            holder.tvCategory1.setText(ei.getRaceModel().getDistances().get(0));
            holder.tvCategory1.setVisibility(View.VISIBLE);
            holder.tvCategory2.setText(ei.getRaceModel().getDistances().get(1));
            holder.tvCategory2.setVisibility(View.VISIBLE);
            holder.tvCategory3.setText(ei.getRaceModel().getDistances().get(2));
            holder.tvCategory3.setVisibility(View.VISIBLE);
            holder.viewDivider1.setVisibility(View.VISIBLE);
            holder.viewDivider2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Views of an entry row, found once at inflation and kept in the row's tag.
     */
    static class ViewHolderEntry {
        ShapeImageView sivLogo;
        ImageView ivFavoriteIcon, ivFriendsIcon, ivLocationIcon, ivCategoryIcon;
        TextView tvRaceName, tvLocation;
        TextView tvCategory1, tvCategory2, tvCategory3;
        View viewDivider1, viewDivider2;
    }

    /**
     * The header row's single text view.
     */
    static class ViewHolderSection {
        TextView tvMiniCalendar;
    }
}
