/*
 * Holds the home screen's style items and categories as two lists; the companion main only builds
 * an empty instance and logs it.
 */
package aistudio.aiphotoenhance.aiheadshot.homenew

import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI
import aistudio.aiphotoenhance.aiheadshot.model.CategoriesAI
import android.util.Log

class DataHomeModel(
    val listItemHome: ArrayList<CartoonAI>,
    val listItemCategories: ArrayList<CategoriesAI>
) {
    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val dataHomeModel = DataHomeModel(arrayListOf(), arrayListOf())
            Log.d("LOC_DP", "|dataHomeModel = $dataHomeModel")
        }
    }
}
