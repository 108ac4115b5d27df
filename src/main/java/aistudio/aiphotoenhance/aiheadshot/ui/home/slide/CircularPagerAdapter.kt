/*
 * Supplies the home slide pager with one FragmentHomePager per SlideHome, mapping each requested
 * position straight to the matching item in the list.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.home.slide

import aistudio.aiphotoenhance.aiheadshot.model.SlideHome
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

class CircularPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    items: List<SlideHome>
) : CircularViewPager2Adapter<SlideHome>(fragmentManager,lifecycle,items) {
    override fun onCreateFragment(position: Int, items: List<SlideHome>): Fragment {
        return FragmentHomePager.createInstance(items[position])
    }
}
