package aistudio.aiphotoenhance.aiheadshot.alarm.utils

import android.os.Handler
import android.os.HandlerThread

/**
 * Runs work in order on one background thread, started on first use.
 */
object AsyncHandler {
    private val handler: Handler by lazy {
        val thread = HandlerThread("AsyncHandler")
        thread.start()
        Handler(thread.looper)
    }

    @JvmStatic
    fun post(runnable: Runnable) {
        handler.post(runnable)
    }
}
