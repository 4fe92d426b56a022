/*
 * Carries an ArrayList of RegionModel entries in a field named data, read and replaced by
 * reference through its accessors.
 */
package com.lanlabex.runnery.api.models;

import java.util.ArrayList;

public class DataRegionModel extends BaseModel {

    private ArrayList<RegionModel> data;

    public ArrayList<RegionModel> getData() {
        return data;
    }

    public void setData(ArrayList<RegionModel> data) {
        this.data = data;
    }
}
