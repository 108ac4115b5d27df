/*
 * Draws the image through drawMatrix, which applies baseMatrix (fit and center the image in the
 * view) and then zoomMatrix (the user's pinch and drag, in view coordinates). Pinches scale
 * zoomMatrix about the fingers' focus, and one-finger drags translate it. After each change
 * apply() rebuilds drawMatrix and folds a correcting shift back into zoomMatrix. reset() rebuilds
 * the fit and clears the zoom.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.view.slide;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that fits its image in the view and lets two fingers zoom it (1x to 4x) and one
 * finger move it while zoomed. A new image starts unzoomed.
 */
public class ZoomImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 4f;

    /**
     * Maps the image's intrinsic rectangle into the view, centered and keeping its aspect; it
     * stays identity until the view and the image both have sizes.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF bounds = new RectF();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Product of the factors applied to zoomMatrix, held within 1..MAX_ZOOM by the clamp in
     * onScale; dragging is allowed only above 1.
     */
    private float zoom = 1f;
    private float lastX, lastY;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Limits the factor so zoom times factor stays within 1..MAX_ZOOM. At zoom 3.5 a
                // factor of 1.5 becomes 4/3.5 ≈ 1.14, ending at 4. At zoom 1.2 a factor of 0.5
                // becomes 1/1.2 ≈ 0.83, ending at 1.
                float factor = Math.max(1f / zoom, Math.min(MAX_ZOOM / zoom, detector.getScaleFactor()));
                zoom *= factor;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor may set an image before this class's fields exist.
        if (baseMatrix != null) reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    private void reset() {
        Drawable d = getDrawable();
        zoom = 1f;
        zoomMatrix.reset();
        baseMatrix.reset();
        // Without a drawable, a measured view or a positive intrinsic size, baseMatrix stays
        // identity. Example: a 2000x1000 image in a 1000x1000 view scales by 0.5 to 1000x500 and
        // moves down 250.
        if (d != null && getWidth() > 0 && getHeight() > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /**
     * Keeps the zoomed image covering the view where it can: no empty band on a side the image
     * could fill, centered on an axis where it is smaller than the view.
     */
    private void apply() {
        Drawable d = getDrawable();
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        if (d != null) {
            bounds.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(bounds);
            float dx = fix(bounds.left, bounds.right, getWidth());
            float dy = fix(bounds.top, bounds.bottom, getHeight());
            // The shift goes into zoomMatrix too, so the next gesture starts from the corrected
            // place.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    /**
     * Shift along one axis for content spanning start..end in a view of length size. Content that
     * fits is centered: 0..500 in 1000 gives 250. Larger content only loses its gaps: start 20
     * gives -20, and end 900 gives 100.
     */
    private static float fix(float start, float end, int size) {
        if (end - start <= size) return (size - (end - start)) / 2 - start;
        if (start > 0) return -start;
        if (end < size) return size - end;
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // lastX and lastY are updated even when not dragging, so a drag that starts later
                // does not jump.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && zoom > 1f) {
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    apply();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Takes the position of a pointer other than the one lifting, so the remaining
                // finger's next move is measured from its own spot.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return true;
    }
}
