/*
 * Copies the bundled "model" asset folder into the app's external cache directory. It logs the
 * outcome and passes only success on to the caller's callback.
 */
package com.ai.face.detect.utils

import android.content.Context
import android.util.Log

object AssetUtils {

    fun copyModel(ctx: Context, callback: ModelCopyCallback) {
        ctx.assets.copyAssetFolder(
            "model",
            ctx.externalCacheDir?.absolutePath ?: "",
            object : ModelCopyCallback {
                override fun copyFinish() {
                    Log.i(Constant.LOG_TAG, "copyModel Success")
                    callback.copyFinish()
                }

                override fun copyFail() {
                    Log.i(Constant.LOG_TAG, "copyModel fail")
                }
            })
    }

}
