/*
 * Attaches a SectionsAdapter.MyViewHolder to the views of one row. The constructor finds each
 * required view under source by id, casts it to the field's type, and puts debouncing click
 * listeners on the fill, retry and force-push buttons that call the holder's matching handlers.
 * unbind reverses this once: it clears the holder's fields and the listeners, and a second call
 * throws. The three view fields exist only so unbind can detach those listeners.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.ac.pelsania.students.unnatbharatabhiyan.R;

public class SectionsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are live; unbind clears it and later uses that to detect a
   * repeated call.
   */
  private SectionsAdapter.MyViewHolder target;

  private View btnFillView;

  private View btnRetryView;

  private View forcePushBtnView;

  public SectionsAdapter$MyViewHolder_ViewBinding(final SectionsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A lookup fails if the id is absent under source or the view has another type; the quoted
    // description names the field in that failure.
    target.txtStepNo = Utils.findRequiredViewAsType(source, R.id.txt_step_no, "field 'txtStepNo'", TextView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txt_step_head, "field 'txtHead'", TextView.class);
    target.txtSubHead = Utils.findRequiredViewAsType(source, R.id.txt_step_sub_head, "field 'txtSubHead'", TextView.class);
    target.viewVertical = Utils.findRequiredView(source, R.id.view_vertical, "field 'viewVertical'");
    // This view is both a field and a click target, so it is looked up once, then cast, and also
    // kept in btnFillView.
    view = Utils.findRequiredView(source, R.id.btnFill, "field 'btnFill' and method 'onBtnFillClick'");
    target.btnFill = Utils.castView(view, R.id.btnFill, "field 'btnFill'", MaterialButton.class);
    btnFillView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap opens the form
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnFillClick();
      }
    });
    target.imgSyncState = Utils.findRequiredViewAsType(source, R.id.img_syc_state, "field 'imgSyncState'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_syncing, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'onBtnRetryClick'");
    target.btnRetry = Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", MaterialButton.class);
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRetryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_force_push, "field 'forcePushBtn' and method 'onForcePushBtnClick'");
    target.forcePushBtn = Utils.castView(view, R.id.btn_force_push, "field 'forcePushBtn'", MaterialButton.class);
    forcePushBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForcePushBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    SectionsAdapter.MyViewHolder target = this.target;
    // Taking target into a local lets this.target be cleared first, so any later unbind sees null
    // and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStepNo = null;
    target.txtHead = null;
    target.txtSubHead = null;
    target.viewVertical = null;
    target.btnFill = null;
    target.imgSyncState = null;
    target.progressBar = null;
    target.btnRetry = null;
    target.forcePushBtn = null;

    // Detaching listeners matters because each anonymous listener captures target and would keep
    // the holder reachable through its view.
    btnFillView.setOnClickListener(null);
    btnFillView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    forcePushBtnView.setOnClickListener(null);
    forcePushBtnView = null;
  }
}
