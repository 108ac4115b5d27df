// Stand-in for androidx.camera.core.UseCase (CameraX, not served): a use of the camera, tied to the
// Camera it is bound to.
package androidx.camera.core;

public abstract class UseCase {
    Camera camera;

    /** Called by ProcessCameraProvider when binding (camera) and unbinding (null). */
    public void attach(Camera camera) {
        this.camera = camera;
    }
}
