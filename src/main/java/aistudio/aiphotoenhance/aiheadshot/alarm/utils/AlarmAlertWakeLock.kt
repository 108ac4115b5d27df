/*
 * Hands alarm code a new partial wake lock that keeps the CPU running while the screen may be off;
 * the caller must acquire and release it.
 */
package aistudio.aiphotoenhance.aiheadshot.alarm.utils

import android.content.Context
import android.os.PowerManager

object AlarmAlertWakeLock {
    /** A new, not yet acquired, CPU-only wake lock. */
    @JvmStatic
    fun createPartialWakeLock(context: Context): PowerManager.WakeLock {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "aiheadshot:AlarmAlertWakeLock")
    }
}
