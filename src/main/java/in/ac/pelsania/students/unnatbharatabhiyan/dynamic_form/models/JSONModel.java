package in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One field of a form definition. id is the key its value is saved under; type picks the row:
 * 2 text field, 4 radio group over options, 7 checkbox, 9 "add another" button, 10 submit button.
 */
public class JSONModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("required")
    @Expose
    private Boolean required;
    @SerializedName("options")
    @Expose
    private List<String> options = null;

    public String getId() {
        return id;
    }

    public Integer getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public Boolean getRequired() {
        return required;
    }

    public List<String> getOptions() {
        return options;
    }
}
