/*
 * Declares the accessor contract for a user record, grouping identity, credentials, names, social
 * account ids, birthday, gender, device udid, creation and update timestamps, and a free-form
 * extras map.
 */
package com.brarero.punch.model;

import java.util.Date;
import java.util.HashMap;

public interface UserInterface {

    public String               getId();
    public void                 setId(String id);
    public String               getEmail();
    public void                 setEmail(String email);
    public String               getUsername();
    public void                 setUsername(String username);
    public String               getPassword();
    public void                 setPassword(String password);
    public String               getFirstName();
    public void                 setFirstName(String firstName);
    public String               getLastName();
    public void                 setLastName(String lastName);
    public String               getFacebookId();
    public void                 setFacebookId(String facebookId);
    public String               getTwitterId();
    public void                 setTwitterId(String twitterId);
    /**
     * Birthday is written as a Date but read back as a String, so the implementation chooses the
     * text form.
     */
    public String               getBirthday();
    public void                 setBirthday(Date birthday);
    /**
     * Gender is written as a User.GENDER value but read back as an int.
     */
    public int                  getGender();
    public void                 setGender(User.GENDER gender);
    public String               getUdid();
    public void                 setUdid(String udid);
    public Date                 getCreatedAt();
    public void                 setCreatedAt(Date createdAt);
    public Date                 getUpdatedAt();
    public void                 setUpdatedAt(Date updatedAt);
    /**
     * Extras carries arbitrary values keyed by name, typed as a concrete HashMap.
     */
    public HashMap<String, Object> getExtras();
    public void                 setExtras(HashMap<String, Object> extras);
}
