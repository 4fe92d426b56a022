/*
 * Holds a race together with its start and end points, a bounds list and a coordinate list of
 * PointsModel, and makes them Parcelable. Writing and reading follow one order: race, start, end,
 * bounds, coordinates. Inserting a field on only one side shifts every later read. The single
 * points use writeParcelable, which records their class, while the lists are typed lists that rely
 * on PointsModel.CREATOR instead.
 */
package com.lanlabex.runnery.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RaceCoordinatesModel extends BaseModel implements Parcelable {

    public static final Creator<RaceCoordinatesModel> CREATOR = new Creator<RaceCoordinatesModel>() {
        @Override
        public RaceCoordinatesModel createFromParcel(Parcel in) {
            return new RaceCoordinatesModel(in);
        }

        @Override
        public RaceCoordinatesModel[] newArray(int size) {
            return new RaceCoordinatesModel[size];
        }
    };
    private RacesModel race;
    private PointsModel startPoint;
    private PointsModel endPoint;
    private ArrayList<PointsModel> bounds;
    private ArrayList<PointsModel> coordinates;

    public RaceCoordinatesModel() {

    }

    public RaceCoordinatesModel(Parcel in) {
        // Each readParcelable returns null where a null was written, so a race without a start or
        // end point survives the round trip.
        this.race = in.readParcelable(RacesModel.class.getClassLoader());
        this.startPoint = in.readParcelable(PointsModel.class.getClassLoader());
        this.endPoint = in.readParcelable(PointsModel.class.getClassLoader());
        // Both lists are rebuilt element by element with PointsModel.CREATOR, keeping their size
        // and order as written.
        this.bounds = in.createTypedArrayList(PointsModel.CREATOR);
        this.coordinates = in.createTypedArrayList(PointsModel.CREATOR);
    }

    public RacesModel getRace() {
        return race;
    }

    public void setRace(RacesModel race) {
        this.race = race;
    }

    public PointsModel getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(PointsModel startPoint) {
        this.startPoint = startPoint;
    }

    public PointsModel getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(PointsModel endPoint) {
        this.endPoint = endPoint;
    }

    public ArrayList<PointsModel> getBounds() {
        return bounds;
    }

    public void setBounds(ArrayList<PointsModel> bounds) {
        this.bounds = bounds;
    }

    public ArrayList<PointsModel> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(ArrayList<PointsModel> coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are passed down so nested objects see the same write context.
        dest.writeParcelable(this.race, flags);
        dest.writeParcelable(this.startPoint, flags);
        dest.writeParcelable(this.endPoint, flags);
        dest.writeTypedList(this.bounds);
        dest.writeTypedList(this.coordinates);
    }
}
