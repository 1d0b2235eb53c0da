package in.ac.pelsania.students.unnatbharatabhiyan.events;

/**
 * Posted after a form section's JSON has been committed to Realm, carrying the JSON that was
 * saved.
 */
public class FormSavedToDatabaseEvent{
    String pushJOSN;

    public FormSavedToDatabaseEvent(String pushJOSN) {
        this.pushJOSN = pushJOSN;
    }

    public String getPushJOSN() {
        return pushJOSN;
    }

    public void setPushJOSN(String pushJOSN) {
        this.pushJOSN = pushJOSN;
    }
}
