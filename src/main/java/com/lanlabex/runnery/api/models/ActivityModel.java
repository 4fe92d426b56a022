/*
 * Parcelable form of a run, so it can go into a Parcel, as in Intent extras. The Parcel
 * constructor must read the fields in exactly the order that writeToParcel writes them.
 */
package com.lanlabex.runnery.api.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One run of the user: its title, the race it belongs to if any, when it took place, the
 * distance, and the duration in seconds.
 */
public class ActivityModel implements Parcelable {
    /**
     * Android finds this field by the name CREATOR to rebuild objects from a Parcel, so it must
     * stay public, static and so named.
     */
    public static final Creator<ActivityModel> CREATOR = new Creator<ActivityModel>() {
        @Override
        public ActivityModel createFromParcel(Parcel in) {
            return new ActivityModel(in);
        }

        @Override
        public ActivityModel[] newArray(int size) {
            return new ActivityModel[size];
        }
    };
    private int id;
    private String title;
    private RacesModel race;
    private DateModel raceAt;
    private float distance;
    private float duration;

    /**
     * Reads the fields in writeToParcel's order. Swapping two reads of the same type, such as
     * distance and duration, would exchange their values without error. race and raceAt may be
     * null, because readParcelable gives null where writeParcelable wrote null.
     */
    public ActivityModel(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.race = in.readParcelable(RacesModel.class.getClassLoader());
        this.raceAt = in.readParcelable(DateModel.class.getClassLoader());
        this.distance = in.readFloat();
        this.duration = in.readFloat();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public RacesModel getRace() {
        return race;
    }

    public DateModel getRaceAt() {
        return raceAt;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        // In seconds, so a value of 1500 is 25 minutes.
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeParcelable(this.race, flags);
        dest.writeParcelable(this.raceAt, flags);
        dest.writeFloat(this.distance);
        dest.writeFloat(this.duration);
    }
}
