package com.lanlabex.runnery.library.com.inqbarna.tablefixheaders.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter of a table whose first row and column stay fixed; a row or column of -1 is a header.
 */
public abstract class BaseTableAdapter {

    /**
     * Row or column -1 asks for a header cell; convertView may be null.
     */
    public abstract View getView(int row, int column, View convertView, ViewGroup parent);
}
