/*
 * The window lives in cropRect in bitmap pixels, and imageMatrix maps it to the screen, so every
 * drawing and hit test goes through windowRect(). applyZoom() rebuilds that matrix from the scale
 * type, the zoom and the window centre. It needs a laid-out size, which is why onSizeChanged()
 * calls it again. A touch picks a handle on down, edits cropRect on each move, and runs autoZoom()
 * on release. setImageUriAsync() and setImageBitmap() share loadToken, so only the latest load
 * reaches the screen. Cropping reads the same window through getCropRect().
 */
package aistudio.aiphotoenhance.aiheadshot.cropimage.crop;

import aistudio.aiphotoenhance.aiheadshot.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows an image fitted by its scale type with a crop window over it (rectangle or oval). The
 * window moves by dragging inside it and resizes by its edges and corners, optionally locked to
 * an aspect ratio. The window is kept in bitmap pixels; when it gets small the view zooms in on
 * it (auto zoom, up to the max zoom) and zooms back out when it grows. Loading a Uri and cropping
 * run on worker threads and report on the main thread.
 */
public class CropImageView extends FrameLayout {

    public enum CropShape { RECTANGLE, OVAL }

    public enum ScaleType { FIT_CENTER, CENTER, CENTER_CROP, CENTER_INSIDE }

    public enum Guidelines { OFF, ON_TOUCH, ON }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnGetCroppedImageCompleteListener {
        void onGetCroppedImageComplete(CropImageView view, Bitmap bitmap, Exception error);
    }

    private static final int MAX_DECODE_SIDE = 2048;
    /**
     * Bit flags combined in handle: a corner is two flags, such as LEFT|TOP = 3. MOVE is never
     * combined with the others, and 0 means no drag.
     */
    private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, MOVE = 16;

    /**
     * Worker threads post their results here, so bitmap, loading and the listeners are only
     * touched on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ProgressBar progressBar;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float cornerLength;
    private final float touchRadius;
    private final float minWindowWidth;
    private final float minWindowHeight;
    /**
     * Fraction of each side that resetCropRect() leaves outside the initial window; 0.1 leaves a
     * window 80% as wide and as high as the image.
     */
    private final float paddingRatio;

    private Bitmap bitmap;
    /** The crop window, in bitmap pixels. */
    private final RectF cropRect = new RectF();
    /** Maps bitmap pixels to view pixels. */
    private final Matrix imageMatrix = new Matrix();
    /**
     * Multiplier on the scale type's base scale, 1 meaning none. autoZoom() keeps it between 1 and
     * maxZoom, and resetCropRect() and setScaleType() put it back to 1.
     */
    private float zoom = 1f;
    /**
     * Flags of the drag in progress, set by pickHandle() on down and cleared on up or cancel;
     * onDraw() also reads it to show ON_TOUCH guidelines.
     */
    private int handle;
    /**
     * Previous touch point in view pixels, the base for the next MOVE delta.
     */
    private float lastX, lastY;
    /**
     * Raised by every setImageUriAsync() and setImageBitmap(); a finished decode carrying an older
     * value is discarded.
     */
    private int loadToken;
    private boolean loading;

