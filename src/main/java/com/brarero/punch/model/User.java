/*
 * Plain data holder that Gson turns into JSON and back when Punch keeps the signed-in user in
 * preferences, so each field name is also its JSON key. Birthday and gender are stored in the
 * forms the backend uses, a date string and a number. Their setters convert from Date and GENDER.
 */
package com.brarero.punch.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * The signed-in user as the push backend answers it; extras hold the app's own settings, such
 * as "measurement".
 */
public class User implements UserInterface {

    /**
     * Only the ordinal is stored, MALE as 0 and FEMALE as 1, so reordering or inserting values
     * changes what an already stored number means.
     */
    public enum GENDER {
        MALE, FEMALE
    }

    private String id;
    private String email;
    private String username;
    private String password;
    private String firstName;
    private String lastName;
    private String facebookId;
    private String twitterId;
    private String birthday;
    private int gender;
    private String udid;
    private Date createdAt;
    private Date updatedAt;
    /**
     * Gson fills Object values with its own types, so a JSON number comes back as a Double and a
     * JSON object as a map.
     */
    private HashMap<String, Object> extras;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getTwitterId() {
        return twitterId;
    }

    public void setTwitterId(String twitterId) {
        this.twitterId = twitterId;
    }

    /**
     * The birthday as "yyyy-MM-dd".
     */
    public String getBirthday() {
        return birthday;
    }

    /**
     * Formats in the device's default time zone, so the stored day is the calendar day of that
     * Date in the device's zone. A null Date throws.
     */
    public void setBirthday(Date birthday) {
        this.birthday = new SimpleDateFormat("yyyy-MM-dd").format(birthday);
    }

    /**
     * The ordinal of the GENDER value.
     */
    public int getGender() {
        return gender;
    }

    /**
     * Throws NullPointerException on null, since ordinal() is called on the argument. A gender
     * that was never set reads 0, the same as MALE.
     */
    public void setGender(GENDER gender) {
        this.gender = gender.ordinal();
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public HashMap<String, Object> getExtras() {
        return extras;
    }

    public void setExtras(HashMap<String, Object> extras) {
        this.extras = extras;
    }

    /**
     * One extra by name, or null when the user has no such extra.
     */
    public Object getExtra(String key) {
        // A null extras map, as after Gson reads JSON without extras, is treated as empty rather
        // than failing.
        return extras != null ? extras.get(key) : null;
    }
}
