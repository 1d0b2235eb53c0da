package in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.interfaces;

public interface AddAgainButtonListener {
    /**
     * Called when the form's "add another" button is clicked.
     */
    void onAddAgainButtonClick();
}
