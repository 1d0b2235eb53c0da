/*
 * Holds one form section record that Gson reads from or writes to JSON, binding each field to a
 * snake_case key through @SerializedName. The getters and setters only read and assign fields,
 * with no checks or derived values.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FormSectionsModel {

    /**
     * This is a boxed Integer, so JSON without "id" leaves it null. The primitive fields below
     * instead stay false or 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("submit_id")
    @Expose
    private String submitId;


    @SerializedName("sec_head")
    @Expose
    private String secHead;

    @SerializedName("sec_subhead")
    @Expose
    private String secSubhead;

    /**
     * The getter is isPreviousFilled() and the setter is setPreviousFilled(), so the accessor
     * names differ from the JSON key is_previous_filled.
     */
    @SerializedName("is_previous_filled")
    @Expose
    private boolean isPreviousFilled;

    @SerializedName("enable_btn")
    @Expose
    private boolean enableBtn;

    /**
     * A plain int with no range check. It is 0 when the key is absent or the object comes from the
     * no-arg constructor.
     */
    @SerializedName("sync_state")
    @Expose
    private int syncState;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSubmitId() {
        return submitId;
    }

    public void setSubmitId(String submitId) {
        this.submitId = submitId;
    }

    public String getSecHead() {
        return secHead;
    }

    public void setSecHead(String secHead) {
        this.secHead = secHead;
    }

    public String getSecSubhead() {
        return secSubhead;
    }

    public void setSecSubhead(String secSubhead) {
        this.secSubhead = secSubhead;
    }

    public boolean isEnableBtn() {
        return enableBtn;
    }

    public boolean isPreviousFilled() {
        return isPreviousFilled;
    }

    public void setPreviousFilled(boolean previousFilled) {
        isPreviousFilled = previousFilled;
    }

    public void setEnableBtn(boolean enableBtn) {
        this.enableBtn = enableBtn;
    }

    public int getSyncState() {
        return syncState;
    }

    public void setSyncState(int syncState) {
        this.syncState = syncState;
    }


    /**
     * Gives Gson a constructor to call before it fills fields from JSON; until then every field
     * keeps its default.
     */
    public FormSectionsModel() {
    }

    /**
     * Sets every field except submitId, which stays null until setSubmitId is called.
     */
    public FormSectionsModel(Integer id, String secHead, String secSubhead, boolean isPreviousFilled, boolean enableBtn, int syncState) {
        this.id = id;
        this.secHead = secHead;
        this.secSubhead = secSubhead;
        this.isPreviousFilled = isPreviousFilled;
        this.enableBtn = enableBtn;
        this.syncState = syncState;
    }
}
