/*
 * Logs in through the app's login screen against the test server and checks what the login keeps:
 * the token, institute and state in SharedPref, the account's villages in the list, and surveys
 * already on the server, copied into Realm as RealmSubmitFormJSON records. Surveys are put on the
 * server first with submitElsewhere or callServer, so a login has something to restore, including
 * a record it must refuse. The other tests cover a wrong password, a stopped server, choosing a
 * village and logging out.
 */
package in.ac.pelsania.students.unnatbharatabhiyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.ac.pelsania.students.unnatbharatabhiyan.activity.FormListActivity;
import in.ac.pelsania.students.unnatbharatabhiyan.activity.LogInActivity;
import in.ac.pelsania.students.unnatbharatabhiyan.activity.SplashActivity;
import in.ac.pelsania.students.unnatbharatabhiyan.activity.VillageListActivity;
import in.ac.pelsania.students.unnatbharatabhiyan.helper.SharedPref;
import in.ac.pelsania.students.unnatbharatabhiyan.realm.RealmSubmitFormJSON;
import io.realm.Realm;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Log in, choose a village, log out. */
public class LoginTest extends AppTestCase {

    /**
     * The application context, through which SharedPref is read in the checks.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads every survey record in the default Realm at the time of the call, so each use sees
     * what the latest login stored.
     */
    private static List<RealmSubmitFormJSON> surveys() {
        return Realm.getDefaultInstance().where(RealmSubmitFormJSON.class).findAll();
    }

    @Test
    public void loginStoresItAndShowsTheAccountsVillages() throws Exception {
        // A survey is made on the server before this device logs in.
        submitElsewhere(serverToken(), "Rampur GP", "4", "Asha");
        VillageListActivity villages = logIn("survey.north", "north-pass");

        RecyclerView list = villages.findViewById(R.id.recyclerview);
        // The list holds three items, Rampur and Ajmer among them.
        assertEquals(3, list.getAdapter().getItemCount());
        assertNotNull(findText(list, "Rampur"));
        assertNotNull(findText(list, "Ajmer"));
        assertTrue(SharedPref.getToken(context).length() > 0);
        assertEquals("1", SharedPref.getInstituteID(context));
        assertEquals("Rajasthan", SharedPref.getState(context));
        assertTrue(SharedPref.getAppFormJSON(context).contains("\"form_no\""));
        assertEquals(1, surveys().size());
        assertEquals("Rampur GP", surveys().get(0).getGram_panchayat());
        // The restored survey has section 1 marked 222, the state the other tests wait for after a
        // finished upload.
        assertEquals(222, surveys().get(0).getSyncState_1());

        // A second login replaces what the first stored.
        logIn("survey.north", "north-pass");
        assertEquals(1, surveys().size());
    }

    @Test
    public void surveyWithNullAnswerIsRestoredAndUnreadableOneStopsLogin() throws Exception {
        String token = serverToken();
        submitElsewhere(token, "Rampur GP", "4", "Asha");
        // Section 3 of survey 1 is updated with a JSON null for family_size, and the restore must
        // accept the null and mark that section 222.
        callServer("updateForm/1/3", token, section(new JSONObject().put("house_type", "Pucca").put("family_size", JSONObject.NULL)));
        logIn("survey.north", "north-pass");
        assertEquals(1, surveys().size());
        assertEquals(222, surveys().get(0).getSyncState_3());

        // A record with no district id cannot be stored: the login says so and stays.
        callServer("submitForm/1", token, section(new JSONObject().put("manager_id", "1").put("village_id", "101")));
        // tryLogIn returns the login screen itself and is used here because the login should stay
        // on it.
        LogInActivity login = tryLogIn("survey.north", "north-pass");
        // The whole window is searched for any text that names the missing field.
        waitFor("the error", () -> find(login.getWindow().getDecorView(), TextView.class,
                view -> view.getText().toString().contains("district_id")) != null);
        idle();
        // No next activity was started, so the failed restore kept the user on the login screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsErrorAndStays() throws Exception {
        LogInActivity login = tryLogIn("survey.north", "wrong");
        // The error is waited for, not checked at once, and afterwards no screen has opened and
        // the login flag is still false.
        waitFor("the error", () -> findText(login, "Invalid user or password") != null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(false, SharedPref.isLoginSuccess(context));
    }

    @Test
    public void unreachableServerShowsError() throws Exception {
        // With the server stopped the request itself fails, which shows a different message from a
        // refused password.
        server.stop();
        LogInActivity login = tryLogIn("survey.north", "north-pass");
        waitFor("the error", () -> findText(login, "Login failed, please try again") != null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void tappingVillageOpensItsSurveys() throws Exception {
        VillageListActivity villages = logIn("survey.north", "north-pass");
        click(villages, "Devgarh");
        FormListActivity surveys = next();
        // Tapping a village stores its name, village id and district id for the screens that
        // follow, and Devgarh's ids are 103 and 12.
        assertEquals("Devgarh", SharedPref.getSelectedVillageName(context));
        assertEquals("103", SharedPref.getSelectedVillageID(context));
        assertEquals("12", SharedPref.getSelectedDistrictID(context));
        assertNotNull(surveys);
    }

    @Test
    public void logoutOpensLoginAndTheAppStartsThere() throws Exception {
        VillageListActivity villages = logIn("survey.north", "north-pass");
        // The menu item is clicked through the shadow, without opening the menu.
        shadowOf(villages).clickMenuItem(R.id.logout);
        assertEquals(LogInActivity.class, next().getClass());
        // Launching the splash screen again also lands on login, so logging out cleared the flag
        // that StartTest shows sends the splash screen to the village list.
        launch(SplashActivity.class, null);
        assertEquals(LogInActivity.class, next().getClass());
    }
}
