/*
 * Reads a JSON "data" value as a list of lists whose elements are again SubmitDataModel. Each
 * nested object is therefore read only for its own "data" key.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubmitDataModel  {

    @SerializedName("data")
    @Expose
    private List<List<SubmitDataModel>> data = null;

    public List<List<SubmitDataModel>> getData() {
        return data;
    }

    public void setData(List<List<SubmitDataModel>> data) {
        this.data = data;
    }
}
