/*
 * SeekBar that ignores touch input unless movement has been switched on through setMoveEnabled.
 */
package com.lanlabex.runnery.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class NoMoveableSeekBar extends SeekBar {
	
	/**
	 * Defaults to false, so touches are refused until setMoveEnabled(true).
	 */
	private boolean enabled;

	public NoMoveableSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed, so the thumb cannot be dragged.
        return enabled ? super.onTouchEvent(event) : false;
    }
    
    public void setMoveEnabled(boolean enabled) {
    	this.enabled = enabled;
    }
}
