/*
 * Holds an elevation image string and a nested list of Float lists; neither the outer shape nor
 * the inner list lengths are checked here.
 */
package com.lanlabex.runnery.api.models;

import java.util.List;

public class RaceElevationModel extends BaseModel {

    private String elevationImage;
    private List<List<Float>> elevations;

    public String getElevationImage() {
        return elevationImage;
    }

    public void setElevationImage(String elevationImage) {
        this.elevationImage = elevationImage;
    }

    public List<List<Float>> getElevations() {
        return elevations;
    }

    public void setElevations(List<List<Float>> elevations) {
        this.elevations = elevations;
    }
}
