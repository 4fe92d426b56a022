/*
 * Describes one race: identity and display strings, a date, three flags, a distance list,
 * registration and location data, an int type with its text, a price table, and start and end
 * points. The whole object is Parcelable, and writeToParcel and the Parcel constructor each touch
 * all nineteen fields in one shared order, which keeps the round trip aligned. Nested DateModel,
 * RegionModel, CityModel, PriceTableModel and PointsModel values are written with writeParcelable,
 * so each must itself be Parcelable. Other models here embed a race the same way, so a change to
 * this order affects every parcel that holds one.
 */
package com.lanlabex.runnery.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RacesModel implements Parcelable {
    /**
     * Android finds this field by name when rebuilding a RacesModel, including when one is nested
     * in another model and read through readParcelable.
     */
    public static final Creator<RacesModel> CREATOR = new Creator<RacesModel>() {
        public RacesModel createFromParcel(Parcel in) {
            return new RacesModel(in);
        }

        @Override
        public RacesModel[] newArray(int size) {
            return new RacesModel[size];
        }
    };
    private String id;
    private String name;
    private String logo;
    private String detail;
    private DateModel date;
    /**
     * The three flags are parcelled as ints in the order isFriend, isFavorite, isRace, not in this
     * declaration order.
     */
    private boolean isFriend;
    private boolean isRace;
    private boolean isFavorite;
    /**
     * Written with writeStringList and read with createStringArrayList, so a null list comes back
     * null.
     */
    private ArrayList<String> distances;
    private String registrationLink;
    /**
     * elevation and type are plain ints that default to 0, and this class attaches no unit or
     * meaning to either.
     */
    private int elevation;
    private RegionModel country;
    private CityModel city;
    private String location;
    private int type;
    private String typeText;
    private PriceTableModel priceTable;
    private PointsModel startPoint;
    private PointsModel endPoint;

    public RacesModel() {

    }

    public RacesModel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
        this.detail = in.readString();
        // readParcelable uses the nested class's loader to find its CREATOR, and a null date
        // written earlier reads back as null.
        this.date = in.readParcelable(DateModel.class.getClassLoader());
        // Each flag was written as 1 or 0, so any nonzero int means true.
        this.isFriend = in.readInt() != 0;
        this.isFavorite = in.readInt() != 0;
        this.isRace = in.readInt() != 0;
        this.distances = in.createStringArrayList();
        this.registrationLink = in.readString();
        this.elevation = in.readInt();
        this.country = in.readParcelable(RegionModel.class.getClassLoader());
        this.city = in.readParcelable(CityModel.class.getClassLoader());
        this.location = in.readString();
        this.type = in.readInt();
        this.typeText = in.readString();
        this.priceTable = in.readParcelable(PriceTableModel.class.getClassLoader());
        this.startPoint = in.readParcelable(PointsModel.class.getClassLoader());
        this.endPoint = in.readParcelable(PointsModel.class.getClassLoader());
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean isFriend() {
        return isFriend;
    }

    /**
     * The flag setters carry an Is prefix while the getters do not; both touch the same field.
     */
    public void setIsFriend(boolean friend) {
        isFriend = friend;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean favorite) {
        this.isFavorite = favorite;
    }

    public boolean isRace() {
        return isRace;
    }

    public void setIsRace(boolean race) {
        this.isRace = race;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public DateModel getDate() {
        return date;
    }

    public void setDate(DateModel date) {
        this.date = date;
    }

    public ArrayList<String> getDistances() {
        return distances;
    }

    public void setDistances(ArrayList<String> distances) {
        this.distances = distances;
    }

    public String getRegistrationLink() {
        return registrationLink;
    }

    public void setRegistrationLink(String registrationLink) {
        this.registrationLink = registrationLink;
    }

    public int getElevation() {
        return elevation;
    }

    public void setElevation(int elevation) {
        this.elevation = elevation;
    }

    public RegionModel getCountry() {
        return country;
    }

    public void setCountry(RegionModel country) {
        this.country = country;
    }

    public CityModel getCity() {
        return city;
    }

    public void setCity(CityModel city) {
        this.city = city;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public PriceTableModel getPriceTable() {
        return priceTable;
    }

    public void setPriceTable(PriceTableModel priceTable) {
        this.priceTable = priceTable;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.detail);
        dest.writeParcelable(this.date, flags);
        // Keep these three writes in this order: the constructor reads isFavorite second and
        // isRace third, and swapping only one side would silently exchange the two flags.
        dest.writeInt(this.isFriend ? 1 : 0);
        dest.writeInt(this.isFavorite ? 1 : 0);
        dest.writeInt(this.isRace ? 1 : 0);
        dest.writeStringList(this.distances);
        dest.writeString(this.registrationLink);
        dest.writeInt(this.elevation);
        dest.writeParcelable(this.country, flags);
        dest.writeParcelable(this.city, flags);
        dest.writeString(this.location);
        dest.writeInt(this.type);
        dest.writeString(this.typeText);
        // priceTable is parcelled whole, including its deadlines and every PriceListModel row with
        // its prices.
        dest.writeParcelable(this.priceTable, flags);
        dest.writeParcelable(this.startPoint, flags);
        dest.writeParcelable(this.endPoint, flags);
    }
}
