/*
 * Connects EditTextViewHolder's layout and text field to their views, and clears both in unbind.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.ac.pelsania.students.unnatbharatabhiyan.R;

public class EditTextViewHolder_ViewBinding implements Unbinder {
  private EditTextViewHolder target;

  public EditTextViewHolder_ViewBinding(EditTextViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the view is missing or has a different type, naming the field in its
    // message.
    target.layoutEdittext = Utils.findRequiredViewAsType(source, R.id.layout_edittext, "field 'layoutEdittext'", TextInputLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'editText'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    EditTextViewHolder target = this.target;
    // unbind may run once only; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutEdittext = null;
    // Both fields go back to null, so the holder no longer refers to the views.
    target.editText = null;
  }
}
