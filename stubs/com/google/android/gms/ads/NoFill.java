// Stand-in for com.google.android.gms:play-services-ads (not served by the registry): the stand-in ad service has no fill.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Shared by the stand-in loaders: every load ends in a "no fill" failure, delivered later on the main looper. */
public final class NoFill {
    public static final int ERROR_CODE_NO_FILL = 3;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoFill() {
    }

    public static LoadAdError error() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN);
    }

    /** Logs the request and posts the caller's failure callback, so it runs after the load call returns. */
    public static void post(String format, String adUnitId, Runnable failure) {
        Log.d("MobileAds", format + " " + adUnitId + ": no fill");
        MAIN.post(failure);
    }
}
