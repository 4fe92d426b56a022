/*
 * Carries an ArrayList of MapModel entries under the name races, handed out and replaced by
 * reference.
 */
package com.lanlabex.runnery.api.models;

import java.util.ArrayList;

public class RaceMapModel extends BaseModel {
    private ArrayList<MapModel> races;

    public ArrayList<MapModel> getRaces() {
        return races;
    }

    public void setRaces(ArrayList<MapModel> races) {
        this.races = races;
    }
}
