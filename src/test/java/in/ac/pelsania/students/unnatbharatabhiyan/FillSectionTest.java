/*
 * Drives the section forms of a new survey with helpers from AppTestCase: each test opens a form
 * from the sections screen, types into fields found by their labels, then submits it, goes back or
 * pages through its entries. Results are checked on the views, on the RealmSubmitFormJSON record
 * that survey() returns and on its JSON_n strings, which parse as JSON arrays of entries. The
 * network is switched through the shadowed ConnectivityManager, so a form can be submitted offline
 * and its upload released later.
 */
package in.ac.pelsania.students.unnatbharatabhiyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import in.ac.pelsania.students.unnatbharatabhiyan.realm.RealmSubmitFormJSON;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Filling a section. */
public class FillSectionTest extends AppTestCase {

    @Test
    public void sectionOneIsPrefilledSavedAndQueued() throws Exception {
        Activity sections = newSurvey();
        Activity form = openSection(sections, 1);
        // The form opens with these four fields already filled, and only the three fields typed
        // below are left to the user.
        assertEquals("Rampur", field(form, "Village").getText().toString());
        assertEquals("Jaipur", field(form, "District").getText().toString());
        assertEquals("Rajasthan", field(form, "State").getText().toString());
        assertEquals("1", field(form, "Institute").getText().toString());
        field(form, "Gram Panchayat").setText("Rampur GP");
        field(form, "Ward No").setText("4");
        field(form, "Block").setText("Sanganer");

        // Offline, the upload waits and the section stays saved on this device only.
        ConnectivityManager connectivity = (ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back after the offline submit.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        submit(form);
        RealmSubmitFormJSON survey = survey();
        // 111 is the state the record holds while section 1 waits on the device, and the end of
        // the test waits for it to become 222 once the upload has gone through.
        assertEquals(111, survey.getSyncState_1());
        assertEquals("Rampur GP", survey.getGram_panchayat());
        // The stored entry carries the ids of the chosen village and district and an add_date,
        // none of which are typed into the form.
        JSONObject entry = new JSONArray(survey.getJSON_1()).getJSONObject(0);
        assertEquals("101", entry.getString("village_id"));
        assertEquals("11", entry.getString("district_id"));
        assertTrue(entry.has("add_date"));
        // Submitting closes the form even though nothing was uploaded.
        assertTrue(form.isFinishing());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // After the network info is put back, onAvailable is called by hand on every registered
        // callback with a null Network, which starts the waiting upload the way a returning
        // connection would.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(null);
        }
        waitFor("the upload", () -> survey.getSyncState_1() == 222);
    }

    @Test
    public void emptyRequiredFieldIsMarkedAndNothingIsSaved() throws Exception {
        Activity form = openSection(newSurvey(), 1);
        field(form, "Ward No").setText("4");
        // Gram Panchayat and Block are left empty here, so the submit must be refused.
        click(form, "SUBMIT");
        assertNotNull(findText(form, "Please fill the required fields"));
        // The error sits on the TextInputLayout two parents above the edit text, because the
        // layout wraps its edit text in an inner frame.
        TextInputLayout panchayat = (TextInputLayout) field(form, "Gram Panchayat").getParent().getParent();
        assertEquals("*Required", panchayat.getError());
        // A filled field gets no error, so errors are set per field rather than on all of them.
        assertNull(((TextInputLayout) field(form, "Ward No").getParent().getParent()).getError());
        // There is no dialog and no stored record, so the refusal happens before anything is
        // saved.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(survey());
    }

