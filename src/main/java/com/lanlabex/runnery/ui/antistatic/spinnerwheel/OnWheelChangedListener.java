/*
 * Callback that receives a wheel along with its old and new value when the value changes.
 */
package com.lanlabex.runnery.ui.antistatic.spinnerwheel;

public interface OnWheelChangedListener {

    void onChanged(AbstractWheel wheel, int oldValue, int newValue);

}
