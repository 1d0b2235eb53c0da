/*
 * Checks the sections screen of a survey and the uploads it starts: which FILL buttons are
 * enabled, which sync icon each section row shows, and how the record's per-section sync states
 * change when the server is stopped, the network is off or RETRY is pressed. fillSection and
 * sectionRow come from AppTestCase. The server's own copy is read back through callServer at the
 * end and compared with what was filled.
 */
package in.ac.pelsania.students.unnatbharatabhiyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import in.ac.pelsania.students.unnatbharatabhiyan.app.MyApplication;
import in.ac.pelsania.students.unnatbharatabhiyan.realm.RealmSubmitFormJSON;
import java.util.concurrent.Executors;
import okhttp3.FormBody;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The sections of a survey and their upload. */
public class SectionsUploadTest extends AppTestCase {

    /**
     * The FILL button in one section's row.
     */
    private static Button fillButton(Activity sections, int sectionNo) {
        return sectionRow(sections, sectionNo).findViewById(R.id.btnFill);
    }

    /**
     * Returns the resource id of the drawable the shown sync icon was made from, or 0 when the
     * icon is hidden, so a test can wait for a hidden icon to become a particular one.
     */
    private static int syncIcon(Activity screen, int sectionNo) {
        ImageView icon = sectionRow(screen, sectionNo).findViewById(R.id.img_syc_state);
        return icon.isShown() ? shadowOf(icon.getDrawable()).getCreatedFromResId() : 0;
    }

    @Test
    public void sectionOpensOnceTheOneBeforeIsFilled() throws Exception {
        Activity sections = newSurvey();
        // On a new survey only section 1 can be filled, and each later section stays disabled
        // until the one before it is done.
        assertEquals("FILL", fillButton(sections, 1).getText().toString());
        assertTrue(fillButton(sections, 1).isEnabled());
        assertFalse(fillButton(sections, 2).isEnabled());

        fillSection(sections, 1);
        // A filled section shows FILLED and cannot be opened again from here.
        assertEquals("FILLED", fillButton(sections, 1).getText().toString());
        assertFalse(fillButton(sections, 1).isEnabled());
        assertTrue(fillButton(sections, 2).isEnabled());
        assertFalse(fillButton(sections, 3).isEnabled());
        // The synced icon is waited for, because the upload finishes after the fill returns.
        waitFor("the synced icon", () -> syncIcon(sections, 1) == R.drawable.ic_synced_server);
    }

    @Test
    public void forcePushStaysOnSectionOneWhileRowsAreRecycled() throws Exception {
        Activity sections = newSurvey();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is switched off before the section is filled, so its upload waits and the
        // force-push button appears on section 1's row.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        fillSection(sections, 1);
        assertTrue(sectionRow(sections, 1).findViewById(R.id.btn_force_push).isShown());

        RecyclerView list = sections.findViewById(R.id.recyclerview);
        // Thirty scrolls of 100 pixels move the list about 3000 pixels down, far enough for row
        // views to be reused for later sections.
        for (int i = 0; i < 30; i++) {
            list.scrollBy(0, 100);
        }
        // No row now on screen may still show the force-push button, which belongs only to section
        // 1.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertFalse(list.getChildAt(i).findViewById(R.id.btn_force_push).isShown());
        }
    }

    @Test
    public void failedUploadIsRetriedAndLaterSectionsFollow() throws Exception {
        Activity sections = newSurvey();
        // The port is kept so the server can be started again where the app already sends its
        // requests.
        int port = server.getPort();
        server.stop();
        fillSection(sections, 1);
        RealmSubmitFormJSON survey = survey();
        // 333 is the state after a failed upload, and the retry button then appears on section 1's
        // row.
        waitFor("the failure", () -> survey.getSyncState_1() == 333);
        waitFor("the retry button", () -> sectionRow(sections, 1).findViewById(R.id.btnRetry).isShown());
        // Section 2 waits on this device until section 1 has the server's id.
        fillSection(sections, 2);
        assertEquals(111, survey.getSyncState_2());

        // With no network, retry only says so.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // RETRY is pressed while the network is off.
        click(sections, "RETRY");
        assertNotNull(findText(sections, "Internet connection is required."));
        // The job count is read on a separate thread and awaited with get(), and zero shows that
        // the offline retry queued nothing.
        assertEquals(0, (int) Executors.newSingleThreadExecutor().submit(MyApplication.getInstance().getJobManager()::count).get());
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // The server is started again on the old port, and idle lets pending main-thread work run
        // before the retry.
        server.start(port);
        idle();
        click(sections, "RETRY");
        waitFor("the retried upload", () -> survey.getSyncState_1() == 222);
        // Section 2, held back until now, is sent after section 1 succeeds without its own retry
        // being pressed.
        waitFor("section 2 sent after it", () -> survey.getSyncState_2() == 222);
        // The first row of surveyList must show the synced icon as well.
        waitFor("the synced survey", () -> syncIcon(surveyList, 1) == R.drawable.ic_synced_server);

        fillSection(sections, 3);
        waitFor("section 3's upload", () -> survey.getSyncState_3() == 222);

        // The server's copy of survey 1 sits at data[0][0], and its id must match the local
        // record's id while each JSON_n holds the entries sent for that section.
        JSONObject record = callServer("getForm", serverToken(), new FormBody.Builder().add("id", "1").build())
                .getJSONArray("data").getJSONArray(0).getJSONObject(0);
        assertEquals(survey.getId(), record.getString("id"));
        assertEquals("Rampur GP", record.getJSONArray("JSON_1").getJSONObject(0).getString("gram_panchayat"));
        assertEquals("Asha", record.getJSONArray("JSON_2").getJSONObject(0).getString("respondent_name"));
        assertEquals("Pucca", record.getJSONArray("JSON_3").getJSONObject(0).getString("house_type"));
        // Section 4 was never filled, and the server holds an empty array for it.
        assertEquals(new JSONArray().toString(), record.getJSONArray("JSON_4").toString());
    }
}
