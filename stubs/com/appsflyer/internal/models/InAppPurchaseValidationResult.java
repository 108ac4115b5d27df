// Stand-in for the AppsFlyer SDK (not served by the registry at a version with ad revenue and the purchase connector): the validation result of an in-app purchase.
package com.appsflyer.internal.models;

public class InAppPurchaseValidationResult {
    private final boolean success;

    public InAppPurchaseValidationResult(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }
}
