package aistudio.aiphotoenhance.aiheadshot.ui.pickimage.adapter

import aistudio.aiphotoenhance.aiheadshot.databinding.ItemListFolderBinding
import aistudio.aiphotoenhance.aiheadshot.ui.pickimage.datamodel.ImageFolderModel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

/**
 * The folder list of the picker: cover, name and photo count per folder. A tap reports the
 * folder's position.
 */
class FolderAdapter(
    private val mListFolder: ArrayList<ImageFolderModel>,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<FolderAdapter.FolderHolder>() {

    class FolderHolder(val binding: ItemListFolderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderHolder {
        return FolderHolder(ItemListFolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: FolderHolder, position: Int) {
        val folder = mListFolder[position]
        // The aggregate entry has no cover of its own, so its first photo stands in.
        val cover = folder.cover ?: folder.items.firstOrNull()?.path
        Glide.with(holder.itemView.context).load(cover).into(holder.binding.mgImageIvAllFile)
        holder.binding.mgImageTxNameAllFolder.text = folder.name ?: ""
        holder.binding.mgImageTxListSizeFolder.text = folder.items.size.toString()
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onClick(pos)
        }
    }

    override fun getItemCount(): Int = mListFolder.size
}
