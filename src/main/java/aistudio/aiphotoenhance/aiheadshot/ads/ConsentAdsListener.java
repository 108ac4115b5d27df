/*
 * Callback that reports, as one boolean, whether loading ads succeeded.
 */
package aistudio.aiphotoenhance.aiheadshot.ads;

public interface ConsentAdsListener {
    void onLoadAds(boolean isLoadSuccess);
}
