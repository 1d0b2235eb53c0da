package in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.interfaces;

public interface SubmitButtonListener {
    /**
     * Called when the form's submit button is clicked.
     */
    void onSubmitButtonClick();
}
