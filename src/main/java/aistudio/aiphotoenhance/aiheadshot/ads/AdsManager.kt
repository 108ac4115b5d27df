/*
 * Keeps app-wide ad state in one singleton: cached native ads per screen, a home interstitial, a
 * native ad pool and listener hooks. Each loader checks stored consent, then returns early if its
 * slot is already filled. It then checks the network, asks ITGAd for the ad, stores the result in
 * the matching field and notifies a listener. Consent is written by showGDPRJava as 1 or 0 in
 * shared preferences and read back by isHasAdsConsent. The splash key getters pick an ad unit from
 * the app open count.
 */
package aistudio.aiphotoenhance.aiheadshot.ads

import aistudio.aiphotoenhance.aiheadshot.R
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl
import aistudio.aiphotoenhance.aiheadshot.ui.splash.SplashActivity
import aistudio.aiphotoenhance.aiheadshot.utils.Constants
import aistudio.aiphotoenhance.aiheadshot.utils.SharePrefUtils

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.ads.control.ads.ITGAd
import com.ads.control.ads.ITGAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.ads.wrapper.ApNativeAd
import com.ads.control.admob.Admob

import kotlinx.coroutines.launch

object AdsManager {
    /**
     * Shared by loadNativeLanguage, loadNativeHome and loadNativeExitApp, so whichever of those
     * finishes first reports through the same listener; setting a new one replaces the old.
     */
    var preLoadNativeListener : PreLoadNativeListener? = null

    private var preLoadNativeListenerHome : PreLoadNativeListener? = null

    /**
     * Each cached native ad guards its own loader: while the field is non-null the loader returns
     * at once, so a slot is loaded at most once until it is set back to null.
     */
    var nativeAdLanguage : ApNativeAd? = null

    var nativeAdLanguageSecond : ApNativeAd? = null

    var nativeAdHome : ApNativeAd? = null

    var nativeAdExitApp : ApNativeAd? = null



    /**
     * Filled only by loadInterHome and guarded the same way as the native ad fields.
     */
    var mInterstitialAdHome : ApInterstitialAd? = null

    var nativeAdsPool : NativeAdsPool? = null

    public  fun setPreLoadNativeCallback( listener : PreLoadNativeListener) {
        this.preLoadNativeListener = listener
    }
    public fun setPreLoadNativeCallbackHome( listener : PreLoadNativeListener) {
        this.preLoadNativeListenerHome = listener
    }

    // Creates a new native ad pool and refreshes its ads for the splash screen
    public  fun initNativeFull(ctx: Context, key: String){
        // A fresh pool replaces the previous one on every call, so ads held by the old pool are no
        // longer reachable from here.
        nativeAdsPool = NativeAdsPool(ctx)
        nativeAdsPool?.refreshAds(SplashActivity::class.java.name, key)
    }

