// Stand-in for the AppsFlyer SDK (not served by the registry at a version with ad revenue and the purchase connector): the purchase connector, which records its settings in the log.
package com.appsflyer.api;

import android.content.Context;
import android.util.Log;

import com.appsflyer.internal.models.InAppPurchaseValidationResult;
import com.appsflyer.internal.models.SubscriptionValidationResult;

import java.util.List;
import java.util.Map;

/**
 * The stand-in has no connection to the store, so it sees no transactions: the data sources and validation
 * listeners are kept but never called.
 */
public class PurchaseClient {
    private final String settings;

    private PurchaseClient(String settings) {
        this.settings = settings;
    }

    /**
     * This stub only logs the settings, while the AppsFlyer client starts listening for Play
     * Billing purchases and sends them for validation.
     */
    public void startObservingTransactions() {
        Log.i("AppsFlyer", "PurchaseClient observing transactions: " + settings);
    }

    public static class Builder {
        private final Store store;
        private boolean logSubscriptions;
        private boolean autoLogInApps;
        private boolean sandbox;
        private SubscriptionPurchaseEventDataSource subscriptionDataSource;
        private InAppPurchaseEventDataSource inAppDataSource;
        private SubscriptionPurchaseValidationResultListener subscriptionListener;
        private InAppPurchaseValidationResultListener inAppListener;

        /**
         * The context is ignored in this stub.
         */
        public Builder(Context context, Store store) {
            this.store = store;
        }

        public Builder logSubscriptions(boolean logSubscriptions) {
            this.logSubscriptions = logSubscriptions;
            return this;
        }

        public Builder autoLogInApps(boolean autoLogInApps) {
            this.autoLogInApps = autoLogInApps;
            return this;
        }

        public Builder setSandbox(boolean sandbox) {
            this.sandbox = sandbox;
            return this;
        }

        public Builder setSubscriptionPurchaseEventDataSource(SubscriptionPurchaseEventDataSource dataSource) {
            this.subscriptionDataSource = dataSource;
            return this;
        }

        public Builder setInAppPurchaseEventDataSource(InAppPurchaseEventDataSource dataSource) {
            this.inAppDataSource = dataSource;
            return this;
        }

        public Builder setSubscriptionValidationResultListener(SubscriptionPurchaseValidationResultListener listener) {
            this.subscriptionListener = listener;
            return this;
        }

        public Builder setInAppValidationResultListener(InAppPurchaseValidationResultListener listener) {
            this.inAppListener = listener;
            return this;
        }

        /**
         * Each data source and listener is reduced to whether it was set, so none of them reaches
         * the built client, unlike the AppsFlyer client, which calls them as transactions arrive.
         */
        public PurchaseClient build() {
            return new PurchaseClient("store=" + store + ", logSubscriptions=" + logSubscriptions
                    + ", autoLogInApps=" + autoLogInApps + ", sandbox=" + sandbox
                    + ", subscriptionDataSource=" + (subscriptionDataSource != null)
                    + ", inAppDataSource=" + (inAppDataSource != null)
                    + ", subscriptionListener=" + (subscriptionListener != null)
                    + ", inAppListener=" + (inAppListener != null));
        }
    }

    public interface SubscriptionPurchaseEventDataSource {
        Map<String, Object> onNewPurchases(List<?> purchaseEvents);
    }

    public interface InAppPurchaseEventDataSource {
        Map<String, Object> onNewPurchases(List<?> purchaseEvents);
    }

    public interface SubscriptionPurchaseValidationResultListener {
        void onResponse(Map<String, ? extends SubscriptionValidationResult> result);

        void onFailure(String result, Throwable error);
    }

    public interface InAppPurchaseValidationResultListener {
        void onResponse(Map<String, ? extends InAppPurchaseValidationResult> result);

        void onFailure(String result, Throwable error);
    }
}
