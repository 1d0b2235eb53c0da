/*
 * Empty type with no fields or methods, so only its class carries meaning.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.events;

public class FormRetryEvent{
}
