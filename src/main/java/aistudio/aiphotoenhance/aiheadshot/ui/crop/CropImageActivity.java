/*
 * Lets the user pick a crop aspect ratio for an image whose file URI arrives in the intent. On
 * Done, it crops on a worker thread, writes the result as a JPEG into the cache directory and
 * opens the headshot preview with the file path, size and style. The ratio buttons all go through
 * crop, which does nothing while the loading overlay is showing; that overlay's visibility is the
 * busy flag shared with the Done handler. For users without premium, a bottom banner ad is created
 * on the first resume and configured once after the first layout pass, then paused, resumed and
 * destroyed with the activity.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.crop;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.databinding.ActivityCropImageBinding;
import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI;
import aistudio.aiphotoenhance.aiheadshot.ui.BaseActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.headshot.HeadshotPreviewActivity;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;
import aistudio.aiphotoenhance.aiheadshot.utils.NavigationUtils;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ads.control.funtion.AdType;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.util.logging.Logger;

public class CropImageActivity extends BaseActivity {
    private ActivityCropImageBinding binding;
    private AdView adView;
    /**
     * Set by the first global-layout callback so the ad setup runs once, even though the listener
     * stays registered and fires on every later layout pass.
     */
    private boolean initialLayoutComplete;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Seeded from the intent extras, then overwritten with the cropped bitmap's size after each
     * successful save.
     */
    private int imageWidth = 0;
    private int imageHeight = 0;
    private Logger logger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCropImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("Crop_visit", new Bundle());
        // The container is shown only when the network flag is set; onResume hides it again for
        // premium users.
        binding.bottomCrop.adViewContainer.setVisibility(Constants.IS_NETWORK_CONNECTED ? View.VISIBLE : View.GONE);
        logger = Logger.getLogger(CropImageActivity.class.getName());

        // Full screen width in raw pixels, taken from system resources rather than this activity's
        // window.
        int adWidth = (int) (Resources.getSystem().getDisplayMetrics().widthPixels);
        AdSize adaptiveSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
        ViewGroup.LayoutParams layoutParams = binding.bottomCrop.tvLoadingAd.getLayoutParams();
        // Reserves 90dp on tablets and 60dp otherwise for the placeholder, so the layout keeps the
        // space before any ad arrives.
        layoutParams.height = Constants.dpToPixel(Constants.IS_TABLET ? 90.0F : 60.0F);
        binding.bottomCrop.tvLoadingAd.requestLayout();


        String imageBefore = getIntent().getStringExtra("image_uri");
        System.out.println("imageBefore" + imageBefore);
        binding.imageCropView.setImageFilePath(imageBefore.replace("file:///", ""));
        // Starts at 3:4 and highlights the matching button so the selection and the crop frame
        // agree.
        binding.imageCropView.setAspectRatio(3, 4);
        updateStatusViewSelect(binding.bottomCrop.ratio34btn);

        imageWidth = getIntent().getIntExtra("image_width", 0);
        imageHeight = getIntent().getIntExtra("image_height", 0);
        binding.bottomCrop.ratio11btn.setOnClickListener(v -> crop(v, 1, 1));
        binding.bottomCrop.ratio34btn.setOnClickListener(v -> crop(v, 3, 4));
        binding.bottomCrop.ratio43btn.setOnClickListener(v -> crop(v, 4, 3));
        binding.bottomCrop.ratio169btn.setOnClickListener(v -> crop(v, 16, 9));
        binding.bottomCrop.ratio916btn.setOnClickListener(v -> crop(v, 9, 16));
        binding.bottomCrop.ratio45btn.setOnClickListener(v -> crop(v, 4, 5));
        binding.bottomCrop.ratio54btn.setOnClickListener(v -> crop(v, 5, 4));
        binding.bottomCrop.done.setOnClickListener(v -> {
            if (binding.loading.getVisibility() != View.GONE) return;
            binding.loading.setVisibility(View.VISIBLE);
            // Cropping, JPEG encoding and the file write run off the main thread; every view
            // change goes back through runOnUiThread.
            new Thread(() -> {
                // While the view is still changing scale, the thread takes the overlay down and
                // returns without saving anything.
                if (binding.imageCropView.isChangingScale()) {
                    runOnUiThread(() -> binding.loading.setVisibility(View.GONE));
                    return;
                }
                Bitmap croppedBitmap = binding.imageCropView.getCroppedImage();
                File imageFile = bitmapConvertToFile(croppedBitmap);
                if (imageFile != null && imageFile.exists()) {
                    this.runOnUiThread(() -> {
                        Intent intentPreview = new Intent(this, HeadshotPreviewActivity.class);
                        // The style is forwarded unchanged from this activity's own intent to the
                        // preview.
                        CartoonAI style = getIntent().getParcelableExtra("style");
                        logger.info("crop style: " + style);
                        intentPreview.putExtra("image_before", imageFile.getAbsolutePath());
                        // Each size extra calls getCroppedImage again; if that throws, only these
                        // extras are skipped and the preview still starts.
                        try {
                            intentPreview.putExtra("image_width",
                                    binding.imageCropView.getCroppedImage().getWidth());
                            intentPreview.putExtra("image_height",
                                    binding.imageCropView.getCroppedImage().getHeight());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        intentPreview.putExtra("style", style);
                        startActivity(intentPreview);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
                        // finish is posted 500 ms after the transition starts; the loading overlay
                        // stays visible until onDestroy hides it.
                        new Handler().postDelayed(this::finish, 500);
                    });
                } else {
                    runOnUiThread(() -> binding.loading.setVisibility(View.GONE));
                }
            }).start();
        });
        binding.imgBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void onDestroy() {
        // Hides the overlay before the ad view is released.
        binding.loading.setVisibility(View.GONE);
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Ignored while a save is running. The tapped button is highlighted even when the ratio is
     * rejected, so the highlight can differ from the frame still in use.
     */
    private void crop(View v, int aspectRatioX, int aspectRatioY) {
        if (binding.loading.getVisibility() != View.GONE) return;
        updateStatusViewSelect(v);
        if (isPossibleCrop(aspectRatioX, aspectRatioY)) {
            binding.imageCropView.setAspectRatio(aspectRatioX, aspectRatioY);
        } else {
            Toast.makeText(this, "Can not crop", Toast.LENGTH_SHORT).show();
        }
    }

    private void updateStatusViewSelect(View view) {
        binding.bottomCrop.ratio11btn.setBackgroundResource(
                binding.bottomCrop.ratio11btn == view ? R.drawable.bg_border_crop_selected : R.drawable.bg_border_crop);
        binding.bottomCrop.ratio34btn.setBackgroundResource(
                binding.bottomCrop.ratio34btn == view ? R.drawable.bg_border_crop_selected : R.drawable.bg_border_crop);
        binding.bottomCrop.ratio45btn.setBackgroundResource(
                binding.bottomCrop.ratio45btn == view ? R.drawable.bg_border_crop_selected : R.drawable.bg_border_crop);
        binding.bottomCrop.ratio54btn.setBackgroundResource(
                binding.bottomCrop.ratio54btn == view ? R.drawable.bg_border_crop_selected : R.drawable.bg_border_crop);
        binding.bottomCrop.ratio43btn.setBackgroundResource(
                binding.bottomCrop.ratio43btn == view ? R.drawable.bg_border_crop_selected : R.drawable.bg_border_crop);
        binding.bottomCrop.ratio169btn.setBackgroundResource(
                binding.bottomCrop.ratio169btn == view ? R.drawable.bg_border_crop_selected : R.drawable.bg_border_crop);
        binding.bottomCrop.ratio916btn.setBackgroundResource(
                binding.bottomCrop.ratio916btn == view ? R.drawable.bg_border_crop_selected : R.drawable.bg_border_crop);
    }

    /**
     * True when the view bitmap's width is at least X or its height is at least Y. For example, a
     * 3x2 bitmap with 4:5 gives 3<4 and 2<5, so false. A 100x2 bitmap with 9:16 passes because
     * 100>=9. With no bitmap, the result is false.
     */
    private Boolean isPossibleCrop(int aspectRatioX, int aspectRatioY) {
        Bitmap viewBitmap = binding.imageCropView.getViewBitmap();
        if (viewBitmap == null) return false;
        int bitmapWidth = viewBitmap.getWidth();
        int bitmapHeight = viewBitmap.getHeight();
        return (bitmapWidth >= aspectRatioX || bitmapHeight >= aspectRatioY);
    }

    // ================== Process clean cache ==================
    public void clearApplicationData() {
        File cacheDirectory = getCacheDir();
        File[] files = cacheDirectory.listFiles();
        for (File file : files) {
            File fileDelete = new File(cacheDirectory, file.getName());
            if (fileDelete.getAbsolutePath().contains("lib_")) {
                deleteDir(fileDelete);
            }
        }
    }

    /**
     * Deletes children depth-first and stops at the first failure, returning false and leaving the
     * remaining entries. A plain file skips the loop and is deleted directly.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    private File bitmapConvertToFile(Bitmap croppedBitmap) {
        FileOutputStream out = null;
        File fileResult = null;
        try {
            // Earlier crop outputs are removed before the new file is written, so a failed write
            // leaves no crop file behind.
            clearApplicationData();
            // The name is "lib_" plus the current milliseconds plus ".jpg", and that prefix
            // matches the filter in clearApplicationData.
            File imageFileFolder = new File(getCacheDir(), "lib_" + System.currentTimeMillis() + ".jpg");
            fileResult = imageFileFolder;
            out = new FileOutputStream(imageFileFolder);
            // Encoded at JPEG quality 100, the highest setting.
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // Written from the worker thread after encoding; these fields are not passed on to the
            // preview.
            imageHeight = croppedBitmap.getHeight();
            imageWidth = croppedBitmap.getWidth();

            // Tell the media scanner about the new file.
            MediaScannerConnection.scanFile(this, new String[]{imageFileFolder.getAbsolutePath()}, null,
                    (s, uri1) -> {

                    });
        } catch (Exception e) {
            e.printStackTrace();
            // Removes a file that was created before the failure, so a caller never gets a partial
            // file.
            if (fileResult != null) {
                fileResult.delete();
            }
            fileResult = null;
        } finally {
            // Flush and close happen in finally on every path, and errors from them are dropped
            // without changing the return value.
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (Exception ignored) {

            }
        }
        // This is null if cropping, encoding or writing throws; a partly written file is deleted.
        return fileResult;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-null premium value hides the ad container, and no ad view is created.
        if (SharePreferenceRepositoryImpl.getSharedPreferences().getPremium() != null) {
            binding.bottomCrop.adViewContainer.setVisibility(View.GONE);
        } else {
            // The first resume builds the ad view; later resumes only call resume on the existing
            // one.
            if (adView == null) {
                adView = new AdView(this);
                binding.bottomCrop.adViewContainer.addView(adView);
                binding.bottomCrop.adViewContainer.getViewTreeObserver().
                        addOnGlobalLayoutListener(() -> {
                            if (!initialLayoutComplete) {
                                initialLayoutComplete = true;
                                // Sizing waits until the container has been laid out, so its
                                // measured dimensions are available to Constants.setAdSize.
                                Constants.setAdSize(this, binding.bottomCrop.adViewContainer, adView);
                                adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
                                adView.setAdUnitId(getString(R.string.crop_banner_ad_unit_id));
                                Bundle extras = new Bundle();
                                // The collapsible bottom extra is added only when the A/B flag is
                                // on; otherwise the request carries an empty extras bundle.
                                if (Constants.AB_COLLAP_ALL_BOTTOM) {
                                    extras.putString("collapsible", "bottom");
                                }
                                AdRequest adRequest = new AdRequest.Builder()
                                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                        .build();
                                adView.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdLoaded() {
                                        super.onAdLoaded();
                                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.bottomCrop.adViewContainer.getLayoutParams();
                                        // Lifts the ad container by the height that
                                        // NavigationUtils.heightNavigation returns for this
                                        // activity.
                                        layoutParams.setMargins(0, 0, 0, NavigationUtils.heightNavigation(CropImageActivity.this));
                                        binding.bottomCrop.adViewContainer.setLayoutParams(layoutParams);
                                        binding.bottomCrop.adViewContainer.requestLayout();
                                    }

                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();
                                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.bottomCrop.adViewContainer.getLayoutParams();
                                        // Drops the bottom margin back to zero once the ad is
                                        // closed.
                                        layoutParams.setMargins(0, 0, 0, 0);
                                        binding.bottomCrop.adViewContainer.setLayoutParams(layoutParams);
                                    }
                                });
                                adView.loadAd(adRequest);
                                // Each paid event is forwarded to Firebase with this banner's ad
                                // unit id and the BANNER type.
                                adView.setOnPaidEventListener(adValue -> Constants.pushPaidToFireBase(firebaseAnalytics,
                                        getString(R.string.crop_banner_ad_unit_id), adValue, AdType.BANNER));
                            }
                        });
            } else {
                // Restarts the ad that onPause paused.
                adView.resume();
            }
        }
    }


}
