/*
 * Shows the chosen photo before a styled headshot is generated, lets the user pick a gender and a
 * style from a pager, asks the view model to generate the image, and then opens
 * HeadshotResultActivity with the result. onCreate reads the photo and its size from the intent,
 * starts a hidden face-mask detector and observes the view model's image response and error code.
 * onGenerate starts a request; free users, who have no stored Premium, may be stopped by a daily
 * limit and are also shown a rewarded ad. The flags isGenerating and isShowProcessing, together
 * with Constants.IS_SHOWED_AD, link the response observer, the reward ad callbacks and onResume,
 * so that moving to the result waits until an ad shown during generation has been closed. On each
 * resume, free users also get a banner or a native ad.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.headshot;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.databinding.ActivityHeadshotPreviewBinding;
import aistudio.aiphotoenhance.aiheadshot.databinding.BottomSheetChooseGenderBinding;
import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI;
import aistudio.aiphotoenhance.aiheadshot.model.ImageResponse;
import aistudio.aiphotoenhance.aiheadshot.model.Premium;
import aistudio.aiphotoenhance.aiheadshot.ui.BaseActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.view.Loading;
import aistudio.aiphotoenhance.aiheadshot.ui.view.Processing;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;
import aistudio.aiphotoenhance.aiheadshot.utils.EmptyUtils;
import aistudio.aiphotoenhance.aiheadshot.utils.NavigationUtils;
import aistudio.aiphotoenhance.aiheadshot.utils.ViewPagerUtils;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.ads.control.funtion.AdType;
import com.ai.face.detect.DetectFaceManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.logging.Logger;

public class HeadshotPreviewActivity extends BaseActivity {
    private Logger logger;
    private String imageBefore;
    private ActivityHeadshotPreviewBinding binding;
    private BottomSheetChooseGenderBinding chooseGenderBinding;
    private CartoonAI cartoonAISelected = null;
    /**
     * Both start at 0, because the initializer of imageHeight also assigns 0 to imageWidth. They
     * are then set from the intent, replaced by the result's size once a response arrives, and
     * passed on to the result screen.
     */
    private Integer imageWidth, imageHeight = imageWidth = 0;
    private Loading loading;
    private Processing processing;
    /**
     * Set when a reward ad is closed during generation. onResume then reopens the processing
     * sheet, and while the flag is true the response observer leaves navigation to onResume.
     */
    private boolean isShowProcessing = false;
    private HeadshotViewModel viewModel;
    /**
     * Path of the face mask reported by the detector callback. It stays null until that callback
     * fires, so a tap on generate before then sends null as the mask.
     */
    private String aiFaceUri = null;
    /**
     * Sent with each request and to the result screen. It stays "other" until a gender button in
     * the bottom sheet is pressed.
     */
    private String gender = "other";
    private Dialog dialogChooseGender;
    /**
     * Re-read from shared preferences on every resume. Null means a free user, which turns on ads,
     * the daily limit and the reward ad flow.
     */
    private Premium premium;
    /**
     * True from the start of a request until its response or error arrives; onGenerate ignores
     * taps while it is set.
     */
    private boolean isGenerating = false;
    private RewardedAd rewardedAd;
    /**
     * Becomes true after the first layout pass of the banner container, and from then on
     * loadBannerAd only switches visibility.
     */
    private boolean initialLayoutComplete = false;
    private FirebaseAnalytics firebaseAnalytics;
    private Runnable showAdRunnable;
    /**
     * Created along with the activity, so the reward ad polls run on the main thread; onDestroy
     * removes everything still queued on it.
     */
    private Handler showAdHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger = Logger.getLogger(HeadshotPreviewActivity.class.getName());
        binding = ActivityHeadshotPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(HeadshotViewModel.class);
        loading = new Loading(this);
        processing = new Processing();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        viewModel.setFirebaseAnalytics(firebaseAnalytics);
        firebaseAnalytics.logEvent("Preview_visit", new Bundle());

        // Photo URI string and pixel size from the caller; the size falls back to 0 when absent.
        imageBefore = getIntent().getStringExtra("image_before");
        imageWidth = getIntent().getIntExtra("image_width", 0);
        imageHeight = getIntent().getIntExtra("image_height", 0);
        logger.info("imageBefore: " + imageBefore);
        logger.info("imageHeight: " + imageHeight);
        // The face mask of the photo, sent with generate as the "mask" part. The manager makes it
        // once its view (kept at 1 px) is drawn; a photo that is no local image gets none.
        DetectFaceManager.instance().init(this);
        DetectFaceManager.instance().setOnPathFileDetect(path -> aiFaceUri = path);
        try {
            binding.viewAdd.addView(DetectFaceManager.instance().addViewReal(this, imageBefore), new RelativeLayout.LayoutParams(1, 1));
        } catch (Exception e) {
            logger.info("no face mask: " + e);
        }

        cartoonAISelected = getIntent().getParcelableExtra("style");
        // Falls back to the first style. If Constants.STYLES is empty, the selection stays null
        // and onGenerate refuses with a toast.
        if (cartoonAISelected == null && Constants.STYLES.size() > 0) {
            cartoonAISelected = Constants.STYLES.get(0);
        }


        // Handles a finished generation. Flags are reset for any value, but navigation happens
        // only for a non-null response.
        viewModel.getImageResponse().observe(this, new Observer<ImageResponse>() {
            @Override
            public void onChanged(ImageResponse imageResponse) {
                firebaseAnalytics.logEvent("Result_Image_Received", new Bundle());
                isGenerating = false;
                binding.tvWatchAd.setVisibility(View.GONE);
                if (imageResponse != null) {
                    // The result's own size replaces the input size, so the result screen gets the
                    // generated image's dimensions.
                    imageWidth = imageResponse.getSize().getWidth();
                    imageHeight = imageResponse.getSize().getHeight();
                    // The result is first fetched as a bitmap through Glide, so the screen moves
                    // on only after the image has loaded; if the load fails, nothing here
                    // navigates.
                    Glide.with(HeadshotPreviewActivity.this).asBitmap().load(imageResponse.getUrl()).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Premium users go to the result as soon as the bitmap is ready.
                            if (premium != null) {
                                startActivityResult(imageResponse.getUrl());
                            } else {
                                if (!isShowProcessing) {
                                    // While a reward ad is on screen, this path stops. After the
                                    // ad closes, its dismiss callback sets isShowProcessing, and
                                    // onResume handles navigation.
                                    if (Constants.IS_SHOWED_AD) {
                                        return;
                                    }
                                    // Free users wait 3 s. The runnable reads the latest response
                                    // from the view model instead of the captured one, and does
                                    // nothing if the screen is already finishing.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!isFinishing())
                                                startActivityResult(viewModel.getImageResponse().getValue().getUrl());
                                        }
                                    }, 3000);
                                }
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });

                }
            }
        });
        viewModel.getErrorCode().observe(this, errorCode -> {
            // Null and 0 both mean there is no error, so the initial or reset value of the
            // LiveData is ignored.
            if (errorCode == null || errorCode == 0)
                return;

            // An error ends the generation: the sheet is hidden, reward ad polling stops and the
            // generate button comes back, so the user can try again at once.
            processing.dismiss();
            showAdHandler.removeCallbacks(showAdRunnable);
            isGenerating = false;
            binding.tvWatchAd.setVisibility(View.GONE);
            binding.btnGenerate.setVisibility(View.VISIBLE);

            isShowProcessing = false;
            // Code 98 gets the "server busy" message; every other non-zero code gets the generic
            // failure message.
            if (errorCode == 98) {
                Constants.showToast(this, getString(R.string.server_busy_try_again_10s));
                return;
            }
            Constants.showToast(this, getString(R.string.process_image_failed));

        });
        binding.btnGenerate.setOnClickListener(this::onGenerate);
        Glide.with(this).load(imageBefore).into(binding.imgPreview);
        binding.btnChangePhoto.setOnClickListener(v -> finish());
        binding.imgBack.setOnClickListener(v -> finish());
        // The style pager is built after cartoonAISelected is known, so it can scroll to the
        // preselected style.
        initSlidePreView();
        // Builds the gender sheet and schedules it to open, which makes choosing a gender the
        // first step on this screen.
        initChooseGenderView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Premium is read here rather than in onCreate, so a purchase made on another screen takes
        // effect when the user returns.
        premium = SharePreferenceRepositoryImpl.getSharedPreferences().getPremium();
        if (premium == null) {
            loadRewardAd();
            // Constants.AB_COLLAP_ALL_BOTTOM picks the bottom banner; otherwise the native
            // template is used. Each loader hides the other container.
            if (Constants.AB_COLLAP_ALL_BOTTOM) {
                loadBannerAd();
            } else {
                loadNativeAd();
            }
        } else {
            binding.myTemplate.setVisibility(View.GONE);
            binding.adViewContainer.setVisibility(View.GONE);
        }

        // Reached when returning from a reward ad shown during generation. The processing sheet is
        // shown again unless the request has already failed.
        if (isShowProcessing) {
            if (loading.isShowing()) {
                loading.dismiss();
            }
            // An error ends the generation, so the processing sheet is not reopened for it; 98
            // means the server is busy.
            Integer errorCode = viewModel.getErrorCode().getValue();
            if (errorCode != null && errorCode != 0) {
                Constants.showToast(this, getString(errorCode == 98 ? R.string.server_busy_try_again_10s : R.string.process_image_failed));
            } else {
                processing.show(getSupportFragmentManager(), HeadshotResultActivity.class.getName(), imageBefore, "cartoon");
                binding.btnGenerate.setVisibility(View.GONE);

                // If the response arrived while the ad was showing, the result opens after 5 s.
                // Otherwise a later response goes through the observer's 3 s path, because the
                // flag is cleared below.
                if (viewModel.getImageResponse().getValue() != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing())
                                startActivityResult(viewModel.getImageResponse().getValue().getUrl());
                        }
                    }, 5000);
                }
            }
            // Cleared so the sheet is reopened only once per closed ad.
            isShowProcessing = false;
        }
        int count = SharePreferenceRepositoryImpl.getSharedPreferences().getCountUseCartoonStyleOnDay("_ALL_STYLE");
        // The same daily count key as in onGenerate decides whether the remaining-uses label is
        // shown.
        binding.timesRemaining.setVisibility(Constants.isCheckCountryLimit(premium, count) ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts one generation per tap. Premium users go straight to processing; free users first
     * pass the daily limit check and then get the reward ad poll alongside the request.
     */
    private void onGenerate(View view) {
        if (isGenerating)
            return;
        if (cartoonAISelected == null) {
            Constants.showToast(this, getString(R.string.style_not_found));
            return;
        }
        if (premium != null) {
            firebaseAnalytics.logEvent("Processing_" + cartoonAISelected.getStyle(), new Bundle());
            processing.show(getSupportFragmentManager(), HeadshotPreviewActivity.class.getName(), imageBefore, "cartoon");
            viewModel.onCartoon(imageBefore, aiFaceUri, cartoonAISelected, 1.0, gender);
            isGenerating = true;
        } else {
            int count = SharePreferenceRepositoryImpl.getSharedPreferences().getCountUseCartoonStyleOnDay("_ALL_STYLE");
            // With a limit of 0, there is no limit. A negative limit counts as always reached.
            // Otherwise the limit applies once today's count reaches it; for example, with a limit
            // of 3 and a count of 3, the country check then decides whether the user is sent to
            // the premium screen instead of generating.
            if (Constants.AB_CARTOON_LIMIT_USE != 0 && (Constants.AB_CARTOON_LIMIT_USE <= 0 || SharePreferenceRepositoryImpl.getSharedPreferences().getCountUseCartoonStyleOnDay("_ALL_STYLE") >= Constants.AB_CARTOON_LIMIT_USE)) {
                if (Constants.isCheckCountryLimit(premium, count)) {
                    goPremium("result");
                    runOnUiThread(() -> {
                        loading.dismiss();
                    });
                    return;
                }
            }

            // Polls once a second until a rewarded ad has loaded, then shows it once and stops
            // rescheduling. There is no attempt count, so polling carries on for as long as no ad
            // arrives, until an error or the screen's destruction removes it.
            showAdRunnable = () -> {
                if (rewardedAd != null) {
                    showRewardAd();
                    showAdHandler.removeCallbacks(showAdRunnable);
                } else {
                    showAdHandler.postDelayed(showAdRunnable, 1000);
                }
            };
            // The first check runs 1 s after the tap, while the request below is already in
            // flight.
            showAdHandler.postDelayed(showAdRunnable, 1000);

            firebaseAnalytics.logEvent("Processing_" + cartoonAISelected.getStyle(), new Bundle());
            processing.show(getSupportFragmentManager(), HeadshotResultActivity.class.getName(), imageBefore, "cartoon");
            viewModel.onCartoon(imageBefore, aiFaceUri, cartoonAISelected, 1.0, gender);
            // The label shows that an ad accompanies this free generation; the response and error
            // observers hide it again.
            binding.tvWatchAd.setVisibility(View.VISIBLE);
            isGenerating = true;
        }

    }

    /**
     * Hands everything the result screen needs to it: both images, the current size, the gender,
     * the mask path and the style key. Then it closes this screen, so back does not return here.
     */
    private void startActivityResult(String imageAfter) {
        firebaseAnalytics.logEvent("Result_Image_Loaded", new Bundle());

        Intent result = new Intent(this, HeadshotResultActivity.class);
        result.putExtra("image_before", imageBefore);
        result.putExtra("image_after", imageAfter);
        result.putExtra("image_width", imageWidth);
        result.putExtra("image_height", imageHeight);
        result.putExtra("gender", gender);
        result.putExtra("mask_uri", aiFaceUri);
        result.putExtra("style", cartoonAISelected.getStyle());
        startActivity(result);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
        // Goes through the overridden finish, so the view model is told that the screen is
        // finished.
        finish();
    }

    private void initChooseGenderView() {
        dialogChooseGender = new BottomSheetDialog(this, R.style.SheetDialog);
        chooseGenderBinding = BottomSheetChooseGenderBinding.inflate(getLayoutInflater());
        dialogChooseGender.setContentView(chooseGenderBinding.getRoot());

        // The sheet's window is laid out full screen with the status bar hidden, in immersive
        // sticky mode.
        dialogChooseGender.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        dialogChooseGender.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        chooseGenderBinding.btnMale.setOnClickListener(v -> {
            onChooseGender("male");
        });
        chooseGenderBinding.btnFemale.setOnClickListener(v -> {
            onChooseGender("female");
        });
        chooseGenderBinding.btnOther.setOnClickListener(v -> {
            onChooseGender("other");
        });
        // The sheet cannot be cancelled by back or by an outside tap, so it closes only through
        // one of the three gender buttons.
        dialogChooseGender.setCancelable(false);
        dialogChooseGender.setCanceledOnTouchOutside(false);
        // Opened 100 ms after setup rather than straight away in onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogChooseGender.show();
            }
        }, 100);
        binding.gender.setImageDrawable(getDrawable(R.drawable.ic_female));
        // The gender icon on the main screen reopens the same sheet, so the choice can be changed
        // before generating.
        binding.chooseGender.setOnClickListener(v -> {
            dialogChooseGender.show();
        });
    }

    /**
     * Stores the chosen gender, highlights the matching button with the gray border, resets the
     * other two, and updates the icon on the main screen. Any value other than "male" or "female"
     * is shown as "other".
     */
    private void onChooseGender(String gender) {
        this.gender = gender;
        if (gender.equals("male")) {
            chooseGenderBinding.btnOther.setBackground(getDrawable(R.drawable.bg_button_gender));
            chooseGenderBinding.btnMale.setBackground(getDrawable(R.drawable.bg_border_gray));
            chooseGenderBinding.btnFemale.setBackground(getDrawable(R.drawable.bg_button_gender));
            binding.gender.setImageDrawable(getDrawable(R.drawable.ic_male));
        } else if (gender.equals("female")) {
            chooseGenderBinding.btnOther.setBackground(getDrawable(R.drawable.bg_button_gender));
            chooseGenderBinding.btnMale.setBackground(getDrawable(R.drawable.bg_button_gender));
            chooseGenderBinding.btnFemale.setBackground(getDrawable(R.drawable.bg_border_gray));
            binding.gender.setImageDrawable(getDrawable(R.drawable.ic_female));
        } else {
            chooseGenderBinding.btnOther.setBackground(getDrawable(R.drawable.bg_border_gray));
            chooseGenderBinding.btnMale.setBackground(getDrawable(R.drawable.bg_button_gender));
            chooseGenderBinding.btnFemale.setBackground(getDrawable(R.drawable.bg_button_gender));
            binding.gender.setImageDrawable(getDrawable(R.drawable.ic_gender));
        }
        dialogChooseGender.dismiss();
    }

    /**
     * Keeps at most one loaded ad. If an ad is already held, nothing is requested; the poll in
     * onGenerate waits for this field to become non-null.
     */
    private void loadRewardAd() {
        if (rewardedAd != null) {
            return;
        }
        RewardedAd.load(this, getString(R.string.aiavt_preview_reward_ad_unit_id), new AdRequest.Builder()
                        .build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // A failed load leaves the field null, so the poll keeps waiting until a
                        // later resume loads again.
                        rewardedAd = null;
                        firebaseAnalytics.logEvent("Preview_Reward_FailedToLoad", new Bundle());
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        super.onAdLoaded(rewardedAd);
                        HeadshotPreviewActivity.this.rewardedAd = rewardedAd;
                        firebaseAnalytics.logEvent("Preview_Reward_Loaded", new Bundle());
                    }

                });
    }

    /**
     * Expects rewardedAd to be non-null; it is only called from the poll after that check.
     */
    private void showRewardAd() {
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                firebaseAnalytics.logEvent("Preview_Reward_Closed", new Bundle());
                // Clearing the ad, resetting the global shown flag and setting isShowProcessing
                // prepare onResume, which runs next, to reopen processing or navigate.
                rewardedAd = null;
                Constants.IS_SHOWED_AD = false;
                isShowProcessing = true;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                if (loading.isShowing()) {
                    loading.dismiss();
                }
                super.onAdShowedFullScreenContent();
                // Global flag that the response observer checks, so the result screen does not
                // open over the ad.
                Constants.IS_SHOWED_AD = true;
                // An ad is used only once. Clearing it here lets the next onResume load a fresh
                // one.
                rewardedAd = null;
                firebaseAnalytics.logEvent("Preview_Reward_Showed", new Bundle());
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                rewardedAd = null;
                firebaseAnalytics.logEvent("Preview_Reward_FailedToShow", new Bundle());
            }
        });
        rewardedAd.setOnPaidEventListener(adValue -> {
            Constants.pushPaidToFireBase(firebaseAnalytics, getString(R.string.aiavt_preview_reward_ad_unit_id), adValue, AdType.REWARDED);
        });
        rewardedAd.show(this, null);
    }

    /**
     * The pager shows the styles with neighbouring pages peeking at both sides. Its page indices
     * are one higher than style indices; pages 0 and size + 1 are edge pages that map to the last
     * and first style.
     */
    private void initSlidePreView() {
        if (EmptyUtils.isNotEmpty(Constants.STYLES)) {
            StylePreviewPagerAdapter stylePreviewPagerAdapter = new StylePreviewPagerAdapter(getSupportFragmentManager(), getLifecycle(), Constants.STYLES);
            binding.viewPager.setAdapter(stylePreviewPagerAdapter);
            ViewPagerUtils.setPreviewBothSide(binding.viewPager, R.dimen.margin_one, R.dimen.margin_two);
            binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Pages are offset by one; wrap the edge pages around to the matching style
                    if (Constants.STYLES.size() > 0) {
                        // With 4 styles, page 5 maps to style 0, page 0 maps to style 3, and page
                        // 2 maps to style 1.
                        if (position == (Constants.STYLES.size() + 1))
                            position = 0;
                        else if (position == 0) {
                            position = Constants.STYLES.size();
                            position = position - 1;
                        } else {
                            position = position - 1;
                        }
                        cartoonAISelected = Constants.STYLES.get(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }
            });
            int positionSelect = 0;
            for (CartoonAI cartoonAI : Constants.STYLES) {
                // Styles are matched by icon, ignoring case. If nothing matches, page 1, the first
                // style, is used.
                if (cartoonAISelected != null && cartoonAI.getIcon().equalsIgnoreCase(cartoonAISelected.getIcon())) {
                    positionSelect = Constants.STYLES.indexOf(cartoonAI);
                    break;
                }
            }
            // Adds one to move from the style index to the page index.
            binding.viewPager.setCurrentItem(positionSelect + 1);
        }
    }

    @Override
    public void finish() {
        // Every exit through finish notifies the view model first, including back, change photo
        // and opening the result.
        viewModel.setActivityFinished();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending reward ad poll, so it cannot show an ad after the screen is gone.
        showAdHandler.removeCallbacksAndMessages(null);
        // Releases the face detector that was set up in onCreate.
        DetectFaceManager.instance().onDestroy();
        super.onDestroy();
    }

    /**
     * Shows the native template and fills it when an ad arrives. On a load failure, the template
     * just stays visible without an ad.
     */
    private void loadNativeAd() {
        binding.adViewContainer.setVisibility(View.GONE);
        binding.myTemplate.setVisibility(View.VISIBLE);
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.aiavt_preview_native_ad_unit_id))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        binding.myTemplate.setStyles(styles);
                        binding.myTemplate.setNativeAd(nativeAd);

                        // Each paid event is reported to Firebase with this native unit id and
                        // type.
                        nativeAd.setOnPaidEventListener(adValue -> {
                            Constants.pushPaidToFireBase(FirebaseAnalytics.getInstance(HeadshotPreviewActivity.this), getString(R.string.aiavt_preview_native_ad_unit_id), adValue, AdType.NATIVE);

                        });
                    }

                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds the adaptive banner once. Sizing and the ad request wait for the first global layout
     * of the container, because the size is taken from the laid-out container.
     */
    public void loadBannerAd() {
        binding.myTemplate.setVisibility(View.GONE);
        binding.adViewContainer.setVisibility(View.VISIBLE);
        if (initialLayoutComplete) return;
        // Width in pixels of the whole device display, from the system metrics.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, width);
        logger.info("adSize:  " + adSize.getHeight());
        // The loading placeholder is 90 dp tall on tablets and 60 dp elsewhere.
        binding.tvLoadingAd.getLayoutParams().height = Constants.dpToPixel(Constants.IS_TABLET ? 90.0F : 60.0F);
        binding.tvLoadingAd.requestLayout();
        AdView adView = new AdView(this);
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        binding.adViewContainer.addView(adView);


        binding.adViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself and sets the flag on its first run, so the ad unit
                // is set and the ad requested only once.
                if (!initialLayoutComplete) {
                    initialLayoutComplete = true;
                    binding.adViewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    adView.setLayoutParams(params);
                    Constants.setAdSize(HeadshotPreviewActivity.this, binding.adViewContainer, adView);
                    adView.setAdUnitId(getString(R.string.aiavt_preview_banner_ad_unit_id));

                    Bundle extras = new Bundle();
                    AdRequest request = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.adViewContainer.getLayoutParams();
                            // Once the banner loads, a bottom margin equal to the navigation bar
                            // height keeps it above the system navigation.
                            layoutParams.setMargins(0, 0, 0, NavigationUtils.heightNavigation(HeadshotPreviewActivity.this));
                            binding.adViewContainer.setLayoutParams(layoutParams);
                            binding.adViewContainer.requestLayout();
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.adViewContainer.getLayoutParams();
                            // The margin is removed again when the ad is closed.
                            layoutParams.setMargins(0, 0, 0, 0);
                            binding.adViewContainer.setLayoutParams(layoutParams);
                        }
                    });
                    adView.loadAd(request);
                    adView.setOnPaidEventListener(adValue -> {
                        // Reports each paid event of the banner to Firebase with this unit id and
                        // type.
                        Constants.pushPaidToFireBase(firebaseAnalytics, getString(R.string.aiavt_preview_banner_ad_unit_id), adValue, AdType.BANNER);
                    });

                }
            }
        });

    }
}
