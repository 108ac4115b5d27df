package aistudio.aiphotoenhance.aiheadshot.ads

import aistudio.aiphotoenhance.aiheadshot.R
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.concurrent.LinkedBlockingQueue

/**
 * Ads are queued in FIFO order. Loader callbacks add to the queue and screens take from it.
 */
class NativeAdsPool(private val context: Context) {
    private val nativeAdsPool = LinkedBlockingQueue<NativeAd>()
    private lateinit var adLoader: AdLoader
    private var isReload = false

    /**
     * Video starts unmuted and requests custom controls. Each loaded ad is appended to the queue,
     * and isReload clears on success or failure.
     */
    private fun buildKey(key: String): AdLoader.Builder {
        val adLoader = AdLoader.Builder(context, key)
        val videoOptions =
            VideoOptions.Builder().setStartMuted(false).setCustomControlsRequested(true).build()
        adLoader.withNativeAdOptions(
            NativeAdOptions.Builder()
                .setMediaAspectRatio(3)
                .setVideoOptions(videoOptions)
                .build()
        )
        adLoader.forNativeAd { ad: NativeAd ->
            isReload = false
            push(ad)
            Log.d("NativeAdsPool", "Loaded")
        }
        adLoader.withAdListener(
            object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("XXX", loadAdError.toString())
                    isReload = false

                }
            }
        )
        return adLoader
    }

    private fun push(ad: NativeAd) {
        nativeAdsPool.add(ad)
    }


    fun pop(): NativeAd? {
        // Returns null at once when the queue is empty and never waits for a load.
        return nativeAdsPool.poll()
    }

    fun checkHasAds(): Boolean {
        return nativeAdsPool.isNotEmpty()
    }

    fun refreshAds(nameScreen: String, key: String) {
        println("SCREEN_ADS_LOAD:$nameScreen")
        // Queued ads are discarded first, then exactly one ad is requested. The load is
        // asynchronous, so checkHasAds stays false until forNativeAd delivers.
        generateSequence { nativeAdsPool.poll() }.forEach { it.destroy() }
        isReload = true
        adLoader = buildKey(key = key).build()
        adLoader.loadAds(AdRequest.Builder().build(), 1)
    }

    /**
     * adView must contain the ad_media, ad_headline, ad_body, ad_call_to_action and ad_app_icon
     * views. The headline, body and call-to-action views are cast to TextView.
     */
    fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // Set the media view.
        adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById<ImageView>(R.id.ad_app_icon).also {
            it.clipToOutline = true
        }

        // The headline is guaranteed to be in every NativeAd.
        (adView.headlineView as TextView).text = nativeAd.headline

        adView.mediaView.mediaContent = nativeAd.mediaContent

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.body == null) {
            // INVISIBLE keeps the body's space, so the layout does not shift.
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as TextView).text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            // GONE collapses the icon, unlike the body and call to action, which keep their space.
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon?.drawable
            )
            adView.iconView?.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)

        // Get the video controller for the ad, if any.
        val vc = nativeAd.mediaContent?.videoController

        if (vc != null && vc.hasVideoContent()) {

            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
            // VideoController will call methods on this object when events occur in the video
            // lifecycle.
            vc.videoLifecycleCallbacks =
                object : VideoController.VideoLifecycleCallbacks() {

                    override fun onVideoEnd() {
                        super.onVideoEnd()
                    }
                }
        }
    }


    interface OnPoolRefreshedListener {
        fun onPoolRefreshed()
    }
}
