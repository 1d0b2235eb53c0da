package in.ac.pelsania.students.unnatbharatabhiyan.network;

import in.ac.pelsania.students.unnatbharatabhiyan.models.DistrictModel;
import in.ac.pelsania.students.unnatbharatabhiyan.models.ForceUpdateModel;
import in.ac.pelsania.students.unnatbharatabhiyan.models.LoginModel;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit service. Every call takes its headers from the caller's map, and the client adds none
 * of its own.
 */
public interface Api {

    /**
     * This path has no leading slash, so Retrofit resolves it under BASE_URL's path. Paths
     * starting with "/" resolve from the host root, and the two agree only while BASE_URL has no
     * path after the host.
     */
    @POST("new-uba-server/v1/login")
    @FormUrlEncoded
    Call<LoginModel> doLoginUBA(@HeaderMap Map<String, String> headers,
                                @Field("user") String user,
                                @Field("password") String password,
                                @Query("versionName") String versionName,
                                @Query("versionCode") int versionCode);


    /**
     * The district id is sent as the form field "id", not as a query parameter.
     */
    @POST("/new-uba-server/v1/getdistrict")
    @FormUrlEncoded
    Call<DistrictModel> getDistrictName(@HeaderMap Map<String, String> headers,
                                        @Field("id") long districtID);

    // Returns the raw response body of the submitted forms
    @POST("/new-uba-server/v1/getForm")
    @FormUrlEncoded
    Call<ResponseBody> getSubmittedForms(@HeaderMap Map<String, String> headers,
                                         @Field("id") String formSurveyID);

    // Hit the server with JSONObject as body
    // when the first form of a survey is pushed
    @POST
    Call<ResponseBody> pushFirstFormForSubmission(@HeaderMap Map<String, String> headers, @Url String url,
                                                  @Body JSONObject survey_form_data);


    // Hit the server with JSONObject as body
    // when a form other than the first one is pushed
    @POST
    Call<ResponseBody> pushOtherThanFirstFormForSubmission(@HeaderMap Map<String, String> headers, @Url String url,
                                       @Body JSONObject survey_form_data);


    // Get the Survey form JSON from server
    @GET("/new-uba-server/v1/getAppFormJson/v1")
    Call<ResponseBody> getAppFormJSON(@HeaderMap Map<String, String> headers);

    // Used for check if App  need to be forcefully updated or not
    @GET
    Call<ForceUpdateModel> checkForForceUpdate(@HeaderMap Map<String, String> headers, @Url String url);

}
