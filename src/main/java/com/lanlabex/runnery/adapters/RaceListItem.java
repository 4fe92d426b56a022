/*
 * Pairs a race with an int type as a non-section list item, so the race list adapter draws it with
 * the entry layout and reads the race from it.
 */
package com.lanlabex.runnery.adapters;

import com.lanlabex.runnery.api.models.RacesModel;

public class RaceListItem implements Item {
    private RacesModel raceModel;
    private int type;

    public RaceListItem(RacesModel raceModel, int type) {
        this.raceModel = raceModel;
        this.type = type;
    }

    public RacesModel getRaceModel() {
        return raceModel;
    }

    public void setRaceModel(RacesModel raceModel) {
        this.raceModel = raceModel;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
