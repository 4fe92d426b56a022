/*
 * Parcelable latitude and longitude of one route point, written and read as two doubles in the
 * same order.
 */
package com.lanlabex.runnery.api.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One point of a route, as latitude and longitude.
 */
public class PointsModel implements Parcelable {
    public static final Creator<PointsModel> CREATOR = new Creator<PointsModel>() {
        @Override
        public PointsModel createFromParcel(Parcel in) {
            return new PointsModel(in);
        }

        @Override
        public PointsModel[] newArray(int size) {
            return new PointsModel[size];
        }
    };
    private double lat;
    private double lng;

    /**
     * Latitude comes first. Reading the two the other way round would rebuild a point written as
     * 10.5, 20.25 as 20.25, 10.5, without any error.
     */
    public PointsModel(Parcel in) {
        this.lat = in.readDouble();
        this.lng = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
    }
}
