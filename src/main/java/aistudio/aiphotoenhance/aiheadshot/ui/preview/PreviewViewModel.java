/*
 * Runs photo processing for the preview screen and reports results through LiveData. A request
 * picks an enhance endpoint, either the first configured one or, for "enhance" and "descratch"
 * with several endpoints, the least loaded after a health check. It then uploads each image or its
 * link and polls until the server returns a result URL. Per-image state lives in five-slot arrays
 * keyed by the image's position, so at most five images can be in flight. Results are appended to
 * one shared list, and failures go to errorCode, with 99 as the generic failure value.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.preview;

import aistudio.aiphotoenhance.aiheadshot.model.CallerixResponse;
import aistudio.aiphotoenhance.aiheadshot.model.EnhanceApi;
import aistudio.aiphotoenhance.aiheadshot.model.GetImageRequest;
import aistudio.aiphotoenhance.aiheadshot.model.HealthResponse;
import aistudio.aiphotoenhance.aiheadshot.model.ImageResponse;
import aistudio.aiphotoenhance.aiheadshot.model.PhotoLibrary;
import aistudio.aiphotoenhance.aiheadshot.network.AiphotoService;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;
import aistudio.aiphotoenhance.aiheadshot.utils.EmptyUtils;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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

public class PreviewViewModel extends AndroidViewModel {
    private FirebaseAnalytics firebaseAnalytics;
    private Logger logger;

    /**
     * Slot i holds the latest server reply for image i, and each new reply for that image
     * overwrites it.
     */
    private CallerixResponse[] callerixResponse = {null, null, null, null, null};
    /**
     * Each Handler binds to the looper of the thread that builds the ViewModel, so its poll
     * runnables run there.
     */
    private Handler[] timerHandler = {new Handler(), new Handler(), new Handler(), new Handler(), new Handler()};
    private Runnable[] timerRunnable = {null, null, null, null, null};
    /**
     * Once set, a poll that gets "still processing" back stops rescheduling and reports error 99.
     */
    private boolean activityFinished = false;

    private MutableLiveData<CallerixResponse> mImageResponse;
    private MutableLiveData<Integer> errorCode;
    private MutableLiveData<List<CallerixResponse>> mImagesResponse;

    public PreviewViewModel(Application application) {
        super(application);
        logger = Logger.getLogger(PreviewViewModel.class.getName());
        mImageResponse = new MutableLiveData<>();
        errorCode = new MutableLiveData<>();
        mImagesResponse = new MutableLiveData<>();
        List<CallerixResponse> callerixResponseList = new ArrayList<>();
        // Starts as an empty list so the callbacks can call getValue() and add to it without a
        // null check.
        mImagesResponse.setValue(callerixResponseList);
    }

    /**
     * Entry point for a processing request; value is passed through unchanged as the last argument
     * of processPhoto.
     */
    public void onProcessPhoto(List<PhotoLibrary> images, String feature, Integer value) {
        if (images == null || images.isEmpty()) {
            errorCode.setValue(99);
            return;
        }
        // Drops results from the previous request; the list instance is kept, because callbacks
        // append to it.
        mImagesResponse.getValue().clear();
        // Resets any earlier error so observers do not act on a stale code.
        errorCode.setValue(null);
        if (AiphotoService.ENHANCE_URLS.size() > 1 && (feature.equals("enhance") || feature.equals("descratch"))) {
            checkHealthAndProcess(images, feature, value);
        } else {
            if (!AiphotoService.ENHANCE_URLS.isEmpty()) {
                AiphotoService.ENHANCE_URL = AiphotoService.ENHANCE_URLS.get(0).getApi();
                processZeeZoo(images.get(0).getUri(), feature, value, 0);
            }
        }

    }

    /**
     * Fires one asynchronous health call per endpoint, then polls once a second until every
     * endpoint has a load value before choosing one.
     */
    private void checkHealthAndProcess(List<PhotoLibrary> images, String feature, Integer value) {
        final List<EnhanceApi> enhanceApiList = AiphotoService.ENHANCE_URLS;
        for (EnhanceApi api : enhanceApiList) {
            api.setProcess(null); // this round's health check decides, not the last one's
            // The static ENHANCE_URL is reassigned to this endpoint right before getService is
            // called for its health check.
            AiphotoService.ENHANCE_URL = api.getApi();
            try {
                Call<HealthResponse> healthResponseCall = AiphotoService.getService(feature)
                        .checkHealth("Bearer " + api.getToken());

                healthResponseCall.enqueue(new Callback<HealthResponse>() {
                    @Override
                    public void onResponse(Call<HealthResponse> call, Response<HealthResponse> response) {
                        HealthResponse healthResponse = response.body();
                        logger.info("finalLoop healthResponse code: " + response.code());
                        // A reply with code 0 records the server's reported load; any other reply,
                        // no body, network failure or thrown exception records 999.
                        if (healthResponse != null && healthResponse.getCode() == 0) {
                            Integer process = healthResponse.getProcess();
                            api.setProcess(healthResponse.getProcess());
                        } else {
                            api.setProcess(999);
                        }

                    }

                    @Override
                    public void onFailure(Call<HealthResponse> call, Throwable t) {
                        logger.info("3 set Error code 99");
                        api.setProcess(999);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                api.setProcess(999);
            }

        }

        // Wait until every API has reported its load, then use the least busy one
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Picks the lowest load using >=, so on a tie the later endpoint wins: loads 3, 1,
                // 1 select the third. tempEnhanceApi stays null only when every load is above 999.
                Integer test = 999;
                EnhanceApi tempEnhanceApi = null;
                for (EnhanceApi enhanceApi : enhanceApiList) {
                    Integer process = enhanceApi.getProcess();
                    if (process != null) {
                        if (test >= process) {
                            test = process;
                            tempEnhanceApi = enhanceApi;
                        }
                    } else {
                        // Any endpoint still at null means a health reply is outstanding, so the
                        // whole scan is retried a second later.
                        handler.postDelayed(this, 1000);
                        return;
                    }
                }
                logger.info("api process: " + test);
                logger.info("api MinProcess: " + tempEnhanceApi);
                if (tempEnhanceApi != null) {
                    AiphotoService.ENHANCE_URL = tempEnhanceApi.getApi();
                    // Every image is sent to the chosen endpoint, with its list position as the
                    // slot index.
                    for (int i = 0; i < images.size(); i++) {
                        processZeeZoo(images.get(i).getUri(), feature, value, i);
                    }
                } else {
                    errorCode.setValue(99);
                }
                handler.removeCallbacks(this);
            }
        }, 1000);

    }

    /**
     * Builds the upload for one image and handles the first reply; index selects this image's
     * slots in the per-image arrays.
     */
    private void processZeeZoo(String uri, String feature, Integer value, int index) {

        if (uri == null) {
            errorCode.setValue(99);
            return;
        }

        MultipartBody.Part surfaceImg = null;
        RequestBody imageLink = null;
        // For "ai_aging" the uri is always sent as a file part, whatever its scheme.
        if (feature.equals("ai_aging")) {
            surfaceImg = getFilePart(uri);
        } else {
            if(uri.contains("http://") || uri.contains("https://")){
                imageLink = RequestBody.create(MediaType.parse("text/plain"), uri);
            }else if(uri.contains("file://")){
                File file = new File(uri.replace("file://", ""));
                if (file != null && EmptyUtils.isNotEmpty(file.getName())) {
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    surfaceImg = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                } else {
                    errorCode.setValue(99);
                    return;
                }
            }else{
                File file = Constants.convertContentToFile(getApplication(), uri);
                if (file != null && EmptyUtils.isNotEmpty(file.getName())) {
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    surfaceImg = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                } else {
                    errorCode.setValue(99);
                    return;
                }
            }


        }

        // The feature name travels as a plain-text form field alongside the image.
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), feature);

        Call<CallerixResponse> photoCall = AiphotoService.getService(feature).processPhoto(
                surfaceImg, imageLink, null, null, name, null, 2, value
        );
        photoCall.enqueue(new Callback<CallerixResponse>() {
            @Override
            public void onResponse(Call<CallerixResponse> call, Response<CallerixResponse> response) {
                // Retrofit's Android callbacks run on the main thread, which is where
                // LiveData.setValue must be called.
                callerixResponse[index] = response.body();
                if (callerixResponse[index] == null || callerixResponse[index].getCode() == null) {
                    logger.info("set Error code 99");
                    errorCode.setValue(99);
                } else if (callerixResponse[index].getCode() == 0 && !callerixResponse[index].getImages().isEmpty() && callerixResponse[index].getImages().get(0).getUrl() != null) {
                    logger.info("callerixResponse.getImages().get(0).getUrl(): " + callerixResponse[index].getImages().get(0).getUrl());
                    List<CallerixResponse> callerixResponseList = mImagesResponse.getValue();
                    callerixResponse[index].getImages().get(0).setUrlBefore(uri);
                    callerixResponseList.add(callerixResponse[index]);
                    mImagesResponse.setValue(callerixResponseList);
                    errorCode.setValue(0);
                } else if (callerixResponse[index].getCode() == 2 && !callerixResponse[index].getImages().isEmpty()) {
                    // Still processing on the server: poll for the result
                    GetImageRequest getImageRequest = new GetImageRequest();
                    getImageRequest.setImages(callerixResponse[index].getImages());
                    getPhoto(getImageRequest, feature, uri, index);

                } else {
                    // Any other code is passed through to observers as the error value.
                    errorCode.setValue(callerixResponse[index].getCode());
                }
            }

            @Override
            public void onFailure(Call<CallerixResponse> call, Throwable t) {
                logger.info("call: " + call);
                t.printStackTrace();
                logger.info("2 set Error code 99");
                errorCode.setValue(99);
            }
        });
    }

    /**
     * Polls the result endpoint for one image; loop is a one-element array so the anonymous
     * Runnable can increment it.
     */
    private void getPhoto(GetImageRequest getImageRequest, String feature, String urlBefore, int index) {
        Integer[] loop = {0};
        timerRunnable[index] = new Runnable() {
            @Override
            public void run() {
                loop[0]++;
                logger.info("getPhoto: " + String.valueOf(loop[0]));
                // The 30th poll, roughly a minute in at 2 s spacing, logs an analytics event for
                // "enhance" when an analytics instance was set.
                if (loop[0].intValue() == 30 && feature.equals("enhance") && firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("Enhance_More_Than_1_Minute", new Bundle());
                }
                try {
                    Call<CallerixResponse> photoCall2 = AiphotoService.getService(feature).getPhoto(getImageRequest);
                    photoCall2.enqueue(new Callback<CallerixResponse>() {
                        @Override
                        public void onResponse(Call<CallerixResponse> call, Response<CallerixResponse> response) {
                            callerixResponse[index] = response.body();
                            logger.info("finalLoop callerixResponse: " + callerixResponse[index]);
                            if (callerixResponse[index] != null && callerixResponse[index].getCode() != null && callerixResponse[index].getCode() == 0) {
                                // A success code without a non-empty first URL is reported as
                                // error 99 rather than added to the list.
                                if (callerixResponse[index].getImages().size() > 0 && callerixResponse[index].getImages().get(0).getUrl() != null && !callerixResponse[index].getImages().get(0).getUrl().isEmpty()) {
                                    List<CallerixResponse> callerixResponseList = mImagesResponse.getValue();
                                    callerixResponse[index].getImages().get(0).setUrlBefore(urlBefore);
                                    callerixResponseList.add(callerixResponse[index]);
                                    mImagesResponse.setValue(callerixResponseList);
                                } else {
                                    errorCode.setValue(99);
                                }
                                timerHandler[index].removeCallbacks(timerRunnable[index]);
                            } else if (loop[0].intValue() <= 60 && callerixResponse[index] != null && callerixResponse[index].getCode() != null && callerixResponse[index].getCode() == 2 && !activityFinished) {
                                timerHandler[index].postDelayed(timerRunnable[index], 2000L);
                            } else {
                                timerHandler[index].removeCallbacks(timerRunnable[index]);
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
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The first poll is sent right away and later ones every 2 s. Each run overwrites this
        // image's slot in callerixResponse.
        timerHandler[index].postDelayed(timerRunnable[index], 0);
    }

    public MultipartBody.Part getFilePart(String uri) {
        File file = new File(uri.replace("file://", ""));
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), requestFile);
    }

    public LiveData<CallerixResponse> getImageResponse() {
        return mImageResponse;
    }

    public LiveData<Integer> getErrorCode() {
        return errorCode;
    }

    public LiveData<List<CallerixResponse>> getImagesResponse() {
        return mImagesResponse;
    }

    public void setFirebaseAnalytics(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    /**
     * Called when the screen closes, so pending polls stop rescheduling after their next reply.
     */
    public void setActivityFinished() {
        this.activityFinished = true;
    }

    /**
     * Chooses a VIP endpoint uniformly at random: with 3 entries, Math.random() of 0.7 gives 2.1,
     * which truncates to index 2. It does nothing when the list is empty.
     */
    public void setVipApi() {
        if (AiphotoService.VIP_URLS.size() > 0) {
            Integer max = AiphotoService.VIP_URLS.size();
            int random = (int) (Math.random() * max);
            AiphotoService.ENHANCE_URL = AiphotoService.VIP_URLS.get(random);
        }
    }
}
