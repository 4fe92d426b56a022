/*
 * Keeps pages at negative positions fixed and slides positive ones left to stack underneath.
 */
package com.lanlabex.runnery.library.Transformers;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class StackTransformer extends BaseTransformer {
    @Override
    protected void onTransform(View view, float position) {
        // Example: position 0.5 on a 400 px page gives -200 px.
        ViewHelper.setTranslationX(view, position < 0 ? 0f : -view.getWidth() * position);
    }
}
