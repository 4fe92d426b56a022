/*
 * Parcelable id and name of a country or region. The Parcel constructor reads the two strings in
 * writeToParcel's order, id then name.
 */
package com.lanlabex.runnery.api.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country or region that a race belongs to.
 */
public class RegionModel implements Parcelable {
    /**
     * Must stay public, static and named CREATOR, since Android looks it up by that name when
     * reading from a Parcel.
     */
    public static final Creator<RegionModel> CREATOR = new Creator<RegionModel>() {
        @Override
        public RegionModel createFromParcel(Parcel in) {
            return new RegionModel(in);
        }

        @Override
        public RegionModel[] newArray(int size) {
            return new RegionModel[size];
        }
    };
    private String id;
    private String name;

    public RegionModel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }
}
