/*
 * Shows one native ad from the shared pool full screen behind a countdown, then hands control back
 * through a static listener. Callers go through Instance.gotoActivity, which stores the listener
 * before starting the activity. onCreate pops one ad, fills the layout and builds a four-second
 * timer, which onResume then starts. Once the countdown runs out the close control appears.
 * Tapping it, or pressing back after the countdown or four seconds from onCreate, calls onNext and
 * finishes. onDestroy cancels the timer and destroys the ad that was shown.
 */
package aistudio.aiphotoenhance.aiheadshot.ads

import aistudio.aiphotoenhance.aiheadshot.R
import aistudio.aiphotoenhance.aiheadshot.callback.NativeFullListener
import aistudio.aiphotoenhance.aiheadshot.databinding.ActivityFullNativeBinding
import aistudio.aiphotoenhance.aiheadshot.ui.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class FullNativeActivity : BaseActivity() {
    object Instance {
        /**
         * Static, so it keeps the last listener passed to gotoActivity until the next call
         * replaces it.
         */
        var nativeFullListener: NativeFullListener? = null
        fun gotoActivity(ctx: Context, listener: NativeFullListener) {
            nativeFullListener = listener
            ctx.startActivity(Intent(ctx, FullNativeActivity::class.java))
        }
    }

    private var countDownTimer: CountDownTimer? = null
    /**
     * Seconds left as last shown; it starts at 3 and only the timer lowers it, so with no ad it
     * stays 3 and back relies on the four-second limit.
     */
    private var time: Long = 3
    private var openAppCount = 0
    /**
     * Time of onCreate in milliseconds, used for the back-press delay.
     */
    private var timeCache = 0L
    private var deeplinkUri: String = ""
    private var releaseNativeAd: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityFullNativeBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        timeCache = System.currentTimeMillis()
        openAppCount = intent.getIntExtra("openAppCount", 0)
        // A missing extra becomes the string "null", not an empty string.
        // String? as the SDK annotates it (android-all does not): toString() of null is "null", no NPE.
        deeplinkUri = (intent.getStringExtra("deeplink_uri") as String?).toString()

        val tmpPool = AdsManager.nativeAdsPool
        println("NativeAdsPool_FullNativeActivity$tmpPool")
        hideNavBar()
        if (tmpPool != null) {
            // poll removes the ad from the pool, so it is shown once and this activity is
            // responsible for destroying it.
            var nativeAd = tmpPool.pop()

            println("NativeAdsPool_nativeAd$nativeAd")
            if (nativeAd != null) {
                binding.adsNative.nativeAdView.visibility = View.VISIBLE
                val adView = binding.adsNative.nativeAdView
                tmpPool.populateNativeAdView(nativeAd = nativeAd, adView = adView)
                // Kept so onDestroy can destroy the ad, since the pool no longer holds it.
                releaseNativeAd = nativeAd::destroy
                // Four seconds with one-second ticks; built here but started only in onResume, and
                // each onResume starts it again from the full four seconds.
                countDownTimer = object : CountDownTimer(4_000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division truncates, e.g. 2999 ms left gives 2, so the label
                        // counts roughly 3, 2, 1.
                        val seconds = millisUntilFinished / 1000
                        Log.d("Countdown", "Seconds remaining: $seconds")
                        time = seconds
                        if (time != 0L)
                            binding.count.text = "$time"
                        else {
                            runOnUiThread {
                                time = 0
                                binding.count.visibility = View.GONE
                                binding.close.visibility = View.VISIBLE
                            }
                        }
                    }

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
            // Taps are ignored until the countdown has revealed the close control.
            if (binding.close.visibility == View.VISIBLE) {
                Instance.nativeFullListener?.onNext()
                finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        overridePendingTransition(R.anim.slide_nothing, R.anim.slide_nothing)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // E.g. a press 3500 ms after onCreate with time at 1 is ignored; after 4000 ms it is
        // allowed even if the count has not reached 0.
        val canBack = (System.currentTimeMillis() - timeCache) > 4_000
        if (time <= 0L || canBack) {
            Instance.nativeFullListener?.onNext()
            finish()
        }
    }


    private fun hideNavBar() {
        try {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val windowInsetsController =
                WindowInsetsControllerCompat(window, window.decorView)
            windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Focus changes can bring the navigation bar back, so it is hidden again whenever the window
     * regains focus.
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
        countDownTimer?.cancel()
        // Null when no ad was available, so nothing is destroyed then.
        releaseNativeAd?.invoke()
        releaseNativeAd = null
    }
}
