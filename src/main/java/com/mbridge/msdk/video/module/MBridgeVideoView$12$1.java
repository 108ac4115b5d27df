/*
 * Handles a click on the video view: records the clicked view's kind as the trigger source, then
 * picks a click path by reward template mode.
 */
package com.mbridge.msdk.video.module;

import android.view.View;
import android.widget.TextView;

import com.mbridge.msdk.widget.a_2;

final class MBridgeVideoView$12$1 extends a_2 {
   /**
    * Enclosing instance used to reach the outer video view.
    */
   final MBridgeVideoView$12 this$1;

   MBridgeVideoView$12$1(MBridgeVideoView$12 this$1) {
      this.this$1 = this$1;
   }

   @Override
   protected final void onNoDoubleClick(View v) {
      // A TextView click counts as source 1, any other view as source 2
      if(v instanceof TextView) {
         this.this$1.this$0.videoComponent.setTriggerClickSource(1);
      } else {
         this.this$1.this$0.videoComponent.setTriggerClickSource(2);
      }

      // A null template mode skips the mode check and takes the "video_play_click" path.
      if(this.this$1.this$0.videoComponent.getRewardTemplateMode() != null && this.this$1.this$0.videoComponent.getRewardTemplateMode().f() == 902) {
         MBridgeVideoView.access$13500(this.this$1.this$0);
      } else {
         MBridgeVideoView.access$13600(this.this$1.this$0, "video_play_click");
      }

   }
}
