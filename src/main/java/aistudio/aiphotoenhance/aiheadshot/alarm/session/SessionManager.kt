/*
 * Stores and reads the alarm configuration through the shared-preferences repository, so each call
 * works on its persisted copy.
 */
package aistudio.aiphotoenhance.aiheadshot.alarm.session

import aistudio.aiphotoenhance.aiheadshot.alarm.data.AlarmConfig
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl

fun saveAlarmConfig(data: AlarmConfig) {
    SharePreferenceRepositoryImpl.getSharedPreferences().saveAlarmConfig(data)
}

fun getAlarmConfig(): AlarmConfig {
    return SharePreferenceRepositoryImpl.getSharedPreferences().getAlarmConfig()
}
