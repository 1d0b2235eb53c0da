/*
 * Sends one later form, numbered 2 to 14, of a record that already has a server id, as a persisted
 * job that waits for a network connection. The Retrofit call is enqueued from onRun, and its
 * callback records the outcome in the matching syncState field of the RealmSubmitFormJSON row.
 * After each status write it posts a SubmitResponseEvent.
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
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobSubmitFormsOtherThanFirst extends Job {

    public static final int PRIORITY = 1000;
    public static final String LOG_TAG = JobSubmitFormsOtherThanFirst.class.getName();

    private static Context mContext = MyApplication.getInstance().getApplicationContext();
    private String id;
    /**
     * form_no selects both the last URL segment and which syncState field is updated; only values
     * 2 to 14 have a field.
     */
    int form_no;
    private String pushJSON;

    public JobSubmitFormsOtherThanFirst(String id, int form_no, String pushJSON) {
        // Persisted and network-bound like the first-form job, so follow-up forms also survive a
        // restart while offline.
        super(new Params(PRIORITY).requireNetwork().persist());
        this.id = id;
        this.form_no = form_no;
        this.pushJSON = pushJSON;
    }

    @Override
    public void onAdded() {
        Log.d(LOG_TAG, "Added to disk and scheduled to run");
    }

    @Override
    public void onRun() throws Throwable {
        // Only enqueues the request; the result is written later by the callback.
        pushFormsToTheServer();
        Log.d(LOG_TAG, "Job Completed");
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        Log.d(LOG_TAG, "Job Cancelled");
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Same policy as the first-form job: cancel once past maxRunCount, otherwise wait 1000,
        // 2000, then 4000 ms.
        if (runCount > maxRunCount) {
            return RetryConstraint.CANCEL;
        }
        return RetryConstraint.createExponentialBackoff(runCount, 1000);
    }

    @Override
    protected int getRetryLimit() {
        return 3;
    }

    /**
     * Method to push other forms data to the server
     */
    private void pushFormsToTheServer() throws Exception {
        Api api = RetrofitClientInstance.getRetrofitInstance().create(Api.class);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Content-Type", "application/json");
        headerMap.put("x-access-token", SharedPref.getToken(getApplicationContext()));
        // For id "abc" and form_no 3 the path is "new-uba-server/v1/updateForm/abc/3".
        String apiString = "new-uba-server/v1/updateForm/" + id + "/" + form_no;

        JSONObject object = new JSONObject();
        object.put("value", pushJSON);
        Call<ResponseBody> submitService = api.pushOtherThanFirstFormForSubmission(headerMap, apiString, object);
        UBAHelper.logInfo(LOG_TAG, submitService.request().url().toString());
        // Logs the whole payload, so the form contents appear in the log output.
        UBAHelper.logInfo(LOG_TAG, "pushJSON: " + object.toString());

        submitService.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Log.d("Submission Successful", response.toString());
                    // The status is written before the body is read, so the outcome is recorded
                    // even if reading the body fails.
                    setJobSubmitStatus(Constansts.SYNC_SERVER);
                } else {
                    try {
                        setJobSubmitStatus(Constansts.SYNC_FAIL);
                        // Caught and printed right away; the job queue never sees this exception.
                        throw new Exception("Submit Failed");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // body() is null on error responses; the exception is caught below, and the
                    // read only serves logging.
                    String result = response.body().string();
                    Log.d("TAG", result);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("SubmitFailed", String.valueOf(t.getMessage()));
                try {
                    setJobSubmitStatus(Constansts.SYNC_FAIL);
                    throw new Exception("Submit Failed");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Update the status of the Job tasks into Realm
     * @param status 222 when submitted, 333 when the submit failed
     */
    private void setJobSubmitStatus(int status) {
        Realm realm = Realm.getDefaultInstance();
        // The row is matched on id alone; unlike the first-form job there is no timestamp
        // fallback. With no row, the method returns before opening a transaction and posts no
        // event.
        RealmSubmitFormJSON realmSubmitFormJSON = realm.where(RealmSubmitFormJSON.class).equalTo("id", this.id).findFirst();
        if (realmSubmitFormJSON == null) {
            realm.close();
            return;
        }
        realm.beginTransaction();
        // A form_no outside 2 to 14 falls to default, commits an empty transaction and still posts
        // the event.
        switch (form_no) {
            case 2:
                realmSubmitFormJSON.setSyncState_2(status);
                break;
            case 3:
                realmSubmitFormJSON.setSyncState_3(status);
                break;
            case 4:
                realmSubmitFormJSON.setSyncState_4(status);
                break;
            case 5:
                realmSubmitFormJSON.setSyncState_5(status);
                break;
            case 6:
                realmSubmitFormJSON.setSyncState_6(status);
                break;
            case 7:
                realmSubmitFormJSON.setSyncState_7(status);
                break;
            case 8:
                realmSubmitFormJSON.setSyncState_8(status);
                break;
            case 9:
                realmSubmitFormJSON.setSyncState_9(status);
                break;
            case 10:
                realmSubmitFormJSON.setSyncState_10(status);
                break;
            case 11:
                realmSubmitFormJSON.setSyncState_11(status);
                break;
            case 12:
                realmSubmitFormJSON.setSyncState_12(status);
                break;
            case 13:
                realmSubmitFormJSON.setSyncState_13(status);
                break;
            case 14:
                realmSubmitFormJSON.setSyncState_14(status);
                break;
            default:
                break;
        }
        realm.commitTransaction();
        realm.close();
        // Posted after close, so listeners reopen Realm to see the committed state.
        EventBus.getDefault().post(new SubmitResponseEvent("submitted"));
    }
}
