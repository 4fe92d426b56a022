/*
 * Wraps a section's calendar text as a list item that reports itself as a section, so the race
 * list draws it as a header row. As an ItemForSectionHeader, it reports being neither a header nor
 * a clickable activity or race.
 */
package com.lanlabex.runnery.adapters;

import com.lanlabex.runnery.models.ItemForSectionHeader;

public class SectionItem implements Item, ItemForSectionHeader {
    private final String calendar;
    private int type;

    public SectionItem(String calendar, int type) {
        this.calendar = calendar;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * This constructor leaves type at the int default of zero.
     */
    public SectionItem(String calendar) {
        this.calendar = calendar;
    }

    public String getCalendar() {
        return calendar;
    }

    @Override
    public boolean isSection() {
        return true;
    }

    @Override
    public boolean isHeader() {
        return false;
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
