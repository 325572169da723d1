/*
 * Finds the activity that the manifest marks as launcher, drives it through its start lifecycle
 * and runs queued main-thread work. It then prints every non-empty text in the visible view tree
 * and draws the decor view into target/start.png. Native graphics mode is set so that draw and
 * compress yield real pixels. RunApp runs this class through JUnitCore.
 */
package com.welrozo.mokehome;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test (surefire skips it): the body that RunApp runs. Starts the manifest's launcher,
 * prints the texts it shows and saves the screen as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first matching activity; an empty list here throws at get(0).
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        // asSubclass fails at once if the named class is not an Activity.
        Class<? extends android.app.Activity> activityClass =
                Class.forName(launcher.activityInfo.name).asSubclass(android.app.Activity.class);
        // setup runs create, start, post-create, resume and makes the window visible, so the decor
        // view is laid out before it is drawn.
        android.app.Activity activity = Robolectric.buildActivity(activityClass, main).setup().get();
        // Lets posted startup work update the view tree before it is read.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + activityClass.getName() + "; texts shown:");
        printTexts(root);
        // The size comes from the layout; createBitmap throws if either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start.png");
        // Creates target/ when it is missing; an existing directory is fine.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Screen saved as " + out.getAbsolutePath());
    }

    private static void printTexts(View v) {
        // A hidden or gone view hides its whole subtree, so its children are not printed either.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass counts, such as a button or an edit text.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                printTexts(g.getChildAt(i));
            }
        }
    }
}
