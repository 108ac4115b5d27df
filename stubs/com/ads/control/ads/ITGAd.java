// Stand-in for the ITG ads library com.ads.control (not served by the registry): the library's entry point, loading through the (no-fill) Google Mobile Ads stand-in.
package com.ads.control.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApInterstitialAd;
import com.ads.control.ads.wrapper.ApNativeAd;
import com.ads.control.config.ITGAdConfig;
import com.ads.control.funtion.AdCallback;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;

public class ITGAd {
    private static final String TAG = "ITGAd";
    private static final ITGAd INSTANCE = new ITGAd();

    public static ITGAd getInstance() {
        return INSTANCE;
    }

    /**
     * Only logs here: application and enableDebug go unused, so none of the ad setup that the
     * library's init performs takes place.
     */
    public void init(Application application, ITGAdConfig config, Boolean enableDebug) {
        Log.d(TAG, "init " + config);
    }

    public void loadNativeAdResultCallback(Activity activity, String adUnitId, int layoutCustomNative,
                                           ITGAdCallback callback) {
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(ad -> callback.onNativeAdLoaded(new ApNativeAd(layoutCustomNative, ad)))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        callback.onAdFailedToLoad(new ApAdError(loadAdError));
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public void getInterstitialAds(Context context, String adUnitId, ITGAdCallback callback) {
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                callback.onInterstitialLoad(new ApInterstitialAd(ad));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                callback.onAdFailedToLoad(new ApAdError(loadAdError));
            }
        });
    }

    /** No fill: the banner stays empty and nothing is reported (these calls take no failure callback). */
    public void loadBanner(Activity activity, String adUnitId) {
        Log.d(TAG, "banner " + adUnitId + ": no fill");
    }

    /**
     * gravity and callback only reach the log, so callback is never called; the library's version
     * reports the banner's loading through it.
     */
    public void loadCollapsibleBanner(Activity activity, String adUnitId, String gravity, AdCallback callback) {
        Log.d(TAG, "collapsible banner (" + gravity + ") " + adUnitId + ": no fill");
    }

    /** Shows a loaded native ad in its layout inside frame, in place of the shimmer placeholder. */
    public void populateNativeAdView(Activity activity, ApNativeAd nativeAd, FrameLayout frame,
                                     ShimmerFrameLayout shimmer) {
        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity)
                .inflate(nativeAd.getLayoutCustomNative(), frame, false);
        adView.setNativeAd(nativeAd.getAdmobNativeAd());
        frame.removeAllViews();
        frame.addView(adView);
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
    }

    /**
     * shouldReloadAds is ignored here, so nothing new is requested after this ad is shown or
     * fails.
     */
    public void forceShowInterstitial(Context context, ApInterstitialAd interstitialAd, ITGAdCallback callback,
                                      boolean shouldReloadAds) {
        if (interstitialAd == null || !interstitialAd.isReady()) {
            callback.onAdFailedToShow(new ApAdError("Interstitial is not ready"));
            return;
        }
        interstitialAd.getInterstitialAd().setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                callback.onAdFailedToShow(new ApAdError(adError));
            }
        });
        interstitialAd.getInterstitialAd().show((Activity) context);
    }
}
