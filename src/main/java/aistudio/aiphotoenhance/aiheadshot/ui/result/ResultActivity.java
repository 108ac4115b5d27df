/*
 * Shows a before/after comparison of a processed photo and lets the user save it, run another
 * feature on it, or, for enhance and colorize, request a second version. The second version comes
 * from the shared view model: its responses are downloaded with Glide off the main thread, and the
 * first good bitmap switches the preview over. For non-premium users, saving is gated by a confirm
 * dialog with a rewarded ad, and asking for the second version shows a rewarded ad when one is
 * loaded. Saving runs ViewAIToolSave on a worker thread, then polls Constants.SAVE_URI on the main
 * looper before opening the next screen. The premium state is refreshed on every resume, and a
 * single rewarded-ad slot is shared by the dialog path and the processing path.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.result;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.databinding.ActivityResultBinding;
import aistudio.aiphotoenhance.aiheadshot.model.CallerixResponse;
import aistudio.aiphotoenhance.aiheadshot.model.ImageFace;
import aistudio.aiphotoenhance.aiheadshot.model.ImageResponse;
import aistudio.aiphotoenhance.aiheadshot.model.PhotoLibrary;
import aistudio.aiphotoenhance.aiheadshot.model.Premium;
import aistudio.aiphotoenhance.aiheadshot.ui.BaseActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.headshot.HeadshotPreviewActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.preview.PreviewActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.preview.PreviewViewModel;
import aistudio.aiphotoenhance.aiheadshot.ui.saved.SavedActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.view.CustomDialog2;
import aistudio.aiphotoenhance.aiheadshot.ui.view.Loading;
import aistudio.aiphotoenhance.aiheadshot.ui.view.Processing;
import aistudio.aiphotoenhance.aiheadshot.ui.view.ViewAIToolSave;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.ads.control.funtion.AdType;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class ResultActivity extends BaseActivity {

    /**
     * Used only for info-level tracing of sizes, URLs and the saved URI.
     */
    private Logger logger = Logger.getLogger(ResultActivity.class.getName());

    private ActivityResultBinding binding;
    private String imageAfter;
    /**
     * Stays null until the second version has downloaded; onSelectVersion3 uses it as the flag
     * that decides between switching the preview and starting processing.
     */
    private String imageAfterX3;
    private String imageBefore;
    private Integer imageWidth;
    private Integer imageHeight;
    /**
     * Never read in the shown code.
     */
    private boolean initialLayoutComplete = false;
    private Integer imageViewWidth;
    private Integer imageViewHeight;
    private Loading loading;
    private Boolean processAndDelete;
    private PreviewViewModel viewModel;
    /**
     * Never read in the shown code.
     */
    private List<ImageFace> faces = new ArrayList<>();
    private RewardedAd rewardedAd;
    /**
     * Read when the rewarded ad closes: "process" may defer the processing dialog to onResume, and
     * "save" starts the save poll.
     */
    private String adShowFor = "process";
    /**
     * Set when the ad closes while no result has arrived yet; onResume consumes it to show the
     * processing dialog or a server-busy toast.
     */
    private boolean isShowProcessing = false;
    /**
     * Null means the user is not premium; it is reloaded from shared preferences in each onResume.
     */
    private Premium premium;

    private List<CallerixResponse> callerixResponseList;

    private FirebaseAnalytics firebaseAnalytics;
    private Runnable showAdRunnable;
    /**
     * Created with the no-argument constructor during construction, so it binds to the main
     * looper, and runnables posted here from worker threads run on the UI thread.
     */
    private Handler showAdHandler = new Handler();
    private Runnable timerRunnable;
    /**
     * Same main-looper binding; checkSaveAndStartActivity posts its poll here even when it is
     * called from a save thread.
     */
    private Handler timerHandler = new Handler();

    private ViewAIToolSave viewAIToolSave;
    private Processing processing;

    private AdView adView;
    private String featureSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("Result_Page", new Bundle());
        binding = ActivityResultBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(PreviewViewModel.class);
        setContentView(binding.getRoot());
        binding.ibasPreview.setSize("large");
        loading = new Loading(this);

        imageAfter = getIntent().getStringExtra("image_after");
        imageBefore = getIntent().getStringExtra("image_before");
        // A missing size arrives as 0; initPreview takes its else branch when the width is 0.
        imageWidth = getIntent().getIntExtra("image_width", 0);
        imageHeight = getIntent().getIntExtra("image_height", 0);
        processAndDelete = getIntent().getBooleanExtra("process_and_delete", false);
        featureSelected = getIntent().getStringExtra("feature");
        viewAIToolSave = new ViewAIToolSave(this);

        // The saver starts on the first version; the version buttons later repoint it at whichever
        // image is shown.
        viewAIToolSave.setImageUri(imageAfter);

        processing = new Processing();

        binding.imgBack.setOnClickListener(view -> onBack(null));

        initPreview();

        // Only enhance and colorize get the version switcher; every other feature shows a plain
        // header instead.
        if (featureSelected.equals("enhance") || featureSelected.equals("colorize")){
            binding.tvResultHeader.setVisibility(View.GONE);
            binding.flVersions.setVisibility(View.VISIBLE);
            binding.btnVersion3.setOnClickListener(this::onSelectVersion3);
            binding.btnVersion1.setOnClickListener(this::onSelectVersion1);
            // Both buttons share one layout, and only their labels differ: V2/V1 for colorize,
            // X3/X1 for enhance.
            binding.btnVersion3.setText(featureSelected.equals("colorize") ? "V2" : "X3");
            binding.btnVersion1.setText(featureSelected.equals("colorize") ? "V1" : "X1");
        } else {
            binding.tvResultHeader.setVisibility(View.VISIBLE);
            binding.flVersions.setVisibility(View.GONE);
        }

        // Each new response list replaces the stored one and restarts the download in
        // loadBitmapPreview.
        viewModel.getImagesResponse().observe(this, callerixResponses -> {
            callerixResponseList = callerixResponses;
            loadBitmapPreview();
        });

        viewModel.getErrorCode().observe(this, errorCode -> {
            // A null or 0 code is not an error; any other value closes the processing dialog and
            // shows a generic failure toast.
            if (errorCode != null && errorCode != 0){
                processing.dismiss();
                Constants.showToast(this, getString(R.string.process_image_failed));
            }
        });

        // Each of these buttons goes through the discard dialog first, and only on confirmation is
        // the current result handed to that feature.
        binding.btnEnhance.setOnClickListener(view -> onBack("enhance"));
        binding.btnHeadshot.setOnClickListener(view -> onBack("headshot"));
        binding.btnDescratch.setOnClickListener(view -> onBack("descratch"));
        binding.btnDehaze.setOnClickListener(view -> onBack("dehaze"));
        binding.btnBrighten.setOnClickListener(view -> onBack("brighten"));
        // For premium users showDialogReward runs onSave at once; other users see the dialog, and
        // onSave runs after the ad closes, fails to show, or when no ad is loaded.
        binding.btnSave.setOnClickListener(view -> showDialogReward(getString(R.string.content_download_now),
                getString(R.string.sub_content_download), true, new Runnable() {
                    @Override
                    public void run() {
                        onSave();
                    }
                }));

        // Hides the button for the feature that produced this result, so it cannot be rerun
        // directly; colorize and headshot hide nothing here.
        if (featureSelected.equals("enhance")) {
            binding.btnEnhance.setVisibility(View.GONE);
        } else if (featureSelected.equals("descratch")) {
            binding.btnDescratch.setVisibility(View.GONE);
        } else if (featureSelected.equals("dehaze")) {
            binding.btnDehaze.setVisibility(View.GONE);
        } else if (featureSelected.equals("brighten")) {
            binding.btnBrighten.setVisibility(View.GONE);
        }

    }

    /**
     * Sizes the comparison view to the image's aspect ratio and centers it in its container.
     */
    private void initPreview() {
        binding.ibasPreview.setVisibility(View.VISIBLE);
        final DisplayMetrics[] metrics = {Resources.getSystem().getDisplayMetrics()};
        // A landscape or square image fills the screen width: for 1000x800 on a 1080 px wide
        // screen, the height is 1080*800/1000 = 864 px, with integer division.
        if (imageWidth > 0 && imageWidth >= imageHeight) {
            imageViewWidth = metrics[0].widthPixels;
            imageViewHeight = metrics[0].widthPixels * imageHeight / imageWidth;
            logger.info("1 imageViewWidth[0]: " + imageViewWidth);
            logger.info("1 imageViewHeight[0]: " + imageViewHeight);

            FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(
                    imageViewWidth, imageViewHeight
            );
            imageLayoutParams.gravity = Gravity.CENTER;
            binding.ibasPreview.setLayoutParams(imageLayoutParams);
            binding.ibasPreview.setImagesResult(imageBefore, imageAfter, null, null, "aiavatar", imageViewWidth, imageViewHeight);
        } else {
            // A portrait image needs the container's measured height, which is only known after
            // layout, so the sizing is posted to run after the next layout pass.
            binding.flPreview.post(new Runnable() {
                @Override
                public void run() {
                    imageViewHeight = binding.flPreview.getMeasuredHeight();
                    // Fits the height first. For 600x1200 in a 1600 px tall container, the width
                    // is 1600*600/1200 = 800; on a 720 px wide screen the branch below then gives
                    // 720 by 720*1200/600 = 1440.
                    imageViewWidth = imageViewHeight * imageWidth / imageHeight;
                    // nếu imageViewWidth > metrics[0].widthPixels thì set lại imageViewHeight và imageViewWidth sao cho width full màn hình
                    if (imageViewWidth > metrics[0].widthPixels) {
                        imageViewWidth = metrics[0].widthPixels;
                        imageViewHeight = imageViewWidth * imageHeight / imageWidth;
                    }
                    logger.info("imageViewWidth[0]: " + imageViewWidth);
                    logger.info("imageViewHeight[0]: " + imageViewHeight);
                    FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(
                            imageViewWidth, imageViewHeight);
                    imageLayoutParams.gravity = Gravity.CENTER;
                    binding.ibasPreview.setLayoutParams(imageLayoutParams);
                    binding.ibasPreview.setImagesResult(imageBefore, imageAfter, null, null, "aiavatar", imageViewWidth, imageViewHeight);
                }
            });
        }
    }

    /**
     * Headshot takes the current first-version URI directly without saving; every other feature
     * saves first and then opens PreviewActivity through the save poll.
     */
    private void onClickMoreFeature(String feature) {
        logger.info("onClickMoreFeature imageAfter: " + imageAfter);
        if (feature.equals("headshot")) {
            Intent intent = new Intent(this, HeadshotPreviewActivity.class);
            List<PhotoLibrary> images = new ArrayList<>();
            images.add(new PhotoLibrary(imageAfter));
            intent.putExtra("images", (Serializable) images);
            intent.putExtra("image_before", imageAfter);
            intent.putExtra("feature", feature);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
            finish(false);
        } else {
            // save runs off the main thread; the poll it starts is posted to the main-looper
            // handler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    viewAIToolSave.save(null, null);
                    checkSaveAndStartActivity(feature);
                }
            }).start();
        }
    }

    private void onSave() {
        // Both branches run the same save and poll.
        if (premium == null) {
            new Thread(() -> {
                viewAIToolSave.save(null, null);
                checkSaveAndStartActivity(null);
            }).start();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    viewAIToolSave.save(null, null);
                    checkSaveAndStartActivity(null);
                }
            }).start();
        }
    }

    /**
     * Posts a poll that re-runs every 500 ms while Constants.SAVE_URI is null, with the loading
     * dialog shown, and opens the next screen once any non-null value appears.
     */
    private void checkSaveAndStartActivity(String feature) {
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                if (Constants.SAVE_URI == null) {
                    if (!loading.isShowing()) {
                        loading.show();
                    }
                    // The poll reposts itself, so it keeps running until the URI is set or
                    // onDestroy removes it.
                    timerHandler.postDelayed(timerRunnable, 500);
                } else {
                    logger.info("SAVE_URI: " + Constants.SAVE_URI);
                    loading.dismiss();
                    timerHandler.removeCallbacks(timerRunnable);
                    // Open SavedActivity, or PreviewActivity when another feature was chosen
                    Intent intent;
                    intent = new Intent(ResultActivity.this, SavedActivity.class);

                    // With a feature, the saved file becomes the input of a new PreviewActivity
                    // flagged process_and_delete; without one, SavedActivity shows it.
                    if (feature != null) {
                        intent = new Intent(ResultActivity.this, PreviewActivity.class);
                        List<PhotoLibrary> images = new ArrayList<>();
                        images.add(new PhotoLibrary("file://" + Constants.SAVE_URI));
                        intent.putExtra("images", (Serializable) images);
                        intent.putExtra("feature", feature);
                        intent.putExtra("process_and_delete", true);
                    }
                    intent.putExtra("image_before", imageBefore);
                    intent.putExtra("image_after", "file://" + Constants.SAVE_URI);
                    intent.putExtra("image_width", imageWidth);
                    intent.putExtra("image_height", imageHeight);

                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
                    finish(false);
                }
            }
        };
        timerHandler.postDelayed(timerRunnable, 0);
    }

    /**
     * Restores the first version in both the preview and the saver, and swaps the highlight and
     * text colors between the two buttons.
     */
    private void onSelectVersion1(View view) {
        binding.btnVersion1.setBackground(getDrawable(R.drawable.bg_header_version));
        binding.btnVersion3.setBackground(null);
        binding.btnVersion3.setTextColor(getColor(R.color.text_primary));
        binding.btnVersion1.setTextColor(getColor(R.color.text_secondary));
        binding.ibasPreview.setImages(imageBefore, imageAfter);
        viewAIToolSave.setImageUri(imageAfter);
    }

    private void onSelectVersion3(View view) {
        // Once the second version exists, switching is local and nothing is reprocessed.
        if (imageAfterX3 != null) {
            binding.btnVersion1.setBackground(null);
            binding.btnVersion3.setBackground(getDrawable(R.drawable.bg_header_version));
            binding.btnVersion3.setTextColor(getColor(R.color.text_secondary));
            binding.btnVersion1.setTextColor(getColor(R.color.text_primary));
            binding.ibasPreview.setImages(imageBefore, imageAfterX3);
            viewAIToolSave.setImageUri(imageAfterX3);
        } else {
            List<PhotoLibrary> images = new ArrayList<>();
            images.add(new PhotoLibrary(imageBefore));

            // A non-premium user with a loaded ad sees the ad instead of the processing dialog;
            // processing starts below in both cases.
            if (premium == null && rewardedAd != null) {
                adShowFor = "process";
                showRewardAd();
            } else {
                processing.show(getSupportFragmentManager(), ResultActivity.class.getName(), imageBefore, featureSelected);
            }

            firebaseAnalytics.logEvent("Result_" + featureSelected + "_V2_Process", new Bundle());
            // Passes 3 as the last argument for enhance and 2 for any other feature; the result
            // comes back through the getImagesResponse observer.
            viewModel.onProcessPhoto(images, featureSelected, featureSelected.equals("enhance") ? 3 : 2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so the ad and dialog checks follow the latest stored state.
        premium = SharePreferenceRepositoryImpl.getSharedPreferences().getPremium();
        if (premium == null) {
            // loadRewardAd returns early when an ad is already held, so repeated resumes do not
            // stack loads.
            loadRewardAd();
        } else {
            binding.tvWatchAdVersion.setVisibility(View.GONE);
        }

        if (isShowProcessing) {
            if (loading.isShowing()) {
                loading.dismiss();
            }
            // Error code 98 gets a specific server-busy toast instead of the processing dialog;
            // otherwise the deferred dialog is shown now.
            if (viewModel.getErrorCode().getValue() != null && viewModel.getErrorCode().getValue() == 98){
                Constants.showToast(this, getString(R.string.server_busy_try_again_10s));
            } else {
                processing.show(getSupportFragmentManager(), ResultActivity.class.getName(), imageBefore, featureSelected);
            }
            isShowProcessing = false;
        }
    }

    /**
     * Runs action once: at once when no ad is loaded (a new load is also started), or after the ad
     * is dismissed or fails to show.
     */
    private void showRewardedAdIntent(Runnable action) {
        if (rewardedAd == null) {
            loadRewardAd();
            if (action != null) action.run();
            return;
        }

        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                firebaseAnalytics.logEvent("Reward_Closed", new Bundle());
                // A rewarded ad is single-use, so the slot is cleared and the next use must load a
                // new one.
                rewardedAd = null;

                if (action != null) action.run();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                firebaseAnalytics.logEvent("reward_show", new Bundle());
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);

                firebaseAnalytics.logEvent("reward_failed_show", new Bundle());
                rewardedAd = null;

                if (action != null) action.run();
            }
        });

        // The reward callback is empty, so the action runs when the ad closes, not when a reward
        // is granted.
        rewardedAd.show(this, rewardItem -> {
        });
    }

    /**
     * Asks a non-premium user to watch an ad before action runs; premium users skip the dialog,
     * and "No" only closes it without running action.
     */
    private void showDialogReward(String s1, String s2, boolean checkNoAds, Runnable action) {
        if (premium != null) {
            if (action != null) action.run();
            return;
        }
        // The dialog cannot be cancelled by back or an outside touch, so the user must pick one of
        // the two buttons.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_continue_editing, null);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.CustomDialogTheme)
                .setView(dialogView)
                .setCancelable(false)
                .create();

        TextViewApp t1 = dialogView.findViewById(R.id.tv1);
        TextViewApp t2 = dialogView.findViewById(R.id.tv2);
        t1.setText(s1);
        t2.setText(s2);

        dialogView.findViewById(R.id.btn_no).setOnClickListener(view -> {
            firebaseAnalytics.logEvent("Aging_click_no_reward_ads", new Bundle());
            dialog.dismiss();
        });

        dialogView.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            firebaseAnalytics.logEvent("Aging_click_see_reward_ads", new Bundle());
            showRewardedAdIntent(action);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Confirms discarding the unsaved result; a null screen just leaves, and a feature name hands
     * the result to that feature.
     */
    private void onBack(String screen) {
        CustomDialog2 dialog = new CustomDialog2(this, new CustomDialog2.OKListener() {
            @Override
            public void onOk() {
                firebaseAnalytics.logEvent("Discard_click_YesExit", new Bundle());
                if (screen != null) {
                    onClickMoreFeature(screen);
                } else {
                    finish(false);
                }
            }

            @Override
            public void onCancel() {
            }
        }, getString(R.string.are_you_sure), getString(R.string.not_save_desc), getString(R.string.not_save_desc2), getString(R.string.yes_exit), getString(R.string.stay_here));
        dialog.show();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Deletes the input image when this screen was opened with process_and_delete, then clears the
     * flag so a second finish call does not try again.
     */
    @Override
    public void finish() {
        if (processAndDelete) {
            File file = new File(imageBefore.replace("file://", ""));
            if (file.exists()) file.delete();
            processAndDelete = false;
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Stops a pending save poll so it cannot start an activity after this one is destroyed.
        timerHandler.removeCallbacks(timerRunnable);
        if (loading.isShowing()) {
            loading.dismiss();
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Downloads the first image of each response and, on the main thread, either shows it or
     * counts a failure and retries.
     */
    private void loadBitmapPreview(){
        if (callerixResponseList == null) {
            return;
        }

        if (callerixResponseList.isEmpty()) {
            return;
        }

        // The list is emitted on the subscribing thread, and the observeOn below moves the
        // blocking Glide get() calls onto the io scheduler.
        Observable.create(emitter -> {
                    for (CallerixResponse response : callerixResponseList) {
                        emitter.onNext(response);
                    }
                    emitter.onComplete();
                })
                .observeOn(Schedulers.io())
                .flatMap(response -> {
                    // Only the first image of each response is used.
                    String imageUrl = ((ImageResponse)((CallerixResponse)response).getImages().get(0)).getUrl();

                    return Observable.fromCallable(() -> {
                        System.out.println("DEVload imageload " + imageUrl);

                        Bitmap bitmap = Glide.with(ResultActivity.this)
                                .asBitmap()
                                .load(imageUrl)
                                .submit()
                                .get();
                        return new Pair<>(bitmap, response);
                    }).onErrorResumeNext(
                            e -> Observable.just(new Pair<>(null, response))
                    );
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    if (pair.first != null) {
                        System.out.println("DEVload imageload success");
                        onImageLoadedPreview((Bitmap) pair.first, (CallerixResponse) pair.second);
                        return;
                    }

                    System.out.println("DEVload imageload failed");
                    ((CallerixResponse) pair.second).countPreview += 1;

                    // After 10 failed downloads of a response, the failure is logged and shown
                    // instead of retrying.
                    if (((CallerixResponse) pair.second).countPreview >= 10) {
                        Bundle bundle = new Bundle();
                        String url = ((ImageResponse)((CallerixResponse) pair.second).getImages().get(0)).getUrl()
                        .replace("http://", "").replace("https://", "");
                        bundle.putString("server", url.substring(0, url.lastIndexOf("/")));
                        if (premium != null) {
                            firebaseAnalytics.logEvent("Vip_Image_Load_Failed", bundle);
                        } else {
                            firebaseAnalytics.logEvent("a06_Preview_Image_Load_Failed", bundle);
                        }
                        processing.dismiss();
                        Constants.showToast(this, getString(R.string.process_image_failed));
                    } else {
                        loadBitmapPreview();
                    }
                }, e -> {
                    e.printStackTrace();
                });
    }

    /**
     * Stores the second version's URL, hides the watch-ad label, clears the deferred-dialog flag,
     * and then calls onSelectVersion3, which now takes its switch branch because imageAfterX3 is
     * set.
     */
    private void onImageLoadedPreview(Bitmap bitmap, CallerixResponse callerixResponse){
        processing.dismiss();
        imageAfterX3 = callerixResponse.getImages().get(0).getUrl();
        binding.tvWatchAdVersion.setVisibility(View.GONE);
        isShowProcessing = false;
        onSelectVersion3(null);
    }

    /**
     * Keeps at most one rewarded ad loaded, and only for non-premium users.
     */
    private void loadRewardAd() {
        if (premium != null) {
            return;
        }

        if (rewardedAd != null) {
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this,
                getString(R.string.result_save_reward_ad_unit_id),
                adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        // The slot stays empty after a failed load, so a later resume or ad close
                        // tries again.
                        rewardedAd = null;
                        firebaseAnalytics.logEvent("Result_Reward_FailedToLoad", new Bundle());
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        super.onAdLoaded(rewardedAd);
                        firebaseAnalytics.logEvent("Result_Reward_Loaded", new Bundle());
                        // The callback parameter shadows the field, so the outer instance is named
                        // explicitly here.
                        ResultActivity.this.rewardedAd = rewardedAd;
                    }
                }
        );
    }

    /**
     * Shows the processing-path ad and does nothing when none is loaded; onSelectVersion3 only
     * calls it after checking that one is loaded.
     */
    private void showRewardAd() {
        if (rewardedAd == null) {
            return;
        }

        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();

                // The global flag is set while the ad is on screen and cleared when it closes.
                Constants.IS_SHOWED_AD = false;

                rewardedAd = null;

                firebaseAnalytics.logEvent("Result_Reward_Closed", new Bundle());

                logger.info("onAdDismissedFullScreenContent viewModel.getImageResponse().getValue(): " + viewModel.getImagesResponse().getValue());

                // If the results are still empty when the ad closes, the processing dialog is
                // deferred to onResume through isShowProcessing.
                if (adShowFor.equals("process") && viewModel.getImagesResponse().getValue().size() == 0) {
                    isShowProcessing = true;
                } else if (adShowFor.equals("save")) {
                    checkSaveAndStartActivity(null);
                }

                // Preloads the next ad so a later request can show one immediately.
                loadRewardAd();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                Constants.IS_SHOWED_AD = true;

                firebaseAnalytics.logEvent("Result_Reward_Showed", new Bundle());
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                rewardedAd = null;
                loadRewardAd();

                firebaseAnalytics.logEvent("Result_Reward_FailedToShow", new Bundle());
            }
        });

        // Each paid impression is reported to analytics with this screen's ad unit id and the
        // rewarded ad type.
        rewardedAd.setOnPaidEventListener(adValue -> {
            Constants.pushPaidToFireBase(
                    firebaseAnalytics,
                    getString(R.string.result_save_reward_ad_unit_id),
                    adValue,
                    AdType.REWARDED
            );
        });

        rewardedAd.show(this, null);
    }

}
