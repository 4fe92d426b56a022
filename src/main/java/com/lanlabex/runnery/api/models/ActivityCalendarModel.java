/*
 * Carries one ActivityModel inside a BaseModel subtype; the getter returns the stored reference as
 * set, with no copy.
 */
package com.lanlabex.runnery.api.models;

public class ActivityCalendarModel extends BaseModel {

    private ActivityModel activity;

    public ActivityModel getActivity() {
        return this.activity;
    }

    public void setActivity(ActivityModel activity) {
        this.activity = activity;
    }
}
