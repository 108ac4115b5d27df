/*
 * Feeds a RecyclerView with cartoon style cards. Each card shows an icon, a pro badge and an
 * optional Lottie animation loaded from a URL. The icon comes from a bitmap the item already holds
 * or is loaded through GlideUtils. The badge depends on two pieces of adapter state, the premium
 * object and the daily use count, and their setters and setPhotos each redraw every row with
 * notifyDataSetChanged. Card size is fixed once per holder from the screen width, so every card
 * has the same size whatever its data.
 */
package aistudio.aiphotoenhance.aiheadshot.adapter;

import aistudio.aiphotoenhance.aiheadshot.databinding.ItemCartoonAiTopHomeBinding;
import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI;
import aistudio.aiphotoenhance.aiheadshot.model.Premium;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;
import aistudio.aiphotoenhance.aiheadshot.utils.GlideUtils;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CartoonAITopHomeAdapter extends RecyclerView.Adapter<CartoonAITopHomeAdapter.CartoonAI2Holder> {
    /**
     * Backing list. The constructors and setPhotos keep the caller's own list object, so later
     * changes to it show only after a notify call.
     */
    private List<CartoonAI> cartoonAIS = new ArrayList<>();
    /**
     * Null means no premium; any non-null value hides the pro badge on every card.
     */
    private Premium premium;
    private Context context;
    /**
     * Uses counted so far today, compared with Constants.AB_CARTOON_LIMIT_USE only while no
     * premium is set.
     */
    private Integer numUseOnDay = 0;
    private boolean isShowName = true;


    public CartoonAITopHomeAdapter() {
    }

    public CartoonAITopHomeAdapter(Context context, List<CartoonAI> cartoonAIS) {
        this.context = context;
        this.cartoonAIS = cartoonAIS;
    }

    public CartoonAITopHomeAdapter(Context context, List<CartoonAI> cartoonAIS, Boolean isShowName) {
        this.context = context;
        this.cartoonAIS = cartoonAIS;
        this.isShowName = isShowName;
    }

    @NonNull
    @Override
    public CartoonAI2Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final ItemCartoonAiTopHomeBinding itemBinding =
                ItemCartoonAiTopHomeBinding.inflate(layoutInflater, parent, false);
        return new CartoonAI2Holder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull CartoonAI2Holder holder, int position) {
        CartoonAI cartoonAI = cartoonAIS.get(position);
        // A bitmap already held by the item takes priority over loading its icon through
        // GlideUtils.
        if (cartoonAI.getBitmap() != null) {
            Log.i("CartoonAdapter", "CartoonAdapter: " + cartoonAI.getIcon());
            holder.binding.imgItemCartoonAI.setImageBitmap(cartoonAI.getBitmap().getBitmap());
        } else {
            GlideUtils.loadImage(context, cartoonAI.getIcon(), holder.binding.imgItemCartoonAI);
        }
        if ((premium == null)
                && cartoonAI.isPremium()
                && Constants.CARTOON_STYLE_PREMIUM) {
            holder.binding.tvHeaderPro.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvHeaderPro.setVisibility(View.GONE);
        }
        // Sets the badge's final visibility. With a premium it is hidden. Without one it is hidden
        // while the limit is zero or negative or not yet reached, and shown once it is reached:
        // with a limit of 3, a count of 2 hides it and a count of 3 shows it.
        if (premium == null) {
            if (Constants.AB_CARTOON_LIMIT_USE <= 0
                    || (Constants.AB_CARTOON_LIMIT_USE > 0 && numUseOnDay < Constants.AB_CARTOON_LIMIT_USE)) {
                holder.binding.tvHeaderPro.setVisibility(View.GONE);
            } else {
                holder.binding.tvHeaderPro.setVisibility(View.VISIBLE);
            }
        } else {
            holder.binding.tvHeaderPro.setVisibility(View.GONE);
        }

        // A null or empty URL skips the animation entirely.
        if (cartoonAI.getLottie() != null && !cartoonAI.getLottie().isEmpty()) {
            Log.i("TAG", "lottie: " + cartoonAI.getLottie());
            holder.binding.lottie.setAnimationFromUrl(cartoonAI.getLottie());
            holder.binding.lottie.playAnimation();
            // Listeners are cleared before one is added, so a holder bound many times carries only
            // the current listener rather than one per bind.
            holder.binding.lottie.removeAllAnimatorListeners();
            holder.binding.lottie.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animation) {
                    Log.i("TAG", "lottie repeate: " );
                    // The animation card becomes visible only once playback starts, not when the
                    // URL is set.
                    holder.binding.cvLottie.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(@NonNull Animator animation) {

                }

                @Override
                public void onAnimationCancel(@NonNull Animator animation) {

                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animation) {

                }
            });
        } else {
            // Hidden explicitly because a recycled holder may still show the card from an earlier
            // item that had an animation.
            holder.binding.cvLottie.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return cartoonAIS.size();
    }


    /**
     * Replaces the list and redraws all rows.
     */
    public void setPhotos(List<CartoonAI> photos) {
        this.cartoonAIS = photos;
        notifyDataSetChanged();
    }

    public void setPremium(Premium premium) {
        this.premium = premium;
        notifyDataSetChanged();
    }

    public void setNumUseOnDay(Integer numUseOnDay) {
        this.numUseOnDay = numUseOnDay;
        notifyDataSetChanged();
    }

    /**
     * Sizes the card in its constructor, so the size is computed once per holder and not on each
     * bind.
     */
    public static class CartoonAI2Holder extends RecyclerView.ViewHolder {
        ItemCartoonAiTopHomeBinding binding;

        public CartoonAI2Holder(@NonNull ItemCartoonAiTopHomeBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;

            ViewGroup.LayoutParams layoutParams = itemBinding.rootItemCartoonAI.getLayoutParams();
            // Width is a third of the full screen width less 10 dp, and height keeps a 120:156
            // ratio with integer division. On a 1080-pixel screen where 10 dp is 30 px, width is
            // 360 - 30 = 330 and height is 330 * 156 / 120 = 429.
            int width = Resources.getSystem().getDisplayMetrics().widthPixels / 3;
            layoutParams.width = width - Constants.dpToPixel(10);
            layoutParams.height = layoutParams.width * 156 / 120;
            itemBinding.rootItemCartoonAI.requestLayout();
        }
    }
}
