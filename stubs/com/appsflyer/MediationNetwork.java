// Stand-in for the AppsFlyer SDK (not served by the registry at a version with ad revenue and the purchase connector): mediation networks of ad revenue.
package com.appsflyer;

public enum MediationNetwork {
    GOOGLE_ADMOB
}
