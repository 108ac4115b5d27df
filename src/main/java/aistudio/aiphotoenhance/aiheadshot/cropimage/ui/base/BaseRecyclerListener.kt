/*
 * Empty marker interface shared by the recycler item listener types.
 */
package aistudio.aiphotoenhance.aiheadshot.cropimage.ui.base

interface BaseRecyclerListener {

}
