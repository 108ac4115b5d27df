// Stand-in for androidx.camera.core.Preview (CameraX, not served): hands the bound camera's frame to
// the surface provider (a PreviewView).
package androidx.camera.core;

import android.graphics.Bitmap;

public class Preview extends UseCase {
    public interface SurfaceProvider {
        void onFrame(Bitmap frame);
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {}

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        show();
    }

    @Override
    public void attach(Camera camera) {
        super.attach(camera);
        show();
    }

    private void show() {
        if (surfaceProvider != null) surfaceProvider.onFrame(camera == null ? null : camera.frame());
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
