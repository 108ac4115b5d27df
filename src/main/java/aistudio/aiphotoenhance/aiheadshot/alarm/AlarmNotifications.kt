package aistudio.aiphotoenhance.aiheadshot.alarm

import aistudio.aiphotoenhance.aiheadshot.R
import aistudio.aiphotoenhance.aiheadshot.alarm.data.AlarmModel
import aistudio.aiphotoenhance.aiheadshot.ui.splash.SplashActivity

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

private const val CHANNEL_HIGH_PRIO = "high_prio"
private const val CHANNEL_DEFAULT_PRIO = "default_prio"
private const val CHANNEL_LOW_PRIO = "low_prio"

/**
 * Registers the three reminder channels (high, default, low importance). Safe to call on every
 * start; it reads no preferences.
 */
fun createNotificationChannels(application: Application) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
    val manager = application.getSystemService(NotificationManager::class.java) ?: return
    manager.createNotificationChannels(
        listOf(
            NotificationChannel(CHANNEL_HIGH_PRIO, application.getString(R.string.notification_channel_high_prio), NotificationManager.IMPORTANCE_HIGH),
            NotificationChannel(CHANNEL_DEFAULT_PRIO, application.getString(R.string.notification_channel_default_prio), NotificationManager.IMPORTANCE_DEFAULT),
            NotificationChannel(CHANNEL_LOW_PRIO, application.getString(R.string.notification_channel_low_prio), NotificationManager.IMPORTANCE_LOW)
        )
    )
}

/**
 * Posts the reminder on the high-priority channel. Tapping it, or the system showing it full
 * screen, opens SplashActivity. An alarm without title or content gets the app name and the
 * default reminder text. Nothing shows when notifications are off.
 */
fun showNotificationWithFullScreenIntent(context: Context, alarm: AlarmModel?) {
    val manager = NotificationManagerCompat.from(context)
    if (!manager.areNotificationsEnabled()) return
    val id = alarm?.alarmId?.toInt() ?: 0
    val intent = Intent(context, SplashActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    val pendingIntent = PendingIntent.getActivity(
        context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val title = alarm?.title?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.app_name)
    val content = alarm?.content?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.alarm_notify_text)
    val notification = NotificationCompat.Builder(context, CHANNEL_HIGH_PRIO)
        .setSmallIcon(R.drawable.ic_notifications_black_24dp)
        .setContentTitle(title)
        .setContentText(content)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setCategory(NotificationCompat.CATEGORY_REMINDER)
        .setAutoCancel(true)
        .setContentIntent(pendingIntent)
        .setFullScreenIntent(pendingIntent, true)
        .build()
    try {
        manager.notify(id, notification)
    } catch (e: SecurityException) {
        // POST_NOTIFICATIONS not granted.
    }
}
