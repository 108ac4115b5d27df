package aistudio.aiphotoenhance.aiheadshot.ui.home.slide

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * Endless pager over items: pages are [last, items..., first], so page i + 1 shows item i. When
 * the pager comes to rest on one of the two wrap pages it jumps, without animation, to the page
 * of the same item, and swiping on never ends.
 */
abstract class CircularViewPager2Adapter<T>(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val items: List<T>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private var pager: ViewPager2? = null

    private val wrapCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            val pager = pager ?: return
            if (state != ViewPager2.SCROLL_STATE_IDLE || items.isEmpty()) return
            when (pager.currentItem) {
                0 -> pager.setCurrentItem(items.size, false)
                items.size + 1 -> pager.setCurrentItem(1, false)
            }
        }
    }

    /** position is an index into items. */
    abstract fun onCreateFragment(position: Int, items: List<T>): Fragment

    override fun getItemCount(): Int = if (items.isEmpty()) 0 else items.size + 2

    override fun createFragment(position: Int): Fragment {
        val index = when (position) {
            0 -> items.size - 1
            items.size + 1 -> 0
            else -> position - 1
        }
        return onCreateFragment(index, items)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        pager = (recyclerView.parent as? ViewPager2)?.also { it.registerOnPageChangeCallback(wrapCallback) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        pager?.unregisterOnPageChangeCallback(wrapCallback)
        pager = null
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
