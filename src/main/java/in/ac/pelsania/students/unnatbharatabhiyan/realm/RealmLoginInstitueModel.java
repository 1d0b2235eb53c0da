/*
 * Holds an institute record of seven String fields as a Realm object. Each public getter and
 * setter delegates to the matching realmGet$/realmSet$ accessor from the proxy interface. In this
 * class those accessors read or write the plain field, while a subclass that is a RealmObjectProxy
 * can override them.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.realm;

import io.realm.RealmObject;
import io.realm.in_ac_pelsania_students_unnatbharatabhiyan_realm_RealmLoginInstitueModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmLoginInstitueModel
        extends RealmObject implements in_ac_pelsania_students_unnatbharatabhiyan_realm_RealmLoginInstitueModelRealmProxyInterface {

    /**
     * All seven fields are Strings, including id, and none is annotated as a primary key or index
     * here. A new object has all of them null.
     */
    private String id;
    private String institute;
    private String coordinator;
    private String email;
    private String mobile;
    private String state;
    /**
     * villages is a single String, separate from the village list kept in RealmLoginModel. This
     * class does not parse its contents.
     */
    private String villages;

    /**
     * The instanceof test is false for a plain instance. Only a proxy subclass gets
     * realm$injectObjectContext, which runs before any field is touched.
     */
    public RealmLoginInstitueModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through realmGet$id rather than the field, so an overriding proxy accessor is used when
     * there is one. The same holds for every getter and setter below.
     */
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getInstitute() {
        return realmGet$institute();
    }

    public void setInstitute(String institute) {
        realmSet$institute(institute);
    }

    public String getCoordinator() {
        return realmGet$coordinator();
    }

    public void setCoordinator(String coordinator) {
        realmSet$coordinator(coordinator);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getMobile() {
        return realmGet$mobile();
    }

    public void setMobile(String mobile) {
        realmSet$mobile(mobile);
    }

    public String getState() {
        return realmGet$state();
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    public String getVillages() {
        return realmGet$villages();
    }

    public void setVillages(String villages) {
        realmSet$villages(villages);
    }


    /**
     * Each interface accessor only returns or assigns its field. Adding or renaming a field means
     * keeping its getter, its setter and both accessors in step.
     */
    @Override
    public String realmGet$coordinator() {
        return coordinator;
    }

    @Override
    public String realmGet$email() {

        return email;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$institute() {
        return institute;
    }

    @Override
    public String realmGet$mobile() {
        return mobile;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$villages() {
        return villages;
    }

    @Override
    public void realmSet$coordinator(String coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$institute(String institute) {
        this.institute = institute;
    }

    @Override
    public void realmSet$mobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$villages(String villages) {
        this.villages = villages;
    }
}
