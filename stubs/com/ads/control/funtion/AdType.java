// Stand-in for the ITG ads library com.ads.control (not served by the registry): ad formats.
package com.ads.control.funtion;

public enum AdType {
    APP_OPEN, NATIVE, BANNER, INTERSTITIAL, REWARDED, REWARDED_INTER
}
