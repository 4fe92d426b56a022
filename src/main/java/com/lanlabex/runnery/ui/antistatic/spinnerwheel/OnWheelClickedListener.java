/*
 * Callback that receives a wheel and the index of the item that was clicked on it.
 */
package com.lanlabex.runnery.ui.antistatic.spinnerwheel;

public interface OnWheelClickedListener {

    void onItemClicked(AbstractWheel wheel, int itemIndex);

}
