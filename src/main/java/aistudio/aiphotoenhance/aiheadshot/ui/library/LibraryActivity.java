/*
 * Shows the device's photos in a three-column grid with an album picker, and sends a picked or
 * camera-captured photo to the next screen according to the "feature" intent extra. onCreate sets
 * up the adapter, the view-model observers and the scroll and click listeners. onResume asks for
 * gallery permission, starts the photo scan while Constants.PHOTOS_CATEGORY is still null, and
 * then refills the grid from the selected album. For "aiavatar" and "ai_aging", the photo is
 * downscaled in place by onSelectOnePhoto and handed to a crop screen. Any other feature adds it
 * to the shared Constants.MULTI_PHOTOS list and opens PreviewActivity.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.library;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.adapter.PhotoCategoryAdapter;
import aistudio.aiphotoenhance.aiheadshot.adapter.PhotoLibraryAdapter;
import aistudio.aiphotoenhance.aiheadshot.cropimage.PopupCrop;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.databinding.ActivityLibraryBinding;
import aistudio.aiphotoenhance.aiheadshot.eventbus.RxBus;
import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI;
import aistudio.aiphotoenhance.aiheadshot.model.PhotoCategory;
import aistudio.aiphotoenhance.aiheadshot.model.PhotoLibrary;
import aistudio.aiphotoenhance.aiheadshot.model.Premium;
import aistudio.aiphotoenhance.aiheadshot.model.eventbus.CloseLibScreen;
import aistudio.aiphotoenhance.aiheadshot.ui.BaseActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.ai_aging.AiAgingCropImageActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.camera.CameraActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.crop.CropImageActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.preview.PreviewActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.view.RecommendDialog;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;
import aistudio.aiphotoenhance.aiheadshot.utils.ItemClickSupport;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdSize;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.britenia.showcase.showcase.ShowcaseManager;
import com.britenia.showcase.ui.showcase.HighlightType;
import com.britenia.showcase.ui.tooltip.ArrowPosition;
import com.britenia.showcase.ui.tooltip.TextDesPosition;
import com.britenia.showcase.ui.tooltip.TooltipPosition;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.logging.Logger;

/**
 * Relies on the inherited goPremium for the premium button, and on BaseActivity for activity
 * setup.
 */
public class LibraryActivity extends BaseActivity {

    private static final String TAG = "LibraryActivity";
    private ActivityLibraryBinding binding;
    private LibraryViewModel viewModel;
    private Logger logger = Logger.getLogger(LibraryActivity.class.getName());
    /**
     * Album whose photos fill the grid. It is null until the scan observer or onResume picks "All
     * photos", and a category click replaces it.
     */
    private PhotoCategory categorySelected;
    /**
     * Read from the "feature" extra in onCreate, so it is null when the extra is absent. For that
     * reason every comparison either null-checks it or calls equals on the literal.
     */
    private String feature = "";
    /**
     * Grid contents. Each refresh builds a new list rather than editing this one, and passes it to
     * the adapter, so a click position indexes the same list the adapter shows.
     */
    private List<PhotoLibrary> photos = new ArrayList<>();
    private PhotoLibraryAdapter photoLibraryAdapter;
    private boolean initialLayoutComplete = false;
    /**
     * Request code passed to ActivityCompat.requestPermissions for the gallery permissions.
     */
    public static final int REQUEST_CODE_GALLERY = 222;
    private Dialog requestPermissionDialog;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Parcelable "style" extra, forwarded unchanged to both crop screens.
     */
    private CartoonAI style_2 = null;
    /**
     * Private and never set to true in this class, so onProcessMultiPhotos attaches the photo list
     * to every preview intent.
     */
    private boolean isMultiple = false;
    private PopupCrop popupCrop;
    private Premium premium;
    /**
     * Result code that the camera screen's result must carry to be handled by the launcher below.
     * onActivityResult compares the same value against a request code.
     */
    public static final int RESULT_CODE_TAKE_PHOTO = 100;
    /**
     * Registered as a field initializer so registration happens before the activity is started,
     * which the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> activityResultLaunch = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result != null && result.getResultCode() == RESULT_CODE_TAKE_PHOTO) {
                        if (result.getData() != null) {
                            logger.info("Library uri: " + result.getData().getStringExtra("image_uri"));
                            String imageUri = result.getData().getStringExtra("image_uri");
                            PhotoLibrary photo = new PhotoLibrary(imageUri);
                            photo.setPath(imageUri.replace("file://",""));
                            // Same routing as a grid tap, so a camera shot and a gallery photo
                            // take identical paths onward.
                            if (feature != null && feature.equals("aiavatar")) {
                                onSelectOnePhoto(photo);
                                startCartoonActivity(photo);
                            } else if (feature != null && feature.equals("ai_aging")) {
                                onSelectOnePhoto(photo);
                                startCropAiAgingActivity(photo);
                            } else {
                                Constants.MULTI_PHOTOS.add(photo);
                                onProcessMultiPhotos(null);
                            }
                        }
                    }
                }
            });

    /**
     * Time in milliseconds of the last accepted grid tap. It starts at 0, so the first tap always
     * passes the 5-second check.
     */
    private long lastClickPhoto = 0;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("Library_Visit", new Bundle());
        binding = ActivityLibraryBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(LibraryViewModel.class);
        setContentView(binding.getRoot());

