package com.lanlabex.runnery.models;

/**
 * Lets one list mix headers and entries. Each shown implementation answers true to at most one of
 * these flags.
 */
public interface ItemForSectionHeader {

    //Returns true, if the item is a section separator and false if the item is an entry item
    boolean isSection();

    //Returns true, if the item is a header and false if the item is a Standard item
    boolean isHeader();

    //Returns true, if the item is a clickable activity item and false if the item is another item
    boolean isClickableActivityItem();

    //Returns true, if the item is a clickable race item and false if the item is another item
    boolean isClickableRaceItem();
}