    private ScaleType scaleType;
    private CropShape cropShape;
    private Guidelines guidelines;
    private int aspectRatioX;
    private int aspectRatioY;
    private boolean fixAspectRatio;
    private boolean showCropOverlay;
    private boolean showProgressBar;
    private boolean autoZoomEnabled;
    private int maxZoom;

    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    private OnGetCroppedImageCompleteListener onGetCroppedImageCompleteListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw() by default; without this neither the image nor the overlay
        // would be painted.
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CropImageView);
        try {
            // Both ratio parts are at least 1, so the divisions by aspectRatioY and by the ratio
            // in resetCropRect() and resize() never divide by zero.
            aspectRatioX = Math.max(1, a.getInteger(R.styleable.CropImageView_cropAspectRatioX, 1));
            aspectRatioY = Math.max(1, a.getInteger(R.styleable.CropImageView_cropAspectRatioY, 1));
            fixAspectRatio = a.getBoolean(R.styleable.CropImageView_cropFixAspectRatio, false);
            // enumAttr() turns an out-of-range attribute into the default index; for guidelines
            // the default 1 is ON_TOUCH.
            scaleType = ScaleType.values()[enumAttr(a, R.styleable.CropImageView_cropScaleType, 0, ScaleType.values().length)];
            cropShape = CropShape.values()[enumAttr(a, R.styleable.CropImageView_cropShape, 0, CropShape.values().length)];
            guidelines = Guidelines.values()[enumAttr(a, R.styleable.CropImageView_cropGuidelines, 1, Guidelines.values().length)];
            showCropOverlay = a.getBoolean(R.styleable.CropImageView_cropShowCropOverlay, true);
            showProgressBar = a.getBoolean(R.styleable.CropImageView_cropShowProgressBar, true);
            autoZoomEnabled = a.getBoolean(R.styleable.CropImageView_cropAutoZoomEnabled, true);
            // A max zoom below 1 would contradict autoZoom(), which never goes under 1.
            maxZoom = Math.max(1, a.getInteger(R.styleable.CropImageView_cropMaxZoom, 4));
            borderPaint.setStrokeWidth(a.getDimension(R.styleable.CropImageView_cropBorderLineThickness, dp(3)));
            borderPaint.setColor(a.getColor(R.styleable.CropImageView_cropBorderLineColor, 0xAAFFFFFF));
            cornerPaint.setStrokeWidth(a.getDimension(R.styleable.CropImageView_cropBorderCornerThickness, dp(2)));
            cornerPaint.setColor(a.getColor(R.styleable.CropImageView_cropBorderCornerColor, Color.WHITE));
            cornerLength = a.getDimension(R.styleable.CropImageView_cropBorderCornerLength, dp(14));
            guidelinePaint.setStrokeWidth(a.getDimension(R.styleable.CropImageView_cropGuidelinesThickness, dp(1)));
            guidelinePaint.setColor(a.getColor(R.styleable.CropImageView_cropGuidelinesColor, 0xAAFFFFFF));
            backgroundPaint.setColor(a.getColor(R.styleable.CropImageView_cropBackgroundColor, 0x77000000));
            paddingRatio = a.getFloat(R.styleable.CropImageView_cropInitialCropWindowPaddingRatio, 0.1f);
            minWindowWidth = a.getDimension(R.styleable.CropImageView_cropMinCropWindowWidth, dp(42));
            minWindowHeight = a.getDimension(R.styleable.CropImageView_cropMinCropWindowHeight, dp(42));
            touchRadius = a.getDimension(R.styleable.CropImageView_cropTouchRadius, dp(24));
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            a.recycle();
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeCap(Paint.Cap.SQUARE);
        guidelinePaint.setStyle(Paint.Style.STROKE);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        // The only child view, centred, visible only while a Uri is loading.
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Reads an enum attribute as its index; any value outside 0..count-1 falls back to def, so 7
     * with three constants gives def.
     */
    private static int enumAttr(TypedArray a, int index, int def, int count) {
        int value = a.getInt(index, def);
        return value >= 0 && value < count ? value : def;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    // ---------------------------------------------------------------- image

    /**
     * Decodes the image on a worker thread (downsampled to at most 2048 px a side, turned upright
     * by its EXIF orientation), then shows it and tells the listener. A newer load or bitmap
     * supersedes a pending one.
     */
    public void setImageUriAsync(Uri uri) {
        // The token is captured now and compared on the main thread once decoding ends.
        final int token = ++loadToken;
        loading = true;
        updateProgressBar();
        // The worker needs only the content resolver, taken here from the application context.
        final Context context = getContext().getApplicationContext();
        new Thread(() -> {
            Bitmap decoded = null;
            Exception error = null;
            try {
                // Any decode failure is kept and handed to the listener instead of being thrown on
                // the worker.
                decoded = decode(context, uri);
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = decoded;
            final Exception failure = error;
            mainHandler.post(() -> {
                // With loads A then B, A finishes holding token 1 while loadToken is 2, so A shows
                // nothing and its listener call is skipped.
                if (token != loadToken) return;
                loading = false;
                updateProgressBar();
                // On failure the previous bitmap and window stay; on success the listener gets a
                // null error.
                if (result != null) setBitmap(result);
                if (onSetImageUriCompleteListener != null) {
                    onSetImageUriCompleteListener.onSetImageUriComplete(this, uri, failure);
                }
            });
        }).start();
    }

    /**
     * Opens the Uri three times: for the bounds only, for the sampled decode, and for the EXIF
     * rotation.
     */
    private static Bitmap decode(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // Bounds of zero or less mean the stream was not a decodable image.
        if (options.outWidth <= 0 || options.outHeight <= 0) throw new IOException("Cannot decode " + uri);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_DECODE_SIDE) sample *= 2;
        // Fresh options so inJustDecodeBounds is off for the real decode.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) throw new IOException("Cannot decode " + uri);
        int degrees = 0;
        // A missing or unreadable EXIF block leaves degrees at 0, and the bitmap is returned
        // unrotated.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in != null) degrees = new ExifInterface(in).getRotationDegrees();
        } catch (IOException ignored) {
            // no EXIF: keep as decoded
        }
        if (degrees == 0) return bitmap;
        Matrix rotate = new Matrix();
        rotate.setRotate(degrees);
        // Filtered copy through the rotation; 90 or 270 degrees swap width and height, so a
        // 1250x750 decode becomes 750x1250.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotate, true);
    }

    public void setImageBitmap(Bitmap bitmap) {
        // Invalidates any pending Uri decode so it cannot replace this bitmap later, and hides the
        // progress bar.
        loadToken++;
        loading = false;
        updateProgressBar();
        setBitmap(bitmap);
    }

    private void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Every new image starts from zoom 1 and the padded initial window.
        resetCropRect();
    }

    /**
     * Crops the current window out of the image on a worker thread and hands the bitmap (or the
     * error) to the OnGetCroppedImageCompleteListener on the main thread.
     */
    public void getCroppedImageAsync() {
        // Bitmap and window are captured on the main thread before the worker starts, so later
        // drags do not change this crop. The null check on source comes first, because rect is
        // null whenever source is.
        final Bitmap source = bitmap;
        final Rect rect = getCropRect();
        new Thread(() -> {
            Bitmap cropped = null;
            Exception error = null;
            try {
                if (source == null) throw new IllegalStateException("No image to crop");
                // getCropRect() keeps the rectangle inside the bitmap and at least 1 px wide and
                // high, which createBitmap requires.
                cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = cropped;
            final Exception failure = error;
            mainHandler.post(() -> {
                if (onGetCroppedImageCompleteListener != null) {
                    onGetCroppedImageCompleteListener.onGetCroppedImageComplete(this, result, failure);
                }
            });
        }).start();
    }

    // ---------------------------------------------------------------- crop window

    /**
     * The crop window in bitmap pixels, or null while there is no image.
     */
    public Rect getCropRect() {
        if (bitmap == null) return null;
        // Rounded to whole pixels, so a left of 99.6 becomes 100.
        Rect rect = new Rect(Math.round(cropRect.left), Math.round(cropRect.top),
                Math.round(cropRect.right), Math.round(cropRect.bottom));
        rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // A window that rounds to zero width or height is widened to one pixel where the bitmap
        // allows; for example 10..10 becomes 10..11.
        if (rect.width() < 1) rect.right = Math.min(bitmap.getWidth(), rect.left + 1);
        if (rect.height() < 1) rect.bottom = Math.min(bitmap.getHeight(), rect.top + 1);
        return rect;
    }

    /**
     * Sets the window in bitmap pixels, clipped to the image. Ignored while there is no image.
     */
    public void setCropRect(Rect rect) {
        if (bitmap == null || rect == null) return;
        RectF r = new RectF(rect);
        // A rectangle that does not overlap the image at all leaves the window unchanged.
        if (!r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) return;
        cropRect.set(r);
        // Keeps the current zoom but recentres the image on the new window.
        applyZoom();
    }

    /**
     * Back to no zoom and the initial window: the image inset by the padding ratio, shrunk to the
     * aspect ratio when it is fixed, centred.
     */
    public void resetCropRect() {
        zoom = 1f;
        if (bitmap == null) {
            invalidate();
            return;
        }
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        float w = bw * (1 - 2 * paddingRatio), h = bh * (1 - 2 * paddingRatio);
        if (fixAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            // Shrinks whichever side is too long. For a 1000x800 bitmap at padding 0.1 the window
            // is 800x640; with a 1:1 lock, 800/640 = 1.25 > 1, so it becomes 640x640 at (180, 80,
            // 820, 720).
            if (w / h > ratio) w = h * ratio; else h = w / ratio;
        }
        cropRect.set((bw - w) / 2, (bh - h) / 2, (bw + w) / 2, (bh + h) / 2);
        applyZoom();
    }

    /**
     * Lays the image out by the scale type and the zoom; when zoomed, centred on the window as far
     * as the image reaches.
     */
    private void applyZoom() {
        // Before layout the view size is 0 and the matrix is left alone; onSizeChanged() runs this
        // again once there is a size.
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            float vw = getWidth(), vh = getHeight(), bw = bitmap.getWidth(), bh = bitmap.getHeight();
            // Base scale per scale type. For a 2000x1000 bitmap in a 1080x1920 view, fit is
            // min(0.54, 1.92) = 0.54, CENTER_CROP gives 1.92, CENTER_INSIDE gives 0.54 and CENTER
            // gives 1.
            float fit = Math.min(vw / bw, vh / bh);
            float base;
            switch (scaleType) {
                case CENTER: base = 1f; break;
                case CENTER_CROP: base = Math.max(vw / bw, vh / bh); break;
                case CENTER_INSIDE: base = Math.min(1f, fit); break;
                default: base = fit;
            }
            float scale = base * zoom;
            imageMatrix.setScale(scale, scale);
            // Scale first, then translate, so the offsets are in view pixels of the scaled image.
            imageMatrix.postTranslate(offset(vw, bw * scale, cropRect.centerX() * scale),
                    offset(vh, bh * scale, cropRect.centerY() * scale));
        }
        invalidate();
    }

    /**
     * Translation on one axis. An image no larger than the view is centred. A larger one is
     * shifted to put the window centre at the view centre, but kept within [view - image, 0] so no
     * empty band shows. For view 1080, image 2160 and centre 1800: 540 - 1800 = -1260 is clamped
     * to -1080, putting the image's far edge at the view's edge.
     */
    private static float offset(float view, float image, float center) {
        if (image <= view) return (view - image) / 2;
        return Math.max(view - image, Math.min(0, view / 2 - center));
    }

    private float scale() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        // The matrix holds only a uniform scale and a translation, so the X scale is the
        // bitmap-to-view factor for both axes.
        return values[Matrix.MSCALE_X];
    }

    /**
     * The window in view pixels, used for hit tests and drawing.
     */
    private RectF windowRect() {
        RectF r = new RectF(cropRect);
        imageMatrix.mapRect(r);
        return r;
    }

    private void autoZoom() {
        if (!autoZoomEnabled || bitmap == null) return;
        RectF w = windowRect();
        float vw = getWidth(), vh = getHeight();
        float newZoom = zoom;
        // Zooms in only when the window is under half the view on both axes, by enough to fill 64%
        // of the tighter one. In a 1000x1000 view a 200x300 window at zoom 1 gets min(640/200,
        // 640/300) = 2.13, becoming about 427x640.
        if (zoom < maxZoom && w.width() < vw * 0.5f && w.height() < vh * 0.5f) {
            newZoom = Math.min(maxZoom, zoom * Math.min(vw * 0.64f / w.width(), vh * 0.64f / w.height()));
        } else if (zoom > 1 && (w.width() > vw * 0.65f || w.height() > vh * 0.65f)) {
            newZoom = Math.max(1f, zoom * Math.min(vw * 0.51f / w.width(), vh * 0.51f / w.height()));
        }
        // Rebuilds the matrix only if the zoom actually changed.
        if (newZoom != zoom) {
            zoom = newZoom;
            applyZoom();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first moment the view has a size, so this is where the matrix is first built.
        applyZoom();
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without an image, a visible overlay or while disabled, touches pass through to other
        // views.
        if (bitmap == null || !showCropOverlay || !isEnabled()) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handle = pickHandle(x, y);
                // Returning false on down gives up the whole gesture, so later events of it do not
                // arrive here.
                if (handle == 0) return false;
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (handle == 0) return false;
                // View pixels per bitmap pixel: a 90 px finger move at scale 3 moves the window 30
                // bitmap px.
                float s = scale();
                if (handle == MOVE) {
                    move((x - lastX) / s, (y - lastY) / s);
                } else {
                    Matrix inverse = new Matrix();
                    imageMatrix.invert(inverse);
                    float[] p = {x, y};
                    // The finger position mapped back into bitmap pixels, so resize() works in the
                    // same units as cropRect.
                    inverse.mapPoints(p);
                    resize(p[0], p[1], s);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handle = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
                // Zoom changes wait until the finger lifts, so the image does not shift under a
                // drag.
                autoZoom();
                break;
            default:
                // Other actions, such as a second pointer, are consumed only during a drag and do
                // not update lastX or lastY.
                return handle != 0;
        }
        // Also runs on down, so the first move measures from the touch-down point.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /**
     * An edge counts when the touch is within touchRadius of it and within the window's span
     * widened by the radius, so a corner sets two flags. LEFT wins over RIGHT and TOP over BOTTOM
     * when a small window puts both in reach. MOVE applies only inside the window away from every
     * edge.
     */
    private int pickHandle(float x, float y) {
        RectF w = windowRect();
        float r = touchRadius;
        boolean inY = y > w.top - r && y < w.bottom + r;
        boolean inX = x > w.left - r && x < w.right + r;
        int h = 0;
        if (inY && Math.abs(x - w.left) < r) h |= LEFT;
        else if (inY && Math.abs(x - w.right) < r) h |= RIGHT;
        if (inX && Math.abs(y - w.top) < r) h |= TOP;
        else if (inX && Math.abs(y - w.bottom) < r) h |= BOTTOM;
        if (h == 0 && w.contains(x, y)) h = MOVE;
        return h;
    }

    private void move(float dx, float dy) {
        // Limits the shift so the window stays on the image: with left at 5 a move of -20 becomes
        // -5.
        dx = clamp(dx, -cropRect.left, bitmap.getWidth() - cropRect.right);
        dy = clamp(dy, -cropRect.top, bitmap.getHeight() - cropRect.bottom);
        cropRect.offset(dx, dy);
    }

    /**
     * Moves the dragged edges to the point (bitmap pixels). With a fixed ratio the other side
     * follows: from the opposite corner for a corner, centred for an edge; a window that would then
     * leave the image stays as it was.
     */
    private void resize(float px, float py, float scale) {
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        // The minimum size is in view pixels, converted to bitmap pixels at the current scale and
        // capped to the image. For example 126 view px at scale 0.5 is 252 bitmap px.
        float minW = Math.min(minWindowWidth / scale, bw), minH = Math.min(minWindowHeight / scale, bh);
        // A finger beyond the image moves the edge only to the image border.
        px = clamp(px, 0, bw);
        py = clamp(py, 0, bh);
        RectF r = new RectF(cropRect);
        // A dragged edge stops the minimum size short of the opposite edge, so the window never
        // turns inside out.
        if ((handle & LEFT) != 0) r.left = Math.min(px, r.right - minW);
        if ((handle & RIGHT) != 0) r.right = Math.max(px, r.left + minW);
        if ((handle & TOP) != 0) r.top = Math.min(py, r.bottom - minH);
        if ((handle & BOTTOM) != 0) r.bottom = Math.max(py, r.top + minH);
        if (fixAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            boolean horizontal = (handle & (LEFT | RIGHT)) != 0, vertical = (handle & (TOP | BOTTOM)) != 0;
            float w = r.width(), h = r.height();
            // An edge-only horizontal drag lets the width set the height. Otherwise the side that
            // is long for the ratio wins: at 1:1, a corner drag giving 300x200 has w/h = 1.5 > 1,
            // so the height becomes 300.
            if (horizontal && (!vertical || w / h > ratio)) h = w / ratio; else w = h * ratio;
            // The edge opposite a dragged one stays put. On an axis with no dragged edge the
            // window is inset evenly, keeping its centre.
            if ((handle & LEFT) != 0) r.left = r.right - w;
            else if ((handle & RIGHT) != 0) r.right = r.left + w;
            else r.inset((r.width() - w) / 2, 0);
            if ((handle & TOP) != 0) r.top = r.bottom - h;
            else if ((handle & BOTTOM) != 0) r.bottom = r.top + h;
            else r.inset(0, (r.height() - h) / 2);
            // Half a pixel of slack absorbs float error. A window that would still leave the image
            // drops this move event and keeps the previous window.
            if (r.left < -0.5f || r.top < -0.5f || r.right > bw + 0.5f || r.bottom > bh + 0.5f) return;
        }
        cropRect.set(r);
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        canvas.drawBitmap(bitmap, imageMatrix, bitmapPaint);
        if (!showCropOverlay) return;
        RectF w = windowRect();
        boolean oval = cropShape == CropShape.OVAL;
        // Even-odd fill shades the band between the view bounds and the window and leaves the
        // window clear.
        Path shade = new Path();
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (oval) shade.addOval(w, Path.Direction.CW); else shade.addRect(w, Path.Direction.CW);
        canvas.drawPath(shade, backgroundPaint);
        // ON_TOUCH shows the lines only while a handle is being dragged.
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && handle != 0)) {
            // The oval clip is saved and restored so it affects only the guidelines, not the
            // border drawn after.
            canvas.save();
            if (oval) {
                Path clip = new Path();
                clip.addOval(w, Path.Direction.CW);
                canvas.clipPath(clip);
            }
            // i = 1 and 2 give the lines at one and two thirds of the window.
            for (int i = 1; i < 3; i++) {
                float x = w.left + w.width() * i / 3, y = w.top + w.height() * i / 3;
                canvas.drawLine(x, w.top, x, w.bottom, guidelinePaint);
                canvas.drawLine(w.left, y, w.right, y, guidelinePaint);
            }
            canvas.restore();
        }
        if (oval) {
            canvas.drawOval(w, borderPaint);
        } else {
            canvas.drawRect(w, borderPaint);
            // Corner brackets are pushed outward by half their stroke width, so they hug the
            // outside of the border rather than straddle it.
            float o = cornerPaint.getStrokeWidth() / 2;
            drawCorner(canvas, w.left - o, w.top - o, 1, 1);
            drawCorner(canvas, w.right + o, w.top - o, -1, 1);
            drawCorner(canvas, w.left - o, w.bottom + o, 1, -1);
            drawCorner(canvas, w.right + o, w.bottom + o, -1, -1);
        }
    }

    /**
     * dx and dy are +1 or -1 and point the two strokes from the corner along the window's edges,
     * each cornerLength long.
     */
    private void drawCorner(Canvas canvas, float x, float y, int dx, int dy) {
        canvas.drawLine(x, y, x + dx * cornerLength, y, cornerPaint);
        canvas.drawLine(x, y, x, y + dy * cornerLength, cornerPaint);
    }

    private void updateProgressBar() {
        // Shown only while a Uri decode is pending and the option is on.
        progressBar.setVisibility(showProgressBar && loading ? VISIBLE : GONE);
    }

    // ---------------------------------------------------------------- options

    public boolean isShowProgressBar() {
        return showProgressBar;
    }

    public void setShowProgressBar(boolean showProgressBar) {
        this.showProgressBar = showProgressBar;
        updateProgressBar();
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        // Zoom returns to 1 under the new base scale; the window itself is kept.
        zoom = 1f;
        applyZoom();
    }

    public CropShape getCropShape() {
        return cropShape;
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        // Changes only the drawing; getCroppedImageAsync() still returns the rectangle, and
        // CropImage.toOvalBitmap() is what masks it to an oval.
        invalidate();
    }

    public Guidelines getGuidelines() {
        return guidelines;
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    /**
     * Locks the window to x:y and resets it.
     */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        // Zero or negative parts are rejected, keeping the ratio divisions defined.
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        fixAspectRatio = true;
        // Fixes the ratio and rebuilds the window and zoom from scratch, dropping the user's
        // window.
        resetCropRect();
    }

    public Pair<Integer, Integer> getAspectRatio() {
        return new Pair<>(aspectRatioX, aspectRatioY);
    }

    public boolean isFixAspectRatio() {
        return fixAspectRatio;
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        // Setting the same value is a no-op and keeps the current window; a real change resets it.
        if (this.fixAspectRatio == fixAspectRatio) return;
        this.fixAspectRatio = fixAspectRatio;
        resetCropRect();
    }

    public boolean isShowCropOverlay() {
        return showCropOverlay;
    }

    public void setShowCropOverlay(boolean showCropOverlay) {
        this.showCropOverlay = showCropOverlay;
        invalidate();
    }

    public boolean isAutoZoomEnabled() {
        return autoZoomEnabled;
    }

    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
        this.autoZoomEnabled = autoZoomEnabled;
        // Turning auto zoom off also returns to the plain scale-type layout.
        if (!autoZoomEnabled && zoom != 1f) {
            zoom = 1f;
            applyZoom();
        }
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(int maxZoom) {
        // Values below 1 are ignored; a max lower than the current zoom pulls the zoom down to it.
        if (maxZoom < 1) return;
        this.maxZoom = maxZoom;
        if (zoom > maxZoom) {
            zoom = maxZoom;
            applyZoom();
        }
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        // Called on the main thread. The field is read when a posted result runs, so a listener
        // swapped mid-load gets that result.
        onSetImageUriCompleteListener = listener;
    }

    public void setOnGetCroppedImageCompleteListener(OnGetCroppedImageCompleteListener listener) {
        // Also read at delivery time on the main thread, after the worker has cropped.
        onGetCroppedImageCompleteListener = listener;
    }
}
