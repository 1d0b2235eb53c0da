/*
 * Callback taking a success flag and message; the parser sends true with "Success", or false with
 * the error text.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.interfaces;

public interface GetSubmitFormListener {
    void onGetSubmitFormListener(boolean success, String message);
}
