/*
 * Walks the app's launch path for inspection rather than for assertions. Starting from the
 * package's launch intent, it builds each activity and lets the main looper run. It then prints
 * the visible texts, saves a PNG of the window under target/screens, and follows the next activity
 * that screen started. The walk stops after five screens or when a screen starts nothing. main
 * runs the test through JUnit, which sets up the Robolectric environment and native graphics,
 * prints every failure trace, and exits 0 only when the run succeeded.
 */
package nordemex.mahammad.xxx.nordemex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import android.os.Looper;

import static org.robolectric.Shadows.shadowOf;

/** Start driver (mvn exec:java): opens the launcher activity under Robolectric and follows each screen it starts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    public static void main(String[] args) {
        // JUnitCore runs the class under its @RunWith runner, which supplies the Android
        // environment that plain main code lacks.
        org.junit.runner.Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The cap of five stops a chain of screens that keep starting one another.
        for (int step = 1; intent != null && step <= 5; step++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // 500 ms lets the screen post its first content before the capture. The 3 s afterwards
            // lets timed hand-offs, such as the splash's two-second delay, start the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            show(step, activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void show(int step, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== Screen " + step + ": " + activity.getClass().getSimpleName());
        printTexts(root);
        // createBitmap rejects a zero width or height, so a window not yet laid out still gets a
        // 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", step + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    private static void printTexts(View view) {
        // Hidden views are skipped together with their whole subtree. Non-empty texts are printed
        // depth first, in child order.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
