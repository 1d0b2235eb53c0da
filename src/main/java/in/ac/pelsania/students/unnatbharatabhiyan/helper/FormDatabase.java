/*
 * Persists one form section's JSON into the Realm row for the form being filled, creating that row
 * from SharedPref values when none matches. formAndInsertOrUpdateIntoDatabase runs the lookup and
 * write in an async Realm transaction and, on commit, posts FormSavedToDatabaseEvent carrying the
 * same JSON; getRealmSubmitFormModel builds new rows. Rows are found by id or by the fill-form
 * millis from SharedPref. A row stored with timestamp 0 is never found again by timestamp, so
 * unless the id condition matches, each save would insert another row. Every save marks the row
 * and the section it touches SYNC_LOCAL.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.helper;

import android.content.Context;

import in.ac.pelsania.students.unnatbharatabhiyan.events.FormSavedToDatabaseEvent;
import in.ac.pelsania.students.unnatbharatabhiyan.realm.RealmSubmitFormJSON;
import in.ac.pelsania.students.unnatbharatabhiyan.tools.Constansts;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormDatabase {

    /**
     * Queues the write as a background Realm transaction and returns straight away. Callers learn
     * that the write committed only through FormSavedToDatabaseEvent. formNo picks the section
     * slot, 1 to 14. An existing row with any other formNo still gets its combined state set,
     * but no JSON is stored.
     */
    public static boolean formAndInsertOrUpdateIntoDatabase(final Context context, final String pushJSON, final int formNo, final String id){
        // This outer instance only owns the async task and its callbacks: execute receives its own
        // background Realm through the shadowing parameter, and this one stays open until one of
        // the callbacks closes it.
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // Finds the row for this form by the given id or by the current fill-form millis;
                // FormSectionHelper uses the same condition chain, so the two must change together
                // or saves and reads would land on different rows.
                RealmSubmitFormJSON realmUbaFormJSONModel = realm.where(RealmSubmitFormJSON.class)
                        .equalTo("id",id).isNotNull("id").isNotEmpty("id")
                        .or().equalTo("timeStamp",SharedPref.getFillFormMillis(context))
                        .notEqualTo("timeStamp",0).findFirst();

                // No match, so a fresh row gets the header fields and this section's slot and is
                // inserted.
                if (realmUbaFormJSONModel==null){
                    realm.insert(getRealmSubmitFormModel(context, formNo,pushJSON));
                }
                else {
                    // Header fields such as village, district, manager, gram panchayat, ward and
                    // block are written only on insert; this update path leaves them as first
                    // stored. Any save, even of a section already synced, returns the whole row to
                    // SYNC_LOCAL.
                    realmUbaFormJSONModel.setCombinedsyncState(Constansts.SYNC_LOCAL);

                    // Only the slot pair for formNo changes; the other sections' JSON and states
                    // keep their stored values.
                    switch (formNo) {
                        case 1: {
                            realmUbaFormJSONModel.setJSON_1(pushJSON);
                            realmUbaFormJSONModel.setSyncState_1(Constansts.SYNC_LOCAL);
                            break;
                        }
                        case 2: {
                            realmUbaFormJSONModel.setJSON_2(pushJSON);
                            realmUbaFormJSONModel.setSyncState_2(Constansts.SYNC_LOCAL);
                            break;
                        }
                        case 3: {
                            realmUbaFormJSONModel.setJSON_3(pushJSON);
                            realmUbaFormJSONModel.setSyncState_3(Constansts.SYNC_LOCAL);
                            break;
                        }
                        case 4: {
                            realmUbaFormJSONModel.setJSON_4(pushJSON);
                            realmUbaFormJSONModel.setSyncState_4(Constansts.SYNC_LOCAL);
                            break;
                        }
                        case 5: {
                            realmUbaFormJSONModel.setJSON_5(pushJSON);
                            realmUbaFormJSONModel.setSyncState_5(Constansts.SYNC_LOCAL);
                            break;
                        }
                        case 6: {
                            realmUbaFormJSONModel.setJSON_6(pushJSON);
                            realmUbaFormJSONModel.setSyncState_6(Constansts.SYNC_LOCAL);
                            break;
                        }
                        case 7: {
                            realmUbaFormJSONModel.setJSON_7(pushJSON);
                            realmUbaFormJSONModel.setSyncState_7(Constansts.SYNC_LOCAL);
                            break;
                        }
                        case 8: {
                            realmUbaFormJSONModel.setJSON_8(pushJSON);
                            realmUbaFormJSONModel.setSyncState_8(Constansts.SYNC_LOCAL);
                            break;
                        }
                        case 9: {
                            realmUbaFormJSONModel.setJSON_9(pushJSON);
                            realmUbaFormJSONModel.setSyncState_9(Constansts.SYNC_LOCAL);
                            break;
                        }
                        case 10: {
                            realmUbaFormJSONModel.setJSON_10(pushJSON);
                            realmUbaFormJSONModel.setSyncState_10(Constansts.SYNC_LOCAL);
                            break;
                        }
                        case 11: {
                            realmUbaFormJSONModel.setJSON_11(pushJSON);
                            realmUbaFormJSONModel.setSyncState_11(Constansts.SYNC_LOCAL);
                            break;
                        }
                        case 12: {
                            realmUbaFormJSONModel.setJSON_12(pushJSON);
                            realmUbaFormJSONModel.setSyncState_12(Constansts.SYNC_LOCAL);
                            break;
                        }
                        case 13: {
                            realmUbaFormJSONModel.setJSON_13(pushJSON);
                            realmUbaFormJSONModel.setSyncState_13(Constansts.SYNC_LOCAL);
                            break;
                        }
                        case 14: {
                            realmUbaFormJSONModel.setJSON_14(pushJSON);
                            realmUbaFormJSONModel.setSyncState_14(Constansts.SYNC_LOCAL);
                            break;
                        }
                    }
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            // Runs only after the transaction commits. The error callback only closes the Realm,
            // so a failed write posts nothing.
            @Override
            public void onSuccess() {
                // Closing before posting does no harm, because the event carries only the String
                // captured from the arguments and no Realm object.
                realm.close();
                EventBus.getDefault().post(new FormSavedToDatabaseEvent(pushJSON));
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // Closing here releases the instance on the failure path too, so it is freed
                // whichever callback runs.
                realm.close();
            }
        });
        // This value is fixed before the transaction runs, so it only reflects that the task was
        // queued.
        return true;
    }

    /**
     * Builds an unmanaged row from SharedPref header values, and for section 1 also copies three
     * fields out of its JSON. With formNo outside 1 to 14 the row gets the header and the
     * SYNC_LOCAL combined state but no section JSON.
     */
    private static RealmSubmitFormJSON getRealmSubmitFormModel(Context context, int formNo,String pushJSON) {

        RealmSubmitFormJSON realmUbaFormJSONModel = new RealmSubmitFormJSON();

        // Stores the same fill-form millis that the lookup matches on, which lets later saves of
        // other sections find this row.
        realmUbaFormJSONModel.setTimeStamp(SharedPref.getFillFormMillis(context));
        realmUbaFormJSONModel.setVillage_id(SharedPref.getSelectedVillageID(context));
        realmUbaFormJSONModel.setVillage_name(SharedPref.getSelectedVillageName(context));
        realmUbaFormJSONModel.setDistrictId(SharedPref.getSelectedDistrictID(context));
        realmUbaFormJSONModel.setDistrict(SharedPref.getSelectedDistrictName(context));
        // Long.parseLong throws NumberFormatException when no institute ID is stored (the getter
        // then returns "") or when it isn't numeric. Inside the transaction that aborts the
        // insert, so only the error callback runs and no event is posted.
        realmUbaFormJSONModel.setManager_id(Long.parseLong(SharedPref.getInstituteID(context)));

        if (formNo == 1) {
            try {
                // Section 1 JSON is expected to be an array of objects. A non-array or a missing
                // key throws JSONException, which is caught, so the row is still built with
                // whatever fields were set before the throw.
                JSONArray ar = new JSONArray(pushJSON);
                // Each object overwrites the same three fields, so the last element wins: for an
                // array of two objects the row keeps the second one's values, and an empty array
                // sets none.
                for (int i = 0; i < ar.length(); i++) {
                    JSONObject obj = ar.getJSONObject(i);
                    realmUbaFormJSONModel.setGram_panchayat(obj.getString("gram_panchayat"));
                    realmUbaFormJSONModel.setWard_no(obj.getString("ward_no"));
                    realmUbaFormJSONModel.setBlock(obj.getString("block"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // New rows start with the combined state and the chosen slot as SYNC_LOCAL; the other
        // slots keep the model's defaults.
        realmUbaFormJSONModel.setCombinedsyncState(Constansts.SYNC_LOCAL);

        switch (formNo){
            case 1: {
                realmUbaFormJSONModel.setJSON_1(pushJSON);
                realmUbaFormJSONModel.setSyncState_1(Constansts.SYNC_LOCAL);
                break;
            }
            case 2: {
                realmUbaFormJSONModel.setJSON_2(pushJSON);
                realmUbaFormJSONModel.setSyncState_2(Constansts.SYNC_LOCAL);
                break;
            }
            case 3: {
                realmUbaFormJSONModel.setJSON_3(pushJSON);
                realmUbaFormJSONModel.setSyncState_3(Constansts.SYNC_LOCAL);
                break;
            }
            case 4: {
                realmUbaFormJSONModel.setJSON_4(pushJSON);
                realmUbaFormJSONModel.setSyncState_4(Constansts.SYNC_LOCAL);
                break;
            }
            case 5: {
                realmUbaFormJSONModel.setJSON_5(pushJSON);
                realmUbaFormJSONModel.setSyncState_5(Constansts.SYNC_LOCAL);
                break;
            }
            case 6: {
                realmUbaFormJSONModel.setJSON_6(pushJSON);
                realmUbaFormJSONModel.setSyncState_6(Constansts.SYNC_LOCAL);
                break;
            }
            case 7: {
                realmUbaFormJSONModel.setJSON_7(pushJSON);
                realmUbaFormJSONModel.setSyncState_7(Constansts.SYNC_LOCAL);
                break;
            }
            case 8: {
                realmUbaFormJSONModel.setJSON_8(pushJSON);
                realmUbaFormJSONModel.setSyncState_8(Constansts.SYNC_LOCAL);
                break;
            }
            case 9: {
                realmUbaFormJSONModel.setJSON_9(pushJSON);
                realmUbaFormJSONModel.setSyncState_9(Constansts.SYNC_LOCAL);
                break;
            }
            case 10: {
                realmUbaFormJSONModel.setJSON_10(pushJSON);
                realmUbaFormJSONModel.setSyncState_10(Constansts.SYNC_LOCAL);
                break;
            }
            case 11: {
                realmUbaFormJSONModel.setJSON_11(pushJSON);
                realmUbaFormJSONModel.setSyncState_11(Constansts.SYNC_LOCAL);
                break;
            }
            case 12: {
                realmUbaFormJSONModel.setJSON_12(pushJSON);
                realmUbaFormJSONModel.setSyncState_12(Constansts.SYNC_LOCAL);
                break;
            }
            case 13: {
                realmUbaFormJSONModel.setJSON_13(pushJSON);
                realmUbaFormJSONModel.setSyncState_13(Constansts.SYNC_LOCAL);
                break;
            }
            case 14: {
                realmUbaFormJSONModel.setJSON_14(pushJSON);
                realmUbaFormJSONModel.setSyncState_14(Constansts.SYNC_LOCAL);
                break;
            }
        }

        return realmUbaFormJSONModel;
    }
}
