/*
 * Event carrying the section JSON that FormDatabase posts on EventBus once its Realm transaction
 * commits.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.events;

public class FormSavedToDatabaseEvent{
    String pushJSON;

    public FormSavedToDatabaseEvent(String pushJSON) {
        this.pushJSON = pushJSON;
    }

    public String getPushJSON() {
        return pushJSON;
    }

    public void setPushJSON(String pushJSON) {
        this.pushJSON = pushJSON;
    }
}
