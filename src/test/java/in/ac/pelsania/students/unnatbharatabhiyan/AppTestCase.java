package in.ac.pelsania.students.unnatbharatabhiyan;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import in.ac.pelsania.students.unnatbharatabhiyan.activity.ChooseFormsActivity;
import in.ac.pelsania.students.unnatbharatabhiyan.activity.LogInActivity;
import in.ac.pelsania.students.unnatbharatabhiyan.app.MyApplication;
import in.ac.pelsania.students.unnatbharatabhiyan.realm.RealmSubmitFormJSON;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import server.SurveyServer;

/**
 * Runs the app under Robolectric against the survey server stand-in, started afresh for each test
 * on one loopback port, with an empty Realm. Activities are opened as the system would open them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public abstract class AppTestCase {

    protected static SurveyServer server;
    private static int port;
    private final Map<Activity, ActivityController<?>> controllers = new LinkedHashMap<>();
    protected Activity surveyList;

    @Before
    public void startServer() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = new SurveyServer(new File("stubs/server"));
        server.start(port);
        port = server.getPort();
        System.setProperty("uba.base_url", "http://127.0.0.1:" + port + "/");
        Realm.deleteRealm(new RealmConfiguration.Builder().name(MyApplication.UBA_DATABASE).build());
    }

    @After
    public void closeActivities() {
        // A snackbar left on screen would hold back the next test's first one: let it time out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        for (ActivityController<?> controller : controllers.values()) {
            controller.close();
        }
    }

    protected <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Stops and destroys the activities that have finished, as the system would. */
    private void closeFinished() {
        for (Iterator<ActivityController<?>> it = controllers.values().iterator(); it.hasNext(); ) {
            ActivityController<?> controller = it.next();
            if (controller.get().isFinishing()) {
                controller.close();
                it.remove();
            }
        }
    }

    /** Comes back to an activity, as when the one above it has finished. */
    protected void resume(Activity activity) {
        closeFinished();
        controllers.get(activity).pause().resume();
        idle();
    }

    /** Opens the activity that the app started last, or fails if it started none. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next() throws ClassNotFoundException {
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(application).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        closeFinished();
        return launch((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for background and network work. */
    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            idle();
            Thread.sleep(10);
        }
    }

    /** The first shown view of the type that passes the test, or null. */
    protected static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && root.isShown() && test.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static TextView findText(View root, String text) {
        return find(root, TextView.class, view -> text.contentEquals(view.getText()));
    }

    protected static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the view that shows the text, or the row around it that takes the click. */
    protected static void click(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** The text field of a form row, found by its label. */
    protected static EditText field(Activity form, String label) {
        TextInputLayout layout = find(form.getWindow().getDecorView(), TextInputLayout.class,
                view -> label.contentEquals(view.getHint()));
        assertNotNull("no field " + label, layout);
        return layout.getEditText();
    }

    /** Clicks the form's SUBMIT and the confirmation sheet's Ok, then lets the screen close. */
    protected static void submit(Activity form) {
        click(form, "SUBMIT");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The survey saved on this device, or null. */
    protected static RealmSubmitFormJSON survey() {
        return Realm.getDefaultInstance().where(RealmSubmitFormJSON.class).findFirst();
    }

    /** Logs in to the north institute, opens Rampur's surveys and starts one: its sections screen. */
    protected ChooseFormsActivity newSurvey() throws Exception {
        click(logIn("survey.north", "north-pass"), "Rampur");
        surveyList = next();
        surveyList.findViewById(R.id.fab_add).performClick();
        return next();
    }

    /** Calls the survey server stand-in directly, as another device would. */
    protected static JSONObject callServer(String path, String token, RequestBody body) throws Exception {
        Request.Builder request = new Request.Builder().url(System.getProperty("uba.base_url") + "new-uba-server/v1/" + path).post(body);
        if (token != null) {
            request.header("x-access-token", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            assertTrue(path + " answered " + response.code(), response.isSuccessful());
            return new JSONObject(response.body().string());
        }
    }

    protected static String serverToken() throws Exception {
        return callServer("login", null, new FormBody.Builder().add("user", "survey.north").add("password", "north-pass").build())
                .getString("token");
    }

    /** Submits sections 1 and 2 of a Rampur survey straight to the server. */
    protected static void submitElsewhere(String token, String panchayat, String ward, String name) throws Exception {
        JSONObject entry = new JSONObject().put("manager_id", "1").put("village_id", "101").put("village_name", "Rampur")
                .put("district_id", "11").put("district", "Jaipur").put("gram_panchayat", panchayat).put("ward_no", ward)
                .put("block", "Sanganer");
        String id = callServer("submitForm/1", token, section(entry)).getString("id");
        callServer("updateForm/" + id + "/2", token,
                section(new JSONObject().put("respondent_name", name).put("respondent_mobile", "9800000001")));
    }

    protected static RequestBody section(JSONObject entry) {
        return RequestBody.create(MediaType.get("application/json"),
                new JSONObject(Collections.singletonMap("value", new JSONArray().put(entry).toString())).toString());
    }

    protected static View sectionRow(Activity sections, int sectionNo) {
        RecyclerView list = sections.findViewById(R.id.recyclerview);
        return list.getLayoutManager().findViewByPosition(sectionNo - 1);
    }

    protected <T extends Activity> T openSection(Activity sections, int sectionNo) throws Exception {
        sectionRow(sections, sectionNo).findViewById(R.id.btnFill).performClick();
        idle();
        return next();
    }

    /** Fills section 1, 2 or 3 of the survey that the sections screen shows and saves it. */
    protected void fillSection(Activity sections, int sectionNo) throws Exception {
        Activity form = openSection(sections, sectionNo);
        if (sectionNo == 1) {
            field(form, "Gram Panchayat").setText("Rampur GP");
            field(form, "Ward No").setText("4");
            field(form, "Block").setText("Sanganer");
        } else if (sectionNo == 2) {
            field(form, "Respondent's name").setText("Asha");
            field(form, "Respondent's mobile").setText("9800000001");
        } else {
            field(form, "Number of family members").setText("4");
            click(form, "Pucca");
        }
        submit(form);
        resume(sections);
    }

    /** Opens the login screen and logs in with the user and password typed there. */
    protected LogInActivity tryLogIn(String user, String password) {
        LogInActivity login = launch(LogInActivity.class, null);
        ((EditText) login.findViewById(R.id.edt_user)).setText(user);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    protected <T extends Activity> T logIn(String user, String password) throws Exception {
        LogInActivity login = tryLogIn(user, password);
        waitFor("the login", login::isFinishing);
        return next();
    }
}
