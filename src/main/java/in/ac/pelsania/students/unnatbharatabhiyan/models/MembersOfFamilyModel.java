/*
 * Holds one family member's answers, each bound by Gson to a snake_case JSON key. Every field is a
 * String and every accessor only reads or assigns it, so no value is parsed, checked or normalised
 * here. A key missing from the JSON leaves its field null.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MembersOfFamilyModel {


    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Age is kept as a String, not a number. Gson's String adapter also accepts a JSON number here
     * and stores its text, so "age": 42 and "age": "42" both give "42". No range or format is
     * checked.
     */
    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * Marital status is stored as free text; no fixed set of values is enforced, so any String,
     * empty or null passes through.
     */
    @SerializedName("marital_status")
    @Expose
    private String maritalStatus;
    @SerializedName("member_education")
    @Expose
    private String memberEducation;
    @SerializedName("member_school")
    @Expose
    private String memberSchool;
    /**
     * Stored exactly as given, with no length or digit check. setMemberAadhaar accepts any String,
     * including null or empty.
     */
    @SerializedName("member_aadhaar")
    @Expose
    private String memberAadhaar;
    @SerializedName("member_bankac")
    @Expose
    private String memberBankac;
    /**
     * As with the other answers, Gson's String adapter reads a JSON true or false here as the text
     * "true" or "false".
     */
    @SerializedName("member_computer")
    @Expose
    private String memberComputer;
    @SerializedName("member_pension")
    @Expose
    private String memberPension;
    @SerializedName("member_pentionothers")
    @Expose
    private String memberPentionothers;
    @SerializedName("member_health")
    @Expose
    private String memberHealth;
    @SerializedName("member_mnrega")
    @Expose
    private String memberMnrega;
    @SerializedName("member_self_help_group")
    @Expose
    private String memberSelfHelpGroup;
    /**
     * Stored separately from occupationOther. Nothing in this class ties the two together or
     * clears one when the other changes.
     */
    @SerializedName("member_occupation")
    @Expose
    private String memberOccupation;
    @SerializedName("occupation_other")
    @Expose
    private String occupationOther;



    /**
     * Each getter returns the stored reference unchanged, or null if the key was absent or never
     * set.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getMemberEducation() {
        return memberEducation;
    }

    public void setMemberEducation(String memberEducation) {
        this.memberEducation = memberEducation;
    }

    public String getMemberSchool() {
        return memberSchool;
    }

    public void setMemberSchool(String memberSchool) {
        this.memberSchool = memberSchool;
    }

    public String getMemberAadhaar() {
        return memberAadhaar;
    }

    public void setMemberAadhaar(String memberAadhaar) {
        this.memberAadhaar = memberAadhaar;
    }

    public String getMemberBankac() {
        return memberBankac;
    }

    public void setMemberBankac(String memberBankac) {
        this.memberBankac = memberBankac;
    }

    public String getMemberComputer() {
        return memberComputer;
    }

    public void setMemberComputer(String memberComputer) {
        this.memberComputer = memberComputer;
    }

    public String getMemberPension() {
        return memberPension;
    }

    public void setMemberPension(String memberPension) {
        this.memberPension = memberPension;
    }

    public String getMemberPentionothers() {
        return memberPentionothers;
    }

    public void setMemberPentionothers(String memberPentionothers) {
        this.memberPentionothers = memberPentionothers;
    }

    public String getMemberHealth() {
        return memberHealth;
    }

    public void setMemberHealth(String memberHealth) {
        this.memberHealth = memberHealth;
    }

    public String getMemberMnrega() {
        return memberMnrega;
    }

    public void setMemberMnrega(String memberMnrega) {
        this.memberMnrega = memberMnrega;
    }

    public String getMemberSelfHelpGroup() {
        return memberSelfHelpGroup;
    }

    public void setMemberSelfHelpGroup(String memberSelfHelpGroup) {
        this.memberSelfHelpGroup = memberSelfHelpGroup;
    }

    public String getMemberOccupation() {
        return memberOccupation;
    }

    public void setMemberOccupation(String memberOccupation) {
        this.memberOccupation = memberOccupation;
    }

    public String getOccupationOther() {
        return occupationOther;
    }

    public void setOccupationOther(String occupationOther) {
        this.occupationOther = occupationOther;
    }
}
