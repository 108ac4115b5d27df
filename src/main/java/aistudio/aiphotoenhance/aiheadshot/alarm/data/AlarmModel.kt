/*
 * Describes one alarm, with its time, texts, two images, a day string and an id read from JSON,
 * and decides from the day string whether it fires on a given weekday. The enable flag sits
 * outside the constructor, so it is left out of both the parcel and the generated equals. The hash
 * code uses only the id.
 */
package aistudio.aiphotoenhance.aiheadshot.alarm.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.threeten.bp.DayOfWeek

@Parcelize
data class AlarmModel(
    @SerializedName("hour") var hour: Int = 0,
    @SerializedName("min") var min: Int = 0,
    @SerializedName("app_feature") var titleAlarm: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("content") var content: String = "",
    @SerializedName("image_before") var imageBefore: String = "",
    @SerializedName("image_after") var imageAfter: String = "",
    @SerializedName("date") var date: String = "Monday",
    @SerializedName("id") var alarmId: Long = 0
) : Parcelable {
    /**
     * Each day is matched by a case-insensitive substring test, so a date such as "monday,friday"
     * is active on both days. An empty date is never active. Any date containing "weekly" is
     * active every day, but that check is case-sensitive.
     */
    fun isActiveWithDate(dayOfWeek: DayOfWeek): Boolean{
        if(date.isEmpty()){
            return false
        }else{
            if(date.contains("weekly")){
                return true
            }else{
                if(dayOfWeek.value == DayOfWeek.MONDAY.value){
                    return date.trim().lowercase().contains("Monday".trim().lowercase())
                }else if(dayOfWeek.value == DayOfWeek.TUESDAY.value){
                    return date.trim().lowercase().contains("Tuesday".trim().lowercase())
                }else if(dayOfWeek.value == DayOfWeek.WEDNESDAY.value){
                    return date.trim().lowercase().contains("Wednesday".trim().lowercase())
                }else if(dayOfWeek.value == DayOfWeek.THURSDAY.value){
                    return date.trim().lowercase().contains("Thursday".trim().lowercase())
                }else if(dayOfWeek.value == DayOfWeek.FRIDAY.value){
                    return date.trim().lowercase().contains("Friday".trim().lowercase())
                }else if(dayOfWeek.value == DayOfWeek.SATURDAY.value){
                    return date.trim().lowercase().contains("Saturday".trim().lowercase())
                }else if(dayOfWeek.value == DayOfWeek.SUNDAY.value){
                    return date.trim().lowercase().contains("Sunday".trim().lowercase())
                }
                return false
            }
        }
    }
    /**
     * This flag is not parcelled, so it resets to false whenever the model is restored from a
     * parcel.
     */
    @IgnoredOnParcel
    var isEnable: Boolean = false

    override fun hashCode(): Int {
        return alarmId.hashCode()
    }
}
