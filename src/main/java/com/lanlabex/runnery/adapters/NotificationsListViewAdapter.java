/*
 * Shows a list of Notification objects, one row each, with the message text and an icon chosen
 * from the notification's data map. getView reuses a recycled row when one is given, keeping its
 * text and icon views in a ViewHolder stored as the row's tag, and then setWidgets fills the row
 * for the current position.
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

import com.lanlabex.runnery.R;
import com.lanlabex.runnery.utils.TextTypeFace;
import com.brarero.punch.model.Notification;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NotificationsListViewAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<Notification> items;
	private int layoutResourceId;

	public NotificationsListViewAdapter(Context c, int layoutResourceId, ArrayList<Notification> objects) {
		this.context = c;
		this.layoutResourceId = layoutResourceId;
		items = objects;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Notification getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ViewHolder holder;

		if (row == null) {
			// Requires the constructor's context to be an Activity; any other Context fails this
			// cast.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new ViewHolder();
			holder.textView = (TextView)row.findViewById(R.id.tvNotifications_CustomNotificationsListView);
			TextTypeFace.setProximanovaExtraCondensedRegular(context, holder.textView);
			holder.icon = (ImageView)row.findViewById(R.id.ivNotificationsType_CustomNotificationsListView);
			// Storing the holder lets later calls skip the view lookups and the typeface setup.
			row.setTag(holder);
		} else {
			holder = (ViewHolder) row.getTag();
		}

		setWidgets(items, holder, position);

		return row;
	}

	static class ViewHolder {
		TextView textView;
		ImageView icon;
	}

	private void setWidgets(ArrayList<Notification> items, ViewHolder holder, int position) {

		holder.textView.setText(items.get(position).getMessage());

		// The type value is turned into a string and parsed as a float, so both 0 and 0.0 count as
		// type 0 and get the social icon. Otherwise screenKey decides: the race list and detail
		// keys give the races icon, the three training keys give the training icon, and any other
		// key gives the news icon. A missing screenKey throws on equals.
		if ((int)(Float.parseFloat(String.valueOf(items.get(position).getData().get("type"))))== 0) {
			Picasso.with(context).load(R.drawable.social_icon).into(holder.icon);
		} else if (items.get(position).getData().get("screenKey").equals("race-list") || items.get(position).getData().get("screenKey").equals("race-detail")) {
			Picasso.with(context).load(R.drawable.races_icon).into(holder.icon);
		} else if (items.get(position).getData().get("screenKey").equals("training-list") ||
				items.get(position).getData().get("screenKey").equals("training-detail") || 
				items.get(position).getData().get("screenKey").equals("training-group")) {
			Picasso.with(context).load(R.drawable.training_icon).into(holder.icon);
		} else {
			Picasso.with(context).load(R.drawable.news_icon).into(holder.icon);
		}
	}
}
