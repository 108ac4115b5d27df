package aistudio.aiphotoenhance.aiheadshot.network;

import aistudio.aiphotoenhance.aiheadshot.model.CallerixResponse;
import aistudio.aiphotoenhance.aiheadshot.model.EnhanceApi;
import aistudio.aiphotoenhance.aiheadshot.model.GetImageRequest;
import aistudio.aiphotoenhance.aiheadshot.model.HealthResponse;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * The AI servers. The base URLs are switched by the view models (health checks, VIP servers), so
 * every getService call builds its client against the base in effect at that moment. Bases are
 * full URLs ending in "/".
 */
public class AiphotoService {
    /** Base of the enhance/aging server in use. */
    public static String ENHANCE_URL = null;
    /** Base of the style (headshot) server in use. */
    public static String CARTOON_URL = null;
    /** Enhance servers from remote config "enhance_api"; never null. */
    public static List<EnhanceApi> ENHANCE_URLS = new ArrayList<>();
    /** Enhance servers for premium users, one picked at random; never null. */
    public static List<String> VIP_URLS = new ArrayList<>();

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build();

    /** "ai_avatar" talks to CARTOON_URL, every other feature to ENHANCE_URL. */
    public static Api getService(String feature) {
        return getServiceUrl("ai_avatar".equals(feature) ? CARTOON_URL : ENHANCE_URL);
    }

    public static Api getServiceUrl(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                // Callbacks on the main thread, as the view models' LiveData needs; Retrofit does so by itself only
                // where it finds the Dalvik VM name, which a JVM host of the app lacks.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(Api.class);
    }

    public interface Api {
        @GET("health")
        Call<HealthResponse> checkHealth(@Header("Authorization") String authorization);

        /** Absent (null) parts are left out of the request. */
        @Multipart
        @POST("process")
        Call<CallerixResponse> processPhoto(@Part MultipartBody.Part file,
                                            @Part("url") RequestBody url,
                                            @Part("face_url") RequestBody faceUrl,
                                            @Part("background_url") RequestBody backgroundUrl,
                                            @Part("mode") RequestBody mode,
                                            @Part("model") RequestBody model,
                                            @Part("num_outputs") int numOutputs,
                                            @Part("version") Integer version);

        @Multipart
        @POST("generate")
        Call<CallerixResponse> generate(@Header("Authorization") String authorization,
                                        @Part MultipartBody.Part file,
                                        @Part("url") RequestBody url,
                                        @Part MultipartBody.Part mask,
                                        @Part("style") RequestBody style,
                                        @Part("prompt") RequestBody prompt,
                                        @Part("negative_prompt") RequestBody negativePrompt,
                                        @Part("style_value") RequestBody styleValue,
                                        @Part("gender") RequestBody gender);

        @POST("get_photo")
        Call<CallerixResponse> getPhoto(@Body GetImageRequest request);

        @GET
        Call<String> getCountry(@Url String url);
    }
}
