/*
 * Callback that receives the int position when a sheet's continue button is clicked.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.interfaces;

public interface SheetContinueListener {
    void onSheetContinueButtonClicked(int position);
}
