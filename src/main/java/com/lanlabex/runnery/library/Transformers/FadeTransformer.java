/*
 * Fades a page by its position: fully opaque at zero, fading linearly toward the edges, and held
 * at 0.6 alpha beyond one step away.
 */
package com.lanlabex.runnery.library.Transformers;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class FadeTransformer extends BaseTransformer
{

	@Override
	protected void onTransform(View page, float position)
	{
		if (position < -1)
		{
			ViewHelper.setAlpha(page,0.6f);
		}
		else if (position <= 0)
		{
			// Linear ramp: position -0.25 gives alpha 0.75, position -1 gives 0.
			ViewHelper.setAlpha(page,position + 1);
		}
		else if (position <= 1)
		{
			ViewHelper.setAlpha(page,  1 - position);
		} else if (position > 1) {
            ViewHelper.setAlpha(page, 0.6f);
        }
		else if ( position == 0 )
		{
			 ViewHelper.setAlpha(page,  1f);
		}

	}
}
