/*
 * Hosts a crop view inside a fragment, picks its layout from a preset, and hands each finished
 * crop to an OnCropListener. The flow runs in a set order. onCreateView inflates the layout and
 * finds the crop view. onViewCreated registers this fragment for image-load and crop-complete
 * callbacks and pushes a snapshot of the view's settings to the magic view. onDetach removes both
 * callbacks. The setters below all act on the crop view, so they only take effect after
 * onCreateView has run.
 */
package aistudio.aiphotoenhance.aiheadshot.cropimage.ui.view;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.cropimage.crop.CropImage;
import aistudio.aiphotoenhance.aiheadshot.cropimage.crop.CropImageView;
import aistudio.aiphotoenhance.aiheadshot.cropimage.ui.CropImageViewOptions;
import aistudio.aiphotoenhance.aiheadshot.cropimage.ui.CropPreset;
import aistudio.aiphotoenhance.aiheadshot.cropimage.ui.OnCropListener;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class CropFragment extends Fragment implements CropImageView.OnSetImageUriCompleteListener, CropImageView.OnGetCroppedImageCompleteListener {

    /**
     * Null until onCreateView assigns it, and it also stays null if the inflated layout has no
     * view with that id.
     */
    private CropImageView mCropImageView;
    /**
     * Chooses the layout in onCreateView; when null, the rectangle layout is used.
     */
    private CropPreset mDemoPreset;
    private Bitmap mBitmap;
    /**
     * Receives cropped bitmaps; while null, successful crops are dropped without notice.
     */
    private OnCropListener iCrop;

    /**
     * Receives the options snapshot built in updateCurrentCropViewOptions; it is also installed as
     * the crop listener by the two-argument constructor.
     */
    private CropMagicView cropMagicView;

    /**
     * Leaves the preset, magic view and listener null, so the rectangle layout is used and crops
     * go nowhere unless setiCrop is called.
     */
    public CropFragment() {
    }

    /**
     * The same magic view gets both the options snapshot and the cropped bitmaps.
     */
    public CropFragment(CropMagicView cropMagicView, CropPreset mDemoPreset) {
        this.cropMagicView = cropMagicView;
        this.mDemoPreset = mDemoPreset;
        setiCrop(cropMagicView);
    }

    /**
     * Set image URI for cropping
     */
    public void setImageUri(Uri imageUri) {
        // Loading is asynchronous and its result arrives in onSetImageUriComplete; there is no
        // null guard, so this needs the view to have been created.
        mCropImageView.setImageUriAsync(imageUri);
    }

    /**
     * Set image Bitmap for cropping
     */
    public void setImageBitmap(Bitmap b) {
        // The bitmap is set directly rather than loaded, so the progress bar is hidden first; like
        // setImageUri, this has no null guard.
        mCropImageView.setShowProgressBar(false);
        mCropImageView.setImageBitmap(b);
    }

    /**
     * Set the crop image view options.
     */
    public void setCropImageViewOptions(CropImageViewOptions mCropImageViewOptions) {
        // Options given before the view exists are dropped, not queued for later.
        if (mCropImageView == null) {
            return;
        }
        mCropImageView.setScaleType(mCropImageViewOptions.scaleType);
        mCropImageView.setCropShape(mCropImageViewOptions.cropShape);
        mCropImageView.setGuidelines(mCropImageViewOptions.guidelines);
        // The pair's first and second values are passed as the ratio's two terms.
        mCropImageView.setAspectRatio(mCropImageViewOptions.aspectRatio.first, mCropImageViewOptions.aspectRatio.second);
        mCropImageView.setFixedAspectRatio(mCropImageViewOptions.fixAspectRatio);
        mCropImageView.setShowCropOverlay(mCropImageViewOptions.showCropOverlay);
        mCropImageView.setShowProgressBar(mCropImageViewOptions.showProgressBar);
        mCropImageView.setAutoZoomEnabled(mCropImageViewOptions.autoZoomEnabled);
        mCropImageView.setMaxZoom(mCropImageViewOptions.maxZoomLevel);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    public void setInitialCropRect() {
        if (mCropImageView == null) {
            return;
        }
        // A fixed rectangle of 400 by 900 pixels at left 100, top 300, chosen without regard to
        // the image size.
        mCropImageView.setCropRect(new Rect(100, 300,500, 1200));
    }

    public void setInitialCropRect(Bitmap originBitmap) {
        if (mCropImageView != null && originBitmap != null) {
            // Selects the whole bitmap; for example, a 1080x1920 bitmap gives Rect(0, 0, 1080,
            // 1920). Nothing happens if the view or the bitmap is null.
            mCropImageView.setCropRect(new Rect(0, 0, originBitmap.getWidth(), originBitmap.getHeight()));
        }
    }

    public void resetCropRect(){
        if (mCropImageView == null){
            return;
        }
        else mCropImageView.resetCropRect();
    }

    /**
     * Pass the current crop view options to the magic view
     */
    private void updateCurrentCropViewOptions() {
        // Reads each setting back from the view, so the snapshot reflects the layout's own values
        // as well as any setCropImageViewOptions call; it assumes the view is non-null.
        CropImageViewOptions cropImageViewOptions = new CropImageViewOptions();
        cropImageViewOptions.scaleType = mCropImageView.getScaleType();
        cropImageViewOptions.cropShape = mCropImageView.getCropShape();
        cropImageViewOptions.guidelines = mCropImageView.getGuidelines();
        cropImageViewOptions.aspectRatio = mCropImageView.getAspectRatio();
        cropImageViewOptions.fixAspectRatio = mCropImageView.isFixAspectRatio();
        cropImageViewOptions.showCropOverlay = mCropImageView.isShowCropOverlay();
        cropImageViewOptions.showProgressBar = mCropImageView.isShowProgressBar();
        cropImageViewOptions.autoZoomEnabled = mCropImageView.isAutoZoomEnabled();
        cropImageViewOptions.maxZoomLevel = mCropImageView.getMaxZoom();
        if (cropMagicView != null) {
            cropMagicView.setCurrentOptions(cropImageViewOptions);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v;
        // CUSTOM reuses the rectangle layout, and any preset value without a case here throws.
        if (mDemoPreset != null) {
            switch (mDemoPreset) {
                case RECT:
                    v = inflater.inflate(R.layout.fragment_main_rect_magic, container, false);
                    break;

                case CIRCULAR:
                    v = inflater.inflate(R.layout.fragment_main_oval_magic, container, false);
                    break;

                case MIN_MAX_OVERRIDE:
                    v = inflater.inflate(R.layout.fragment_main_min_max_magic, container, false);
                    break;

                case CUSTOMIZED_OVERLAY:
                    v = inflater.inflate(R.layout.fragment_main_customized_magic, container, false);

                    break;
                case SCALE_CENTER_INSIDE:
                    v = inflater.inflate(R.layout.fragment_main_scale_center_magic, container, false);
                    break;

                case CUSTOM:
                    v = inflater.inflate(R.layout.fragment_main_rect_magic, container, false);
                    break;

                default:
                    throw new IllegalStateException("Unknown preset: " + mDemoPreset);
            }

        } else {
            v = inflater.inflate(R.layout.fragment_main_rect_magic, container, false);
        }

        mCropImageView = v.findViewById(R.id.cropImageView);
        return v;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listener wiring and the options snapshot both need the view, so they are skipped when
        // the layout lacked it.
        if (mCropImageView != null) {
            mCropImageView.setOnSetImageUriCompleteListener(this);
            mCropImageView.setOnGetCroppedImageCompleteListener(this);

            updateCurrentCropViewOptions();
        }
        if (mBitmap != null) {
            setImageBitmap(mBitmap);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listeners keeps the view from calling back into a fragment that is no
        // longer attached.
        if (mCropImageView != null) {
            mCropImageView.setOnSetImageUriCompleteListener(null);
            mCropImageView.setOnGetCroppedImageCompleteListener(null);
        }
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        // Load failures are only logged, and a successful load needs no further action here.
        if (error != null) {
            Log.e("AIC", "Failed to downloadFrameFromURL image by URI error = " + error);
        }
    }

    @Override
    public void onGetCroppedImageComplete(CropImageView view, Bitmap bitmap, Exception error) {
        if (error == null) {
            if (iCrop != null) {
                // Oval crops go through CropImage.toOvalBitmap before delivery, and other shapes
                // are passed on as they are; no conversion is done when there is no listener.
                bitmap = mCropImageView.getCropShape() == CropImageView.CropShape.OVAL ? CropImage.toOvalBitmap(bitmap) : bitmap;
                iCrop.OnCropComplete(bitmap);
            }
        } else {
            // On error the listener is not called.
            Log.e("AIC", "Failed to crop image error + " + error);
        }
    }

    public OnCropListener getiCrop() {
        return iCrop;
    }

    public void setiCrop(OnCropListener iCrop) {
        this.iCrop = iCrop;
    }

    public CropImageView getCropView() {
        return mCropImageView;
    }


}
