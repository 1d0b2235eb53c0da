package in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import in.ac.pelsania.students.unnatbharatabhiyan.R;

/**
 * Row of the "add another" (type 9) or submit (type 10) button, labelled with the field's label.
 */
public class ButtonViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.button)
    public MaterialButton button;

    public ButtonViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
