/*
 * Turns a page about its vertical centre axis by 180 degrees per unit of position, hiding it once
 * turned past edge-on.
 */
package com.lanlabex.runnery.library.Transformers;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class FlipHorizontalTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        float rotation = (180f * position);
        // Past 90 degrees the back face would show; position 0.6 gives 108 degrees, so alpha drops
        // to 0.
        ViewHelper.setAlpha(view, rotation > 90f || rotation < -90f ? 0 : 1);
        ViewHelper.setPivotY(view, view.getHeight() * 0.5f);
        ViewHelper.setPivotX(view, view.getWidth() * 0.5f);
        ViewHelper.setRotationY(view, rotation);
    }
}
