/*
 * Checks the list of surveys for one village, reached by logging in and tapping the village. The
 * tests cover the rows the list shows and their contents, expanding a row, filtering with the
 * toolbar's search, the empty state and the add button. Surveys are put on the server with
 * submitElsewhere before login, so the login brings them into the list.
 */
package in.ac.pelsania.students.unnatbharatabhiyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import in.ac.pelsania.students.unnatbharatabhiyan.activity.ChooseFormsActivity;
import org.junit.Test;

/** The surveys of a village. */
public class SurveyListTest extends AppTestCase {

    /**
     * Logs in, taps Rampur in the village list and returns the surveys screen that opens.
     */
    private Activity openRampur() throws Exception {
        click(logIn("survey.north", "north-pass"), "Rampur");
        return next();
    }

    /**
     * Returns the view laid out for that adapter position, or null from the layout manager when
     * that position has no view on screen.
     */
    private static View row(Activity surveys, int position) {
        RecyclerView list = surveys.findViewById(R.id.recyclerview);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Counts the adapter's items, which after a search are only the matching surveys.
     */
    private static int rows(Activity surveys) {
        return ((RecyclerView) surveys.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    @Test
    public void surveysAreSortedExpandedAndSearched() throws Exception {
        String token = serverToken();
        submitElsewhere(token, "Zeta GP", "7", "Vikram");
        submitElsewhere(token, "Alpha GP", "3", "asha");
        Activity surveys = openRampur();

        assertEquals(2, rows(surveys));
        View first = row(surveys, 0);
        // asha, the survey submitted second, comes before Vikram, an order that a plain
        // case-sensitive comparison of the names would not give.
        assertNotNull(findText(first, "asha"));
        assertNotNull(findText(first, "Mob: 9800000001"));
        assertNotNull(findText(first, "Gram Panchayat: Alpha GP"));
        assertNotNull(findText(first, "Ward No: 3"));
        assertNotNull(findText(first, "Block : Sanganer"));
        assertNotNull(findText(row(surveys, 1), "Vikram"));
        // The row's icons are checked by the drawable resource they were made from, and the
        // restored survey shows the synced icon.
        assertEquals(R.drawable.ic_docs_add, shadowOf(((ImageView) first.findViewById(R.id.img_fill)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_synced_server, shadowOf(((ImageView) first.findViewById(R.id.img_syc_state)).getDrawable()).getCreatedFromResId());

        // EXPAND lists the survey's filled sections, one per line, and turns the button into
        // COLLAPSE.
        click(first, "EXPAND");
        assertEquals("1. Village Information\n2. Respondent's Profile", ((TextView) first.findViewById(R.id.txt_expand_forms)).getText().toString());
        assertNotNull(findText(first, "COLLAPSE"));

        SearchView search = (SearchView) ((Toolbar) surveys.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
        // The query filters without being submitted, and VIK finds Vikram, so case is ignored.
        search.setQuery("VIK", false);
        assertEquals(1, rows(surveys));
        // The expanded row was the first; the row now first starts collapsed.
        idle();
        assertNotNull(findText(row(surveys, 0), "EXPAND"));
        // "3" appears in neither name, so the search also matches other fields such as the ward
        // number.
        search.setQuery("3", false);
        assertEquals(1, rows(surveys));
        // layout_empty is hidden while any row matches and shown when none does.
        assertEquals(View.GONE, surveys.findViewById(R.id.layout_empty).getVisibility());
        search.setQuery("nobody", false);
        assertEquals(0, rows(surveys));
        assertEquals(View.VISIBLE, surveys.findViewById(R.id.layout_empty).getVisibility());

        // fab_add starts a new survey at the screen for choosing forms.
        surveys.findViewById(R.id.fab_add).performClick();
        assertEquals(ChooseFormsActivity.class, next().getClass());
    }

    @Test
    public void villageWithoutSurveysShowsEmptyState() throws Exception {
        // Sitapur has no surveys on the server, so its list starts empty.
        click(logIn("survey.north", "north-pass"), "Sitapur");
        Activity surveys = next();
        assertEquals(0, rows(surveys));
        assertEquals(View.VISIBLE, surveys.findViewById(R.id.layout_empty).getVisibility());
    }

    @Test
    public void surveyAddedAfterTheListShowedOneIsListedToo() throws Exception {
        submitElsewhere(serverToken(), "Alpha GP", "3", "Asha");
        Activity surveys = openRampur();
        assertEquals(1, rows(surveys));
        surveys.findViewById(R.id.fab_add).performClick();
        // Section 1 of a new survey is filled on the screen that fab_add opened.
        fillSection(next(), 1);
        // Resuming the list must pick up the survey saved on this device, which gives a second row
        // that is also laid out.
        resume(surveys);
        assertEquals(2, rows(surveys));
        assertNotNull(row(surveys, 1));
    }
}
