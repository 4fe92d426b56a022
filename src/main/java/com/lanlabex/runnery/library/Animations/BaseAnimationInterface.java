/*
 * Four callbacks around switching items, each handed the view that leaves or enters the screen.
 */
package com.lanlabex.runnery.library.Animations;

import android.view.View;

public interface BaseAnimationInterface
{
    void onPrepareCurrentItemLeaveScreen(View current);

    void onPrepareNextItemShowInScreen(View next);

    void onCurrentItemDisappear(View view);

    void onNextItemAppear(View view);
}
