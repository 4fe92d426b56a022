/*
 * Parcelable wrapper of one price string, passed through a Parcel unchanged. The text is neither
 * parsed nor rounded, so it keeps the server's formatting.
 */
package com.lanlabex.runnery.api.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One price of a price table row, as the server formats it.
 */
public class PriceModel implements Parcelable {
    public static final Creator<PriceModel> CREATOR = new Creator<PriceModel>() {
        @Override
        public PriceModel createFromParcel(Parcel in) {
            return new PriceModel(in);
        }

        @Override
        public PriceModel[] newArray(int size) {
            return new PriceModel[size];
        }
    };
    private String price;

    /**
     * A null price survives the round trip, since Parcel strings may be null.
     */
    public PriceModel(Parcel in) {
        this.price = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.price);
    }
}
