/*
 * Gates Google Mobile Ads SDK startup on user consent through one shared instance. init stores the
 * GDPR flag and application context and, when the flag is on, gathers consent through
 * GoogleMobileAdsConsentManager. It starts the SDK once requests are allowed, and if privacy
 * options are required it shows that form and then calls the OnReloadAds callback. canRequestAds
 * reads the same stored flag and manager, so it gives its real answer only after init.
 */
package com.google.android.ads.nativetemplates;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdsConsentManager {

    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    /**
     * Being volatile makes the double-checked locking in getInstance work, so other threads never
     * see a partly built instance.
     */
    private static volatile AdsConsentManager controller;
    private static final String TAG = "AdsConsentManager";
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private boolean admobGdprEnable;
    private Context appContext;
    private OnReloadAds onReloadAds;

    public static AdsConsentManager getInstance() {
        if (controller == null) {
            synchronized (AdsConsentManager.class) {
                if (controller == null) {
                    controller = new AdsConsentManager();
                }
            }
        }
        return controller;
    }

    public void init(Activity context, boolean admobGdprEnable, OnReloadAds ads) {
        this.admobGdprEnable = admobGdprEnable;
        // The application context is kept rather than the activity, and initializeMobileAdsSdk
        // later passes it to MobileAds.initialize.
        this.appContext = context.getApplicationContext();
        if (!admobGdprEnable) {
            return;
        }
        // Consent is gathered only when there is no manager yet or ads still cannot be requested;
        // otherwise init just stores the flag and application context.
        if (googleMobileAdsConsentManager == null || !googleMobileAdsConsentManager.canRequestAds()) {
            googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(context);
            googleMobileAdsConsentManager.gatherConsent(context, consentError -> {
                if (consentError != null) {
                    // Consent not obtained in current session.
                    Log.w(TAG, String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));
                }

                // This is checked even when consentError is set, so ads can still start if
                // requests are already allowed.
                if (googleMobileAdsConsentManager.canRequestAds()) {
                    initializeMobileAdsSdk();
                }

                if (googleMobileAdsConsentManager.isPrivacyOptionsRequired()) {
                    // Show the privacy options form, then reload ads once it is dismissed.
                    googleMobileAdsConsentManager.showPrivacyOptionsForm(context, formError -> {
                        // The callback is optional, and a null value just skips the reload.
                        if (ads != null){
                            ads.reloadAds();
                        }
                    });
                }
            });
        }
    }

    /**
     * With GDPR on, this is false until init has created a manager that allows requests.
     */
    public boolean canRequestAds() {
        if (!admobGdprEnable) {
            return true;
        }
        if (googleMobileAdsConsentManager != null && googleMobileAdsConsentManager.canRequestAds()) {
            return true;
        }
        return false;
    }

    private void initializeMobileAdsSdk() {
        // getAndSet returns the old value: the first call sees false and goes on, and every later
        // call sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(appContext, initializationStatus -> {
            isMobileAdsInitializeCalled.getAndSet(true);
        });
    }

    public interface OnReloadAds{
        void reloadAds();
    }

}
