/*
 * Shows one card per saved survey record, with its panchayat, ward, block, respondent name and
 * mobile, a sync-state icon and a collapsible list of the sections already filled. Each row's
 * expanded flag lives in a position-keyed array that the binder reads and the holder's expand
 * handler writes, and setFilter swaps the list and resets those flags. Filled sections are found
 * by loading the record again from Realm and checking its fourteen stored JSON strings. The
 * results are named through the section definitions, and a completed icon is shown when all
 * fourteen are present. Tapping a card resets the form singletons, stores the record's timestamp
 * and opens the forms screen with the record's id.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appspell.wildscroll.adapter.SectionFastScroll;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import in.ac.pelsania.students.unnatbharatabhiyan.OfflineJSON.SectionJSON;
import in.ac.pelsania.students.unnatbharatabhiyan.R;
import in.ac.pelsania.students.unnatbharatabhiyan.activity.ChooseFormsActivity;
import in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.sigleton.DataValueHashMap;
import in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.sigleton.JSONArrayFormer;
import in.ac.pelsania.students.unnatbharatabhiyan.helper.SharedPref;
import in.ac.pelsania.students.unnatbharatabhiyan.interfaces.FormListPositionExpandListener;
import in.ac.pelsania.students.unnatbharatabhiyan.models.FormSectionsModel;
import in.ac.pelsania.students.unnatbharatabhiyan.realm.RealmSubmitFormJSON;
import in.ac.pelsania.students.unnatbharatabhiyan.tools.Constansts;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormListAdapter extends RecyclerView.Adapter<FormListAdapter.MyViewHolder> implements SectionFastScroll{
    /**
     * Used for drawables, for the shared preference write and for starting the forms activity.
     */
    Context mContext;
    private List<RealmSubmitFormJSON> realmSubmitFormJSONList;
    /**
     * Expanded flag per adapter position. A missing key reads as false, which means collapsed.
     */
    private SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
    /**
     * Notified only when a row is expanded, never on collapse.
     */
    FormListPositionExpandListener mListener;
    /**
     * Must line up with the rows by index. setFilter rebuilds it from the respondent names.
     */
    private List<String> fastScrollNameList;

    public FormListAdapter(List<RealmSubmitFormJSON> realmSubmitFormJSONList, Context mContext,
                           List<String> fastScrollNames, FormListPositionExpandListener formListPositionExpandListener) {
        this.realmSubmitFormJSONList = realmSubmitFormJSONList;
        this.mContext = mContext;
        fastScrollNameList = fastScrollNames;
        this.mListener = formListPositionExpandListener;
    }

    @Override
    public String getSectionName(int position) {
        // Indexes the name list directly, so it has to be at least as long as the row list.
        return fastScrollNameList.get(position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_form_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        RealmSubmitFormJSON realmSubmitFormJSON = realmSubmitFormJSONList.get(position);
        holder.txtTitle.setText("Gram Panchayat: " + realmSubmitFormJSON.getGram_panchayat());
        holder.txtSubTitle.setText("Ward No: " + realmSubmitFormJSON.getWard_no());
        holder.txtDetails.setText("Block :" + " " + realmSubmitFormJSON.getBlock());
        // Seeds one false entry per row on the first bind after the state is empty. A row added
        // later has no entry, and get(position) reads it as false.
        if (sparseBooleanArray.size() <= 0) {
            for (int i = 0; i < realmSubmitFormJSONList.size(); i++) {
                sparseBooleanArray.put(i, false);
            }
        }
        // Holders are reused, so both branches set the visibility and the button text, clearing
        // whatever the previous row left.
        if (sparseBooleanArray.get(position)) {
            holder.txtExpandForms.setVisibility(View.VISIBLE);
            holder.expandButton.setText("COLLAPSE");
        } else if (!sparseBooleanArray.get(position)) {
            holder.txtExpandForms.setVisibility(View.GONE);
            holder.expandButton.setText("EXPAND");
        }

        // Hides the name line when it is empty, so no blank line shows.
        if (realmSubmitFormJSON.getRespondent_name().isEmpty()) {
            holder.txtName.setVisibility(View.GONE);
        } else {
            holder.txtName.setText(realmSubmitFormJSON.getRespondent_name());
            holder.txtName.setVisibility(View.VISIBLE);

        }
        if (realmSubmitFormJSON.getRespondent_mobile().isEmpty()) {
            holder.txtMob.setVisibility(View.GONE);
        } else {
            holder.txtMob.setText("Mob: " + realmSubmitFormJSON.getRespondent_mobile());
            holder.txtMob.setVisibility(View.VISIBLE);
        }
        // The section list is filled even while collapsed, so expanding only has to toggle
        // visibility.
        holder.txtExpandForms.setText(getFillFormsNamesString(realmSubmitFormJSON.getId(),
                realmSubmitFormJSON.getTimeStamp()));
        // The list holds at most one entry per section, 1 to 14, so a size of 14 means every
        // section is filled.
        if (getFilledFormsList(realmSubmitFormJSON.getId(), realmSubmitFormJSON.getTimeStamp()).size() >= 14) {
            holder.imgFormFilled.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_docs_completed));
        } else {
            holder.imgFormFilled.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_docs_add));
        }
        bindSyncState(holder, realmSubmitFormJSON);
    }

    @Override
    public int getItemCount() {
        return realmSubmitFormJSONList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_holder)
        CardView cardHolder;
        @BindView(R.id.img_fill)
        ImageView imgFormFilled;

        @BindView(R.id.img_syc_state)
        ImageView imgSyncState;

        @BindView(R.id.progressbar_syncing)
        ProgressBar progressBar;
        @BindView(R.id.btnRetry)
        MaterialButton btnRetry;

        @BindView(R.id.container)
        RelativeLayout container;

        @BindView(R.id.textView_title)
        TextView txtTitle;
        @BindView(R.id.textView_sub_title)
        TextView txtSubTitle;
        @BindView(R.id.textView_details)
        TextView txtDetails;
        @BindView(R.id.layout_respondent)
        LinearLayout layoutRespondent;
        @BindView(R.id.textView_name)
        TextView txtName;
        @BindView(R.id.textView_mob)
        TextView txtMob;
        @BindView(R.id.expandButton)
        MaterialButton expandButton;
        @BindView(R.id.txt_expand_forms)
        TextView txtExpandForms;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.container)
        void onContainerClick() {
            // NO_POSITION occurs while the holder is being removed or the data changed before
            // layout, and the click is then ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // Clears the shared form state before a record is opened, so values from an earlier
            // record are not carried over.
            DataValueHashMap.init();
            JSONArrayFormer.initJSONArray();
            Intent intent = new Intent(mContext, ChooseFormsActivity.class);
            // The timestamp is stored before the activity starts, so the new screen can read it.
            SharedPref.setFillFormMillis(mContext, realmSubmitFormJSONList.get(getAdapterPosition()).getTimeStamp());
            intent.putExtra("selected_form_id", realmSubmitFormJSONList.get(getAdapterPosition()).getId());
            mContext.startActivity(intent);
        }

        @OnClick(R.id.expandButton)
        void onExpandButtonClick() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // Toggles the flag and updates this holder's views directly instead of rebinding the
            // row.
            if (sparseBooleanArray.get(getAdapterPosition())) {
                txtExpandForms.setVisibility(View.GONE);
                expandButton.setText("EXPAND");
                sparseBooleanArray.put(getAdapterPosition(), false);
            } else {
                txtExpandForms.setVisibility(View.VISIBLE);
                expandButton.setText("COLLAPSE");
                sparseBooleanArray.put(getAdapterPosition(), true);
                // Called only after the new expanded state is stored.
                mListener.onFormListExpandClick(getAdapterPosition());
            }
        }
    }

    /**
     * Maps the record's combined sync state to an icon. Every branch hides the progress bar and
     * retry button, and an unknown state hides the icon too.
     */
    private void bindSyncState(@NonNull MyViewHolder holder, RealmSubmitFormJSON realmSubmitFormJSON) {
        //check if the entry is synced with server or not
        int combinedSyncState = realmSubmitFormJSON.getCombinedsyncState();
        switch (combinedSyncState) {
            case Constansts.SYNC_SERVER:
                holder.imgSyncState.setImageResource(R.drawable.ic_synced_server);
                holder.imgSyncState.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                holder.btnRetry.setVisibility(View.GONE);
                break;
            case Constansts.SYNC_LOCAL:
                holder.imgSyncState.setImageResource(R.drawable.ic_synced_local);
                holder.imgSyncState.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                holder.btnRetry.setVisibility(View.GONE);
                break;
            case Constansts.SYNC_FAIL:
                holder.imgSyncState.setImageResource(R.drawable.ic_sync_failed);
                holder.imgSyncState.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                holder.btnRetry.setVisibility(View.GONE);
                break;
            default:
                holder.imgSyncState.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.btnRetry.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Walks the section definitions in their stored order and keeps those whose id is in the
     * filled list. Each kept section becomes a line "id. heading", and the lines are joined by
     * newlines. For example, filled sections [1, 3] give "1. <heading 1>\n3. <heading 3>". On a
     * JSONException it returns what was built so far, and with nothing filled it returns an empty
     * string.
     */
    private String getFillFormsNamesString(String id, long timeStamp) {
        String res = "";
        ArrayList<Integer> filledFormsList = getFilledFormsList(id, timeStamp);
        try {
            JSONArray jsonArray = new JSONArray(SectionJSON.getJSON());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Each element is turned back into text and parsed with Gson to read its id and
                // heading.
                FormSectionsModel formSectionsModel = new Gson().fromJson(String.valueOf(jsonObject), FormSectionsModel.class);
                if (filledFormsList.contains(formSectionsModel.getId())) {
                    // The first match starts the string, so no leading newline appears.
                    if (res.isEmpty()) {
                        res = formSectionsModel.getId() + "." + " " + formSectionsModel.getSecHead();
                    } else {
                        res = res + "\n" + formSectionsModel.getId() + "." + " " + formSectionsModel.getSecHead();
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }


    /**
     * Returns the numbers of the sections whose stored JSON has data, in ascending order. It looks
     * up the first entry whose id is non-null, non-empty and equal to the given id, or whose
     * non-zero timeStamp matches. No match gives an empty list.
     */
    private ArrayList<Integer> getFilledFormsList(String id, long timeStamp) {
        ArrayList<Integer> filledFormList = new ArrayList<>();
        // A Realm instance is opened here and closed before returning. Every field is read before
        // the close, because the object it returns stops being readable afterwards.
        Realm realm = Realm.getDefaultInstance();
        RealmSubmitFormJSON realmSubmitFormJSON = realm.where(RealmSubmitFormJSON.class).equalTo("id", id).isNotNull("id")
                .isNotEmpty("id").or().equalTo("timeStamp", timeStamp).notEqualTo("timeStamp", 0).findFirst();
        if (realmSubmitFormJSON != null) {
            // A section counts as filled unless its string is null, empty or "[]" in any letter
            // case. For example, "[]" is skipped and "[{...}]" adds the number.
            if (realmSubmitFormJSON.getJSON_1() != null && realmSubmitFormJSON.getJSON_1().length() > 0) {
                if (!realmSubmitFormJSON.getJSON_1().equalsIgnoreCase("[]")) {
                    filledFormList.add(1);
                }
            }
            if (realmSubmitFormJSON.getJSON_2() != null && realmSubmitFormJSON.getJSON_2().length() > 0) {
                if (!realmSubmitFormJSON.getJSON_2().equalsIgnoreCase("[]")) {
                    filledFormList.add(2);
                }
            }
            if (realmSubmitFormJSON.getJSON_3() != null && realmSubmitFormJSON.getJSON_3().length() > 0) {
                if (!realmSubmitFormJSON.getJSON_3().equalsIgnoreCase("[]")) {
                    filledFormList.add(3);
                }
            }
            if (realmSubmitFormJSON.getJSON_4() != null && realmSubmitFormJSON.getJSON_4().length() > 0) {
                if (!realmSubmitFormJSON.getJSON_4().equalsIgnoreCase("[]")) {
                    filledFormList.add(4);
                }
            }
            if (realmSubmitFormJSON.getJSON_5() != null && realmSubmitFormJSON.getJSON_5().length() > 0) {
                if (!realmSubmitFormJSON.getJSON_5().equalsIgnoreCase("[]")) {
                    filledFormList.add(5);
                }
            }
            if (realmSubmitFormJSON.getJSON_6() != null && realmSubmitFormJSON.getJSON_6().length() > 0) {
                if (!realmSubmitFormJSON.getJSON_6().equalsIgnoreCase("[]")) {
                    filledFormList.add(6);
                }
            }
            if (realmSubmitFormJSON.getJSON_7() != null && realmSubmitFormJSON.getJSON_7().length() > 0) {
                if (!realmSubmitFormJSON.getJSON_7().equalsIgnoreCase("[]")) {
                    filledFormList.add(7);
                }
            }
            if (realmSubmitFormJSON.getJSON_8() != null && realmSubmitFormJSON.getJSON_8().length() > 0) {
                if (!realmSubmitFormJSON.getJSON_8().equalsIgnoreCase("[]")) {
                    filledFormList.add(8);
                }
            }
            if (realmSubmitFormJSON.getJSON_9() != null && realmSubmitFormJSON.getJSON_9().length() > 0) {
                if (!realmSubmitFormJSON.getJSON_9().equalsIgnoreCase("[]")) {
                    filledFormList.add(9);
                }
            }
            if (realmSubmitFormJSON.getJSON_10() != null && realmSubmitFormJSON.getJSON_10().length() > 0) {
                if (!realmSubmitFormJSON.getJSON_10().equalsIgnoreCase("[]")) {
                    filledFormList.add(10);
                }
            }
            if (realmSubmitFormJSON.getJSON_11() != null && realmSubmitFormJSON.getJSON_11().length() > 0) {
                if (!realmSubmitFormJSON.getJSON_11().equalsIgnoreCase("[]")) {
                    filledFormList.add(11);
                }
            }
            if (realmSubmitFormJSON.getJSON_12() != null && realmSubmitFormJSON.getJSON_12().length() > 0) {
                if (!realmSubmitFormJSON.getJSON_12().equalsIgnoreCase("[]")) {
                    filledFormList.add(12);
                }
            }
            if (realmSubmitFormJSON.getJSON_13() != null && realmSubmitFormJSON.getJSON_13().length() > 0) {
                if (!realmSubmitFormJSON.getJSON_13().equalsIgnoreCase("[]")) {
                    filledFormList.add(13);
                }
            }
            if (realmSubmitFormJSON.getJSON_14() != null && realmSubmitFormJSON.getJSON_14().length() > 0) {
                if (!realmSubmitFormJSON.getJSON_14().equalsIgnoreCase("[]")) {
                    filledFormList.add(14);
                }
            }

        }
        // Closed after all fourteen checks, since the object found above becomes unreadable once
        // the instance closes.
        realm.close();

        return filledFormList;
    }

    /**
     * Copies newItems into a fresh list, so later changes to the caller's list do not change the
     * rows, names them for the fast scroll, collapses every row and redraws everything.
     */
    public void setFilter(List<RealmSubmitFormJSON> newItems) {
        realmSubmitFormJSONList = new ArrayList<>();
        realmSubmitFormJSONList.addAll(newItems);
        fastScrollNameList = new ArrayList<>();
        for (RealmSubmitFormJSON form : newItems) {
            fastScrollNameList.add(form.getRespondent_name());
        }
        // With the flags empty, the next bind seeds a false entry for every new row.
        sparseBooleanArray.clear();
        notifyDataSetChanged();
    }

}
