/*
 * Callback that receives the int position of a form list item to expand.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.interfaces;

public interface FormListPositionExpandListener {
    void onFormListExpandClick(int position);
}
