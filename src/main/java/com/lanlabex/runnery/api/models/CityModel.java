/*
 * Parcelable id and name of a city. The Parcel constructor reads the two strings in the order
 * writeToParcel writes them, id first, so changing one side alone swaps id and name.
 */
package com.lanlabex.runnery.api.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city that a race takes place in.
 */
public class CityModel implements Parcelable {
    /**
     * Required by Parcelable under this exact name; it rebuilds each city from a Parcel.
     */
    public static final Creator<CityModel> CREATOR = new Creator<CityModel>() {
        @Override
        public CityModel createFromParcel(Parcel in) {
            return new CityModel(in);
        }

        @Override
        public CityModel[] newArray(int size) {
            return new CityModel[size];
        }
    };
    private String id;
    private String name;

    public CityModel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public String getName() {
        return name;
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
