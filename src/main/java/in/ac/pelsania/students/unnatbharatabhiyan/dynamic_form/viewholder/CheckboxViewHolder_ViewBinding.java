/*
 * Connects CheckboxViewHolder's checkBox field to its view, and clears it in unbind.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.viewholder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.ac.pelsania.students.unnatbharatabhiyan.R;

public class CheckboxViewHolder_ViewBinding implements Unbinder {
  private CheckboxViewHolder target;

  public CheckboxViewHolder_ViewBinding(CheckboxViewHolder target, View source) {
    this.target = target;

    // Throws when the row layout has no checkbox view, or that view is not a CheckBox.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CheckboxViewHolder target = this.target;
    // unbind may run once only; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
  }
}
