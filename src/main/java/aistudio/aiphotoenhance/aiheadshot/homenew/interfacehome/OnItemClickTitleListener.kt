/*
 * Callback for clicking a title, receiving the item list, one CategoriesAI entry and the clicked
 * position.
 */
package aistudio.aiphotoenhance.aiheadshot.homenew.interfacehome

import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI
import aistudio.aiphotoenhance.aiheadshot.model.CategoriesAI

import java.util.ArrayList

interface OnItemClickTitleListener {
    fun onItemTitleClick(
        listItem: ArrayList<CartoonAI>,
        categoriesContent: CategoriesAI,
        position: Int
    )

}
