/*
 * Handles alarm broadcasts off the main thread. After a boot it schedules all alarms again.
 * Otherwise it looks up the alarm whose id is in the intent and shows a full-screen notification
 * only if that alarm is active for today's weekday. goAsync keeps the broadcast open while
 * AsyncHandler runs the work, and a partial wake lock keeps the CPU awake during it.
 */
package aistudio.aiphotoenhance.aiheadshot.alarm.receivers

import aistudio.aiphotoenhance.aiheadshot.alarm.AlarmScheduler
import aistudio.aiphotoenhance.aiheadshot.alarm.data.AlarmModel
import aistudio.aiphotoenhance.aiheadshot.alarm.log.LogUtils
import aistudio.aiphotoenhance.aiheadshot.alarm.showNotificationWithFullScreenIntent
import aistudio.aiphotoenhance.aiheadshot.alarm.source.AlarmsDao
import aistudio.aiphotoenhance.aiheadshot.alarm.utils.AlarmAlertWakeLock
import aistudio.aiphotoenhance.aiheadshot.alarm.utils.AsyncHandler

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager

import java.util.Calendar

import org.threeten.bp.DayOfWeek

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // do an asynchronous operation
        val pendingResult = goAsync()
        AsyncHandler.post {
            // The lock has a 60000 ms timeout, so it releases itself after 60 seconds without an
            // explicit release.
            AlarmAlertWakeLock.createPartialWakeLock(context).acquire(60000)
            LogUtils.d("%s onReceive, before handleIntent", TAG)
            handleIntent(context, intent)
            LogUtils.d("%s onReceive, after handleIntent", TAG)
            pendingResult.finish()
        }
    }

    private fun handleIntent(context: Context, intent: Intent) {
        // Alarms do not outlive a reboot: set them again.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            AlarmScheduler.scheduleAll(context)
            return
        }
        // A missing extra gives -1, and an id with no stored alarm gives null; in either case the
        // receiver returns without notifying.
        val alarm = AlarmsDao.instance().getAlarmById(intent.getLongExtra(AlarmScheduler.EXTRA_ALARM_ID, -1)) ?: return
        // Calendar counts the days from Sunday (1).
        val today = DayOfWeek.SUNDAY.plus(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1L)
        if (alarm.isActiveWithDate(today)) {
            createNotification(context, alarm)
        }
    }

    private fun callServiceAlarm(context: Context, alarm: AlarmModel?) {
        showNotificationWithFullScreenIntent(context, alarm)
    }

    private fun showAlarmWhenScreenLight(alarm: AlarmModel?) {

    }

    /**
     * Delegates through callServiceAlarm to showNotificationWithFullScreenIntent, passing the
     * alarm through unchanged.
     */
    private fun createNotification(
        context: Context,
        alarm: AlarmModel?
    ) {
        callServiceAlarm(context, alarm)
    }

    private fun isScreenOn(context: Context): Boolean {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // True while the device is interactive, which normally means the screen is on.
        return pm.isInteractive
    }

    private fun isKeyGuardDisplayed(context: Context): Boolean {
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // Reports whether the device is currently locked, not just whether the keyguard is
        // showing.
        return keyguardManager.isDeviceLocked
    }


    companion object {
        private const val TAG = "AlarmReceiver"
    }

}
