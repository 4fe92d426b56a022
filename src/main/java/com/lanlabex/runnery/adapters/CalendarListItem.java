/*
 * Wraps one ActivityModel as a list entry together with an int type given at construction, and
 * reports itself as not a section by returning false from isSection in every case.
 */
package com.lanlabex.runnery.adapters;

import com.lanlabex.runnery.api.models.ActivityModel;

public class CalendarListItem implements Item {

    private ActivityModel activityModel;

    public CalendarListItem(ActivityModel activityModel, int type) {
        this.activityModel = activityModel;
        this.setType(type);
    }

    public ActivityModel getActivityModel() {
        return activityModel;
    }

    public void setActivityModel(ActivityModel activityModel) {
        this.activityModel = activityModel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type;

    @Override
    public boolean isSection() {
        return false;
    }
}