    /**
     * The short 400dp screen lets the list move the cleared Village field out of view, and the
     * test still expects the submit to be refused even though that row may no longer be bound to a
     * view.
     */
    @Test
    @Config(qualifiers = "w360dp-h400dp")
    public void emptyRequiredFieldOutOfViewStopsSubmit() throws Exception {
        Activity form = openSection(newSurvey(), 1);
        field(form, "Village").setText("");
        RecyclerView list = form.findViewById(R.id.recyclerview);
        // The list is scrolled down before the remaining fields are typed, so the cleared Village
        // field is off screen when SUBMIT is pressed.
        list.scrollToPosition(7);
        idle();
        field(form, "Gram Panchayat").setText("Rampur GP");
        field(form, "Ward No").setText("4");
        field(form, "Block").setText("Sanganer");
        click(form, "SUBMIT");
        assertNotNull(findText(form, "Please fill the required fields"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void familyMembersAreAddedBrowsedAndReopened() throws Exception {
        Activity sections = newSurvey();
        // The sections are filled in order because each one opens only after the one before it is
        // filled.
        fillSection(sections, 1);
        fillSection(sections, 2);
        fillSection(sections, 3);

        Activity form = openSection(sections, 4);
        addMember(form, "Asha", "41", "Female");
        // Adding another member keeps the current one and clears the form for the next, as the
        // empty Name field shows.
        click(form, "ADD ANOTHER MEMBER");
        assertEquals("", field(form, "Name").getText().toString());
        addMember(form, "Ravi", "44", "Male");
        // Only Ravi is marked computer literate, so paging back and forth shows whether the
        // checkbox follows its own entry.
        click(form, "Computer literate");
        // fab_prev and fab_next page between entries, and idle lets the page change settle before
        // the fields are read.
        form.findViewById(R.id.fab_prev).performClick();
        idle();
        assertMember(form, "Asha", "41", "Female", false);
        form.findViewById(R.id.fab_next).performClick();
        idle();
        assertMember(form, "Ravi", "44", "Male", true);
        submit(form);
        assertEquals(2, new JSONArray(survey().getJSON_4()).length());

        resume(sections);
        Activity reopened = openSection(sections, 4);
        // A reopened section starts at its first stored entry.
        assertEquals("Displaying : 1 out of 2", ((TextView) reopened.findViewById(R.id.txt_info)).getText().toString());
        assertMember(reopened, "Asha", "41", "Female", false);
        // Added to while the first entry shows, the entries keep their order.
        click(reopened, "ADD ANOTHER MEMBER");
        addMember(reopened, "Mira", "9", "Female");
        // Going back from the new entry reaches Ravi, so Mira was placed after the last entry
        // rather than after the one on screen.
        reopened.findViewById(R.id.fab_prev).performClick();
        idle();
        assertMember(reopened, "Ravi", "44", "Male", true);
        reopened.findViewById(R.id.fab_next).performClick();
        idle();
        submit(reopened);
        JSONArray members = new JSONArray(survey().getJSON_4());
        // The three names are joined so that one assertion checks both the entries and their
        // order.
        assertEquals("Asha Ravi Mira", members.getJSONObject(0).getString("name") + " "
                + members.getJSONObject(1).getString("name") + " " + members.getJSONObject(2).getString("name"));
    }

    @Test
    public void backAsksAndOkClosesWithoutSaving() throws Exception {
        Activity form = openSection(newSurvey(), 1);
        field(form, "Gram Panchayat").setText("Rampur GP");
        form.onBackPressed();
        idle();
        // The back press asks before closing instead of leaving at once.
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Are you sure to cancel ?"));
        // btn_continue confirms the dialog, so the form closes and the typed Gram Panchayat is
        // never saved.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue).performClick();
        assertTrue(form.isFinishing());
        assertNull(survey());
    }

    /**
     * Types a member's name and age and picks the gender radio button by its label, leaving the
     * computer-literate box as it is.
     */
    private static void addMember(Activity form, String name, String age, String gender) {
        field(form, "Name").setText(name);
        field(form, "Age").setText(age);
        click(form, gender);
    }

    /**
     * Checks the entry on screen: the gender by which radio button is checked, and whether the
     * computer-literate box matches the flag.
     */
    private static void assertMember(Activity form, String name, String age, String gender, boolean computer) {
        assertEquals(name, field(form, "Name").getText().toString());
        assertEquals(age, field(form, "Age").getText().toString());
        assertTrue(((android.widget.RadioButton) findText(form, gender)).isChecked());
        assertEquals(computer, ((android.widget.CheckBox) findText(form, "Computer literate")).isChecked());
    }
}
