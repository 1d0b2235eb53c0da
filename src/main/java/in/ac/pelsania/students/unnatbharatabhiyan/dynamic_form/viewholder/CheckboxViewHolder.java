/*
 * Holds the single CheckBox of a type 7 row, whose text FormAdapter sets to the field label.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.viewholder;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.ac.pelsania.students.unnatbharatabhiyan.R;

/**
 * Row of a checkbox (type 7) labelled with the field's label.
 */
public class CheckboxViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.checkbox)
    public CheckBox checkBox;

    /**
     * ButterKnife.bind fills checkBox here, so the field is ready as soon as the holder exists.
     */
    public CheckboxViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
