package com.lanlabex.runnery.ui.antistatic.spinnerwheel;

/**
 * The wheel that the wheel listeners report on.
 */
public abstract class AbstractWheel {
}
