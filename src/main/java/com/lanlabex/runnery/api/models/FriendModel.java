/*
 * Parcelable picture reference and name of a friend, made of three strings that the Parcel
 * constructor reads in writeToParcel's order: image, first name, last name. All three are Strings,
 * so a mismatch in order would not fail; it would, for example, put the last name into the first
 * name.
 */
package com.lanlabex.runnery.api.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A friend or follower: picture and name.
 */
public class FriendModel implements Parcelable {
    public static final Creator<FriendModel> CREATOR = new Creator<FriendModel>() {
        @Override
        public FriendModel createFromParcel(Parcel in) {
            return new FriendModel(in);
        }

        @Override
        public FriendModel[] newArray(int size) {
            return new FriendModel[size];
        }
    };
    private String image;
    private String firstName;
    private String lastName;

    /**
     * Any of the three may be null, because Parcel keeps null strings.
     */
    public FriendModel(Parcel in) {
        this.image = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
    }

    public String getImage() {
        return image;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
    }
}
