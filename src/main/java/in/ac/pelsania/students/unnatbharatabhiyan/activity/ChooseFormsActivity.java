/*
 * Shows the fourteen survey sections for one form as a list and lets the user resend a section's
 * saved answers. The list is rebuilt from SectionJSON in onCreate, in onResume and whenever a
 * SubmitResponseEvent arrives, with each entry marked by FormSectionHelper using the
 * selected_form_id intent extra and the fill-form timestamp from SharedPref. formSectionsModelList
 * is shared with SectionsAdapter and refilled in place on each rebuild. When the adapter reports a
 * retry through RetryClickListener, onRetryClick reads the stored RealmSubmitFormJSON record and
 * queues a background submit job for that section. The EventBus subscription lasts only from
 * onStart to onStop.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;

import in.ac.pelsania.students.unnatbharatabhiyan.OfflineJSON.SectionJSON;
import in.ac.pelsania.students.unnatbharatabhiyan.R;
import in.ac.pelsania.students.unnatbharatabhiyan.adapter.SectionsAdapter;
import in.ac.pelsania.students.unnatbharatabhiyan.app.MyApplication;
import in.ac.pelsania.students.unnatbharatabhiyan.events.SubmitResponseEvent;
import in.ac.pelsania.students.unnatbharatabhiyan.helper.FormSectionHelper;
import in.ac.pelsania.students.unnatbharatabhiyan.helper.SharedPref;
import in.ac.pelsania.students.unnatbharatabhiyan.interfaces.RetryClickListener;
import in.ac.pelsania.students.unnatbharatabhiyan.jobs.JobSubmitFormOnlyFirst;
import in.ac.pelsania.students.unnatbharatabhiyan.jobs.JobSubmitFormsOtherThanFirst;
import in.ac.pelsania.students.unnatbharatabhiyan.models.FormSectionsModel;
import in.ac.pelsania.students.unnatbharatabhiyan.realm.RealmSubmitFormJSON;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed to SectionsAdapter as its RetryClickListener, so retry taps on the list arrive in
 * onRetryClick.
 */
public class ChooseFormsActivity extends AppCompatActivity implements RetryClickListener {

