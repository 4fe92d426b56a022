/*
 * Shows race search results in a list and fetches them as the user types, through the Filter
 * returned by getFilter. Each filter pass calls activitySearch with the typed text, which records
 * it as the latest search and, when a connection exists, sends it to the service. Results come
 * back through the Retrofit callback rather than through FilterResults, so the Filter itself
 * publishes an empty result. A successful answer to the latest search replaces resultList and
 * notifies the list, and getView then lays out each race row from it in setViewsForEntry, reusing
 * rows through ViewHolderEntry.
 */
package com.lanlabex.runnery.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.ShapeImageView;
import com.lanlabex.runnery.R;
import com.lanlabex.runnery.api.Services;
import com.lanlabex.runnery.api.models.ActivitySearchModel;
import com.lanlabex.runnery.api.models.RacesModel;
import com.lanlabex.runnery.utils.ConnectionStatus;
import com.lanlabex.runnery.utils.ShowToastMessage;
import com.lanlabex.runnery.utils.TextTypeFace;
import com.brarero.punch.Punch;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The Class AddActivityResultsAdapter is used to show list of races.
 */
public class AddActivityResultsAdapter extends BaseAdapter implements Filterable {
    /**
     * Replaced wholesale by each successful search, so it never holds results from two searches at
     * once.
     */
    private ArrayList<RacesModel> resultList;

    /**
     * Must be an Activity, since getView casts it to inflate rows; it is also used for toasts,
     * typefaces, resources and Picasso.
     */
    private Context mContext;
    private int mLayoutResourceId;

    private RaceFilter raceFilter;
    private Services.Service mService;

    private ActivitySearchModel mActivitySearchModel;
    /**
     * The text of the latest search; an answer to an earlier one is dropped.
     */
    private String mLastSearchName;

    /**
     * Starts with an empty result list, so the list shows no rows until the first search answers.
     */
    public AddActivityResultsAdapter(Context context,
                                     int resource,
                                     Services.Service mService) {
        resultList = new ArrayList<RacesModel>();
        mContext = context;
        mLayoutResourceId = resource;
        this.mService = mService;
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public RacesModel getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id refers to a different race whenever a new
        // search replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderEntry holderEntry = null;
        View v = convertView;

        // Rows are inflated and their twelve views looked up once, with the condensed typeface
        // applied to the five text views only at that time; recycled rows reuse the tagged holder
        // and keep that typeface.
        if (v == null) {
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            v = inflater.inflate(mLayoutResourceId, parent, false);
            holderEntry = new ViewHolderEntry();
            holderEntry.sivLogo = (ShapeImageView) v.findViewById(R.id.sivLogo_CustomRacessListViewItem);
            holderEntry.ivFavoriteIcon = (ImageView) v.findViewById(R.id.ivFavoriteIcon_CustomRacessListViewItem);
            holderEntry.ivFriendsIcon = (ImageView) v.findViewById(R.id.ivFriendRaceIcon_CustomRacessListViewItem);
            holderEntry.tvRaceName = (TextView) v.findViewById(R.id.tvRaceName_CustomRacessListViewItem);
            TextTypeFace.setProximanovaExtraCondensedRegular(mContext, holderEntry.tvRaceName);
            holderEntry.ivCategoryIcon = (ImageView) v.findViewById(R.id.ivCategoryIcon_CustomRacessListViewItem);
            holderEntry.ivLocationIcon = (ImageView) v.findViewById(R.id.ivLocationIcon_CustomRacessListViewItem);
            holderEntry.tvLocation = (TextView) v.findViewById(R.id.tvLocation_CustomRacessListViewItem);
            TextTypeFace.setProximanovaExtraCondensedRegular(mContext, holderEntry.tvLocation);
            holderEntry.tvCategory1 = (TextView) v.findViewById(R.id.tvCategory1_CustomRacessListViewItem);
            TextTypeFace.setProximanovaExtraCondensedRegular(mContext, holderEntry.tvCategory1);
            holderEntry.tvCategory2 = (TextView) v.findViewById(R.id.tvCategory2_CustomRacessListViewItem);
            TextTypeFace.setProximanovaExtraCondensedRegular(mContext, holderEntry.tvCategory2);
            holderEntry.tvCategory3 = (TextView) v.findViewById(R.id.tvCategory3_CustomRacessListViewItem);
            TextTypeFace.setProximanovaExtraCondensedRegular(mContext, holderEntry.tvCategory3);
            holderEntry.viewDivider1 = v.findViewById(R.id.ivCategoryDivider1_CustomRacessListViewItem);
            holderEntry.viewDivider2 = v.findViewById(R.id.ivCategoryDivider2_CustomRacessListViewItem);

            v.setTag(holderEntry);

        } else {
            holderEntry = (ViewHolderEntry) v.getTag();
        }
        // Every call rebinds the row from the item at this position, so each view left visible
        // carries this race's data rather than the previous race of a recycled row.
        setViewsForEntry(v, holderEntry, position);
        return v;
    }

