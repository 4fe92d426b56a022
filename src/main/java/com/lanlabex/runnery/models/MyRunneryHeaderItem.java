/*
 * Header row whose only state is a first-header flag; it answers true only to isHeader, and false
 * to the section and both clickable-item checks.
 */
package com.lanlabex.runnery.models;

/**
 *
 * Implements the ItemForSectionHeader interface and extends the item type to headers
 *
 */
public class MyRunneryHeaderItem implements ItemForSectionHeader{

    /**
     * Set in the constructor and changeable through the setter; nothing here reads it except the
     * getter.
     */
    private boolean isFirstHeader;

    public MyRunneryHeaderItem(boolean isFirstHeader) {
        super();
        this.isFirstHeader = isFirstHeader;
    }

    public boolean isFirstHeader() {
        return isFirstHeader;
    }

    public void setFirstHeader(boolean firstHeader) {
        isFirstHeader = firstHeader;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    @Override
    public boolean isHeader() {
        // The only check this type answers true.
        return true;
    }

    @Override
    public boolean isClickableActivityItem() {
        return false;
    }

    @Override
    public boolean isClickableRaceItem() {
        return false;
    }
}
