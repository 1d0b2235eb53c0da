/*
 * Connects RadioViewHolder's label and radio group to their views, and clears both in unbind.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.viewholder;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.ac.pelsania.students.unnatbharatabhiyan.R;

public class RadioViewHolder_ViewBinding implements Unbinder {
  private RadioViewHolder target;

  public RadioViewHolder_ViewBinding(RadioViewHolder target, View source) {
    this.target = target;

    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txtLabel'", TextView.class);
    // FormAdapter empties this group and refills it with buttons on every bind, so the layout only
    // has to supply the group itself.
    target.rGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'rGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    RadioViewHolder target = this.target;
    // unbind may run once only; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLabel = null;
    target.rGroup = null;
  }
}
