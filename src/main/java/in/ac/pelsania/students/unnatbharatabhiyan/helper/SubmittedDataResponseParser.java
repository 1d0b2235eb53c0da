/*
 * Turns a server response of submitted forms into RealmSubmitFormJSON rows stored in the default
 * Realm. The public method starts an asynchronous transaction that walks "data" as an array of
 * arrays of record objects and inserts one row per record. The caller learns the outcome only
 * through the GetSubmitFormListener callback. Each of the fourteen JSON_n sections passes through
 * getJSONSArrayString, which collapses sections with no meaningful value to "[]", and that result
 * also sets the section's status flag. The outer Realm instance stays open until one of the two
 * callbacks closes it.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.helper;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.ac.pelsania.students.unnatbharatabhiyan.interfaces.GetSubmitFormListener;
import in.ac.pelsania.students.unnatbharatabhiyan.realm.RealmSubmitFormJSON;
import in.ac.pelsania.students.unnatbharatabhiyan.tools.Constansts;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubmittedDataResponseParser {
    /**
     * Returns true as soon as the transaction is queued, so the boolean says nothing about
     * success; callers must wait for the listener.
     */
    public static boolean saveSubmittedDataResponseParser(Context context, String getSubmittedResponse, final GetSubmitFormListener getSubmitFormListener) {
        // This instance is held open across the asynchronous work and closed only in onSuccess or
        // onError; the execute body works on the Realm passed in as its parameter, which shadows
        // this variable.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmSubmitFormJSON realmSubmitFormJSON;
                // A JSONException at a bad row is thrown on, so the whole transaction is cancelled
                // and OnError reports it on the calling thread.
                try {
                    JSONObject jsonObject = new JSONObject(getSubmittedResponse);
                    // A missing "data" key, or one that is not an array, throws here and fails the
                    // whole transaction.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element of "data" must itself be an array of record objects; an
                        // empty inner array adds nothing.
                        JSONArray records = jsonArray.getJSONArray(i);
                        for (int j = 0; j < records.length(); j++) {
                            JSONObject record = records.getJSONObject(j);
                            // Argument order matters: id, a fixed 0L, manager_id, a fixed empty
                            // string, then the location fields, where village_id and district_id
                            // are read as longs and stored as text. Next come the fourteen
                            // normalized sections, then fourteen section statuses, then an overall
                            // SYNC_SERVER. A section's status is 0 when it normalizes to "[]",
                            // otherwise SYNC_SERVER: JSON_3 = [{"a":"0","b":""}] is stored as "[]"
                            // with 0, while [{"a":"5"}] is stored unchanged with SYNC_SERVER. A
                            // missing key or a non-array JSON_n throws JSONException.
                            realmSubmitFormJSON = new RealmSubmitFormJSON(
                                    record.getString("id"),
                                    0L,
                                    record.getLong("manager_id"),
                                    "",
                                    record.getString("gram_panchayat"),
                                    record.getString("ward_no"),
                                    record.getString("block"),
                                    String.valueOf(record.getLong("village_id")),
                                    record.getString("village_name"),
                                    String.valueOf(record.getLong("district_id")),
                                    record.getString("district"),
                                    getJSONSArrayString(record.getJSONArray("JSON_1").toString()),
                                    getJSONSArrayString(record.getJSONArray("JSON_2").toString()),
                                    getJSONSArrayString(record.getJSONArray("JSON_3").toString()),
                                    getJSONSArrayString(record.getJSONArray("JSON_4").toString()),
                                    getJSONSArrayString(record.getJSONArray("JSON_5").toString()),
                                    getJSONSArrayString(record.getJSONArray("JSON_6").toString()),
                                    getJSONSArrayString(record.getJSONArray("JSON_7").toString()),
                                    getJSONSArrayString(record.getJSONArray("JSON_8").toString()),
                                    getJSONSArrayString(record.getJSONArray("JSON_9").toString()),
                                    getJSONSArrayString(record.getJSONArray("JSON_10").toString()),
                                    getJSONSArrayString(record.getJSONArray("JSON_11").toString()),
                                    getJSONSArrayString(record.getJSONArray("JSON_12").toString()),
                                    getJSONSArrayString(record.getJSONArray("JSON_13").toString()),
                                    getJSONSArrayString(record.getJSONArray("JSON_14").toString()),
                                    getJSONSArrayString(record.getJSONArray("JSON_1").toString()).equalsIgnoreCase("[]") ? 0 : Constansts.SYNC_SERVER,
                                    getJSONSArrayString(record.getJSONArray("JSON_2").toString()).equalsIgnoreCase("[]") ? 0 : Constansts.SYNC_SERVER,
                                    getJSONSArrayString(record.getJSONArray("JSON_3").toString()).equalsIgnoreCase("[]") ? 0 : Constansts.SYNC_SERVER,
                                    getJSONSArrayString(record.getJSONArray("JSON_4").toString()).equalsIgnoreCase("[]") ? 0 : Constansts.SYNC_SERVER,
                                    getJSONSArrayString(record.getJSONArray("JSON_5").toString()).equalsIgnoreCase("[]") ? 0 : Constansts.SYNC_SERVER,
                                    getJSONSArrayString(record.getJSONArray("JSON_6").toString()).equalsIgnoreCase("[]") ? 0 : Constansts.SYNC_SERVER,
                                    getJSONSArrayString(record.getJSONArray("JSON_7").toString()).equalsIgnoreCase("[]") ? 0 : Constansts.SYNC_SERVER,
                                    getJSONSArrayString(record.getJSONArray("JSON_8").toString()).equalsIgnoreCase("[]") ? 0 : Constansts.SYNC_SERVER,
                                    getJSONSArrayString(record.getJSONArray("JSON_9").toString()).equalsIgnoreCase("[]") ? 0 : Constansts.SYNC_SERVER,
                                    getJSONSArrayString(record.getJSONArray("JSON_10").toString()).equalsIgnoreCase("[]") ? 0 : Constansts.SYNC_SERVER,
                                    getJSONSArrayString(record.getJSONArray("JSON_11").toString()).equalsIgnoreCase("[]") ? 0 : Constansts.SYNC_SERVER,
                                    getJSONSArrayString(record.getJSONArray("JSON_12").toString()).equalsIgnoreCase("[]") ? 0 : Constansts.SYNC_SERVER,
                                    getJSONSArrayString(record.getJSONArray("JSON_13").toString()).equalsIgnoreCase("[]") ? 0 : Constansts.SYNC_SERVER,
                                    getJSONSArrayString(record.getJSONArray("JSON_14").toString()).equalsIgnoreCase("[]") ? 0 : Constansts.SYNC_SERVER,
                                    Constansts.SYNC_SERVER);

                            // Every row is written inside the one transaction, so a later bad
                            // record leaves none of the earlier rows committed.
                            realm.insert(realmSubmitFormJSON);
                        }
                    }
                } catch (JSONException e) {
                    // The JSONException message becomes the RuntimeException message, which
                    // onError forwards to the listener.
                    throw new RuntimeException(e.getMessage(), e);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // The outer instance is closed before the listener runs, so it is released even if
                // the listener throws.
                realm.close();
                getSubmitFormListener.onGetSubmitFormListener(true, "Success");
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                error.printStackTrace();
                realm.close();
                // String.valueOf turns a null error message into the text "null" instead of
                // passing null on.
                getSubmitFormListener.onGetSubmitFormListener(false, String.valueOf(error.getMessage()));
            }
        });
        return true;
    }

    // Returns the input unchanged if any object in it holds a value other than null, "" or "0", otherwise "[]".
    private static String getJSONSArrayString(String input) {
        // An empty string or a bare "[]" skips parsing and returns "[]" directly.
        if (!input.isEmpty() && !input.equalsIgnoreCase("[]")) {
            try {
                JSONArray jsonArray = new JSONArray(input);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Each element must be a JSON object, and a non-object element throws
                    // JSONException, which makes the whole section "[]". Gson reads the object's
                    // fields into a string map, so a numeric 0 arrives as the text "0" and a JSON
                    // null as a null value.
                    Map<String, String> map = new Gson().fromJson(jsonObject.toString(), new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        // The first value that is non-null, non-empty and not "0" returns the
                        // original text; [{"x":"0"},{"y":"ab"}] comes back as given because "ab"
                        // counts.
                        if (entry.getValue() != null && !entry.getValue().isEmpty() && !entry.getValue().equalsIgnoreCase("0")) {
                            return input;
                        }
                    }

                }
            } catch (JSONException e) {
                // A section that fails to parse counts as empty: the trace is printed and control
                // falls through to "[]", which gives status 0.
                e.printStackTrace();
            }
        }
        return "[]";
    }
}
