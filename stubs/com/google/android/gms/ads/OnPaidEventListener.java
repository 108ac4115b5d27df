// Stand-in for com.google.android.gms:play-services-ads (not served by the registry): paid event callback.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
