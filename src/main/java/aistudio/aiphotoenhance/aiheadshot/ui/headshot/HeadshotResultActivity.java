/*
 * Shows a generated headshot next to its source photo in a before/after slider, with a horizontal
 * strip of other styles and actions to save, regenerate or switch style. onCreate reads the intent
 * extras, sizes the slider, builds the style list and wires the listeners. It also observes
 * HeadshotViewModel, whose image responses reach setStyleResult and whose error codes close the
 * processing dialog. Users with no stored Premium go through rewarded ads and a shared use count
 * kept under the key _ALL_STYLE, checked against Constants.AB_CARTOON_LIMIT_USE. Saving runs on a
 * worker thread while a main-looper timer polls Constants.SAVE_URI before it opens SavedActivity.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.headshot;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.adapter.CartoonAI3Adapter;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.databinding.ActivityHeadshotResultBinding;
import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI;
import aistudio.aiphotoenhance.aiheadshot.model.ImageResponse;
import aistudio.aiphotoenhance.aiheadshot.model.Premium;
import aistudio.aiphotoenhance.aiheadshot.ui.BaseActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.saved.SavedActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.view.BottomSheetChooseStyle;
import aistudio.aiphotoenhance.aiheadshot.ui.view.BottomSheetRegen;
import aistudio.aiphotoenhance.aiheadshot.ui.view.CustomDialog2;
import aistudio.aiphotoenhance.aiheadshot.ui.view.ImageBeforeAfterSlider;
import aistudio.aiphotoenhance.aiheadshot.ui.view.Loading;
import aistudio.aiphotoenhance.aiheadshot.ui.view.Processing;
import aistudio.aiphotoenhance.aiheadshot.ui.view.ViewAIToolSave;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;
import aistudio.aiphotoenhance.aiheadshot.utils.ItemClickSupport;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.funtion.AdType;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class HeadshotResultActivity extends BaseActivity {

    Logger logger = Logger.getLogger(HeadshotResultActivity.class.getName());
    /**
     * Enabled styles cloned from Constants.STYLES, with the selected one kept at index 0. The
     * adapter shows this same list, so each reorder must be followed by notifyDataSetChanged.
     */
    private List<CartoonAI> cartoonAIList = new ArrayList<>();
    /**
     * Clone whose style equals the "style" extra. It stays null until initListStyle finds a match,
     * and onBack, onReGenerate, setStyleResult and onSave all read it.
     */
    private CartoonAI cartoonAISelected = null;
    /**
     * Source photo path. imageAfter starts as the incoming result path and is replaced by each
     * newer result URL.
     */
    private String imageBefore = "";
    private String imageAfter = "";
    private Bitmap bitmapWater;
    /**
     * Its width and height drive updateSize and maskLogoFromBitmap, and both return early while it
     * is null.
     */
    private Bitmap bitmapOrigin;
    /**
     * Filled asynchronously by Glide in initPreview with the decoded source photo. setStyleResult
     * copies it into bitmapOrigin.
     */
    private Bitmap bitmapResult;
    private Bitmap bitmapResultSave;
    private Loading loading;
    /**
     * Set when a rewarded ad closes before any image response has arrived, so the next onResume
     * reopens the processing dialog. A result, an error or onResume itself clears it.
     */
    private boolean isShowProcessing = false;
    private ViewAIToolSave viewAIToolSave;
    private Integer imageWidth = 0, imageHeight = 0;
    /**
     * On-screen slider size computed in initPreview and reused whenever a new result is put into
     * the slider.
     */
    private Integer imageViewWidth = 0, imageViewHeight = 0;
    private Processing processing;
    private Boolean isClosedAd = true;
    /**
     * Decides what the dismiss callback in showRewardAd does: "process" may flag the processing
     * dialog, and "save" starts the save poll.
     */
    private String adShowFor = "process";
    private File imageFile;
    private String style = "";
    /**
     * Reloaded from shared preferences in every onResume. A non-null value skips the reward
     * dialogs and the usage limits.
     */
    private Premium premium;
    private Runnable showAdRunnable;
    private boolean initialLayoutComplete = false;
    private boolean isInitialLayoutComplete = false;
    /**
     * Passed unchanged to viewModel.onCartoon on every regenerate.
     */
    private double strength = 1.0;
    private CartoonAI3Adapter cartoonAIAdapter;
    private RewardedAd rewardedAd;

    /**
     * Runs the ad polling loop started in onReGenerate. onDestroy clears it so the loop stops with
     * the activity.
     */
    private Handler showAdHandler = new Handler();
    private Runnable timerRunnable;
    /**
     * The handler is created while the activity is constructed on the main thread. Runnables
     * posted to it from the save worker thread therefore still run on the main looper and may
     * touch views.
     */
    private Handler timerHandler = new Handler();
    private HeadshotViewModel viewModel;
    private ActivityHeadshotResultBinding binding;
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("Result_visit", new Bundle());

        logger.info("cartoonAISelected:"+ cartoonAISelected);

        binding = ActivityHeadshotResultBinding.inflate(getLayoutInflater());

        viewModel = new ViewModelProvider(this).get(HeadshotViewModel.class);
        setContentView(binding.getRoot());
        viewModel.setFirebaseAnalytics(firebaseAnalytics);

        loading = new Loading(this);
        processing = new Processing();

        // getStringExtra returns null for a missing key, so any of these strings may be null.
        // gender loses its "female" default here, because field initializers run before onCreate.
        imageBefore = getIntent().getStringExtra("image_before");
        imageAfter = getIntent().getStringExtra("image_after");
        gender = getIntent().getStringExtra("gender");
        // A missing size defaults to 0, which sends initPreview into its portrait branch.
        imageWidth = getIntent().getIntExtra("image_width", 0);
        imageHeight = getIntent().getIntExtra("image_height", 0);
        style = getIntent().getStringExtra("style");
        aiFaceUri = getIntent().getStringExtra("mask_uri"); // Regenerate sends the preview's face mask too

        binding.imgMaskLogo.requestLayout();

        viewAIToolSave = new ViewAIToolSave(this);

        // Must run after the extras are read, since it sizes the slider from imageWidth and
        // imageHeight.
        initPreview();
        // Each visit to this screen adds one to the shared count, and setStyleResult adds one more
        // for every regenerated result.
        SharePreferenceRepositoryImpl.getSharedPreferences().addCountUseCartoonStyleOnDay("_ALL_STYLE");

        // Each response updates the stored size and preloads the URL as a bitmap. Only after Glide
        // finishes does setStyleResult switch the UI to that URL, and the loaded bitmap itself is
        // not kept.
        viewModel.getImageResponse().observe(this, new Observer<ImageResponse>() {
            @Override
            public void onChanged(ImageResponse imageResponse) {
                firebaseAnalytics.logEvent("Result_Image_Received", new Bundle());
                if (imageResponse != null) {
                    imageWidth = imageResponse.getSize().getWidth();
                    imageHeight = imageResponse.getSize().getHeight();
                    //load image from url
                    Glide.with(HeadshotResultActivity.this)
                            .asBitmap()
                            .load(imageResponse.getUrl())
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    firebaseAnalytics.logEvent("Result_Image_Loaded", new Bundle());

                                    setStyleResult(imageResponse.getUrl());
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });

                }
            }
        });


        viewModel.getErrorCode().observe(this, errorCode -> {
            logger.info("errorCode: " + errorCode);
            // Null and 0 mean no error. Code 98 shows the server-busy message and any other code
            // shows the generic failure, and both close the processing dialog.
            if (errorCode != null && errorCode != 0) {
                processing.dismiss();
                isShowProcessing = false;
                if (errorCode == 98) {
                    Constants.showToast(this, getString(R.string.server_busy_try_again_10s));
                 }else {
                    Constants.showToast(this, getString(R.string.process_image_failed));
                }
            }
        });

        // When Constants.STYLES is null, the style strip, cartoonAIAdapter and cartoonAISelected
        // all stay unset.
        if (Constants.STYLES != null) {
            initListStyle();
        }

        binding.imgBack.setOnClickListener(v -> onBack(null));

        // Saving goes through showDialogReward, which runs onSave directly for premium users.
        binding.btnSave.setOnClickListener(v -> {
            showDialogReward(
                    getString(R.string.content_download_now),
                    getString(R.string.sub_content_download),
                    true,
                    new Runnable() {
                        @Override
                        public void run() {
                            onSave();
                        }
                    }
            );
        });
        binding.ibasPreview.setEnableChangePhoto(false);

        // Changing the photo just closes this screen and returns to the activity that started it.
        binding.btnChangePhoto.setOnClickListener(v -> {
            finish();
        });

        binding.ibasPreview.setOnClickViewListener(new ImageBeforeAfterSlider.ViewListener() {
            @Override
            public void onClickChangePhoto() {
                finish();
            }

            @Override
            public void onClickRegen() {
                onShowBottomSheetRegen();
            }
        });

        binding.imgCloseWaterMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goPremium("result");
            }
        });

        binding.llMoreStyle.setOnClickListener(this::onMoreStyle);
    }

    /**
     * For premium users the action runs at once and no dialog appears. Otherwise a non-cancelable
     * dialog offers a rewarded ad. No only dismisses it and drops the action, while Yes passes the
     * action to showRewardedAdIntent.
     */
    private void showDialogReward(String tv1, String tv2, boolean isTitle, Runnable onAction) {
        if (premium != null) {
            if (onAction != null) {
                onAction.run();
            }
            return;
        }
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_continue_editing, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme)
                .setView(dialogView)
                .setCancelable(false);
        AlertDialog dialog = builder.create();
        TextViewApp tv1View = dialogView.findViewById(R.id.tv1);
        TextViewApp tv2View = dialogView.findViewById(R.id.tv2);

        tv1View.setText(tv1);
        tv2View.setText(tv2);

        dialogView.findViewById(R.id.btn_no).setOnClickListener(v -> {
            firebaseAnalytics.logEvent("Aging_click_no_reward_ads", new Bundle());
            dialog.dismiss();
        });
        dialogView.findViewById(R.id.btn_yes).setOnClickListener(v -> {
            firebaseAnalytics.logEvent("Aging_click_see_reward_ads", new Bundle());
            showRewardedAdIntent(onAction);
            dialog.dismiss();
        });

        dialog.show();


    }

    /**
     * With no ad loaded, it starts a load for a later attempt and runs the action immediately.
     * With an ad loaded, the action runs after the ad is dismissed or fails to show. In both cases
     * rewardedAd is cleared, so loadRewardAd, which returns early on a non-null ad, will fetch a
     * new one.
     */
    private void showRewardedAdIntent(Runnable onAction) {
        if (rewardedAd == null) {
            loadRewardAd();
            if(onAction != null) onAction.run();
            return;
        }

        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                firebaseAnalytics.logEvent("Reward_Closed", new Bundle());

                rewardedAd = null;
                if (onAction != null) {
                    onAction.run();
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                firebaseAnalytics.logEvent("reward_show", new Bundle());
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                firebaseAnalytics.logEvent("reward_failed_show", new Bundle());

                rewardedAd = null;
                if (onAction != null) {
                    onAction.run();
                }
            }
        });
        // The reward callback is empty: the action depends on dismissal, not on whether the reward
        // was earned.
        rewardedAd.show(this, rewardItem -> {
        });
    }

    /**
     * The sheet receives the source photo and its size so a different style can be started for the
     * same image.
     */
    private void onMoreStyle(View view) {
        new BottomSheetChooseStyle(this, this, imageBefore, imageWidth, imageHeight).show();
    }

    private void onShowBottomSheetRegen() {
        BottomSheetRegen bottomSheetRegen = new BottomSheetRegen(this);

        // For portrait or square images (height >= width), the preview is pinned at 300dp tall
        // before the sheet shows.
        if(imageHeight >= imageWidth){
            bottomSheetRegen.binding.imgPreview.getLayoutParams().height = Constants.dpToPixel(300);

            bottomSheetRegen.binding.imgPreview.requestLayout();
        }
        bottomSheetRegen.show();
        // Shows imageAfter, which setStyleResult keeps pointing at the newest result.
        Glide.with(this)
                .load(imageAfter)
                .into(bottomSheetRegen.binding.imgPreview);
        bottomSheetRegen.binding.btnRegen.setOnClickListener(v -> {
            onReGenerate(null);
            bottomSheetRegen.dismiss();
        });
    }

    /**
     * Tells the view model the screen is closing before the activity finishes, on every path that
     * calls finish().
     */
    @Override
    public void finish() {
        viewModel.setActivityFinished();
        super.finish();
    }

    /**
     * cartoonStyle0 is the style to open next, or null to simply leave. With no selected style it
     * exits at once through finish(true). If the current result has a URL but no saved URI, a
     * discard dialog asks first. Otherwise it opens HeadshotPreviewActivity with the new style
     * when one is given, and then finishes.
     */
    private void onBack(CartoonAI cartoonStyle0) {

        if (cartoonAISelected == null) {
            finish(true);
            return;
        }
        if (cartoonAISelected.getUrl() != null && cartoonAISelected.getUriSaved() == null) {
            firebaseAnalytics.logEvent("Discard_click", new Bundle());
            new CustomDialog2(this, new CustomDialog2.OKListener() {
                @Override
                public void onOk() {
                    firebaseAnalytics.logEvent("Discard_click_YesExit", new Bundle());
                    if (cartoonStyle0 != null) {
                        Intent intent = new Intent(HeadshotResultActivity.this, HeadshotPreviewActivity.class);
                        intent.putExtra("image_before", imageBefore);
                        intent.putExtra("image_width", imageWidth);
                        intent.putExtra("image_height", imageHeight);
                        intent.putExtra("style", cartoonStyle0);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
                    }
                    // Runs whether or not a new style was chosen, so confirming the discard always
                    // leaves this screen.
                    finish(false);
                }

                @Override
                public void onCancel() {

                }
            }, getString(R.string.are_you_sure), getString(R.string.not_save_desc), getString(R.string.not_save_desc2), getString(R.string.yes_exit), getString(R.string.stay_here)).show();
        } else {
            if (cartoonStyle0 != null) {
                Intent intent = new Intent(this, HeadshotPreviewActivity.class);
                intent.putExtra("image_before", imageBefore);
                intent.putExtra("image_width", imageWidth);
                intent.putExtra("image_height", imageHeight);
                intent.putExtra("style", cartoonStyle0);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
            }
            finish();
        }

    }

    /**
     * Shows the slider with the source photo and the incoming result, sized so the image keeps its
     * aspect ratio inside the screen.
     */
    private void initPreview() {
        binding.ibasPreview.setVisibility(View.VISIBLE);
        binding.ibasPreview.btnRegen.setVisibility(View.VISIBLE);

        bitmapWater = BitmapFactory.decodeResource(getResources(), R.drawable.ic_maskk);

        // Loads the source photo, not the result, into bitmapResult, from which setStyleResult
        // later copies.
        Glide.with(this)
                .asBitmap()
                .load(imageBefore)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        bitmapResult = resource;
                    }

                });

        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        // Landscape or square with a known width: the full screen width is used and the height
        // follows the ratio. For example, a 1200x800 image on a 1080px screen gets 1080*800/1200 =
        // 720px, in integer math.
        if (imageWidth > 0 && imageWidth >= imageHeight) {
            imageViewWidth = displayMetrics.widthPixels;
            imageViewHeight = (imageViewWidth * imageHeight / imageWidth);
            logger.info("1 imageViewWidth[0]: " + imageViewWidth);
            logger.info("1 imageViewHeight[0]: " + imageViewHeight);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imageViewWidth, imageViewHeight);
            layoutParams.gravity = Gravity.CENTER;
            binding.ibasPreview.setLayoutParams(layoutParams);
            binding.ibasPreview.setImagesResult(imageBefore, imageAfter, null, null, "aiavatar", imageViewWidth, imageViewHeight);
        } else {
            // Portrait images: size from the measured container height once laid out
            binding.flPreview.post(new Runnable() {
                @Override
                public void run() {
                    // Posting waits for layout, so the measured height of flPreview is real
                    // instead of 0.
                    imageViewHeight = binding.flPreview.getMeasuredHeight();

                    // For example, a container 1600px tall and an 800x1200 image give
                    // 1600*800/1200 = 1066px.
                    imageViewWidth = imageViewHeight * imageWidth / imageHeight;


                    // Wide-but-portrait images can overflow. For example, a 1000x1100 image in a
                    // 1600px container would need 1454px, so on a 1080px screen it is clamped to
                    // 1080 wide and 1080*1100/1000 = 1188 tall.
                    if (imageViewWidth > displayMetrics.widthPixels) {
                        imageViewWidth = displayMetrics.widthPixels;
                        imageViewHeight = imageViewWidth * imageHeight / imageWidth;
                    }
                    logger.info("imageViewWidth[0]: " + imageViewWidth);
                    logger.info("imageViewHeight[0]: " + imageViewHeight);

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imageViewWidth, imageViewHeight);
                    layoutParams.gravity = Gravity.CENTER;
                    binding.ibasPreview.setLayoutParams(layoutParams);
                    binding.ibasPreview.setImagesResult(imageBefore, imageAfter, null, null, "aiavatar", imageViewWidth, imageViewHeight);
                }
            });
        }

    }

    /**
     * Only a default: onCreate replaces it with the "gender" extra before any use.
     */
    private String gender = "female";

    /**
     * Builds the strip from the enabled styles, marks the clone matching the "style" extra as
     * selected with the incoming result URL, and moves it to the front. A tap on another style
     * applies the usage limit and then leaves through onBack.
     */
    private void initListStyle() {
        logger.info("cartoonAIList1: " + cartoonAIList);

        for (CartoonAI cartoonStyle : Constants.STYLES) {
            if (!cartoonStyle.isEnable()) {
                continue;
            }
            try {
                // Selection and URLs are set on the clone, not on the Constants.STYLES entry.
                CartoonAI cartoonStyle0 = (CartoonAI) cartoonStyle.clone();
                cartoonAIList.add(cartoonStyle0);
                // If several enabled styles share a name, the last match wins.
                if (cartoonStyle0.getStyle().equals(style)) {
                    cartoonAISelected = cartoonStyle0;
                }
            } catch (CloneNotSupportedException e) {
                // A style that cannot be cloned aborts with an unchecked exception.
                throw new RuntimeException(e);
            }
        }

        logger.info("cartoonAIList: " + cartoonAIList);

        if (cartoonAISelected != null) {
            cartoonAISelected.setSelected(true);
            cartoonAISelected.setUrl(imageAfter);

            cartoonAIList.remove(cartoonAISelected);
            cartoonAIList.add(0, cartoonAISelected);

        } else {
            // With no match the user sees the failure message and the activity finishes, though
            // the adapter below is still built.
            Constants.showToast(this, getString(R.string.process_image_failed));
            finish();
        }
        cartoonAIAdapter = new CartoonAI3Adapter(this, cartoonAIList, null, "aiavatar_result");
        binding.rvCartoonStyle.setAdapter(cartoonAIAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false
        );
        binding.rvCartoonStyle.setLayoutManager(layoutManager);
        // The adapter receives the current count so it can reflect usage on its items.
        Integer numUseOnDay = SharePreferenceRepositoryImpl.getSharedPreferences().getCountUseCartoonStyleOnDay("_ALL_STYLE");
        cartoonAIAdapter.setNumUseOnDay(numUseOnDay);
        try {
            ItemClickSupport.addTo(binding.rvCartoonStyle)
                    .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                        @Override
                        public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                            // Negative positions are ignored.
                            if (position < 0) return;
                            Integer count = SharePreferenceRepositoryImpl.getSharedPreferences().getCountUseCartoonStyleOnDay("_ALL_STYLE");

                            // && binds tighter than ||, so this reads as (no premium and a
                            // positive limit reached) or Constants.isCheckCountryLimit(premium,
                            // count). With a limit of 3 and a count of 3, a non-premium user is
                            // sent to goPremium instead of switching.
                            if (premium == null
                                    && Constants.AB_CARTOON_LIMIT_USE > 0
                                    && count >= Constants.AB_CARTOON_LIMIT_USE || Constants.isCheckCountryLimit(premium, count)
                            ) {
                                goPremium("aiavatar_style_limit");
                                return;
                            }

                            // Switching style goes through onBack, so an unsaved result brings up
                            // the discard dialog first.
                            onBack(cartoonAIList.get(position));
                        }
                    });
        } catch (Exception e) {
            // Any failure while attaching the click support is logged and reported with a toast
            // instead of crashing the screen.
            e.printStackTrace();
            Constants.showToast(this, "Cannot open style, please exit and re-open app");
        }
    }

    /**
     * Applies a new result URL: it records it on the selected style, moves that style to the
     * front, refreshes the strip, the save helper and the slider, closes the processing dialog,
     * resizes the watermark layer and bumps the shared use count.
     */
    private void setStyleResult(String imagePath) {
        firebaseAnalytics.logEvent("Result_" + cartoonAISelected.getStyle(), new Bundle());

        cartoonAISelected.setUrl(imagePath);
        imageAfter = imagePath; // Save and the regenerate preview show the newest result
        //remove cartoonAISelected from cartoonAIList and add to index 0
        cartoonAIList.remove(cartoonAISelected);
        cartoonAIList.add(0, cartoonAISelected);
        // Needed because the list was reordered in place.
        cartoonAIAdapter.notifyDataSetChanged();
        viewAIToolSave.setImageUri(cartoonAISelected.getUrl());
        binding.ibasPreview.setImagesResult(imageBefore, cartoonAISelected.getUrl(), null, null, "aiavatar", imageViewWidth, imageViewHeight);

        processing.dismiss();
        isShowProcessing = false;
        // bitmapOrigin becomes the source-photo bitmap, so the watermark layer takes the source
        // photo's pixel size.
        bitmapOrigin = bitmapResult;
        updateSize(bitmapOrigin.getWidth(), bitmapOrigin.getHeight());
        // The count is bumped and then re-read so the adapter shows the updated value.
        SharePreferenceRepositoryImpl.getSharedPreferences().addCountUseCartoonStyleOnDay("_ALL_STYLE");
        Integer numUseOnDay = SharePreferenceRepositoryImpl.getSharedPreferences().getCountUseCartoonStyleOnDay("_ALL_STYLE");
        cartoonAIAdapter.setNumUseOnDay(numUseOnDay);
    }



    /**
     * Runs on the first show and after every return, including after a full-screen ad closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Both views are hidden on each resume, whatever state they were left in.
        binding.rlViewBeauty.setVisibility(View.GONE);
        binding.imgCloseWaterMark.setVisibility(View.GONE);

        // Premium is re-read here, so a purchase made on another screen takes effect on return.
        premium = SharePreferenceRepositoryImpl.getSharedPreferences().getPremium();
        if (cartoonAIAdapter != null) cartoonAIAdapter.setPremium(premium);
        if (premium == null) {
            loadRewardAd();
        }
        // Picks up the flag set when an ad closed before a result arrived. If the last error was
        // 98 the server-busy toast replaces the dialog, and the flag is cleared either way.
        if (isShowProcessing) {
            if (loading.isShowing()) loading.dismiss();
            if(viewModel.getErrorCode().getValue() != null && viewModel.getErrorCode().getValue() == 98){
                Constants.showToast(this, getString(R.string.server_busy_try_again_10s));
            }else {
                processing.show(getSupportFragmentManager(), HeadshotResultActivity.class.getName(), imageBefore, "headshot");
            }
            isShowProcessing = false;
        }
    }

    /**
     * Premium users get the processing dialog and the request right away. Non-premium users under
     * the limit, or with no limit (0), start the request and wait for an ad to show. Anyone else
     * is sent to goPremium.
     */
    private void onReGenerate(View v) {
        if (cartoonAISelected == null) {
            Constants.showToast(this, getString(R.string.style_not_found));
            return;
        }
        if (premium != null) {
            firebaseAnalytics.logEvent("Processing_" + cartoonAISelected.getStyle(), new Bundle());
            processing.show(getSupportFragmentManager(), HeadshotResultActivity.class.getName(), imageBefore, "headshot");
            viewModel.onCartoon(imageBefore, aiFaceUri, cartoonAISelected, strength, gender);
        } else if (Constants.AB_CARTOON_LIMIT_USE == 0
                || (
                Constants.AB_CARTOON_LIMIT_USE > 0
                        && SharePreferenceRepositoryImpl.getSharedPreferences().getCountUseCartoonStyleOnDay("_ALL_STYLE") < Constants.AB_CARTOON_LIMIT_USE
        )
        ) {
            // Poll until a rewarded ad is loaded, then show it
            showAdRunnable = () -> {
                // Shows the ad once it has loaded and stops polling; otherwise it checks again one
                // second later.
                if (rewardedAd != null) {
                    adShowFor = "process";
                    showRewardAd();
                    showAdHandler.removeCallbacks(showAdRunnable);
                } else {
                    showAdHandler.postDelayed(showAdRunnable, 1000);
                }
            };
            // The first check comes after one second, and the request below starts at once, so the
            // ad plays while the server works.
            showAdHandler.postDelayed(showAdRunnable, 1000);
            logger.info("cartoonAISelected: " + cartoonAISelected);

            firebaseAnalytics.logEvent("Processing_" + cartoonAISelected.getStyle(), new Bundle());
            viewModel.onCartoon(imageBefore, aiFaceUri, cartoonAISelected, strength, gender);
        } else {
            // The limit has been reached, so the premium screen opens and any loading dialog is
            // closed on the UI thread.
            goPremium("result");
            runOnUiThread(() -> {
                loading.dismiss();
            });
        }
    }

    /**
     * Face-mask URI from the "mask_uri" extra, passed to every onCartoon call and possibly null.
     */
    private String aiFaceUri = null;

    /**
     * Both branches save imageAfter, the newest result, on a worker thread and then start the
     * main-looper poll for the saved path. Premium users also log a per-style save event.
     */
    private void onSave() {
        if (premium == null) {
            new Thread(() -> {
                viewAIToolSave.save(imageAfter, null);
                checkSaveAndShowSavedModal();

            }).start();
        } else {
            firebaseAnalytics.logEvent("Save_" + cartoonAISelected.getStyle(), new Bundle());

            new Thread(new Runnable() {
                @Override
                public void run() {
                    viewAIToolSave.save(imageAfter, null);
                    checkSaveAndShowSavedModal();
                }
            }).start();
        }

    }

    /**
     * Polls Constants.SAVE_URI on timerHandler. The first check runs as soon as the main looper is
     * free.
     */
    private void checkSaveAndShowSavedModal() {
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                logger.info("checkSaveAndStartActivity SAVE URI: " + Constants.SAVE_URI);

                if (Constants.SAVE_URI != null) {
                    loading.dismiss();
                    timerHandler.removeCallbacks(timerRunnable);
                    cartoonAISelected.setUriSaved(Constants.SAVE_URI);

                    Intent intent = new Intent(HeadshotResultActivity.this, SavedActivity.class);
                    intent.putExtra("image_before", imageBefore);
                    intent.putExtra("image_after", "file://" + Constants.SAVE_URI);
                    intent.putExtra("image_width", imageWidth);
                    intent.putExtra("image_height", imageHeight);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
                } else {
                    // Until then it shows the loading dialog once and checks again every 500 ms.
                    if (!loading.isShowing()) loading.show();
                    timerHandler.postDelayed(timerRunnable, 500);
                }
            }
        };
        // Start the task
        timerHandler.postDelayed(timerRunnable, 0);
    }

    /**
     * Writes a bitmap as a full-quality JPEG into a public external folder, named with the current
     * millisecond time. It then asks the media scanner to index the new file.
     */
    private static File saveBitmapToFile(Context context, Bitmap bitmap, String folderType, String folderName) {

        // Create a directory in which to place the images
        File directory = new File(Environment.getExternalStoragePublicDirectory(folderType), folderName);

        // Create the folder if it does not exist
        directory.mkdirs();

        // Name the file
        String filename = "AIHeadshot_AIFace_" + System.currentTimeMillis() + ".jpg";

        // Create the file
        File file = new File(directory, filename);

        // An IOException is printed and the same File is still returned, so the return value alone
        // does not show whether the write succeeded.
        try {
            // Save the bitmap as a JPEG file
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

            // Notify the media scanner that the file was created
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null,
                    (path, uri) -> {
                    });
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    /**
     * Sizes the watermark container to the given pixel size and fills it with a fresh mask layer.
     * It does nothing until bitmapOrigin exists.
     */
    public void updateSize(int widthBmp, int heightBmp) {
        if (bitmapOrigin == null) return;
        binding.rlViewWaterRoot.getLayoutParams().width = widthBmp;
        binding.rlViewWaterRoot.getLayoutParams().height = heightBmp;

        binding.imgMaskLogo.setImageBitmap(maskLogoFromBitmap());
    }

    /**
     * Returns a transparent bitmap the size of bitmapOrigin, with the watermark scaled to the
     * image and drawn in the bottom-right corner.
     */
    public Bitmap maskLogoFromBitmap() {
        if (bitmapOrigin == null) return null;
        Bitmap newBit = Bitmap.createBitmap(bitmapOrigin.getWidth(), bitmapOrigin.getHeight(), Bitmap.Config.ARGB_8888);
        int large;
        // Despite its name, large holds the shorter side.
        large = bitmapOrigin.getWidth() > bitmapOrigin.getHeight() ? bitmapOrigin.getHeight() : bitmapOrigin.getWidth();
        int heightMask;
        // For example, a 1000x1500 bitmap gives a shorter side of 1000 and heightMask 111. The
        // watermark becomes 111/1.4 = 79px tall and 111*2.4 = 266px wide.
        heightMask = (int) (large * 0.111);
        // The resized watermark replaces bitmapWater. The target size depends only on
        // bitmapOrigin, so repeated calls rescale the previous copy to the same size.
        bitmapWater = getResizedBitmap(bitmapWater, (int) (heightMask / 1.4f), (int) (heightMask * 2.4));
        Canvas canvas = new Canvas(newBit);
        // An 8dp margin from the right and bottom edges, for example 24px at 480dpi.
        int sizeMask = (int) convertDpToPixel(8, this);
        canvas.drawBitmap(
                bitmapWater, bitmapOrigin.getWidth() - bitmapWater.getWidth() - sizeMask,
                bitmapOrigin.getHeight() - bitmapWater.getHeight() - sizeMask, null
        );
        return newBit;
    }

    public float convertDpToPixel(float dp, Context context) {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        // 160 dpi is the baseline density, so 8dp at 320dpi gives 8*2 = 16px.
        return dp * (dpi / 160f);
    }

    /**
     * The parameter order is height then width. A null bitmap or a non-positive size returns the
     * input unchanged.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
        Log.d("LOC_DP_WIDTH", "newWidth = " + newWidth);
        if (bm == null || newHeight <= 0 || newWidth <= 0) return bm;
        int width = bm.getWidth();
        int height = bm.getHeight();

        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);

        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(
                bm, 0, 0, width, height, matrix, true);
        return resizedBitmap;
    }

    /**
     * Loads at most one rewarded ad at a time. Success stores it in rewardedAd, and failure leaves
     * it null so a later call tries again.
     */
    private void loadRewardAd() {
        logger.info("loadRewardAd: " + rewardedAd);
        if (rewardedAd != null) return;

        RewardedAd.load(this, getString(R.string.aiavt_result_reward_ad_unit_id), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                rewardedAd = null;
                firebaseAnalytics.logEvent("AIAvatar_Result_Reward_FailedToLoad", new Bundle());
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd reward) {
                super.onAdLoaded(reward);
                rewardedAd = reward;
                firebaseAnalytics.logEvent("AIAvatar_Result_Reward_Loaded", new Bundle());
            }
        });
    }

    /**
     * Called only from the polling loop once rewardedAd is non-null.
     */
    private void showRewardAd() {
        isClosedAd = false;
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                firebaseAnalytics.logEvent("AIAvatar_Result_Reward_Closed", new Bundle());

                isClosedAd = true;
                rewardedAd = null;
                Constants.IS_SHOWED_AD = false;
                // When a processing ad closes with no response yet, the flag makes onResume show
                // the processing dialog. A save ad instead starts the saved-path poll.
                if (adShowFor.equals("process") && viewModel.getImageResponse().getValue() == null) {
                    isShowProcessing = true;
                } else if (adShowFor.equals("save")) {
                    checkSaveAndShowSavedModal();
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                if (loading.isShowing()) loading.dismiss();
                super.onAdShowedFullScreenContent();

                Constants.IS_SHOWED_AD = true;
                // Cleared as soon as the ad shows, so loadRewardAd can fetch a new one.
                rewardedAd = null;
                firebaseAnalytics.logEvent("AIAvatar_Result_Reward_Showed", new Bundle());

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                rewardedAd = null;

                firebaseAnalytics.logEvent("AIAvatar_Result_Reward_FailedToShow", new Bundle());

            }
        });
        // Each paid event is forwarded to analytics with this ad unit and the rewarded ad type.
        rewardedAd.setOnPaidEventListener(adValue -> {
            Constants.pushPaidToFireBase(firebaseAnalytics, getString(R.string.aiavt_result_reward_ad_unit_id), adValue, AdType.REWARDED);

        });
        rewardedAd.show(this, null);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending ad polls so they cannot run after the activity is destroyed.
        showAdHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
