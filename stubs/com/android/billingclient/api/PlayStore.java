// Part of the Google Play Billing stand-in (not served): the product catalogue the store offers and
// the purchases it knows of. Only tests (in this package) can add a purchase.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class PlayStore {
    static final List<ProductDetails> CATALOGUE = Arrays.asList(
            ProductDetails.subscription("aistudio.aiphotoenhance.weekly", "P1W", "$4.99", 4_990_000L, "USD"),
            ProductDetails.subscription("aistudio.aiphotoenhance.yearly", "P1Y", "$29.99", 29_990_000L, "USD"),
            ProductDetails.oneTime("aistudio.aiphotoenhance.lifetime", "$49.99"));

    private static final List<String> types = new ArrayList<>();
    private static final List<Purchase> purchases = new ArrayList<>();

    private PlayStore() {}

    static synchronized List<Purchase> purchases(String productType) {
        List<Purchase> owned = new ArrayList<>();
        for (int i = 0; i < purchases.size(); i++) {
            if (types.get(i).equals(productType)) owned.add(purchases.get(i));
        }
        return owned;
    }

    /** For tests only. */
    static synchronized void addPurchaseForTests(String productType, String purchaseJson) {
        types.add(productType);
        purchases.add(new Purchase(purchaseJson));
    }

    /** For tests only. */
    static synchronized void clearPurchasesForTests() {
        types.clear();
        purchases.clear();
    }
}
