// Stand-in for com.google.android.gms:play-services-ads (not served by the registry): start-up result (the stand-in has no mediation adapters to report).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
