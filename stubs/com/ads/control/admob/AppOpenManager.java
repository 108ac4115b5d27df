// Stand-in for the ITG ads library com.ads.control (not served by the registry): the library's app-open manager; keeps the flag that a full-screen ad is on screen.
package com.ads.control.admob;

public class AppOpenManager {
    private static final AppOpenManager INSTANCE = new AppOpenManager();
    private volatile boolean interstitialShowing;

    public static AppOpenManager getInstance() {
        return INSTANCE;
    }

    public void setInterstitialShowing(boolean interstitialShowing) {
        this.interstitialShowing = interstitialShowing;
    }
}
