/*
 * Read by Gson from the login response. With private fields and no getters, its values reach the
 * app only through the JSON copy into Realm made in saveLogin.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One element of the login response's "UBAvillages", with the fields of
 * RealmLoginUBAVillageModel.
 */
public class LoginUBAVillageModel {
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("village_name")
    @Expose
    private String village_name;
    /**
     * The key is "discrict_id" exactly as written, and it has to match the name the JSON copy
     * uses.
     */
    @SerializedName("discrict_id")
    @Expose
    private long discrict_id;
    @SerializedName("district_name")
    @Expose
    private String district_name;
    @SerializedName("status")
    @Expose
    private long status;
    @SerializedName("add_date")
    @Expose
    private String add_date;
}
