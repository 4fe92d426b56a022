/*
 * Describes one row of a price table: a distance, its category, a row label and the PriceModel
 * list for that row, all made Parcelable. The Parcel constructor and writeToParcel must stay in
 * step, since the reading order is fixed by the writing order.
 */
package com.lanlabex.runnery.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PriceListModel implements Parcelable{
    /**
     * Android looks up this static field by name; createFromParcel just delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<PriceListModel> CREATOR = new Parcelable.Creator<PriceListModel>() {
        public PriceListModel createFromParcel(Parcel in) {
            return new PriceListModel(in);
        }

        public PriceListModel[] newArray(int size) {
            return new PriceListModel[size];
        }
    };
    private String distance;
    private String distanceCategory;
    /**
     * May be null: a null list is written as a null marker and comes back null, not empty.
     */
    private ArrayList<PriceModel> prices;
    private String rowText;

    public PriceListModel() {

    }

    /**
     * Reads in the sequence prices, rowText, category, distance, as written. A Parcel returns
     * values strictly by position.
     */
    public PriceListModel(Parcel in) {
        this.prices = in.createTypedArrayList(PriceModel.CREATOR);
        this.rowText = in.readString();
        this.distanceCategory = in.readString();
        this.distance = in.readString();
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistanceCategory() {
        return distanceCategory;
    }

    public void setDistanceCategory(String distanceCategory) {
        this.distanceCategory = distanceCategory;
    }

    public ArrayList<PriceModel> getPrices() {
        return prices;
    }

    public void setPrices(ArrayList<PriceModel> prices) {
        this.prices = prices;
    }

    public String getRowText() {
        return rowText;
    }

    public void setRowText(String rowText) {
        this.rowText = rowText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Prices go first and distance last, the reverse of the field declarations; the
        // constructor depends on this exact sequence.
        dest.writeTypedList(this.prices);
        dest.writeString(this.rowText);
        dest.writeString(this.distanceCategory);
        dest.writeString(this.distance);
    }
}
