/*
 * Holds constants shared across the app: a request code, integer sync-state codes and string key
 * names for stored JSON, sync states, form selection and village and district fields. Several
 * constants share one value, for example id and ID are both "id", and village_name, VILLAGE_NAME
 * and F_ONE_VILLAGE_NAME are all "village_name", so any of them reads or writes the same key.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.tools;

/**
 * Fields of an interface are implicitly public, static and final, so implementers and importers
 * use them as fixed values.
 */
public interface Constansts {


     //    Request Code
     int RESTART_APP_CODE = 10001;

    //Sync state
    int SYNC_LOCAL = 111;
    /**
     * The four sync codes are distinct, 111 through 444, so a stored value matches at most one
     * state.
     */
    int SYNC_SERVER = 222;
    int SYNC_FAIL = 333;
    int SYNC_NOT_FILLED = 444;


    // JSON File Name
    String DATA_JSON_PATH = "data.json";

    String SELECTED_FORM_NAME = "selected_form_name";
    String SELECTED_TIME_STAMP = "selected_time_stamp";
    String SELECTED_FORM_ID = "selected_form_id";
    String SELECTED_FORM_NUM = "selected_form_num";

    // Useful String Constants
    String EMPTY_STRING = "";
    /**
     * A serialised empty JSON array, distinct from the empty string above.
     */
    String EMPTY_ARRAY = "[]";

    String combinedJSON = "combinedJSON";
    String combinedsyncState = "combinedsyncState";

    /**
     * The numbered syncState keys run 1 to 14, matching the fourteen JSON keys below.
     */
    String syncState_1 = "syncState_1";
    String syncState_2 = "syncState_2";
    String syncState_3 = "syncState_3";
    String syncState_4 = "syncState_4";
    String syncState_5 = "syncState_5";
    String syncState_6 = "syncState_6";
    String syncState_7 = "syncState_7";
    String syncState_8 = "syncState_8";
    String syncState_9 = "syncState_9";
    String syncState_10 = "syncState_10";
    String syncState_11 = "syncState_11";
    String syncState_12 = "syncState_12";
    String syncState_13 = "syncState_13";
    String syncState_14 = "syncState_14";

    String JSON_1 = "JSON_1";
    String JSON_2 = "JSON_2";
    String JSON_3 = "JSON_3";
    String JSON_4 = "JSON_4";
    String JSON_5 = "JSON_5";
    String JSON_6 = "JSON_6";
    String JSON_7 = "JSON_7";
    String JSON_8 = "JSON_8";
    String JSON_9 = "JSON_9";
    String JSON_10 = "JSON_10";
    String JSON_11 = "JSON_11";
    String JSON_12 = "JSON_12";
    String JSON_13 = "JSON_13";
    String JSON_14 = "JSON_14";

    String village_name = "village_name";
    String village_id = "village_id";
    String ward_no = "ward_no";
    String gram_panchayat = "gram_panchayat";
    String block = "block";
    String district ="district";
    String district_id ="district_id";

    String id = "id";

    /**
     * ID has the same value as id, so the two are interchangeable.
     */
    String ID = "id";
    String TIMESTAMP = "timeStamp";
    String VILLAGE_NAME = "village_name";
    String VILLAGE_ID = "village_id";
    String F_ONE_MANAGER_ID = "manager_id";
    String timeStamp = "timeStamp";
    String manager_id = "manager_id";
    String F_ONE_VILLAGE_NAME = "village_name";
    String F_ONE_VILLAGE_ID = "village_id";
    String F_ONE_DISTRICT = "district";
    String F_ONE_DISTRICT_ID = "district_id";
    String F_ONE_STATE = "state";
    String DISTRICT_ID = "district_id";
    String F_ONE_ADD_DATE = "add_date";
    String F_MODIFIED_DATE = "modified_date";

}
