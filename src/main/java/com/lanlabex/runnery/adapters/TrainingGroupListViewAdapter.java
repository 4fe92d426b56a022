/*
 * Shows a single race as a list with exactly one row, filled every time from the race model given
 * to the constructor. The row's view holder is created on the first inflation and kept in the
 * row's tag. Text fonts are applied only at that point, since a reused row keeps them. The logo
 * loads through Picasso with a placeholder, and the friend and favorite icons switch between an
 * active and an inactive drawable.
 */
package com.lanlabex.runnery.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.ShapeImageView;
import com.lanlabex.runnery.R;
import com.lanlabex.runnery.api.models.RacesModel;
import com.lanlabex.runnery.utils.CalculateDateTime;
import com.lanlabex.runnery.utils.TextTypeFace;
import com.squareup.picasso.Picasso;

public class TrainingGroupListViewAdapter extends BaseAdapter{

    private Context context;
    /**
     * The inflated layout must contain every view id looked up in getView.
     */
    private int layoutResourceId;
    private RacesModel mRaceModel;

    public TrainingGroupListViewAdapter(Context c,int layoutResourceId,RacesModel raceModel){
        this.context = c;
        this.layoutResourceId = layoutResourceId;
        this.mRaceModel = raceModel;
    }

    @Override
    public int getCount() {
        // Always one row, whatever the model holds; getItem returns null and getItemId returns 0
        // for it.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;

        if (row == null){
            // The cast requires the context to be an Activity; any other Context throws a
            // ClassCastException here.
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId,parent,false);

            holder = new ViewHolder();
            holder.sivLogo = (ShapeImageView) row.findViewById(R.id.sivLogo_TrainingGroupListViewItem);
            holder.ivFavorite = (ImageView) row.findViewById(R.id.ivFavoriteIcon_TrainingGroupListViewItem);
            holder.ivFriend = (ImageView) row.findViewById(R.id.ivFriendRaceIcon_TrainingGroupListViewItem);
            holder.tvRaceName = (TextView) row.findViewById(R.id.tvRaceName_TrainingGroupListViewItem);
            TextTypeFace.setProximanovaExtraCondensedRegular(context,holder.tvRaceName);
            holder.tvCalendar = (TextView) row.findViewById(R.id.tvCalendar_TrainingGroupListViewItem);
            TextTypeFace.setProximanovaExtraCondensedRegular(context,holder.tvCalendar);
            holder.tvRaceTime = (TextView) row.findViewById(R.id.tvTime_TrainingGroupListViewItem);
            TextTypeFace.setProximanovaExtraCondensedRegular(context,holder.tvRaceTime);

            row.setTag(holder);
        }else{
            holder = (ViewHolder) row.getTag();
        }

        Picasso.with(context)
                .load(mRaceModel.getLogo())
                .placeholder(context.getResources().getDrawable(R.drawable.placeholder_logo))
                .into(holder.sivLogo);
        holder.tvRaceName.setText(mRaceModel.getName());
        // Date and time both come from the same date string of the model, formatted separately by
        // the date-time helper.
        holder.tvCalendar.setText(CalculateDateTime.getCalculatedDate(mRaceModel.getDate().getDate()));
        holder.tvRaceTime.setText(CalculateDateTime.getCalculatedTime(mRaceModel.getDate().getDate()));
        // Both icons are set in each branch, so a reused row never keeps an earlier state.
        if (mRaceModel.isFriend()) {
            holder.ivFriend.setImageDrawable(context.getResources().getDrawable(R.drawable.friend_race_icon));
        }else{
            holder.ivFriend.setImageDrawable(context.getResources().getDrawable(R.drawable.friend_inactive));
        }

        if (mRaceModel.isFavorite()){
            holder.ivFavorite.setImageDrawable(context.getResources().getDrawable(R.drawable.favorite_race_icon));
        }else{
            holder.ivFavorite.setImageDrawable(context.getResources().getDrawable(R.drawable.favorite_inactive));
        }


        return row;
    }

    static class ViewHolder{
        ImageView sivLogo;
        ImageView ivFavorite;
        ImageView ivFriend;
        TextView tvRaceName;
        TextView tvCalendar;
        TextView tvRaceTime;
    }
}
