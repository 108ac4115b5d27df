/*
 * Sets up the app's shared services once per process, when Android creates the application. Shared
 * preferences are initialized first. Photo loading then starts on a background thread, followed by
 * AdMob, the app-open ad manager, the ITG ad library, the preference helper, AppsFlyer attribution
 * and AppsFlyer purchase tracking. The instance and the ad manager are kept in static fields so
 * other code can reach them.
 */
package aistudio.aiphotoenhance.aiheadshot;

import aistudio.aiphotoenhance.aiheadshot.base.BaseApplication;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;
import aistudio.aiphotoenhance.aiheadshot.utils.SharePrefUtils;

import com.ads.control.ads.ITGAd;
import com.ads.control.config.ITGAdConfig;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.api.PurchaseClient;
import com.appsflyer.api.Store;
import com.appsflyer.internal.models.InAppPurchaseValidationResult;
import com.appsflyer.internal.models.SubscriptionValidationResult;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.HashMap;
import java.util.Map;

public class CallerixApplication extends BaseApplication {

    /**
     * Set in onCreate, so getInstance returns null before that. volatile makes the assignment
     * visible to other threads, such as the photo-loading thread.
     */
    private static volatile CallerixApplication instance = null;
    /**
     * Created once in onCreate and null until then.
     */
    public static AppOpenManager appOpenAdManager;
    public static CallerixApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must run before AppOpenManager is built, because its show path reads the premium record
        // from this repository.
        SharePreferenceRepositoryImpl.initialSharePreference(this.getApplicationContext());
        // Scanning photos off the main thread keeps onCreate from blocking, and nothing here waits
        // for it to finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Constants.getAllPhoto(CallerixApplication.this, null, null);

            }
        }).start();
        // The completion listener is empty, so startup goes on without waiting for AdMob to finish
        // initializing.
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
        appOpenAdManager = new AppOpenManager(this);
        // Configures the ITG ad library for the production environment before it is initialized.
        ITGAdConfig selfAdConfig = new ITGAdConfig(this, 0, "production");
        selfAdConfig.setFacebookClientToken("1234");
        ITGAd.getInstance().init(this, selfAdConfig, false);
        SharePrefUtils.init(this);
        // AppsFlyer is initialized with the dev key before start begins tracking.
        AppsFlyerLib.getInstance().init(Constants.APPFLY_DEV_KEY, null, this);
        AppsFlyerLib.getInstance().start(this);
        AppsFlyerLib.getInstance().setDebugLog(false);
        // The Google Play purchase connector logs subscriptions and in-app purchases automatically
        // against the production store. Each event carries the extra parameter map built in the
        // data sources below.
        new PurchaseClient.Builder(getApplicationContext(), Store.GOOGLE)
                .logSubscriptions(true)
                .autoLogInApps(true)
                .setSandbox(false)
                .setSubscriptionPurchaseEventDataSource(list -> {
                    // A new map is built for each event, and its type entry tells subscription
                    // events apart from in-app ones.
                    Map<String,Object> in_app_mandatory_parameters = new HashMap<>();
                    in_app_mandatory_parameters.put("somekey", "value");
                    in_app_mandatory_parameters.put("type", "Subscription");
                    return in_app_mandatory_parameters;
                })
                .setInAppPurchaseEventDataSource(list -> {
                    Map<String,Object> in_app_mandatory_parameters = new HashMap<>();
                    in_app_mandatory_parameters.put("somekey", "value");
                    in_app_mandatory_parameters.put("type", "InApps");
                    return in_app_mandatory_parameters;
                })
                .setSubscriptionValidationResultListener(new PurchaseClient.SubscriptionPurchaseValidationResultListener() {
                    @Override
                    public void onResponse(Map<String, ? extends SubscriptionValidationResult> map) {
                        // A null result map returns early, so forEach is never called on null.
                        if (map == null) {
                            return;
                        }
                        map.forEach((s, subscriptionValidationResult) -> subscriptionValidationResult.getSuccess());
                    }

                    @Override
                    public void onFailure(String s, Throwable throwable) {
                        // A failed validation is only printed, and nothing is retried.
                        if (throwable != null){
                            throwable.printStackTrace();
                        }
                    }
                })
                .setInAppValidationResultListener(new PurchaseClient.InAppPurchaseValidationResultListener() {
                    @Override
                    public void onResponse(Map<String, ? extends InAppPurchaseValidationResult> map) {
                        if (map == null) {
                            return;
                        }
                        map.forEach((s, inAppPurchaseValidationResult) -> inAppPurchaseValidationResult.getSuccess());

                    }

                    @Override
                    public void onFailure(String s, Throwable throwable) {
                        if (throwable != null) {
                            throwable.printStackTrace();
                        }

                    }
                })
                .build()
                .startObservingTransactions();
    }

}
