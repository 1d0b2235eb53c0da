package in.ac.pelsania.students.unnatbharatabhiyan.dynamic_form.sigleton;

import java.util.HashMap;

/**
 * Values of the entry being edited, keyed by field id.
 */
public class DataValueHashMap {

    public static HashMap<String, String> dataValueHashMap;

    public static void init() {
        dataValueHashMap = new HashMap<>();
    }

    public static void clear() {
        dataValueHashMap.clear();
    }

    /**
     * Returns "" for a key that holds no value.
     */
    public static String getValue(String key) {
        String value = dataValueHashMap.get(key);
        return value == null ? "" : value;
    }
}
