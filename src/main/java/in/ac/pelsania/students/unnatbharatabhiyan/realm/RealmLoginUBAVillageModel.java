/*
 * Holds one village record as a Realm object: the id, district id and status as longs, plus the
 * village name, district name and add date as Strings. As in the other Realm models here, each
 * public accessor delegates to a realmGet$/realmSet$ method, which in this class reads or writes
 * the field directly.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.realm;

import io.realm.RealmObject;
import io.realm.in_ac_pelsania_students_unnatbharatabhiyan_realm_RealmLoginUBAVillageModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmLoginUBAVillageModel
        extends RealmObject implements in_ac_pelsania_students_unnatbharatabhiyan_realm_RealmLoginUBAVillageModelRealmProxyInterface {

    /**
     * The long fields default to 0 on a new object, so a value of 0 cannot be told apart from an
     * id, district or status that was never set.
     */
    private long id;
    private String village_name;
    private long discrict_id;
    private String district_name;
    private long status;
    /**
     * add_date is kept as text; no date parsing or format check happens in this class.
     */
    private String add_date;

    /**
     * Only a proxy subclass passes the instanceof test and gets its context injected; for a plain
     * instance the constructor does nothing.
     */
    public RealmLoginUBAVillageModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getVillage_name() {
        return realmGet$village_name();
    }

    public void setVillage_name(String village_name) {
        realmSet$village_name(village_name);
    }

    /**
     * The getter and setter keep the field's spelling discrict_id, so callers must use
     * getDiscrict_id and setDiscrict_id.
     */
    public long getDiscrict_id() {
        return realmGet$discrict_id();
    }

    public void setDiscrict_id(long discrict_id) {
        realmSet$discrict_id(discrict_id);
    }

    public String getDistrict_name() {
        return realmGet$district_name();
    }

    public void setDistrict_name(String district_name) {
        realmSet$district_name(district_name);
    }

    public long getStatus() {
        return realmGet$status();
    }

    public void setStatus(long status) {
        realmSet$status(status);
    }

    public String getAdd_date() {
        return realmGet$add_date();
    }

    public void setAdd_date(String add_date) {
        realmSet$add_date(add_date);
    }

    @Override
    public String realmGet$add_date() {
        return add_date;
    }

    @Override
    public long realmGet$discrict_id() {
        return discrict_id;
    }

    @Override
    public String realmGet$district_name() {
        return district_name;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public long realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$village_name() {
        return village_name;
    }

    @Override
    public void realmSet$add_date(String add_date) {
        this.add_date = add_date;
    }

    @Override
    public void realmSet$discrict_id(long discrict_id) {
        this.discrict_id = discrict_id;
    }

    @Override
    public void realmSet$district_name(String district_name) {
        this.district_name = district_name;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$status(long status) {
        this.status = status;
    }

    @Override
    public void realmSet$village_name(String village_name) {
        this.village_name = village_name;
    }
}
