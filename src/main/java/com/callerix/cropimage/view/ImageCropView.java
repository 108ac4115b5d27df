/*
 * Turns a file path or Uri into a bounded, upright bitmap, then keeps one matrix that maps it onto
 * the view. Loading, a new size and a new aspect ratio all go through fitImage, which places the
 * frame and resets the matrix to the cover scale. Pinches go to scaleBy and finger moves to
 * translateBy, and both finish in keepFrameCovered. bitmap, matrix and frame are shared under the
 * view's monitor, so getCroppedImage can invert the matrix to map the frame back into bitmap
 * pixels.
 */
package com.callerix.cropimage.view;

import com.callerix.cropimage.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * A fixed crop frame of the set aspect ratio, centred inside the margins, over an image that is
 * panned with any number of fingers and pinch-zoomed. The image always covers the frame; the
 * outside is shaded and the frame can show its border and a 3x3 grid. getCroppedImage cuts the
 * framed part out of the decoded image and may be called from any thread.
 */
public class ImageCropView extends View {
    /**
     * Sampling goes in powers of two, so a side of 5000 px is read at a quarter, 1250 px.
     */
    private static final int MAX_DECODE_SIDE = 2048;
    /**
     * Measured against the cover scale, not as an absolute scale: the image can be zoomed to eight
     * times the size at which it just fills the frame.
     */
    private static final float MAX_ZOOM = 8f;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint outsidePaint = new Paint();
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float marginLeftRight;
    private final float marginTopBottom;
    private final boolean innerGrid;
    private final boolean outerGrid;
    private final ScaleGestureDetector scaleDetector;

    private Bitmap bitmap;
    /** Maps bitmap pixels to view pixels. */
    private final Matrix matrix = new Matrix();
    /**
     * In view pixels; it stays empty until the view is larger than its margins.
     */
    private final RectF frame = new RectF();
    private int aspectX = 1;
    private int aspectY = 1;
    /**
     * Volatile, so that isChangingScale sees the latest value on any thread.
     */
    private volatile boolean changingScale;
    /**
     * Centre of the fingers at the last event, used to pan by its change.
     */
    private float lastX, lastY;

