// Stand-in for androidx.camera.core.Camera (CameraX, not served): a plain camera device. What it
// sees is a fixed scene, a vertical gradient (blue to green on the back lens, orange to pink on the
// front one); the back lens has a flash unit.
package androidx.camera.core;

import android.graphics.Bitmap;

import java.util.Arrays;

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

    /** One frame of what the lens sees, its pixels written row by row. */
    public Bitmap frame() {
        boolean back = lensFacing == CameraSelector.LENS_FACING_BACK;
        int top = back ? 0xFF1E3C72 : 0xFFFF8C42, bottom = back ? 0xFF2AB673 : 0xFFE84A8A;
        Bitmap bitmap = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
        int[] row = new int[FRAME_WIDTH];
        for (int y = 0; y < FRAME_HEIGHT; y++) {
            float f = y / (float) (FRAME_HEIGHT - 1);
            Arrays.fill(row, 0xFF000000 | mix(top, bottom, f, 16) | mix(top, bottom, f, 8) | mix(top, bottom, f, 0));
            bitmap.setPixels(row, 0, FRAME_WIDTH, 0, y, FRAME_WIDTH, 1);
        }
        return bitmap;
    }

    private static int mix(int from, int to, float f, int shift) {
        int a = (from >> shift) & 0xFF, b = (to >> shift) & 0xFF;
        return Math.round(a + (b - a) * f) << shift;
    }
}
