/*
 * Reads and writes alarms through the config stored in shared preferences, handing out one shared
 * instance. Each call reloads the list from storage. Update and delete both drop the first element
 * of getAlarms before saving the rest as a new AlarmConfig.
 */
package aistudio.aiphotoenhance.aiheadshot.alarm.source

import aistudio.aiphotoenhance.aiheadshot.alarm.data.AlarmConfig
import aistudio.aiphotoenhance.aiheadshot.alarm.data.AlarmModel
import aistudio.aiphotoenhance.aiheadshot.alarm.session.getAlarmConfig
import aistudio.aiphotoenhance.aiheadshot.alarm.session.saveAlarmConfig

class AlarmsDao {

    fun getAlarms(): MutableList<AlarmModel> {
        return getAlarmConfig().getListAlarmWithId()
    }

    /**
     * A linear scan that returns the first alarm with a matching id, or null when none matches.
     */
    fun getAlarmById(alarmId: Long): AlarmModel? {
        val listData = getAlarms()
        for (data in listData) {
            if (data.alarmId == alarmId)
                return data
        }
        return null
    }

    fun updateAlarm(alarm: AlarmModel?) {
        if (alarm == null) return
        // The config's alarms, without the "now + 2 minutes" one getAlarms puts first.
        val listData = getAlarms().drop(1)
        // Matching is by hour and minute, not by id, and takes the first alarm at that time.
        val oldAlarm = listData.firstOrNull { data ->
            data.hour == alarm.hour && data.min == alarm.min
        }
        // If no stored alarm has that time, nothing is saved. Otherwise the matched object, which
        // is still inside listData, gets the new id and is saved with it.
        if (oldAlarm != null) {
            oldAlarm.alarmId = alarm.alarmId
            saveAlarmConfig(
                AlarmConfig(
                    listAlarms = listData
                )
            )
        }
    }

    fun deleteAlarmById(alarmId: Long) {
        // This saves even when no alarm has that id, so the config is still rewritten without its
        // first element.
        saveAlarmConfig(
            AlarmConfig(
                listAlarms = getAlarms().drop(1).filter { alarmModel -> alarmModel.alarmId != alarmId }
            )
        )
    }

    companion object {


        private var controller: AlarmsDao? = null
        /**
         * The instance is created lazily on the first call and returned on every later call.
         */
        fun instance(): AlarmsDao {
            if (controller == null) {
                synchronized(AlarmsDao::class.java) {
                    controller = AlarmsDao()
                }
            }
            return controller ?: instance()
        }
    }

}
