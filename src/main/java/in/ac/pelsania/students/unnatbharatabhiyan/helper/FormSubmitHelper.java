/*
 * Private lookup that finds the first form row by id or timestamp, then returns the fixed string
 * "----" whatever the query found.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.helper;

import in.ac.pelsania.students.unnatbharatabhiyan.realm.RealmSubmitFormJSON;

import io.realm.Realm;

public class FormSubmitHelper {

    private static String getName(String id, long timeStamp){

        RealmSubmitFormJSON realmUbaFormJSONModel = Realm.getDefaultInstance().where(RealmSubmitFormJSON.class)
                .equalTo("id", id).isNotEmpty("id")
                .or().equalTo("timeStamp", timeStamp)
                .findFirst();

        return "----";
    }
}
