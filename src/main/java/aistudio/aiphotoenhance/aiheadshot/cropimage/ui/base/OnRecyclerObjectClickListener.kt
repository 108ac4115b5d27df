/*
 * Reports a tapped recycler item together with its adapter position.
 */
package aistudio.aiphotoenhance.aiheadshot.cropimage.ui.base

interface OnRecyclerObjectClickListener<T : Any> : BaseRecyclerListener {
    fun onItemClicked(item: T, position: Int)
}
