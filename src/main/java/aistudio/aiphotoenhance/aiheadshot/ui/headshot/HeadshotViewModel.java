/*
 * Runs a style-generation request and exposes either the result image or an error code as
 * LiveData. onCartoon clears both outputs, then either uses the single listed API or health-checks
 * every listed API and picks the one reporting the lowest process count. process uploads the
 * photo, optional mask and style settings. A code 0 reply gives the image at once, while code 2
 * starts getPhoto, which polls until the image is ready. Error code 98 means every server reported
 * 15 or more, and 99 covers other failures. The chosen server is kept in the static
 * AiphotoService.CARTOON_URL, set before each getService call.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.headshot;

import aistudio.aiphotoenhance.aiheadshot.model.CallerixResponse;
import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI;
import aistudio.aiphotoenhance.aiheadshot.model.EnhanceApi;
import aistudio.aiphotoenhance.aiheadshot.model.GetImageRequest;
import aistudio.aiphotoenhance.aiheadshot.model.HealthResponse;
import aistudio.aiphotoenhance.aiheadshot.model.ImageResponse;
import aistudio.aiphotoenhance.aiheadshot.model.RunpodResponse;
import aistudio.aiphotoenhance.aiheadshot.network.AiphotoService;

import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HeadshotViewModel extends ViewModel {
    private Logger logger = Logger.getLogger(HeadshotViewModel.class.getName());
    /**
     * Shared by the polling runnable, which stops itself through this field.
     */
    private Runnable timerRunnable;
    private Handler timerHandler = new Handler();
    private CallerixResponse callerixResponse;
    private RunpodResponse runpodResponse;
    /**
     * Read only by the polling loop, which stops rescheduling once setActivityFinished has been
     * called.
     */
    private boolean activityFinished = false;
    private String token = "";
    private final MutableLiveData<ImageResponse> mImageResponse = new MutableLiveData<>();
    /**
     * setValue is used here and in the callbacks, which therefore must run on the main thread.
     * Retrofit's Android callbacks and a Handler made on the main thread do so.
     */
    private MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    private FirebaseAnalytics firebaseAnalytics;

    public void onCartoon(String imageUri, String maskUri, CartoonAI cartoonAI, double styleValue, String gender) {
        logger.info("onCartoon cartoonAI: " + cartoonAI);
        // Both outputs are cleared first, so observers do not act on a result or error from an
        // earlier run. A null style then returns with both left null.
        mImageResponse.setValue(null);
        errorCode.setValue(null);
        if(cartoonAI == null)
            return;

        String style = cartoonAI.getStyle();
        token = "Bearer " + cartoonAI.getToken();

        List<String> api = cartoonAI.getApi();
        // A null or empty API list matches neither branch, so no request is made and neither
        // output changes.
        if(api != null && api.size() == 1){
            //only 1 api
            AiphotoService.CARTOON_URL = api.get(0);
              process(cartoonAI.getToken(), imageUri, maskUri, cartoonAI.getStyle(), styleValue, gender);

        }
        else if(api != null && api.size() > 1)
        {


            //check health all api to selection api suitable
            checkHealthAndProcess(imageUri, maskUri, cartoonAI, styleValue, gender);


        }



    }




    /**
     * Polls with the image entries from a code 2 reply until the server reports code 0, another
     * code, or the limit is reached. The style argument is not read in the body.
     */
    private void getPhoto(GetImageRequest getImageRequest, String style) {

        //get photo again and again
        final Integer[] loop = {0};

        // loop is a one-element array so the anonymous class can increment it.
        timerRunnable = new Runnable() {

            @Override
            public void run() {
                loop[0] += 1;
                logger.info("getPhoto: " + loop[0]);
                // The 30th poll follows 29 waits of 2 seconds plus request times, so it marks
                // roughly a minute of waiting.
                if (loop[0] == 30 && firebaseAnalytics != null)
                    firebaseAnalytics.logEvent("Cartoon_More_Than_1_Minute", new Bundle());
                AiphotoService.getService("ai_avatar").getPhoto(getImageRequest).enqueue(new Callback<CallerixResponse>() {
                    @Override
                    public void onResponse(Call<CallerixResponse> call, Response<CallerixResponse> response) {

                        callerixResponse = response.body();
                        logger.info("finalLoop callerixResponse: " + callerixResponse);
                        // Code 0 ends polling. If the first image has no URL or an empty one, the
                        // result is error 99, not an image.
                        if (callerixResponse != null && callerixResponse.getCode() != null && callerixResponse.getCode() == 0) {
                            // An empty image list yields error 99 rather than an index error on
                            // get(0).
                            if (!callerixResponse.getImages().isEmpty() && callerixResponse.getImages().get(0).getUrl() != null && !callerixResponse.getImages().get(0).getUrl().isEmpty())
                                mImageResponse.setValue(callerixResponse.getImages().get(0));
                            else
                                errorCode.setValue(99);

                            timerHandler.removeCallbacks(timerRunnable);

                        } else if (loop[0] <= 60 && callerixResponse != null && callerixResponse.getCode() != null && callerixResponse.getCode() == 2 && !activityFinished) {
                            // Schedule the task to repeat after 2 seconds
                            timerHandler.postDelayed(timerRunnable, 2000);

                        } else {
                            // Reached when the code is neither 0 nor 2, the body or code is null,
                            // more than 60 polls have run, or the activity has finished. A
                            // finished activity still receives error 99.
                            timerHandler.removeCallbacks(timerRunnable);
                            logger.info("4 set Error code 99");
                            errorCode.setValue(99);
                        }
                    }

                    @Override
                    public void onFailure(Call<CallerixResponse> call, Throwable t) {
                        logger.info("3 set Error code 99");
                        errorCode.setValue(99);
                    }
                });

            }
        };

        // Schedule the first task to run immediately
        timerHandler.postDelayed(timerRunnable, 0);


    }

    /**
     * Fires one health check per API. After 1 second it selects the API reporting the fewest
     * processes, retrying every second until all checks have answered.
     */
    private void checkHealthAndProcess(String imageUri, String maskUri, CartoonAI cartoonAI, double styleValue, String gender) {
        List<EnhanceApi> cartoonApis = new ArrayList<>() ;

        for(String api : cartoonAI.getApi()) {
            // The static URL is reassigned before each getService call, and after the loop it
            // holds the last API.
            AiphotoService.CARTOON_URL = api;
            EnhanceApi cartoonApi = new EnhanceApi();
            cartoonApi.setApi(api);
            cartoonApi.setToken(cartoonAI.getToken());
            cartoonApis.add(cartoonApi);
            // Each callback writes only to its own cartoonApi entry, which the selection runnable
            // reads.
            AiphotoService.getService("ai_avatar").checkHealth("Bearer " + cartoonAI.getToken()).enqueue(new Callback<HealthResponse>() {
                @Override
                public void onResponse(Call<HealthResponse> call, Response<HealthResponse> response) {
                    HealthResponse healthResponse = response.body();

                    logger.info("finalLoop healthResponse: " + response.code());

                    if (healthResponse != null && healthResponse.getCode() == 0) {

                        Integer process = healthResponse.getProcess();
                        cartoonApi.setProcess(healthResponse.getProcess());
                    }
                    else {
                        // A bad body or non-zero code counts as 999, so that server can only win
                        // if every server scores 999 or more.
                        cartoonApi.setProcess(999);
                    }

                }

                @Override
                public void onFailure(Call<HealthResponse> call, Throwable t) {
                    logger.info("error api: " +  AiphotoService.CARTOON_URL );
                    t.printStackTrace();
                    cartoonApi.setProcess(999);

                }
            });

        }

        // Created on the calling thread, so the selection runnable runs on that thread's looper.
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<EnhanceApi> runpods = new ArrayList<>();
                Integer min = 999;
                EnhanceApi selectedRunpod = null;
                for (EnhanceApi r : cartoonApis) {
                    Integer process = r.getProcess();
                    // Any unanswered check restarts the whole scan a second later. If a check
                    // never answers, no result or error is posted.
                    if (process == null) {
                        // Health check still pending, try again later
                        handler.postDelayed(this, 1000);
                        return;
                    }
                    // The >= lets a later API win ties. Example: processes 3, 1, 1 give min 3,
                    // then 1, then 1 again, selecting the third API.
                    if (min >= process) {
                        min = process;
                        selectedRunpod = r;
                    }
                }
                logger.info("api process: " + min);
                // With counts 20 and 999, min is 20, so error 98 is posted and no generation
                // starts. When every check failed, min is 999 and the result is also 98.
                if (min >= 15) {
                    errorCode.setValue(98);
                }
                else if(selectedRunpod != null){
                    AiphotoService.CARTOON_URL = selectedRunpod.getApi();
                    process(cartoonAI.getToken(), imageUri, maskUri, cartoonAI.getStyle(), styleValue, gender);
                }
                else
                {
                    errorCode.setValue(99);
                }
                handler.removeCallbacks(this);
            }
        }, 1000);

    }

    /**
     * Builds one multipart request and sends it to the server set in CARTOON_URL. The image goes
     * either as a URL text part or as an uploaded file, never both.
     */
    private void process(String token, String imageUri, String maskUri, String style, double styleValue, String gender){
        MultipartBody.Part imagePart = null;
        MultipartBody.Part maskPart = null;
        RequestBody urlPart = null;

        // An http or https address is sent as text for the server to fetch. Anything else is
        // treated as a local path.
        if (imageUri.contains("http://") || imageUri.contains("https://")) {
            urlPart = RequestBody.create(MediaType.parse("text/plain"), imageUri);
        } else {
            File photoFile = new File(imageUri.replace("file://", ""));
            imagePart = MultipartBody.Part.createFormData("file", photoFile.getName(), RequestBody.create(MediaType.parse("image/*"), photoFile));
        }

        // The mask part stays null when no mask is given.
        if(maskUri != null && !maskUri.isEmpty()) {
            System.out.println("process" + maskUri);
            File maskFile = new File(maskUri.replace("file://", ""));
            maskPart = MultipartBody.Part.createFormData("mask", maskFile.getName(), RequestBody.create(MediaType.parse("image/*"), maskFile));

        }
        RequestBody genderPart =  RequestBody.create(MediaType.parse("text/plain"), gender);
        // Both prompt parts carry a single space, not an empty string.
        RequestBody prompt = RequestBody.create(MediaType.parse("text/plain"), " ");
        RequestBody negative_prompts = RequestBody.create(MediaType.parse("text/plain"), " ");
        RequestBody styleRequest = RequestBody.create(MediaType.parse("text/plain"), style);
        RequestBody styleValueRequest = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(styleValue));

        AiphotoService.getService("ai_avatar").generate("Bearer " + token, imagePart, urlPart, maskPart,  styleRequest, prompt, negative_prompts,  styleValueRequest, genderPart).enqueue(new Callback<CallerixResponse>() {
            @Override
            public void onResponse(Call<CallerixResponse> call, Response<CallerixResponse> response) {
                CallerixResponse callerixResponse = response.body();
                logger.info("callerixResponse.code:" + response.code());

                if (callerixResponse != null && callerixResponse.getCode() != null) {
                    // Code 0 with an empty image list or a null first URL falls to the final else
                    // below, giving error 99.
                    if (callerixResponse.getCode() == 0 && !callerixResponse.getImages().isEmpty() && callerixResponse.getImages().get(0).getUrl() != null) {
                        logger.info("callerixResponse.getImages().get(0).getUrl(): " + callerixResponse.getImages().get(0).getUrl());
                        mImageResponse.setValue(callerixResponse.getImages().get(0));
                    }

                    else if (callerixResponse.getCode() == 2 && !callerixResponse.getImages().isEmpty()) {
                        // Code 2 means the job is still running. The returned image entries are
                        // sent back unchanged as the poll request.
                        GetImageRequest getImageRequest = new GetImageRequest();
                        getImageRequest.setImages(callerixResponse.getImages());
                        getPhoto(getImageRequest, style);
                    } else {
                        errorCode.setValue(callerixResponse.getCode());
                        mImageResponse.setValue(null);
                        errorCode.setValue(99);
                    }
                } else {
                    mImageResponse.setValue(null);
                    errorCode.setValue(99);
                }
            }

            @Override
            public void onFailure(Call<CallerixResponse> call, Throwable t) {
                logger.info("call: " + call);
                // Failure posts only error 99 and leaves the image value as cleared by onCartoon.
                errorCode.setValue(99);
                t.printStackTrace();
            }
        });

    }

    public LiveData<ImageResponse> getImageResponse() {
        return mImageResponse;
    }

    public LiveData<Integer> getErrorCode() {
        return errorCode;
    }

    /**
     * One-way: nothing resets this flag, so polling stays disabled for this ViewModel afterwards.
     */
    public void setActivityFinished() {
        activityFinished = true;
    }

    public void setFirebaseAnalytics(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }




}
