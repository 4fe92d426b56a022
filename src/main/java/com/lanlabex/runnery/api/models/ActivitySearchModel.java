/*
 * Holds a list of RacesModel entries on a BaseModel subtype; the list is handed out and replaced
 * by reference, not copied.
 */
package com.lanlabex.runnery.api.models;

import java.util.ArrayList;

public class ActivitySearchModel extends BaseModel {

    private ArrayList<RacesModel> races;

    public ArrayList<RacesModel> getRaces() {
        return races;
    }

    public void setRaces(ArrayList<RacesModel> races) {
        this.races = races;
    }
}
