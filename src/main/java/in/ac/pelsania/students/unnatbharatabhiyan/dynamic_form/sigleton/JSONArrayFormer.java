package in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.sigleton;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The entries of a repeatable form other than the one being edited, in order.
 */
public class JSONArrayFormer {

    private static JSONArray jsonArray = new JSONArray();

    public static void initJSONArray() {
        jsonArray = new JSONArray();
    }

    public static void addToJSONArray(JSONObject jsonObject) {
        jsonArray.put(jsonObject);
    }

    public static JSONArray getJsonArray() {
        return jsonArray;
    }
}
