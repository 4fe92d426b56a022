/*
 * Supplies a wheel with item views by index, the number of items and a view for empty slots;
 * convertView is passed in so an earlier view can be reused, and registered observers are told
 * when the data changes.
 */
package com.lanlabex.runnery.ui.antistatic.spinnerwheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {

    View getItem(int index, View convertView, ViewGroup parent);

    int getItemsCount();

    View getEmptyItem(View convertView, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);

}
