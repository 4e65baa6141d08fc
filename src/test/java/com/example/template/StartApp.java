/*
 * Builds MainActivity, waits until both home grids hold children that all show a drawable, then
 * draws the decor view into an ARGB_8888 bitmap of its laid-out size and saves that.
 */
package com.example.template;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.cdn.AvatarCdn;
import com.example.module_hp_tou_xiang.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start (README): runs the app in Robolectric against the CDN stand-in, waits until the home
 * screen has its data and images, and writes a PNG of the screen under target/. The plain test
 * run leaves it out; run it with mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1500dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Must come before the activity is built, so the http proxy properties already point at
        // the local server when loading begins.
        AvatarCdn.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.finishLoads();
        RecyclerView grid1 = activity.findViewById(com.example.module_hp_tou_xiang.R.id.hp_tou_xiang_rv1);
        RecyclerView grid2 = activity.findViewById(com.example.module_hp_tou_xiang.R.id.hp_tou_xiang_rv2);
        TestSupport.waitFor(() -> loaded(grid1) && loaded(grid2));

        View screen = activity.getWindow().getDecorView();
        // The decor view's size follows the w360dp-h1500dp qualifier; a zero width or height would
        // make createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Resolved against the working directory; if target/ is missing there, FileOutputStream
        // throws FileNotFoundException.
        File png = new File("target/home.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The home screen: " + png);
    }

    /**
     * A grid counts as loaded only when it has children and every one has a drawable; an empty
     * grid fails, so the wait can't pass before cells are bound. Each cell's root must be an
     * ImageView for the cast.
     */
    private static boolean loaded(RecyclerView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((ImageView) grid.getChildAt(i)).getDrawable() == null) {
                return false;
            }
        }
        return grid.getChildCount() > 0;
    }
}
