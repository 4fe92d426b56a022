/*
 * Feeds a ListView with activity rows, each showing a race logo, title and date next to yes and no
 * buttons. The adapter keeps its own list, filled by the constructor and replaced through
 * setActivityModelArrayList, and getView reads it by position to fill a new or recycled row held
 * in a ViewHolder. Taps on the two buttons go to a single OnActivityListItemClickListener, which
 * must be set before any tap: yes passes the whole ActivityModel, no passes only its id.
 */
package com.lanlabex.runnery.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.ShapeImageView;
import com.lanlabex.runnery.R;
import com.lanlabex.runnery.api.models.ActivityModel;
import com.lanlabex.runnery.utils.CalculateDateTime;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AddActivityListViewAdapter extends BaseAdapter {

    /**
     * Owned by the adapter: it is created once in the constructor and afterwards only cleared and
     * refilled, never swapped for the caller's list, so later edits to a list passed in do not
     * reach the rows.
     */
    private ArrayList<ActivityModel> mActivityModelArrayList;

    private Context context;
    private int layoutResourceId;

    OnActivityListItemClickListener onActivityListItemClickListener;

    /**
     * The context must be an Activity, since getView casts it to inflate rows, and the list passed
     * in must not be null because addAll reads every element from it.
     */
    public AddActivityListViewAdapter(Context context, int layoutResourceId, ArrayList<ActivityModel> mActivityModelArrayList) {
        this.mActivityModelArrayList = new ArrayList<ActivityModel>();
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.mActivityModelArrayList.addAll(mActivityModelArrayList);
    }


    @Override
    public int getCount() {
        return mActivityModelArrayList.size();
    }

    @Override
    public ActivityModel getItem(int i) {
        return mActivityModelArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        View row = view;
        final ViewHolder viewHolder;

        // A new row is inflated and its five views looked up once, then stored as the row's tag so
        // later recycles of the same row skip findViewById entirely.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, viewGroup, false);

            viewHolder = new ViewHolder();
            viewHolder.sivLogo = (ShapeImageView) row.findViewById(R.id.sivLogo_AddActivityListView);

            viewHolder.tvActivityName = (TextView) row.findViewById(R.id.tvContent_AddActivityListView);

            viewHolder.tvCalendar = (TextView) row.findViewById(R.id.tvCalendar_AddActivityListView);

            viewHolder.ibYes = (ImageButton) row.findViewById(R.id.ibYes_AddActivityListView);

            viewHolder.ibNo = (ImageButton) row.findViewById(R.id.ibNo_AddActivityListView);

            row.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) row.getTag();
        }

        // Listeners are rebound on every call so recycled rows act on their current position
        viewHolder.ibYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onActivityListItemClickListener.onYesClicked(mActivityModelArrayList.get(position));

            }
        });

        viewHolder.ibNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onActivityListItemClickListener.onNoClicked(mActivityModelArrayList.get(position).getId());

            }
        });

        if (mActivityModelArrayList != null && mActivityModelArrayList.size() > 0) {

            // With no logo Picasso shows the placeholder, so a recycled row drops the image it
            // showed for its previous position.
            Picasso.with(context)
                    .load(mActivityModelArrayList.get(position).getRace().getLogo())
                    .placeholder(context.getResources().getDrawable(R.drawable.placeholder_logo))
                    .into(viewHolder.sivLogo);

            viewHolder.tvActivityName.setText(mActivityModelArrayList.get(position).getTitle());

            viewHolder.tvCalendar.setText(CalculateDateTime.getCalculatedDate(mActivityModelArrayList.get(position).getRaceAt().getDate()));

        }

        return row;
    }

    /**
     * Empties and refills the existing list in place, then notifies the ListView so every visible
     * row is rebound from the new data; passing an empty list leaves the list with no rows.
     */
    public void setActivityModelArrayList(ArrayList<ActivityModel> mActivityModelArrayList) {
        this.mActivityModelArrayList.clear();
        this.mActivityModelArrayList.addAll(mActivityModelArrayList);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        ShapeImageView sivLogo;

        TextView tvActivityName;

        TextView tvCalendar;

        ImageButton ibYes;

        ImageButton ibNo;
    }

    public OnActivityListItemClickListener getOnActivityListItemClickListener() {
        return onActivityListItemClickListener;
    }

    public void setOnActivityListItemClickListener(OnActivityListItemClickListener onActivityListItemClickListener) {
        this.onActivityListItemClickListener = onActivityListItemClickListener;
    }

    /**
     * Receiver for the row buttons, set through setOnActivityListItemClickListener before rows can
     * be tapped; onNoClicked gets only the id of the row's activity, while onYesClicked gets the
     * whole model.
     */
    public interface OnActivityListItemClickListener {
        void onYesClicked(ActivityModel activityModel);

        void onNoClicked(int activityId);
    }
}
