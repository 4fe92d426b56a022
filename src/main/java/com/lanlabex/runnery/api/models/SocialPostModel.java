/*
 * Read-only post that Gson fills by field name from the server's JSON. Nothing here sets the
 * fields, so a field missing from the JSON keeps its default: 0 for type and likeCount, null for
 * the rest.
 */
package com.lanlabex.runnery.api.models;

/**
 * A post of the social feed: type 0 is an Instagram post, type 1 a tweet.
 */
public class SocialPostModel {

    private String id;
    /**
     * With no value in the JSON this reads 0, the same as an Instagram post.
     */
    private int type;
    private String name;
    private String username;
    private String profilePicture;
    private String pointName;
    private String image;
    private String text;
    private int likeCount;
    private DateModel createdAt;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getPointName() {
        return pointName;
    }

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public DateModel getCreatedAt() {
        return createdAt;
    }
}
