package aistudio.aiphotoenhance.aiheadshot.cropimage.ui;

/**
 * Chooses which fragment_main_*_magic layout CropFragment inflates.
 */
public enum CropPreset {
    RECT,
    CIRCULAR,
    MIN_MAX_OVERRIDE,
    CUSTOMIZED_OVERLAY,
    SCALE_CENTER_INSIDE,
    CUSTOM
}
