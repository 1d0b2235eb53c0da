/*
 * Connects VillageListActivity's list field to its view, and clears the field again in unbind.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.ac.pelsania.students.unnatbharatabhiyan.R;

public class VillageListActivity_ViewBinding implements Unbinder {
  private VillageListActivity target;

  public VillageListActivity_ViewBinding(VillageListActivity target, View source) {
    this.target = target;

    // Throws when the layout has no view with this id, or when that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VillageListActivity target = this.target;
    // unbind may run once only; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
