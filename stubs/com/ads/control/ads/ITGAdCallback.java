// Stand-in for the ITG ads library com.ads.control (not served by the registry): load and show events of the wrapped ads.
package com.ads.control.ads;

import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApInterstitialAd;
import com.ads.control.ads.wrapper.ApNativeAd;

public class ITGAdCallback {
    public void onNativeAdLoaded(ApNativeAd nativeAd) {
    }

    public void onInterstitialLoad(ApInterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(ApAdError adError) {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToShow(ApAdError adError) {
    }
}
