/*
 * Wraps a single ActivityModel in a BaseModel subtype through one field with a plain getter and
 * setter.
 */
package com.lanlabex.runnery.api.models;

public class ActivityAddModel extends BaseModel {

    private ActivityModel activity;

    public ActivityModel getActivity() {
        return this.activity;
    }

    public void setActivity(ActivityModel activity) {
        this.activity = activity;
    }
}
