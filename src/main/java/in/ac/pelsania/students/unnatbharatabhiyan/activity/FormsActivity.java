/*
 * Shows one dynamic form as a RecyclerView of fields, picked by form number from the form JSON
 * kept in SharedPref, with field values held in the shared DataValueHashMap map. A form can hold
 * several entries: the one on screen sits in that map, the rest sit in the JSONArrayFormer array,
 * and the two FABs swap which entry is shown. In edit mode, earlier entries are loaded back before
 * the login fields are written in. Continuing from the back or submit sheet merges all entries,
 * stamps a date, hands the JSON to FormDatabase and closes. A later save event queues an upload
 * job.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.birbit.android.jobqueue.JobManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.ac.pelsania.students.unnatbharatabhiyan.R;
import in.ac.pelsania.students.unnatbharatabhiyan.app.MyApplication;
import in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.adapters.FormAdapter;
import in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.interfaces.AddAgainButtonListener;
import in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.interfaces.SubmitButtonListener;
import in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.models.JSONModel;
import in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.sigleton.DataValueHashMap;
import in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.sigleton.JSONArrayFormer;
import in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.viewholder.CheckboxViewHolder;
import in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.viewholder.EditTextViewHolder;
import in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.viewholder.RadioViewHolder;
import in.ac.pelsania.students.unnatbharatabhiyan.events.FormSavedToDatabaseEvent;
import in.ac.pelsania.students.unnatbharatabhiyan.helper.FormDatabase;
import in.ac.pelsania.students.unnatbharatabhiyan.helper.FormSectionHelper;
import in.ac.pelsania.students.unnatbharatabhiyan.helper.SharedPref;
import in.ac.pelsania.students.unnatbharatabhiyan.helper.UBAHelper;
import in.ac.pelsania.students.unnatbharatabhiyan.interfaces.SheetContinueListener;
import in.ac.pelsania.students.unnatbharatabhiyan.jobs.JobSubmitFormOnlyFirst;
import in.ac.pelsania.students.unnatbharatabhiyan.jobs.JobSubmitFormsOtherThanFirst;
import in.ac.pelsania.students.unnatbharatabhiyan.realm.RealmSubmitFormJSON;
import in.ac.pelsania.students.unnatbharatabhiyan.sheets.BackAndSubmitSheet;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the adapter's add-again and submit listener and as the confirmation sheet's continue
 * listener, so all three flows come back to this class.
 */
public class FormsActivity extends AppCompatActivity implements AddAgainButtonListener, SubmitButtonListener, SheetContinueListener {

