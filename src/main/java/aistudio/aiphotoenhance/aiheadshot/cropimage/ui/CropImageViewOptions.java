/*
 * Holds crop view settings as public mutable fields with starting values: fit-center scaling,
 * rectangle shape, guidelines on touch, a 1:1 ratio that is not fixed, overlay and progress bar
 * shown, and auto zoom up to level 4.
 */
package aistudio.aiphotoenhance.aiheadshot.cropimage.ui;

import aistudio.aiphotoenhance.aiheadshot.cropimage.crop.CropImageView;

import android.util.Pair;

/**
 * A snapshot of CropImageView settings, copied to and from the view by CropFragment.
 */
public final class CropImageViewOptions {
    public CropImageView.ScaleType scaleType = CropImageView.ScaleType.FIT_CENTER;
    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    public Pair<Integer, Integer> aspectRatio = new Pair<>(1, 1);
    public boolean fixAspectRatio;
    public boolean showCropOverlay = true;
    public boolean showProgressBar = true;
    public boolean autoZoomEnabled = true;
    public int maxZoomLevel = 4;
}
