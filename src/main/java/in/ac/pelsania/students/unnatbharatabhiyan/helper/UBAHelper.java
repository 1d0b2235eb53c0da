/*
 * Static helpers for Android screens: a connectivity check, a logout that clears the login flag
 * and returns to LogInActivity, and two snackbars that show an inflated custom layout at the top
 * of the screen. There is also a formatted current timestamp and two logging hooks that do
 * nothing. The two snackbar methods run the same steps and differ only in the layout they inflate.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import in.ac.pelsania.students.unnatbharatabhiyan.R;
import in.ac.pelsania.students.unnatbharatabhiyan.activity.LogInActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UBAHelper {

    /**
     * A null manager counts as offline.
     */
    public static boolean isNetworkAvailable(ConnectivityManager connectivityManager) {
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // True only when an active network exists and reports connected; this does not show that
        // any server is reachable.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Clears the stored login flag before opening LogInActivity, then finishes only the calling
     * activity; always returns true.
     */
    public static boolean doLogout(Activity activity) {
        SharedPref.setLoginSuccess(activity.getApplicationContext(), false);
        Intent mainIntent = new Intent(activity, LogInActivity.class);
        activity.startActivity(mainIntent);
        activity.finish();
        return true;
    }

    /**
     * Inflates layout_snackbar_login; a null activity is ignored and nothing is shown.
     */
    public static void showErrorSnackBarWhite(Activity activity, String msg) {
        if (activity == null) {
            return;
        }
        // Anchored to the window's content view and shown for Snackbar.LENGTH_LONG.
        Snackbar snackbar = Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content),
                msg, Snackbar.LENGTH_LONG);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        View snackView = snackbar.getView();
        // A transparent background plus the hidden default text leaves only the inflated view
        // visible.
        snackView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_transparent));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackView.getLayoutParams();
        // Gravity TOP moves the bar from its usual bottom position to the top of its parent.
        params.gravity = Gravity.TOP;
        snackView.setLayoutParams(params);
        TextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
        // INVISIBLE rather than GONE, so the stock text view still keeps its space in the layout.
        textView.setVisibility(View.INVISIBLE);
        View custom_view = activity.getLayoutInflater().inflate(R.layout.layout_snackbar_login, null);
        FloatingActionButton img_snack = custom_view.findViewById(R.id.img_snack);
        TextView txt_snack = custom_view.findViewById(R.id.txt_snack);
        txt_snack.setText(msg);
        // Padding is removed and the custom view goes in at index 0, ahead of the stock text and
        // action views.
        snackbarLayout.setPadding(0, 0, 0, 0);
        snackbarLayout.addView(custom_view, 0);
        snackbar.show();
    }

    /**
     * Same steps as showErrorSnackBarWhite but inflates layout_snackbar; a null activity is
     * ignored.
     */
    public static void showSnackBar(Activity activity, String msg) {
        if (activity == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content),
                msg, Snackbar.LENGTH_LONG);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        View snackView = snackbar.getView();
        snackView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_transparent));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackView.getLayoutParams();
        params.gravity = Gravity.TOP;
        snackView.setLayoutParams(params);
        TextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);
        View custom_view = activity.getLayoutInflater().inflate(R.layout.layout_snackbar, null);
        FloatingActionButton img_snack = custom_view.findViewById(R.id.img_snack);
        TextView txt_snack = custom_view.findViewById(R.id.txt_snack);
        txt_snack.setText(msg);
        snackbarLayout.setPadding(0, 0, 0, 0);
        snackbarLayout.addView(custom_view, 0);
        snackbar.show();
    }

    /**
     * Current time in the default time zone and locale as year-month-day, a space, then 24-hour
     * hours:minutes:seconds; because each call builds its own formatter, no SimpleDateFormat
     * instance is shared between threads.
     */
    public static String getTimestamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
        return sdf.format(new Date());
    }

    // No-op in this build.
    public static void logInfo(String tag, String msg) {
    }

    // No-op in this build.
    public static void showDebugToast(Context context, String message) {
    }
}
