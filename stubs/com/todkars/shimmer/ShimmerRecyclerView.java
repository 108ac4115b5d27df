// Stand-in for com.todkars.shimmer.ShimmerRecyclerView (todkars ShimmerRecyclerView library, not
// served): a RecyclerView that, between showShimmer and hideShimmer (or a new setAdapter), shows
// shimmering placeholder items (the layout given to setLayoutManager, or the one setItemViewType
// picks per position) instead of its adapter's items.
package com.todkars.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerRecyclerView extends RecyclerView {
    private static final int PLACEHOLDERS = 10;

    public interface ItemViewType {
        /** The layout of the placeholder at layoutPosition; itemViewType is the default placeholder layout. */
        int getItemViewType(int layoutPosition, int itemViewType);
    }

    private Adapter<?> actualAdapter;
    private int shimmerLayout;
    private ItemViewType itemViewType;
    private final Adapter<ViewHolder> shimmerAdapter = new Adapter<ViewHolder>() {
        @Override
        public int getItemViewType(int position) {
            return itemViewType == null ? shimmerLayout : itemViewType.getItemViewType(position, shimmerLayout);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layout) {
            View item = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            ShimmerFrameLayout shimmer = new ShimmerFrameLayout(parent.getContext());
            shimmer.setLayoutParams(item.getLayoutParams());
            shimmer.addView(item, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            return new ViewHolder(shimmer) {};
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return shimmerLayout == 0 && itemViewType == null ? 0 : PLACEHOLDERS;
        }
    };

    public ShimmerRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ShimmerRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemViewType(ItemViewType itemViewType) {
        this.itemViewType = itemViewType;
    }

    public void setLayoutManager(LayoutManager layoutManager, int shimmerLayout) {
        this.shimmerLayout = shimmerLayout;
        setLayoutManager(layoutManager);
    }

    /** Shows the adapter's items, ending any shimmer. */
    @Override
    public void setAdapter(Adapter adapter) {
        actualAdapter = adapter;
        super.setAdapter(adapter);
    }

    public void showShimmer() {
        super.setAdapter(shimmerAdapter);
    }

    public void hideShimmer() {
        if (super.getAdapter() == shimmerAdapter) super.setAdapter(actualAdapter);
    }
}
