package com.PelveVan.ice_cream_recipes_offline;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.PelveVan.ice_cream_recipes_offline.activities.ActivitySplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as its host would: the launcher activity, its time, the activity it starts, and
 * a PNG of each screen under target/screens. Run it by name (see README); the test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the window must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; made absolute so the printed path can be opened.
        File file = new File("target/screens/" + name + ".png").getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file);
    }

    @Test
    public void start() throws Exception {
        Host.registerProviders();
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        Host.idle(0);
        screenshot(splash, "splash");
        // Three seconds covers the splash's wait, so by then it has started the next activity.
        Host.idle(3);
        Activity next = Host.open(Host.started(splash));
        screenshot(next, "main");
    }
}
