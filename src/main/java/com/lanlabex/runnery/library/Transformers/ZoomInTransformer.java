/*
 * Scales a page about its centre so it shrinks as it moves from position zero, hiding it beyond
 * one step away.
 */
package com.lanlabex.runnery.library.Transformers;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class ZoomInTransformer extends BaseTransformer
{
	 @Override
	 protected void onTransform(View view, float position) {
        // Position -0.5 gives 0.5; position 0.25 gives 0.75.
        final float scale = position < 0 ? position + 1f : Math.abs(1f - position);
        ViewHelper.setScaleX(view, scale);
        ViewHelper.setScaleY(view, scale);
        ViewHelper.setPivotX(view, view.getWidth() * 0.5f);
        ViewHelper.setPivotY(view, view.getHeight() * 0.5f);
        // Within ±1 alpha is 2 minus scale, so alpha is 1 at position zero.
        ViewHelper.setAlpha(view, position < -1f || position > 1f ? 0f : 1f - (scale - 1f));
	}
}
