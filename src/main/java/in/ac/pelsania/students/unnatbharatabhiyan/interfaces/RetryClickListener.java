/*
 * Callback that receives the int form type for which a retry was requested.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.interfaces;

public interface RetryClickListener {

  void onRetryClick(int formType);

}
