/*
 * Turns a list of field definitions into form rows, where the field type picks the row layout.
 * Every row reads its starting value from the shared DataValueHashMap and writes edits back under
 * its field id. Because holders are recycled across fields, each listener has to find out which
 * field the holder shows now. The text watcher does this through the adapter position, and the
 * other rows drop the old listener before rebinding. The two buttons hand their clicks to the
 * listeners given to the constructor.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.ac.pelsania.students.unnatbharatabhiyan.R;
import in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.interfaces.AddAgainButtonListener;
import in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.interfaces.SubmitButtonListener;
import in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.models.JSONModel;
import in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.sigleton.DataValueHashMap;
import in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.viewholder.ButtonViewHolder;
import in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.viewholder.CheckboxViewHolder;
import in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.viewholder.EditTextViewHolder;
import in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.viewholder.RadioViewHolder;

import java.util.List;

/**
 * One row for each field, in list order, so adapter position i shows jsonModelList.get(i). A row
 * shows the value that DataValueHashMap holds for its field and writes each change back there.
 */
public class FormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values are the JSONModel type codes, and getItemViewType passes them through unchanged
     * as view types.
     */
    public static final int TYPE_EDIT_TEXT = 2;
    public static final int TYPE_RADIO = 4;
    public static final int TYPE_CHECKBOX = 7;
    /**
     * Type 10, the submit button, has no constant here; it reaches the button row through the
     * default branch of the switch.
     */
    private static final int TYPE_ADD_AGAIN_BUTTON = 9;

    /**
     * Positions index this list directly, so it must not change without notifying the adapter.
     */
    private List<JSONModel> jsonModelList;
    Context mContext;
    AddAgainButtonListener addAgainButtonListener;
    SubmitButtonListener submitButtonListener;

    public FormAdapter(List<JSONModel> jsonModelList, Context mContext, AddAgainButtonListener addAgainButtonListener,
                       SubmitButtonListener submitButtonListener) {
        this.jsonModelList = jsonModelList;
        this.mContext = mContext;
        this.addAgainButtonListener = addAgainButtonListener;
        this.submitButtonListener = submitButtonListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The Integer is unboxed here, so a field with no type throws.
        return jsonModelList.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type other than 2, 4 or 7 gets a button row, which covers both 9 and 10.
        switch (viewType) {
            case TYPE_EDIT_TEXT: {
                final EditTextViewHolder holder = new EditTextViewHolder(inflater.inflate(R.layout.item_edit_text, parent, false));
                // Added once for the holder's life, so it looks up the field the holder shows now.
                holder.editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // A holder removed from the list, or not yet laid out, has no adapter
                        // position, so the edit is dropped instead of being saved under the wrong
                        // index.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
                            return;
                        DataValueHashMap.dataValueHashMap.put(jsonModelList.get(holder.getAdapterPosition()).getId(), s.toString());
                    }
                });
                return holder;
            }
            case TYPE_RADIO:
                return new RadioViewHolder(inflater.inflate(R.layout.item_radio, parent, false));
            case TYPE_CHECKBOX:
                return new CheckboxViewHolder(inflater.inflate(R.layout.item_checkbox, parent, false));
            default:
                return new ButtonViewHolder(inflater.inflate(R.layout.item_button, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final JSONModel jsonModel = jsonModelList.get(position);
        // A field with no saved value shows "", so a fresh field starts empty and unchecked.
        String value = DataValueHashMap.getValue(jsonModel.getId());

        if (holder instanceof EditTextViewHolder) {
            EditTextViewHolder editTextViewHolder = (EditTextViewHolder) holder;
            editTextViewHolder.layoutEdittext.setHint(jsonModel.getLabel());
            // setText also runs the watcher added in onCreateViewHolder, but all it can write is
            // the value just read.
            editTextViewHolder.editText.setText(value);
        } else if (holder instanceof RadioViewHolder) {
            RadioViewHolder radioViewHolder = (RadioViewHolder) holder;
            radioViewHolder.txtLabel.setText(jsonModel.getLabel());
            // The buttons are built anew for the field shown, with its saved option checked.
            radioViewHolder.rGroup.setOnCheckedChangeListener(null);
            // With the listener off, neither clearCheck nor the setChecked calls below change a
            // saved value.
            radioViewHolder.rGroup.clearCheck();
            radioViewHolder.rGroup.removeAllViews();
            // With options ["Pucca", "Kutcha"] and a saved value of "Pucca", only the first button
            // ends up checked; a value that matches no option leaves all of them unchecked.
            for (String option : jsonModel.getOptions()) {
                RadioButton radioButton = new RadioButton(mContext);
                radioButton.setText(option);
                radioViewHolder.rGroup.addView(radioButton);
                radioButton.setChecked(option.equals(value));
            }
            radioViewHolder.rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton checked = group.findViewById(checkedId);
                    // The option text is what gets saved, not its index, and binding compares
                    // against that text.
                    DataValueHashMap.dataValueHashMap.put(jsonModel.getId(), checked.getText().toString());
                }
            });
        } else if (holder instanceof CheckboxViewHolder) {
            CheckBox checkBox = ((CheckboxViewHolder) holder).checkBox;
            // The previous listener still holds the field this holder showed before, so leaving it
            // attached would let setChecked write into that other field.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setText(jsonModel.getLabel());
            // Only "1" counts as checked; "" and any other value leave the box clear.
            checkBox.setChecked(value.equals("1"));
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Unchecking saves "", which getValue treats the same as a field that was
                    // never set.
                    DataValueHashMap.dataValueHashMap.put(jsonModel.getId(), isChecked ? "1" : "");
                }
            });
        } else {
            ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;
            buttonViewHolder.button.setText(jsonModel.getLabel());
            buttonViewHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type 9 means add another entry, and every other button type, in practice 10,
                    // submits.
                    if (jsonModel.getType() == TYPE_ADD_AGAIN_BUTTON)
                        addAgainButtonListener.onAddAgainButtonClick();
                    else
                        submitButtonListener.onSubmitButtonClick();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return jsonModelList.size();
    }
}
