/*
 * Shows a list of ImageModel items in a RecyclerView, each as a square cell one third of the
 * screen width, loaded by path with Glide, and reports taps through onItemClick.
 * onCreateViewHolder inflates item_load_image, and onBindViewHolder hands the model and position
 * to ImageHolder.container. That method looks up the cell's views into the adapter's shared
 * fields, sizes and fills them, then attaches the touch listener. onItemClick must be set before
 * any tap, because the listener dereferences it with !!.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.pickimage.adapter

import aistudio.aiphotoenhance.aiheadshot.R
import aistudio.aiphotoenhance.aiheadshot.ui.pickimage.LibClickAnimUtils
import aistudio.aiphotoenhance.aiheadshot.ui.pickimage.datamodel.ImageModel
import aistudio.aiphotoenhance.aiheadshot.ui.pickimage.pickimageinterface.OnCustomClickListener
import aistudio.aiphotoenhance.aiheadshot.ui.pickimage.pickimageinterface.OnItemClickImage

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ImageAdapter(var mListData: ArrayList<ImageModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // nếu pos= 0 là icon camera >1 là view image
    var imgLoadImage: ImageView? = null
    /**
     * finByViewId resets these two fields on every bind, so they only ever point at the views of
     * the most recently bound cell.
     */
    var llIconCamera: LinearLayout? = null
    var onItemClick : OnItemClickImage? =null
    var number : Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemImageBinding: View =
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_load_image, parent, false
            )
        return ImageHolder(itemImageBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageModel: ImageModel = mListData[position]
        if (holder is ImageHolder) {
            holder.container(imageModel,position)
        }
    }

    override fun getItemCount(): Int {
        return mListData.size
    }

    inner class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun container(item: ImageModel, postion: Int) {
            finByViewId(itemView)
            // Writes the bound position back into the model, so index follows wherever the item
            // was last shown.
            item.index = postion
            // Both sides come from the system display width. For example, 1080 px gives a 360 by
            // 360 cell. The existing layout params object is changed in place and never
            // reassigned.
            resizeViewByPixel(imgLoadImage!!, getDisplayMetrics().widthPixels / 3, getDisplayMetrics().widthPixels / 3)
            // Visibility is set for every position because holders are recycled; only position 0,
            // the blank item the picker puts first, shows the camera icon.
            llIconCamera?.visibility = if (postion == 0) View.VISIBLE else View.GONE

            // Glide caches every form of the image on disk but skips its memory cache, so each
            // rebind reloads from disk or the source path.
            Glide.with(itemView.context)
                .load(item.pathImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(imgLoadImage!!)
            listener(item, postion)
        }

        fun getDisplayMetrics(): DisplayMetrics {
            // Resources.getSystem() reports the whole display's metrics, not those of the
            // adapter's context.
            val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
            return displayMetrics
        }

        fun resizeViewByPixel(view: View, width: Int, height: Int) {
            val params = view.layoutParams
            params.width = width
            params.height = height;
        }

        private fun listener(item: ImageModel, position: Int) {
            LibClickAnimUtils.setOnCustomTouchViewAlphaNotOther(itemView, object : OnCustomClickListener {
                override fun onCustomClick(v: View, event: MotionEvent) {
                    // Passes the position and item captured when this cell was last bound, since
                    // the listener is replaced on each rebind.
                    onItemClick!!.OnItemClick(position, item)
                    Log.d("LOC_DP_CLICK", " Vào không??")
                }
            })
        }
    }

    private fun finByViewId(item: View) {
        llIconCamera = item.findViewById(R.id.llIconCamera)
        imgLoadImage = item.findViewById(R.id.imgLoadImage)
    }


}
