/*
 * Holds one string, given at construction, in a private field.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.events;

public class SubmitResponseEvent {
    private String data ;

    public SubmitResponseEvent(String data) {
        this.data = data;
    }
}
