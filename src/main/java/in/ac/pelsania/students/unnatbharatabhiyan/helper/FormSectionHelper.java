/*
 * Read-side counterparts to FormDatabase: each method looks up the form's Realm row with the same
 * id-or-timestamp condition chain, then picks one of the fourteen per-section slots by number.
 * isPreviousFormFilled gates a section on the JSON of the section before it, getSyncState reports
 * a section's stored sync state, and getJSONForFormsIfFilled returns its stored JSON. When no row
 * matches they return false, SYNC_NOT_FILLED and "" respectively. Section numbers outside 1 to 14
 * get the same fallbacks.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.helper;

import android.content.Context;

import in.ac.pelsania.students.unnatbharatabhiyan.realm.RealmSubmitFormJSON;
import in.ac.pelsania.students.unnatbharatabhiyan.tools.Constansts;

import io.realm.Realm;

public class FormSectionHelper {


    /**
     * Section 1 is always open once a row exists; section n (2 to 14) is open only when section
     * n−1's JSON is non-null, non-empty and not "[]". Example: sectionNo 5 checks JSON_4, so a
     * JSON_4 of "[]" gives false. No row gives false even for section 1, and a null sectionNo
     * throws NullPointerException when the switch unboxes it.
     */
    public static boolean isPreviousFormFilled(Context context, String id, Integer sectionNo, long timeStamp) {
        // timeStamp is passed in rather than read from SharedPref, so a caller must hand in the
        // fill-form millis that FormDatabase stored for the row to be found by timestamp; 0 never
        // matches.
        RealmSubmitFormJSON realmUbaFormJSONModel = Realm.getDefaultInstance().where(RealmSubmitFormJSON.class)
                .equalTo("id", id).isNotNull("id").isNotEmpty("id")
                .or().equalTo("timeStamp", timeStamp)
                .notEqualTo("timeStamp", 0)
                .findFirst();
        // Without a row no section has been saved, so nothing is open.
        if (realmUbaFormJSONModel==null)
            return false;
        switch (sectionNo){
            case 1:{
                return true;
            }
            case 2: {
                // A saved "[]" counts as not filled, so saving an empty section 1 still keeps
                // section 2 closed.
                if (realmUbaFormJSONModel.getJSON_1() != null && realmUbaFormJSONModel.getJSON_1().length() > 0 && !realmUbaFormJSONModel.getJSON_1().equalsIgnoreCase("[]"))
                    return true;
                else
                    return false;
            }
            case 3: {
                if (realmUbaFormJSONModel.getJSON_2() != null && realmUbaFormJSONModel.getJSON_2().length() > 0 && !realmUbaFormJSONModel.getJSON_2().equalsIgnoreCase("[]"))
                    return true;
                else
                    return false;
            }
            case 4: {
                if (realmUbaFormJSONModel.getJSON_3() != null && realmUbaFormJSONModel.getJSON_3().length() > 0 && !realmUbaFormJSONModel.getJSON_3().equalsIgnoreCase("[]"))
                    return true;
                else
                    return false;
            }
            case 5: {
                if (realmUbaFormJSONModel.getJSON_4() != null && realmUbaFormJSONModel.getJSON_4().length() > 0 && !realmUbaFormJSONModel.getJSON_4().equalsIgnoreCase("[]"))
                    return true;
                else
                    return false;
            }
            case 6: {
                if (realmUbaFormJSONModel.getJSON_5() != null && realmUbaFormJSONModel.getJSON_5().length() > 0 && !realmUbaFormJSONModel.getJSON_5().equalsIgnoreCase("[]"))
                    return true;
                else
                    return false;
            }
            case 7: {
                if (realmUbaFormJSONModel.getJSON_6() != null && realmUbaFormJSONModel.getJSON_6().length() > 0 && !realmUbaFormJSONModel.getJSON_6().equalsIgnoreCase("[]"))
                    return true;
                else
                    return false;
            }
            case 8: {
                if (realmUbaFormJSONModel.getJSON_7() != null && realmUbaFormJSONModel.getJSON_7().length() > 0 && !realmUbaFormJSONModel.getJSON_7().equalsIgnoreCase("[]"))
                    return true;
                else
                    return false;
            }
            case 9: {
                if (realmUbaFormJSONModel.getJSON_8() != null && realmUbaFormJSONModel.getJSON_8().length() > 0 && !realmUbaFormJSONModel.getJSON_8().equalsIgnoreCase("[]"))
                    return true;
                else
                    return false;
            }
            case 10: {
                if (realmUbaFormJSONModel.getJSON_9() != null && realmUbaFormJSONModel.getJSON_9().length() > 0 && !realmUbaFormJSONModel.getJSON_9().equalsIgnoreCase("[]"))
                    return true;
                else
                    return false;
            }
            case 11: {
                if (realmUbaFormJSONModel.getJSON_10() != null && realmUbaFormJSONModel.getJSON_10().length() > 0 && !realmUbaFormJSONModel.getJSON_10().equalsIgnoreCase("[]"))
                    return true;
                else
                    return false;
            }
            case 12: {
                if (realmUbaFormJSONModel.getJSON_11() != null && realmUbaFormJSONModel.getJSON_11().length() > 0 && !realmUbaFormJSONModel.getJSON_11().equalsIgnoreCase("[]"))
                    return true;
                else
                    return false;
            }
            case 13: {
                if (realmUbaFormJSONModel.getJSON_12() != null && realmUbaFormJSONModel.getJSON_12().length() > 0 && !realmUbaFormJSONModel.getJSON_12().equalsIgnoreCase("[]"))
                    return true;
                else
                    return false;
            }
            case 14: {
                if (realmUbaFormJSONModel.getJSON_13() != null && realmUbaFormJSONModel.getJSON_13().length() > 0 && !realmUbaFormJSONModel.getJSON_13().equalsIgnoreCase("[]"))
                    return true;
                else
                    return false;
            }

        }
        // Reached only for section numbers outside 1 to 14, since every case returns.
        return false;
    }

    /**
     * Returns the slot's stored state as is. A row that exists but whose slot was never saved
     * yields the model's default for that slot, not SYNC_NOT_FILLED. A null sectionNo throws here
     * too when unboxed.
     */
    public static Integer getSyncState(Context context, String id, Integer sectionNo, long timeStamp) {

        // Same lookup as isPreviousFormFilled, so it has the same need for the stored fill-form
        // millis.
        RealmSubmitFormJSON realmUbaFormJSONModel = Realm.getDefaultInstance().where(RealmSubmitFormJSON.class)
                .equalTo("id", id).isNotNull("id").isNotEmpty("id")
                .or().equalTo("timeStamp", timeStamp)
                .notEqualTo("timeStamp", 0)
                .findFirst();
        if (realmUbaFormJSONModel==null)
            return Constansts.SYNC_NOT_FILLED;
        else {
            switch (sectionNo){
                case 1:{
                    return realmUbaFormJSONModel.getSyncState_1();
                }
                case 2:{
                    return realmUbaFormJSONModel.getSyncState_2();
                }
                case 3:{
                    return realmUbaFormJSONModel.getSyncState_3();
                }
                case 4:{
                    return realmUbaFormJSONModel.getSyncState_4();
                }
                case 5:{
                    return realmUbaFormJSONModel.getSyncState_5();
                }
                case 6:{
                    return realmUbaFormJSONModel.getSyncState_6();
                }
                case 7:{
                    return realmUbaFormJSONModel.getSyncState_7();
                }
                case 8:{
                    return realmUbaFormJSONModel.getSyncState_8();
                }
                case 9:{
                    return realmUbaFormJSONModel.getSyncState_9();
                }
                case 10:{
                    return realmUbaFormJSONModel.getSyncState_10();
                }
                case 11:{
                    return realmUbaFormJSONModel.getSyncState_11();
                }
                case 12:{
                    return realmUbaFormJSONModel.getSyncState_12();
                }
                case 13:{
                    return realmUbaFormJSONModel.getSyncState_13();
                }
                case 14:{
                    return realmUbaFormJSONModel.getSyncState_14();
                }
                // Covers section numbers outside 1 to 14 when a row exists.
                default:{
                    return Constansts.SYNC_NOT_FILLED;
                }
            }
        }
    }

    /**
     * Returns the stored JSON for sectionNo, or "" when no row matches, the slot is null or
     * sectionNo is outside 1 to 14. Unlike isPreviousFormFilled, this returns a stored "[]" as is,
     * so callers that treat it as empty must check for it themselves.
     */
    public static String getJSONForFormsIfFilled(String id, Integer sectionNo, long timeStamp){
        String return_JSON="";
        // This method keeps its own instance and closes it on both return paths; each
        // getDefaultInstance call adds a reference that close releases.
        Realm realm = Realm.getDefaultInstance();
        RealmSubmitFormJSON realmUbaFormJSONModel = realm.where(RealmSubmitFormJSON.class)
                .equalTo("id", id).isNotNull("id").isNotEmpty("id")
                .or().equalTo("timeStamp", timeStamp)
                .notEqualTo("timeStamp", 0)
                .findFirst();
        if (realmUbaFormJSONModel==null) {
            realm.close();
            return "";
        } else {
            // Each case copies the slot only when it is non-null, so otherwise return_JSON keeps
            // its starting "".
            switch (sectionNo){
                case 1:{
                    if (realmUbaFormJSONModel.getJSON_1() != null)
                        return_JSON = realmUbaFormJSONModel.getJSON_1();
                    break;
                }
                case 2:{
                    if (realmUbaFormJSONModel.getJSON_2() != null)
                        return_JSON = realmUbaFormJSONModel.getJSON_2();
                    break;
                }
                case 3:{
                    if (realmUbaFormJSONModel.getJSON_3() != null)
                        return_JSON = realmUbaFormJSONModel.getJSON_3();
                    break;
                }
                case 4:{
                    if (realmUbaFormJSONModel.getJSON_4() != null)
                        return_JSON = realmUbaFormJSONModel.getJSON_4();
                    break;
                }
                case 5:{
                    if (realmUbaFormJSONModel.getJSON_5() != null)
                        return_JSON = realmUbaFormJSONModel.getJSON_5();
                    break;
                }
                case 6:{
                    if (realmUbaFormJSONModel.getJSON_6() != null)
                        return_JSON = realmUbaFormJSONModel.getJSON_6();
                    break;
                }
                case 7:{
                    if (realmUbaFormJSONModel.getJSON_7() != null)
                        return_JSON = realmUbaFormJSONModel.getJSON_7();
                    break;
                }
                case 8:{
                    if (realmUbaFormJSONModel.getJSON_8() != null)
                        return_JSON = realmUbaFormJSONModel.getJSON_8();
                    break;
                }
                case 9:{
                    if (realmUbaFormJSONModel.getJSON_9() != null)
                        return_JSON = realmUbaFormJSONModel.getJSON_9();
                    break;
                }
                case 10:{
                    if (realmUbaFormJSONModel.getJSON_10() != null)
                        return_JSON = realmUbaFormJSONModel.getJSON_10();
                    break;
                }
                case 11:{
                    if (realmUbaFormJSONModel.getJSON_11() != null)
                        return_JSON = realmUbaFormJSONModel.getJSON_11();
                    break;
                }
                case 12:{
                    if (realmUbaFormJSONModel.getJSON_12() != null)
                        return_JSON = realmUbaFormJSONModel.getJSON_12();
                    break;
                }
                case 13:{
                    if (realmUbaFormJSONModel.getJSON_13() != null)
                        return_JSON = realmUbaFormJSONModel.getJSON_13();
                    break;
                }
                case 14:{
                    if (realmUbaFormJSONModel.getJSON_14() != null)
                        return_JSON = realmUbaFormJSONModel.getJSON_14();
                    break;
                }
            }
        }
        // Closing before returning leaves the result usable, because Realm string getters hand
        // back plain Java Strings that stay valid after close.
        realm.close();

        return return_JSON;
    }
}
