/*
 * Read by Gson from the login response, where only the id and state reach SharedPref through the
 * getters. saveLogin also copies the object as JSON into Realm, which is how the other fields are
 * carried over.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "Institute" object of the login response, with the fields of RealmLoginInstitueModel.
 */
public class LoginInstitueModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("institute")
    @Expose
    private String institute;
    @SerializedName("coordinator")
    @Expose
    private String coordinator;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * Here villages is a plain string, apart from the list of village objects.
     */
    @SerializedName("villages")
    @Expose
    private String villages;

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }
}
