package com.lanlabex.runnery.ui.viewpagerindicator;

/**
 * Interface for a PagerAdapter to supply number of pages and an icon for each page.
 */
public interface IconPagerAdapter {
    /**
     * Get icon representing the page at {@code index} in the adapter.
     */
    int getIconResId(int index);

    // From PagerAdapter
    int getCount();
}
