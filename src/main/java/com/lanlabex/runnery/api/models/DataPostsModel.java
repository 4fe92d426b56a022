/*
 * Holds an ArrayList of PostsModel items on a BaseModel subtype; callers get the live list
 * reference, so their changes show through.
 */
package com.lanlabex.runnery.api.models;

import java.util.ArrayList;

public class DataPostsModel extends BaseModel {
    private ArrayList<PostsModel> posts;

    public ArrayList<PostsModel> getPosts() {
        return posts;
    }

    public void setPosts(ArrayList<PostsModel> posts) {
        this.posts = posts;
    }
}
