/*
 * Pairs an array of deadline strings with a list of PriceListModel rows and makes both Parcelable,
 * with deadlines first and rows second in both directions.
 */
package com.lanlabex.runnery.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PriceTableModel implements Parcelable {
    public static final Parcelable.Creator<PriceTableModel> CREATOR = new Parcelable.Creator<PriceTableModel>() {
        public PriceTableModel createFromParcel(Parcel in) {
            return new PriceTableModel(in);
        }

        public PriceTableModel[] newArray(int size) {
            return new PriceTableModel[size];
        }
    };
    /**
     * Its length is independent of priceList; nothing in this class ties the number of deadlines
     * to the number of rows or prices.
     */
    private String[] deadlines;
    private ArrayList<PriceListModel> priceList;

    public PriceTableModel() {

    }

    public PriceTableModel(Parcel in) {
        this.deadlines = in.createStringArray();
        // Each row is rebuilt through PriceListModel.CREATOR, so a change to that class's parcel
        // order applies here without edits.
        this.priceList = in.createTypedArrayList(PriceListModel.CREATOR);
    }

    public String[] getDeadlines() {
        return deadlines;
    }

    public void setDeadlines(String[] deadlines) {
        this.deadlines = deadlines;
    }

    public ArrayList<PriceListModel> getPriceList() {
        return priceList;
    }

    public void setPriceList(ArrayList<PriceListModel> priceList) {
        this.priceList = priceList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(this.deadlines);
        dest.writeTypedList(this.priceList);
    }
}
