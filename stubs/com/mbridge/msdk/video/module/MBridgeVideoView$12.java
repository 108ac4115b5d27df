// Stand-in for the Mintegral SDK com.mbridge (not served by the registry): the holder of the click handler MBridgeVideoView$12$1 (a separate top-level class, as the decompiled file names it).
package com.mbridge.msdk.video.module;

final class MBridgeVideoView$12 {
    final MBridgeVideoView this$0;

    MBridgeVideoView$12(MBridgeVideoView this$0) {
        this.this$0 = this$0;
    }
}
