/*
 * Matches text against the stored country string by case-insensitive substring.
 */
package aistudio.aiphotoenhance.aiheadshot.model

data class CountryModel(
    var country: String = "",
    var limit: Int = 0,
) {
    fun isLimitAction(data: String): Boolean {
        return country.contains(data, true)
    }
}
