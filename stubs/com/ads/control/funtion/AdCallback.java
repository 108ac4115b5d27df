// Stand-in for the ITG ads library com.ads.control (not served by the registry): steps of showing a full-screen ad.
package com.ads.control.funtion;

import com.google.android.gms.ads.AdError;

public class AdCallback {
    public void onNextAction() {
    }

    public void onInterstitialShow() {
    }

    public void onAdFailedToShow(AdError adError) {
    }
}
