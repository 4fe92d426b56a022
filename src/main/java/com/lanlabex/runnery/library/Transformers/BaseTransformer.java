package com.lanlabex.runnery.library.Transformers;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/**
 * Base of the page transformers. Unless a subclass enables paging, each page is first held in
 * place against the pager's scroll, and the subclass then animates it.
 */
public abstract class BaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View view, float position) {
        if (!isPagingEnabled()) {
            // Cancels the pager's own slide: a page 1080 px wide at position 0.5 moves back by 540
            // px and stays in place.
            ViewHelper.setTranslationX(view, -view.getWidth() * position);
        }
        // Runs after the hold, so a subclass that sets translation X itself overrides it.
        onTransform(view, position);
    }

    /**
     * False by default, so a subclass must override this to keep the pager's slide.
     */
    protected boolean isPagingEnabled() {
        return false;
    }
}
