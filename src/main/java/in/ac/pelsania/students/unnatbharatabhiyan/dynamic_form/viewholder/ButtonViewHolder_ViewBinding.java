/*
 * Connects ButtonViewHolder's button field to its view in the row layout.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.ac.pelsania.students.unnatbharatabhiyan.R;

public class ButtonViewHolder_ViewBinding implements Unbinder {
  private ButtonViewHolder target;

  public ButtonViewHolder_ViewBinding(ButtonViewHolder target, View source) {
    this.target = target;

    // Throws when the view is missing or is not a MaterialButton, and the text names the field in
    // that message.
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    ButtonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
