package aistudio.aiphotoenhance.aiheadshot.alarm

import aistudio.aiphotoenhance.aiheadshot.alarm.data.AlarmModel
import aistudio.aiphotoenhance.aiheadshot.alarm.receivers.AlarmReceiver
import aistudio.aiphotoenhance.aiheadshot.alarm.source.AlarmsDao

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import java.util.Calendar

/**
 * Sets one repeating AlarmManager alarm per reminder of the saved config (AlarmsDao), at its hour
 * and minute every day; AlarmReceiver gets the alarm id and keeps only the days its date names.
 * Setting an id again replaces its earlier alarm.
 */
object AlarmScheduler {
    const val EXTRA_ALARM_ID = "alarm_id"

    @JvmStatic
    fun scheduleAll(context: Context) {
        AlarmsDao.instance().getAlarms().forEach { schedule(context, it) }
    }

    private fun schedule(context: Context, alarm: AlarmModel) {
        val manager = context.getSystemService(AlarmManager::class.java) ?: return
        val intent = Intent(context, AlarmReceiver::class.java).putExtra(EXTRA_ALARM_ID, alarm.alarmId)
        val pendingIntent = PendingIntent.getBroadcast(
            context, alarm.alarmId.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val now = Calendar.getInstance()
        val time = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, alarm.hour)
            set(Calendar.MINUTE, alarm.min)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // A time already past today starts tomorrow.
        if (!time.after(now)) time.add(Calendar.DAY_OF_YEAR, 1)
        manager.setRepeating(AlarmManager.RTC_WAKEUP, time.timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent)
    }
}
