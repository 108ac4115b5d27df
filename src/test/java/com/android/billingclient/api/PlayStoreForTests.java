package com.android.billingclient.api;

/** Test-only: lets tests outside this package give the billing stand-in's store a purchase (or take them all back). */
public final class PlayStoreForTests {
    private PlayStoreForTests() {
    }

    public static void add(String productType, String purchaseJson) {
        PlayStore.addPurchaseForTests(productType, purchaseJson);
    }

    public static void clear() {
        PlayStore.clearPurchasesForTests();
    }
}