    public ImageCropView(Context context) {
        this(context, null);
    }

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageCropView);
        try {
            innerPaint.setColor(a.getColor(R.styleable.ImageCropView_gridInnerColor, 0x99FFFFFF));
            innerPaint.setStrokeWidth(a.getDimension(R.styleable.ImageCropView_gridInnerStroke, dp(1)));
            outerPaint.setColor(a.getColor(R.styleable.ImageCropView_gridOuterColor, Color.WHITE));
            outerPaint.setStrokeWidth(a.getDimension(R.styleable.ImageCropView_gridOuterStroke, dp(2)));
            outsidePaint.setColor(a.getColor(R.styleable.ImageCropView_outsideLayerColor, 0x99000000));
            marginLeftRight = a.getDimension(R.styleable.ImageCropView_gridLeftRightMargin, dp(16));
            marginTopBottom = a.getDimension(R.styleable.ImageCropView_gridTopBottomMargin, dp(16));
            // enum on/off: any non-zero value is "on"
            innerGrid = a.getInt(R.styleable.ImageCropView_setInnerGridMode, 1) != 0;
            outerGrid = a.getInt(R.styleable.ImageCropView_setOuterGridMode, 1) != 0;
        } finally {
            a.recycle();
        }
        innerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStyle(Paint.Style.STROKE);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                changingScale = true;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the focus point keeps the spot under the fingers where it is.
                scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                changingScale = false;
            }
        });
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Loads the image from a file path; a path that lost its leading "/" (callers strip
     * "file:///") gets it back, and a path with a scheme is read as a Uri. Downsampled to at most
     * 2048 px a side and turned upright by its EXIF orientation.
     */
    public void setImageFilePath(String path) {
        Uri uri;
        if (path.contains("://")) {
            uri = Uri.parse(path);
        } else {
            uri = Uri.fromFile(new File(path.startsWith("/") ? path : "/" + path));
        }
        Bitmap loaded;
        try {
            // The decode runs on the calling thread, and the lock is taken only to publish its
            // result.
            loaded = decode(uri);
        } catch (IOException e) {
            Log.e("ImageCropView", "Cannot load " + path, e);
            // After a failure the view shows the frame over no image, and getCroppedImage returns
            // null.
            loaded = null;
        }
        synchronized (this) {
            bitmap = loaded;
            fitImage();
        }
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, to choose the sample size.
        options.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // Reaching this means there is nothing decodable, and the caller catches the exception and
        // stores null.
        if (options.outWidth <= 0 || options.outHeight <= 0) throw new IOException("Not an image");
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_DECODE_SIDE) sample *= 2;
        // Fresh options, so that the second pass decodes the pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap decoded;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) throw new IOException("Not an image");
        int degrees = 0;
        // A third stream is opened because each decode used up its own stream.
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            if (in != null) degrees = new ExifInterface(in).getRotationDegrees();
        } catch (IOException ignored) {
            // no EXIF: keep as decoded
        }
        if (degrees == 0) return decoded;
        Matrix rotate = new Matrix();
        rotate.setRotate(degrees);
        // At 90 or 270 degrees the result has its width and height swapped.
        return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), rotate, true);
    }

    /**
     * Sets the frame to x:y and fits the image to it again.
     */
    public void setAspectRatio(int x, int y) {
        if (x <= 0 || y <= 0) return;
        aspectX = x;
        aspectY = y;
        // Any zoom and pan are dropped, and the image is fitted again to the new frame.
        fitImage();
    }

    public boolean isChangingScale() {
        return changingScale;
    }

    /**
     * The decoded image, or null before an image loaded.
     */
    public Bitmap getViewBitmap() {
        // This is the bitmap itself, which the crop and onDraw also use.
        return bitmap;
    }

    /**
     * The part of the image inside the frame, at the decoded image's resolution; null without an
     * image.
     */
    public Bitmap getCroppedImage() {
        Bitmap source;
        RectF r;
        Matrix inverse = new Matrix();
        // The bitmap, an inverse of the matrix and a copy of the frame are taken under the lock,
        // so the mapping and cutting can run without holding it.
        synchronized (this) {
            source = bitmap;
            if (source == null) return null;
            matrix.invert(inverse);
            r = new RectF(frame);
        }
        inverse.mapRect(r);
        // The clamps keep the cut inside the bitmap. For a 1000x800 image and r = (-0.4, 10.2,
        // 999.6, 810) the cut is left 0, top 10, width 1000 and height 790.
        int left = Math.max(0, Math.min(source.getWidth() - 1, Math.round(r.left)));
        int top = Math.max(0, Math.min(source.getHeight() - 1, Math.round(r.top)));
        int width = Math.max(1, Math.min(source.getWidth() - left, Math.round(r.width())));
        int height = Math.max(1, Math.min(source.getHeight() - top, Math.round(r.height())));
        return Bitmap.createBitmap(source, left, top, width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Places the frame and scales the image to just cover it, centred.
     */
    private synchronized void fitImage() {
        // The room left inside the margins; when it is zero or less, the old frame is kept.
        float aw = getWidth() - 2 * marginLeftRight, ah = getHeight() - 2 * marginTopBottom;
        if (aw > 0 && ah > 0) {
            float ratio = (float) aspectX / aspectY;
            // The frame first takes the full width. For a 1080x1920 view with 48 px margins and a
            // 4:3 ratio that is 984x738, which fits under 1824, so it sits 591 px from the top.
            float w = aw, h = aw / ratio;
            if (h > ah) {
                h = ah;
                w = ah * ratio;
            }
            frame.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        }
        // With no image, or no frame yet, the matrix stays as it is until a later call.
        if (bitmap != null && !frame.isEmpty()) {
            // A 2000x1000 image in a 984x738 frame gives max(0.492, 0.738), so it is scaled to
            // 1476x738 and covers the frame in both directions.
            float s = minScale();
            matrix.setScale(s, s);
            matrix.postTranslate(frame.centerX() - bitmap.getWidth() * s / 2, frame.centerY() - bitmap.getHeight() * s / 2);
        }
        invalidate();
    }

    private float minScale() {
        return Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // This holds the scale because the matrix only ever gets uniform scaling and translation.
        return values[Matrix.MSCALE_X];
    }

    private synchronized void scaleBy(float factor, float focusX, float focusY) {
        if (bitmap == null) return;
        float min = minScale(), s = currentScale();
        // The factor is bounded so that the new scale stays between the cover scale and eight
        // times it; at the cover scale a factor of 0.9 becomes 1.
        factor = Math.max(min / s, Math.min(min * MAX_ZOOM / s, factor));
        matrix.postScale(factor, factor, focusX, focusY);
        // Zooming out about an off-centre focus can pull an edge into the frame, and this moves it
        // back.
        keepFrameCovered();
        invalidate();
    }

    private synchronized void translateBy(float dx, float dy) {
        // The only caller is onTouchEvent, which returns early when there is no image.
        matrix.postTranslate(dx, dy);
        keepFrameCovered();
        invalidate();
    }

    private void keepFrameCovered() {
        RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(r);
        // The image is at least as large as the frame, so on each axis at most one edge can be
        // inside it. If the left edge has moved 30 px into the frame, the image is shifted 30 px
        // back to the left.
        float dx = r.left > frame.left ? frame.left - r.left : r.right < frame.right ? frame.right - r.right : 0;
        float dy = r.top > frame.top ? frame.top - r.top : r.bottom < frame.bottom ? frame.bottom - r.bottom : 0;
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no image the touch is not taken, so it goes to the parent.
        if (bitmap == null) return false;
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // pan by the centre of the fingers still down
        int lifted = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sx = 0, sy = 0;
        int n = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == lifted) continue;
            sx += event.getX(i);
            sy += event.getY(i);
            n++;
        }
        if (n == 0) return true;
        float x = sx / n, y = sy / n;
        // A pinch also moves the centre of the fingers, so panning and zooming work together.
        if (action == MotionEvent.ACTION_MOVE) translateBy(x - lastX, y - lastY);
        // Keeps a scrolling parent from taking the gesture away partway through.
        if (action == MotionEvent.ACTION_DOWN) getParent().requestDisallowInterceptTouchEvent(true);
        // The centre is stored on every action, so the first move after a finger goes down or up
        // is measured from the new set of fingers.
        lastX = x;
        lastY = y;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (frame.isEmpty()) return;
        Path outside = new Path();
        // Even-odd filling leaves the frame itself unshaded.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(frame, Path.Direction.CW);
        canvas.drawPath(outside, outsidePaint);
        if (innerGrid) {
            for (int i = 1; i < 3; i++) {
                // Lines at one third and two thirds of the frame in each direction.
                float x = frame.left + frame.width() * i / 3, y = frame.top + frame.height() * i / 3;
                canvas.drawLine(x, frame.top, x, frame.bottom, innerPaint);
                canvas.drawLine(frame.left, y, frame.right, y, innerPaint);
            }
        }
        if (outerGrid) canvas.drawRect(frame, outerPaint);
    }
}
