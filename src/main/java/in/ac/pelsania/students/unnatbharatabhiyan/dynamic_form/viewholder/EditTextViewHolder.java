/*
 * Holds the text field of a type 2 row together with its surrounding layout, which FormAdapter
 * uses for the label.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.ac.pelsania.students.unnatbharatabhiyan.R;

/**
 * Row of a text field (type 2); the layout's hint is the field's label.
 */
public class EditTextViewHolder extends RecyclerView.ViewHolder {

    /**
     * FormAdapter sets the label as this layout's hint rather than on the field.
     */
    @BindView(R.id.layout_edittext)
    public TextInputLayout layoutEdittext;
    /**
     * FormAdapter attaches its text watcher here once, when the holder is created.
     */
    @BindView(R.id.edittext)
    public TextInputEditText editText;

    public EditTextViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
