/*
 * A single test that starts one activity against a GameServer and records what it shows. The
 * activity is named by the activity property or, when that is absent or empty, is the first
 * launcher activity the package manager finds for the app's package. Once set up, the main looper
 * is advanced in thirty 100 ms steps with short real sleeps between them. Then dump writes the
 * view tree as indented text, the decor view is drawn into a PNG, and the server is stopped in
 * finally even when a step fails.
 */
package com.torrifen.app.tools;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrifen.app.AppController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import stubs.server.GameServer;

/**
 * The start: with the game server stand-in up, starts the launcher (or -Dactivity=fully.qualified.Name)
 * under Robolectric, lets it run a few seconds (past the splash), and writes its view tree and a PNG
 * to target/screenshots/ (or -Dscreenshot.dir=...). Run by README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void start() throws Exception {
        GameServer server = new GameServer();
        AppController.setServerUrl(server.start());
        Application app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity");
        if (name == null || name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            // Without a launcher entry there is no default to run, so the test fails with this
            // message.
            assertTrue("no launcher activity in the manifest", !found.isEmpty());
            // If several activities match, the first one returned is used.
            name = found.get(0).activityInfo.name;
        }
        // Class.forName throws for an unknown name, and asSubclass throws if the class is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);

        // try-with-resources closes the controller whether writing the files succeeds or fails.
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup()) {
            // 30 steps of idleFor(100 ms) advance the looper clock by 3 seconds in all; each 20 ms
            // sleep gives the server threads real time to answer.
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            View root = controller.get().getWindow().getDecorView();
            // The default is relative to the working directory.
            File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
            // The result is ignored; an existing directory is fine, and a failure shows up when
            // the files are written.
            dir.mkdirs();
            StringBuilder tree = new StringBuilder();
            dump(root, 0, tree);
            // Named after the activity, for example MainActivity.txt; Files.write replaces an
            // existing file.
            Files.write(new File(dir, type.getSimpleName() + ".txt").toPath(),
                    tree.toString().getBytes(StandardCharsets.UTF_8));
            // createBitmap throws if the decor view has zero width or height, that is, if it was
            // never laid out.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(new File(dir, type.getSimpleName() + ".png"))) {
                // PNG is lossless, so the quality argument has no effect; compress returning false
                // fails the test.
                assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
            }
            System.out.println("view tree + screenshot written to " + dir.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Writes one line per view in pre-order, children indented two spaces per level, for example "
     * android.widget.TextView id=app:id/title [0,48 480x60] text="Hi"".
     */
    private static void dump(View v, int depth, StringBuilder out) {
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            // getResourceName throws for ids that are not resources, such as generated ones, and
            // the raw id is written in hex instead.
            try {
                out.append(" id=").append(v.getResources().getResourceName(v.getId()));
            } catch (Resources.NotFoundException e) {
                out.append(" id=0x").append(Integer.toHexString(v.getId()));
            }
        }
        out.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() != View.VISIBLE) {
            // Visibility is written only when it is not VISIBLE, so an unmarked line means
            // visible.
            out.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        }
        if (v instanceof TextView) {
            out.append(" text=\"").append(((TextView) v).getText()).append('"');
        }
        out.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Recursion follows child order, so the text lists views in the order they are drawn.
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, out);
            }
        }
    }
}
