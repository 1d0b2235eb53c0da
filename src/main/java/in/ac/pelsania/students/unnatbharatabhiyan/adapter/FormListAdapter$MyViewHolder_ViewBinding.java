/*
 * Binds each view of a form-list row holder to its field by looking it up by id in the row view
 * and checking its type. It also attaches click listeners to the container and the expand button
 * that call back into the holder. The holder and the two clickable views are kept so that unbind
 * can undo every assignment and listener. The constructor runs once per holder, and unbind may
 * follow at most once, because a second call throws.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.ac.pelsania.students.unnatbharatabhiyan.R;

public class FormListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in. It is set to null on unbind and doubles as the marker that the
   * bindings were already cleared.
   */
  private FormListAdapter.MyViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from the container.
   */
  private View containerView;

  /**
   * Kept only so unbind can remove the click listener from the expand button.
   */
  private View expandButtonView;

  @UiThread
  public FormListAdapter$MyViewHolder_ViewBinding(final FormListAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field when the row layout lacks this id or the view has
    // another type, so a layout change surfaces at bind time.
    target.cardHolder = Utils.findRequiredViewAsType(source, R.id.card_holder, "field 'cardHolder'", CardView.class);
    target.imgFormFilled = Utils.findRequiredViewAsType(source, R.id.img_fill, "field 'imgFormFilled'", ImageView.class);
    target.imgSyncState = Utils.findRequiredViewAsType(source, R.id.img_syc_state, "field 'imgSyncState'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_syncing, "field 'progressBar'", ProgressBar.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", MaterialButton.class);
    // Fetched as a plain View first because both the field cast and the click listener need it.
    view = Utils.findRequiredView(source, R.id.container, "field 'container' and method 'onContainerClick'");
    target.container = Utils.castView(view, R.id.container, "field 'container'", RelativeLayout.class);
    containerView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not open the forms screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClick();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'txtTitle'", TextView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.textView_sub_title, "field 'txtSubTitle'", TextView.class);
    target.txtDetails = Utils.findRequiredViewAsType(source, R.id.textView_details, "field 'txtDetails'", TextView.class);
    target.layoutRespondent = Utils.findRequiredViewAsType(source, R.id.layout_respondent, "field 'layoutRespondent'", LinearLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'txtName'", TextView.class);
    target.txtMob = Utils.findRequiredViewAsType(source, R.id.textView_mob, "field 'txtMob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.expandButton, "field 'expandButton' and method 'onExpandButtonClick'");
    target.expandButton = Utils.castView(view, R.id.expandButton, "field 'expandButton'", MaterialButton.class);
    expandButtonView = view;
    // Same debouncing, so a double tap does not expand and then collapse the row at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpandButtonClick();
      }
    });
    target.txtExpandForms = Utils.findRequiredViewAsType(source, R.id.txt_expand_forms, "field 'txtExpandForms'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before clearing, so the field can be nulled first and a repeated call hits
    // the throw below.
    FormListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardHolder = null;
    target.imgFormFilled = null;
    target.imgSyncState = null;
    target.progressBar = null;
    target.btnRetry = null;
    target.container = null;
    target.txtTitle = null;
    target.txtSubTitle = null;
    target.txtDetails = null;
    target.layoutRespondent = null;
    target.txtName = null;
    target.txtMob = null;
    target.expandButton = null;
    target.txtExpandForms = null;

    // The anonymous listeners hold the holder, so they are removed to break that reference from
    // the views.
    containerView.setOnClickListener(null);
    containerView = null;
    expandButtonView.setOnClickListener(null);
    expandButtonView = null;
  }
}
