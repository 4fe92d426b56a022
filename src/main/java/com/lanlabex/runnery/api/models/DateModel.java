/*
 * Keeps the server's date text unparsed and carries it through a Parcel as a single string.
 * getDate returns the text as it was received.
 */
package com.lanlabex.runnery.api.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A date as the server sends it, in the form "yyyy-MM-dd HH:mm:ss".
 */
public class DateModel implements Parcelable {
    public static final Creator<DateModel> CREATOR = new Creator<DateModel>() {
        @Override
        public DateModel createFromParcel(Parcel in) {
            return new DateModel(in);
        }

        @Override
        public DateModel[] newArray(int size) {
            return new DateModel[size];
        }
    };
    private String date;

    /**
     * A null date survives the round trip, since Parcel strings may be null.
     */
    public DateModel(Parcel in) {
        this.date = in.readString();
    }

    public String getDate() {
        return date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
    }
}
