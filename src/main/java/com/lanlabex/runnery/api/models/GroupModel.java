/*
 * Parcelable id and name of a training group. The Parcel constructor reads the two strings in the
 * order writeToParcel writes them, so both sides must change together.
 */
package com.lanlabex.runnery.api.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A training group.
 */
public class GroupModel implements Parcelable {
    public static final Creator<GroupModel> CREATOR = new Creator<GroupModel>() {
        @Override
        public GroupModel createFromParcel(Parcel in) {
            return new GroupModel(in);
        }

        @Override
        public GroupModel[] newArray(int size) {
            return new GroupModel[size];
        }
    };
    private String id;
    private String name;

    /**
     * id is read first, then name; changing the order on one side only would swap the two values
     * without error.
     */
    public GroupModel(Parcel in) {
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
