/*
 * Stores a login result in Realm: a link to a RealmLoginInstitueModel, a RealmList of
 * RealmLoginUBAVillageModel, and the token. The public accessors delegate to realmGet$/realmSet$
 * methods, which this class implements on its own fields.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_ac_pelsania_students_unnatbharatabhiyan_realm_RealmLoginModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmLoginModel
        extends RealmObject implements in_ac_pelsania_students_unnatbharatabhiyan_realm_RealmLoginModelRealmProxyInterface {

    private RealmLoginInstitueModel Institute;
    private RealmList<RealmLoginUBAVillageModel> UBAvillages;
    private String token;

    public RealmLoginInstitueModel getInstitute() {
        return realmGet$Institute();
    }

    public void setInstitute(RealmLoginInstitueModel institute) {
        realmSet$Institute(institute);
    }

    public RealmList<RealmLoginUBAVillageModel> getUBAvillages() {
        return realmGet$UBAvillages();
    }

    public void setUBAvillages(RealmList<RealmLoginUBAVillageModel> uBAvillages) {
        realmSet$UBAvillages(uBAvillages);
    }

    public String getToken() {
        return realmGet$token();
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    /**
     * Injection comes first so that, on a proxy subclass, the realmSet$UBAvillages call below
     * reaches an overridden setter that already has its object context.
     */
    public RealmLoginModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Starts the village list as null rather than empty, so getUBAvillages returns null until
        // a list is set.
        realmSet$UBAvillages(null);
    }


    @Override
    public RealmLoginInstitueModel realmGet$Institute() {
        return Institute;
    }

    /**
     * The interface uses a raw RealmList, so getUBAvillages returns it through an unchecked
     * conversion. The element type passed to setUBAvillages is not checked at this level.
     */
    @Override
    public RealmList realmGet$UBAvillages() {
        return UBAvillages;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public void realmSet$Institute(RealmLoginInstitueModel institute) {
        this.Institute = institute;
    }

    @Override
    public void realmSet$UBAvillages(RealmList uBAvillages) {
        this.UBAvillages = uBAvillages;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }
}
