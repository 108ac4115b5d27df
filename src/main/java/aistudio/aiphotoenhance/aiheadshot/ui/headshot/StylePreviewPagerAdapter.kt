/*
 * Supplies the style preview pager with one FragmentStylePreviewPager per CartoonAI, created from
 * the item at the requested position in the list handed to CircularViewPager2Adapter.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.headshot

import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI
import aistudio.aiphotoenhance.aiheadshot.ui.home.slide.CircularViewPager2Adapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

class StylePreviewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, items : List<CartoonAI>):CircularViewPager2Adapter<CartoonAI>(fragmentManager,lifecycle,items) {
    override fun onCreateFragment(position: Int, items: List<CartoonAI>): Fragment {
        // items[position] throws IndexOutOfBoundsException for a position outside the list, so
        // position must be an index within items.
        return FragmentStylePreviewPager.createInstance(items[position])
    }
}
