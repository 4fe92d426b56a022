/*
 * Bundles a group with its follower and friend lists, a following flag and one RacesModel, and
 * makes the bundle Parcelable. writeToParcel and the Parcel constructor must walk the five fields
 * in the same order, flag, group, followers, friends, races, because a Parcel is read back
 * strictly by position. The nested group and races values go through their own parcel code.
 */
package com.lanlabex.runnery.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GroupDetailModel extends BaseModel implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates an array of
     * null slots of the given size.
     */
    public static final Creator<GroupDetailModel> CREATOR = new Creator<GroupDetailModel>() {
        @Override
        public GroupDetailModel createFromParcel(Parcel in) {
            return new GroupDetailModel(in);
        }

        @Override
        public GroupDetailModel[] newArray(int size) {
            return new GroupDetailModel[size];
        }
    };
    private GroupModel group;
    private ArrayList<FriendModel> followers;
    private ArrayList<FriendModel> friends;
    private boolean isFollowing;
    private RacesModel races;

    public GroupDetailModel() {

    }

    public GroupDetailModel(Parcel in) {
        // The flag is stored as an int, 1 for true and 0 for false, so any nonzero value reads
        // back as true.
        this.isFollowing = in.readInt() != 0;
        this.group = in.readParcelable(GroupModel.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written, so a missing followers
        // or friends list comes back as null rather than empty.
        this.followers = in.createTypedArrayList(FriendModel.CREATOR);
        this.friends = in.createTypedArrayList(FriendModel.CREATOR);
        this.races = in.readParcelable(RacesModel.class.getClassLoader());
    }

    public GroupModel getGroup() {
        return group;
    }

    public void setGroup(GroupModel group) {
        this.group = group;
    }

    public ArrayList<FriendModel> getFollowers() {
        return followers;
    }

    public void setFollowers(ArrayList<FriendModel> followers) {
        this.followers = followers;
    }

    public ArrayList<FriendModel> getFriends() {
        return friends;
    }

    public void setFriends(ArrayList<FriendModel> friends) {
        this.friends = friends;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public void setFollowing(boolean following) {
        isFollowing = following;
    }

    public RacesModel getRaces() {
        return races;
    }

    public void setRaces(RacesModel races) {
        this.races = races;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any reordering here must be mirrored in the Parcel constructor, or every later field
        // reads the wrong bytes.
        dest.writeInt(this.isFollowing ? 1 : 0);
        dest.writeParcelable(this.group, flags);
        dest.writeTypedList(this.followers);
        dest.writeTypedList(this.friends);
        dest.writeParcelable(this.races, flags);
    }

}
