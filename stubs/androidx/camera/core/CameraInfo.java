// Stand-in for androidx.camera.core.CameraInfo (CameraX, not served).
package androidx.camera.core;

public class CameraInfo {
    private final boolean hasFlashUnit;

    CameraInfo(boolean hasFlashUnit) {
        this.hasFlashUnit = hasFlashUnit;
    }

    public boolean hasFlashUnit() {
        return hasFlashUnit;
    }
}
