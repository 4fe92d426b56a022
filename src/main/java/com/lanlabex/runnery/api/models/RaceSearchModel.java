/*
 * Holds a list of RacesModel results on a BaseModel subtype; the accessors hand out and store the
 * same list reference.
 */
package com.lanlabex.runnery.api.models;

import java.util.ArrayList;

public class RaceSearchModel extends BaseModel {

    private ArrayList<RacesModel> races;

    public ArrayList<RacesModel> getRaces() {
        return this.races;
    }

    public void setRaces(ArrayList<RacesModel> races) {
        this.races = races;
    }
}
