/*
 * Feeds an image slider from the autoimageslider library with a list of drawables, one banner per
 * page. Drawables are appended with addItem, which does not notify. Items must therefore be added
 * before the slider shows them, or the caller must notify afterwards.
 */
package aistudio.aiphotoenhance.aiheadshot.adapter;

import aistudio.aiphotoenhance.aiheadshot.databinding.ItemSliderBannerHomeBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SliderBannerHomeAdapter extends SliderViewAdapter<SliderBannerHomeAdapter.PhotoSliderAdapterVH> {
    private List<Drawable> mSliderItems = new ArrayList<>();
    private Context context;

    public SliderBannerHomeAdapter(Context context) {
        this.context = context;
    }

    public void addItem(Drawable drawable) {
        mSliderItems.add(drawable);
    }

    @Override
    public PhotoSliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final ItemSliderBannerHomeBinding itemBinding =
                ItemSliderBannerHomeBinding.inflate(layoutInflater, parent, false);
        return new PhotoSliderAdapterVH(itemBinding);
    }

    @Override
    public void onBindViewHolder(PhotoSliderAdapterVH viewHolder, int position) {
        Log.i("onBindViewHolder ","pos: "+ position);
        // Pages bind straight from the list position, so the order of addItem calls is the page
        // order.
        Drawable drawable = mSliderItems.get(position);
        viewHolder.binding.banner.setImageDrawable(drawable);
    }

    @Override
    public int getCount() {
        // The page count equals the number of drawables added; with none added the slider is
        // empty.
        return mSliderItems.size();
    }

    class PhotoSliderAdapterVH extends SliderViewAdapter.ViewHolder {
        ItemSliderBannerHomeBinding binding;

        public PhotoSliderAdapterVH(@NonNull ItemSliderBannerHomeBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
