/*
 * Shows the photos picked for one processing feature, makes free users watch an ad and premium
 * users go straight to processing, and hands the first processed image to ResultActivity. onCreate
 * copies the intent's photo list into the shared Constants.MULTI_PHOTOS, wires both generate
 * buttons to onProcess, and observes the view model's responses and error code. Free users pass
 * through onClickWatchAd, which starts processing and then polls once a second for a loaded
 * rewarded or rewarded-interstitial ad; premium users pass through onClickProcessPro and the
 * Processing dialog. When responses arrive, loadBitmapPreview downloads each result image with
 * Glide on an IO thread and retries until ten failures. The load handlers then open the result at
 * once for premium users, or set isReadyNextActivity for the showProcessing poll, while
 * startedActivityResult and isEarnedRewardInter gate startResultActivity.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.preview;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.adapter.PhotoLibraryAdapter;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.databinding.ActivityPreviewBinding;
import aistudio.aiphotoenhance.aiheadshot.model.CallerixResponse;
import aistudio.aiphotoenhance.aiheadshot.model.ImageFace;
import aistudio.aiphotoenhance.aiheadshot.model.ImageResponse;
import aistudio.aiphotoenhance.aiheadshot.model.PhotoLibrary;
import aistudio.aiphotoenhance.aiheadshot.model.Premium;
import aistudio.aiphotoenhance.aiheadshot.network.AiphotoService;
import aistudio.aiphotoenhance.aiheadshot.ui.BaseActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.crop.CropImageActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.result.ResultActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.view.Loading;
import aistudio.aiphotoenhance.aiheadshot.ui.view.Processing;
import aistudio.aiphotoenhance.aiheadshot.ui.view.WatchAdDialog;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;
import aistudio.aiphotoenhance.aiheadshot.utils.ItemClickSupport;
import aistudio.aiphotoenhance.aiheadshot.utils.RemoteConfig;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ads.control.funtion.AdType;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.ads.nativetemplates.AdsConsentManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;
import java.util.Random;
import java.util.logging.Logger;

public class PreviewActivity extends BaseActivity {


    private ActivityPreviewBinding binding;

    /**
     * Loaded rewarded ad waiting to be shown; null means none is ready, and loadRewardAd only
     * requests a new one while this is null.
     */
    private RewardedAd rewardedAd;
    private AdView adView;
    /**
     * Loaded rewarded interstitial waiting to be shown; same null rule as rewardedAd, with
     * loadInterAd as its loader.
     */
    private RewardedInterstitialAd interstitialAd;
    private PreviewViewModel viewModel;
    /**
     * Feature key from the intent, such as "enhance" or "removebg"; it goes to the view model,
     * into analytics event names and on to ResultActivity.
     */
    private String feature;
    /**
     * Localized label for the feature; stays null when the key matches none of the seven cases in
     * onCreate.
     */
    private String featureString;
    private Logger logger = Logger.getLogger(PreviewActivity.class.getName());
    /**
     * Photo shown in the large preview: the first shared photo at start, then whichever thumbnail
     * was last tapped.
     */
    private PhotoLibrary imageSelected;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * True from the moment a response batch arrives until its result images finish loading;
     * onDestroy logs an event if it is still true.
     */
    private boolean imageLoading = false;
    /**
     * False from the moment a full-screen ad is shown until it closes or grants its reward.
     */
    private Boolean isClosedAd = true;
    /**
     * Latest response list from the view model; loadBitmapPreview walks it and the showProcessing
     * poll passes it to startResultActivity.
     */
    private List<CallerixResponse> callerixResponseList;
    /**
     * One-shot guard so ResultActivity is opened at most once, whichever callback reaches
     * startResultActivity first.
     */
    private boolean startedActivityResult = false;
    /**
     * Makes the banner get sized and loaded on the first global layout pass only, although the
     * listener keeps firing.
     */
    private boolean initialLayoutComplete = false;
    /**
     * Set by the ad callbacks to ask onResume to show the Processing dialog; cleared once shown or
     * once the result opens.
     */
    private boolean isShowProcessing =false;
    /**
     * Becomes true as soon as any result image bitmap has loaded; the ad callbacks require it
     * before opening the result.
     */
    private Boolean loadedResultImage = false;
    /**
     * Runs showAdRunnable; onDestroy removes the runnable so no poll fires after the activity is
     * gone.
     */
    private Handler showAdHandler = new Handler();
    /**
     * Null means a free user; reread from shared preferences in onCreate and on every onResume.
     */
    Premium premium;
    /**
     * Photo list passed in the intent, null when none was sent; startResultActivity prefers it for
     * the before image.
     */
    private List<PhotoLibrary> images = null;
    /**
     * Time in milliseconds when showProcessing last opened the dialog; its poll measures the
     * 5-second and 120-second limits from here.
     */
    private long lastShowProcessing =0;
    /**
     * When true, leaving by the back button deletes the source files; the value is also forwarded
     * to ResultActivity.
     */
    private Boolean processAndDelete;
    /**
     * Set for free users once every result image is loaded; the showProcessing poll waits for it
     * before opening the result.
     */
    private boolean isReadyNextActivity = false;

    /**
     * False from the moment the rewarded interstitial is shown until its reward is earned; while
     * false, preview bitmaps are not applied and startResultActivity does nothing.
     */
    private boolean isEarnedRewardInter = true;

    private Processing processing;
    private Loading loading;
    /**
     * Kept as a field so the runnable can post itself again and so onDestroy can remove it.
     */
    private Runnable showAdRunnable;
    /**
     * Holds every Glide download chain; disposing it in onDestroy stops results from being
     * delivered to a destroyed activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before setContentView so its root is the content view and every
        // field reference below is valid.
        binding = ActivityPreviewBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(PreviewViewModel.class);
        setContentView(binding.getRoot());

        // The banner area is hidden entirely when Constants.IS_NETWORK_CONNECTED is false.
        binding.adViewContainer.setVisibility(Constants.IS_NETWORK_CONNECTED ? View.VISIBLE : View.GONE);
        logger = Logger.getLogger(PreviewActivity.class.getName());
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(PreviewActivity.this, Resources.getSystem().getDisplayMetrics().widthPixels);

        // Fixes the ad placeholder height at 90 dp on tablets and 60 dp otherwise; requestLayout
        // applies the new params.
        binding.tvLoadingAd.getLayoutParams().height = Constants.dpToPixel(Constants.IS_TABLET ? 90 : 60);
        binding.tvLoadingAd.requestLayout();
        feature = getIntent().getStringExtra("feature");
        images = (List<PhotoLibrary>) getIntent().getSerializableExtra("images");
        // When photos arrive in the intent, the old shared list's selection marks are reset and
        // the shared list is replaced, so the code below reads Constants.MULTI_PHOTOS instead of
        // images.
        if (images != null && images.size() > 0) {
            for (PhotoLibrary photoLibrary : Constants.MULTI_PHOTOS) {
                photoLibrary.setSelectNumber(0);
            }
            Constants.MULTI_PHOTOS = images;
        }
        logger.info("MULTI_PHOTOS: " + Constants.MULTI_PHOTOS);
        logger.info("images: " + images);
        // Defaults to false when the caller did not send the extra.
        processAndDelete = getIntent().getBooleanExtra("process_and_delete", false);
        logger.info("processAndDelete1 " + processAndDelete);
        processing = new Processing();
        loading = new Loading(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(PreviewActivity.this);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("Preview_" + feature, bundle);
        viewModel.setFirebaseAnalytics(firebaseAnalytics);

        // Maps the feature key to its label; any other key leaves featureString null, and the
        // title and free-button text are built from that value.
        if (feature != null) {
            switch (feature) {
                case "enhance":
                    featureString = getString(R.string.enhance);
                    break;
                case "brighten":
                    featureString = getString(R.string.brighten);
                    break;
                case "descratch":
                    featureString = getString(R.string.descratch);
                    break;
                case "colorize":
                    featureString = getString(R.string.colorize);
                    break;
                case "removebg":
                    featureString = getString(R.string.removebg);
                    break;
                case "blurbg":
                    featureString = getString(R.string.lens_blur);
                    break;
                case "dehaze":
                    featureString = getString(R.string.dehaze);
                    break;
            }
        }
        binding.tvProcess.setText(featureString);
        binding.imgPreviewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firebaseAnalytics.logEvent("Preview_" + feature + "_Exit", new Bundle());
                if (processAndDelete) {
                    for (PhotoLibrary photo : Constants.MULTI_PHOTOS) {
                        File file = new File(photo.getUri().replace("file://", ""));
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    processAndDelete = false;
                }
                // The shared list is cleared only when no photo carries a selection number above
                // 0, so a selection made elsewhere survives leaving this screen.
                boolean allUnselected = true;
                for (PhotoLibrary photo : Constants.MULTI_PHOTOS) {
                    if (photo.getSelectNumber() > 0) {
                        allUnselected = false;
                        break;
                    }
                }
                if (allUnselected) {
                    Constants.MULTI_PHOTOS.clear();
                }
                finish();
            }
        });
        binding.tvProcess2.setText(getString(R.string.free) + " " + featureString);

        // The premium button shows unless the ad type is exactly "reward" or contains "auto_push";
        // exactly one of the two generate buttons is visible, and both call onProcess.
        boolean displayPremiumButton = !Constants.AB_PREVIEW_ENHANCE_AD_TYPE.equals("reward") && !Constants.AB_PREVIEW_ENHANCE_AD_TYPE.contains("auto_push");
        binding.btnGenerate.setVisibility(displayPremiumButton ? View.VISIBLE : View.GONE);
        binding.btnGenerate2.setVisibility(displayPremiumButton ? View.GONE : View.VISIBLE);

        binding.btnGenerate.setOnClickListener(this::onProcess);
        binding.btnGenerate2.setOnClickListener(this::onProcess);

        // Every emission replaces callerixResponseList and reloads previews, even a partial batch;
        // the analytics event fires only when the response count equals the photo count.
        viewModel.getImagesResponse().observe(PreviewActivity.this, imagesResponse -> {
            logger.info("imagesResponse: " + imagesResponse);
            if (imagesResponse != null && imagesResponse.size() == Constants.MULTI_PHOTOS.size()) {
                firebaseAnalytics.logEvent("Preview_Received_Image", new Bundle());
            }
            imageLoading = true;
            callerixResponseList = imagesResponse;
            loadBitmapPreview();

        });
        viewModel.getErrorCode().observe(PreviewActivity.this, errorCode -> {
            logger.info("errorCode: " + errorCode);
            // Only a non-null, non-zero code counts as a failure; it closes the Processing dialog
            // and cancels any pending request to reopen it in onResume.
            if(errorCode!= null && errorCode != 0){
                processing.dismiss();
                isShowProcessing = false;
                Constants.showToast(PreviewActivity.this, getString(R.string.process_image_failed));
            }
        });

        if (Constants.MULTI_PHOTOS != null && Constants.MULTI_PHOTOS.size() > 0) {
            imageSelected = Constants.MULTI_PHOTOS.get(0);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.centerCrop();
            // The first photo is decoded center-cropped into a bitmap and set directly, so
            // onLoadCleared has no drawable to release.
            Glide.with(PreviewActivity.this).asBitmap().load(imageSelected.getUri()).apply(requestOptions).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    binding.imgPreview.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@androidx.annotation.Nullable Drawable placeholder) {

                }
            });

            // The thumbnail strip appears only when more than one photo is shared.
            binding.rvImages.setVisibility(Constants.MULTI_PHOTOS.size() > 1 ? View.VISIBLE : View.GONE);
            if (Constants.MULTI_PHOTOS.size() > 1) {
                PhotoLibraryAdapter adapter = new PhotoLibraryAdapter(this, Constants.MULTI_PHOTOS, "preview");
                binding.rvImages.setAdapter(adapter);
                binding.rvImages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                adapter.notifyDataSetChanged();
                logger.info("imageSelected : " + imageSelected);
                // A tap clears every selection number and marks only the tapped photo with 1, so
                // at most one thumbnail is highlighted; any exception is printed and the tap
                // ignored.
                ItemClickSupport.addTo(binding.rvImages).setOnItemClickListener((recyclerView, position, v) -> {
                    try {
                        imageSelected = Constants.MULTI_PHOTOS.get(position);
                        for (PhotoLibrary photoLibrary : Constants.MULTI_PHOTOS) {
                            photoLibrary.setSelectNumber(0);
                        }
                        imageSelected.setSelectNumber(1);
                        adapter.notifyDataSetChanged();
                        Glide.with(PreviewActivity.this).load(imageSelected.getUri()).into(binding.imgPreview);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
            }
        }
        // An empty enhance URL list triggers a remote config fetch; onProcess refuses to process
        // while this list is still empty.
        if (AiphotoService.ENHANCE_URLS.size() == 0 || AiphotoService.ENHANCE_URLS == null) {
            RemoteConfig.fetchAllConfig();
        }

         premium = SharePreferenceRepositoryImpl.getSharedPreferences().getPremium();
         // Free users in an "auto_push" test get the watch-ad dialog 200 ms after creation;
         // accepting calls onClickWatchAd with isReward false, so only the rewarded interstitial
         // can be shown.
         if (premium == null && Constants.AB_PREVIEW_ENHANCE_AD_TYPE.contains("auto_push")) {
             WatchAdDialog watchAdDialog = new WatchAdDialog(this,featureString, new WatchAdDialog.OKListener() {
                 @Override
                 public void onOk() {
                     onClickWatchAd(null, false);
                 }

                 @Override
                 public void onCancel() {
                 }
             });
             new Handler().postDelayed(new Runnable() {
                 @Override
                 public void run() {
                     watchAdDialog.show();
                 }
             },200);
         }
    }

    /**
     * Click handler for both generate buttons. An empty enhance URL list shows the connection
     * toast and stops. Premium users go to onClickProcessPro. Free users in the "reward" or
     * "auto_push" tests start onClickWatchAd at once with isReward true; other free users must
     * first accept the dialog, which starts it with isReward false.
     */
    private void onProcess(View v) {
        if (AiphotoService.ENHANCE_URLS.size() == 0) {
            Constants.showToast(this, getString(R.string.check_internet));
            return;
        }
        if (premium == null) {
            if (Constants.AB_PREVIEW_ENHANCE_AD_TYPE.equals("reward") || Constants.AB_PREVIEW_ENHANCE_AD_TYPE.contains("auto_push")) {
                onClickWatchAd(v, true);
            } else {
                WatchAdDialog watchAdDialog = new WatchAdDialog(this,featureString, new WatchAdDialog.OKListener() {
                    @Override
                    public void onOk() {
                        onClickWatchAd(v, false);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                watchAdDialog.show();
            }
        } else {
            onClickProcessPro(v);
        }
    }

    /**
     * Downloads the first result image of every response and applies it to the preview; for free
     * users it also starts the face downloads in loadBitmapPreviewAi. Nothing happens for a null
     * or empty list.
     */
    private void loadBitmapPreview() {
        if (callerixResponseList == null) return;
        if (callerixResponseList.isEmpty()) return;
        if (premium == null) {
            for (CallerixResponse callerixResponse : callerixResponseList) {
                loadBitmapPreviewAi(callerixResponse);
            }
        }

        // Each response is emitted, then flatMap runs a blocking Glide submit().get() on an IO
        // thread; a failure becomes a pair with a null bitmap so one bad download does not end the
        // stream. flatMap does not keep order, so results can arrive in any order.
        disposables.add(Observable.create((ObservableOnSubscribe<CallerixResponse>) emitter -> {
                    for (CallerixResponse callerixResponse : callerixResponseList) {
                        emitter.onNext(callerixResponse);
                    }
                    emitter.onComplete();
                })
                .observeOn(Schedulers.io())
                .flatMap(callerixResponse -> {
                    String imageUrl = callerixResponse.getImages().get(0).getUrl();
                    return Observable.fromCallable(() -> {
                                Bitmap bitmap = Glide.with(PreviewActivity.this)
                                        .asBitmap()
                                        .load(imageUrl)
                                        .submit()
                                        .get();
                                return new Pair<>(bitmap, callerixResponse);
                            })
                            .onErrorResumeNext(throwable -> {
                                return Observable.just(new Pair<>(null, callerixResponse));
                            });
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pair) -> {
                    // A failed download increments that response's countPreview and reruns
                    // loadBitmapPreview over the whole list; the tenth failure of the same
                    // response ends retrying.
                    if (pair.first != null) {
                        onImageLoadedPreview(pair.first, pair.second);
                    } else {
                        // Retry loading until the failure count reaches the limit
                        pair.second.countPreview++;
                        if (pair.second.countPreview >= 10) {
                            logger.info("load imageload failed");
                            Bundle bundle = new Bundle();
                            String url = pair.second.getImages().get(0).getUrl().replace("http://", "").replace("https://", "");
                            bundle.putString("server", url.substring(0, url.lastIndexOf("/")));
                            if (premium != null) {
                                firebaseAnalytics.logEvent("Vip_Image_Load_Failed", bundle);
                            } else {
                                firebaseAnalytics.logEvent("Preview_Image_Load_Failed", bundle);
                                firebaseAnalytics.logEvent("Image_Load_Failed_" + feature, bundle);
                            }
                            processing.dismiss();
                            isShowProcessing = false;
                            Constants.showToast(this, getString(R.string.process_image_failed));
                        } else {
                            loadBitmapPreview();
                        }
                    }

                }, Throwable::printStackTrace));
    }

    /**
     * Applies a downloaded result image and checks whether processing is finished.
     */
    private void onImageLoadedPreview(Bitmap bitmap, CallerixResponse callerixResponse) {
        logger.info("onBitmapLoaded bitmap: "+bitmap);
        logger.info("onBitmapLoaded isEarnedRewardInter: "+isEarnedRewardInter);
        System.out.println("DEVXload imageloaded"+bitmap);
        try {
            // The bitmap is left off the preview while a rewarded interstitial is mid-show, i.e.
            // while isEarnedRewardInter is false.
            if (isEarnedRewardInter) binding.imgPreview.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the first image of the response is marked loaded, matching the single URL fetched
        // in loadBitmapPreview.
        callerixResponse.getImages().get(0).setLoaded(true);
        loadedResultImage = true;
        logger.info("onBitmapLoaded bitmap imagesResponse.size(): "+callerixResponseList.size());
        logger.info("onBitmapLoaded bitmap images.size(): "+ Constants.MULTI_PHOTOS.size());

        // Completion compares the response count with the photo count, e.g. 3 responses for 3
        // photos; free users only raise isReadyNextActivity for the showProcessing poll, while
        // premium users open the result here.
        if(callerixResponseList.size() == Constants.MULTI_PHOTOS.size()) {
            imageLoading = false;
            if (premium == null) {
                isReadyNextActivity = true;

            } else {
                startResultActivity(callerixResponseList);
            }
        }
    }

    /**
     * Downloads every face's after-image of one response with the same IO-thread Glide pattern as
     * loadBitmapPreview. Failures become null pairs that are dropped without retry, so that face
     * stays unloaded and onImageLoadedAi never sees it.
     */
    private void loadBitmapPreviewAi(CallerixResponse callerixResponse) {
        disposables.add(Observable.create((ObservableOnSubscribe<ImageFace>) emitter -> {
                    for (ImageFace face : callerixResponse.getFaces()) {
                        emitter.onNext(face);
                    }
                    emitter.onComplete();
                })
                .observeOn(Schedulers.io())
                .flatMap(face -> {
                    String afterUrl = face.getUrlAfter();
                    return Observable.fromCallable(() -> {
                                Bitmap bitmap = Glide.with(PreviewActivity.this)
                                        .asBitmap()
                                        .load(afterUrl)
                                        .submit()
                                        .get();
                                return new Pair<>(bitmap, face);
                            })
                            .onErrorResumeNext(throwable -> {
                                return Observable.just(new Pair<>(null, face));
                            });
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pair) -> {
                    if (pair.first != null) {
                        onImageLoadedAi(pair.first, pair.second, callerixResponse);
                    }

                }, Throwable::printStackTrace));

    }

    /**
     * Marks one face loaded; the result step runs only when all faces of this response are loaded,
     * a result image is loaded, and the response count matches the photo count.
     */
    private void onImageLoadedAi(Bitmap bitmap, ImageFace face, CallerixResponse callerixResponse) {
        System.out.println("DEVX_AIload imageloaded"+bitmap);
        face.setAfterLoaded(true);
        if (allFaceLoaded(callerixResponse.getFaces()) && loadedResultImage && callerixResponseList.size() == Constants.MULTI_PHOTOS.size()) {
            imageLoading = false;
            if (premium == null) {
                isReadyNextActivity = true;

            } else {
                startResultActivity(callerixResponseList);
            }
        }
    }

    /**
     * Renders a view into an ARGB_8888 bitmap of its current size; the view must already be laid
     * out, since a zero width or height makes createBitmap throw IllegalArgumentException.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into a "MyData" folder under app storage.
     */
    private void saveImage(Bitmap finalBitmap) {

        File myDir = new File(getFilesDir(), "MyData");
        myDir.mkdirs();
        Random generator = new Random();
        int n = 10000;
        // File names run from Image_0 to Image_9999, so a repeated random number overwrites an
        // earlier file.
        n = generator.nextInt(n);
        String fname = "Image_" + n + ".jpg";
        File file = new File(myDir, fname);

        for (int a = 0; a < myDir.list().length; a++) {
            Log.e("LOC_DP_SIZE", "file.list().length = " + myDir.list().length);
        }

        // The success toast appears only when compressing and closing the streams threw nothing;
        // both exception branches only log.
        try {
            FileOutputStream out = new FileOutputStream(file);
            PrintWriter pw = new PrintWriter(out);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            pw.flush();
            pw.close();
            out.close();
            Toast.makeText(PreviewActivity.this, "Save Success!", Toast.LENGTH_SHORT).show();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.i("TAG", "******* File not found. Did you" +
                    " add a WRITE_EXTERNAL_STORAGE permission to the   manifest?");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Free-user path: shows the loading dialog, starts processing at once so it runs while the ad
     * plays, then polls for a ready ad.
     */
    private void onClickWatchAd(View v, boolean isReward) {
        loading.show();
        // More than five shared photos stops here with a toast and an overload event, before any
        // processing starts.
        if (Constants.MULTI_PHOTOS.size() > 5) {
            loading.dismiss();
            Constants.showToast(PreviewActivity.this, "An error occurred, the allowed number of photos has been exceeded " + Constants.MAX_MULTI_ENHANCE);
            Bundle bundle = new Bundle();
            bundle.putInt("number", Constants.MULTI_PHOTOS.size());
            firebaseAnalytics.logEvent("MultiEnhance_Overload", bundle);
            return;
        }
        firebaseAnalytics.logEvent("Preview_" + feature + "_Process_Watch_Ad", new Bundle());
        viewModel.onProcessPhoto(Constants.MULTI_PHOTOS, feature, 1);
        // A one-element array so the inner Runnable can change the retry count, which a captured
        // local could not.
        final int[] repeate = {0};
        // Poll once per second for a loaded ad; after a few tries fall back to processing
        showAdRunnable = new Runnable() {
            @Override
            public void run() {
                // The rewarded ad is used only on the isReward path; otherwise, or when none is
                // loaded, a loaded rewarded interstitial is shown. removeCallbacks drops any
                // repost still queued.
                if (isReward && rewardedAd != null) {
                    showRewardAd();
                    showAdHandler.removeCallbacks(showAdRunnable);
                } else if (interstitialAd != null) {
                    showInterAd();
                    showAdHandler.removeCallbacks(showAdRunnable);
                } else {
                    // Checks run about 1, 2, 3, 4 and 5 seconds after the click; repeate reaches 4
                    // on the fourth, so the fifth check gives up waiting for an ad.
                    if(repeate[0] > 3) {
                        loading.dismiss();
                        // Fallback without an ad: error code 99 shows the failure toast, a premium
                        // user with every result loaded opens the result, and anyone else sees the
                        // Processing dialog with its own completion poll.
                        if(viewModel.getErrorCode().getValue() != null && viewModel.getErrorCode().getValue()== 99){
                            Constants.showToast(PreviewActivity.this, getString(R.string.process_image_failed));
                        } else{
                            if (premium != null && loadedResultImage && viewModel.getImagesResponse().getValue().size() == Constants.MULTI_PHOTOS.size()) {
                                startResultActivity(viewModel.getImagesResponse().getValue());
                            } else {
                                showProcessing();
                            }
                        }

                    } else {
                        repeate[0]++;
                        showAdHandler.postDelayed(showAdRunnable, 1000);
                    }
                }
            }
        };
        showAdHandler.postDelayed(showAdRunnable, 1000);
    }

    /**
     * Applies the same five-photo limit as onClickWatchAd. Free users are sent to the premium
     * screen; premium users see the Processing dialog for the first photo and processing starts,
     * with the result opened by the image-load handlers.
     */
    private void onClickProcessPro(View v) {
        if (Constants.MULTI_PHOTOS.size() > 5) {
            Constants.showToast(PreviewActivity.this, "An error occurred, the allowed number of photos has been exceeded " + Constants.MAX_MULTI_ENHANCE);
            Bundle bundle = new Bundle();
            bundle.putInt("number", Constants.MULTI_PHOTOS.size());
            firebaseAnalytics.logEvent("MultiEnhance_Overload", bundle);
            return;
        }
        if (premium == null) {
            firebaseAnalytics.logEvent("Preview_" + feature + "_Go_Pro", new Bundle());
            goPremium("preview_click_pro");
        } else {
            processing.show(getSupportFragmentManager(), PreviewActivity.class.getName(),Constants.MULTI_PHOTOS.get(0).getUri(),feature);
            firebaseAnalytics.logEvent("Preview_" + feature + "_Process_Pro", new Bundle());
            viewModel.onProcessPhoto(Constants.MULTI_PHOTOS, feature, 1);
        }
    }

    /**
     * Returns true when every face is marked loaded; an empty face list counts as all loaded.
     */
    private Boolean allFaceLoaded(List<ImageFace> faces) {
        for (ImageFace face : faces) {
            if (!face.getAfterLoaded()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Premium status is reread on each resume so a purchase made on another screen hides the
        // watch-ad label and switches the view model to the VIP API.
        premium = SharePreferenceRepositoryImpl.getSharedPreferences().getPremium();
        if (premium != null) {
            binding.tvWatchAd.setVisibility(View.GONE);
            viewModel.setVipApi();
        } else {
            binding.tvWatchAd.setVisibility(View.VISIBLE);
            // The banner is created only once; loading waits for the first layout pass so
            // Constants.setAdSize works with the container's measured width.
            if (adView == null) {
                adView = new AdView(PreviewActivity.this);
                binding.adViewContainer.addView(adView);
                binding.adViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (!initialLayoutComplete) {
                            initialLayoutComplete = true;
                            Constants.setAdSize(PreviewActivity.this, binding.adViewContainer, adView);
                            adView.setAdUnitId(getString(R.string.preview_banner_ad_unit_id));
                            AdRequest adRequest = new AdRequest.Builder().build();
                            adView.loadAd(adRequest);
                            adView.setOnPaidEventListener(value -> {
                                Constants.pushPaidToFireBase(firebaseAnalytics, getString(R.string.preview_banner_ad_unit_id), value, AdType.BANNER);
                            });
                        }
                    }
                });
            }

            // Both ad types are requested on every resume; each loader returns early when an ad is
            // already held or consent does not allow requests.
            loadRewardAd();
            loadInterAd();
        }
        // The ad close callbacks only set isShowProcessing; the dialog is shown here on the next
        // resume, and the flag is then cleared.
        if (isShowProcessing) {
            showProcessing();
            isShowProcessing = false;
        }
    }

    /**
     * Shows the Processing dialog for the first shared photo and polls once a second; nothing
     * happens when the list is empty or the activity is finishing.
     */
    private void showProcessing(){
        if (!Constants.MULTI_PHOTOS.isEmpty()) {
            if(processing != null && !isFinishing()) {
                runOnUiThread(() -> processing.show(getSupportFragmentManager(), PreviewActivity.class.getName(), Constants.MULTI_PHOTOS.get(0).getUri(), feature));
                lastShowProcessing = System.currentTimeMillis();
                Handler handler = new Handler();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(isFinishing()) {
                            return;
                        }
                        long currentTime = System.currentTimeMillis();
                        // The result opens only after more than 5 seconds with isReadyNextActivity
                        // set, so results ready at 2 seconds still wait until the check near 6
                        // seconds. After 120 seconds the dialog closes with a failure toast;
                        // otherwise the runnable reposts itself.
                        if (currentTime - lastShowProcessing > 5000 &&isReadyNextActivity) {
                            startResultActivity(callerixResponseList);
                            handler.removeCallbacks(this);
                        } else if (currentTime - lastShowProcessing > 120000) {
                            processing.dismiss();
                            Constants.showToast(PreviewActivity.this, getString(R.string.process_image_failed));
                            handler.removeCallbacks(this);
                            return;
                        } else {
                            handler.postDelayed(this, 1000);
                        }
                    }
                }, 1000);
            }
        }
    }

    /**
     * Requests a rewarded ad unless one is already held or consent does not allow ad requests; a
     * failed load leaves the field null so a later call tries again.
     */
    private void loadRewardAd() {
        if(rewardedAd != null) return;
        if (!AdsConsentManager.getInstance().canRequestAds()) return;
        logger.info("loadRewardAd startload");
        try {
            RewardedAd.load(this, getString(R.string.preview_reward_ad_unit_id),
                    new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            rewardedAd = null;
                            firebaseAnalytics.logEvent("Preview_Reward_FailedToLoad", new Bundle());
                        }

                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            super.onAdLoaded(ad);
                            logger.info("loadRewardAd onAdLoaded");
                            firebaseAnalytics.logEvent("Preview_Reward_Loaded", new Bundle());
                            rewardedAd = ad;
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows the held rewarded ad and decides, from its callbacks, whether to open the result or
     * wait with the Processing dialog.
     */
    private void showRewardAd() {
        logger.info("showRewardAd");
        isClosedAd = false;
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    Constants.IS_SHOWED_AD = false;

                    firebaseAnalytics.logEvent("Preview_Reward_Closed", new Bundle());
                    isClosedAd = true;
                    logger.info("reward onAdDismissedFullScreenContent imagesResponse:"+viewModel.getImagesResponse().getValue().size());
                    logger.info("reward onAdDismissedFullScreenContent images:"+Constants.MULTI_PHOTOS.size());
                    logger.info("reward onAdDismissedFullScreenContent loadedResultImage:"+loadedResultImage);
                    // After the ad closes: error code 99 shows the failure toast, a premium user
                    // with every result loaded opens the result, and anyone else is flagged to see
                    // the Processing dialog on resume.
                    if(viewModel.getErrorCode().getValue() != null && viewModel.getErrorCode().getValue()== 99){
                        Constants.showToast(PreviewActivity.this, getString(R.string.process_image_failed));
                    } else{
                        if (premium != null && loadedResultImage && viewModel.getImagesResponse().getValue().size() == Constants.MULTI_PHOTOS.size()) {
                            startResultActivity(viewModel.getImagesResponse().getValue());
                        } else {
                            isShowProcessing = true;
                        }
                    }

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    Constants.IS_SHOWED_AD = true;
                    firebaseAnalytics.logEvent("Preview_Reward_Showed", new Bundle());
                    // Once the ad covers the screen, the loading dialog from onClickWatchAd is no
                    // longer needed.
                    if(loading.isShowing()) {
                        loading.dismiss();
                    }

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    try {
                        firebaseAnalytics.logEvent("Preview_Reward_FailedToShow", new Bundle());

                        CallerixResponse callerixResponse = viewModel.getImageResponse().getValue();
                        if(viewModel.getErrorCode().getValue() != null && viewModel.getErrorCode().getValue()== 99){
                            Constants.showToast(PreviewActivity.this, getString(R.string.process_image_failed));
                        } else{
                            // When the ad cannot show, this branch has no premium check, so any
                            // user with every result loaded goes straight to the result. Otherwise
                            // the Processing dialog is shown directly, without the once-a-second
                            // poll that showProcessing starts.
                            if (loadedResultImage && viewModel.getImagesResponse().getValue().size() == Constants.MULTI_PHOTOS.size()) {
                                startResultActivity(viewModel.getImagesResponse().getValue());
                            } else {
                                processing.show(getSupportFragmentManager(), PreviewActivity.class.getName(),Constants.MULTI_PHOTOS.get(0).getUri(),feature);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            rewardedAd.setOnPaidEventListener(value -> {
                Constants.pushPaidToFireBase(firebaseAnalytics, getString(R.string.preview_reward_ad_unit_id), value, AdType.REWARDED);
            });

            // No reward listener is passed. The field is cleared right after show, and a fresh
            // load is requested, because a rewarded ad object is shown only once.
            rewardedAd.show(this, null);
            rewardedAd = null;
            loadRewardAd();
        }
    }

    /**
     * Same loader as loadRewardAd, for the rewarded interstitial unit.
     */
    private void loadInterAd() {
        if(interstitialAd != null) return;
        if (!AdsConsentManager.getInstance().canRequestAds()) return;
        logger.info("loadInterAd startload");
        try {
            RewardedInterstitialAd.load(this, getString(R.string.preview_rewardinter_ad_unit_id),
                    new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            interstitialAd = null;
                            firebaseAnalytics.logEvent("Preview_Inter_FailedToLoad", new Bundle());
                        }

                        @Override
                        public void onAdLoaded(RewardedInterstitialAd ad) {
                            super.onAdLoaded(ad);
                            firebaseAnalytics.logEvent("Preview_Reward_Loaded", new Bundle());

                            interstitialAd = ad;
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the held rewarded interstitial. Here the result decision is made when the reward is
     * earned, not when the ad is dismissed.
     */
    private void showInterAd() {
        logger.info("showInterAd");
        isClosedAd = false;
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    Constants.IS_SHOWED_AD = false;
                    firebaseAnalytics.logEvent("Preview_Inter_Closed", new Bundle());
                    isClosedAd = true;
                    logger.info("onAdDismissedFullScreenContent rewardinter");
                    // Dismissal only closes the loading dialog; the result decision is made in
                    // onUserEarnedReward.
                    if(loading.isShowing()) {
                        loading.dismiss();
                    }

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    Constants.IS_SHOWED_AD = true;
                    // Clearing the flag stops preview bitmaps from being applied and makes
                    // startResultActivity return early until the reward callback sets it back.
                    isEarnedRewardInter = false;
                    firebaseAnalytics.logEvent("Preview_Reward_Showed", new Bundle());
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    try {
                        firebaseAnalytics.logEvent("Preview_Reward_FailedToShow", new Bundle());
                        CallerixResponse callerixResponse = viewModel.getImageResponse().getValue();
                        if(viewModel.getErrorCode().getValue() != null && viewModel.getErrorCode().getValue()== 99){
                            Constants.showToast(PreviewActivity.this, getString(R.string.process_image_failed));
                        } else{
                            // Same failure handling as showRewardAd: there is no premium check
                            // here, and the dialog is shown without the completion poll.
                            if (loadedResultImage && viewModel.getImagesResponse().getValue().size() == Constants.MULTI_PHOTOS.size()) {
                                startResultActivity(viewModel.getImagesResponse().getValue());
                            } else {
                                processing.show(getSupportFragmentManager(), PreviewActivity.class.getName(),Constants.MULTI_PHOTOS.get(0).getUri(),feature);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            interstitialAd.setOnPaidEventListener(value -> {
                Constants.pushPaidToFireBase(firebaseAnalytics, getString(R.string.preview_rewardinter_ad_unit_id), value, AdType.REWARDED_INTER);

            });

            interstitialAd.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    Constants.IS_SHOWED_AD = false;
                    firebaseAnalytics.logEvent("Preview_Inter_Closed", new Bundle());
                    isClosedAd = true;
                    // Same decision as after a rewarded ad closes; isEarnedRewardInter is set back
                    // to true only after this decision has run.
                    if(viewModel.getErrorCode().getValue() != null && viewModel.getErrorCode().getValue()== 99){
                        Constants.showToast(PreviewActivity.this, getString(R.string.process_image_failed));
                    } else{
                        if (premium != null && loadedResultImage && viewModel.getImagesResponse().getValue().size() == Constants.MULTI_PHOTOS.size()) {
                            startResultActivity(viewModel.getImagesResponse().getValue());
                        } else {
                            isShowProcessing = true;
                        }
                    }
                    isEarnedRewardInter = true;
                }
            });
            // Cleared right after show and reloaded, as with the rewarded ad.
            interstitialAd = null;
            loadInterAd();
        }
    }

    /**
     * Opens ResultActivity with the first image of the first response. It returns early when there
     * are no responses, no images, the result was already started, or a rewarded interstitial has
     * not yet granted its reward.
     */
    private void startResultActivity(List<CallerixResponse> imagesResponse) {
        if (imagesResponse.isEmpty()) return;
        if (imagesResponse.get(0).getImages().isEmpty()) return;
        firebaseAnalytics.logEvent("Preview_Loaded_Image", new Bundle());
        if (!startedActivityResult && isEarnedRewardInter) {
            for (PhotoLibrary photoLibrary : Constants.MULTI_PHOTOS) {
                photoLibrary.setSelectNumber(0);
            }
            // The before image is read before the shared list is cleared; the intent's list is
            // preferred, with the shared list as fallback.
            String uri = (images != null ? images : Constants.MULTI_PHOTOS).get(0).getUri();
            Constants.MULTI_PHOTOS.clear();
            startedActivityResult = true;
            logger.info("startResultActivity imagesResponse: " + imagesResponse);
            processing.dismiss();
            isShowProcessing = false;
            Intent intent = new Intent(PreviewActivity.this, ResultActivity.class);
            intent.putExtra("feature", feature);
            ImageResponse imageResponse = imagesResponse.get(0).getImages().get(0);
            intent.putExtra("image_before", uri);
            intent.putExtra("image_after", imageResponse.getUrl());
            // Height and width come from the response's reported size, not from a decoded bitmap.
            intent.putExtra("image_height", imageResponse.getSize().getHeight());
            intent.putExtra("image_width", imageResponse.getSize().getWidth());
            intent.putExtra("process_and_delete", processAndDelete);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
            // This activity finishes after the slide transition, so going back from the result
            // does not return here.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the ad poll and every pending download so no callback touches views after
        // destruction; loading still in progress is recorded as an event.
        showAdHandler.removeCallbacks(showAdRunnable);
        disposables.dispose();
        if (imageLoading) {
            firebaseAnalytics.logEvent("Preview_Loaded_Image", new Bundle());
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        logger.info("processAndDelete " + processAndDelete);
        viewModel.setActivityFinished();
        super.finish();
    }
}
