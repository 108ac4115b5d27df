/*
 * Wraps the alarm list read from JSON under the "alarms" key so it can be passed as a Parcelable.
 * Its one method turns that list into a mutable working list and writes ids into the stored models
 * themselves.
 */
package aistudio.aiphotoenhance.aiheadshot.alarm.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlarmConfig(@SerializedName("alarms") val listAlarms: List<AlarmModel>? = null) : Parcelable{
    // Puts an alarm two minutes from now first, then numbers the configured alarms 10, 20, 30, ...
    fun getListAlarmWithId(): MutableList<AlarmModel> {
        val listAlarm = ArrayList<AlarmModel>()
        val simpleDateFormat = SimpleDateFormat("HH:mm")
        // Adding 120000 ms and then formatting as HH:mm wraps past midnight and drops the seconds,
        // so 23:59 gives 00:01.
        val currentTime = simpleDateFormat.format(Date(Calendar.getInstance().time.time + 2 * 60 * 1000))
        val current = currentTime.split(":").toTypedArray()
        listAlarm.add(
            AlarmModel(
                current[0].toInt(),
                current[1].toInt(),
                "",
                "",
                "",
                "",
                "",
                "weekly",
                1
            )
        )

        listAlarms?.forEach {
            // The ids are written into the shared model objects, so calling this again rewrites
            // the same values. The first configured alarm gets 10 and the second gets 20.
            it.alarmId = 10 * (listAlarms.indexOf(it) + 1).toLong()
            listAlarm.add(it)
        }
        return listAlarm
    }
}
