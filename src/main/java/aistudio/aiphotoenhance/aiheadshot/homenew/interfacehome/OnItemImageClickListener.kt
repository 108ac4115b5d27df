/*
 * Callback receiving a clicked position together with its CartoonAI item.
 */
package aistudio.aiphotoenhance.aiheadshot.homenew.interfacehome

import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI

interface OnItemImageClickListener {
    fun onItemImageClickListener(position: Int, cartoonAI: CartoonAI)

}
