/*
 * Runs the launch screen: it animates a progress bar, records an image shared to the app or a link
 * it was opened with, checks purchases through the billing library, and preloads native, banner
 * and interstitial ads before moving on to the language screen on a first launch or the home
 * screen otherwise. After the consent request, a user with no stored premium gets an app-open ad.
 * Dismissing that ad leads into prepareNavigation, and a failed load or show falls back to the
 * shared interstitial, which is either already cached or loaded on the spot. Every interstitial
 * show goes through callbackInterAd, whose dismiss handler calls gotoOpenApp. The flags
 * isClosedAppOpen, isShowingAd, IS_SHOWED_AD and isStartHomeActivity keep the interstitial from
 * being shown twice and keep the next screen from being opened twice.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.splash

import aistudio.aiphotoenhance.aiheadshot.R
import aistudio.aiphotoenhance.aiheadshot.ads.AdsConsentManager
import aistudio.aiphotoenhance.aiheadshot.ads.AdsManager
import aistudio.aiphotoenhance.aiheadshot.ads.AdsManager.getKeyInterSplash
import aistudio.aiphotoenhance.aiheadshot.ads.AdsManager.isHasAdsConsent
import aistudio.aiphotoenhance.aiheadshot.ads.CheckTimeShowAdsInter.logShowed
import aistudio.aiphotoenhance.aiheadshot.ads.ControlAds
import aistudio.aiphotoenhance.aiheadshot.ads.PreLoadNativeListener
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl
import aistudio.aiphotoenhance.aiheadshot.databinding.ActivitySplashBinding
import aistudio.aiphotoenhance.aiheadshot.model.Premium
import aistudio.aiphotoenhance.aiheadshot.ui.BaseActivity
import aistudio.aiphotoenhance.aiheadshot.ui.home.HomeActivity
import aistudio.aiphotoenhance.aiheadshot.ui.language.LanguageActivity
import aistudio.aiphotoenhance.aiheadshot.utils.Constants.IS_GO_HOME
import aistudio.aiphotoenhance.aiheadshot.utils.Constants.IS_SHOWED_AD
import aistudio.aiphotoenhance.aiheadshot.utils.Constants.IS_TABLET
import aistudio.aiphotoenhance.aiheadshot.utils.Constants.PREMIUM_PUSH_AFTER_OPEN_APP
import aistudio.aiphotoenhance.aiheadshot.utils.Constants.SHOW_AD_AFTER_OFF_PREMIUM_OPEN_APP
import aistudio.aiphotoenhance.aiheadshot.utils.Constants.SPLASH_INTER_AD
import aistudio.aiphotoenhance.aiheadshot.utils.Constants.pushPaidToFireBase
import aistudio.aiphotoenhance.aiheadshot.utils.Constants.setAdSize
import aistudio.aiphotoenhance.aiheadshot.utils.RemoteConfig
import aistudio.aiphotoenhance.aiheadshot.utils.SharePrefUtils

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.ads.control.funtion.AdCallback
import com.ads.control.funtion.AdType
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.gson.Gson

import java.util.logging.Logger

import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {
    private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }
    private val logger by lazy {Logger.getLogger(SplashActivity::class.java.name)}
    private val sharedPrefs by lazy { SharePreferenceRepositoryImpl.getSharedPreferences() }
    /**
     * Set to null in onDestroy, so ad callbacks that arrive later reach it through safe calls.
     */
    var binding: ActivitySplashBinding? = null
    /**
     * Set to true once a next-screen intent is launched; after that, prepareNavigation no longer
     * takes its interstitial branch.
     */
    private var isStartHomeActivity: Boolean = false
    /**
     * Set to true for premium users and after an app-open or interstitial ad is dismissed; when it
     * is true, prepareNavigation skips the interstitial and navigates.
     */
    private var isClosedAppOpen = false
    /**
     * Filled by handleDeepLink before any navigation runs; when it is non-null, prepareNavigation
     * goes straight to the home screen, and it is forwarded as the "deeplink_uri" extra.
     */
    private var deeplinkUri: String? = null
    private var appOpenAd: AppOpenAd? = null
    private var isGotoScreen: Boolean = false
    /**
     * Connection opened in initBillingClient and ended in onDestroy; it only serves to trigger
     * checkPurchase.
     */
    private var billingClient: BillingClient? = null
    /**
     * Posted on timerHandler and removed in onDestroy, so no tick runs after the activity is
     * destroyed.
     */
    private var timerRunnable: Runnable? = null
    private val timerHandler = Handler(Looper.getMainLooper())

    companion object {
        private const val TAG = "SplashActivity"
        // Companion state shared across instances; it is set to true just before an interstitial
        // is shown and reset on dismissal, and every show path returns early while it is true.
        @JvmField
        var isShowingAd = false
        // With TIMER_DELAY this makes about 200 × 50 ms = 10 s to fill the bar, ignoring handler
        // latency.
        private const val PROGRESS_MAX = 200
        private const val TIMER_DELAY = 50L
        // Used once for starting HomeActivity and once more for finishing this activity after
        // either next screen is started.
        private const val NAVIGATION_DELAY = 500L
    }

    /**
     * handleDeepLink runs before any navigation can start, so deeplinkUri is set by the time
     * prepareNavigation reads it; loadInitialData begins the interstitial preload before the
     * consent callback arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics.logEvent("a01_Splash_Page", Bundle())

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        setupScreenConfig()
        handleDeepLink()
        initProgressBar()
        initBillingClient()
        loadInitialData()


        lifecycleScope.launch {
            runOnUiThread {
                // Inside the consent callback, users with no stored premium go to the app-open ad;
                // premium users are marked closed and navigate at once.
                AdsConsentManager(this@SplashActivity).requestUMP { canRequestAds ->
                    when (sharedPrefs.premium) {
                        null -> loadOpenAds()
                        else -> {
                            isClosedAppOpen = true
                            prepareNavigation()
                        }
                    }
                    // Stores the consent result as 1 or 0 under the consent manager's class name;
                    // this happens after the branch above has started ad loading or navigation.
                    SharePrefUtils.putInt(
                        AdsConsentManager::class.java.name,
                        if (canRequestAds) 1 else 0
                    )
                }
            }

        }
    }

    private fun setupScreenConfig() {
        // Configure screen type based on size
        if (resources.configuration.smallestScreenWidthDp >= 600) {
            IS_TABLET = true
        }
    }

    private fun handleDeepLink() {
        intent.apply {
            val append = data
            when {
                // A null MIME type compares false; a send intent with an image type but no
                // EXTRA_STREAM leaves deeplinkUri null and never reaches the data-URI branch.
                action == Intent.ACTION_SEND && type?.contains("image/") == true -> {
                    (getParcelableExtra<Uri>(Intent.EXTRA_STREAM))?.let { filePath ->
                        deeplinkUri = filePath.toString()
                        firebaseAnalytics.logEvent("a01_Open_App_Share", Bundle())
                    }
                }

                else -> append?.let {
                    // Any other intent carrying a data URI counts as an "open with" launch.
                    deeplinkUri = it.toString()
                    firebaseAnalytics.logEvent("a01_Open_App_Open_With", Bundle())
                }
            }
        }
    }

    private fun initProgressBar() {
        // The max is set before the animation starts, so the first tick is measured against 200.
        binding?.progressBar?.max = PROGRESS_MAX
        startProgressAnimation()
    }

    private fun startProgressAnimation() {
        // The counter lives in the runnable's closure. Each tick increments it, shows it and
        // reposts itself 50 ms later, and at 200 it shows full and stops reposting.
        var progress = 0
        timerRunnable = object : Runnable {
            override fun run() {
                progress++
                if (progress >= PROGRESS_MAX) {
                    binding?.progressBar?.progress = PROGRESS_MAX
                    return
                }

                binding?.progressBar?.progress = progress
                timerHandler.postDelayed(this, TIMER_DELAY)
            }
        }
        // A zero delay runs the first tick on the next pass of the main loop.
        timerRunnable?.let { timerHandler.postDelayed(it, 0) }
    }

    private fun loadInitialData() {
        val isPremium = sharedPrefs.premium
        val openAppCount = sharedPrefs.openAppCount
        // Only non-premium users preload the interstitial; premium users get isClosedAppOpen, so
        // the consent callback and prepareNavigation skip ads.
        when (isPremium) {
            null -> loadInterAd()
            else -> isClosedAppOpen = true
        }
        sharedPrefs.getDataUseCartoonStyle("_ALL_STYLE")
        RemoteConfig.fetchAllConfig()
        initFirebaseInstallations()

        // An open count of 0 means home has never been reached, because only goHomePage increments
        // it, so natives preload on a first launch whatever the consent state.
        if (openAppCount == 0 || AdsManager.isHasAdsConsent()) {
            AdsManager.loadNativeHome(this)
            AdsManager.loadNativeLanguage(this)
            // Both callbacks are empty, so the preload outcome does not affect the splash flow.
            AdsManager.loadNativeLanguageSecond(this, object : PreLoadNativeListener {
                override fun onLoadNativeSuccess() {

                }

                override fun onLoadNativeFail() {
                }
            })
        }

        // The banner is loaded for every user, premium or not.
        loadBanner()

    }

    private fun initFirebaseInstallations() {
        // Forces a token refresh; the outcome is only logged and the token is not kept.
        FirebaseInstallations.getInstance().getToken(true)
            .addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    logger.info("Installation auth token received")
                } else {
                    logger.info( "Unable to get Installation auth token")
                }
            }
    }

    private fun initBillingClient() {
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
            .apply {
                // A disconnect is ignored with no retry, so purchases are checked only if the
                // first setup returns OK.
                startConnection(object : BillingClientStateListener {
                    override fun onBillingServiceDisconnected() {}
                    override fun onBillingSetupFinished(p0: BillingResult) {
                        if (p0.responseCode == BillingClient.BillingResponseCode.OK) {
                            checkPurchase()
                        }
                    }
                })
            }
    }

    /**
     * A count above 0 goes home; a count of 0 opens LanguageActivity with "from" = "first_open"
     * and does not increment the count, so the next launch is treated as first again until home is
     * reached.
     */
    private fun gotoOpenApp(openAppCount: Int) {
        logger.info( "gotoOpenApp openAppCount==$openAppCount")
        if (openAppCount > 0) {
            goHomePage()
        } else {
            isStartHomeActivity = true
            Intent(this, LanguageActivity::class.java).apply {
                putExtra("deeplink_uri", deeplinkUri)
                putExtra("from", "first_open")
            }.also { intent ->
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing)
                IS_GO_HOME = true
                // The activity finishes NAVIGATION_DELAY after the next screen starts instead of
                // immediately.
                Handler(Looper.getMainLooper()).postDelayed({
                    finish()
                }, NAVIGATION_DELAY)
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }


    override fun onDestroy() {
        super.onDestroy()
        // timerRunnable is assigned during onCreate by initProgressBar, so it is non-null here
        // once onCreate has run.
        timerHandler.removeCallbacks(timerRunnable!!)
        billingClient?.endConnection()
        binding = null
    }

    /**
     * Two nested 500 ms delays apply: HomeActivity starts about 500 ms after the call, and this
     * activity finishes about 1000 ms after it.
     */
    private fun goHomePage() {
        Handler(Looper.getMainLooper()).postDelayed({
            isStartHomeActivity = true
            Intent(this, HomeActivity::class.java).apply {
                // "from" = "splash" is added only for a plain launch; a deep-link launch carries
                // just the URI.
                if (deeplinkUri == null) putExtra("from", "splash")
                putExtra("deeplink_uri", deeplinkUri)
            }.also { intent ->
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing)
                // This is the only place in this class that raises the open count, so gotoOpenApp
                // sees a value above 0 only after home has been opened once.
                sharedPrefs.addOpenAppCount()
                IS_GO_HOME = true
                Handler(Looper.getMainLooper()).postDelayed({
                    finish()
                }, NAVIGATION_DELAY)
            }
        }, NAVIGATION_DELAY)
    }

    /**
     * Only logs updates; purchases reported here are not processed or saved.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, list ->
            logger.info( "onPurchasesUpdated list: $list")
        }

    /**
     * Builds a separate client for the query chain: in-app purchases first, then subscriptions
     * only if no in-app purchase is completed.
     */
    fun checkPurchase() {
        val billingClient =
            BillingClient.newBuilder(this).setListener(purchasesUpdatedListener)
                .enablePendingPurchases().build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {}
            override fun onBillingSetupFinished(p0: BillingResult) {
                if (p0.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryInAppPurchases(billingClient)
                }
            }
        })
    }

    private fun queryInAppPurchases(client: BillingClient) {
        // The response goes to purchasesResponseListener, which decides whether subscriptions are
        // queried at all.
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP).build(),
            purchasesResponseListener(client)
        )
    }

    private fun querySubscriptions(client: BillingClient) {
        // The result code is ignored, and the list is passed on as is; an empty list makes
        // processPurchases clear the stored premium.
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { _, list -> processPurchases(client, list) }
    }

    private fun purchasesResponseListener(client: BillingClient) =
        PurchasesResponseListener { _, list ->
            when {
                // An in-app purchase takes precedence; for example, a purchased lifetime product
                // means subscriptions are never queried.
                list.any { it.purchaseState == Purchase.PurchaseState.PURCHASED } -> processPurchases(client, list)
                else -> querySubscriptions(client)
            }
        }

    /**
     * With no PURCHASED entries it saves null, clearing any stored premium. Otherwise it parses
     * and saves only the first completed purchase, on a background thread.
     */
    private fun processPurchases(client: BillingClient, purchaseList: List<Purchase>) {
        val completedPurchases = purchaseList.filter {
            it.purchaseState == Purchase.PurchaseState.PURCHASED
        }
        when {
            completedPurchases.isNotEmpty() -> {
                Thread {
                    // Removing that prefix from the Purchase text leaves the purchase JSON, which
                    // Gson maps onto the Premium fields.
                    completedPurchases.firstOrNull()?.toString()?.replace("Purchase. Json: ", "")
                        ?.let {
                            Gson().fromJson(it, Premium::class.java)?.let { premium ->
                                when {
                                    premium.productId.contains("lifetime") -> premium.name = "Lifetime Enhancer Pro"
                                    premium.productId.contains("monthly") -> premium.name = "Monthly Pro"
                                    premium.productId.contains("yearly") -> premium.name = "Yearly Pro"
                                    premium.productId.contains("weekly") -> premium.name = "Weekly Pro"
                                }

                                if (!premium.productId.contains("lifetime")) {
                                    // Every non-lifetime product expires 604,800,000 ms (7 days)
                                    // after purchase; for example, a purchaseTime of 1,000 gives
                                    // an expireTime of 604,801,000.
                                    premium.expireTime = premium.purchaseTime + 7 * 24 * 60 * 60 * 1000L
                                }

                                // An unacknowledged purchase is saved only after acknowledgement
                                // succeeds, so a failed acknowledgement leaves the stored premium
                                // unchanged.
                                if (premium.acknowledged) {
                                    sharedPrefs.savePremium(premium)
                                } else {
                                    acknowledgeAndSavePurchase(client, premium)
                                }
                            }
                        }
                }.start()
            }

            else -> sharedPrefs.savePremium(null)
        }
    }

    private fun acknowledgeAndSavePurchase(client: BillingClient, purchase: Premium) {
        // Acknowledges with the token parsed into Premium, then marks it acknowledged before
        // saving it.
        client.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        ) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                logger.info( "verify OK")
                purchase.acknowledged = true
                sharedPrefs.savePremium(purchase)
            }
        }
    }

    private fun loadInterAd() {
        // The load is skipped when an ad is already cached or consent is missing; a loaded ad is
        // only stored in SPLASH_INTER_AD, and prepareNavigation or the fallbacks show it later.
        if (SPLASH_INTER_AD == null && isHasAdsConsent()) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                getKeyInterSplash(this),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        firebaseAnalytics.logEvent("a01_Splash_Inter_Loaded", Bundle())
                        SPLASH_INTER_AD = interstitialAd
                        Log.d("LOG_TAG", "Inter Ad was loaded. " + System.currentTimeMillis())
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        firebaseAnalytics.logEvent("a01_Splash_Inter_FailedToLoad", Bundle())
                        logger.info(adError.toString())
                        // Clearing the slot makes the open-ad failure path call
                        // loadInterAdAsFallback instead of showing a stale ad.
                        SPLASH_INTER_AD = null
                    }
                })


        }

    }

    /**
     * Must run before every interstitial show, because it attaches the callbacks that lead to the
     * next screen. The ad is used once: dismissal clears SPLASH_INTER_AD and the show flags,
     * records the show time and navigates.
     */
    private fun callbackInterAd(openAppCount: Int) {
        SPLASH_INTER_AD!!.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                logger.info("onAdDismissedFullScreenContent ${java.lang.System.currentTimeMillis()}")
                isClosedAppOpen = true
                isShowingAd = false
                SPLASH_INTER_AD = null
                IS_SHOWED_AD = false
                firebaseAnalytics.logEvent("a01_Splash_Inter_Closed", Bundle())
                logShowed()
                gotoOpenApp(openAppCount)
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                // Stays true while the ad is on screen, so other show paths skip to navigation
                // instead of showing it again.
                IS_SHOWED_AD = true
                // On a first open with consent, gotoOpenApp will lead to LanguageActivity, so its
                // native ad is reloaded while this ad covers the screen.
                if (openAppCount == 0 && isHasAdsConsent()) {
                    AdsManager.loadNativeLanguage(this@SplashActivity)

                }
                firebaseAnalytics.logEvent("a01_Splash_Inter_Showed", Bundle())

            }

            // A failed show navigates just as a dismissal does.
            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                super.onAdFailedToShowFullScreenContent(p0)
                gotoOpenApp(openAppCount)
            }
        }

        // Revenue is reported under the splash interstitial unit id from resources.
        SPLASH_INTER_AD!!.setOnPaidEventListener { adValue ->
            pushPaidToFireBase(
                firebaseAnalytics,
                getString(R.string.splash_inter_ad_unit_id),
                adValue,
                AdType.INTERSTITIAL
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RemoteConfig.getInfo()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    fun loadBanner() {
        binding?.adViewContainer?.visibility = View.VISIBLE
        // A freshly built AdView has no parent, so it is added to the container cleanly.
        val adView = AdView(this).also {
            val parent = it.parent
            if (parent != null) (parent as ViewGroup).removeView(it)
        }
        binding?.adViewContainer?.addView(adView)

        // Sizing waits for the container's first layout, so setAdSize can read its measured size;
        // the listener removes itself first so that it runs only once.
        binding?.adViewContainer?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding?.adViewContainer?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                adView.layoutParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                    )
                setAdSize(
                    this@SplashActivity,
                    binding!!.adViewContainer,
                    adView
                )
                adView.adUnitId = getString(R.string.splash_banner)
                val adRequest = AdRequest.Builder().build()
                // The listener is attached before loadAd so that the load callbacks are not
                // missed.
                adView.adListener = createBannerAdListener()
                adView.loadAd(adRequest)
                adView.setOnPaidEventListener { adValue ->
                    pushPaidToFireBase(
                        firebaseAnalytics,
                        getString(R.string.splash_banner),
                        adValue,
                        AdType.BANNER
                    )
                }
            }

        })
    }

    /**
     * Both callbacks zero the container's margins; the cast requires the container to sit in a
     * ConstraintLayout, or it throws ClassCastException.
     */
    private fun createBannerAdListener() = object : AdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            binding?.adViewContainer?.let { adView ->
                val lp = adView.layoutParams as ConstraintLayout.LayoutParams
                lp.setMargins(0, 0, 0, 0) // Bỏ margin nếu cần
                adView.layoutParams = lp
                adView.requestLayout()
            }
        }
        override fun onAdClosed() {
            super.onAdClosed()
            binding?.adViewContainer?.let { adView ->
                val lp = adView.layoutParams as ConstraintLayout.LayoutParams
                lp.setMargins(0, 0, 0, 0)
                adView.layoutParams = lp
            }
        }
    }

    /**
     * The callbacks are set before show(). On dismissal, isClosedAppOpen makes prepareNavigation
     * skip the interstitial and navigate. On a failed show, the cached interstitial is used, or
     * one is loaded.
     */
    private fun showOpenAd() {
        isGotoScreen = true
        appOpenAd?.apply {
            fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    appOpenAd = null
                    isClosedAppOpen = true
                    firebaseAnalytics.logEvent("Splash_appopen_closed", null)
                    prepareNavigation()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    appOpenAd = null
                    val errorMsg = "domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}"
                    firebaseAnalytics.logEvent("Splash_appopen_failedtoshow", null)
                    Log.e(TAG, "onAdFailedToShowFullScreenContent: $errorMsg")
                    
                    // Nếu có sẵn inter ad, hiển thị ngay, nếu chưa có thì load
                    if (SPLASH_INTER_AD != null) {
                        showInterstitialAdFallback()
                    } else {
                        loadInterAdAsFallback()
                    }
                }

                override fun onAdShowedFullScreenContent() {
                    firebaseAnalytics.logEvent("Splash_appopen_showed", null)
                }
            }
            
            // Show the ad after setting the callback
            show(this@SplashActivity)
        }
    }

    /**
     * Shows the cached interstitial after a loading screen from ControlAds, or navigates straight
     * away when there is no ad, no consent, an ad already shown, or both premium-push flags set.
     */
    private fun showInterstitialAdFallback() {
        if (SPLASH_INTER_AD != null) {
            val openAppCount = sharedPrefs.openAppCount
            callbackInterAd(openAppCount)
            
            // For example, if both PREMIUM_PUSH_AFTER_OPEN_APP and
            // SHOW_AD_AFTER_OFF_PREMIUM_OPEN_APP are true the ad is skipped; if only one is true
            // it is shown.
            if (isHasAdsConsent() && !IS_SHOWED_AD && !(PREMIUM_PUSH_AFTER_OPEN_APP && SHOW_AD_AFTER_OFF_PREMIUM_OPEN_APP)) {
                // Returning without navigating relies on the interstitial already in progress,
                // whose dismiss callback calls gotoOpenApp.
                if (isShowingAd) return
                isShowingAd = true
                ControlAds.getInstance().loadingAuto(this, object : AdCallback() {
                    override fun onInterstitialShow() {
                        super.onInterstitialShow()
                        // The ad is shown only once the loading screen signals onInterstitialShow,
                        // after callbackInterAd has attached its callbacks.
                        SPLASH_INTER_AD!!.show(this@SplashActivity)
                    }
                })
            } else {
                gotoOpenApp(openAppCount)
            }
        } else {
            gotoOpenApp(sharedPrefs.openAppCount)
        }
    }
    
    /**
     * A loaded ad is shown at once; a failed load falls back to the cached interstitial, or loads
     * one when none is cached.
     */
    fun loadOpenAds(keyAds: String = getString(R.string.open_app_splash)) {
        val appOpenAdLoadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                Log.d(TAG, "open_ads_loaded")
                appOpenAd = ad
                firebaseAnalytics.logEvent("Splash_appopen_loaded", null)
                showOpenAd()
            }

            override fun onAdFailedToLoad(loadAdError: com.google.android.gms.ads.LoadAdError) {
                Log.e(TAG, "open_ads_load_fail: ${loadAdError.message}")
                firebaseAnalytics.logEvent("Splash_appopen_failedtoload", null)
                // Fall back to the inter ad
                if (SPLASH_INTER_AD != null) {
                    showInterstitialAdFallback()
                } else {
                    // Load inter ad as fallback
                    loadInterAdAsFallback()
                }
            }
        }
        val request = AdRequest.Builder().build()
        AppOpenAd.load(this, keyAds, request, appOpenAdLoadCallback)
    }

    /**
     * Branches are tried in order: a deep link always goes home, even on a first launch, skipping
     * LanguageActivity; next, a cached interstitial is shown if nothing has closed, shown or
     * navigated yet; last, a closed state or missing consent navigates. If no branch matches, for
     * example with consent but no cached ad and no ad closed, nothing happens here.
     */
    private fun prepareNavigation() {
        val openAppCount = sharedPrefs.openAppCount

        when {
            deeplinkUri != null -> goHomePage()
            // Kiểm tra quảng cáo splash inter khi app mở
            SPLASH_INTER_AD != null && !isClosedAppOpen && !isShowingAd && !isStartHomeActivity -> {
                callbackInterAd(openAppCount)

                if (isHasAdsConsent() && !IS_SHOWED_AD && !(PREMIUM_PUSH_AFTER_OPEN_APP && SHOW_AD_AFTER_OFF_PREMIUM_OPEN_APP)) {
                    // With the branch condition already requiring !isShowingAd, this return is
                    // reached only if another path set the flag meanwhile.
                    if (isShowingAd) return
                    isShowingAd = true
                    ControlAds.getInstance()
                        .loadingAuto(this, object : AdCallback() {
                            override fun onInterstitialShow() {
                                super.onInterstitialShow()
                                SPLASH_INTER_AD!!.show(this@SplashActivity)
                            }
                        })
                } else gotoOpenApp(openAppCount)
            }
            // Nếu chưa đồng ý ads hoặc inter ad chưa load xong, hoặc các điều kiện khác
            isClosedAppOpen || !isHasAdsConsent() -> gotoOpenApp(openAppCount)
        }
    }
    
    private fun loadInterAdAsFallback() {
        // Without consent, prepareNavigation's last branch matches and navigates, so the splash
        // never waits for an ad it cannot load.
        if (!isHasAdsConsent()) {
            prepareNavigation()
            return
        }
        
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            getKeyInterSplash(this),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    firebaseAnalytics.logEvent("a01_Splash_Inter_Loaded_AsFallback", Bundle())
                    SPLASH_INTER_AD = interstitialAd
                    Log.d("LOG_TAG", "Fallback Inter Ad was loaded. " + System.currentTimeMillis())
                    
                    val openAppCount = sharedPrefs.openAppCount
                    // Callbacks are attached before the show path below; consent was already
                    // checked at the top of this method.
                    callbackInterAd(openAppCount)
                    
                    if (!IS_SHOWED_AD && !(PREMIUM_PUSH_AFTER_OPEN_APP && SHOW_AD_AFTER_OFF_PREMIUM_OPEN_APP)) {
                        // As in the other show paths, the ad already in progress navigates on
                        // dismissal.
                        if (isShowingAd) return
                        isShowingAd = true
                        ControlAds.getInstance().loadingAuto(this@SplashActivity, object : AdCallback() {
                            override fun onInterstitialShow() {
                                super.onInterstitialShow()
                                SPLASH_INTER_AD!!.show(this@SplashActivity)
                            }
                        })
                    } else {
                        val currentOpenAppCount = sharedPrefs.openAppCount
                        gotoOpenApp(currentOpenAppCount)
                    }
                }

                // A failed fallback load clears the slot and navigates directly, so the splash
                // does not stall.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    firebaseAnalytics.logEvent("a01_Splash_Inter_FailedToLoad_AsFallback", Bundle())
                    logger.info(adError.toString())
                    SPLASH_INTER_AD = null
                    val openAppCount = sharedPrefs.openAppCount
                    gotoOpenApp(openAppCount)
                }
            })
    }
}
