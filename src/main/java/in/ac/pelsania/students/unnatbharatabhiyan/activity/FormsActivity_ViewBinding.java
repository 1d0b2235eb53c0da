/*
 * Binds FormsActivity's info text, list, FAB holder and both FABs from the layout by id, and
 * routes the FAB clicks to onFabNextClick and onFabPrevClick. unbind undoes all of it.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.ac.pelsania.students.unnatbharatabhiyan.R;

public class FormsActivity_ViewBinding implements Unbinder {
  private FormsActivity target;

  private View fabNextView;
  private View fabPrevView;

  public FormsActivity_ViewBinding(FormsActivity target) {
    // Without a source view, lookups run in the window's decor view, so the content view must
    // already be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public FormsActivity_ViewBinding(final FormsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time, naming the field, when the id is absent or the view has
    // another type.
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txtInfo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.layoutFabHolder = Utils.findRequiredViewAsType(source, R.id.layout_fab_holder, "field 'layoutFabHolder'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_next, "field 'fabNext' and method 'onFabNextClick'");
    target.fabNext = Utils.castView(view, R.id.fab_next, "field 'fabNext'", FloatingActionButton.class);
    // Kept so that unbind can detach the listener.
    fabNextView = view;
    // The debouncing listener drops further clicks until the main thread runs its re-enable task,
    // so a quick double tap moves one entry, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_prev, "field 'fabPrev' and method 'onFabPrevClick'");
    target.fabPrev = Utils.castView(view, R.id.fab_prev, "field 'fabPrev'", FloatingActionButton.class);
    fabPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabPrevClick();
      }
    });
  }

  @Override
  public void unbind() {
    FormsActivity target = this.target;
    // A second unbind throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInfo = null;
    target.recyclerView = null;
    target.layoutFabHolder = null;
    target.fabNext = null;
    target.fabPrev = null;

    fabNextView.setOnClickListener(null);
    fabNextView = null;
    fabPrevView.setOnClickListener(null);
    fabPrevView = null;
  }
}
