/*
 * Lists villages from RealmLoginUBAVillageModel entries, one row each with a 1-based serial
 * number, the village name and the district name. Tapping a row stores that village's and
 * district's names and ids through SharedPref and then opens FormListActivity. The intent carries
 * no extras, so the selection travels only through SharedPref.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.ac.pelsania.students.unnatbharatabhiyan.R;
import in.ac.pelsania.students.unnatbharatabhiyan.activity.FormListActivity;
import in.ac.pelsania.students.unnatbharatabhiyan.helper.SharedPref;
import in.ac.pelsania.students.unnatbharatabhiyan.realm.RealmLoginUBAVillageModel;

import java.util.List;

    public class VillageAdapter extends RecyclerView.Adapter<VillageAdapter.MyViewHolder> {

    /**
     * Kept by reference; binds and clicks index into it live.
     */
    private List<RealmLoginUBAVillageModel> realmLoginUBAVillageModelList;
    Context mContext;


    public VillageAdapter(List<RealmLoginUBAVillageModel> realmLoginUBAVillageModelList, Context mContext) {
        this.realmLoginUBAVillageModelList = realmLoginUBAVillageModelList;
        this.mContext = mContext;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_villages, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final RealmLoginUBAVillageModel realmLoginUBAVillageModel = realmLoginUBAVillageModelList.get(position);

        // The serial comes from the position, so the first row reads "1."; it follows list order,
        // not the village id.
        holder.txtSNo.setText(String.valueOf(position + 1) + ".");
        // String.valueOf turns a null name into the text "null" rather than throwing.
        holder.txtVillage.setText(String.valueOf(realmLoginUBAVillageModel.getVillage_name()));
        holder.txtDistrictName.setText(String.valueOf(realmLoginUBAVillageModel.getDistrict_name()));

    }

    @Override
    public int getItemCount() {
        return realmLoginUBAVillageModelList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_holder)
        CardView cardHolder;
        @BindView(R.id.item_holder)
        ConstraintLayout itemHolder;
        @BindView(R.id.txt_vill_name)
        TextView txtVillage;
        @BindView(R.id.txt_district_name)
        TextView txtDistrictName;
        @BindView(R.id.txt_s_no)
        TextView txtSNo;

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields and wires onItemClick to the item layout.
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.item_holder)
        void onItemClick() {
            // A row that is being removed or is not yet laid out has NO_POSITION; returning avoids
            // indexing the list with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            RealmLoginUBAVillageModel realmLoginUBAVillageModel = realmLoginUBAVillageModelList.get(getAdapterPosition());
            Intent intent = new Intent(mContext, FormListActivity.class);

            // Both ids are stored as strings next to their names, and they are written before the
            // activity starts so the selection is already saved when it opens.
            SharedPref.setSelectedVillageDetails(mContext, realmLoginUBAVillageModel.getVillage_name(),
                    String.valueOf(realmLoginUBAVillageModel.getId()));
            SharedPref.setSelectedDistrictDetails(mContext, realmLoginUBAVillageModel.getDistrict_name(),
                    String.valueOf(realmLoginUBAVillageModel.getDiscrict_id()));

            mContext.startActivity(intent);
        }
    }
}
