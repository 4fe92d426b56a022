/*
 * Horizontal LinearLayout built with a given weight sum, also holding a map from Integer keys to
 * Color that it only stores and returns.
 */
package com.lanlabex.runnery.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.HashMap;

public class TableLinearLayout extends LinearLayout {

	/**
	 * Only the weight-sum constructor sets this; the XML constructor leaves it 0.
	 */
	private float mWeightSum;

	private HashMap<Integer, Color> cellBackgroundColor;

	public TableLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Sets both the field and LinearLayout's weight sum, then lays children out side by side.
	 */
	public TableLinearLayout(Context context, float weightSum) {
		super(context);

		mWeightSum = weightSum;
		setWeightSum(mWeightSum);
		setOrientation(HORIZONTAL);

	}

	/**
	 * Reads LinearLayout's own weight sum, not the field.
	 */
	public float getmWeightSum() {
		return getWeightSum();
	}

	public void setmWeightSum(float mWeightSum) {
		// Changes only LinearLayout's weight sum; the field keeps its old value.
		setWeightSum(mWeightSum);
	}

	public HashMap<Integer, Color> getCellBackgroundColor() {
		return cellBackgroundColor;
	}

	public void setCellBackgroundColor(
			HashMap<Integer, Color> cellBackgroundColor) {
		// Keeps the map reference given, so later changes to that map show through.
		this.cellBackgroundColor = cellBackgroundColor;
	}

	private void newRelativeLayout() {
		for (int i = 0; i < mWeightSum; i++) {
		}
	}

}
