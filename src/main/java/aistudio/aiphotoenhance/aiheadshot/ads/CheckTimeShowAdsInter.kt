/*
 * Throttles interstitials: isTimeShow is true once TIME_SHOW_INTER seconds have passed since
 * logShowed, and true before any show.
 */
package aistudio.aiphotoenhance.aiheadshot.ads

import aistudio.aiphotoenhance.aiheadshot.utils.Constants

object CheckTimeShowAdsInter {

    private  var lastShow: Long = 0
    fun isTimeShow(): Boolean {
       return  lastShow <= (System.currentTimeMillis() - (Constants.TIME_SHOW_INTER * 1000))
    }

    fun logShowed() {
        lastShow = System.currentTimeMillis()
    }

}
