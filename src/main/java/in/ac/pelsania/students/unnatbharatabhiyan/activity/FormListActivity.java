/*
 * Shows the saved form records for the village and district chosen in shared preferences as a
 * name-sorted, searchable list with an empty-state panel. fetchFormListData reads the matching
 * records from the Realm instance opened in onCreate. It writes each record's respondent name,
 * mobile and combined sync state back into it, sorts by name and refreshes the adapter. It runs on
 * create, on resume and on each SubmitResponseEvent received while the screen is started. The
 * search box filters the loaded list without querying again, and the add button opens
 * ChooseFormsActivity with a fresh timestamp.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appspell.wildscroll.view.WildScrollRecyclerView;

import in.ac.pelsania.students.unnatbharatabhiyan.R;
import in.ac.pelsania.students.unnatbharatabhiyan.adapter.FormListAdapter;
import in.ac.pelsania.students.unnatbharatabhiyan.events.SubmitResponseEvent;
import in.ac.pelsania.students.unnatbharatabhiyan.helper.SharedPref;
import in.ac.pelsania.students.unnatbharatabhiyan.interfaces.FormListPositionExpandListener;
import in.ac.pelsania.students.unnatbharatabhiyan.realm.RealmSubmitFormJSON;
import in.ac.pelsania.students.unnatbharatabhiyan.tools.Constansts;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the adapter's expand listener, scrolling the list to a row after it is expanded.
 */
