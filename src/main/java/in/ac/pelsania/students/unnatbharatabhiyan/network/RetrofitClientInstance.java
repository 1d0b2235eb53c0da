package in.ac.pelsania.students.unnatbharatabhiyan.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializer;
import com.readystatesoftware.chuck.ChuckInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds a single Retrofit instance shared across the process.
 */
public class RetrofitClientInstance {

    private static Retrofit retrofit;
    public static final String BASE_URL = "https://survey-server.example/";
    private static Context mContext;


    /**
     * Only stores the context in a static field. It must run before the first getRetrofitInstance
     * call, because the interceptor receives whatever mContext holds at that moment.
     */
    public RetrofitClientInstance(Context context) {
        mContext = context;
    }

    public static Retrofit getRetrofitInstance() {
        // Built once. Contexts passed to later constructors do not reach the interceptor that
        // already exists.
        if (retrofit == null) {

            // With 300 seconds for each of connect, write and read, a stalled request can wait
            // five minutes per phase before it fails.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new ChuckInterceptor(mContext)) // to show network requests
                    .connectTimeout(300, TimeUnit.SECONDS)
                    .writeTimeout(300, TimeUnit.SECONDS)
                    .readTimeout(300, TimeUnit.SECONDS)
                    .build();

            // The system property uba.base_url, when set, points the app at another server.
            // Callbacks run on the main thread, as Retrofit does by default on a device.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("uba.base_url", BASE_URL))
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    // A JSONObject body is sent as its own JSON text, not as Gson's view of its
                    // private fields.
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .registerTypeAdapter(JSONObject.class, (JsonSerializer<JSONObject>) (src, type, context) -> JsonParser.parseString(src.toString()))
                            .create()))
                    .client(okHttpClient)
                    .build();
        }
        return retrofit;
    }


}
