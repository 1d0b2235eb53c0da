package in.ac.pelsania.students.unnatbharatabhiyan.realm;

import android.content.Context;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class RealmMigrations implements RealmMigration {

    Context context;

    /**
     * Called when the stored schema version is older than the configured one. It returns without
     * changing the schema.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // DynamicRealm exposes an editable schema; no migration steps are applied yet
        realm.getSchema();
    }
}
