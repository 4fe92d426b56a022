/*
 * Feeds an expandable list where each group row sums a period's performance and each child row
 * shows one activity from that group. setData copies the map's values into a list and stores the
 * distance and duration maxima that scale the two bars of every group row, then refreshes the
 * list. getGroupView and getChildView inflate a layout only when no recycled row is given and
 * cache its views in a holder kept as the row's tag. They then bind data through setGroupItem or
 * setChildItems. Distance units come from the logged-in user's "measurement" extra, which is read
 * again on each bind.
 */
package com.lanlabex.runnery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.ShapeImageView;
import com.lanlabex.runnery.R;
import com.lanlabex.runnery.api.models.ActivityModel;
import com.lanlabex.runnery.api.models.PerformanceModel;
import com.lanlabex.runnery.ui.NoMoveableSeekBar;
import com.lanlabex.runnery.utils.CustomDurationFormat;
import com.lanlabex.runnery.utils.TextTypeFace;
import com.inthecheesefactory.thecheeselibrary.widget.AdjustableImageView;
import com.brarero.punch.Punch;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PerformanceAdapter extends BaseExpandableListAdapter {
    private LayoutInflater mLayoutInflater;
    private List<PerformanceModel> mItems;
    private Context context;
    /**
     * Upper bound for the distance bar. It is cast to int when applied, so 42.7 becomes a maximum
     * of 42.
     */
    private float maxDistance;
    /**
     * Upper bound for the duration bar, truncated to int in the same way.
     */
    private float maxDuration;

    public PerformanceAdapter(LayoutInflater layoutInflater, Context c) {
        mLayoutInflater = layoutInflater;
        context = c;
    }

    /**
     * Both maxima are stored before the empty check. An empty map still updates them, but it
     * leaves the previous groups in place and sends no change notice.
     */
    public void setData(Map<String, PerformanceModel> items, float maxDistance, float maxDuration) {
        setMaxDistance(maxDistance);
        setMaxDuration(maxDuration);
        if (items.size() == 0) {
            return;
        }

        // A fresh list replaces the old one, so groups are never merged across calls. Group order
        // is whatever order the given map iterates its keys in.
        mItems = new ArrayList<>();

        for (String key : items.keySet()) {
            mItems.add(items.get(key));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // Zero until setData has received a non-empty map.
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts the group's activities and gives zero for a null list as well as for an empty
        // one.
        return (mItems.get(groupPosition).getActivities() != null && mItems.get(groupPosition).getActivities().size() > 0)
                ? mItems.get(groupPosition).getActivities().size() : 0;
    }

    @Override
    public PerformanceModel getGroup(int groupPosition) {
        return mItems.get(groupPosition);
    }

    @Override
    public ActivityModel getChild(int groupPosition, int childPosition) {
        // An empty activity list gives null here. getChildrenCount reports zero in that case, so
        // the list asks for no children.
        return (mItems.get(groupPosition).getActivities().size() > 0) ? mItems.get(groupPosition).getActivities().get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which is why hasStableIds reports false: they shift whenever
        // setData brings in a different map.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        View row = convertView;

        PerformanceModel item = getGroup(groupPosition);

        // Views are looked up and the bars locked only on first inflation. A recycled row reuses
        // the holder stored in its tag.
        if (convertView == null) {
            holder = new GroupViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.custom_performance_group_row, parent, false);
            holder.tvDayMonthYear = (TextView) row.findViewById(R.id.tvDayText_PerformanceFragment);
            holder.tvDistance = (TextView) row.findViewById(R.id.tvDistanceItem_PerformanceFragment);
            holder.tvDuration = (TextView) row.findViewById(R.id.tvDurationItem_PerformanceFragment);
            holder.seekBarLeft = (NoMoveableSeekBar) row.findViewById(R.id.seekBarLeft_PerformanceFragment);
            // The bars only display totals, so dragging is switched off here once per new row.
            holder.seekBarLeft.setMoveEnabled(false);
            holder.seekBarRight = (NoMoveableSeekBar) row.findViewById(R.id.seekBarRight_PerformanceFragment);
            holder.seekBarRight.setMoveEnabled(false);
            holder.imageButton = (AdjustableImageView) row.findViewById(R.id.ibCentButton_PerformanceFragment);

            row.setTag(holder);
        } else {
            holder = (GroupViewHolder) row.getTag();
        }

        // Binding runs for new and recycled rows alike, so every field shown in setGroupItem has
        // to be set on each call.
        setGroupItem(item, holder);

        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        View row = convertView;

        ActivityModel item = getChild(groupPosition, childPosition);

        // Same pattern as the group rows: inflate and cache on first use, otherwise reuse the
        // holder from the tag.
        if (convertView == null) {
            holder = new ChildViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.custom_my_runnery_activity_list_item, parent, false);
            holder.sivLogo = (ShapeImageView) row.findViewById(R.id.sivLogo_CustomMyRunneryActivityListItem);
            holder.ivFavoriteIcon = (ImageView) row.findViewById(R.id.ivFavoriteIcon_CustomMyRunneryActivityListItem);
            holder.ivFriendsIcon = (ImageView) row.findViewById(R.id.ivFriendRaceIcon_CustomMyRunneryActivityListItem);
            holder.ivDistanceIcon = (ImageView) row.findViewById(R.id.ivDistanceIcon_CustomMyRunneryActivityListItem);
            holder.ivDurationIcon = (ImageView) row.findViewById(R.id.ivDuration_CustomMyRunneryActivityListItem);
            holder.tvDistance = (TextView) row.findViewById(R.id.tvDistance_CustomMyRunneryActivityListItem);
            holder.tvDuration = (TextView) row.findViewById(R.id.tvDuration_CustomMyRunneryActivityListItem);
            holder.tvActivityName = (TextView) row.findViewById(R.id.tvRaceName_CustomMyRunneryActivityListItem);

            row.setTag(holder);
        } else {
            holder = (ChildViewHolder) row.getTag();
        }

        // Runs on every bind, so setChildItems resets the race-dependent views in both of its
        // branches.
        setChildItems(item, holder);

        return row;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row reports itself selectable, so activity rows can be clicked.
        return true;
    }

    private void setGroupItem(PerformanceModel item, GroupViewHolder holder) {
        // Only the first two space-separated words are kept, one per line: "12 MAR 2016" shows as
        // "12" over "MAR". Text with no space is shown whole.
        String[] dayString = item.getText().split(" ");

        if (dayString.length > 1) {
            holder.tvDayMonthYear.setText(dayString[0] + "\n" + dayString[1]);
        } else {
            holder.tvDayMonthYear.setText(item.getText());
        }

        // Distance is truncated to a whole number and followed by the raw "measurement" extra. For
        // example, 21.9 shows as "21 km" when the extra is km.
        holder.tvDistance.setText(String.valueOf((int) item.getTotalDistance()) + " " + Punch.getLoggedUser().getExtra("measurement"));

        // The cast binds before the division, so this is integer division that drops the
        // remainder. A total of 5400 shows "1 HR", and anything under 3600 shows "0 HR".
        holder.tvDuration.setText(String.valueOf((int) item.getTotalDuration() / 3600) + " HR");

        // Each bar is scaled to the maxima passed to setData. With a maximum distance of 42.7 and
        // a group total of 21.9, the bar's max is 42 and its progress is 21, so it is about half
        // full.
        holder.seekBarLeft.setMax((int) getMaxDistance());
        holder.seekBarLeft.setProgress((int) item.getTotalDistance());
        holder.seekBarRight.setMax((int) getMaxDuration());
        holder.seekBarRight.setProgress((int) item.getTotalDuration());

        TextTypeFace.setProximanovaExtraCondensedSemibold(context, holder.tvDayMonthYear);
        TextTypeFace.setProximanovaExtraCondensedRegular(context, holder.tvDistance);
        TextTypeFace.setProximanovaExtraCondensedRegular(context, holder.tvDuration);
    }

    private void setChildItems(ActivityModel model, ChildViewHolder holder) {
        // With a race, its logo, flags and name are shown. Without one, the activity title is set
        // and the icon views are cleared, as a new row shows them.
        if (model.getRace() != null) {
            // The logo is fetched from the race's address, with the placeholder drawable shown
            // until it arrives.
            Picasso.with(context).load(model.getRace().getLogo()).placeholder(context.getResources().getDrawable(R.drawable.placeholder_logo)).into(holder.sivLogo);
            // Each flag picks either its active or its inactive icon, so a recycled row always
            // gets one of the two.
            if (model.getRace().isFavorite()) {
                Picasso.with(context).load(R.drawable.favorite_race_icon).into(holder.ivFavoriteIcon);
            } else {
                Picasso.with(context).load(R.drawable.favorite_inactive).into(holder.ivFavoriteIcon);
            }

            if (model.getRace().isFriend()) {
                Picasso.with(context).load(R.drawable.friend_race_icon).into(holder.ivFriendsIcon);
            } else {
                Picasso.with(context).load(R.drawable.friend_inactive).into(holder.ivFriendsIcon);
            }

            holder.tvActivityName.setText(model.getRace().getName());
        } else {
            // Loading a null path cancels any pending Picasso request for that view and clears its
            // image. A load begun for the row's earlier race therefore cannot land here.
            Picasso.with(context).load((String) null).into(holder.sivLogo);
            Picasso.with(context).load((String) null).into(holder.ivFavoriteIcon);
            Picasso.with(context).load((String) null).into(holder.ivFriendsIcon);
            holder.tvActivityName.setText(model.getTitle());
        }

        // Unlike the group row, the unit here comes from a string resource. An extra of "km" picks
        // the km string, and any other value picks miles.
        if (Punch.getLoggedUser().getExtra("measurement").toString().equals("km"))
            holder.tvDistance.setText((int) model.getDistance() + " " + context.getResources().getString(R.string.km));
        else
            holder.tvDistance.setText((int) model.getDistance() + " " + context.getResources().getString(R.string.miles));
        holder.tvDuration.setText(CustomDurationFormat.setFormattedDuration(model.getDuration()));

        TextTypeFace.setProximanovaExtraCondensedRegular(context, holder.tvActivityName);
        TextTypeFace.setProximanovaExtraCondensedRegular(context, holder.tvDistance);
        TextTypeFace.setProximanovaExtraCondensedRegular(context, holder.tvDuration);
    }

    /**
     * Cached views of a group row, filled once at inflation.
     */
    static class GroupViewHolder {
        TextView tvDayMonthYear;
        TextView tvDistance;
        TextView tvDuration;
        NoMoveableSeekBar seekBarLeft;
        NoMoveableSeekBar seekBarRight;
        AdjustableImageView imageButton;
    }

    /**
     * Cached views of a child row. The distance and duration icon views are looked up but not
     * changed when binding.
     */
    static class ChildViewHolder {
        ShapeImageView sivLogo;
        ImageView ivFavoriteIcon, ivFriendsIcon;
        ImageView ivDistanceIcon, ivDurationIcon;
        TextView tvDistance, tvDuration;
        TextView tvActivityName;
    }

    public float getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(float maxDistance) {
        this.maxDistance = maxDistance;
    }

    public float getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(float maxDuration) {
        this.maxDuration = maxDuration;
    }
}
