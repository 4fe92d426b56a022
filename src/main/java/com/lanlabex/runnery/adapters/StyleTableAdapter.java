/*
 * Base for fixed-header table adapters: subclasses supply the text and layout for each cell, and
 * this class inflates the cell and styles its text. The constructor loads two typefaces from the
 * app's assets. In each cell, the TextView with id android.R.id.text1 shows the text in semibold
 * when both indices are non-negative and in regular type when only one is. When both are negative,
 * the cell is left as the layout defines it.
 */
package com.lanlabex.runnery.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlabex.runnery.library.com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;

public abstract class StyleTableAdapter extends BaseTableAdapter {
    private Context context;
    private LayoutInflater inflater;

    private Typeface typeRegular;
    private Typeface typeBold;

    public StyleTableAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        typeRegular = Typeface.createFromAsset(getContext().getAssets(), "fonts/Proxima_Nova_Extra_Condensed_Regular.otf");
        typeBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/Proxima_Nova_Extra_Condensed_Semibold.otf");
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    public View getView(int row, int column, View convertView, ViewGroup parent) {
        // The convertView is ignored, so each call inflates a new cell; the layout must contain a
        // TextView with id android.R.id.text1 unless row and column are both negative.
        View view = inflater.inflate(getLayoutResource(row, column), parent, false);
        setText(view, getCellString(row, column),row,column);
        return view;
    }

    private void setText(View view, String text,int row,int column) {
        // For example, (2, 3) gets semibold and (-1, 3) or (2, -1) gets regular. (-1, -1) matches
        // neither branch, so its text is never set.
        if (row >= 0 && column>= 0){
            ((TextView) view.findViewById(android.R.id.text1)).setText(text);
            TextView tvHint = (TextView) view.findViewById(android.R.id.text1);
            tvHint.setTypeface(typeBold);
        }else if (row >= 0 || column >= 0){
            ((TextView) view.findViewById(android.R.id.text1)).setText(text);
            TextView tvHint = (TextView) view.findViewById(android.R.id.text1);
            tvHint.setTypeface(typeRegular);
        }
    }

    public abstract String getCellString(int row, int column);

    public abstract int getLayoutResource(int row, int column);
}
