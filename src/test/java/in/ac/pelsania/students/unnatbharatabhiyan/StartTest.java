package in.ac.pelsania.students.unnatbharatabhiyan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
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
 * Job 1, and the README's start command: the launcher opens the login screen for a new user, whose
 * texts are printed and whose picture is saved as target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartTest extends AppTestCase {

    @Test
    public void launcherOpensLoginForNewUser() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        launch(SplashActivity.class, launcher);
        Activity screen = next();
        assertEquals(LogInActivity.class, screen.getClass());

        View decor = screen.getWindow().getDecorView();
        printTexts(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void launcherOpensVillagesForLoggedInUser() throws Exception {
        SharedPref.setLoginSuccess(RuntimeEnvironment.getApplication(), true);
        launch(SplashActivity.class, null);
        Intent started = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VillageListActivity.class.getName(), started.getComponent().getClassName());
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            TextView textView = (TextView) view;
            System.out.println("screen: " + (textView.getText().length() > 0 ? textView.getText() : "[" + textView.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
