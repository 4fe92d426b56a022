package com.lanlabex.runnery.adapters;

import com.lanlabex.runnery.api.models.TrainingGroups;

public class TrainingGroupsListItem implements Item{

    private TrainingGroups trainingGroups;
    /**
     * Static, so all instances share one type: each constructor call overwrites it for every
     * existing item.
     */
    private static int type;


    public TrainingGroupsListItem(TrainingGroups trainingGroups,int theType) {
        this.trainingGroups = trainingGroups;
        type = theType;
    }

    public TrainingGroups getTrainingGroups() {
        return this.trainingGroups;
    }

    public void setTrainingGroups(TrainingGroups trainingGroups) {
        this.trainingGroups = trainingGroups;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    /**
     * Returns the type from the most recent constructor or setType call, not a per-item value.
     */
    public static int getType() {
        return type;
    }

    public static void setType(int type) {
        TrainingGroupsListItem.type = type;
    }
}
