package in.ac.pelsania.students.unnatbharatabhiyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import in.ac.pelsania.students.unnatbharatabhiyan.activity.FormListActivity;
import in.ac.pelsania.students.unnatbharatabhiyan.activity.LogInActivity;
import in.ac.pelsania.students.unnatbharatabhiyan.activity.SplashActivity;
import in.ac.pelsania.students.unnatbharatabhiyan.activity.VillageListActivity;
import in.ac.pelsania.students.unnatbharatabhiyan.helper.SharedPref;
import in.ac.pelsania.students.unnatbharatabhiyan.realm.RealmSubmitFormJSON;
import io.realm.Realm;
import java.util.List;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 2, 3 and 8: log in, choose a village, log out. */
public class LoginTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Submits a survey for the north institute straight to the server, as another device would. */
    private static void submitSurveyElsewhere() throws Exception {
        OkHttpClient client = new OkHttpClient();
        String base = System.getProperty("uba.base_url") + "new-uba-server/v1/";
        String login = client.newCall(new Request.Builder().url(base + "login")
                .post(new FormBody.Builder().add("user", "survey.north").add("password", "north-pass").build())
                .build()).execute().body().string();
        String section1 = "[{\"manager_id\":\"1\",\"village_id\":\"101\",\"village_name\":\"Rampur\",\"district_id\":\"11\","
                + "\"district\":\"Jaipur\",\"gram_panchayat\":\"Rampur GP\",\"ward_no\":\"4\",\"block\":\"Sanganer\"}]";
        client.newCall(new Request.Builder().url(base + "submitForm/1")
                .header("x-access-token", new JSONObject(login).getString("token"))
                .post(RequestBody.create(MediaType.get("application/json"), new JSONObject().put("value", section1).toString()))
                .build()).execute().close();
    }

    private static List<RealmSubmitFormJSON> surveys() {
        return Realm.getDefaultInstance().where(RealmSubmitFormJSON.class).findAll();
    }

    @Test
    public void loginStoresItAndShowsTheAccountsVillages() throws Exception {
        submitSurveyElsewhere();
        VillageListActivity villages = logIn("survey.north", "north-pass");

        RecyclerView list = villages.findViewById(R.id.recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        assertNotNull(findText(list, "Rampur"));
        assertNotNull(findText(list, "Ajmer"));
        assertTrue(SharedPref.getToken(context).length() > 0);
        assertEquals("1", SharedPref.getInstituteID(context));
        assertEquals("Rajasthan", SharedPref.getState(context));
        assertTrue(SharedPref.getAppFormJSON(context).contains("\"form_no\""));
        assertEquals(1, surveys().size());
        assertEquals("Rampur GP", surveys().get(0).getGram_panchayat());
        assertEquals(222, surveys().get(0).getSyncState_1());

        // A second login replaces what the first stored.
        logIn("survey.north", "north-pass");
        assertEquals(1, surveys().size());
    }

    @Test
    public void wrongPasswordShowsErrorAndStays() throws Exception {
        LogInActivity login = launch(LogInActivity.class, null);
        ((EditText) login.findViewById(R.id.edt_user)).setText("survey.north");
        ((EditText) login.findViewById(R.id.edt_password)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        waitFor("the error", () -> findText(login.getWindow().getDecorView(), "Invalid user or password") != null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(false, SharedPref.isLoginSuccess(context));
    }

    @Test
    public void tappingVillageOpensItsSurveys() throws Exception {
        VillageListActivity villages = logIn("survey.north", "north-pass");
        click(villages, "Devgarh");
        FormListActivity surveys = next();
        assertEquals("Devgarh", SharedPref.getSelectedVillageName(context));
        assertEquals("103", SharedPref.getSelectedVillageID(context));
        assertEquals("12", SharedPref.getSelectedDistrictID(context));
        assertNotNull(surveys);
    }

    @Test
    public void logoutOpensLoginAndTheAppStartsThere() throws Exception {
        VillageListActivity villages = logIn("survey.north", "north-pass");
        shadowOf(villages).clickMenuItem(R.id.logout);
        assertEquals(LogInActivity.class, next().getClass());
        launch(SplashActivity.class, null);
        assertEquals(LogInActivity.class, next().getClass());
    }
}
