/*
 * Shows form sections as numbered steps in a RecyclerView, one row per FormSectionsModel, with
 * each row reflecting that section's sync state. onBindViewHolder derives the fill button's
 * enabled state, label and style, the connector line and the force-push button from the model, and
 * bindSyncState chooses which of the sync icon, progress bar and retry button is visible. The
 * holder's click handlers read the item at the holder's current adapter position. Fill resets the
 * DataValueHashMap and JSONArrayFormer state and opens FormsActivity; retry and force-push check
 * connectivity, then pass the section id to the RetryClickListener given to the constructor.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import in.ac.pelsania.students.unnatbharatabhiyan.R;
import in.ac.pelsania.students.unnatbharatabhiyan.activity.FormsActivity;
import in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.sigleton.DataValueHashMap;
import in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.sigleton.JSONArrayFormer;
import in.ac.pelsania.students.unnatbharatabhiyan.helper.UBAHelper;
import in.ac.pelsania.students.unnatbharatabhiyan.interfaces.RetryClickListener;
import in.ac.pelsania.students.unnatbharatabhiyan.models.FormSectionsModel;
import in.ac.pelsania.students.unnatbharatabhiyan.tools.Constansts;

import java.util.List;

public class SectionsAdapter extends RecyclerView.Adapter<SectionsAdapter.MyViewHolder> {

    /**
     * Kept by reference, and every bind and getItemCount reads it live, so changes to it need a
     * matching notify call on the adapter.
     */
    private List<FormSectionsModel> formSectionsModelList;
    /**
     * Used for colors, for starting FormsActivity, for the connectivity service and, cast to
     * Activity, for snackbars, so it must be an Activity.
     */
    Context mContext;
    /**
     * Receives the section id from both the retry and the force-push click.
     */
    RetryClickListener retryListener;


    public SectionsAdapter(List<FormSectionsModel> formSectionsModelList, Context mContext, RetryClickListener retryClickListener) {
        this.formSectionsModelList = formSectionsModelList;
        this.mContext = mContext;
        this.retryListener = retryClickListener;
    }

    @Override
    public SectionsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fill_form_step, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SectionsAdapter.MyViewHolder holder, final int position) {
        final FormSectionsModel formSectionsModel = formSectionsModelList.get(position);

        // The step number shown is the model id, not the row position.
        holder.txtStepNo.setText(String.valueOf(formSectionsModel.getId()));
        holder.txtHead.setText(String.valueOf(formSectionsModel.getSecHead()));
        holder.txtSubHead.setText(String.valueOf(formSectionsModel.getSecSubhead()));

        // The connector line shows on every row but the last: with 3 sections, positions 0 and 1
        // show it and position 2 hides it. A bind implies at least one item, so the outer size
        // check always passes here.
        if (formSectionsModelList.size() > 0) {
            if (formSectionsModelList.size() - 1 != position) {
                holder.viewVertical.setVisibility(View.VISIBLE);
            } else {
                holder.viewVertical.setVisibility(View.GONE);
            }
        } else {
            holder.viewVertical.setVisibility(View.GONE);
        }

        // Fill is enabled only once the previous section is filled; below, section id 1 is forced
        // enabled and then disabled again once it has any known sync state.
        if (formSectionsModel.isPreviousFilled()) {
            holder.btnFill.setEnabled(true);
        } else {
            holder.btnFill.setEnabled(false);
        }

        if (formSectionsModel.getId() == 1) {
            holder.btnFill.setEnabled(true);
            // Force-push appears only on section id 1 and only while that section is saved
            // locally.
            if (formSectionsModel.getSyncState() == Constansts.SYNC_LOCAL) {
                holder.forcePushBtn.setVisibility(View.VISIBLE);
            } else {
                holder.forcePushBtn.setVisibility(View.GONE);
            }
        } else {
            holder.forcePushBtn.setVisibility(View.GONE);
        }

        // bindSyncState touches only the sync icon, progress bar and retry button; btnFill's label
        // and style are set after it.
        bindSyncState(holder, formSectionsModel);

        // Any of the three known states counts as filled; any other value takes the FILL branch.
        if (formSectionsModel.getSyncState() == Constansts.SYNC_LOCAL ||
                formSectionsModel.getSyncState() == Constansts.SYNC_SERVER ||
                formSectionsModel.getSyncState() == Constansts.SYNC_FAIL) {
            holder.btnFill.setText("FILLED");
            // Section id 1 is locked once filled. Every other section keeps its enabled state and
            // gets an outlined look: white tint, a 1-pixel primary-colored stroke and
            // primary-colored text.
            if (formSectionsModel.getId() == 1) {
                holder.btnFill.setEnabled(false);
            } else {
                holder.btnFill.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.color_white)));
                holder.btnFill.setStrokeColor(ColorStateList.valueOf(mContext.getResources().getColor(R.color.colorPrimary)));
                holder.btnFill.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                holder.btnFill.setStrokeWidth(1);
            }
        } else {
            holder.btnFill.setText("FILL");
            // A recycled holder may still wear the filled style.
            holder.btnFill.setBackgroundTintList(holder.fillTint);
            holder.btnFill.setStrokeWidth(0);
            holder.btnFill.setTextColor(holder.fillTextColors);
        }
    }

    // Sync states: 111 saved locally, 222 synced with server, 333 sync failed
    private void bindSyncState(MyViewHolder holder, FormSectionsModel sectionsModel) {
        // Each branch sets all three sync views, so a recycled row keeps no stale icon, spinner or
        // retry button. SYNC_FAIL shows only retry, and an unknown state hides all three.
        switch (sectionsModel.getSyncState()) {
            case Constansts.SYNC_LOCAL:
                holder.imgSyncState.setImageResource(R.drawable.ic_synced_local);
                holder.imgSyncState.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                holder.btnRetry.setVisibility(View.GONE);
                break;
            case Constansts.SYNC_SERVER:
                holder.imgSyncState.setImageResource(R.drawable.ic_synced_server);
                holder.imgSyncState.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                holder.btnRetry.setVisibility(View.GONE);
                break;
            case Constansts.SYNC_FAIL:
                holder.imgSyncState.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.btnRetry.setVisibility(View.VISIBLE);
                break;
            default:
                holder.imgSyncState.setImageResource(R.drawable.ic_synced_server);
                holder.imgSyncState.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.btnRetry.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return formSectionsModelList.size();
    }

    /**
     * A non-static inner class, so the handlers can reach mContext, the list and retryListener of
     * the enclosing adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_step_no)
        TextView txtStepNo;
        @BindView(R.id.txt_step_head)
        TextView txtHead;
        @BindView(R.id.txt_step_sub_head)
        TextView txtSubHead;
        @BindView(R.id.view_vertical)
        View viewVertical;
        @BindView(R.id.btnFill)
        MaterialButton btnFill;
        @BindView(R.id.img_syc_state)
        ImageView imgSyncState;
        @BindView(R.id.btn_force_push)
        MaterialButton forcePushBtn;
        @BindView(R.id.progressbar_syncing)
        ProgressBar progressBar;
        @BindView(R.id.btnRetry)
        MaterialButton btnRetry;
        // The unfilled style of btnFill, as inflated.
        ColorStateList fillTint;
        ColorStateList fillTextColors;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Captured right after binding, before any onBindViewHolder restyles the button, so
            // these hold the layout's own values for the FILL branch to restore.
            fillTint = btnFill.getBackgroundTintList();
            fillTextColors = btnFill.getTextColors();
        }

        @OnClick(R.id.btnFill)
        void onBtnFillClick() {
            // The position is NO_POSITION while the row is being removed or is not yet laid out;
            // returning avoids indexing the list with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            // The shared form state is reset before every launch, so a form never opens with
            // another section's values.
            DataValueHashMap.init();
            JSONArrayFormer.initJSONArray();
            Intent intent = new Intent(mContext, FormsActivity.class);
            // The extras give FormsActivity the section id, heading and submit id of the tapped
            // row.
            intent.putExtra("selected_form_num", formSectionsModelList.get(getAdapterPosition()).getId());
            intent.putExtra("selected_form_name", formSectionsModelList.get(getAdapterPosition()).getSecHead());
            intent.putExtra("selected_form_id", formSectionsModelList.get(getAdapterPosition()).getSubmitId());

            mContext.startActivity(intent);
        }

        @OnClick(R.id.btnRetry)
        void onBtnRetryClick() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            // When offline, only a snackbar is shown and the row's views are left unchanged.
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean isConnected = UBAHelper.isNetworkAvailable(cm);
            if (!isConnected) {
                UBAHelper.showErrorSnackBarWhite((Activity) mContext, "Internet connection is required.");
                return;
            }

            // The spinner replaces the retry button at once. The row shows an icon again only when
            // it is bound later with a new sync state.
            imgSyncState.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.GONE);
            retryListener.onRetryClick(formSectionsModelList.get(getAdapterPosition()).getId());
        }

        @OnClick(R.id.btn_force_push)
        void onForcePushBtnClick() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean isConnected = UBAHelper.isNetworkAvailable(cm);
            if (!isConnected) {
                UBAHelper.showErrorSnackBarWhite((Activity) mContext, "Internet connection is required.");
                return;
            }
            // Force-push uses the same callback as retry, but it does not switch the row to the
            // spinner first.
            retryListener.onRetryClick(formSectionsModelList.get(getAdapterPosition()).getId());
        }
    }
}
