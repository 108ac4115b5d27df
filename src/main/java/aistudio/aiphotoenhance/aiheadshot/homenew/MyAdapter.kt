/*
 * Shows the home screen as a vertical list of category rows, each holding a horizontal strip of
 * the items from data.listItemHome that fall in that category. Binding a row resets listItem; the
 * holder then finds its views, fills listItem, builds a ListAdapter with today's style-use count
 * and the premium flag, and wires clicks. Item taps go out through onItemImageClickListener and
 * see-more taps through onItemClickListener. View references and listItem live on the adapter, so
 * each bind overwrites what the previous one set.
 */
package aistudio.aiphotoenhance.aiheadshot.homenew

import aistudio.aiphotoenhance.aiheadshot.R
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl
import aistudio.aiphotoenhance.aiheadshot.homenew.interfacehome.OnItemClickListener
import aistudio.aiphotoenhance.aiheadshot.homenew.interfacehome.OnItemImageClickListener
import aistudio.aiphotoenhance.aiheadshot.homenew.interfacehome.OnItemStyleClickListener
import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI
import aistudio.aiphotoenhance.aiheadshot.model.CategoriesAI

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The row count comes from listCategoryNotNull, while each row's category is read from
 * data.listItemCategories at the same index.
 */
class MyAdapter(
    private val activity: Activity,
    private val data: DataHomeModel,
    private val listCategoryNotNull: ArrayList<CategoriesAI>
) :
    RecyclerView.Adapter<MyAdapter.ListHolder>() {
    private var itemRecyclerAdapter: ListAdapter? = null
    private var recyclerViewState: Parcelable? = null
    /**
     * Public and reassigned on every bind, so it refers to the strip of the most recently bound
     * row.
     */
    var rvHomeItemList: RecyclerView? = null
    private var mListener: OnItemClickListener? = null
    private var intent: Intent? = null
    /**
     * Filled by finByViewId on every bind, so these point at the last bound row, not a particular
     * holder.
     */
    private var llListData: LinearLayout? = null
    private var txtTitleList: TextView? = null
    private var btnSeeMore: LinearLayout? = null
    private var textView2: TextView? = null
    /**
     * Both listeners are set from outside; while null, item taps are only logged and see-more taps
     * only build a list.
     */
    var onItemImageClickListener: OnItemImageClickListener? = null
    var onItemClickListener: OnItemClickListener? = null
    var listItem : ArrayList<CartoonAI>? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.ui_home_item_list, parent, false)
        return ListHolder(v)
    }

    /**
     * With position 2, the row shows data.listItemCategories[2] and receives all of
     * data.listItemHome to filter.
     */
    override fun onBindViewHolder(holder: ListHolder, position: Int) {
        val item = data.listItemCategories[position]
        val temp = data.listItemHome
        // The list is replaced on every bind. The see-more click below builds its own list.
        listItem = ArrayList()
        holder.containerImage(item, temp, position)
    }

    override fun getItemCount(): Int {
        return listCategoryNotNull.size
    }


    inner class ListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * itemItem is data.listItemHome passed from the bind, so both filters below read the same
         * list.
         */
        fun containerImage(
            itemTitle: CategoriesAI, itemItem: List<CartoonAI>,
            position: Int
        ) {
            finByViewId(itemView)
            listItem?.clear()
            // Keeps only the items whose category contains this row's category, in their original
            // order.
            for (i in data.listItemHome.indices) {
                if (data.listItemHome[i].category.contains(itemTitle.category)) {
                    listItem!!.add(data.listItemHome[i])
                }
            }
            // The use count and premium flag are read again on each bind, so a rebound row sees
            // the current values.
            val helper = SharePreferenceRepositoryImpl.getSharedPreferences()
            val use = helper.getCountUseCartoonStyleOnDay("_ALL_STYLE")
            val take = helper.premium
            itemRecyclerAdapter =
                ListAdapter(itemTitle, listItem!!, listCategoryNotNull,use,take)
            if (itemRecyclerAdapter != null) {
                itemRecyclerAdapter!!.onItemStyleClickListener = object :
                    OnItemStyleClickListener {
                    override fun onItemStyleClickListener(
                        listItem: ArrayList<CartoonAI>,
                        listItemTitle: ArrayList<CategoriesAI>,
                        position: Int
                    ) {
                        Log.d("LOC_DP_ITEM", "position = $position")
                        // This listItem is the callback's argument, not the adapter field.
                        Log.d("LOC_DP_ITEM", "item = ${listItem[position].name}")
                        // Sends the tapped position within this row's strip, not the outer row
                        // position.
                        if (onItemImageClickListener != null) {
                            onItemImageClickListener?.onItemImageClickListener(
                                position,
                                listItem[position]
                            )
                        }
                    }

                }
            }
            // Save and immediately restore the inner list's scroll state
            recyclerViewState = rvHomeItemList?.layoutManager?.onSaveInstanceState()
            rvHomeItemList?.layoutManager?.onRestoreInstanceState(recyclerViewState)
            // Each bind installs a new horizontal layout manager, replacing the one whose state
            // was just saved.
            rvHomeItemList?.layoutManager = LinearLayoutManager(itemView.context,
                LinearLayoutManager.HORIZONTAL, false)
            rvHomeItemList?.adapter = itemRecyclerAdapter
            // An empty row is hidden and its title is left unchanged.
            if (listItem?.size == 0){
                llListData?.visibility = View.GONE
            } else{
                llListData?.visibility = View.VISIBLE
                txtTitleList?.text = itemTitle.name
            }

            btnSeeMore?.setOnClickListener(View.OnClickListener {
                // Built at click time into a local list, so clearing the shared listItem on later
                // binds does not affect it.
                val listItem = ArrayList<CartoonAI>()
                for (i in itemItem.indices) {
                    if (itemItem[i].category.contains(itemTitle.category)) {
                        listItem.add(itemItem[i])
                    }
                }
                if (onItemClickListener != null) {
                    // Passes the filtered items, every category and this row's outer position.
                    onItemClickListener?.onItemClick(
                        listItem,
                        listCategoryNotNull,
                        position
                    )
                }

                Log.d("LOC_DP_DZ", "listCategoryNotNullsizesize  ${listItem.size}")

            })
        }

        /**
         * Looks up the row's views from the holder's itemView and stores them in the adapter's
         * fields.
         */
        private fun finByViewId(itemView: View) {
            textView2 = itemView.findViewById(R.id.textView2)
            txtTitleList = itemView.findViewById(R.id.txtTitleList)
            rvHomeItemList = itemView.findViewById(R.id.rvHomeItemList)
            llListData = itemView.findViewById(R.id.llListData)
            btnSeeMore = itemView.findViewById(R.id.btnSeeMore)

        }


    }

}
