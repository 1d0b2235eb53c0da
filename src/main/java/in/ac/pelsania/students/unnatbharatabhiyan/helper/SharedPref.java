/*
 * Wraps Android SharedPreferences as typed static getters and setters for session and form-filling
 * values: login flag and time, token, user, manager and institute IDs, selected village, district
 * and state, the form JSON and the current fill-form millis. Every key lives in one private
 * preferences file except the base URL, which has a file of its own, so clearSharedPref wipes the
 * session while the server address survives. Getters fall back to "", 0 or false when a key was
 * never written; the base URL has a built-in default. FormDatabase reads the fill-form millis,
 * village, district and institute ID from here when it creates a form row.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.helper;

import android.content.Context;
import android.content.SharedPreferences;

import static android.content.Context.MODE_PRIVATE;

public class SharedPref {

    public static final String TAG = SharedPref.class.getSimpleName();

    /**
     * Name of the private preferences file that holds every key below except BASE_URL.
     */
    public static final String SHARED_PREFERENCE_FILE_KEY = "UBA_APP_SETTINGS";
    /**
     * Despite its KEY suffix this is used as a second file name, holding only BASE_URL; keeping it
     * separate is why clearSharedPref leaves the base URL in place.
     */
    public static final String SHARED_PREFERENCE_BASE_URL_KEY = "shared_preference_base_url_key";

    public static final String LOGIN_TIME = "login_time";
    /**
     * Millis that identify the form being filled. FormDatabase stamps new rows with this value and
     * matches on it, and its 0 default never matches a row.
     */
    public static final String FILL_FORM_MILLIS = "fill_form_millis";
    public static final String LOGIN_SUCCESS = "login_success";
    public static final String USER_NAME = "user_name";
    public static final String BASE_URL ="base_url";

    public static final String TOKEN_EXPIRE_RESPONSE = "token_expire_response";
    public static final String APP_UPDATE_REQUIRED = "app_update_required";
    public static final String TOKEN = "mtoken";

    public static final String APP_FORM_JSON = "app_form_json";

    public static final String MANAGER_ID = "manager_id";
    public static final String INSTITUTE_ID = "institute_id";
    public static final String VILLAGE_NAME = "village_name";
    public static final String VILLAGE_ID = "village_id";

    public static final String DISTRICT_NAME = "district_name";
    public static final String DISTRICT_ID = "district_id";
    public static final String STATE = "state";


    /**
     * Every setter here returns the Boolean from commit(), which is true once the change has been
     * written to storage; the apply() before it has already queued the same edit.
     */
    public static Boolean setUserName (Context context, String username){
        SharedPreferences sharedPreferences= context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY,MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USER_NAME, username);
        editor.apply();
        return editor.commit();
    }

    /**
     * Returns "" when no user name was stored; every other String getter here except getBaseUrl
     * uses the same empty default.
     */
    public static String getUserName (Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY, MODE_PRIVATE);
        return sharedPreferences.getString(USER_NAME, "");
    }

    /**
     * Stores one JSON string as is; getAppFormJSON returns "" until this is called.
     */
    public static Boolean setAppFormJSON (Context context, String json){
        SharedPreferences sharedPreferences= context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY,MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(APP_FORM_JSON, json);
        editor.apply();
        return editor.commit();
    }

    public static String getAppFormJSON (Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY, MODE_PRIVATE);
        return sharedPreferences.getString(APP_FORM_JSON, "");
    }

    public static Boolean setManagerID (Context context, String manager_id){
        SharedPreferences sharedPreferences= context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY,MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(MANAGER_ID, manager_id);
        editor.apply();
        return editor.commit();
    }

    public static String getManagerID (Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY, MODE_PRIVATE);
        return sharedPreferences.getString(MANAGER_ID, "");
    }

    /**
     * Should hold a numeric string: FormDatabase parses it with Long.parseLong for every new form
     * row, and an empty or non-numeric value makes that insert fail.
     */
    public static Boolean setInstituteID (Context context, String institute_id){
        SharedPreferences sharedPreferences= context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY,MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(INSTITUTE_ID, institute_id);
        editor.apply();
        return editor.commit();
    }

    public static String getInstituteID (Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY, MODE_PRIVATE);
        return sharedPreferences.getString(INSTITUTE_ID, "");
    }

    /**
     * Name and ID go through one editor, so they are applied as a single edit rather than one at a
     * time.
     */
    public static Boolean setSelectedVillageDetails (Context context, String villageName, String villageID){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY,MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(VILLAGE_NAME,villageName);
        editor.putString(VILLAGE_ID, villageID);
        editor.apply();
        return editor.commit();
    }

    public static String getSelectedVillageName(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY, MODE_PRIVATE);
        return sharedPreferences.getString(VILLAGE_NAME, "");
    }

    public static String getSelectedVillageID(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY, MODE_PRIVATE);
        return sharedPreferences.getString(VILLAGE_ID, "");
    }

    /**
     * Same pairing as the village details, with name and ID in one edit.
     */
    public static Boolean setSelectedDistrictDetails (Context context, String districtName, String districtID) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(DISTRICT_NAME, districtName);
        editor.putString(DISTRICT_ID, districtID);
        editor.apply();
        return editor.commit();
    }

    public static String getSelectedDistrictName(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY, MODE_PRIVATE);
        return sharedPreferences.getString(DISTRICT_NAME, "");
    }

    public static String getSelectedDistrictID(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY, MODE_PRIVATE);
        return sharedPreferences.getString(DISTRICT_ID, "");
    }

    public static Boolean setState (Context context, String state) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(STATE, state);
        editor.apply();
        return editor.commit();
    }

    public static String getState(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY, MODE_PRIVATE);
        return sharedPreferences.getString(STATE, "");
    }

    public static Boolean setToken (Context context, String token){
        SharedPreferences sharedPreferences= context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY,MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(TOKEN,token);
        editor.apply();
        return editor.commit();
    }

    public static String getToken(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY, MODE_PRIVATE);
        return sharedPreferences.getString(TOKEN, "");
    }

    /**
     * getLoginMillis returns 0 when this was never called, so callers can't tell an unset value
     * from a stored 0.
     */
    public static Boolean setLoginMillis (Context context, long timeStamp){
        SharedPreferences sharedPreferences= context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY,MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(LOGIN_TIME, timeStamp);
        editor.apply();
        return editor.commit();
    }

    public static long getLoginMillis (Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY, MODE_PRIVATE);
        return sharedPreferences.getLong(LOGIN_TIME, 0);
    }

    /**
     * Changing this value points FormDatabase's next save at a different form row. Setting it
     * before a form's first section is saved is what ties all of that form's sections to one row.
     */
    public static Boolean setFillFormMillis (Context context, long timeStamp){
        SharedPreferences sharedPreferences= context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY,MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(FILL_FORM_MILLIS, timeStamp);
        editor.apply();
        return editor.commit();
    }

    public static long getFillFormMillis (Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY, MODE_PRIVATE);
        return sharedPreferences.getLong(FILL_FORM_MILLIS, 0);
    }

    public static Boolean setLoginSuccess (Context context, boolean loginSuccess){
        SharedPreferences sharedPreferences= context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY,MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(LOGIN_SUCCESS,loginSuccess);
        editor.apply();
        return editor.commit();
    }

    /**
     * Returns false until setLoginSuccess(true) is stored, and again after clearSharedPref.
     */
    public static Boolean isLoginSuccess(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY, MODE_PRIVATE);
        return sharedPreferences.getBoolean(LOGIN_SUCCESS, false);
    }

    public static Boolean setTokenExpireResponse(Context context, boolean tokenExpResp) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(TOKEN_EXPIRE_RESPONSE, tokenExpResp);
        editor.apply();
        return editor.commit();
    }

    /**
     * Returns false when no response flag has been stored.
     */
    public static Boolean getTokenExpireResponse(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY, MODE_PRIVATE);
        return sharedPreferences.getBoolean(TOKEN_EXPIRE_RESPONSE, false);
    }

    public static Boolean setAppUpdateRequired(Context context, boolean appUpdateRequired) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(APP_UPDATE_REQUIRED, appUpdateRequired);
        editor.apply();
        return editor.commit();
    }

    /**
     * Returns false until setAppUpdateRequired(true) is stored.
     */
    public static Boolean isAppUpdateRequired(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY, MODE_PRIVATE);
        return sharedPreferences.getBoolean(APP_UPDATE_REQUIRED, false);
    }

    /**
     * Removes every key in the main file, including token, login flag and fill-form millis, so
     * their getters fall back to their defaults; the separate base URL file is untouched.
     */
    public static Boolean clearSharedPref(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_PREFERENCE_FILE_KEY, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
        return editor.commit();
    }

    /**
     * Writes to the separate base URL file, which clearSharedPref does not touch.
     */
    public static Boolean setBaseUrl(Context context, String base_url){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_PREFERENCE_BASE_URL_KEY, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(BASE_URL, base_url);
        editor.apply();
        return editor.commit();
    }

    /**
     * Returns a built-in default URL until setBaseUrl stores one.
     */
    public static String getBaseUrl(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_PREFERENCE_BASE_URL_KEY, MODE_PRIVATE);
        return sharedPreferences.getString(BASE_URL, "https://portal.example/");
    }
}
