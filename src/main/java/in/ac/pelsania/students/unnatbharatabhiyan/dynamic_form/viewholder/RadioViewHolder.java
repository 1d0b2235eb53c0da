package in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.viewholder;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.ac.pelsania.students.unnatbharatabhiyan.R;

/**
 * Row of a radio group (type 4): the label, then one RadioButton for each option.
 */
public class RadioViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_label)
    public TextView txtLabel;
    @BindView(R.id.radio_group)
    public RadioGroup rGroup;

    public RadioViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
