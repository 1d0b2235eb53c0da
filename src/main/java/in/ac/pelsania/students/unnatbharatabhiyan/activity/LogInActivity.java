/*
 * Runs login as a chain of asynchronous calls, where each callback starts the next step only when
 * its own step succeeded: onLoginClick, then saveLogin, then fetchAppFormJSON, then
 * fetchSubmittedForms, then the village list. The steps share state through SharedPref, not
 * through fields: saveLogin writes the token and institute id that getHeaders and
 * fetchSubmittedForms read later, so it has to finish before either request is built. Any failure
 * shows a snackbar and leaves the user on this screen, where pressing login again reruns the whole
 * chain.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import in.ac.pelsania.students.unnatbharatabhiyan.R;
import in.ac.pelsania.students.unnatbharatabhiyan.helper.SharedPref;
import in.ac.pelsania.students.unnatbharatabhiyan.helper.SubmittedDataResponseParser;
import in.ac.pelsania.students.unnatbharatabhiyan.helper.UBAHelper;
import in.ac.pelsania.students.unnatbharatabhiyan.interfaces.GetSubmitFormListener;
import in.ac.pelsania.students.unnatbharatabhiyan.models.LoginModel;
import in.ac.pelsania.students.unnatbharatabhiyan.network.Api;
import in.ac.pelsania.students.unnatbharatabhiyan.network.RetrofitClientInstance;
import in.ac.pelsania.students.unnatbharatabhiyan.realm.RealmLoginModel;

import io.realm.Realm;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs in, stores the login, fetches the form definitions and restores the institute's submitted
 * surveys, then opens the village list. Each step starts only after the one before succeeded.
 */
public class LogInActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so the fields are null until then.
     */
    @BindView(R.id.edt_user)
    EditText edtUser;
    @BindView(R.id.edt_password)
    EditText edtPassword;

    /**
     * Created once in onCreate; every request of the chain is made through this one proxy.
     */
    Api api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in);
        ButterKnife.bind(this);
        api = RetrofitClientInstance.getRetrofitInstance().create(Api.class);
    }

    @OnClick(R.id.btn_login)
    void onLoginClick() {
        // The trimmed name is both sent and stored by saveLogin as the user name, while the
        // password is sent exactly as typed.
        final String user = edtUser.getText().toString().trim();
        PackageInfo packageInfo;
        // The version name and code are sent with the login; the app's own package is installed
        // while it runs, so a lookup failure is treated as a broken state rather than reported.
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // An empty user or password goes to the server too, which refuses it.
        api.doLoginUBA(new HashMap<String, String>(), user, edtPassword.getText().toString(),
                packageInfo.versionName, packageInfo.versionCode).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                // A non-2xx answer is shown as wrong credentials, while a network error goes to
                // onFailure and gets the generic message instead.
                if (!response.isSuccessful()) {
                    UBAHelper.showErrorSnackBarWhite(LogInActivity.this, "Invalid user or password");
                    return;
                }
                // saveLogin has to run before fetchAppFormJSON, because getHeaders reads the token
                // that saveLogin stores.
                saveLogin(user, response.body());
                fetchAppFormJSON();
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                showFailure();
            }
        });
    }

    /**
     * The login replaces everything Realm held, so the surveys restored next are not doubled.
     */
    private void saveLogin(String user, LoginModel loginModel) {
        // The institute id stored here is the one fetchSubmittedForms sends, and the user name
        // becomes the toolbar title of the village list.
        Context context = getApplicationContext();
        SharedPref.setToken(context, loginModel.getToken());
        SharedPref.setInstituteID(context, loginModel.getInstitute().getId());
        SharedPref.setState(context, loginModel.getInstitute().getState());
        SharedPref.setUserName(context, user);

        Realm realm = Realm.getDefaultInstance();
        // deleteAll and insert share one transaction, so another reader of Realm sees either the
        // old content or the new login, never an empty store in between.
        realm.beginTransaction();
        realm.deleteAll();
        // The Realm models have the response's field names, so Gson copies one into the other.
        realm.insert(new Gson().fromJson(new Gson().toJson(loginModel), RealmLoginModel.class));
        realm.commitTransaction();
    }

    /**
     * Reads the token on each call, so every request carries the token of the last saved login.
     */
    private Map<String, String> getHeaders() {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("x-access-token", SharedPref.getToken(getApplicationContext()));
        return headerMap;
    }

    /**
     * The form definitions are stored as the raw response text, and only after that does
     * fetchSubmittedForms start.
     */
    private void fetchAppFormJSON() {
        api.getAppFormJSON(getHeaders()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    showFailure();
                    return;
                }
                try {
                    // string() reads the whole body; a read that breaks partway throws IOException
                    // and the chain stops there.
                    SharedPref.setAppFormJSON(getApplicationContext(), response.body().string());
                } catch (IOException e) {
                    showFailure();
                    return;
                }
                fetchSubmittedForms();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showFailure();
            }
        });
    }

    private void fetchSubmittedForms() {
        api.getSubmittedForms(getHeaders(), SharedPref.getInstituteID(getApplicationContext())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    showFailure();
                    return;
                }
                try {
                    // The parser reports through the listener, and only a true success moves on; a
                    // false one shows the parser's own message.
                    SubmittedDataResponseParser.saveSubmittedDataResponseParser(getApplicationContext(), response.body().string(), new GetSubmitFormListener() {
                        @Override
                        public void onGetSubmitFormListener(boolean success, String message) {
                            if (!success) {
                                UBAHelper.showErrorSnackBarWhite(LogInActivity.this, message);
                                return;
                            }
                            // The flag is set only after every step has succeeded, so
                            // SplashActivity sends a user whose chain broke off back to this
                            // screen.
                            SharedPref.setLoginSuccess(getApplicationContext(), true);
                            startActivity(new Intent(LogInActivity.this, VillageListActivity.class));
                            // finish takes the login screen off the back stack, so Back from the
                            // village list does not return here.
                            finish();
                        }
                    });
                } catch (IOException e) {
                    showFailure();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showFailure();
            }
        });
    }

    /**
     * Shared by every step after the credential check, so the user sees the same text whichever
     * request failed.
     */
    private void showFailure() {
        UBAHelper.showErrorSnackBarWhite(this, "Login failed, please try again");
    }
}
