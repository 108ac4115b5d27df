/*
 * Callbacks reporting whether a native ad preload succeeded or failed.
 */
package aistudio.aiphotoenhance.aiheadshot.ads

interface PreLoadNativeListener {
    fun onLoadNativeSuccess()
    fun onLoadNativeFail()
}
