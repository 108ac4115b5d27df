// Stand-in for the ITG ads library com.ads.control (not served by the registry): the AdMob side of the library; keeps the consent flag the app hands it.
package com.ads.control.admob;

public class Admob {
    private static final Admob INSTANCE = new Admob();
    private volatile boolean hasAdsConsent = true;

    public static Admob getInstance() {
        return INSTANCE;
    }

    public void setHasAdsConsent(boolean hasAdsConsent) {
        this.hasAdsConsent = hasAdsConsent;
    }
}
