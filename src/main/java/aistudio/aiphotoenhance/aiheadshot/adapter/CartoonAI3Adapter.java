/*
 * Shows cartoon style cells whose size, margins and name display depend on the from string given
 * at construction: home, aiavatar_result or anything else. Each bind loads the image and marks the
 * selected style with different backgrounds and text colour. It also shows a premium tag when the
 * daily limit or the country limit applies. The holder is an inner class so it can read from while
 * sizing cells. setPremium and setNumUseOnDay redraw all rows, but setPhotos only swaps the list.
 */
package aistudio.aiphotoenhance.aiheadshot.adapter;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.databinding.ItemCartoonAi3Binding;
import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI;
import aistudio.aiphotoenhance.aiheadshot.model.CategoriesAI;
import aistudio.aiphotoenhance.aiheadshot.model.Premium;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;
import aistudio.aiphotoenhance.aiheadshot.utils.GlideUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CartoonAI3Adapter extends RecyclerView.Adapter<CartoonAI3Adapter.CartoonAI3Holder> {

    private Context context;
    private List<CartoonAI> cartoonAIS = new ArrayList<>();
    private List<CategoriesAI> categoriesAI = new ArrayList<>();
    private Premium premium;
    private Integer numUseOnDay = 0;
    /**
     * Must not be null, since equals is called on it. The empty default falls through to the
     * generic branches.
     */
    private String from = "";

    public CartoonAI3Adapter() {

    }

    public CartoonAI3Adapter(Context context, List<CartoonAI> cartoonAIS, List<CategoriesAI> categoriesAI, String from) {
        this.context = context;
        this.cartoonAIS = cartoonAIS;
        this.categoriesAI = categoriesAI;
        this.from = from;
    }

    @Override
    public CartoonAI3Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        ItemCartoonAi3Binding binding = ItemCartoonAi3Binding.inflate(layoutInflater, viewGroup, false);

        return new CartoonAI3Holder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(CartoonAI3Holder holder, int i) {
        CartoonAI cartoonAI = cartoonAIS.get(i);
        if (cartoonAI.getBitmap() != null) {
            holder.binding.imgItemCartoonAI.setImageBitmap(cartoonAI.getBitmap().getBitmap());
        } else {
            GlideUtils.loadImage(context, cartoonAI.getIcon(), holder.binding.imgItemCartoonAI);
        }
        // The cast relies on the parent handing out layout params that support margins.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.binding.rootItemCartoonAI.getLayoutParams();
        // Inner gap of 2 dp on each side, or 6 dp for aiavatar_result. The vertical margin stays 2
        // dp.
        int margin = Constants.dpToPixel(2);
        int vertical = Constants.dpToPixel(2);
        if (from.equals("aiavatar_result")){
            margin = Constants.dpToPixel(6);
        }
        // first and last items get a wider outer margin
        if (i == 0 || i == cartoonAIS.size() - 1){
            // The outer edge gets 14 dp. Item 0 gets 14 dp on the left and the inner margin on the
            // right, and the last item gets the reverse. In a one-item list the i == 0 case wins,
            // giving 14 dp on the left only.
            layoutParams.setMargins(i == 0 ? Constants.dpToPixel(14) : margin, vertical, i == 0 ? margin : Constants.dpToPixel(14), vertical);

        }else {
            layoutParams.setMargins(margin, vertical, margin, vertical);

        }
        // Requested so the new margins take effect on a recycled view.
        holder.binding.rootItemCartoonAI.requestLayout();
        // Both branches set the background, the name frame and the text colour, so a recycled
        // holder never keeps the previous row's selection look.
        if (cartoonAI.isSelected()){
            holder.binding.rootItemCartoonAI.setBackground(context.getDrawable(R.drawable.bg_item_ai_avatar_selected));
            holder.binding.flName.setBackground(context.getDrawable(R.drawable.bg_item_ai_avatar_bottom_selected));
            holder.binding.tvName.setTextColor(context.getColor(R.color.text_secondary));
        }else {
            holder.binding.rootItemCartoonAI.setBackground(context.getDrawable(R.color.transparent));
            holder.binding.flName.setBackground(context.getDrawable(R.drawable.bg_item_ai_avatar_bottom));
            holder.binding.tvName.setTextColor(context.getColor(R.color.text_primary));
        }

        holder.binding.tvItemCartoonAIStyle.setText(cartoonAI.getName());
        // The tag shows for non-premium users at or over a positive daily limit (a limit of 5 with
        // a count of 5 shows it). It also shows whenever Constants.isCheckCountryLimit returns
        // true for this premium record and count.
        if ((premium == null && Constants.AB_CARTOON_LIMIT_USE > 0 && numUseOnDay >= Constants.AB_CARTOON_LIMIT_USE) || Constants.isCheckCountryLimit(premium, numUseOnDay)){
            holder.binding.tvPremium.setVisibility(View.VISIBLE);
        }else {
            holder.binding.tvPremium.setVisibility(View.GONE);
        }

        // The name frame shows only for home and aiavatar_result when the name is non-null. Home
        // also sets the text to 16 sp.
        if ((from.equals("home") || from.equals("aiavatar_result")) && cartoonAI.getName() != null){
            holder.binding.flName.setVisibility(View.VISIBLE);
            holder.binding.tvName.setText(cartoonAI.getName());
            if (from.equals("home")){
                holder.binding.tvName.setTextSize(16);
            }
        }else {
            holder.binding.flName.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return cartoonAIS.size();
    }

    public void setPhotos(List<CartoonAI> cartoonAIS) {
        // The list is swapped without notifying, so the caller has to trigger a refresh before
        // visible rows change.
        this.cartoonAIS = cartoonAIS;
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
     * Not static, so it can read the adapter's from field. The constructor sets from before any
     * holder is created.
     */
    public class CartoonAI3Holder extends RecyclerView.ViewHolder {
        ItemCartoonAi3Binding binding;

        public CartoonAI3Holder(@NonNull ItemCartoonAi3Binding itemView) {

            super(itemView.getRoot());
            binding = itemView;
            ViewGroup.LayoutParams params = binding.rootItemCartoonAI.getLayoutParams();
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            // Tablets use a ninth of the screen width and a 1.2 ratio whatever from is: on an 1800
            // px screen that is 200 by 240.
            if (Constants.IS_TABLET){
                params.width = displayMetrics.widthPixels / 9;
                params.height = (int) (params.width * 1.2);
            }else {
                // On a 1080 px phone, home gives 360 by 468 and aiavatar_result gives 225 by 292,
                // with 292.5 truncated. Any other value gives 308 by 369, since the casts drop the
                // fractions of 308.57 and 369.6.
                if (from.equals("home")){
                    params.width = displayMetrics.widthPixels / 3;
                    params.height = (int) (params.width * 1.3);
                }else if (from.equals("aiavatar_result")){
                    // Only this variant rounds the image corners, at 12 dp.
                    binding.imgItemCartoonAI.setCornerRadius(Constants.dpToPixel(12));
                    params.width = (int) (displayMetrics.widthPixels / 4.8);
                    params.height = (int) (params.width * 1.3);
                }else {
                    params.width = (int) (displayMetrics.widthPixels / 3.5);
                    params.height = (int) (params.width * 1.2);
                }
            }
            binding.rootItemCartoonAI.requestLayout();
        }

    }


}
