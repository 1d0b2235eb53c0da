/*
 * Attaches a VillageAdapter.MyViewHolder to one row's card, clickable item layout and three text
 * views. Clicks on the item layout go to onItemClick through a debouncing listener. unbind clears
 * those fields and the listener, and throws if called a second time.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.ac.pelsania.students.unnatbharatabhiyan.R;

public class VillageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VillageAdapter.MyViewHolder target;

  private View itemHolderView;

  public VillageAdapter$MyViewHolder_ViewBinding(final VillageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.cardHolder = Utils.findRequiredViewAsType(source, R.id.card_holder, "field 'cardHolder'", CardView.class);
    // The item layout is both a field and a click target, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.item_holder, "field 'itemHolder' and method 'onItemClick'");
    target.itemHolder = Utils.castView(view, R.id.item_holder, "field 'itemHolder'", ConstraintLayout.class);
    itemHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
    target.txtVillage = Utils.findRequiredViewAsType(source, R.id.txt_vill_name, "field 'txtVillage'", TextView.class);
    target.txtDistrictName = Utils.findRequiredViewAsType(source, R.id.txt_district_name, "field 'txtDistrictName'", TextView.class);
    target.txtSNo = Utils.findRequiredViewAsType(source, R.id.txt_s_no, "field 'txtSNo'", TextView.class);
  }

  @Override
  public void unbind() {
    VillageAdapter.MyViewHolder target = this.target;
    // Taking a snapshot and then clearing this.target makes a repeated unbind fail instead of
    // dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardHolder = null;
    target.itemHolder = null;
    target.txtVillage = null;
    target.txtDistrictName = null;
    target.txtSNo = null;

    // Detaching the listener drops its captured reference to target.
    itemHolderView.setOnClickListener(null);
    itemHolderView = null;
  }
}
