/*
 * Carries a login response as Gson maps it: the "Institute" object, the "UBAvillages" list and the
 * "token" string, each with a plain getter and setter.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModel {
    @SerializedName("Institute")
    @Expose
    private LoginInstitueModel Institute;
    /**
     * The = null initialiser changes nothing. The list stays null when the JSON has no UBAvillages
     * key, so callers must check it before iterating.
     */
    @SerializedName("UBAvillages")
    @Expose
    private List<LoginUBAVillageModel> UBAvillages = null;
    @SerializedName("token")
    @Expose
    private String token;

    public LoginInstitueModel getInstitute() {
        return Institute;
    }

    public void setInstitute(LoginInstitueModel institute) {
        this.Institute = institute;
    }


    public List<LoginUBAVillageModel> getUBAvillages() {
        return UBAvillages;
    }

    public void setUBAvillages(List<LoginUBAVillageModel> uBAvillages) {
        this.UBAvillages = uBAvillages;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
