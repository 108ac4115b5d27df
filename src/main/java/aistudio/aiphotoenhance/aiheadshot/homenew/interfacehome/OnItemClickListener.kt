/*
 * Callback contract for a click, handing over two parallel lists together with the clicked
 * position.
 */
package aistudio.aiphotoenhance.aiheadshot.homenew.interfacehome

import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI
import aistudio.aiphotoenhance.aiheadshot.model.CategoriesAI

import java.util.ArrayList

interface OnItemClickListener {
    fun onItemClick(
        listItem: ArrayList<CartoonAI>,
        listItemTitle: ArrayList<CategoriesAI>,
        position: Int
    )
}
