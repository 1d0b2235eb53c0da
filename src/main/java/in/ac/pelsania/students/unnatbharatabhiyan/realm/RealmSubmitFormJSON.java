/*
 * Holds one form submission as a Realm-persisted record: place fields, respondent details,
 * fourteen separate JSON text sections each paired with an int sync state, and one combined JSON
 * text with its own combined sync state. Callers either fill everything through the long
 * constructor or start from the empty constructor and use the setters. Every getter returns its
 * field directly and every setter assigns it without checks, so the class adds no validation or
 * derived values of its own.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.realm;

import io.realm.RealmObject;

/**
 * Extending RealmObject lets Realm store and query instances, so the private fields here become
 * the persisted columns.
 */
public class RealmSubmitFormJSON extends RealmObject {

    /**
     * Text identifier for the record; nothing in this class checks it for null or uniqueness, so
     * any such rule must be kept by callers.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored long as set; this class does not fix its unit or origin, so callers must
     * agree on one when comparing values.
     */
    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * The manager identifier is a long, unlike the place identifiers, which are all strings.
     */
    public long getManager_id() {
        return manager_id;
    }

    public void setManager_id(long manager_id) {
        this.manager_id = manager_id;
    }

    /**
     * Returns the combined JSON text exactly as stored; this class never parses it or checks it
     * against the fourteen section strings.
     */
    public String getCombinedJSON() {
        return CombinedJSON;
    }

    public void setCombinedJSON(String combinedJSON) {
        CombinedJSON = combinedJSON;
    }

    /**
     * The place fields are free text, so a ward number such as "07" keeps its leading zero instead
     * of being converted to a number.
     */
    public String getGram_panchayat() {
        return gram_panchayat;
    }

    public void setGram_panchayat(String gram_panchayat) {
        this.gram_panchayat = gram_panchayat;
    }

    public String getWard_no() {
        return ward_no;
    }

