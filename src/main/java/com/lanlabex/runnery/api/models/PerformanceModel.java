/*
 * Holds totals, maxima and averages for distance and duration, an optional text, the underlying
 * activities, and nested PerformanceModel values keyed by string for days, months and years. The
 * type is recursive: each map value is itself a PerformanceModel that carries its own maps and
 * activities. writeToParcel and the Parcel constructor share one fixed order, and the maps are
 * parcelled as generic values, so each nested entry is written and rebuilt through this same
 * class.
 */
package com.lanlabex.runnery.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Map;

public class PerformanceModel implements Parcelable {
    public static final Creator<PerformanceModel> CREATOR = new Creator<PerformanceModel>() {
        @Override
        public PerformanceModel createFromParcel(Parcel in) {
            return new PerformanceModel(in);
        }

        @Override
        public PerformanceModel[] newArray(int size) {
            return new PerformanceModel[size];
        }
    };
    /**
     * All six statistics default to 0f on a new instance, and nothing in this class derives them
     * from activities; they are only stored and passed through.
     */
    private float totalDistance;
    private float totalDuration;
    private float maxDistance;
    private float maxDuration;
    private float averageDistance;
    private float averageDuration;
    private String text;
    private ArrayList<ActivityModel> activities;
    /**
     * Map keys are opaque strings here; nothing in this class parses or sorts them.
     */
    private Map<String,PerformanceModel> days;
    private Map<String,PerformanceModel> months;
    private Map<String,PerformanceModel> years;

    public PerformanceModel() {

    }

    public PerformanceModel(Parcel in) {
        // The floats come back as total, total, max, max, average, average.
        this.totalDistance = in.readFloat();
        this.totalDuration = in.readFloat();
        this.maxDistance = in.readFloat();
        this.maxDuration = in.readFloat();
        this.averageDistance = in.readFloat();
        this.averageDuration = in.readFloat();
        this.text = in.readString();
        // readHashMap needs this class's loader to rebuild the PerformanceModel values. The maps
        // come back as HashMap whatever Map type was set, and in the order years, months, days,
        // opposite to the field declarations.
        this.years = in.readHashMap(PerformanceModel.class.getClassLoader());
        this.months = in.readHashMap(PerformanceModel.class.getClassLoader());
        this.days = in.readHashMap(PerformanceModel.class.getClassLoader());
        // An activities list written as null reads back as null here, not as an empty list.
        this.activities = in.createTypedArrayList(ActivityModel.CREATOR);
    }

    public ArrayList<ActivityModel> getActivities() {
        return activities;
    }

    public void setActivities(ArrayList<ActivityModel> activities) {
        this.activities = activities;
    }

    public float getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(float totalDistance) {
        this.totalDistance = totalDistance;
    }

    public float getAverageDistance() {
        return averageDistance;
    }

    public void setAverageDistance(float averageDistance) {
        this.averageDistance = averageDistance;
    }

    public float getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(float totalDuration) {
        this.totalDuration = totalDuration;
    }

    public float getAverageDuration() {
        return averageDuration;
    }

    public void setAverageDuration(float averageDuration) {
        this.averageDuration = averageDuration;
    }

    public float getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(float maxDistance) {
        this.maxDistance = maxDistance;
    }

    public float getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(float maxDuration) {
        this.maxDuration = maxDuration;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Map<String, PerformanceModel> getYears() {
        return years;
    }

    public void setYears(Map<String, PerformanceModel> years) {
        this.years = years;
    }

    public Map<String, PerformanceModel> getMonths() {
        return months;
    }

    public void setMonths(Map<String, PerformanceModel> months) {
        this.months = months;
    }

    public Map<String, PerformanceModel> getDays() {
        return days;
    }

    public void setDays(Map<String, PerformanceModel> days) {
        this.days = days;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the floats as total, total, max, max, average, average, then text, the maps and the
     * list. The constructor reads them back by position in the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.totalDistance);
        dest.writeFloat(this.totalDuration);
        dest.writeFloat(this.maxDistance);
        dest.writeFloat(this.maxDuration);
        dest.writeFloat(this.averageDistance);
        dest.writeFloat(this.averageDuration);
        dest.writeString(this.text);
        // writeMap writes each value with its type information, so nested PerformanceModel values
        // re-enter writeToParcel recursively. A null map is written as a null marker and read back
        // as null.
        dest.writeMap(this.years);
        dest.writeMap(this.months);
        dest.writeMap(this.days);
        dest.writeTypedList(this.activities);
    }
}