    /**
     * Replaced on each initRecyclerView call; fetchSectionListData notifies whichever adapter is
     * current.
     */
    SectionsAdapter mAdapter;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * One list object for the activity's whole life: fetchSectionListData clears and refills it,
     * and each new SectionsAdapter is handed it, so reassigning this field would leave the adapter
     * holding the old list.
     */
    List<FormSectionsModel> formSectionsModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_forms);
        // Binding must come after setContentView so that R.id.recyclerview exists; the generated
        // binder throws if the view is missing.
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Fill Forms");
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);

        // initRecyclerView has to run first, because fetchSectionListData ends with
        // mAdapter.notifyDataSetChanged and mAdapter would still be null.
        initRecyclerView();

        fetchSectionListData();
    }

    /**
     * Creates a fresh adapter over formSectionsModelList, giving it the activity both as Context
     * and as the retry listener, and attaches it with a vertical linear layout.
     */
    private boolean initRecyclerView() {

        mAdapter = new SectionsAdapter(formSectionsModelList, this, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);
        return true;
    }

    /**
     * On first launch onCreate and onResume both run, so the adapter is created and the list built
     * twice; on later resumes this picks up section states that changed while another screen was
     * in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initRecyclerView();
        fetchSectionListData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop; EventBus throws if the same subscriber registers
        // twice, so no other register call may be added.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread because the rebuild touches the adapter; each submit result
     * triggers a full rebuild so every section's sync state is re-read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitResponseEvent(SubmitResponseEvent submitResponseEvent){
        fetchSectionListData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each array element is parsed by Gson into a FormSectionsModel, then given the submit id from
     * the intent plus the previous-filled flag and sync state that FormSectionHelper reports for
     * that id, the section id and the fill-form timestamp.
     */
    private void fetchSectionListData() {

        // Clearing first keeps rows from piling up, since this runs on create, on resume and on
        // every submit event.
        formSectionsModelList.clear();
        try {
            JSONArray jsonArray = new JSONArray(SectionJSON.getJSON());

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                FormSectionsModel formSectionsModel = new Gson().fromJson(String.valueOf(jsonObject), FormSectionsModel.class);
                // Without the selected_form_id extra the submit id is the empty string rather than
                // null; the same default feeds both helper calls below and onRetryClick.
                formSectionsModel.setSubmitId(getIntent().hasExtra("selected_form_id") ? getIntent().getStringExtra("selected_form_id") : "");
                formSectionsModel.setPreviousFilled(FormSectionHelper.isPreviousFormFilled(getApplicationContext(), getIntent().hasExtra("selected_form_id") ? getIntent().getStringExtra("selected_form_id") : "", formSectionsModel.getId(), SharedPref.getFillFormMillis(getApplicationContext())));
                formSectionsModel.setSyncState(FormSectionHelper.getSyncState(getApplicationContext(), getIntent().hasExtra("selected_form_id") ? getIntent().getStringExtra("selected_form_id") : "", formSectionsModel.getId(), SharedPref.getFillFormMillis(getApplicationContext())));
                formSectionsModelList.add(formSectionsModel);
            }

        } catch (JSONException e) {
            // On a parse error the list keeps only the rows added before the failure (none if the
            // array itself fails to parse), and the adapter is still notified below.
            e.printStackTrace();
        }

        mAdapter.notifyDataSetChanged();

    }

    /**
     * Resends one section's saved JSON through the application's JobManager; the job runs in the
     * background, so this returns without waiting for the upload.
     */
    @Override
    public void onRetryClick(int formNumber) {

        String submit_id = getIntent().hasExtra("selected_form_id") ? getIntent().getStringExtra("selected_form_id") : "";
        JobManager jobManager = MyApplication.getInstance().getJobManager();

        Realm realm = Realm.getDefaultInstance();
        // The query joins two condition groups with or(): the selected form id with null and empty
        // ids excluded, and the SharedPref fill-form timestamp with zero excluded; the first match
        // is used.
        RealmSubmitFormJSON submitFormJSON = realm.where(RealmSubmitFormJSON.class).equalTo("id", submit_id).isNotNull("id").isNotEmpty("id").or().equalTo("timeStamp", SharedPref.getFillFormMillis(getApplicationContext())).notEqualTo("timeStamp", 0).findFirst();
        // Holds the record's id, or the empty string when that id is null or empty; for example a
        // record stored with id "" yields form_resp_id "".
        String form_resp_id = submitFormJSON != null ? (submitFormJSON.getId() != null && !submitFormJSON.getId().isEmpty() ? submitFormJSON.getId() : "") : "";
        // With no stored record there is nothing to send again, so the retry does nothing.
        if (submitFormJSON == null) {
            realm.close();
            return;
        }

        // Section 1 is queued whether or not the record has an id; firstform is 1 when the id is
        // null or empty and 0 otherwise, so id "" gives 1 and any non-empty id gives 0.
        if (formNumber == 1) {

            int firstform = submitFormJSON.getId() != null && !submitFormJSON.getId().isEmpty() ? 0 : 1; //0 false, 1 true

            jobManager.addJobInBackground(new JobSubmitFormOnlyFirst(
                            form_resp_id,
                            SharedPref.getFillFormMillis(getApplicationContext()),
                            formNumber,
                            getFormJSON(formNumber, submitFormJSON),
                            firstform
                    )
                );
        }
        else{
            // Other sections are queued only when the record already has a non-empty id, which
            // goes to the job as form_resp_id; without one the retry does nothing for them.
            if (submitFormJSON.getId() != null && !submitFormJSON.getId().isEmpty())
                jobManager.addJobInBackground(new JobSubmitFormsOtherThanFirst(form_resp_id, formNumber, getFormJSON(formNumber, submitFormJSON)));
        }
        // getFormJSON was called before this close, so the queued jobs hold strings already read
        // from the record rather than the Realm-managed record itself.
        realm.close();
    }

    /**
     * Maps section number 1 to 14 onto the matching JSON_n field of the record; any other number
     * returns the empty string.
     */
    private String getFormJSON(int formNumber, RealmSubmitFormJSON realmSubmitFormJSON) {
        String formJSON = "";
        switch (formNumber) {
            case 1:
                formJSON = realmSubmitFormJSON.getJSON_1();
                break;
            case 2:
                formJSON = realmSubmitFormJSON.getJSON_2();
                break;
            case 3:
                formJSON = realmSubmitFormJSON.getJSON_3();
                break;
            case 4:
                formJSON = realmSubmitFormJSON.getJSON_4();
                break;
            case 5:
                formJSON = realmSubmitFormJSON.getJSON_5();
                break;
            case 6:
                formJSON = realmSubmitFormJSON.getJSON_6();
                break;
            case 7:
                formJSON = realmSubmitFormJSON.getJSON_7();
                break;
            case 8:
                formJSON = realmSubmitFormJSON.getJSON_8();
                break;
            case 9:
                formJSON = realmSubmitFormJSON.getJSON_9();
                break;
            case 10:
                formJSON = realmSubmitFormJSON.getJSON_10();
                break;
            case 11:
                formJSON = realmSubmitFormJSON.getJSON_11();
                break;
            case 12:
                formJSON = realmSubmitFormJSON.getJSON_12();
                break;
            case 13:
                formJSON = realmSubmitFormJSON.getJSON_13();
                break;
            case 14:
                formJSON = realmSubmitFormJSON.getJSON_14();
                break;
        }
        return formJSON;
    }

    /**
     * Up in the toolbar behaves like Back: onBackPressed runs first, then the default up handling.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
