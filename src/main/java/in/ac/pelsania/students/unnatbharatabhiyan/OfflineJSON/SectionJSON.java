/*
 * Supplies the fixed list of fourteen survey sections as a JSON array string, which
 * ChooseFormsActivity parses into one FormSectionsModel per element each time it rebuilds its
 * section list, so the list needs no network call.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.OfflineJSON;

/**
 * Holds no state; its only member is a static method, so callers use it without creating an
 * instance.
 */
public class SectionJSON {

    /**
     * Builds the string anew from concatenated literals on each call and returns the same text
     * every time; callers parse it themselves, as ChooseFormsActivity does with org.json's
     * JSONArray.
     */
    public static String getJSON(){

        // Each element carries id, sec_head and sec_subhead, and Gson maps these keys into
        // FormSectionsModel, so renaming a key can leave the matching model value unset. The ids
        // run 1 to 14 in order, which lines up with the cases of ChooseFormsActivity.getFormJSON;
        // a section added here with no matching case there gets an empty string back. The text
        // must stay valid JSON: a stray comma or unescaped quote makes the JSONArray constructor
        // throw, and the section list then comes up empty.
        return "[{\n" +
                "    \"id\" : 1,\n" +
                "    \"sec_head\" : \"Village Information\",\n" +
                "    \"sec_subhead\" : \"This section contains the fields related to Village Information.\"\n" +
                "},\n" +
                "{\n" +
                "    \"id\" : 2,\n" +
                "    \"sec_head\" : \"Respondent's Profile\",\n" +
                "    \"sec_subhead\" : \"This section contains the fields related to Respondent's Profile.\"\n" +
                "},\n" +
                "{\n" +
                "    \"id\" : 3,\n" +
                "    \"sec_head\" : \"General Household Information\",\n" +
                "    \"sec_subhead\" : \"This section contains the fields related to General Household Information.\"\n" +
                "},\n" +
                "{\n" +
                "    \"id\" : 4,\n" +
                "    \"sec_head\" : \"Family Members Profile\",\n" +
                "    \"sec_subhead\" : \"This section contains the fields related to Family Members Profile.\"\n" +
                "},\n" +
                "{\n" +
                "    \"id\" : 5,\n" +
                "    \"sec_head\" : \"Migration status in a family\",\n" +
                "    \"sec_subhead\" : \"This section contains the fields related to Migration status in a family.\"\n" +
                "},\n" +
                "{\n" +
                "    \"id\" : 6,\n" +
                "    \"sec_head\" : \"Information of government schemes\",\n" +
                "    \"sec_subhead\" : \"This section contains the fields related to Information of government schemes.\"\n" +
                "},\n" +
                "{\n" +
                "    \"id\" : 7,\n" +
                "    \"sec_head\" : \"Source of water (distance from source in kms)\",\n" +
                "    \"sec_subhead\" : \"This section contains the fields related to Source of water (distance from source in kms).\"\n" +
                "},\n" +
                "{\n" +
                "    \"id\" : 8,\n" +
                "    \"sec_head\" : \"Source of energy and power\",\n" +
                "    \"sec_subhead\" : \"This section contains the fields related to Source of energy and power.\"\n" +
                "},\n" +
                "{\n" +
                "    \"id\" : 9,\n" +
                "    \"sec_head\" : \"Landholding information(in acres)\",\n" +
                "    \"sec_subhead\" : \"This section contains the fields related to Landholding information(in acres).\"\n" +
                "},\n" +
                "{\n" +
                "    \"id\" : 10,\n" +
                "    \"sec_head\" : \"Agriculture Inputs\",\n" +
                "    \"sec_subhead\" : \"This section contains the fields related to Agriculture Inputs.\"\n" +
                "},\n" +
                "{\n" +
                "    \"id\" : 11,\n" +
                "    \"sec_head\" : \"Agricultural produce in a normal year (top 3)\",\n" +
                "    \"sec_subhead\" : \"This section contains the fields related to Agricultural produce in a normal year (top 3).\"\n" +
                "},\n" +
                "{\n" +
                "    \"id\" : 12,\n" +
                "    \"sec_head\" : \"Livestock Numbers\",\n" +
                "    \"sec_subhead\" : \"This section contains the fields related to Livestock Numbers.\"\n" +
                "},\n" +
                "{\n" +
                "    \"id\" : 13,\n" +
                "    \"sec_head\" : \"Major problems in village\",\n" +
                "    \"sec_subhead\" : \"This section contains the fields related to Major problems in village.\"\n" +
                "},\n" +
                "{\n" +
                "    \"id\" : 14,\n" +
                "    \"sec_head\" : \"Other Information\",\n" +
                "    \"sec_subhead\" : \"This section contains the fields related to Other Information.\"\n" +
                "}\n" +
                "]";
    }
}
