/*
 * Mutable data record; only name and age take part in equals, hashCode, copy and toString.
 */
package aistudio.aiphotoenhance.aiheadshot.model

import android.graphics.Bitmap

data class AiAging(
    var name: String,
    var age: Int
) {

    var urlOrigin: String? = null
    var urlResult: String? = null

    var bitmapWatermark: Bitmap? = null

    var removeWatermark: Boolean = false
}
