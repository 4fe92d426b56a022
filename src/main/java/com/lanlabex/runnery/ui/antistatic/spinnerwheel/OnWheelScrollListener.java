/*
 * A pair of callbacks for when a wheel starts and stops scrolling.
 */
package com.lanlabex.runnery.ui.antistatic.spinnerwheel;

public interface OnWheelScrollListener {

    void onScrollingStarted(AbstractWheel wheel);

    void onScrollingFinished(AbstractWheel wheel);
}