    public void setWard_no(String ward_no) {
        this.ward_no = ward_no;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getVillage_id() {
        return village_id;
    }

    public void setVillage_id(String village_id) {
        this.village_id = village_id;
    }

    public String getVillage_name() {
        return village_name;
    }

    public void setVillage_name(String village_name) {
        this.village_name = village_name;
    }

    /**
     * Reads the same district_id field as getDistrict_id, so the two getters always return the
     * same value.
     */
    public String getDistrictId() {
        return district_id;
    }

    public void setDistrictId(String districtId) {
        this.district_id = districtId;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * Second accessor pair over district_id; a write through either setDistrictId or
     * setDistrict_id is what both getters then see.
     */
    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    /**
     * The constructor takes no respondent values, so these two fields stay null until their
     * setters are called.
     */
    public String getRespondent_name() {
        return respondent_name;
    }

    public void setRespondent_name(String respondent_name) {
        this.respondent_name = respondent_name;
    }

    public String getRespondent_mobile() {
        return respondent_mobile;
    }

    public void setRespondent_mobile(String respondent_mobile) {
        this.respondent_mobile = respondent_mobile;
    }

    /**
     * JSON_1 through JSON_14 are fourteen independent text slots that share one pattern, each
     * stored and returned unchanged and never parsed here.
     */
    public String getJSON_1() {
        return JSON_1;
    }

    public void setJSON_1(String JSON_1) {
        this.JSON_1 = JSON_1;
    }

    public String getJSON_2() {
        return JSON_2;
    }

    public void setJSON_2(String JSON_2) {
        this.JSON_2 = JSON_2;
    }

    public String getJSON_3() {
        return JSON_3;
    }

    public void setJSON_3(String JSON_3) {
        this.JSON_3 = JSON_3;
    }

    public String getJSON_4() {
        return JSON_4;
    }

    public void setJSON_4(String JSON_4) {
        this.JSON_4 = JSON_4;
    }

    public String getJSON_5() {
        return JSON_5;
    }

    public void setJSON_5(String JSON_5) {
        this.JSON_5 = JSON_5;
    }

    public String getJSON_6() {
        return JSON_6;
    }

    public void setJSON_6(String JSON_6) {
        this.JSON_6 = JSON_6;
    }

    public String getJSON_7() {
        return JSON_7;
    }

    public void setJSON_7(String JSON_7) {
        this.JSON_7 = JSON_7;
    }

    public String getJSON_8() {
        return JSON_8;
    }

    public void setJSON_8(String JSON_8) {
        this.JSON_8 = JSON_8;
    }

    public String getJSON_9() {
        return JSON_9;
    }

    public void setJSON_9(String JSON_9) {
        this.JSON_9 = JSON_9;
    }

    public String getJSON_10() {
        return JSON_10;
    }

    public void setJSON_10(String JSON_10) {
        this.JSON_10 = JSON_10;
    }

    public String getJSON_11() {
        return JSON_11;
    }

    public void setJSON_11(String JSON_11) {
        this.JSON_11 = JSON_11;
    }

    public String getJSON_12() {
        return JSON_12;
    }

    public void setJSON_12(String JSON_12) {
        this.JSON_12 = JSON_12;
    }

    public String getJSON_13() {
        return JSON_13;
    }

    public void setJSON_13(String JSON_13) {
        this.JSON_13 = JSON_13;
    }

    public String getJSON_14() {
        return JSON_14;
    }

    public void setJSON_14(String JSON_14) {
        this.JSON_14 = JSON_14;
    }


    /**
     * Each syncState_N goes with JSON_N of the same number, and its values are set by callers; a
     * field that is never assigned reads as 0, the Java default for int.
     */
    public int getSyncState_1() {
        return syncState_1;
    }

    public void setSyncState_1(int syncState_1) {
        this.syncState_1 = syncState_1;
    }

    public int getSyncState_2() {
        return syncState_2;
    }

    public void setSyncState_2(int syncState_2) {
        this.syncState_2 = syncState_2;
    }

    public int getSyncState_3() {
        return syncState_3;
    }

    public void setSyncState_3(int syncState_3) {
        this.syncState_3 = syncState_3;
    }

    public int getSyncState_4() {
        return syncState_4;
    }

    public void setSyncState_4(int syncState_4) {
        this.syncState_4 = syncState_4;
    }

    public int getSyncState_5() {
        return syncState_5;
    }

    public void setSyncState_5(int syncState_5) {
        this.syncState_5 = syncState_5;
    }

    public int getSyncState_6() {
        return syncState_6;
    }

    public void setSyncState_6(int syncState_6) {
        this.syncState_6 = syncState_6;
    }

    public int getSyncState_7() {
        return syncState_7;
    }

    public void setSyncState_7(int syncState_7) {
        this.syncState_7 = syncState_7;
    }

    public int getSyncState_8() {
        return syncState_8;
    }

    public void setSyncState_8(int syncState_8) {
        this.syncState_8 = syncState_8;
    }

    public int getSyncState_9() {
        return syncState_9;
    }

    public void setSyncState_9(int syncState_9) {
        this.syncState_9 = syncState_9;
    }

    public int getSyncState_10() {
        return syncState_10;
    }

    public void setSyncState_10(int syncState_10) {
        this.syncState_10 = syncState_10;
    }

    public int getSyncState_11() {
        return syncState_11;
    }

    public void setSyncState_11(int syncState_11) {
        this.syncState_11 = syncState_11;
    }

    public int getSyncState_12() {
        return syncState_12;
    }

    public void setSyncState_12(int syncState_12) {
        this.syncState_12 = syncState_12;
    }

    public int getSyncState_13() {
        return syncState_13;
    }

    public void setSyncState_13(int syncState_13) {
        this.syncState_13 = syncState_13;
    }

    public int getSyncState_14() {
        return syncState_14;
    }

    public void setSyncState_14(int syncState_14) {
        this.syncState_14 = syncState_14;
    }

    /**
     * Holds the state for CombinedJSON separately, so it is not computed from the fourteen
     * per-section states and can differ from them.
     */
    public int getCombinedsyncState() {
        return combinedsyncState;
    }

    public void setCombinedsyncState(int combinedsyncState) {
        this.combinedsyncState = combinedsyncState;
    }


    /**
     * The persisted fields sit below the accessors, and Java lets methods above use them no matter
     * where they are declared.
     */
    private String gram_panchayat;
    private String ward_no;
    private String block;
    private String village_id;
    private String village_name;
    /**
     * One field behind two accessor pairs and the constructor parameter districtId, so every path
     * writes the same stored value.
     */
    private String district_id;
    private String district;
    /**
     * These respondent fields are only reachable through their setters.
     */
    private String respondent_name;
    private String respondent_mobile;
    /**
     * A section may be null when a caller passes null, since nothing here replaces it with an
     * empty string.
     */
    private String JSON_1;
    private String JSON_2;
    private String JSON_3;
    private String JSON_4;
    private String JSON_5;
    private String JSON_6;
    private String JSON_7;
    private String JSON_8;
    private String JSON_9;
    private String JSON_10;
    private String JSON_11;
    private String JSON_12;
    private String JSON_13;
    private String JSON_14;

    /**
     * Primitive ints cannot be null, so a state that was never given shows up as 0 rather than as
     * missing.
     */
    private int syncState_1;
    private int syncState_2;
    private int syncState_3;
    private int syncState_4;
    private int syncState_5;
    private int syncState_6;
    private int syncState_7;
    private int syncState_8;
    private int syncState_9;
    private int syncState_10;
    private int syncState_11;
    private int syncState_12;
    private int syncState_13;
    private int syncState_14;

    /**
     * Kept apart from the numbered sections so callers can store and sync the merged text on its
     * own.
     */
    private String CombinedJSON;


    /**
     * Neither this long nor manager_id is checked, so zero or negative values are stored as given.
     */
    private long timeStamp;
    private long manager_id;
    /**
     * Its meaning is set by the code that writes it, as with the per-section states.
     */
    private int combinedsyncState;

    /**
     * Parameters come in a fixed order: place fields, then JSON_1 to JSON_14, then syncState_1 to
     * syncState_14, then the combined state; swapping two same-typed arguments still compiles and
     * silently stores values in the wrong slots.
     */
    public RealmSubmitFormJSON(String id, long timeStamp, long manager_id, String combinedJSON, String gram_panchayat, String ward_no, String block, String village_id, String village_name, String districtId, String district, String JSON_1, String JSON_2, String JSON_3, String JSON_4, String JSON_5, String JSON_6, String JSON_7, String JSON_8, String JSON_9, String JSON_10, String JSON_11, String JSON_12, String JSON_13, String JSON_14,
                               int syncState_1, int syncState_2, int syncState_3, int syncState_4, int syncState_5, int syncState_6, int syncState_7, int syncState_8, int syncState_9, int syncState_10, int syncState_11, int syncState_12, int syncState_13, int syncState_14, int combinedsyncState) {

        this.id = id;
        this.timeStamp = timeStamp;
        this.manager_id = manager_id;
        // No this prefix is needed because the parameter is combinedJSON and the field is
        // CombinedJSON, so the names differ in case.
        CombinedJSON = combinedJSON;
        this.gram_panchayat = gram_panchayat;
        this.ward_no = ward_no;
        this.block = block;
        this.village_id = village_id;
        this.village_name = village_name;
        // The districtId parameter fills district_id, the field that both district-id getter pairs
        // read.
        this.district_id=districtId;
        this.district = district;
        this.JSON_1 = JSON_1;
        this.JSON_2 = JSON_2;
        this.JSON_3 = JSON_3;
        this.JSON_4 = JSON_4;
        this.JSON_5 = JSON_5;
        this.JSON_6 = JSON_6;
        this.JSON_7 = JSON_7;
        this.JSON_8 = JSON_8;
        this.JSON_9 = JSON_9;
        this.JSON_10 = JSON_10;
        this.JSON_11 = JSON_11;
        this.JSON_12 = JSON_12;
        this.JSON_13 = JSON_13;
        this.JSON_14 = JSON_14;

        // Each state is copied to the field with the same number, keeping every section paired
        // with its state.
        this.syncState_1=syncState_1;
        this.syncState_2=syncState_2;
        this.syncState_3=syncState_3;
        this.syncState_4=syncState_4;
        this.syncState_5=syncState_5;
        this.syncState_6=syncState_6;
        this.syncState_7=syncState_7;
        this.syncState_8=syncState_8;
        this.syncState_9=syncState_9;
        this.syncState_10=syncState_10;
        this.syncState_11=syncState_11;
        this.syncState_12=syncState_12;
        this.syncState_13=syncState_13;
        this.syncState_14=syncState_14;

        // Stored as given, with nothing checking it against the fourteen per-section states passed
        // just before it.
        this.combinedsyncState=combinedsyncState;

    }


    /**
     * Realm needs a public no-argument constructor to build instances itself; objects made here
     * start with null strings and zero numbers until setters run.
     */
    public RealmSubmitFormJSON() {
    }


}
