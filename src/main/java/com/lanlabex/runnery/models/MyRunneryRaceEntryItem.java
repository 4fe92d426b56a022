/*
 * List row wrapping one RacesModel plus an int color code; of the four ItemForSectionHeader checks
 * it answers true only to isClickableRaceItem, which sets it apart from activity and header rows.
 */
package com.lanlabex.runnery.models;

import com.lanlabex.runnery.api.models.RacesModel;

/**
 *
 * Implements the ItemForSectionHeader interface and extends the item type to entry items
 *
 */
public class MyRunneryRaceEntryItem implements ItemForSectionHeader{

    /**
     * Stored as passed in; the constructor and setter accept null.
     */
    private RacesModel racesModel;

    /**
     * Plain int handed back unchanged by getColorType; this class never reads it.
     */
    private int colorType;

    public MyRunneryRaceEntryItem(RacesModel racesModel, int colorType) {
        super();
        this.racesModel = racesModel;
        this.colorType = colorType;
    }

    public RacesModel getRacesModel() {
        return racesModel;
    }

    public void setRacesModel(RacesModel racesModel) {
        this.racesModel = racesModel;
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
        return false;
    }

    @Override
    public boolean isClickableRaceItem() {
        // The only check this type answers true, mirroring isClickableActivityItem in the activity
        // row.
        return true;
    }
}
