/*
 * Starts the app's launcher activity under Robolectric with native graphics and saves one PNG for
 * each walkthrough page. The launcher class comes from the launch intent that the package manager
 * gives for the app, so it follows the manifest instead of naming an activity. For each page, the
 * test selects the page, lets the main looper finish layout and draws the whole decor view into a
 * bitmap of the same size.
 */
package com.lanlabex.runnery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as its launcher would, under Robolectric, and writes what each walkthrough page
 * shows to target/app.png (the first) and target/app-2.png … target/app-6.png. Not part of the
 * test run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name comes from the intent's component and is loaded by reflection, which is
        // why the unchecked warning is suppressed.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // visible() attaches the window, so the decor view has a width and height to draw.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        View screen = activity.getWindow().getDecorView();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager_WalkThrough);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            // Passing false skips the scroll animation, and the looper run that follows completes
            // layout before the bitmap is drawn.
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // Index 0 gives target/app.png, and index 2, for example, gives target/app-3.png.
            String name = page == 0 ? "target/app.png" : "target/app-" + (page + 1) + ".png";
            try (FileOutputStream out = new FileOutputStream(name)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Page " + (page + 1) + " of " + launcher.getSimpleName() + " written to " + name);
        }
    }
}
