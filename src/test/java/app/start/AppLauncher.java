/*
 * Walks the launch chain. The launcher intent names the first screen, and each screen is built,
 * resumed and followed by a drained main looper. The next intent the application recorded then
 * becomes the following step, up to five screens or until a screen starts nothing. For each step,
 * write renders the decor view into a bitmap, saves it as a PNG, and saves dump's indented text
 * tree beside it under the same numbered name.
 */
package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/**
 * How the app is started here (not a test; surefire runs it only when asked by name):
 * Robolectric reads the manifest and creates the Application, this starts the LAUNCHER
 * activity, then follows each screen it opens. Every screen is written to target/screens as a
 * PNG of its window and the view tree as text. Animation frames are held back: the login
 * chooser's background scrolls without end, which would never let the host's clock settle.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Set before the first activity exists, so it already holds for the first screen's setup.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // The counter caps the walk at five steps, which also ends a chain in which screens keep
        // opening each other; a null intent ends it sooner.
        for (int step = 1; intent != null && step <= 5; step++) {
            // Only an intent with a component can be followed; the class it names is loaded, and
            // asSubclass checks that it is an Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            ShadowLooper.idleMainLooper();
            // The step prefix keeps files in launch order and apart when the same screen appears
            // twice, for example at steps 2 and 4.
            String name = step + "-" + screen.getSimpleName();
            write(activity.getWindow().getDecorView(), new File(dir, name));
            System.out.println("screen: " + screen.getName() + " -> target/screens/" + name + ".png");
            // Only starts recorded on the application are followed, so a screen that opens nothing
            // ends the loop with null.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void write(View decor, File base) throws Exception {
        // A width of 0 means the decor was never laid out, so it is measured at exactly 1080 by
        // 1920 and laid out at that size. A decor that already has a size keeps it.
        if (decor.getWidth() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
        }
        // createBitmap needs a non-zero size, which the step above guarantees for a decor that had
        // none.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(base.getPath() + ".png")) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder tree = new StringBuilder();
        dump(decor, "", tree);
        // Written as UTF-8 so view text with non-ASCII characters is kept as it is.
        Files.write(new File(base.getPath() + ".txt").toPath(), tree.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Writes one line per view, depth first, with two more spaces of indent per level. Each line
     * holds the simple class name, then the id's resource name, then a TextView's text in quotes,
     * then a hidden mark for anything not VISIBLE, for example: TextView #title "Hi" (hidden).
     */
    private static void dump(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getSimpleName());
        // Only views with an id and resources get a name; the lookup can still throw, which the
        // catch below absorbs.
        if (view.getId() != View.NO_ID && view.getResources() != null) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignored) {
                // an id made in code has no name
            }
        }
        if (view instanceof android.widget.TextView) {
            out.append(" \"").append(((android.widget.TextView) view).getText()).append('"');
        }
        // GONE and INVISIBLE both read as hidden, and every line ends with a newline.
        out.append(view.getVisibility() == View.VISIBLE ? "" : " (hidden)").append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
