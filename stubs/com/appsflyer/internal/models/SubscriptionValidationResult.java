// Stand-in for the AppsFlyer SDK (not served by the registry at a version with ad revenue and the purchase connector): the validation result of a subscription purchase.
package com.appsflyer.internal.models;

public class SubscriptionValidationResult {
    private final boolean success;

    public SubscriptionValidationResult(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }
}
