package aistudio.aiphotoenhance.aiheadshot.alarm.log

import android.util.Log

object LogUtils {
    private const val TAG = "Alarm"

    /** format follows String.format, e.g. d("%s started", TAG). */
    @JvmStatic
    fun d(format: String, vararg args: Any?) {
        Log.d(TAG, if (args.isEmpty()) format else String.format(format, *args))
    }
}
