/*
 * Tests three custom views. The first is BannerView, which downloads its image from the stub
 * server and then shows its button and passes taps to a listener. The second is a set of page
 * transformers, whose view properties are checked at chosen positions on a 200 by 100 page. The
 * third is NoMoveableSeekBar, which ignores touch until moving is enabled. Banner work finishes on
 * the main looper, so the banner test runs the looper or waits on it before each assertion.
 */
package com.lanlabex.runnery;

import static com.lanlabex.runnery.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lanlabex.runnery.library.Transformers.FadeTransformer;
import com.lanlabex.runnery.library.Transformers.FlipHorizontalTransformer;
import com.lanlabex.runnery.library.Transformers.RotateUpTransformer;
import com.lanlabex.runnery.library.Transformers.StackTransformer;
import com.lanlabex.runnery.library.Transformers.ZoomInTransformer;
import com.lanlabex.runnery.ui.BannerView;
import com.lanlabex.runnery.ui.NoMoveableSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    /**
     * Builds a banner for a file on the stub server and registers one listener both for clicks and
     * for the dialog-clickable callback. Each callback adds a string to calls, so the test can
     * assert the order of calls. A click is recorded as type, url, screen key and race id, in that
     * order.
     */
    private static BannerView banner(Activity activity, String file, List<String> calls) {
        BannerView banner = new BannerView(activity, activity, "http://127.0.0.1:18089/files/" + file, "b1", 2,
                "race-detail", "r1", "Join", "http://race.example", null);
        BannerView.ClickBannerButton listener = new BannerView.ClickBannerButton() {
            @Override
            public void onClickBannerButton(int type, String url, String screenKey, String raceId) {
                calls.add(type + " " + url + " " + screenKey + " " + raceId);
            }

            @Override
            public void onCancelBanner() {
                calls.add("cancel");
            }

            @Override
            public void setDialogBannerClickable() {
                calls.add("clickable");
            }

            @Override
            public void onResult() {
                calls.add("result");
            }
        };
        banner.setClick(listener);
        banner.setDialogBannerClickable(listener);
        return banner;
    }

    @Test
    public void bannerShowsItsButtonOnceTheImageIsDownloaded() throws Exception {
        Activity activity = TestSupport.activity();
        StubServer stub = TestSupport.startStub();
        try {
            List<String> calls = new ArrayList<>();
            BannerView banner = banner(activity, "banner.png", calls);
            // The button stays hidden until the image has downloaded.
            assertEquals(View.GONE, banner.button.getVisibility());
            waitUntil(() -> banner.button.getVisibility() == View.VISIBLE);
            // A successful download calls setDialogBannerClickable and then onResult, in that
            // order.
            assertEquals(Arrays.asList("clickable", "result"), calls);
            assertEquals("Join", banner.button.getText().toString());

            // Laid out on screen, the close button lies inside the banner at the image's right
            // edge, and a tap there reaches it.
            activity.setContentView(banner);
            // Running the looper after setContentView gives the views their real bounds for the
            // hit-rect checks.
            shadowOf(Looper.getMainLooper()).idle();
            Rect close = new Rect();
            banner.cancelButton.getHitRect(close);
            // The close button's hit rect must be non-empty and lie inside the banner's bounds,
            // and the failure message shows the rect.
            assertTrue(close.toShortString(), close.width() > 0 && new Rect(0, 0, banner.getWidth(), banner.getHeight()).contains(close));
            assertEquals(banner.imageView.getRight(), close.right);
            calls.clear();
            // The image and the button each report the same click, and the tap on the close button
            // reports cancel.
            banner.imageView.performClick();
            banner.button.performClick();
            long now = SystemClock.uptimeMillis();
            // A down and an up 50 ms apart at the centre of the close rect go through the banner's
            // own touch dispatch, which shows that the hit test reaches the close button.
            banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, close.centerX(), close.centerY(), 0));
            banner.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, close.centerX(), close.centerY(), 0));
            shadowOf(Looper.getMainLooper()).idle();
            String click = "2 http://race.example race-detail r1";
            assertEquals(Arrays.asList(click, click, "cancel"), calls);

            List<String> failedCalls = new ArrayList<>();
            // The stub has no missing.png. Sleeping and then running the looper lets the failed
            // download finish, after which the button is still hidden and no callback has run.
            BannerView failed = banner(activity, "missing.png", failedCalls);
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, failed.button.getVisibility());
            assertEquals(Collections.emptyList(), failedCalls);
        } finally {
            stub.stop();
        }
    }

    @Test
    public void transformersSetWhatTheirCommentsGive() throws Exception {
        // The page is laid out 200 wide and 100 tall, so values that depend on its size are
        // concrete numbers.
        View page = new View(TestSupport.activity());
        page.layout(0, 0, 200, 100);

        // At -0.25 the alpha is 1 - 0.25 = 0.75, and translationX is 200 * 0.25 = 50. At 0.25 the
        // alpha is the same, and at 2 it is 0.6.
        new FadeTransformer().transformPage(page, -0.25f);
        assertEquals(0.75f, page.getAlpha(), 0.001f);
        assertEquals(50f, page.getTranslationX(), 0.001f);
        new FadeTransformer().transformPage(page, 0.25f);
        assertEquals(0.75f, page.getAlpha(), 0.001f);
        new FadeTransformer().transformPage(page, 2f);
        assertEquals(0.6f, page.getAlpha(), 0.001f);

        // At 0.5 the page moves by -200 * 0.5 = -100. At -0.5 it does not move.
        new StackTransformer().transformPage(page, 0.5f);
        assertEquals(-100f, page.getTranslationX(), 0.001f);
        new StackTransformer().transformPage(page, -0.5f);
        assertEquals(0f, page.getTranslationX(), 0.001f);

        // At position 1 the page turns -15 degrees around its top centre, with pivot (100, 0).
        new RotateUpTransformer().transformPage(page, 1f);
        assertEquals(-15f, page.getRotation(), 0.001f);
        assertEquals(100f, page.getPivotX(), 0.001f);
        assertEquals(0f, page.getPivotY(), 0.001f);
        assertEquals(0f, page.getTranslationX(), 0.001f);

        // At 0.25 the page turns 180 * 0.25 = 45 degrees and is still opaque. At 0.75, past
        // halfway, its alpha is 0.
        new FlipHorizontalTransformer().transformPage(page, 0.25f);
        assertEquals(45f, page.getRotationY(), 0.001f);
        assertEquals(1f, page.getAlpha(), 0.001f);
        new FlipHorizontalTransformer().transformPage(page, 0.75f);
        assertEquals(0f, page.getAlpha(), 0.001f);

        // At -0.5 the scale is 0.5, with pivotY at half the height, 50. At 3 the scale is 2 and
        // the alpha is 0.
        new ZoomInTransformer().transformPage(page, -0.5f);
        assertEquals(0.5f, page.getScaleX(), 0.001f);
        assertEquals(50f, page.getPivotY(), 0.001f);
        new ZoomInTransformer().transformPage(page, 3f);
        assertEquals(2f, page.getScaleY(), 0.001f);
        assertEquals(0f, page.getAlpha(), 0.001f);
    }

    @Test
    public void seekBarIgnoresTouchUntilMoveIsEnabled() throws Exception {
        // The same down event at the centre of a 200 by 40 bar is rejected at first and is handled
        // only after setMoveEnabled(true).
        NoMoveableSeekBar seekBar = new NoMoveableSeekBar(TestSupport.activity(), null);
        seekBar.layout(0, 0, 200, 40);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 20, 0);
        assertFalse(seekBar.onTouchEvent(down));
        seekBar.setMoveEnabled(true);
        assertTrue(seekBar.onTouchEvent(down));
    }
}
