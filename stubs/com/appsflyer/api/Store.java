// Stand-in for the AppsFlyer SDK (not served by the registry at a version with ad revenue and the purchase connector): the store the purchase connector watches.
package com.appsflyer.api;

public enum Store {
    GOOGLE
}
