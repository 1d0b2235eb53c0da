/*
 * Binds ChooseFormsActivity's recyclerView field by id from the inflated layout, failing if the
 * view is missing, and clears that field again on unbind.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.ac.pelsania.students.unnatbharatabhiyan.R;

public class ChooseFormsActivity_ViewBinding implements Unbinder {
  private ChooseFormsActivity target;

  @UiThread
  public ChooseFormsActivity_ViewBinding(ChooseFormsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseFormsActivity_ViewBinding(ChooseFormsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseFormsActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
