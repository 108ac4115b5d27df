// Stand-in for androidx.camera.core.Camera (CameraX, not served): a plain camera device. What it
// sees is a fixed scene, a vertical gradient (blue to green on the back lens, orange to pink on the
// front one); the back lens has a flash unit.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

public class Camera {
    static final int FRAME_WIDTH = 960, FRAME_HEIGHT = 1280;

    private final int lensFacing;
    private final CameraInfo info;
    private final CameraControl control = new CameraControl();

    public Camera(CameraSelector selector) {
        lensFacing = selector.lensFacing;
        info = new CameraInfo(lensFacing == CameraSelector.LENS_FACING_BACK);
    }

    public CameraInfo getCameraInfo() {
        return info;
    }

    public CameraControl getCameraControl() {
        return control;
    }

    /** One frame of what the lens sees. */
    public Bitmap frame() {
        boolean back = lensFacing == CameraSelector.LENS_FACING_BACK;
        Bitmap bitmap = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0, 0, 0, FRAME_HEIGHT,
                back ? 0xFF1E3C72 : 0xFFFF8C42, back ? 0xFF2AB673 : 0xFFE84A8A, Shader.TileMode.CLAMP));
        new Canvas(bitmap).drawRect(0, 0, FRAME_WIDTH, FRAME_HEIGHT, paint);
        return bitmap;
    }
}
