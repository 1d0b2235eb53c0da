package in.ac.pelsania.students.unnatbharatabhiyan.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import in.ac.pelsania.students.unnatbharatabhiyan.helper.SharedPref;

/**
 * The launcher: a logged-in user goes to the village list, anyone else to the login screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SharedPref.isLoginSuccess(getApplicationContext()) ? VillageListActivity.class : LogInActivity.class));
        finish();
    }
}
