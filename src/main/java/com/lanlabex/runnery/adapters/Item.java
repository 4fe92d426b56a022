/*
 * Flags a list row as a section or an entry, and gives the adapter's view-type codes.
 */
package com.lanlabex.runnery.adapters;

public interface Item {
    public final static int SECTION = 1;
	public final static int ITEM = 0;

    public boolean isSection();
}
