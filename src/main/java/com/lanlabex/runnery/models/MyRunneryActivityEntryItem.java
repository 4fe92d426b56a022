/*
 * List row wrapping one ActivityModel plus an int color code; of the four ItemForSectionHeader
 * checks it answers true only to isClickableActivityItem, which lets callers tell it apart from
 * header and race rows.
 */
package com.lanlabex.runnery.models;

import com.lanlabex.runnery.api.models.ActivityModel;

/**
 *
 * Implements the ItemForSectionHeader interface and extends the item type to entry items
 *
 */
public class MyRunneryActivityEntryItem implements ItemForSectionHeader{

    /**
     * Stored as passed in; the constructor and setter accept null.
     */
    private ActivityModel activityModel;

    /**
     * Plain int handed back unchanged by getColorType; this class never reads it.
     */
    private int colorType;

    public MyRunneryActivityEntryItem(ActivityModel activityModel, int colorType) {
        super();
        this.activityModel = activityModel;
        this.colorType = colorType;
    }

    public ActivityModel getActivityModel() {
        return activityModel;
    }

    public void setActivityModel(ActivityModel activityModel) {
        this.activityModel = activityModel;
    }

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public boolean isClickableActivityItem() {
        // The only check this type answers true, mirroring isClickableRaceItem in the race row.
        return true;
    }

    @Override
    public boolean isClickableRaceItem() {
        return false;
    }
}