    public fun loadNativeLanguage( activity: Activity) {
        // When consent is denied or the ad is already cached, the method returns without calling
        // the listener, so a screen waiting for success or failure gets neither.
        if (!isHasAdsConsent()) return
        if (nativeAdLanguage != null) return
        // Offline reports failure at once, so a waiting screen can move on without a request.
        if (Constants.isNetworkConnected(activity)) {
            ITGAd.getInstance().loadNativeAdResultCallback(
                activity,
                activity.getString(R.string.language_native_ad_unit_id),
                R.layout.layout_native_large_dark,
                object :  ITGAdCallback() {
                    override fun onNativeAdLoaded( nativeAd: ApNativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        // Stored before notifying so the listener can read nativeAdLanguage in its
                        // success callback.
                        nativeAdLanguage = nativeAd
                        if (preLoadNativeListener != null) {
                            preLoadNativeListener?.onLoadNativeSuccess()
                        }

                    }

                    override fun onAdFailedToLoad(adError: ApAdError?) {
                        super.onAdFailedToLoad(adError)
                        if (preLoadNativeListener != null) {
                            preLoadNativeListener?.onLoadNativeFail()
                        }
                    }
                })
        } else {
            preLoadNativeListener?.onLoadNativeFail()
        }
    }
    /**
     * Unlike the other native loaders, results go to the listener passed in, which shadows the
     * preLoadNativeListener property.
     */
    public fun loadNativeLanguageSecond( activity: Activity, preLoadNativeListener: PreLoadNativeListener) {
        if (!isHasAdsConsent()) return
        if (nativeAdLanguageSecond != null) return
        if (Constants.isNetworkConnected(activity)) {
            ITGAd.getInstance().loadNativeAdResultCallback(
                activity,
                activity.getString(R.string.language_native_ad_selected_unit_id),
                R.layout.layout_native_large_dark,
                object :  ITGAdCallback() {
                    override fun onNativeAdLoaded( nativeAd: ApNativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        nativeAdLanguageSecond = nativeAd
                        preLoadNativeListener?.onLoadNativeSuccess()
                    }

                    override fun onAdFailedToLoad(adError: ApAdError?) {
                        super.onAdFailedToLoad(adError)
                        preLoadNativeListener?.onLoadNativeFail()
                    }
                })
        } else {
            preLoadNativeListener?.onLoadNativeFail()
        }
    }
    public fun loadNativeHome(activity: Activity) {
        if (!isHasAdsConsent()) return
        // Same early-return order as loadNativeLanguage, and it also notifies the shared
        // preLoadNativeListener, not the home listener.
        if (nativeAdHome != null) return
        if (Constants.isNetworkConnected(activity)) {
            ITGAd.getInstance().loadNativeAdResultCallback(
                activity,
                activity.getString(R.string.home_native_ad_unit_id),
                R.layout.layout_native_medium_dark,
                object :  ITGAdCallback() {
                    override fun onNativeAdLoaded( nativeAd: ApNativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        nativeAdHome = nativeAd
                        if (preLoadNativeListener != null) {
                            preLoadNativeListener?.onLoadNativeSuccess()
                        }

                    }

                    override fun onAdFailedToLoad(adError: ApAdError?) {
                        super.onAdFailedToLoad(adError)
                        if (preLoadNativeListener != null) {
                            preLoadNativeListener?.onLoadNativeFail()
                        }
                    }
                })
        } else {
            preLoadNativeListener?.onLoadNativeFail()
        }
    }
    public fun loadNativeExitApp(activity: Activity) {
        if (!isHasAdsConsent()) return
        // The exit-app native ad uses the light large layout, while the language ads use the dark
        // one.
        if (nativeAdExitApp != null) return
        if (Constants.isNetworkConnected(activity)) {
            ITGAd.getInstance().loadNativeAdResultCallback(
                activity,
                activity.getString(R.string.discard_native_ad_unit_id),
                R.layout.layout_native_large_light,
                object :  ITGAdCallback() {
                    override fun onNativeAdLoaded( nativeAd: ApNativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        nativeAdExitApp = nativeAd
                        if (preLoadNativeListener != null) {
                            preLoadNativeListener?.onLoadNativeSuccess()
                        }
                    }

                    override fun onAdFailedToLoad(adError: ApAdError?) {
                        super.onAdFailedToLoad(adError)
                        if (preLoadNativeListener != null) {
                            preLoadNativeListener?.onLoadNativeFail()
                        }
                    }
                })
        } else {
            preLoadNativeListener?.onLoadNativeFail()
        }
    }
    public fun loadInterHome(activity: Activity) {
        if (!isHasAdsConsent()) return
        // The network is checked before the cache here, and there is no listener, so a caller
        // learns of success only by reading mInterstitialAdHome.
        if (!Constants.isNetworkConnected(activity)) return
        if (mInterstitialAdHome != null) return
        ITGAd.getInstance().getInterstitialAds(
            activity,
            activity.getString(R.string.home_inter_ad_unit_id),
            object :  ITGAdCallback() {
                // A null interstitial is stored as is, leaving the slot empty so the next
                // loadInterHome call tries again.
                override fun onInterstitialLoad( interstitialAd: ApInterstitialAd?) {
                    super.onInterstitialLoad(interstitialAd)
                    mInterstitialAdHome = interstitialAd
                }
            })
    }

    /**
     * bool gates the request: with consent but bool false or no network, the container is just
     * cleared; frAds is only used for clearing and is not passed to ITGAd.
     */
    public  fun loadBanner(activity: Activity, id: String, frAds: FrameLayout, bool: Boolean, collapsible : Boolean) {
        if (!isHasAdsConsent()) {
            frAds.removeAllViews()
            return
        }
        if (Constants.isNetworkConnected(activity) && bool) {
            if (collapsible){
                // A collapsible banner is requested anchored at the bottom; otherwise a standard
                // banner is requested.
                ITGAd.getInstance().loadCollapsibleBanner(activity, id, "bottom", null)
            }else{
                ITGAd.getInstance().loadBanner(activity, id)

            }
        } else {
            frAds.removeAllViews()
        }
    }

    fun showGDPRJava( act: AppCompatActivity,  listener: ConsentAdsListener) {
        // The UMP request runs on the UI thread inside the activity's lifecycle scope.
        act.lifecycleScope.launch {
            act.runOnUiThread {
                AdsConsentManager(act)
                    .requestUMP { canRequest ->
                        listener.onLoadAds(canRequest)
                        Admob.getInstance().setHasAdsConsent(canRequest)
                        SharePrefUtils.putInt(AdsConsentManager::class.java.name, if(canRequest)  1 else 0)
                    }
            }
        }
    }

    // Stored consent: 1 granted, 0 denied; 2 is the default when nothing was stored yet
    fun isHasAdsConsent():Boolean{
      // Example: nothing stored gives 2 and returns true, stored 0 returns false, and any other
      // stored value such as 3 also returns false.
      var  consent = SharePrefUtils.getInt(AdsConsentManager::class.java.name, 2)
        return consent == 2 || consent == 1
    }

    public fun getKeyNativeSplash(ctx : Context): String{
         // openAppCount 0 picks the first splash native unit and any other count picks the second;
         // getKeyInterSplash applies the same rule.
         return if (SharePreferenceRepositoryImpl.getSharedPreferences().openAppCount == 0) ctx.getString(
             R.string.splash_native_banner_ad_unit_id) else ctx.getString(
             R.string.splash_native_banner_2_ad_unit_id)
    }

    public fun getKeyInterSplash(ctx : Context): String{
        return if (SharePreferenceRepositoryImpl.getSharedPreferences().openAppCount == 0) ctx.getString(
            R.string.splash_inter_ad_unit_id) else ctx.getString(
            R.string.splash_inter_2_ad_unit_id)
    }

}
