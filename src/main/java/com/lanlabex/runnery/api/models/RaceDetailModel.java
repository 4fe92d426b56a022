/*
 * Gathers a race, its training group, an attend flag, an attendee count and a friend list, and
 * makes them Parcelable. The parcel order is race, flag, count, friends, group, which differs from
 * the field order, so a new field must go in at the same position in both writeToParcel and the
 * Parcel constructor.
 */
package com.lanlabex.runnery.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RaceDetailModel extends BaseModel implements Parcelable {

    public static final Creator<RaceDetailModel> CREATOR = new Creator<RaceDetailModel>() {
        @Override
        public RaceDetailModel createFromParcel(Parcel in) {
            return new RaceDetailModel(in);
        }

        @Override
        public RaceDetailModel[] newArray(int size) {
            return new RaceDetailModel[size];
        }
    };
    private RacesModel race;
    private GroupModel trainingGroup;
    private boolean isAttend;
    /**
     * Stored as given; nothing here keeps it equal to the size of friends.
     */
    private int attendeesCount;
    private ArrayList<FriendModel> friends;

    public RaceDetailModel() {

    }

    public RaceDetailModel(Parcel in) {
        this.race = in.readParcelable(RacesModel.class.getClassLoader());
        // The flag is written as 1 or 0, so any nonzero int reads back as true.
        this.isAttend = in.readInt() != 0;
        this.attendeesCount = in.readInt();
        this.friends = in.createTypedArrayList(FriendModel.CREATOR);
        // Read last because it is written last; moving it next to race would misalign the count
        // and the list.
        this.trainingGroup = in.readParcelable(GroupModel.class.getClassLoader());
    }

    public RacesModel getRace() {
        return race;
    }

    public void setRace(RacesModel race) {
        this.race = race;
    }

    public boolean isAttend() {
        return isAttend;
    }

    /**
     * setAttend and setIsAttend both write the same field; either one changes what isAttend
     * returns.
     */
    public void setAttend(boolean attend) {
        isAttend = attend;
    }

    public int getAttendeesCount() {
        return attendeesCount;
    }

    public void setAttendeesCount(int attendeesCount) {
        this.attendeesCount = attendeesCount;
    }

    public ArrayList<FriendModel> getFriends() {
        return friends;
    }

    public void setFriends(ArrayList<FriendModel> friends) {
        this.friends = friends;
    }

    public void setIsAttend(boolean isAttend) {
        this.isAttend = isAttend;
    }

    public GroupModel getTrainingGroup() {
        return trainingGroup;
    }

    public void setTrainingGroup(GroupModel trainingGroup) {
        this.trainingGroup = trainingGroup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.race, flags);
        dest.writeInt(this.isAttend ? 1 : 0);
        dest.writeInt(this.attendeesCount);
        dest.writeTypedList(this.friends);
        dest.writeParcelable(this.trainingGroup,flags);
    }


}