    @Override
    public Filter getFilter() {
        // Built on first use and then reused, so every caller shares one RaceFilter.
        if (raceFilter == null)
            raceFilter = new RaceFilter();
        return raceFilter;
    }

    private class RaceFilter extends Filter {

        /**
         * Filter runs this off the main thread; it only starts the network search and returns an
         * empty FilterResults whose count stays 0, so the list is updated from the Retrofit
         * callback and not from publishResults.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            activitySearch(constraint.toString());

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only logs; given the empty results from performFiltering the logged count is 0.
            Log.d("filter", "Count: " + results.count);
        }

    }

    /**
     * Records the name first so that an answer to an older search, arriving after a newer one
     * started, is recognised and dropped. Without a connection no request is sent, a toast
     * explains why and the current list stays as it was.
     */
    private void activitySearch(String name) {
        mLastSearchName = name;
        if (ConnectionStatus.isConnectionAvailable(mContext)) {
            mService.activitySearch(Punch.getConfirmationToken(),
                    "YOUR_API_KEY",
                    name,
                    0,
                    20,
                    new Callback<ActivitySearchModel>() {
                        @Override
                        public void success(ActivitySearchModel activitySearchModel, Response response) {
                            // Example: typing "ma" then "mar" sends two requests; if the "ma"
                            // answer arrives after "mar" was sent, its name no longer matches
                            // mLastSearchName and it is ignored, so older results cannot overwrite
                            // newer ones.
                            if (!name.equals(mLastSearchName)) {
                                return;
                            }
                            // A reply with the success flag off leaves the list unchanged and
                            // shows the server's message as a toast; the empty-string
                            // concatenation turns a null message into the text "null" rather than
                            // throwing.
                            if (activitySearchModel.isSuccess()) {
                                // An empty result empties the list and invalidates the view.
                                resultList = activitySearchModel.getRaces();
                                if (activitySearchModel.getRaces().size() > 0) {
                                    notifyDataSetChanged();
                                } else {
                                    notifyDataSetInvalidated();

                                }
                            } else {
                                ShowToastMessage.showToast(mContext, "" + activitySearchModel.getMessage());
                            }
                        }

                        // A failed request changes nothing: the list keeps its previous results
                        // and no message is shown.
                        @Override
                        public void failure(RetrofitError error) {
                        }
                    }
            );
        } else {
            ShowToastMessage.showToast(mContext, mContext.getResources().getString(R.string.connection_control_text));
        }
    }

