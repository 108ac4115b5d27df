/*
 * Turns a ViewPager2 into a carousel: every page is inset by the same margin on both sides, and
 * each page is shifted toward the current one so that a strip of its neighbours shows.
 */
package aistudio.aiphotoenhance.aiheadshot.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class ViewPagerUtils {
    /**
     * Carousel look: each page keeps a horizontal margin of currentItemHorizontalMargin, and the
     * neighbours peek in by nextItemVisible on both sides.
     */
    public static void setPreviewBothSide(ViewPager2 viewPager, @DimenRes int nextItemVisible, @DimenRes int currentItemHorizontalMargin) {
        int nextVisiblePx = viewPager.getResources().getDimensionPixelSize(nextItemVisible);
        int marginPx = viewPager.getResources().getDimensionPixelSize(currentItemHorizontalMargin);
        // Each page moves by its position times this distance; with nextItemVisible 8 px and
        // margin 16 px it is 24 px, so the next page's content, 16 px into its slot, ends up 8 px
        // inside the pager's right edge.
        float translation = nextVisiblePx + marginPx;
        // Neighbours have to be laid out to show while they peek in.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setPageTransformer((page, position) -> page.setTranslationX(-translation * position));
        viewPager.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = marginPx;
                outRect.right = marginPx;
            }
        });
    }
}
