// Stand-in for the Mintegral SDK com.mbridge (not served by the registry): the video view, as far as the click handler MBridgeVideoView$12$1 reaches into it.
package com.mbridge.msdk.video.module;

import android.util.Log;

public class MBridgeVideoView {
    final VideoComponent videoComponent = new VideoComponent();

    static void access$13500(MBridgeVideoView view) {
        Log.d("MBridgeVideoView", "click in template 902");
    }

    static void access$13600(MBridgeVideoView view, String event) {
        Log.d("MBridgeVideoView", event);
    }

    static final class VideoComponent {
        private int triggerClickSource;
        private RewardTemplateMode rewardTemplateMode;

        void setTriggerClickSource(int source) {
            this.triggerClickSource = source;
        }

        RewardTemplateMode getRewardTemplateMode() {
            return rewardTemplateMode;
        }
    }

    static final class RewardTemplateMode {
        private int mode;

        int f() {
            return mode;
        }
    }
}
