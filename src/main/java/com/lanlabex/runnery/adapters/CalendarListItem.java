package com.lanlabex.runnery.adapters;

import com.lanlabex.runnery.api.models.ActivityModel;

/**
 * A non-section row for the calendar list, wrapping one ActivityModel.
 */
public class CalendarListItem implements Item {

    private ActivityModel activityModel;

    public CalendarListItem(ActivityModel calendarModel, int type) {
        this.activityModel = calendarModel;
        // The type is static, so every construction overwrites it for all CalendarListItem
        // instances. getType() returns the value from the most recent construction, not this
        // item's own.
        this.setType(type);
    }

    public ActivityModel getActivityModel() {
        return activityModel;
    }

    public void setActivityModel(ActivityModel activityModel) {
        this.activityModel = activityModel;
    }

    public static int getType() {
        return type;
    }

    public static void setType(int type) {
        CalendarListItem.type = type;
    }

    private static int type;

    @Override
    public boolean isSection() {
        return false;
    }
}
