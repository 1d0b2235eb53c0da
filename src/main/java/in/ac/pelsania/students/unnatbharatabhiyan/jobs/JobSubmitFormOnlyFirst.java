/*
 * Uploads the first form of a stored record as a persisted job that waits for a network
 * connection. Once the server answers with an id, it queues one follow-up job for each later form
 * that is still unsent. onRun only builds and enqueues the Retrofit call. The callback writes the
 * outcome to the matching RealmSubmitFormJSON row through setResponseIdAndStatusToDatabase. On
 * success that method stores the server id and calls getAllOtherNonSyncForms, which checks sync
 * states 2 to 14 of the same row and hands each pending form to JobSubmitFormsOtherThanFirst.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.jobs;

import android.content.Context;
import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import in.ac.pelsania.students.unnatbharatabhiyan.app.MyApplication;
import in.ac.pelsania.students.unnatbharatabhiyan.events.SubmitResponseEvent;
import in.ac.pelsania.students.unnatbharatabhiyan.helper.SharedPref;
import in.ac.pelsania.students.unnatbharatabhiyan.helper.UBAHelper;
import in.ac.pelsania.students.unnatbharatabhiyan.network.Api;
import in.ac.pelsania.students.unnatbharatabhiyan.network.RetrofitClientInstance;
import in.ac.pelsania.students.unnatbharatabhiyan.realm.RealmSubmitFormJSON;
import in.ac.pelsania.students.unnatbharatabhiyan.tools.Constansts;

import io.realm.Realm;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobSubmitFormOnlyFirst extends Job {

    public static final int PRIORITY = 1000;
    public static final String LOG_TAG = JobSubmitFormOnlyFirst.class.getName();

    private static Context mContext = MyApplication.getInstance().getApplicationContext();
    /**
     * id and timeStamp are the two keys used to find the stored row; an empty id or a zero
     * timeStamp takes that key out of the match.
     */
    private String id;
    int form_no;
    private long timeStamp;
    String pushJSON;
    /**
     * Appended as the last path segment of the submit URL.
     */
    int isNew;

    public JobSubmitFormOnlyFirst(String id, long timeStamp, int form_no, String pushJSON, int isNew) {
        // persist() keeps the job on disk so it outlives an app restart, and requireNetwork()
        // holds it in the queue until a connection is available.
        super(new Params(PRIORITY).requireNetwork().persist());
        this.id = id;
        this.timeStamp = timeStamp;
        this.form_no = form_no;
        this.pushJSON = pushJSON;
        this.isNew = isNew;
    }

    @Override
    public void onAdded() {
        Log.d(LOG_TAG, "Added to disk and scheduled to run");
    }

    @Override
    public void onRun() throws Throwable {
        // Returns as soon as the request is enqueued, so the log line below and the job's
        // completion do not wait for the server's answer.
        pushFormFirstToTheServer();
        Log.d(LOG_TAG, "Job Completed");
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        Log.d(LOG_TAG, "Job Cancelled");
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Past maxRunCount the job is dropped, and onCancel only logs it.
        if (runCount > maxRunCount) {
            return RetryConstraint.CANCEL;
        }
        // The delay doubles from one second on each run: run 1 waits 1000 ms, run 2 waits 2000 ms
        // and run 3 waits 4000 ms.
        return RetryConstraint.createExponentialBackoff(runCount, 1000);
    }

    @Override
    protected int getRetryLimit() {
        // Caps the job at three runs; maxRunCount above is checked against this limit.
        return 3;
    }

    /**
     * Method to push first form to the server
     */
    private void pushFormFirstToTheServer() throws Exception {
        Api api = RetrofitClientInstance.getRetrofitInstance().create(Api.class);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Content-Type", "application/json");
        // The token is read when the job runs, so a token saved after the job was queued is the
        // one sent.
        headerMap.put("x-access-token", SharedPref.getToken(getApplicationContext()));

        // With isNew = 1 the path becomes "new-uba-server/v1/submitForm/1".
        String apiString = "new-uba-server/v1/submitForm/" + isNew;

        JSONObject valueJson = new JSONObject();
        // pushJSON is put in as a string, so the server receives the form as an escaped JSON
        // string under "value", not as a nested object.
        valueJson.put("value", pushJSON);
        Call<ResponseBody> submitService = api.pushFirstFormForSubmission(headerMap, apiString, valueJson);
        // request() builds the request without sending it, so the full URL can be logged before
        // enqueue.
        UBAHelper.logInfo(LOG_TAG, submitService.request().url().toString());

        // Retrofit on Android delivers these callbacks on the main thread, so the Realm writes
        // below run there too.
        submitService.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The body can be read only once, so it is kept in result. For an error response
                // body() is null; the exception is caught and result stays "". A successful
                // response whose body holds no id is stored as a failed submit.
                String result = "";
                try {
                    result = response.body().string();
                    Log.d("TAG", result);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (response.isSuccessful()) {
                    Log.d("Submission Successful", response.toString());
                    try {
                        JSONObject object = new JSONObject(result);
                        String responseId = object.getString("id");
                        setResponseIdAndStatusToDatabase(responseId, Constansts.SYNC_SERVER);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A body without an id is a failed submit, which retry can send again.
                        setResponseIdAndStatusToDatabase("", Constansts.SYNC_FAIL);
                    }
                } else {
                    try {
                        // The status is stored before errorBody() is read, so a failure while
                        // reading it still leaves SYNC_FAIL recorded.
                        setResponseIdAndStatusToDatabase("", Constansts.SYNC_FAIL);
                        Log.d("SubmitFailed", response.errorBody().string());
                        // The exception is caught right away and only printed, so it never reaches
                        // the job queue or its retry logic.
                        throw new Exception("Submit Failed");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("SubmitFailed", String.valueOf(t.getMessage()));
                try {
                    // A transport failure, such as no connection or a timeout, marks the row as
                    // failed in the same way as an error response.
                    setResponseIdAndStatusToDatabase("", Constansts.SYNC_FAIL);
                    throw new Exception("Submit Failed");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Update the status of the Job tasks into Realm
     *
     * @param responseId id returned by the server
     * @param status     222 when submitted, 333 when the submit failed
     */
    private void setResponseIdAndStatusToDatabase(String responseId, int status) {
        Realm realm = Realm.getDefaultInstance();
        // Match on this job's id when it is non-null and non-empty, or on its timeStamp when that
        // is non-zero, joined by or(). A row whose id is not yet set can then still be found
        // through its timestamp.
        RealmSubmitFormJSON realmSubmitFormJSON = realm.where(RealmSubmitFormJSON.class).equalTo("id", this.id).isNotNull("id").isNotEmpty("id")
                .or().equalTo("timeStamp", this.timeStamp).notEqualTo("timeStamp", 0).findFirst();
        // If no row matches, nothing is written and no event is posted, but the instance is still
        // closed below.
        if (realmSubmitFormJSON != null) {
            realm.beginTransaction();
            if (status == Constansts.SYNC_SERVER) {
                // setId must come before getAllOtherNonSyncForms: that method looks the row up by
                // responseId on the same thread within this open transaction, so it finds the row
                // only after the id has been written.
                realmSubmitFormJSON.setId(responseId);
                realmSubmitFormJSON.setSyncState_1(status);
                getAllOtherNonSyncForms(responseId);
            } else {
                realmSubmitFormJSON.setSyncState_1(status);
            }
            realm.commitTransaction();
            // Posted after commit, so listeners that re-query Realm see the new state.
            EventBus.getDefault().post(new SubmitResponseEvent("submitted"));
        }
        // Realm instances are reference-counted per thread, so each getDefaultInstance needs this
        // matching close.
        realm.close();
    }

    /**
     * Check for all not synced forms into the Realm
     */
    private void getAllOtherNonSyncForms(String responseId) {
        Realm realm = Realm.getDefaultInstance();
        // An empty responseId never matches because of isNotEmpty, so nothing is queued for it.
        RealmSubmitFormJSON realmSubmitFormJSON = realm.where(RealmSubmitFormJSON.class).equalTo("id", responseId).isNotNull("id").isNotEmpty("id").findFirst();
        if (realmSubmitFormJSON != null) {
            // Each of forms 2 to 14 is checked on its own. For example, if state 3 is SYNC_FAIL,
            // state 5 is SYNC_LOCAL and the rest are SYNC_SERVER, exactly two jobs are queued, for
            // forms 3 and 5.
            if (realmSubmitFormJSON.getSyncState_2() == Constansts.SYNC_LOCAL || realmSubmitFormJSON.getSyncState_2() == Constansts.SYNC_FAIL) {
                pushAllOtherNonSyncedFormsToTheServer(realmSubmitFormJSON.getId(), 2, realmSubmitFormJSON.getJSON_2());
            }
            if (realmSubmitFormJSON.getSyncState_3() == Constansts.SYNC_LOCAL || realmSubmitFormJSON.getSyncState_3() == Constansts.SYNC_FAIL) {
                pushAllOtherNonSyncedFormsToTheServer(realmSubmitFormJSON.getId(), 3, realmSubmitFormJSON.getJSON_3());
            }
            if (realmSubmitFormJSON.getSyncState_4() == Constansts.SYNC_LOCAL || realmSubmitFormJSON.getSyncState_4() == Constansts.SYNC_FAIL) {
                pushAllOtherNonSyncedFormsToTheServer(realmSubmitFormJSON.getId(), 4, realmSubmitFormJSON.getJSON_4());
            }
            if (realmSubmitFormJSON.getSyncState_5() == Constansts.SYNC_LOCAL || realmSubmitFormJSON.getSyncState_5() == Constansts.SYNC_FAIL) {
                pushAllOtherNonSyncedFormsToTheServer(realmSubmitFormJSON.getId(), 5, realmSubmitFormJSON.getJSON_5());
            }
            if (realmSubmitFormJSON.getSyncState_6() == Constansts.SYNC_LOCAL || realmSubmitFormJSON.getSyncState_6() == Constansts.SYNC_FAIL) {
                pushAllOtherNonSyncedFormsToTheServer(realmSubmitFormJSON.getId(), 6, realmSubmitFormJSON.getJSON_6());
            }
            if (realmSubmitFormJSON.getSyncState_7() == Constansts.SYNC_LOCAL || realmSubmitFormJSON.getSyncState_7() == Constansts.SYNC_FAIL) {
                pushAllOtherNonSyncedFormsToTheServer(realmSubmitFormJSON.getId(), 7, realmSubmitFormJSON.getJSON_7());
            }
            if (realmSubmitFormJSON.getSyncState_8() == Constansts.SYNC_LOCAL || realmSubmitFormJSON.getSyncState_8() == Constansts.SYNC_FAIL) {
                pushAllOtherNonSyncedFormsToTheServer(realmSubmitFormJSON.getId(), 8, realmSubmitFormJSON.getJSON_8());
            }
            if (realmSubmitFormJSON.getSyncState_9() == Constansts.SYNC_LOCAL || realmSubmitFormJSON.getSyncState_9() == Constansts.SYNC_FAIL) {
                pushAllOtherNonSyncedFormsToTheServer(realmSubmitFormJSON.getId(), 9, realmSubmitFormJSON.getJSON_9());
            }
            if (realmSubmitFormJSON.getSyncState_10() == Constansts.SYNC_LOCAL || realmSubmitFormJSON.getSyncState_10() == Constansts.SYNC_FAIL) {
                pushAllOtherNonSyncedFormsToTheServer(realmSubmitFormJSON.getId(), 10, realmSubmitFormJSON.getJSON_10());
            }
            if (realmSubmitFormJSON.getSyncState_11() == Constansts.SYNC_LOCAL || realmSubmitFormJSON.getSyncState_11() == Constansts.SYNC_FAIL) {
                pushAllOtherNonSyncedFormsToTheServer(realmSubmitFormJSON.getId(), 11, realmSubmitFormJSON.getJSON_11());
            }
            if (realmSubmitFormJSON.getSyncState_12() == Constansts.SYNC_LOCAL || realmSubmitFormJSON.getSyncState_12() == Constansts.SYNC_FAIL) {
                pushAllOtherNonSyncedFormsToTheServer(realmSubmitFormJSON.getId(), 12, realmSubmitFormJSON.getJSON_12());
            }
            if (realmSubmitFormJSON.getSyncState_13() == Constansts.SYNC_LOCAL || realmSubmitFormJSON.getSyncState_13() == Constansts.SYNC_FAIL) {
                pushAllOtherNonSyncedFormsToTheServer(realmSubmitFormJSON.getId(), 13, realmSubmitFormJSON.getJSON_13());
            }
            if (realmSubmitFormJSON.getSyncState_14() == Constansts.SYNC_LOCAL || realmSubmitFormJSON.getSyncState_14() == Constansts.SYNC_FAIL) {
                pushAllOtherNonSyncedFormsToTheServer(realmSubmitFormJSON.getId(), 14, realmSubmitFormJSON.getJSON_14());
            }
        }
        realm.close();
    }

    /**
     * Method to push all other forms to the server which are not synced
     */
    private boolean pushAllOtherNonSyncedFormsToTheServer(String id, int formNo, String JSON) {
        // addJobInBackground returns without waiting for the queue, so each pending form becomes
        // its own persisted job with its own retries.
        MyApplication.getInstance().getJobManager().addJobInBackground(new JobSubmitFormsOtherThanFirst(id, formNo, JSON));
        return true;
    }
}
