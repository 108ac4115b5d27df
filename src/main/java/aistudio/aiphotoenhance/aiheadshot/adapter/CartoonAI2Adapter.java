/*
 * Shows a grid of cartoon styles, each cell with an image, a name, an optional Lottie animation
 * and a pro badge. A cell uses the style's held bitmap when there is one; otherwise Glide loads
 * the icon. The badge depends on the premium record and today's use count, and setPremium and
 * setNumUseOnDay change those and redraw every row. The holder fixes each cell's size from the
 * screen width, so two cells span about one screen width.
 */
package aistudio.aiphotoenhance.aiheadshot.adapter;

import aistudio.aiphotoenhance.aiheadshot.databinding.ItemCartoonAi2Binding;
import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI;
import aistudio.aiphotoenhance.aiheadshot.model.Premium;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;
import aistudio.aiphotoenhance.aiheadshot.utils.GlideUtils;

import android.animation.Animator;
import android.annotation.SuppressLint;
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

public class CartoonAI2Adapter extends RecyclerView.Adapter<CartoonAI2Adapter.CartoonAI2Holder> {

    private Context context;
    /**
     * The constructors and setPhotos replace this by reference, without copying.
     */
    private List<CartoonAI> cartoonAIS = new ArrayList<>();
    private Premium premium;
    /**
     * Today's use count, compared with the limit to decide the badge.
     */
    private Integer numUseOnDay = 0;
    /**
     * isShowName is fixed per adapter, so only the false case acts: it hides the name frame.
     */
    private boolean isShowName = true;
    public CartoonAI2Adapter() {
    }

    public CartoonAI2Adapter(Context context, List<CartoonAI> cartoonAIS) {
        this.context = context;
        this.cartoonAIS = cartoonAIS;
    }

    public CartoonAI2Adapter(Context context, List<CartoonAI> cartoonAIS, Boolean isShowName) {
        this.context = context;
        this.cartoonAIS = cartoonAIS;
        this.isShowName = isShowName;
    }

    @Override
    public CartoonAI2Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        ItemCartoonAi2Binding binding = ItemCartoonAi2Binding.inflate(layoutInflater, viewGroup, false);

        return new CartoonAI2Holder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(CartoonAI2Holder holder, int i) {
        // i stays in range because getItemCount returns this list's size.
        CartoonAI cartoonAI = cartoonAIS.get(i);
        if (cartoonAI.getBitmap() != null) {
            Log.i("CartoonAdapter", "CartoonAdapter: " + cartoonAI.getIcon());
            holder.binding.imgItemCartoonAI.setImageBitmap(cartoonAI.getBitmap().getBitmap());

        } else {
            GlideUtils.loadImage(context, cartoonAI.getIcon(), holder.binding.imgItemCartoonAI);
        }

        if (premium == null){
            if (cartoonAI.isPremium() && Constants.CARTOON_STYLE_PREMIUM){
                holder.binding.tvHeaderPro.setVisibility(View.VISIBLE);
            }else {
                holder.binding.tvHeaderPro.setVisibility(View.GONE);
            }
        }else {
            holder.binding.tvHeaderPro.setVisibility(View.GONE);
        }

        // With no premium record, the badge shows once a positive limit is reached. With a limit
        // of 3, a count of 3 shows it and 2 hides it, and a limit of 0 turns it off. Premium users
        // never see it.
        if (premium == null){
            if (Constants.AB_CARTOON_LIMIT_USE > 0 && numUseOnDay >= Constants.AB_CARTOON_LIMIT_USE){
                holder.binding.tvHeaderPro.setVisibility(View.VISIBLE);
            }else {
                holder.binding.tvHeaderPro.setVisibility(View.GONE);
            }
        }else {
            holder.binding.tvHeaderPro.setVisibility(View.GONE);
        }

        holder.binding.tvName.setText(cartoonAI.getName());

        // A null or empty Lottie URL hides the animation card.
        if (cartoonAI.getLottie() != null && !cartoonAI.getLottie().isEmpty()){
            Log.i("TAG", "lottie: "+cartoonAI.getLottie());
            holder.binding.lottie.setAnimationFromUrl(cartoonAI.getLottie());
            holder.binding.lottie.playAnimation();
            // Listeners are cleared before one is added; otherwise a recycled holder would collect
            // another listener on every bind.
            holder.binding.lottie.removeAllAnimatorListeners();
            holder.binding.lottie.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animation) {
                    Log.i("TAG", "lottie repeate: ");
                    // The card becomes visible only when playback starts, not when the URL is set.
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
        }else {
            holder.binding.cvLottie.setVisibility(View.GONE);
        }
        if (!isShowName){
            holder.binding.flName.setVisibility(View.GONE);
        }

    }

    public CartoonAI getItem(int position) {
        return cartoonAIS.get(position);
    }

    @Override
    public int getItemCount() {
        return cartoonAIS.size();
    }

    public void setPhotos(List<CartoonAI> cartoonAIS) {
        this.cartoonAIS = cartoonAIS;
        // Every row is redrawn, because no finer change is worked out.
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setPremium(Premium premium) {
        this.premium = premium;
        notifyDataSetChanged();
    }
    public void setNumUseOnDay(Integer numUseOnDay) {
        this.numUseOnDay = numUseOnDay;
        notifyDataSetChanged();
    }

    /**
     * The holder is static because sizing needs only the screen metrics, not adapter state.
     */
    public static class CartoonAI2Holder extends RecyclerView.ViewHolder {
        ItemCartoonAi2Binding binding;

        public CartoonAI2Holder(@NonNull ItemCartoonAi2Binding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            ViewGroup.LayoutParams params = binding.rootItemCartoonAI.getLayoutParams();
            // Width is half the screen minus 10 dp, and height is 1.3 times that. On a 1080 px
            // screen where 10 dp is 30 px, that gives 510 by 663.
            params.width = Resources.getSystem().getDisplayMetrics().widthPixels / 2 - Constants.dpToPixel(10);
            params.height = (int) (params.width * 1.3);
            binding.rootItemCartoonAI.requestLayout();

        }

    }


}
