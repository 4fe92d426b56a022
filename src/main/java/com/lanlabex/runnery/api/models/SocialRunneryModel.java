/*
 * Holds an ArrayList of SocialPostModel posts on a BaseModel subtype, read and replaced by
 * reference through one getter and setter.
 */
package com.lanlabex.runnery.api.models;

import java.util.ArrayList;

public class SocialRunneryModel extends BaseModel {

    private ArrayList<SocialPostModel> posts;

    public ArrayList<SocialPostModel> getPosts() {
        return posts;
    }

    public void setPosts(ArrayList<SocialPostModel> posts) {
        this.posts = posts;
    }
}
