/*
 * Shows one native ad from the shared AdsManager pool on a full screen, then leaves for the home
 * or language screen. When the pool yields an ad, a four-second CountDownTimer is built in
 * onCreate, started in onResume and cancelled in onDestroy. Its ticks write the seconds left into
 * time and swap the counter for the close button at zero. The close tap and the back press both
 * read time and timeCache, and both end in gotoOpenApp, which picks the next screen by
 * openAppCount and finishes this one.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.splash

import aistudio.aiphotoenhance.aiheadshot.R
import aistudio.aiphotoenhance.aiheadshot.ads.AdsManager
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl
import aistudio.aiphotoenhance.aiheadshot.databinding.ActivityFullNativeBinding
import aistudio.aiphotoenhance.aiheadshot.ui.BaseActivity
import aistudio.aiphotoenhance.aiheadshot.ui.home.HomeActivity
import aistudio.aiphotoenhance.aiheadshot.ui.language.LanguageActivity
import aistudio.aiphotoenhance.aiheadshot.utils.Constants

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible

class FullSplashNativeActivity : BaseActivity() {
    /**
     * Wall-clock millis taken in onCreate; the close and back handlers compare elapsed time
     * against 4000 ms.
     */
    private var timeCache: Long = 0
    /**
     * Seconds left on the countdown. It starts at 3 and stays there when no ad is shown, because
     * then no timer exists to lower it.
     */
    private var time: Long = 3
    private var countDownTimer: CountDownTimer? = null

    private var openAppCount = 0
    private var deeplinkUri = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityFullNativeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        timeCache = System.currentTimeMillis()

        // Zero when the extra is absent, which sends gotoOpenApp to the language screen.
        openAppCount = intent.getIntExtra("openAppCount", 0)
        // A missing extra becomes the text "null" through toString(), and that text is forwarded
        // to the next screen.
        // String? as the SDK annotates it (android-all does not): toString() of null is "null", no NPE.
        deeplinkUri = (intent.getStringExtra("deeplink_uri") as String?).toString()

        val nativeAdsPool = AdsManager.nativeAdsPool
        println("NativeAdsPool_FullNativeActivity$nativeAdsPool")
        hideNavBar()

        if (nativeAdsPool != null) {
            val nativeAd = nativeAdsPool.pop()
            // Attempt to display one of the pooled native ads

            println("NativeAdsPool_nativeAd$nativeAd")

            if (nativeAd != null) {

                binding.adsNative.nativeAdView.visibility = View.VISIBLE
                val adView = binding.adsNative.nativeAdView
                nativeAdsPool.populateNativeAdView(nativeAd, adView)
                // Built here but not started; onResume starts it, so the count begins once the
                // screen is resumed.
                countDownTimer = object : CountDownTimer(4000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division floors the remainder: 3999 ms gives 3 and 999 ms gives
                        // 0. The last tick can therefore reach zero and show the close button
                        // before onFinish runs.
                        val seconds = millisUntilFinished / 1000
                        Log.d("Countdown", "Seconds remaining: $seconds")
                        time = seconds
                        if (time != 0L) {
                            binding.count.text = "" + time
                        } else {
                            runOnUiThread {
                                time = 0
                                binding.count.visibility = View.GONE
                                binding.close.visibility = View.VISIBLE
                            }
                        }

                    }

                    // Repeats the zero-state switch for the case where no tick reached zero.
                    override fun onFinish() {
                        Log.d("Countdown", "Countdown finished!")
                        time = 0
                        binding.count.visibility = View.GONE
                        binding.close.visibility = View.VISIBLE
                    }
                }
            }

        }

        binding.itemClose.setOnClickListener {
            val timeClick = System.currentTimeMillis() - timeCache
            val isTimeOut = timeClick > 4000
            val isVisibilityClose = binding.close.isVisible
            // Parsed as !(time > 0) || (isTimeOut && isVisibilityClose). A finished count is
            // enough on its own; otherwise more than 4000 ms must have passed and the close view
            // must be visible. Taps that meet neither condition do nothing.
            if (!(time > 0) || isTimeOut && isVisibilityClose) {

                gotoOpenApp(openAppCount)

            }
        }
    }

    override fun onStart() {
        super.onStart()
        overridePendingTransition(R.anim.slide_nothing, R.anim.slide_nothing)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back does nothing during the first 4000 ms. Super is never called, so the default finish
        // never runs.
        val timeClick = System.currentTimeMillis() - timeCache
        val isTimeOut = timeClick > 4000
        if (isTimeOut) {
            gotoOpenApp(openAppCount)

        }
    }

    private fun hideNavBar() {
        try {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val windowInsetsController =
                WindowInsetsControllerCompat(window, window.decorView)

            windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
            // When the screen is swiped up at the bottom of the application, the navigation bar will display temporarily
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs hideNavBar again each time the window regains focus, for example after a dialog or a
     * transient swipe.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideNavBar()
        }
    }

    override fun onResume() {
        super.onResume()
        countDownTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending ticks so they no longer touch views after destruction.
        countDownTimer?.cancel()
    }

    /**
     * Both paths end in finish, which removes this screen from the back stack.
     */
    private fun gotoOpenApp(openAppCount: Int) {
        if (openAppCount > 0) {
            goHomePage()
            println("OPEN_SPLASH2")

        } else {
            val intent = Intent(this, LanguageActivity::class.java)
            intent.putExtra("deeplink_uri", deeplinkUri)
            intent.putExtra("from", "first_open")
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing)
            Constants.IS_GO_HOME = true
            println("OPEN_SPLASH3")

        }
        finish()

    }

    private fun goHomePage(){
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("deeplink_uri", deeplinkUri)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing)
        // Records another app open in shared preferences as part of going home.
        SharePreferenceRepositoryImpl.getSharedPreferences().addOpenAppCount()
        Constants.IS_GO_HOME = true

    }
}
