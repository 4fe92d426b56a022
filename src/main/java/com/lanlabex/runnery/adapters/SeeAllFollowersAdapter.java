/*
 * Shows followers in a list, each row with the person's image (a placeholder until it loads) and
 * their full name. Rows are inflated from the layout id given to the constructor and bound
 * straight from the follower list by position.
 */
package com.lanlabex.runnery.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.ShapeImageView;
import com.lanlabex.runnery.R;
import com.lanlabex.runnery.api.models.FriendModel;
import com.lanlabex.runnery.utils.TextTypeFace;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SeeAllFollowersAdapter extends ArrayAdapter<FriendModel> {

    private int mLayoutResourceId;
    private Context mContext;
    private ArrayList<FriendModel> mFollowersList;

    public SeeAllFollowersAdapter(Context context, int layoutResourceId, ArrayList<FriendModel> followersList) {
        // The list is not handed to the base adapter, which is why getCount is overridden to count
        // mFollowersList.
        super(context, layoutResourceId);

        this.mLayoutResourceId = layoutResourceId;
        this.mContext = context;
        this.mFollowersList = followersList;
    }

    @Override
    public int getCount() {
        return mFollowersList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;

        if (row == null) {
            // The inflater comes from casting the context, so this adapter must be built with an
            // Activity.
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            row = inflater.inflate(mLayoutResourceId, parent, false);
            holder = new ViewHolder();

            holder.sivLogo = (ShapeImageView) row.findViewById(R.id.sivLogo_CustomFollowersListViewItem);
            holder.textView = (TextView) row.findViewById(R.id.tvPersonName_CustomFollowersListViewItem);
            TextTypeFace.setProximanovaExtraCondensedRegular(mContext, holder.textView);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        // Rows are bound only when the list has items. The name is the first and last names joined
        // by one space.
        if (mFollowersList != null && mFollowersList.size() > 0) {
            Picasso.with(mContext).load(mFollowersList.get(position).getImage()).placeholder(mContext.getResources().getDrawable(R.drawable.placeholder_logo)).into(holder.sivLogo);
            holder.textView.setText(mFollowersList.get(position).getFirstName() + " " + mFollowersList.get(position).getLastName());
        }

        return row;
    }

    class ViewHolder {
        ShapeImageView sivLogo;
        TextView textView;
    }
}
