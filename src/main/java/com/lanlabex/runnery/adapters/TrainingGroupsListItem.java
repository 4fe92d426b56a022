package com.lanlabex.runnery.adapters;

import com.lanlabex.runnery.api.models.GroupModel;

public class TrainingGroupsListItem implements Item{

    private GroupModel trainingGroups;
    /**
     * Static, so all instances share one type: each constructor call overwrites it for every
     * existing item.
     */
    private static int type;


    public TrainingGroupsListItem(GroupModel trainingGroups,int theType) {
        this.trainingGroups = trainingGroups;
        type = theType;
    }

    public GroupModel getTrainingGroups() {
        return this.trainingGroups;
    }

    public void setTrainingGroups(GroupModel trainingGroups) {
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
