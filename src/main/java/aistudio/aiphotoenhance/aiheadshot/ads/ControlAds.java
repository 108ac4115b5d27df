/*
 * A shared singleton that shows a non-cancellable loading dialog before an ad step, then drives an
 * AdCallback from a delayed check. After 800 ms, if the context's lifecycle is at least RESUMED,
 * the next-action and interstitial-shown hooks run and the dialog is dismissed 1500 ms later.
 * Otherwise the dialog is dismissed and a show failure is reported. The context must be an
 * AppCompatActivity, and calls must come from a thread with a Looper, since the Handlers use the
 * calling thread's. showNativeFull just forwards to the listener's onNext.
 */
package aistudio.aiphotoenhance.aiheadshot.ads;

import aistudio.aiphotoenhance.aiheadshot.callback.NativeFullListener;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.ads.control.admob.AppOpenManager;
import com.ads.control.dialog.PrepareLoadingAdsDialog;
import com.ads.control.funtion.AdCallback;
import com.google.android.gms.ads.AdError;

public class ControlAds {
    private volatile static ControlAds controller;
    private PrepareLoadingAdsDialog dialog;

    public static ControlAds getInstance() {
        if (controller == null) {
            synchronized (ControlAds.class) {
                controller = new ControlAds();
            }
        }
        return controller;
    }

    /**
     * For a resumed activity, the dialog shows at 0 ms, onNextAction and onInterstitialShow run at
     * about 800 ms, and dismissal comes at about 2300 ms.
     */
    public void loadingAuto(Context ctx, AdCallback callback) {
        try {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            dialog = new PrepareLoadingAdsDialog(ctx);
            dialog.setCancelable(false);

            // If show throws, onNextAction runs at once, and the delayed task below is not
            // scheduled.
            try {
                dialog.show();
                AppOpenManager.getInstance().setInterstitialShowing(true);
            } catch (Exception e) {
                callback.onNextAction();
                return;
            }

        } catch (Exception e) {
            // If building or configuring the dialog fails, the field is cleared and the delayed
            // check still runs, and its null checks skip the dismissal.
            dialog = null;
            e.printStackTrace();
        }
        new Handler().postDelayed(() -> {
            AppCompatActivity apc = (AppCompatActivity) ctx;
            if (apc.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                callback.onNextAction();
                new Handler().postDelayed(() -> {
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            // The destroyed check skips dismissing a dialog whose activity has
                            // already been torn down.
                            if (!((Activity) ctx).isDestroyed()) {
                                dialog.dismiss();
                            }
                        }
                    }
                }, 1500);
                callback.onInterstitialShow();
            } else {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        if (!((Activity) ctx).isDestroyed()) {
                            dialog.dismiss();
                        }
                    }
                }
                callback.onAdFailedToShow(new AdError(0, " show fail in background after show loading ad", "ITGAd"));
            }
        }, 800);
    }

    public void showNativeFull(Context context, NativeFullListener nativeFull) {
        // The context is not used, and the listener continues at once.
        nativeFull.onNext();
    }
}