    private String TAG = FormsActivity.class.getCanonicalName();
    /**
     * Selects the form whose form_no matches; stays 0 when the intent lacks either form extra.
     * Form 1 alone gets login fields, add_date and the first-submit job.
     */
    int form_num = 0;
    String form_name = "";
    /**
     * Record id from the intent, empty when absent; used with the fill timestamp to find saved
     * entries and the stored record.
     */
    String id = "";
    @BindView(R.id.txt_info)
    TextView txtInfo;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.layout_fab_holder)
    ConstraintLayout layoutFabHolder;
    @BindView(R.id.fab_next)
    FloatingActionButton fabNext;
    @BindView(R.id.fab_prev)
    FloatingActionButton fabPrev;

    FormAdapter mAdapter;
    BottomSheetDialog bottomSheetSubmitting;

    /**
     * Number of entries, the shown one included. Starts at 1 for the blank first entry and is set
     * to the loaded count in edit mode.
     */
    private int btnAdded = 1;
    /**
     * Index of the shown entry within the full list of entries, from 0 to btnAdded - 1.
     */
    private int showListPosition = 0;
    /**
     * Index the shown entry was taken out of, so changeHashMapValueByPosition can put it back in
     * the same place.
     */
    private int arrayTrimmedPosition = 0;

    /**
     * Set only when edit mode loads more than one entry. It switches the counter text and the
     * submitting text, and is passed to the confirmation sheet.
     */
    boolean isMoreThanOneList = false;
    /**
     * Field definitions for the chosen form. The adapter holds this same list, so the list is
     * filled in place and followed by notifyDataSetChanged.
     */
    List<JSONModel> jsonModelList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forms);

        ButterKnife.bind(this);

        // Both extras must be present, or form_num stays 0 and form_name stays empty.
        if (getIntent().hasExtra("selected_form_num") && getIntent().hasExtra("selected_form_name")) {
            form_num = getIntent().getIntExtra("selected_form_num", 0);
            form_name = getIntent().getStringExtra("selected_form_name");
        }

        id = getIntent().hasExtra("selected_form_id") ? getIntent().getStringExtra("selected_form_id") : "";

        // The adapter must exist before setUpDynamicForms notifies it. Login values are written
        // last, so for form 1 they replace the same keys loaded in edit mode.
        setToolBar();
        initRecyclerView();
        setUpDynamicForms();

        setAlreadyFilledFieldsAsPerLogin();
    }

    /**
     * For form 1 only, writes the chosen village, district, state and institute from SharedPref
     * into the shared map, over any values loaded in edit mode. Does nothing when the map is null.
     */
    private void setAlreadyFilledFieldsAsPerLogin() {

        if (DataValueHashMap.dataValueHashMap == null)
            return;
        if (form_num == 1) {

            DataValueHashMap.dataValueHashMap.put("village_name", SharedPref.getSelectedVillageName(getApplicationContext()));
            DataValueHashMap.dataValueHashMap.put("village_id", SharedPref.getSelectedVillageID(getApplicationContext()));
            DataValueHashMap.dataValueHashMap.put("district", SharedPref.getSelectedDistrictName(getApplicationContext()));
            DataValueHashMap.dataValueHashMap.put("district_id", SharedPref.getSelectedDistrictID(getApplicationContext()));
            DataValueHashMap.dataValueHashMap.put("state", SharedPref.getState(getApplicationContext()));

            DataValueHashMap.dataValueHashMap.put("manager_id", SharedPref.getInstituteID(getApplicationContext()));
        }
    }

    /**
     * Up in the toolbar goes through onBackPressed, so it also shows the back confirmation sheet.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(form_name);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimary));

        // Reaches the Toolbar's private title view by reflection to make a long form name scroll
        // as a marquee. If the field is not found or not reachable, the exceptions are swallowed
        // and the title stays as set above.
        try {
            final Field f = toolbar.getClass().getDeclaredField("mTitleTextView");
            f.setAccessible(true);
            final TextView title = (TextView) f.get(toolbar);

            title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            title.setFocusable(true);
            title.setFocusableInTouchMode(true);
            // Focus, single line and setSelected together start the marquee; a repeat limit of -1
            // repeats it without end.
            title.requestFocus();
            title.setSingleLine(true);
            title.setSelected(true);
            title.setMarqueeRepeatLimit(-1);
        } catch (NoSuchFieldException e) {

        } catch (IllegalAccessException e) {

        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
    }

    private void initRecyclerView() {
        //set up the adapter
        mAdapter = new FormAdapter(jsonModelList, FormsActivity.this, this, this);
        //set up the layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);
    }


    /**
     * Finds the first entry in the stored form JSON whose form_no equals form_num and reads its
     * data array into jsonModelList with Gson; later matches are ignored. With no match the list
     * stays empty. Bad JSON shows a re-login toast, yet edit-mode filling still runs. Always
     * returns true.
     */
    private boolean setUpDynamicForms() {
        jsonModelList.clear();
        try {

            JSONArray jsonArray = new JSONArray(SharedPref.getAppFormJSON(getApplicationContext()));

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                if (object.getInt("form_no") == form_num) {
                    String dataArr = object.getJSONArray("data").toString();
                    List<JSONModel> tempList = new Gson().fromJson(dataArr, new TypeToken<List<JSONModel>>() {
                    }.getType());
                    jsonModelList.addAll(tempList);
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error, Please Re-Login", Toast.LENGTH_SHORT).show();
        }

        fillIfInEditMode();

        return true;
    }

    /**
     * Loads entries saved earlier for this id, form and fill timestamp; an empty string means
     * none, and the form stays blank. One entry becomes the shown map. With several, the one at
     * showListPosition (0 here) becomes the map and the rest go to the array in order. For [A, B,
     * C] that gives map A, array [B, C], btnAdded 3 and the text "Displaying : 1 out of 3".
     */
    private void fillIfInEditMode() {

        String jsonFilledByPrevious = FormSectionHelper.getJSONForFormsIfFilled(id, form_num, SharedPref.getFillFormMillis(getApplicationContext()));
        if (jsonFilledByPrevious.isEmpty())
            return;

        UBAHelper.logInfo("fillInEditMode ", jsonFilledByPrevious);

        // Emptied first so only the loaded entries end up in it.
        JSONArrayFormer.initJSONArray();

        try {
            JSONArray jsonArrayPrevious = new JSONArray(jsonFilledByPrevious);

            for (int i = 0; i < jsonArrayPrevious.length(); i++) {

                JSONObject jsonObject = jsonArrayPrevious.getJSONObject(i);
                if (jsonArrayPrevious.length() > 1) {
                    isMoreThanOneList = true;
                    if (showListPosition != i) {
                        // this is array
                        JSONArrayFormer.addToJSONArray(jsonObject);
                    } else {
                        // this is datahashmap
                        DataValueHashMap.clear();
                        DataValueHashMap.dataValueHashMap = new Gson().fromJson(jsonObject.toString(), new TypeToken<HashMap<String, String>>() {
                        }.getType());
                        arrayTrimmedPosition = i;
                    }

                    // Set inside the loop, so the count, the counter text and the next button are
                    // refreshed on each pass with the same values.
                    btnAdded = jsonArrayPrevious.length();

                    setAddedTimesTextView();
                    fabNext.setVisibility(View.VISIBLE);
                } else {
                    // single field so always datahashmap
                    DataValueHashMap.clear();
                    DataValueHashMap.dataValueHashMap = new Gson().fromJson(jsonObject.toString(), new TypeToken<HashMap<String, String>>() {
                    }.getType());
                }

            }
            // Rows rebind against the loaded map values.
            mAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only allowed when the shown entry passes validation. The counter is set before btnAdded
     * grows, so it shows the count without the new blank entry. Example: with one entry A, A goes
     * to array [A], arrayTrimmedPosition becomes 1, btnAdded becomes 2 and showListPosition
     * becomes 1, pointing at the blank entry.
     */
    @Override
    public void onAddAgainButtonClick() {

        if (!isFieldsValidated()) {
            UBAHelper.showSnackBar(FormsActivity.this, getResources().getString(R.string.pop_up_add_another));
            return;
        }

        fabPrev.setVisibility(View.VISIBLE);

        setAddedTimesTextView();

        // The shown entry goes back to its place in the array and the map is cleared, so the
        // adapter shows a blank entry for the next one.
        changeHashMapValueByPosition(-1);
        // The blank entry stands after every stored one.
        arrayTrimmedPosition = JSONArrayFormer.getJsonArray().length();
        UBAHelper.logInfo("JSONArray ", JSONArrayFormer.getJsonArray().toString());
        btnAdded++;
        showListPosition = btnAdded - 1;
    }

    /**
     * Validates the shown entry before leaving it. Steps one forward, clamps at the last index
     * btnAdded - 1 and hides next there. For example, with 3 entries it moves from 1 to 2 and next
     * hides.
     */
    @OnClick(R.id.fab_next)
    void onFabNextClick() {
        if (!isFieldsValidated()) {
            UBAHelper.showSnackBar(FormsActivity.this, getResources().getString(R.string.pop_up_nav_fail));
            return;
        }

        showListPosition++;
        if (btnAdded - 1 <= showListPosition) {
            showListPosition = btnAdded - 1;
            fabNext.setVisibility(View.INVISIBLE);
        } else
            fabNext.setVisibility(View.VISIBLE);
        // The position is never below 0 here, so prev shows after every successful forward step.
        if (showListPosition >= 0) {
            fabPrev.setVisibility(View.VISIBLE);
        }
        setAddedTimesTextView();

        // The swap runs after the counter update and reloads the rows for the new entry.
        changeHashMapValueByPosition(showListPosition);
    }

    /**
     * Mirrors next: steps back, clamps at 0 and hides prev there. Next reappears whenever a later
     * entry exists.
     */
    @OnClick(R.id.fab_prev)
    void onFabPrevClick() {
        if (!isFieldsValidated()) {
            UBAHelper.showSnackBar(FormsActivity.this, getResources().getString(R.string.pop_up_nav_fail));
            return;
        }

        showListPosition--;
        if (showListPosition <= 0) {
            showListPosition = 0;
            fabPrev.setVisibility(View.INVISIBLE);
        } else
            fabPrev.setVisibility(View.VISIBLE);
        if (btnAdded - 1 > showListPosition) {
            fabNext.setVisibility(View.VISIBLE);
        }
        setAddedTimesTextView();

        changeHashMapValueByPosition(showListPosition);
    }

    /**
     * Swaps the shown entry. It is reinserted into the full list at arrayTrimmedPosition, or
     * appended when that index is past the end. Then the entry at showListPosition is taken out
     * again. For example, with array [A, C] and B shown from index 1, the full list is [A, B, C].
     * Moving to 2 then shows C, leaves [A, B] and sets arrayTrimmedPosition to 2. Position -1
     * takes none out, so every entry stands in the array in order.
     */
    private void changeHashMapValueByPosition(int showListPosition) {

        // Built before clear(), so the shown values go back into the array instead of being lost.
        JSONObject datahashmap = new JSONObject(DataValueHashMap.dataValueHashMap);
        DataValueHashMap.clear();

        JSONArray tempArray = new JSONArray();

        boolean isDataHashMapAdded = false;
        // put the currently shown entry back into the array at its old position
        for (int i = 0; i < JSONArrayFormer.getJsonArray().length(); i++) {
            try {
                JSONObject jsonObject = JSONArrayFormer.getJsonArray().getJSONObject(i);
                // Put before the element at i, so it lands at index i again.
                if (arrayTrimmedPosition == i) {
                    tempArray.put(datahashmap);
                    isDataHashMapAdded = true;
                }
                tempArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // When arrayTrimmedPosition is at or past the end, as for a new blank entry or an empty
        // array, the shown entry is appended.
        if(!isDataHashMapAdded)
        tempArray.put(datahashmap);


        UBAHelper.logInfo("ShoeListPosition", String.valueOf(showListPosition));

        // The array is rebuilt from tempArray so the second pass can leave one entry out.
        JSONArrayFormer.initJSONArray();

        // take the entry at the requested position out of the array as the shown one
        for (int i = 0; i < tempArray.length(); i++) {
            try {
                JSONObject jsonObject = tempArray.getJSONObject(i);
                // No index matches -1, so in that case the map stays cleared and the adapter shows
                // blank fields.
                if (showListPosition == i) {
                    DataValueHashMap.dataValueHashMap = new Gson().fromJson(jsonObject.toString(), new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    arrayTrimmedPosition = i;
                } else {
                    JSONArrayFormer.addToJSONArray(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        UBAHelper.logInfo("ShoeListPositionArray", JSONArrayFormer.getJsonArray().toString());
        UBAHelper.logInfo("ArrayTrimmedPosition", String.valueOf(arrayTrimmedPosition));

        mAdapter.notifyDataSetChanged();
    }

    /**
     * In edit mode with several entries, the text reads "Displaying : n out of m" with n =
     * showListPosition + 1. Otherwise it reads "Added : " and the count. Either way the FAB holder
     * is revealed.
     */
    private void setAddedTimesTextView() {
        txtInfo.setVisibility(View.VISIBLE);

        if (isMoreThanOneList)
            txtInfo.setText("Displaying : " + (showListPosition + 1) + " out of " + btnAdded);
        else
            txtInfo.setText("Added : " + btnAdded);

        layoutFabHolder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSubmitButtonClick() {
        // Submission reaches the confirmation sheet, as type 1, only after the shown entry
        // validates.
        if (!isFieldsValidated()) {
            UBAHelper.showSnackBar(FormsActivity.this, "Please fill the required fields");
        } else {
            BackAndSubmitSheet.showConfirmationBottomSheet(1, this, isMoreThanOneList, this);
        }

    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly; it opens the confirmation sheet as type 0.
        BackAndSubmitSheet.showConfirmationBottomSheet(0, this, isMoreThanOneList, this);
    }

    /**
     * Both sheet types end here and the type is not read, so continuing from either one saves and
     * closes. The submitting sheet stays up for one second before the activity finishes.
     */
    @Override
    public void onSheetContinueButtonClicked(int sheetType) {
        showSubmittingBottomSheet();

        saveToDatabase();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bottomSheetSubmitting.dismiss();
                finish();
            }
        }, 1000);
    }

    /**
     * The shown entry lives outside the array, so it is put back in its place before stamping and
     * saving. If stamping throws, an empty string is handed to the database helper. Always
     * returns true.
     */
    private boolean saveToDatabase() {
        changeHashMapValueByPosition(-1);

        // form 1 gets add_date, every other form gets modified_date

        String jsonToSave = "";
        try {
            jsonToSave = getFullFormsJSONwithRequiredDateFields();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UBAHelper.logInfo("SubmitJSON", JSONArrayFormer.getJsonArray().toString());

        // Passes the same intent id as the id field, empty when absent.
        FormDatabase.formAndInsertOrUpdateIntoDatabase(getApplicationContext(), jsonToSave,
                form_num, getIntent().hasExtra("selected_form_id") ? getIntent().getStringExtra("selected_form_id") : "");

        return true;
    }

    /**
     * Writes one timestamp into every entry of the array and returns the array as a string.
     * getJSONObject hands back the stored object, so the array itself now carries the date fields.
     */
    private String getFullFormsJSONwithRequiredDateFields() throws JSONException {
        String dateNowStr = UBAHelper.getTimestamp();

        for (int i = 0; i < JSONArrayFormer.getJsonArray().length(); i++) {
            JSONObject jsonObject = JSONArrayFormer.getJsonArray().getJSONObject(i);

            if (form_num == 1)
                jsonObject.put("add_date", dateNowStr);
            else
                jsonObject.put("modified_date", dateNowStr);
        }

        return JSONArrayFormer.getJsonArray().toString();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so save events that arrive while the
        // activity is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread when a FormSavedToDatabaseEvent arrives. Finds the stored record by
     * the intent id or, through or(), by the fill timestamp, with guards on an empty id and a zero
     * timestamp. serverId is the record's id, or empty when no record or no id is found.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFormSavedToDatabaseEvent(FormSavedToDatabaseEvent event) {
        JobManager jobManager = MyApplication.getInstance().getJobManager();
        Realm realm = Realm.getDefaultInstance();
        String realmID = getIntent().hasExtra("selected_form_id") ? getIntent().getStringExtra("selected_form_id") : "";

        RealmSubmitFormJSON formJSON = realm.where(RealmSubmitFormJSON.class)
                .equalTo("id", realmID).isNotNull("id").isNotEmpty("id")
                .or()
                .equalTo("timeStamp", SharedPref.getFillFormMillis(getApplicationContext()))
                .notEqualTo("timeStamp", 0).findFirst();

        String serverId = formJSON != null && formJSON.getId() != null && !formJSON.getId().isEmpty() ? formJSON.getId() : "";

        if (form_num == 1) {
            // 0 when the form already has a server id, 1 otherwise
            int isNew = formJSON != null && formJSON.getId() != null && !formJSON.getId().isEmpty() ? 0 : 1;

            // Form 1 is queued with the fill timestamp and isNew, so a record without a server id
            // (isNew 1) and one with an id (isNew 0) can both be sent.
            jobManager.addJobInBackground(new JobSubmitFormOnlyFirst(serverId, SharedPref.getFillFormMillis(getApplicationContext()), form_num, event.getPushJSON(), isNew));
        } else {
            // other forms are only submitted once the form has a server id
            if (formJSON != null && formJSON.getId() != null && !formJSON.getId().isEmpty())
                jobManager.addJobInBackground(new JobSubmitFormsOtherThanFirst(serverId, form_num, event.getPushJSON()));
        }
        // Releases the default Realm instance opened above.
        realm.close();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a sheet that cannot be cancelled and keeps it in a field, so the delayed task in
     * onSheetContinueButtonClicked can dismiss it. The text reads "Updating..." when several
     * entries were loaded, else "Submitting...".
     */
    private void showSubmittingBottomSheet() {
        View sheetView = getLayoutInflater().inflate(R.layout.layout_sheet_submitting, null);
        bottomSheetSubmitting = new BottomSheetDialog(this);
        bottomSheetSubmitting.setContentView(sheetView);
        bottomSheetSubmitting.setCancelable(false);
        bottomSheetSubmitting.setCanceledOnTouchOutside(false);

        TextView txtSubmit = bottomSheetSubmitting.findViewById(R.id.txt_submitting);

        if (isMoreThanOneList)
            txtSubmit.setText("Updating...");
        else
            txtSubmit.setText("Submitting...");

        bottomSheetSubmitting.show();
    }

    /**
     * Makes two passes over the fields. The first clears earlier error marks; the second flags
     * each required field whose value is empty and scrolls to it. A row without a bound view
     * holder gets no mark, but its empty value still fails.
     */
    private boolean isFieldsValidated() {
        boolean isValidated = true;

        for (int i = 0; i < jsonModelList.size(); i++) {
            // Returns null for rows that are not laid out, such as ones scrolled off screen; those
            // are skipped here.
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            if (holder == null || holder.itemView == null)
                continue;
            if (holder instanceof EditTextViewHolder) {
                EditTextViewHolder editTextViewHolder = (EditTextViewHolder) holder;
                editTextViewHolder.layoutEdittext.setErrorEnabled(false);
            } else if (holder instanceof RadioViewHolder) {
                for (int j = 0; j < ((RadioViewHolder) holder).rGroup.getChildCount(); j++) {
                    RadioButton rButton = (RadioButton) ((RadioViewHolder) holder).rGroup.getChildAt(j);
                    rButton.setError(null);
                }
            } else if (holder instanceof CheckboxViewHolder) {
                CheckboxViewHolder checkboxViewHolder = (CheckboxViewHolder) holder;
                checkboxViewHolder.checkBox.setError(null);
            }
        }

        for (int i = 0; i < jsonModelList.size(); i++) {
            final RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            JSONModel jsonModel = jsonModelList.get(i);
            String value = DataValueHashMap.getValue(jsonModel.getId());


            // A null required flag counts as optional.
            if (jsonModel.getRequired() == null || !jsonModel.getRequired())
                continue;
            // With no view holder there is nothing to mark, so only the scroll and the failure
            // remain.
            if ((holder == null || holder.itemView == null) && value.equalsIgnoreCase("")) {
                recyclerView.smoothScrollToPosition(i);
                isValidated = false;
                continue;
            }

            // The field type decides which holder class the row is cast to.
            if (jsonModel.getType() == FormAdapter.TYPE_EDIT_TEXT && value.equalsIgnoreCase("")) {
                final EditTextViewHolder editTextViewHolder = (EditTextViewHolder) holder;
                editTextViewHolder.layoutEdittext.setErrorEnabled(true);
                editTextViewHolder.layoutEdittext.setError("*Required");
                recyclerView.smoothScrollToPosition(i);
                isValidated = false;
            } else if (jsonModel.getType() == FormAdapter.TYPE_CHECKBOX && value.equalsIgnoreCase("")) {
                final CheckboxViewHolder checkboxViewHolder = (CheckboxViewHolder) holder;
                checkboxViewHolder.checkBox.setError("*Required");
                recyclerView.smoothScrollToPosition(i);
                isValidated = false;
            } else if (jsonModel.getType() == FormAdapter.TYPE_RADIO && value.equalsIgnoreCase("")) {

                for (int j = 0; j < ((RadioViewHolder) holder).rGroup.getChildCount(); j++) {
                    RadioButton rButton = (RadioButton) ((RadioViewHolder) holder).rGroup.getChildAt(j);
                    rButton.setError("*Required");
                }
                recyclerView.smoothScrollToPosition(i);
                isValidated = false;
            }
        }

        return isValidated;
    }
}
