// Stand-in for androidx.camera.core.CameraControl (CameraX, not served): records the torch state.
package androidx.camera.core;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class CameraControl {
    private boolean torch;

    public ListenableFuture<Void> enableTorch(boolean torch) {
        this.torch = torch;
        return Futures.immediateFuture(null);
    }

    public boolean isTorchOn() {
        return torch;
    }
}