public class FormListActivity extends AppCompatActivity implements FormListPositionExpandListener {

    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.recyclerview)
    WildScrollRecyclerView recyclerView;

    /**
     * Opened in onCreate and closed in onDestroy; the records held in the lists below are read
     * through it, so they are usable only while it is open.
     */
    Realm realm;

    /**
     * The adapter is built over this list instance and fastScrollNameList; fetchFormListData
     * clears and refills them in place instead of assigning new lists.
     */
    List<RealmSubmitFormJSON> realmSubmitFormJSONList = new ArrayList<>();
    /**
     * Holds each form's respondent name at the same index as its form in realmSubmitFormJSONList,
     * and is rebuilt after every sort.
     */
    List<String> fastScrollNameList = new ArrayList<>();
    /**
     * Out-values of getRespondentNameAndContactName, read right after each call and overwritten by
     * the next one.
     */
    private String respondentName;
    private String respondentMobile;

    FormListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_list);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(SharedPref.getSelectedVillageName(getApplicationContext()));
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);

        initRecyclerView();
        fetchFormListData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fetchFormListData();
    }

    private void initRecyclerView() {
        // Created once; later reloads reach it through notifyDataSetChanged on the same lists.
        mAdapter = new FormListAdapter(realmSubmitFormJSONList, this, fastScrollNameList, this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Rebuilds both lists from the records whose village_id and district_id match the current
     * selection, then refreshes the adapter and the empty panel. Repeated calls do not duplicate
     * rows because both lists are cleared first.
     */
    private void fetchFormListData() {
        realmSubmitFormJSONList.clear();
        fastScrollNameList.clear();
        final RealmResults<RealmSubmitFormJSON> realmSubmitFormJSONS = realm.where(RealmSubmitFormJSON.class)
                .equalTo("village_id", SharedPref.getSelectedVillageID(getApplicationContext()))
                .equalTo("district_id", SharedPref.getSelectedDistrictID(getApplicationContext()))
                .findAll();
        // Setting fields on managed Realm objects needs an open write transaction, so the loop
        // runs between begin and commit, and the derived name, mobile and sync state are stored in
        // the records themselves.
        realm.beginTransaction();

        for (RealmSubmitFormJSON realmSubmitFormJSON: realmSubmitFormJSONS) {
            // Sets respondentName and respondentMobile, which the next two lines copy into the
            // record.
            getRespondentNameAndContactName(realmSubmitFormJSON.getId(), realmSubmitFormJSON.getTimeStamp());
            realmSubmitFormJSON.setRespondent_name(respondentName);
            realmSubmitFormJSON.setRespondent_mobile(respondentMobile);
            realmSubmitFormJSON.setCombinedsyncState(
                    getCombinedSyncState(realmSubmitFormJSON.getId(), realmSubmitFormJSON.getTimeStamp())
            );
            realmSubmitFormJSONList.add(realmSubmitFormJSON);
        }

        realm.commitTransaction();
        // Case-insensitive order, so "anil", "Bina" and "chetan" sort in that order whatever their
        // capitals.
        Collections.sort(realmSubmitFormJSONList, new Comparator<RealmSubmitFormJSON>() {
            @Override
            public int compare(RealmSubmitFormJSON realmSubmitFormJSON1, RealmSubmitFormJSON realmSubmitFormJSON2) {
                return realmSubmitFormJSON1.getRespondent_name().compareToIgnoreCase(realmSubmitFormJSON2.getRespondent_name());
            }
        });

        // Filled only after the sort so each name lines up with its form's index.
        for (RealmSubmitFormJSON form : realmSubmitFormJSONList) {
            fastScrollNameList.add(form.getRespondent_name());
        }

        mAdapter.notifyDataSetChanged();
        toggleEmptyState(realmSubmitFormJSONList);
    }

    /**
     * Shows the empty panel when the given list has no items and hides it otherwise; the search
     * filter passes its filtered list, so a query with no hits also shows the panel.
     */
    private void toggleEmptyState(List<RealmSubmitFormJSON> realmSubmitFormJSONList) {
        layoutEmpty.setVisibility(realmSubmitFormJSONList.size() > 0 ? View.GONE : View.VISIBLE);
    }


    @OnClick(R.id.fab_add)
    void onFabAddClick() {
        Intent intent = new Intent(this, ChooseFormsActivity.class);
        // The same millisecond value goes into the intent extra and into shared preferences, so
        // the next screen can read it from either.
        long time_stamp = System.currentTimeMillis();
        intent.putExtra("selected_time_stamp", time_stamp);
        SharedPref.setFillFormMillis(getApplicationContext(), time_stamp);
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Looks the record up again by its non-empty id or its non-zero timestamp and reads the
     * respondent fields from its JSON_2 array. Both outputs are reset to empty first, so a missing
     * record or a JSON_2 that is null, empty or "[]" leaves them empty. It returns true on every
     * path.
     */
    private boolean getRespondentNameAndContactName(String id, long timeStamp) {

        respondentName = "";
        respondentMobile = "";
        RealmSubmitFormJSON realmSubmitFormJSON = realm.where(RealmSubmitFormJSON.class)
                .equalTo("id", id)
                .isNotNull("id")
                .isNotEmpty("id")
                .or()
                .equalTo("timeStamp", timeStamp)
                .notEqualTo("timeStamp", 0)
                .findFirst();

        if (realmSubmitFormJSON == null) {
            return true;
        }

        if (realmSubmitFormJSON.getJSON_2() == null || realmSubmitFormJSON.getJSON_2().isEmpty() ||realmSubmitFormJSON.getJSON_2().equalsIgnoreCase("[]")) {
            return true;
        }
        try {
            JSONArray jsonArray = new JSONArray(realmSubmitFormJSON.getJSON_2());

            // Each element overwrites the values from the one before, so the last object wins:
            // with two objects named A and B the result is B. optString gives an empty string when
            // a key is missing.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                respondentName = jsonObject.optString("respondent_name");
                respondentMobile = jsonObject.optString("respondent_mobile");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Collapses the fourteen per-part sync states into one value. Any SYNC_FAIL gives SYNC_FAIL,
     * otherwise any SYNC_LOCAL gives SYNC_LOCAL, otherwise SYNC_SERVER, and 0 when no record
     * matches. For example, part 3 failed and part 5 local gives SYNC_FAIL.
     */
    private int getCombinedSyncState(String id, long timeStamp) {
        RealmSubmitFormJSON realmSubmitFormJSON = realm.where(RealmSubmitFormJSON.class)
                .equalTo("id", id)
                .isNotNull("id")
                .isNotEmpty("id")
                .or()
                .equalTo("timeStamp", timeStamp)
                .notEqualTo("timeStamp", 0)
                .findFirst();
        if (realmSubmitFormJSON == null) {
            return 0;
        } else if (realmSubmitFormJSON.getSyncState_1() == Constansts.SYNC_FAIL ||
                realmSubmitFormJSON.getSyncState_2() == Constansts.SYNC_FAIL ||
                realmSubmitFormJSON.getSyncState_3() == Constansts.SYNC_FAIL ||
                realmSubmitFormJSON.getSyncState_4() == Constansts.SYNC_FAIL ||
                realmSubmitFormJSON.getSyncState_5() == Constansts.SYNC_FAIL ||
                realmSubmitFormJSON.getSyncState_6() == Constansts.SYNC_FAIL ||
                realmSubmitFormJSON.getSyncState_7() == Constansts.SYNC_FAIL ||
                realmSubmitFormJSON.getSyncState_8() == Constansts.SYNC_FAIL ||
                realmSubmitFormJSON.getSyncState_9() == Constansts.SYNC_FAIL ||
                realmSubmitFormJSON.getSyncState_10() == Constansts.SYNC_FAIL ||
                realmSubmitFormJSON.getSyncState_11() == Constansts.SYNC_FAIL ||
                realmSubmitFormJSON.getSyncState_12() == Constansts.SYNC_FAIL ||
                realmSubmitFormJSON.getSyncState_13() == Constansts.SYNC_FAIL ||
                realmSubmitFormJSON.getSyncState_14() == Constansts.SYNC_FAIL) {
            return Constansts.SYNC_FAIL;
        } else if (realmSubmitFormJSON.getSyncState_1() == Constansts.SYNC_LOCAL ||
                realmSubmitFormJSON.getSyncState_2() == Constansts.SYNC_LOCAL ||
                realmSubmitFormJSON.getSyncState_3() == Constansts.SYNC_LOCAL ||
                realmSubmitFormJSON.getSyncState_4() == Constansts.SYNC_LOCAL ||
                realmSubmitFormJSON.getSyncState_5() == Constansts.SYNC_LOCAL ||
                realmSubmitFormJSON.getSyncState_6() == Constansts.SYNC_LOCAL ||
                realmSubmitFormJSON.getSyncState_7() == Constansts.SYNC_LOCAL ||
                realmSubmitFormJSON.getSyncState_8() == Constansts.SYNC_LOCAL ||
                realmSubmitFormJSON.getSyncState_9() == Constansts.SYNC_LOCAL ||
                realmSubmitFormJSON.getSyncState_10() == Constansts.SYNC_LOCAL ||
                realmSubmitFormJSON.getSyncState_11() == Constansts.SYNC_LOCAL ||
                realmSubmitFormJSON.getSyncState_12() == Constansts.SYNC_LOCAL ||
                realmSubmitFormJSON.getSyncState_13() == Constansts.SYNC_LOCAL ||
                realmSubmitFormJSON.getSyncState_14() == Constansts.SYNC_LOCAL) {
            return Constansts.SYNC_LOCAL;
        }
        return Constansts.SYNC_SERVER;
    }

    @Override
    public void onFormListExpandClick(final int pos) {
        if (recyclerView == null) {
            return;
        }
        // A Handler made without a looper uses the current thread's looper, so the scroll runs on
        // the main thread 100 ms later, after the click that triggered it has been handled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.smoothScrollToPosition(pos);
            }
        }, 100);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.form_list_menu, menu);
        final SearchManager manager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(manager.getSearchableInfo(getComponentName()));
        // Lets the expanded search field use the toolbar's full width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        search(searchView);
        return super.onCreateOptionsMenu(menu);
    }

    private void search(SearchView searchView) {
        if (searchView == null) {
            return;
        }

        searchView.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves a submit to SearchView's default handling; filtering
                // happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A lower-cased substring test on name, mobile, gram panchayat, block and ward,
                // always run over the full loaded list and not over the last filtered result. An
                // empty query matches every form.
                String query = newText.toLowerCase();
                final List<RealmSubmitFormJSON> filteredList = new ArrayList<>();
                for (RealmSubmitFormJSON form : realmSubmitFormJSONList) {
                    final String name = form.getRespondent_name().toLowerCase();
                    final String mobile = form.getRespondent_mobile().toLowerCase();
                    final String panchayat = form.getGram_panchayat().toLowerCase();
                    final String block = form.getBlock().toLowerCase();
                    final String ward = form.getWard_no().toLowerCase();
                    if (name.contains(query) || mobile.contains(query) || panchayat.contains(query)
                            || block.contains(query) || ward.contains(query)) {
                        filteredList.add(form);
                    }
                }
                mAdapter.setFilter(filteredList);
                toggleEmptyState(filteredList);
                return true;
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so submit events posted while the screen is
        // stopped are not delivered; the reload in onResume picks up those changes.
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN mode delivers on the main thread, the thread that opened the Realm instance, which
     * Realm requires for reading its objects.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitResponseEvent(SubmitResponseEvent event) {
        fetchFormListData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The rows are read from this instance, so it is closed only with the screen.
        realm.close();
    }

}
