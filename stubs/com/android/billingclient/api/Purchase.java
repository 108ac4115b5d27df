// Stand-in for com.android.billingclient.api.Purchase (Google Play Billing, not served): a purchase
// held as its JSON. The JSON "purchaseState" uses the Play Developer API values
// (0 purchased, 1 cancelled, 2 pending; absent counts as purchased).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final String json;

    Purchase(String json) {
        this.json = json;
    }

    public int getPurchaseState() {
        try {
            switch (new JSONObject(json).optInt("purchaseState", 0)) {
                case 0: return PurchaseState.PURCHASED;
                case 2: return PurchaseState.PENDING;
                default: return PurchaseState.UNSPECIFIED_STATE;
            }
        } catch (JSONException e) {
            return PurchaseState.UNSPECIFIED_STATE;
        }
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + json;
    }
}
