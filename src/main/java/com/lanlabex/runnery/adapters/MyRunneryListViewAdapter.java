/*
 * Builds the rows of a sectioned list that mixes date section labels, two kinds of header, race
 * entries and activity entries, all held in one list of ItemForSectionHeader. getView picks the
 * row kind by asking the item isSection, isHeader and isClickableRaceItem in that order and casts
 * it to the matching class. It then inflates that kind's layout, gathers the child views into a
 * holder, and hands the holder to setViewsForRaceEntry or setViewsForActivityEntry to fill in. An
 * item that answers no to all three checks is treated as an activity entry. Images, including
 * bundled icons, are loaded through Picasso.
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
import com.lanlabex.runnery.models.ItemForSectionHeader;
import com.lanlabex.runnery.models.MyRunneryActivityEntryItem;
import com.lanlabex.runnery.models.MyRunneryHeaderItem;
import com.lanlabex.runnery.models.MyRunneryRaceEntryItem;
import com.lanlabex.runnery.utils.TextTypeFace;
import com.brarero.punch.Punch;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MyRunneryListViewAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Backing list kept by reference from the caller; getCount, getItem and getView all index
	 * straight into it, so row positions follow this list's order.
	 */
	private ArrayList<ItemForSectionHeader> items;
	/**
	 * Fetched once in the constructor from the context's layout inflater service and used for
	 * every row.
	 */
	private LayoutInflater vi;

	public MyRunneryListViewAdapter(Context context, ArrayList<ItemForSectionHeader> items) {
		this.context = context;
		this.items = items;
		vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public ItemForSectionHeader getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Returns 0 for every position, so rows can only be told apart by their position.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is returned only when the item at position is null; every other branch
		// replaces v with a freshly inflated layout, and no holder is ever stored as a tag.
		View v = convertView;
		final ItemForSectionHeader i = items.get(position);
		if (i != null) {
			// The checks run in this order, so an item answering true to more than one is drawn by
			// the first matching branch; each cast requires the item to really be that class, or a
			// ClassCastException is thrown.
			if (i.isSection()) {
				SectionItem si = (SectionItem)i;

				v = vi.inflate(R.layout.section_my_runnery_listview, parent, false);

				TextView sectionView = (TextView) v.findViewById(R.id.tvMiniCalendar_MyRunneryListViewHeader);
				TextTypeFace.setProximanovaExtraCondensedRegular(context, sectionView);
				sectionView.setText(si.getCalendar());
			} else if (i.isHeader()) {
				MyRunneryHeaderItem hi = (MyRunneryHeaderItem)i;
				
				// isFirstHeader chooses between the two fixed header layouts; a header row shows
				// only its layout's own text, with just the typeface applied.
				if (hi.isFirstHeader()) {
					v = vi.inflate(R.layout.header_for_my_runnery_last_activities, parent, false);

					TextView tvLastActivities = (TextView) v.findViewById(R.id.tvLastActivities);
					TextTypeFace.setProximanovaExtraCondensedSemibold(context, tvLastActivities);
				} else {
					v = vi.inflate(R.layout.header_for_my_runnery_upcoming_races, parent, false);

					TextView tvUpcomingRaces = (TextView) v.findViewById(R.id.tvUpcomingRaces);
					TextTypeFace.setProximanovaExtraCondensedSemibold(context, tvUpcomingRaces);
				}

			} else if (i.isClickableRaceItem()) {
				MyRunneryRaceEntryItem ei = (MyRunneryRaceEntryItem)i;

				v = vi.inflate(R.layout.custom_my_runnery_listview_item, parent, false);
				// This holder only bundles the looked-up views for setViewsForRaceEntry; it is not
				// attached to v.
				RaceViewHolder viewHolderEntry = new RaceViewHolder();

				viewHolderEntry.sivLogo = (ShapeImageView) v.findViewById(R.id.sivLogo_CustomMyRunneryListViewItem);
				viewHolderEntry.ivFavoriteIcon = (ImageView) v.findViewById(R.id.ivFavoriteIcon_CustomMyRunneryListViewItem);
				viewHolderEntry.ivFriendsIcon = (ImageView) v.findViewById(R.id.ivFriendRaceIcon_CustomMyRunneryListViewItem);
				viewHolderEntry.tvRaceName = (TextView) v.findViewById(R.id.tvRaceName_CustomMyRunneryListViewItem);
				TextTypeFace.setProximanovaExtraCondensedRegular(context, viewHolderEntry.tvRaceName);
				viewHolderEntry.ivCategoryIcon = (ImageView) v.findViewById(R.id.ivCategoryIcon_CustomMyRunneryListViewItem);
				viewHolderEntry.ivLocationIcon = (ImageView) v.findViewById(R.id.ivLocationIcon_CustomMyRunneryListViewItem);
				viewHolderEntry.tvLocation = (TextView) v.findViewById(R.id.tvLocation_CustomMyRunneryListViewItem);
				TextTypeFace.setProximanovaExtraCondensedRegular(context, viewHolderEntry.tvLocation);
				viewHolderEntry.tvCategory1 = (TextView) v.findViewById(R.id.tvCategory1_CustomMyRunneryListViewItem);
				TextTypeFace.setProximanovaExtraCondensedRegular(context, viewHolderEntry.tvCategory1);
				viewHolderEntry.tvCategory2 = (TextView) v.findViewById(R.id.tvCategory2_CustomMyRunneryListViewItem);
				TextTypeFace.setProximanovaExtraCondensedRegular(context, viewHolderEntry.tvCategory2);
				viewHolderEntry.tvCategory3 = (TextView) v.findViewById(R.id.tvCategory3_CustomMyRunneryListViewItem);
				TextTypeFace.setProximanovaExtraCondensedRegular(context, viewHolderEntry.tvCategory3);
				viewHolderEntry.viewDivider1 = v.findViewById(R.id.ivCategoryDivider1_CustomMyRunneryListViewItem);
				viewHolderEntry.viewDivider2 = v.findViewById(R.id.ivCategoryDivider2_CustomMyRunneryListViewItem);
				viewHolderEntry.ivArrow = (ImageView) v.findViewById(R.id.ivArrow_CustomMyRunneryListViewItem);

				setViewsForRaceEntry(v, ei, viewHolderEntry, position);
			} else {
				// Fallback for anything that is not a section, header or race item; the cast
				// requires it to be a MyRunneryActivityEntryItem.
				MyRunneryActivityEntryItem ei = (MyRunneryActivityEntryItem)i;
				
				v = vi.inflate(R.layout.custom_my_runnery_activity_list_item, parent, false);
				ActivityViewHolder viewHolderEntry = new ActivityViewHolder();
				
				viewHolderEntry.sivLogo = (ShapeImageView) v.findViewById(R.id.sivLogo_CustomMyRunneryActivityListItem);
				viewHolderEntry.ivFavoriteIcon = (ImageView) v.findViewById(R.id.ivFavoriteIcon_CustomMyRunneryActivityListItem);
				viewHolderEntry.ivFriendsIcon = (ImageView) v.findViewById(R.id.ivFriendRaceIcon_CustomMyRunneryActivityListItem);
				viewHolderEntry.tvRaceName = (TextView) v.findViewById(R.id.tvRaceName_CustomMyRunneryActivityListItem);
				TextTypeFace.setProximanovaExtraCondensedRegular(context, viewHolderEntry.tvRaceName);
				viewHolderEntry.ivDurationIcon = (ImageView) v.findViewById(R.id.ivDuration_CustomMyRunneryActivityListItem);
				viewHolderEntry.ivDistanceIcon = (ImageView) v.findViewById(R.id.ivDistanceIcon_CustomMyRunneryActivityListItem);
				viewHolderEntry.tvDistance = (TextView) v.findViewById(R.id.tvDistance_CustomMyRunneryActivityListItem);
				TextTypeFace.setProximanovaExtraCondensedRegular(context, viewHolderEntry.tvDistance);
				viewHolderEntry.tvDuration = (TextView) v.findViewById(R.id.tvDuration_CustomMyRunneryActivityListItem);
				TextTypeFace.setProximanovaExtraCondensedRegular(context, viewHolderEntry.tvDuration);

				setViewsForActivityEntry(v, ei, viewHolderEntry, position);
			}
		}
		return v;
	}

	/**
	 * Child views of one race row, looked up once per getView call and passed to
	 * setViewsForRaceEntry.
	 */
	static class RaceViewHolder {
		ShapeImageView sivLogo;
		ImageView ivFavoriteIcon;
		ImageView ivFriendsIcon;
		TextView tvRaceName;
		ImageView ivCategoryIcon;
		ImageView ivLocationIcon;
		TextView tvLocation;
		TextView tvCategory1;
		TextView tvCategory2;
		TextView tvCategory3;
		View viewDivider1;
		View viewDivider2;
		ImageView ivArrow;
	}

	/**
	 * Child views of one activity row, passed to setViewsForActivityEntry.
	 */
	static class ActivityViewHolder {
		ShapeImageView sivLogo;
		ImageView ivFavoriteIcon;
		ImageView ivFriendsIcon;
		TextView tvRaceName;
		ImageView ivDurationIcon;
		ImageView ivDistanceIcon;
		TextView tvDistance;
		TextView tvDuration;
	}
	
	/**
	 * Fills a race row from the item's races model: the logo URL with a placeholder while it
	 * loads, favorite and friend icons chosen by the model's flags, the name, the city and up to
	 * three distances. The v and position parameters are not read here.
	 */
	private void setViewsForRaceEntry(View v, 
			MyRunneryRaceEntryItem myRunneryRaceEntryItem,
			RaceViewHolder viewHolderEntry, int position) {

		// The arrow is always hidden for race rows.
		viewHolderEntry.ivArrow.setVisibility(View.GONE);

		Picasso.with(context).load(myRunneryRaceEntryItem.getRacesModel().getLogo())
		.placeholder(context.getResources().getDrawable(R.drawable.placeholder_logo))
		.into(viewHolderEntry.sivLogo);

		if (myRunneryRaceEntryItem.getRacesModel().isFavorite()) {
			Picasso.with(context).load(R.drawable.favorite_race_icon).into(viewHolderEntry.ivFavoriteIcon);
		} else {
			Picasso.with(context).load(R.drawable.favorite_inactive).into(viewHolderEntry.ivFavoriteIcon);
		}

		if (myRunneryRaceEntryItem.getRacesModel().isFriend()) {
			Picasso.with(context).load(R.drawable.friend_race_icon).into(viewHolderEntry.ivFriendsIcon);
		} else {
			Picasso.with(context).load(R.drawable.friend_inactive).into(viewHolderEntry.ivFriendsIcon);
		}

		viewHolderEntry.tvRaceName.setText(myRunneryRaceEntryItem.getRacesModel().getName());

		// With no city, the location icon is hidden but tvLocation keeps its layout text;
		// otherwise the city's name is shown.
		if (myRunneryRaceEntryItem.getRacesModel().getCity() == null) {
			viewHolderEntry.ivLocationIcon.setVisibility(View.GONE);
		} else {
			viewHolderEntry.tvLocation.setText(myRunneryRaceEntryItem.getRacesModel().getCity().getName());
		}

		// The number of distances decides how many of the three category slots show. divider1
		// appears from two distances up and divider2 from three up. For example, 2 distances fill
		// slots 1 and 2 with only divider1 shown, while 5 distances show just the first three.
		// getDistances must not return null here.
		if (myRunneryRaceEntryItem.getRacesModel().getDistances().size() == 0) {
			viewHolderEntry.ivCategoryIcon.setVisibility(View.GONE);
			viewHolderEntry.tvCategory1.setVisibility(View.GONE);
			viewHolderEntry.tvCategory2.setVisibility(View.GONE);
			viewHolderEntry.tvCategory3.setVisibility(View.GONE);
			viewHolderEntry.viewDivider1.setVisibility(View.GONE);
			viewHolderEntry.viewDivider2.setVisibility(View.GONE);
		} else if (myRunneryRaceEntryItem.getRacesModel().getDistances().size() == 1) {
			viewHolderEntry.ivCategoryIcon.setVisibility(View.VISIBLE);
			viewHolderEntry.tvCategory1.setText(myRunneryRaceEntryItem.getRacesModel().getDistances().get(0));
			viewHolderEntry.tvCategory1.setVisibility(View.VISIBLE); 
			viewHolderEntry.tvCategory2.setVisibility(View.GONE);
			viewHolderEntry.tvCategory3.setVisibility(View.GONE);
			viewHolderEntry.viewDivider1.setVisibility(View.GONE);
			viewHolderEntry.viewDivider2.setVisibility(View.GONE);
		} else if (myRunneryRaceEntryItem.getRacesModel().getDistances().size() == 2) {
			viewHolderEntry.ivCategoryIcon.setVisibility(View.VISIBLE);
			viewHolderEntry.tvCategory1.setText(myRunneryRaceEntryItem.getRacesModel().getDistances().get(0));
			viewHolderEntry.tvCategory1.setVisibility(View.VISIBLE); 
			viewHolderEntry.tvCategory2.setText(myRunneryRaceEntryItem.getRacesModel().getDistances().get(1));
			viewHolderEntry.tvCategory2.setVisibility(View.VISIBLE); 
			viewHolderEntry.tvCategory3.setVisibility(View.GONE);
			viewHolderEntry.viewDivider1.setVisibility(View.VISIBLE);
			viewHolderEntry.viewDivider2.setVisibility(View.GONE);
		} else if (myRunneryRaceEntryItem.getRacesModel().getDistances().size() > 2) {
			viewHolderEntry.ivCategoryIcon.setVisibility(View.VISIBLE);
			viewHolderEntry.tvCategory1.setText(myRunneryRaceEntryItem.getRacesModel().getDistances().get(0));
			viewHolderEntry.tvCategory1.setVisibility(View.VISIBLE); 
			viewHolderEntry.tvCategory2.setText(myRunneryRaceEntryItem.getRacesModel().getDistances().get(1));
			viewHolderEntry.tvCategory2.setVisibility(View.VISIBLE); 
			viewHolderEntry.tvCategory3.setText(myRunneryRaceEntryItem.getRacesModel().getDistances().get(2));
			viewHolderEntry.tvCategory3.setVisibility(View.VISIBLE); 
			viewHolderEntry.viewDivider1.setVisibility(View.VISIBLE); 
			viewHolderEntry.viewDivider2.setVisibility(View.VISIBLE); 
		}
	}
	
	/**
	 * Fills an activity row. When the activity has a race, the logo, favorite and friend icons and
	 * name come from that race. Otherwise the placeholder logo and the activity's own title are
	 * used, and the two icons keep whatever the freshly inflated layout shows. The v and position
	 * parameters are not read.
	 */
	private void setViewsForActivityEntry(View v, 
			MyRunneryActivityEntryItem myRunneryActivityEntryItem,
			ActivityViewHolder viewHolderEntry, int position) {
		
		if (myRunneryActivityEntryItem.getActivityModel().getRace() != null) {
			Picasso.with(context).load(myRunneryActivityEntryItem.getActivityModel().getRace().getLogo())
			.placeholder(context.getResources().getDrawable(R.drawable.placeholder_logo))
			.into(viewHolderEntry.sivLogo);
		} else {
			Picasso.with(context).load(R.drawable.placeholder_logo).into(viewHolderEntry.sivLogo);
		}
		
		if (myRunneryActivityEntryItem.getActivityModel().getRace() != null) {
			if (myRunneryActivityEntryItem.getActivityModel().getRace().isFavorite()) {
				Picasso.with(context).load(R.drawable.favorite_race_icon).into(viewHolderEntry.ivFavoriteIcon);
			} else {
				Picasso.with(context).load(R.drawable.favorite_inactive).into(viewHolderEntry.ivFavoriteIcon);
			}
		}
		
		if (myRunneryActivityEntryItem.getActivityModel().getRace() != null) {
			if (myRunneryActivityEntryItem.getActivityModel().getRace().isFriend()) {
				Picasso.with(context).load(R.drawable.friend_race_icon).into(viewHolderEntry.ivFriendsIcon);
			} else {
				Picasso.with(context).load(R.drawable.friend_inactive).into(viewHolderEntry.ivFriendsIcon);
			}
		}
		
		if (myRunneryActivityEntryItem.getActivityModel().getRace() != null) {
			viewHolderEntry.tvRaceName.setText(myRunneryActivityEntryItem.getActivityModel().getRace().getName());
		} else {
			viewHolderEntry.tvRaceName.setText(myRunneryActivityEntryItem.getActivityModel().getTitle());
		}
		
		// The unit label follows the logged-in user's measurement extra: only the exact string km
		// gets the km label, and anything else gets miles. The distance number is shown as stored,
		// with no conversion. getExtra must not return null, or toString throws.
		if (Punch.getLoggedUser().getExtra("measurement").toString().equals("km")) {
			viewHolderEntry.tvDistance.setText(myRunneryActivityEntryItem.getActivityModel().getDistance() + " " + context.getResources().getString(R.string.km));
		} else {
			viewHolderEntry.tvDistance.setText(myRunneryActivityEntryItem.getActivityModel().getDistance() + " " + context.getResources().getString(R.string.miles));
		}
		
		// Duration is in seconds; split it into hours, minutes and seconds
		int hours = (int) myRunneryActivityEntryItem.getActivityModel().getDuration() / 3600;
        // The int cast binds before the division, so fractions of a second are dropped first. For
        // 3725 seconds: hours = 3725 / 3600 = 1, minutes = (3725 - 3600) / 60 = 2, seconds = 3725
        // - (3600 + 120) = 5.
        int minutes = ((int) myRunneryActivityEntryItem.getActivityModel().getDuration() - hours * 3600) / 60;
        int seconds = (int) myRunneryActivityEntryItem.getActivityModel().getDuration() - (hours * 3600 + minutes * 60);
        
		
        String hoursString;
        String minutesString;
        String secondString;
        
        // Each part is zero-padded to two digits when below 10; hours of 100 or more keep all
        // their digits.
        if (hours < 10)
            hoursString = "0" + hours;
        else
            hoursString = String.valueOf(hours);
        if (minutes < 10)
            minutesString = "0" + minutes;
        else
            minutesString = String.valueOf(minutes);
        if (seconds < 10)
            secondString = "0" + seconds;
        else
            secondString = String.valueOf(seconds);

        // The parts are joined with dots, so 3725 seconds shows as 01.02.05.
        viewHolderEntry.tvDuration.setText(hoursString + "." + minutesString + "." + secondString);
	}
}
