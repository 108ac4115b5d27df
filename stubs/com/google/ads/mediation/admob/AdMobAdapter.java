// Stand-in for com.google.android.gms:play-services-ads (not served by the registry): the AdMob adapter class, used only as the key of network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
