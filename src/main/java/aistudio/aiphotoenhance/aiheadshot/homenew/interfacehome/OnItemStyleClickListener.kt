/*
 * Callback contract for a style click, handing over two lists together with the clicked position.
 */
package aistudio.aiphotoenhance.aiheadshot.homenew.interfacehome

import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI
import aistudio.aiphotoenhance.aiheadshot.model.CategoriesAI

import java.util.ArrayList

interface OnItemStyleClickListener {
    fun onItemStyleClickListener(
        listItem: ArrayList<CartoonAI>,
        listItemTitle: ArrayList<CategoriesAI>,
        position: Int
    )
}
