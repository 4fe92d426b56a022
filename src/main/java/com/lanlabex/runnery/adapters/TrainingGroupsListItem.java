/*
 * Wraps a group model together with an integer type as a list entry that reports itself as not a
 * section. Both values can be replaced after construction, and the type is stored as given without
 * any check.
 */
package com.lanlabex.runnery.adapters;

import com.lanlabex.runnery.api.models.GroupModel;

public class TrainingGroupsListItem implements Item{

    private GroupModel trainingGroups;
    private int type;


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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