    /**
     * Fills one row from the race at this position. The logo loads from the race's URL with a
     * placeholder drawable, and the favorite and friend icons each switch between an active and an
     * inactive drawable according to the race's flags.
     */
    private void setViewsForEntry(View v, ViewHolderEntry viewHolderEntry, int position) {

        Picasso.with(mContext)
                .load(getItem(position).getLogo())
                .placeholder(mContext.getResources().getDrawable(R.drawable.placeholder_logo))
                .into(viewHolderEntry.sivLogo);
        if (getItem(position).isFavorite()) {
            Picasso.with(mContext)
                    .load(R.drawable.favorite_race_icon)
                    .into(viewHolderEntry.ivFavoriteIcon);
        } else {
            Picasso.with(mContext)
                    .load(R.drawable.favorite_inactive)
                    .into(viewHolderEntry.ivFavoriteIcon);
        }

        if (getItem(position).isFriend()) {
            Picasso.with(mContext)
                    .load(R.drawable.friend_race_icon)
                    .into(viewHolderEntry.ivFriendsIcon);
        } else {
            Picasso.with(mContext)
                    .load(R.drawable.friend_inactive)
                    .into(viewHolderEntry.ivFriendsIcon);
        }

        viewHolderEntry.tvRaceName.setText(getItem(position).getName());
        // With no city the location icon is removed from the layout (GONE) while the text only
        // turns INVISIBLE and keeps its space; its old text is not cleared but cannot be seen.
        if (getItem(position).getCity() == null) {
            viewHolderEntry.ivLocationIcon.setVisibility(View.GONE);
            viewHolderEntry.tvLocation.setVisibility(View.INVISIBLE);
        } else {
            viewHolderEntry.ivLocationIcon.setVisibility(View.VISIBLE);
            viewHolderEntry.tvLocation.setVisibility(View.VISIBLE);
            viewHolderEntry.tvLocation.setText(getItem(position).getCity().getName());
        }

        // At most three distances are shown, one per label, with a divider between neighbouring
        // labels. Example: two distances fill labels 1 and 2 and show divider 1 only; five
        // distances show just the first three with both dividers; none hides the icon, all labels
        // and both dividers.
        if (getItem(position).getDistances().size() == 0) {
            viewHolderEntry.ivCategoryIcon.setVisibility(View.INVISIBLE);
            viewHolderEntry.tvCategory1.setVisibility(View.INVISIBLE);
            viewHolderEntry.tvCategory2.setVisibility(View.INVISIBLE);
            viewHolderEntry.tvCategory3.setVisibility(View.INVISIBLE);

            viewHolderEntry.viewDivider1.setVisibility(View.INVISIBLE);
            viewHolderEntry.viewDivider2.setVisibility(View.INVISIBLE);
        } else if (getItem(position).getDistances().size() == 1) {
            viewHolderEntry.ivCategoryIcon.setVisibility(View.VISIBLE);
            viewHolderEntry.tvCategory1.setText(getItem(position).getDistances().get(0));
            viewHolderEntry.tvCategory1.setVisibility(View.VISIBLE);
            viewHolderEntry.tvCategory2.setVisibility(View.INVISIBLE);
            viewHolderEntry.tvCategory3.setVisibility(View.INVISIBLE);

            viewHolderEntry.viewDivider1.setVisibility(View.INVISIBLE);
            viewHolderEntry.viewDivider2.setVisibility(View.INVISIBLE);

        } else if (getItem(position).getDistances().size() == 2) {
            viewHolderEntry.ivCategoryIcon.setVisibility(View.VISIBLE);
            viewHolderEntry.tvCategory1.setText(getItem(position).getDistances().get(0));
            viewHolderEntry.tvCategory1.setVisibility(View.VISIBLE);
            viewHolderEntry.tvCategory2.setText(getItem(position).getDistances().get(1));
            viewHolderEntry.tvCategory2.setVisibility(View.VISIBLE);
            viewHolderEntry.tvCategory3.setVisibility(View.INVISIBLE);

            viewHolderEntry.viewDivider1.setVisibility(View.VISIBLE);
            viewHolderEntry.viewDivider2.setVisibility(View.INVISIBLE);

        } else if (getItem(position).getDistances().size() > 2) {
            viewHolderEntry.ivCategoryIcon.setVisibility(View.VISIBLE);
            viewHolderEntry.tvCategory1.setText(getItem(position).getDistances().get(0));
            viewHolderEntry.tvCategory1.setVisibility(View.VISIBLE);
            viewHolderEntry.tvCategory2.setText(getItem(position).getDistances().get(1));
            viewHolderEntry.tvCategory2.setVisibility(View.VISIBLE);
            viewHolderEntry.tvCategory3.setText(getItem(position).getDistances().get(2));
            viewHolderEntry.tvCategory3.setVisibility(View.VISIBLE);

            viewHolderEntry.viewDivider1.setVisibility(View.VISIBLE);
            viewHolderEntry.viewDivider2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the row's views, looked up once in getView and attached as the row's tag for reuse.
     */
    static class ViewHolderEntry {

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
    }

}
