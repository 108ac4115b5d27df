/*
 * Loads and shows an AdMob app-open ad each time the whole process comes back to the foreground.
 * It registers itself for per-activity callbacks, which keep currentActivity pointing at the
 * screen most recently started or resumed, and for the process lifecycle, whose start event calls
 * showAdIfAvailable. That method assigns the analytics instance. It then either shows the held ad
 * over currentActivity or asks fetchAd to load one, and the show callbacks clear the used ad and
 * load the next. A stored premium record makes showAdIfAvailable return before it shows or loads
 * anything.
 */
package aistudio.aiphotoenhance.aiheadshot;

import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.ui.splash.SplashActivity;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ads.control.funtion.AdType;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Holds the loaded ad, and isAdAvailable only tests it for null. Each successful load replaces
     * it, and each dismissal or failed show clears it.
     */
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final CallerixApplication myApplication;

    /**
     * The ad is shown over this activity. It is nulled whenever any activity is destroyed, not
     * only the one it points to.
     */
    private Activity currentActivity;

    /**
     * Set to true after the first dismissal and never reset here, so isClosedAd reports whether
     * any ad has been closed since this manager was built.
     */
    private boolean isClosedAd = false;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Both observers are registered here, so building the manager once from the application is
     * enough for it to react to activity changes and foreground events.
     */
    public AppOpenManager(CallerixApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    /**
     * Shortcut to show ad if available.
     */
    public void showAdIfAvailable() {
        // Assigned before any load is requested, because the load and show callbacks log through
        // this field.
        firebaseAnalytics = FirebaseAnalytics.getInstance(myApplication);
        // A non-null premium record stops everything here, including the refill load in the else
        // branch.
        if (SharePreferenceRepositoryImpl.getSharedPreferences().getPremium() != null) {
            return;
        }
        if (isAdAvailable()) {
            // IS_SHOWED_AD is true while an ad is on screen, so a foreground event during that
            // time neither shows nor loads.
            if (!Constants.IS_SHOWED_AD) {
                // On the splash screen the held ad is kept for the next foreground event.
                if (currentActivity instanceof SplashActivity) {
                    return;
                }
                Log.d(LOG_TAG, "Will show ad.");
                FullScreenContentCallback fullScreenContentCallback =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The ad must be cleared before fetchAd, which returns early while
                                // an ad is still held.
                                appOpenAd = null;
                                SplashActivity.isShowingAd = false;
                                isClosedAd = true;
                                firebaseAnalytics.logEvent("Resum_AppOpen_Closed", new Bundle());
                                Constants.IS_SHOWED_AD = false;
                                fetchAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                firebaseAnalytics.logEvent("Resum_AppOpen_FailedToShow", new Bundle());
                                // Dropped so that fetchAd does not return early on an ad that
                                // could not be shown.
                                appOpenAd = null;
                                fetchAd();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                SplashActivity.isShowingAd = true;
                                Constants.IS_SHOWED_AD = true;
                                firebaseAnalytics.logEvent("Resum_AppOpen_Showed", new Bundle());
                            }
                        };
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                // Each paid impression is reported with this ad unit id and the app-open ad type.
                appOpenAd.setOnPaidEventListener(adValue -> Constants.pushPaidToFireBase(
                        firebaseAnalytics,
                        myApplication.getString(R.string.resum_app_open_ad_unit_id),
                        adValue,
                        AdType.APP_OPEN
                ));
                appOpenAd.show(currentActivity);
            }
        } else {
            // With no ad held, a load is started so one may be ready at the next foreground event.
            Log.d(LOG_TAG, "Can not show ad.");
            fetchAd();
        }
    }
    /**
     * Requests a portrait app-open ad unless one is already held. The result arrives
     * asynchronously in onAdLoaded, which stores it for showAdIfAvailable. A failed load only logs
     * an event and leaves appOpenAd null.
     */
    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.i(LOG_TAG, "onAdLoaded........");
                        appOpenAd = ad;
                        firebaseAnalytics.logEvent("Resum_AppOpen_Loaded", new Bundle());

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        firebaseAnalytics.logEvent("Resum_AppOpen_FailedToLoad", new Bundle());
                    }
                };
        AdRequest request = getAdRequest();
        Log.i(LOG_TAG, "load ads");
        AppOpenAd.load(
                myApplication, myApplication.getString(R.string.resum_app_open_ad_unit_id), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
        Log.d(LOG_TAG, "onActivityResumed");
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        currentActivity = null;
    }

    /**
     * ProcessLifecycleOwner fires this when the app as a whole returns to the foreground, not on
     * every switch between activities.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        showAdIfAvailable();
        Log.d(LOG_TAG, "onStart");
    }

    public AppOpenAd getAppOpenAd() {
        return appOpenAd;
    }

    public boolean isClosedAd() {
        return isClosedAd;
    }


}
