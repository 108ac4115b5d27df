/*
 * Sets up the application once per process. Before the superclass's onCreate, a guarded one-time
 * step runs: it forces ViewConfiguration to report no permanent menu key and creates the
 * notification channels. It then initializes the ThreeTen backport used for the org.threeten.bp
 * date types.
 */
package aistudio.aiphotoenhance.aiheadshot.base

import aistudio.aiphotoenhance.aiheadshot.alarm.createNotificationChannels
import aistudio.aiphotoenhance.aiheadshot.alarm.source.AlarmsDao

import android.app.Application
import android.view.ViewConfiguration

import androidx.multidex.MultiDexApplication

import com.jakewharton.threetenabp.AndroidThreeTen

import java.util.concurrent.atomic.AtomicBoolean

open class BaseApplication : MultiDexApplication() {

    override fun onCreate() {
        // This runs before super.onCreate, so the menu-key flag and the channels exist early.
        startOnce(this)
        super.onCreate()
        // Initializes ThreeTen backport before its date types, such as DayOfWeek, are used.
        AndroidThreeTen.init(this)
    }

    fun alarmsDao(): AlarmsDao {
        return AlarmsDao.instance()
    }

    fun startOnce(application: Application) {
        AlarmApplicationInit.startOnce(application)
    }

    private object AlarmApplicationInit {

        private val started = AtomicBoolean(false)

        fun startOnce(application: Application) {
            // getAndSet returns the previous value, so only the first caller sees false and goes
            // on.
            if (started.getAndSet(true)) return

            // runCatching swallows reflection failures, so notification channels are still created
            // when the field is missing or inaccessible.
            runCatching {
                val forceMenu =
                    ViewConfiguration::class.java.getDeclaredField("sHasPermanentMenuKey")
                forceMenu.isAccessible = true
                val config = ViewConfiguration.get(application)
                // With the flag false, ViewConfiguration reports no hardware menu key, so action
                // bars show an overflow button.
                forceMenu.setBoolean(config, false)
            }
            createNotificationChannels(application)
        }
    }

}
