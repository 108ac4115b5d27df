package aistudio.aiphotoenhance.aiheadshot.ads

import android.app.Activity

import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Runs the UMP consent flow for [activity]: updates the consent info and shows the consent form
 * when one is required. The callback gets whether ads may be requested, exactly once, whatever the
 * outcome (form shown or not, request or form error). Storing the answer is up to the caller.
 */
class AdsConsentManager(private val activity: Activity) {

    fun requestUMP(callback: (Boolean) -> Unit) {
        val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(activity)
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { _ ->
                    callback(consentInformation.canRequestAds())
                }
            },
            { _ ->
                callback(consentInformation.canRequestAds())
            }
        )
    }
}
