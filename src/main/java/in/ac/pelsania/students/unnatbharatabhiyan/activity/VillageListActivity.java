/*
 * Shows the stored user name as the toolbar title and lists the villages of the login that
 * LogInActivity saved in Realm. It expects both the SharedPref user name and the Realm login to be
 * present when it opens. The options menu offers logout, which UBAHelper.doLogout handles.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.ac.pelsania.students.unnatbharatabhiyan.R;
import in.ac.pelsania.students.unnatbharatabhiyan.adapter.VillageAdapter;
import in.ac.pelsania.students.unnatbharatabhiyan.helper.SharedPref;
import in.ac.pelsania.students.unnatbharatabhiyan.helper.UBAHelper;
import in.ac.pelsania.students.unnatbharatabhiyan.realm.RealmLoginModel;

import io.realm.Realm;

/**
 * Lists the villages of the stored login; the menu logs out.
 */
public class VillageListActivity extends AppCompatActivity {

    /**
     * Bound by ButterKnife.bind in onCreate, which has to run before the adapter is set on it.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_list);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title has to be set before setSupportActionBar, which takes the toolbar over as the
        // action bar.
        toolbar.setTitle(SharedPref.getUserName(getApplicationContext()));
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        setSupportActionBar(toolbar);

        // saveLogin clears Realm before each insert, so findFirst gets the single stored login;
        // with none stored it returns null and getUBAvillages below throws.
        RealmLoginModel realmLoginModel = Realm.getDefaultInstance().where(RealmLoginModel.class).findFirst();
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(new VillageAdapter(realmLoginModel.getUBAvillages(), this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.village_list_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.logout) {
            // Whatever doLogout returns is reported as whether the menu item was handled.
            return UBAHelper.doLogout(this);
        }
        return super.onOptionsItemSelected(item);
    }
}
