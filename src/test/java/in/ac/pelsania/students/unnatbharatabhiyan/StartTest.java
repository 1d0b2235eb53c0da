/*
 * Starts the app the way the launcher does and checks where it leads: the login screen when no
 * login is stored, and the village list when the login flag is set. The first test also prints the
 * login screen's texts and saves a PNG of it. Native graphics mode and the fixed 360x640dp screen
 * give that drawing real pixels and a known size.
 */
package in.ac.pelsania.students.unnatbharatabhiyan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import in.ac.pelsania.students.unnatbharatabhiyan.activity.LogInActivity;
import in.ac.pelsania.students.unnatbharatabhiyan.activity.SplashActivity;
import in.ac.pelsania.students.unnatbharatabhiyan.activity.VillageListActivity;
import in.ac.pelsania.students.unnatbharatabhiyan.helper.SharedPref;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, and the README's start command: the launcher opens the login screen for a new user,
 * whose texts are printed and whose picture is saved as target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartTest extends AppTestCase {

    @Test
    public void launcherOpensLoginForNewUser() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the check covers the manifest's
        // launcher entry and not only the splash class.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        launch(SplashActivity.class, launcher);
        Activity screen = next();
        assertEquals(LogInActivity.class, screen.getClass());

        View decor = screen.getWindow().getDecorView();
        printTexts(decor);
        // The bitmap takes the size of the laid-out decor view, which the fixed screen qualifier
        // sets.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void launcherOpensVillagesForLoggedInUser() throws Exception {
        // Only the login flag is set, and the splash screen needs nothing else to choose the
        // village list.
        SharedPref.setLoginSuccess(RuntimeEnvironment.getApplication(), true);
        launch(SplashActivity.class, null);
        // The started intent is read instead of the activity, since only its target class is
        // checked.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VillageListActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Prints each shown text of the screen, or the hint of an empty field, in screen order. */
    private static void printTexts(View decor) {
        // The predicate never matches, so the search goes on through every TextView and prints
        // each one.
        find(decor, TextView.class, view -> {
            // A field with no text prints its hint in brackets, which shows empty inputs by their
            // labels.
            System.out.println("screen: " + (view.getText().length() > 0 ? view.getText() : "[" + view.getHint() + "]"));
            return false;
        });
    }
}
