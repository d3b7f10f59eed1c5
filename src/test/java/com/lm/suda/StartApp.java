/*
 * Launches the app the way the home-screen icon does, waits a fixed two seconds, and then saves
 * what the first screen shows to target/start. start() looks up the launcher activity and runs it
 * under Robolectric. It then calls write() for the activity's window and, if one is showing, for
 * the latest dialog. write() gathers the visible texts with collect() before drawing the window
 * into a PNG. All texts go into one shared list, which is written to texts.txt and printed at the
 * end.
 */
package com.lm.suda;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (not a test; README: `mvn -q test -Dtest=StartApp`): with the backend replacement
 * running, opens the app's launcher activity as a user tapping its icon would, lets the first
 * screen load, and writes what it shows to target/start/: texts.txt and a PNG of each window.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The activity class is loaded by the name in the launch intent's component, so whatever
        // the manifest marks as launcher is opened; setup() takes it through create, start and
        // resume.
        Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // settle is a fixed deadline 2000 ms ahead, so this wait ends on elapsed time alone, not
        // on any screen state.
        long settle = System.currentTimeMillis() + 2000;
        await(() -> System.currentTimeMillis() > settle);

        File out = new File("target/start");
        out.mkdirs();
        List<String> texts = new ArrayList<>();
        write(activity.getWindow().getDecorView(), new File(out, "screen.png"), texts);
        // Only the most recently created dialog is checked; its texts follow the marker line,
        // after those of the activity window.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.add("--- dialog ---");
            write(dialog.getWindow().getDecorView(), new File(out, "dialog.png"), texts);
        }
        try (PrintWriter writer = new PrintWriter(new File(out, "texts.txt"), "UTF-8")) {
            texts.forEach(writer::println);
        }
        texts.forEach(System.out::println);
    }

    /**
     * Texts are collected before drawing. The bitmap takes the root's laid-out size, so a root
     * with zero width or height cannot be drawn, because Bitmap.createBitmap rejects sizes of 0.
     */
    private static void write(View root, File png, List<String> texts) throws Exception {
        collect(root, texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /**
     * Depth-first, parent before children. A view whose isShown() is false is skipped with its
     * whole subtree. TextViews with empty text add nothing, so every entry is non-empty.
     */
    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