        // Follows the network flag at creation time only. onResume can hide the container again
        // for premium users.
        binding.adViewContainer.setVisibility(Constants.IS_NETWORK_CONNECTED ? View.VISIBLE : View.GONE);

        // Resets the selection badges and empties the shared list, so photos queued on an earlier
        // visit are not sent to the preview again.
        clearMultiPhotos();
        // The adaptive banner size is computed from the full screen width and is used here only
        // for the log line.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, Resources.getSystem().getDisplayMetrics().widthPixels);
        logger.info("adSize:  " + adSize.getHeight());

        popupCrop = new PopupCrop(this);

        feature = getIntent().getStringExtra("feature");
        style_2 = getIntent().getParcelableExtra("style");
        logger.info("library style: " + style_2);

        // The adapter starts with the empty list. The scan observer or onResume fills it later.
        photoLibraryAdapter = new PhotoLibraryAdapter(this, photos, "library");
        binding.rvLibrary.setAdapter(photoLibraryAdapter);
        binding.rvLibrary.setLayoutManager(new GridLayoutManager(this, 3));
        photoLibraryAdapter.notifyDataSetChanged();

        // The emitted map is not read. The grid is rebuilt from categorySelected, whose photo list
        // the scan fills in Constants.
        viewModel.getListPhotos().observe(this, mapPhotos -> {
            // Default to the category holding all photos on the device
            if (categorySelected == null) categorySelected = Constants.getCategory("All photos");
            // Photos without a thumbnail URI are left out. The category click treats such entries
            // as still pending.
            photos = new ArrayList<>();
            for (PhotoLibrary photo : categorySelected != null ? categorySelected.getPhotos() : Collections.<PhotoLibrary>emptyList()) {
                if (photo.getThumbUri() != null) {
                    photos.add(photo);
                }
            }
            photoLibraryAdapter.setPhotos(photos);
            photoLibraryAdapter.notifyDataSetChanged();

            binding.pgLoadMore.setVisibility(View.GONE);
            binding.rvLibrary.setVisibility(View.VISIBLE);
            binding.llLoadingPhoto.setVisibility(View.GONE);
            // getPreferences uses a file private to this activity. The "first_aging" flag is
            // turned off by whichever check first runs the tutorial: this one, after a scan, or
            // the one in onCreate. After that, neither check runs it again.
            SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);

            boolean isFirstAging = sharedPreferences.getBoolean("first_aging", true);
            if (Constants.checkGalleryPermission(this) && "ai_aging".equals(feature) && isFirstAging) {
                initTutorial();
                sharedPreferences.edit().putBoolean("first_aging", false).apply();
            }
        });

        // When a scan has put photos in the grid: the album tooltip, then (onActivityResult) the
        // camera one; showTooltipHeaderTitle skips both once tooltip_camera is set.
        viewModel.getLoadMore().observe(this, loading -> {
            // Posting to the grid defers the tooltip until after the next layout pass, so the
            // header has its final position when the showcase measures it.
            if (!loading && !photos.isEmpty()) {
                binding.rvLibrary.post(this::showTooltipHeaderTitle);
            }
        });

        binding.rvLibrary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Check if the RecyclerView is at the bottom
                if (!recyclerView.canScrollVertically(1)) {
                    // At the bottom while photos are still loading
                    if (Constants.IS_LOADING_PHOTOS || viewModel.getLoadMore().getValue()) {
                        binding.pgLoadMore.setVisibility(View.VISIBLE);
                        // The grid is refreshed after 1 second only while the global scan flag is
                        // set. When only the view-model flag is set, the spinner stays until the
                        // photo observer hides it.
                        if (Constants.IS_LOADING_PHOTOS) {
                            // Handler() binds to the current thread's looper; scroll callbacks run
                            // on the main thread, so the refresh runs on the UI thread.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    // Same thumbnail filter as the scan observer, reapplied to
                                    // whatever the scan has added to the album in the meantime.
                                    photos = new ArrayList<>();
                                    for (PhotoLibrary photo : categorySelected.getPhotos()) {
                                        if (photo.getThumbUri() != null) {
                                            photos.add(photo);
                                        }
                                    }
                                    photoLibraryAdapter.setPhotos(photos);
                                    photoLibraryAdapter.notifyDataSetChanged();
                                    binding.pgLoadMore.setVisibility(View.GONE);
                                }
                            }, 1000);
                        }
                    }
                }
            }
        });

        onListening();
        setupItemClickSupport();

        // The sheet cannot be cancelled by the user. The "go to settings" button is its only way
        // out.
        requestPermissionDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        requestPermissionDialog.setContentView(R.layout.bottom_sheet_allow_gallery);
        requestPermissionDialog.setCanceledOnTouchOutside(false);
        requestPermissionDialog.setCancelable(false);

        // Covers the case where permission was already granted before this screen opened. The
        // observer above covers a first scan that finishes later.
        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);
        boolean isFirstAging = sharedPreferences.getBoolean("first_aging", true);
        if (Constants.checkGalleryPermission(this) && "ai_aging".equals(feature) && isFirstAging) {
            initTutorial();
            sharedPreferences.edit().putBoolean("first_aging", false).apply();
        }

        // A CloseLibScreen event published on RxBus from another screen finishes this activity.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<CloseLibScreen>() {
            @Override
            public void onEvent(CloseLibScreen event) {
                finish();
            }
        });
    }


    /**
     * Installs tap handlers on the photo grid and on the album list.
     */
    private void setupItemClickSupport() {
        ItemClickSupport.addTo(binding.rvLibrary).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // A negative position is treated as "photos still loading" and only shows a toast.
                if (position < 0) {
                    Constants.showToast(LibraryActivity.this, getString(R.string.photo_loading));
                    return;
                }
                // Taps less than 5000 ms after the last accepted one are dropped. For example,
                // with an accepted tap at t=10000, a tap at t=13000 is ignored and a tap at
                // t=15000 is accepted.
                long mLastClickTime = System.currentTimeMillis();
                if (mLastClickTime - lastClickPhoto < 5000) {
                    return;
                }
                lastClickPhoto = mLastClickTime;
                firebaseAnalytics.logEvent("a04_Library_Page_Click_Item", new Bundle());
                PhotoLibrary photo = photos.get(position);
                // An entry whose thumbnail URI is "camera" stands for the capture tile. It opens
                // CameraActivity through the launcher, so the shot comes back in the callback
                // above.
                if (photo.getThumbUri().equals("camera")) {
                    activityResultLaunch.launch(new Intent(LibraryActivity.this, CameraActivity.class));
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
                } else {
                    Log.d(TAG, "onItemClicked: " + (feature != null) + (feature != null && feature.equals("ai_aging")));
                    if (feature != null && feature.equals("aiavatar")) {
                        onSelectOnePhoto(photo);
                        startCartoonActivity(photo);
                    } else if (feature != null && feature.equals("ai_aging")) {
                        onSelectOnePhoto(photo);
                        startCropAiAgingActivity(photo);
                    } else {
                        // With no matching feature, the single tapped photo is queued and the
                        // preview opens at once.
                        Constants.MULTI_PHOTOS.add(photo);
                        onProcessMultiPhotos(null);
                    }
                }
            }
        });

        ItemClickSupport.addTo(binding.rvCategory).setOnItemClickListener((recyclerView, position, v) -> {
            if (position < 0) {
                Constants.showToast(LibraryActivity.this, getString(R.string.photo_loading));
                return;
            }
            // The position indexes Constants.PHOTOS_CATEGORY, the same list given to the
            // PhotoCategoryAdapter.
            categorySelected = Constants.PHOTOS_CATEGORY.get(position);
            photos = new ArrayList<>();
            // Set when the album still holds entries without a thumbnail, meaning photos not yet
            // ready.
            boolean hasCropPhoto = false;
            for (PhotoLibrary photo : categorySelected.getPhotos()) {
                if (photo.getThumbUri() != null) {
                    photos.add(photo);
                } else {
                    hasCropPhoto = true;
                }
            }
            // The spinner shows only when pending entries exist and fewer than 15 photos are
            // ready. For example, 10 ready and 3 pending shows it, while 20 ready and 3 pending
            // hides it.
            if (hasCropPhoto && photos.size() < 15) {
                binding.pgLoadMore.setVisibility(View.VISIBLE);
            } else {
                binding.pgLoadMore.setVisibility(View.GONE);
            }
            binding.tvLibraryHeader.setText(categorySelected.getName());
            photoLibraryAdapter.setPhotos(photos);
            photoLibraryAdapter.notifyDataSetChanged();
            // Picking an album closes the dropdown and turns the arrow back to its closed
            // orientation.
            binding.llCategoryContent.setVisibility(View.GONE);
            binding.imgLibraryExpand.setScaleY(1f);
        });
    }

    /**
     * Wires the back button, the album dropdown toggle and the tutorial overlay.
     */
    private void onListening() {
        binding.imgBack.setOnClickListener(view -> {
            firebaseAnalytics.logEvent("a04_Library_Page_Exit", new Bundle());
            // Selection numbers are reset before leaving. The list itself is emptied by
            // clearMultiPhotos the next time this screen is created.
            for (PhotoLibrary photo : Constants.MULTI_PHOTOS) {
                photo.setSelectNumber(0);
            }
            finish();
        });
        binding.llLibraryHeaderTitle.setOnClickListener(view -> {
            logger.info("tvAllPhoto onClick: ");
            // Toggles the dropdown. A scaleY of -1 flips the arrow icon to show the open state.
            if (binding.llCategoryContent.getVisibility() == View.VISIBLE) {
                binding.llCategoryContent.setVisibility(View.GONE);
                binding.imgLibraryExpand.setScaleY(1);
            } else {
                // A new adapter on each open, so the list reflects the categories the scan has
                // produced so far.
                PhotoCategoryAdapter adapter = new PhotoCategoryAdapter(Constants.PHOTOS_CATEGORY);
                binding.rvCategory.setAdapter(adapter);
                binding.rvCategory.setLayoutManager(new GridLayoutManager(this, 1));
                adapter.setCategories(Constants.PHOTOS_CATEGORY);
                adapter.notifyDataSetChanged();
                binding.llCategoryContent.setVisibility(View.VISIBLE);
                binding.imgLibraryExpand.setScaleY(-1);
                // With more than 5 albums, the list height is capped at 70% of the screen height,
                // for example 1680 px on a 2400 px tall display.
                if (Constants.PHOTOS_CATEGORY != null && Constants.PHOTOS_CATEGORY.size() > 5) {
                    int height = Resources.getSystem().getDisplayMetrics().heightPixels;
                    binding.rvCategory.getLayoutParams().height = (int) (height * 0.7);
                    binding.rvCategory.requestLayout();
                }
            }
        });
        // Tapping outside the list inside the overlay closes the dropdown.
        binding.llCategoryContent.setOnClickListener(view -> binding.llCategoryContent.setVisibility(View.GONE));

        // Tapping any of the three tutorial views hides the whole tutorial group.
        binding.shadowLayout.setOnClickListener(view -> binding.groupViewTutorial.setVisibility(View.GONE));
        binding.textTutorial.setOnClickListener(view -> binding.groupViewTutorial.setVisibility(View.GONE));
        binding.imgHighlightSelfie.setOnClickListener(view -> binding.groupViewTutorial.setVisibility(View.GONE));
    }

    /**
     * Keeps the group hidden until the grid has been laid out, because the highlight size depends
     * on the grid's width.
     */
    private void initTutorial() {
        binding.groupViewTutorial.setVisibility(View.GONE);
        binding.rvLibrary.post(() -> {
            // One grid cell less 8 dp. For example, a 1080 px wide grid gives 360 px, minus the
            // pixel value of 8 dp.
            int sizeMask = (binding.rvLibrary.getWidth() / 3) - Constants.dpToPixel(8f);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.imgHighlightSelfie.getLayoutParams();
            params.width = sizeMask;
            params.height = sizeMask;
            binding.imgHighlightSelfie.setLayoutParams(params);
            binding.groupViewTutorial.setVisibility(View.VISIBLE);
        });

        // The hint text starts bobbing right away, even while its group is still hidden.
        animationVertical(binding.textTutorial);
    }

    /**
     * Moves the view 0 → 10 → 0 px over 1.5 seconds, linearly. The end listener starts the same
     * set again, so the motion repeats continuously.
     */
    private void animationVertical(View view) {
        // Move the view 10px down and back
        ObjectAnimator moveUp = ObjectAnimator.ofFloat(view, "translationY", 0f, 10f, 0f);
        moveUp.setDuration(1500);
        moveUp.setInterpolator(new LinearInterpolator());

        // Create the AnimatorSet and add the animator to it
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(moveUp);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Restart the animation in a loop
                animatorSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Start the animation
        animatorSet.start();
    }

    /**
     * Resets each queued photo's selection number before emptying the shared list.
     */
    private void clearMultiPhotos() {
        for (PhotoLibrary photo : Constants.MULTI_PHOTOS) {
            photo.setSelectNumber(0);
        }
        Constants.MULTI_PHOTOS.clear();
    }

    /**
     * Changes the photo in place: dimensions, and for large files its path and URI, which then
     * point at a downscaled copy. Callers read these fields afterwards. A null photo or path only
     * shows a toast.
     */
    private void onSelectOnePhoto(PhotoLibrary photo) {
        if (photo == null || photo.getPath() == null) {
            Constants.showToast(this, getString(R.string.server_busy_try_again_10s));
            return;
        }
        logger.info("onSelectOnePhoto width: " + photo.getWidth());
        // Files of at least 5,000,000 bytes (above API 27) or 2,000,000 bytes (API 27 and below)
        // take the downscaling branch.
        int maxSizeFile = Build.VERSION.SDK_INT > 27 ? 5_000_000 : 2_000_000;
        Bitmap bitmap;
        // File.length() is 0 for a missing file, so a missing file goes to the small-file branch.
        // There the decode fails and the method returns without any change.
        File input = new File(photo.getPath());
        if (input.length() >= maxSizeFile) {
            ContextWrapper cw = new ContextWrapper(this);
            File directory = cw.getCacheDir();
            // Downscaled copy of a large photo in the cache directory
            File tempFile = new File(directory, photo.getCategory() + "_" + "Temp" + "_" + photo.getName());
            // A copy that already exists is reused as it is. The method returns before setting
            // width and height, so those keep their previous values.
            if (tempFile.exists()) {
                photo.setPath(tempFile.getAbsolutePath());
                photo.setUri("file://" + tempFile.getAbsolutePath());
                return;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Sample size grows with file size: over 10 MB → 5, over 7 MB → 4, over 5 MB → 3,
            // otherwise 2. For example, a 6,000,000-byte file on API 28+ enters this branch and
            // uses 3.
            options.inSampleSize = 2;
            if (input.length() > 10_000_000) {
                options.inSampleSize = 5;
            } else if (input.length() > 7_000_000) {
                options.inSampleSize = 4;
            } else if (input.length() > 5_000_000) {
                options.inSampleSize = 3;
            }
            try {
                FileInputStream inputStream = new FileInputStream(input);
                // An IOException leaves bitmap null. The method then returns with the original
                // path untouched.
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                inputStream.close();
            } catch (IOException e) {
                bitmap = null;
                Log.e("DecodeFile", "IOException during decoding: " + e.getMessage());
            }
            if (bitmap == null) {
                return;
            }
            // Dimensions are those of the decoded bitmap, which is what the copy contains.
            photo.setHeight(bitmap.getHeight());
            photo.setWidth(bitmap.getWidth());
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                // JPEG at quality 100, so the only reduction comes from sampling. If compress
                // fails, the path stays the original one while width and height already hold the
                // sampled size.
                Boolean compressBitmap = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                if (!compressBitmap) {
                    return;
                }
                // From here on, the crop screens and the preview read the cached copy instead of
                // the original.
                photo.setPath(tempFile.getAbsolutePath());
                photo.setUri("file://" + tempFile.getAbsolutePath());

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A small file keeps its path. It is decoded at full size only to record its width and
            // height.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            try {
                FileInputStream inputStream = new FileInputStream(input);
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                inputStream.close();
            } catch (IOException e) {
                bitmap = null;
                Log.e("DecodeFile", "IOException during decoding: " + e.getMessage());
            }
            if (bitmap == null) {
                return;
            }

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            photo.setWidth(width);
            photo.setHeight(height);
        }
    }

    /**
     * Runs every queued photo through onSelectOnePhoto, then opens the preview with the feature
     * and the list.
     */
    private void onProcessMultiPhotos(View view) {
        for (PhotoLibrary item : Constants.MULTI_PHOTOS) {
            onSelectOnePhoto(item);
        }
        Intent photoActivity = new Intent(this, PreviewActivity.class);
        photoActivity.putExtra("feature", feature);
        if (!isMultiple) {
            photoActivity.putExtra("images", (Serializable) Constants.MULTI_PHOTOS);
        }
        startActivity(photoActivity);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
    }

    /**
     * Sends the URI, possibly rewritten to the cached copy, along with its dimensions and style to
     * CropImageActivity. It has to run after onSelectOnePhoto for these values to be current.
     */
    private void startCartoonActivity(PhotoLibrary photo) {
        Intent theIntent = new Intent(LibraryActivity.this, CropImageActivity.class);
        theIntent.putExtra("image_uri", photo.getUri());
        logger.info("image_width: " + photo.getWidth());
        logger.info("image_height: " + photo.getHeight());
        theIntent.putExtra("image_width", photo.getWidth());
        theIntent.putExtra("image_height", photo.getHeight());
        theIntent.putExtra("style", style_2);
        startActivity(theIntent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
    }

    /**
     * Same extras as startCartoonActivity, but sent to the aging crop screen.
     */
    private void startCropAiAgingActivity(PhotoLibrary photo) {
        Intent theIntent = new Intent(LibraryActivity.this, AiAgingCropImageActivity.class);
        theIntent.putExtra("image_uri", photo.getUri());
        logger.info("image_width: " + photo.getWidth());
        logger.info("image_height: " + photo.getHeight());
        theIntent.putExtra("image_width", photo.getWidth());
        theIntent.putExtra("image_height", photo.getHeight());
        theIntent.putExtra("style", style_2);
        startActivity(theIntent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
    }

    /**
     * Runs on every onResume. Below API 33, a rationale counts only when both arrayGallery entries
     * need one; from API 33 on, only the first entry is checked.
     */
    private void requestPermissionGallery() {
        boolean shouldShowRequestPermissionRationale = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (shouldShowRequestPermissionRationale(Constants.arrayGallery[0])
                    && shouldShowRequestPermissionRationale(Constants.arrayGallery[1])) {
                shouldShowRequestPermissionRationale = true;
            }
        } else {
            if (shouldShowRequestPermissionRationale(Constants.arrayGallery[0])) {
                shouldShowRequestPermissionRationale = true;
            }
        }

        // The stored flag is written only while it is still false, so once it becomes true it
        // stays true.
        if (!SharePreferenceRepositoryImpl.getSharedPreferences().isShouldShowRequestPermissionGalleryRationale()) {
            SharePreferenceRepositoryImpl.getSharedPreferences().saveShouldShowRequestPermissionGalleryRationale(shouldShowRequestPermissionRationale);
        }
        // With permission granted, the scan starts only when no categories exist yet, so returning
        // to this screen does not rescan.
        if (Constants.checkGalleryPermission(this)) {
            if (Constants.PHOTOS_CATEGORY == null) {
                firebaseAnalytics.logEvent("Library_AllowAccess", new Bundle());
                binding.llLoadingPhoto.setVisibility(View.VISIBLE);
                viewModel.getAllPhotos(LibraryActivity.this);
                // The upload recommendation appears only for "aiavatar", and only when the scan is
                // started.
                if ("aiavatar".equals(feature)) {
                    // show recommend select photo upload
                    RecommendDialog recommendDialog = new RecommendDialog();
                    recommendDialog.show(getSupportFragmentManager(), LibraryActivity.class.getName());
                }
            }
        } else if (shouldShowRequestPermissionRationale != SharePreferenceRepositoryImpl.getSharedPreferences().isShouldShowRequestPermissionGalleryRationale()) {

            if (!requestPermissionDialog.isShowing()) {
                // Puts the sheet's window in sticky immersive fullscreen and clears its
                // not-focusable flag.
                requestPermissionDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
                requestPermissionDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                TextView tvGoSetting = requestPermissionDialog.findViewById(R.id.tvGoSetting);
                // The listener is reassigned each time the sheet is shown. It opens app settings
                // and then dismisses the sheet.
                tvGoSetting.setOnClickListener(v -> {
                    gotoSetting(null);
                    requestPermissionDialog.dismiss();
                });
                requestPermissionDialog.show();
            }
        } else {
            firebaseAnalytics.logEvent("a04_Library_Request_Permission_Photo", new Bundle());
            ActivityCompat.requestPermissions(LibraryActivity.this, Constants.arrayGallery, REQUEST_CODE_GALLERY);
        }

        // Set here, so the premium button's listener is rebound on every resume.
        binding.btnPremium.setOnClickListener(v -> {
            firebaseAnalytics.logEvent("Library_ProButton", new Bundle());

            goPremium("library");
        });
    }

    /**
     * Gallery permission is checked first, so a grant given in Settings starts the scan on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestPermissionGallery();
        // Once categories exist, "All photos" is selected again, so an album picked before leaving
        // is not kept across a resume.
        if (Constants.PHOTOS_CATEGORY != null) {
            PhotoCategory category = Constants.getCategory("All photos");
            if (category != null) {
                categorySelected = category;
                binding.llLoadingPhoto.setVisibility(View.GONE);
                binding.rvLibrary.setVisibility(View.VISIBLE);
            }
        }
        if (categorySelected != null) {
            photos = new ArrayList<>();
            for (PhotoLibrary photo : categorySelected.getPhotos()) {
                if (photo.getThumbUri() != null) {
                    photos.add(photo);
                }
            }
        }
        // When no album is selected yet, this reapplies the current list, which is empty before
        // the scan.
        photoLibraryAdapter.setPhotos(photos);
        photoLibraryAdapter.notifyDataSetChanged();
        logger.info("onResum Library");
        premium = SharePreferenceRepositoryImpl.getSharedPreferences().getPremium();
        // A stored premium record hides the premium button and the ad container.
        if (premium != null) {
            binding.btnPremium.setVisibility(View.INVISIBLE);
            binding.adViewContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Opens this app's details page in system Settings through a "package:" URI.
     */
    private void gotoSetting(View view) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does nothing once "tooltip_camera" is set. In this class, only showTooltipBtnCamera sets it,
     * so this tooltip repeats on each load until the camera tooltip has been shown.
     */
    private void showTooltipHeaderTitle() {
        if (SharePreferenceRepositoryImpl.getSharedPreferences().isToolTip("tooltip_camera")) {
            return;
        }
        new ShowcaseManager.Builder()
                .view(binding.llLibraryHeaderTitle)
                .descriptionText(getString(R.string.label_click_here_to_switch_albums))
                .arrowPosition(ArrowPosition.AUTO)
                .highlightType(HighlightType.RECTANGLE)
                .tooltipPosition(TooltipPosition.CENTER)
                .textDesPosition(TextDesPosition.RIGHT)
                .windowBackgroundAlpha(200)
                .titleTextSize(11)
                .build()
                .show(this, 100);
    }

    /**
     * Needs the grid's first item to be bound, because the tooltip anchors to its view. The flag
     * is saved before showing, so the tooltip appears once.
     */
    private void showTooltipBtnCamera() {
        if (isFinishing() || photoLibraryAdapter == null || binding.rvLibrary.findViewHolderForAdapterPosition(0) == null)
            return;
        SharePreferenceRepositoryImpl.getSharedPreferences().setToolTip("tooltip_camera", true);
        new ShowcaseManager.Builder()
                .view(Objects.requireNonNull(binding.rvLibrary.findViewHolderForAdapterPosition(0)).itemView)
                .descriptionText(getString(R.string.label_click_here_to_take_a_photo))
                .arrowPosition(ArrowPosition.AUTO)
                .highlightType(HighlightType.RECTANGLE)
                .tooltipPosition(TooltipPosition.CENTER)
                .textDesPosition(TextDesPosition.RIGHT)
                .windowBackgroundAlpha(200)
                .titleTextSize(11)
                .build()
                .show(this, 200);
    }

    /**
     * Acts only on request code 100 with RESULT_OK, then offers the camera tooltip.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_CODE_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            showTooltipBtnCamera();
        }
    }
}
