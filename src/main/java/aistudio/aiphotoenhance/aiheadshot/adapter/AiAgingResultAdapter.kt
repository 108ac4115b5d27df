/*
 * Shows AiAging results in a RecyclerView with one row marked selected; selectedPosition is the
 * shared state that binding and the update methods read. A click only reports the row through
 * onClick, so the selection moves only when the caller then calls updatePosition, and later URL
 * and watermark updates apply to that row.
 */
package aistudio.aiphotoenhance.aiheadshot.adapter

import aistudio.aiphotoenhance.aiheadshot.model.AiAging
import aistudio.aiphotoenhance.aiheadshot.ui.widget.ItemResultAiAging

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class AiAgingResultAdapter(
    private val context: Context,
    private val listResult: List<AiAging>,
    private val onClick: ((item: AiAging, position: Int) -> Unit)? = null,

    ) :
    RecyclerView.Adapter<AiAgingResultAdapter.AiAgingHolder>() {

        private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiAgingHolder {
        val item = ItemResultAiAging(parent.context)
        return AiAgingHolder(item)
    }

    override fun onBindViewHolder(holder: AiAgingHolder, position: Int) {
        val data = listResult[position]
        holder.bind(data)
        // Runs after bind, so it overrides the selected state bind set; row 0 shows as selected
        // only when selectedPosition is 0.
        holder.setStatusSelected(selectedPosition == position)
        holder.item.onClick {
            // Clicks on the current row are ignored; position is the one captured at bind time.
            if (selectedPosition == position) return@onClick
            onClick?.invoke(data, position)
        }

    }

    fun updatePosition(position: Int) {
        val prePosition = selectedPosition
        selectedPosition = position
        // Both rows are redrawn so the highlight moves, for example from 0 to 3.
        notifyItemChanged(position)
        notifyItemChanged(prePosition)
    }

    fun updateItemUrlResult(newUrl: String) {
        // An empty URL is ignored, so the row keeps its blurred placeholder.
        if (newUrl.isEmpty()) return
        listResult[selectedPosition].urlResult = newUrl
        notifyItemChanged(selectedPosition)
    }

    fun updateStatusRemoveWatermark(isRemove: Boolean) {
        // No notify here, so the row is not redrawn.
        listResult[selectedPosition].removeWatermark = isRemove
    }

    override fun getItemCount(): Int {
        return listResult.size
    }


    class AiAgingHolder(val item: ItemResultAiAging) : RecyclerView.ViewHolder(item) {
        fun bind(data: AiAging) {
            item.setNameImage(data.name)
            // The first item always shows the original image
            if (bindingAdapterPosition == 0) {
                item.setImageByUrl(data.urlOrigin?:"")
                item.setSelectedValue(true)
                return
            }

            // A non-empty result shows sharp; otherwise the original is shown blurred.
            data.urlResult.takeUnless { it.isNullOrEmpty() }?.let {
                item.setImageByUrl(it)
                item.setSelectedValue(false)
            } ?: run{
                item.setImageByUrlBlur(data.urlOrigin?:"")
                item.setSelectedValue(false)
            }
        }

        fun setStatusSelected(isSelected: Boolean) {
            item.setSelectedValue(isSelected)
        }
    }

}
