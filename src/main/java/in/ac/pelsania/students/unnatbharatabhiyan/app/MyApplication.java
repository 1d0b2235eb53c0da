/*
 * Application subclass that sets up process-wide state at startup. It opens the named Realm
 * database at schema version 1; if the stored schema needs a migration, it deletes the database,
 * clears the login flag and schedules a relaunch before exiting. It then publishes itself through
 * a static accessor, observes the process lifecycle and builds the Retrofit client. The job queue
 * manager is created lazily on first request.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.app;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;

import in.ac.pelsania.students.unnatbharatabhiyan.activity.SplashActivity;
import in.ac.pelsania.students.unnatbharatabhiyan.helper.SharedPref;
import in.ac.pelsania.students.unnatbharatabhiyan.helper.UBAHelper;
import in.ac.pelsania.students.unnatbharatabhiyan.network.RetrofitClientInstance;
import in.ac.pelsania.students.unnatbharatabhiyan.realm.RealmMigrations;
import in.ac.pelsania.students.unnatbharatabhiyan.tools.Constansts;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmMigrationNeededException;

public class MyApplication extends Application implements LifecycleObserver {

    public static final String UBA_DATABASE = "uba.realm";

    /**
     * Assigned in onCreate only after the Realm setup, so getInstance returns null before then.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }
    private JobManager jobManager;

    /**
     * Builds the manager on the first call and returns the same one afterwards.
     */
    public JobManager getJobManager() {
        if (jobManager == null) {
            configureJobManager();
        }

        return jobManager;
    }

    private void configureJobManager() {
        Configuration configuration = new Configuration.Builder(this)
                .build();
        jobManager = new JobManager(configuration);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        /**
         * Initialise
         */
        Realm.init(this);
        RealmConfiguration realmConfiguration = new RealmConfiguration
                .Builder()
                .name(UBA_DATABASE)
                .migration(new RealmMigrations())
                .schemaVersion(1)
                .build();

        Realm.setDefaultConfiguration(realmConfiguration);

        // Opening the realm here forces the schema check at startup, so a mismatch surfaces before
        // any screen reads the database.
        try {
            Realm.getInstance(realmConfiguration);
        }catch (RealmMigrationNeededException e){
            e.printStackTrace();
            // Deleting drops all stored data so the reopen succeeds against the current schema.
            Realm.deleteRealm(realmConfiguration);
            Realm.getInstance(realmConfiguration);
            restartApp();
        }

        instance = this;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        //Initialise Retrofit
        new RetrofitClientInstance(getApplicationContext());

    }

    private void restartApp() {
        //Reset shared pref
        Intent restartApplicationIntent = new Intent(getApplicationContext(), SplashActivity.class);
        SharedPref.setLoginSuccess(getApplicationContext(),false);
        // FLAG_CANCEL_CURRENT replaces any earlier pending restart with the same request code.
        PendingIntent restartPi = PendingIntent.getActivity(getApplicationContext(), Constansts.RESTART_APP_CODE,restartApplicationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The alarm fires 100 ms later, after System.exit has ended this process, so the splash
        // screen starts in a fresh process.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartPi);
        System.exit(0);
    }

    /**
     * Runs each time the whole process comes back to the foreground, not on every activity resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onAppResume() {
        // app moved to foreground
        UBAHelper.logInfo("MyApp","App in foreground");
    }

}
