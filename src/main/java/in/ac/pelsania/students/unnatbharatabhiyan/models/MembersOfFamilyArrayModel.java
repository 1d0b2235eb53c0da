/*
 * Wraps the "members_of_family" JSON array so Gson can read it into a list of
 * MembersOfFamilyModel. The getter returns the stored list itself, or null if the key was absent.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MembersOfFamilyArrayModel {

    @SerializedName("members_of_family")
    @Expose
    private List<MembersOfFamilyModel> membersOfFamilyModel = null;

    public List<MembersOfFamilyModel> getMembersOfFamilyModel() {
        return membersOfFamilyModel;
    }

    public void setMembersOfFamilyModel(List<MembersOfFamilyModel> membersOfFamilyModel) {
        this.membersOfFamilyModel = membersOfFamilyModel;
    }
}
