/*
 * Shows crop ratio items as rows whose icon, marker and "x:y" title come from each item's own
 * isSelected flag and point. setItems replaces the whole list and redraws it. A tap only forwards
 * the item and its current position to the listener, so nothing changes on screen until the items'
 * flags change and the list is redrawn.
 */
package aistudio.aiphotoenhance.aiheadshot.cropimage.ui.adapter

import aistudio.aiphotoenhance.aiheadshot.cropimage.bean.CropItem
import aistudio.aiphotoenhance.aiheadshot.cropimage.ui.base.OnRecyclerObjectClickListener
import aistudio.aiphotoenhance.aiheadshot.databinding.ItemRatioOvalMagicBinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * The oval ratio bar. The listener decides the selection; this only draws it.
 */
class CropOvalAdapter(private val context: Context) : RecyclerView.Adapter<CropOvalAdapter.Holder>() {

    val items = ArrayList<CropItem>()
    private var listener: OnRecyclerObjectClickListener<CropItem>? = null

    class Holder(val binding: ItemRatioOvalMagicBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps the elements, not the passed list, so later adds or removes on the caller's list are
     * not seen until this is called again; notifyDataSetChanged then rebinds every row.
     */
    fun setItems(list: List<CropItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setListener(listener: OnRecyclerObjectClickListener<CropItem>) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemRatioOvalMagicBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.imgRatioOval.setImageResource(if (item.isSelected) item.iconSelected else item.icon)
        holder.binding.imgViewSelectOval.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        holder.binding.txtTitle.text = "${item.point.x}:${item.point.y}"
        // Reads bindingAdapterPosition at tap time, so the index follows later moves; with no
        // listener set the tap does nothing.
        holder.itemView.setOnClickListener { listener?.onItemClicked(item, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = items.size
}
