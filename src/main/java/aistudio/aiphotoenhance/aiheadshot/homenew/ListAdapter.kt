/*
 * Binds one category's styles into a RecyclerView, each cell showing an icon, a name, an optional
 * pro badge and an optional Lottie animation loaded from a URL. A tap hands the whole style list,
 * the category list and the tapped position to onItemStyleClickListener. The badge depends on the
 * premium object and daily use count fixed at construction, so changing either needs a new
 * adapter.
 */
package aistudio.aiphotoenhance.aiheadshot.homenew

import aistudio.aiphotoenhance.aiheadshot.R
import aistudio.aiphotoenhance.aiheadshot.homenew.interfacehome.OnItemStyleClickListener
import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI
import aistudio.aiphotoenhance.aiheadshot.model.CategoriesAI
import aistudio.aiphotoenhance.aiheadshot.model.Premium
import aistudio.aiphotoenhance.aiheadshot.utils.Constants
import aistudio.aiphotoenhance.aiheadshot.utils.GlideUtils
import android.animation.Animator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.makeramen.roundedimageview.RoundedImageView

class ListAdapter(
    private var data: CategoriesAI,
    private var mListDataModel: List<CartoonAI>,
    private val listCategoryNotNull: ArrayList<CategoriesAI>,
    private val numUseOnDay: Int,
    private var premium: Premium? = null
) : RecyclerView.Adapter<ListAdapter.ListViewHolder>() {

    /**
     * Looks up every child view once per inflated cell, so binding only reads these fields.
     */
    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgItemCartoonAI: RoundedImageView = view.findViewById(R.id.imgItemCartoonAI)
        val rootItemCartoonAI: LinearLayout = view.findViewById(R.id.rootItemCartoonAI)
        var tvName: TextView = view.findViewById(R.id.tvName)
        var flName: FrameLayout = view.findViewById(R.id.flName)
        var imgPro: ImageView = view.findViewById(R.id.tvHeaderPro)
        var lottie: LottieAnimationView = view.findViewById(R.id.lottie)
        var cvLottie: CardView = view.findViewById(R.id.cvLottie)

    }

    /**
     * Assigned by the owner after construction; while null, taps on cells do nothing.
     */
    var onItemStyleClickListener: OnItemStyleClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_cartoon_ai3, parent, false)
        return ListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        @Suppress("UNUSED_VARIABLE") val adapterPosition = holder.adapterPosition
        holder.flName.visibility = View.VISIBLE
        if (mListDataModel.isEmpty()) {
            holder.rootItemCartoonAI.visibility = View.GONE
        } else {
            GlideUtils.loadImage(
                holder.itemView.context,
                mListDataModel[position].icon,
                holder.imgItemCartoonAI
            )
            holder.tvName.text = mListDataModel[position].name
            // The lambda captures the bind-time position, so the listener gets the index the cell
            // had when it was last bound.
            holder.rootItemCartoonAI.setOnClickListener {
                onItemStyleClickListener?.onItemStyleClickListener(
                    mListDataModel as ArrayList<CartoonAI>,
                    listCategoryNotNull,
                    position
                )
            }
        }
        // The badge shows only without premium and when the limit constant lies in 1..numUseOnDay:
        // with a limit of 3, a count of 5 shows it, 2 hides it, and 0 gives an empty range so it
        // stays hidden.
        if (premium == null) {
            if (Constants.AB_CARTOON_LIMIT_USE in 1..numUseOnDay) {
                holder.imgPro.visibility = View.VISIBLE
            } else {
                holder.imgPro.visibility = View.GONE
            }
        } else {
            holder.imgPro.visibility = View.GONE
        }

        // Clears listeners from the previous bind so a recycled cell does not stack them.
        holder.lottie.removeAllAnimatorListeners()
        // The card's visibility is left unchanged until the animation actually starts, then set
        // visible; a null or empty URL cancels any running animation and hides the card.
        if (mListDataModel[position].lottie != null && mListDataModel[position].lottie!!.isNotEmpty()) {
            holder.lottie.setAnimationFromUrl(mListDataModel[position].lottie!!)
            holder.lottie.playAnimation()
            holder.lottie.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    Log.i("TAG", "lottie repeate: ")
                    holder.cvLottie.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

            })
        } else {
            holder.lottie.cancelAnimation()
            holder.cvLottie.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return mListDataModel.size
    }
}
