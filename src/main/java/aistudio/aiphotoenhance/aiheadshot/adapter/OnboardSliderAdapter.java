/*
 * Drives an onboarding pager where each SliderItem becomes either a full-screen ad page (id -1) or
 * a content page. A content page shows either a before/after image slider or a looping muted
 * video. For each position the adapter asks OnboardAdsUtils for a prepared ad view and moves it
 * into the page's frame when its type matches the page: ViewOnboardAdsFull for ad pages and
 * ViewOnboardAds for content pages. The same ad view can be handed out again when pages are
 * rebound, so each bind detaches it from its old parent first. Items are only appended, with
 * addItem, which redraws every page.
 */
package aistudio.aiphotoenhance.aiheadshot.adapter;

import aistudio.aiphotoenhance.aiheadshot.ads.AdsManager;
import aistudio.aiphotoenhance.aiheadshot.databinding.ItemSliderAdsOnboardingBinding;
import aistudio.aiphotoenhance.aiheadshot.databinding.ItemSliderOnboardingBinding;
import aistudio.aiphotoenhance.aiheadshot.model.SliderItem;
import aistudio.aiphotoenhance.aiheadshot.ui.view.ViewOnboardAds;
import aistudio.aiphotoenhance.aiheadshot.ui.view.ViewOnboardAdsFull;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.cropvideoview.MediaPlayerListener;
import aistudio.aiphotoenhance.aiheadshot.utils.OnboardAdsUtils;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OnboardSliderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SliderItem> mSliderItems = new ArrayList<>();
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder to pick the
     * layout.
     */
    private final int VIEW_ADS = 0, VIEW_ITEM = 1;
    private final Context context;


    public OnboardSliderAdapter(Context context) {
        this.context = context;
    }

    public void addItem(SliderItem sliderItem) {
        mSliderItems.add(sliderItem);
        notifyDataSetChanged();
    }

    public SliderItem getItem(int position) {
        return mSliderItems.get(position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_ADS) {
            final ItemSliderAdsOnboardingBinding itemBinding =
                    ItemSliderAdsOnboardingBinding.inflate(layoutInflater, parent, false);
            return new FullNativeAdsVH(itemBinding);
        } else {
            final ItemSliderOnboardingBinding itemBinding =
                    ItemSliderOnboardingBinding.inflate(layoutInflater, parent, false);
            return new OnboardSliderAdapterVH(itemBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        Log.i("onBindViewHolder ","pos: "+ position);

        // Fetched before the type check because either kind of page may host it. A view of the
        // other kind is simply not attached.
        FrameLayout templateView = OnboardAdsUtils.getInstance().getTemplateView(position);


        if (getItemViewType(position) == VIEW_ADS) {
            FullNativeAdsVH fullNativeAdsVH = (FullNativeAdsVH) viewHolder;
            System.out.println("DKMMMM_templateView" + position + templateView);
            if (templateView instanceof ViewOnboardAdsFull) {
                try {
                    // Android lets a view have only one parent and addView throws if it already
                    // has one, so the view is first removed from wherever it was last shown.
                    if (templateView.getParent() != null) {
                        ((ViewGroup) templateView.getParent()).removeView(templateView);
                    }

                    // Clearing the frame first keeps exactly one ad view in it when a holder is
                    // rebound.
                    fullNativeAdsVH.binding.frameAds.removeAllViews();
                    fullNativeAdsVH.binding.frameAds.addView(templateView);
                } catch (Exception e) {
                    System.out.println("DKMMMM_templateView" + e.getMessage());
                }
            }
        } else {
            OnboardSliderAdapterVH itemHolder = (OnboardSliderAdapterVH) viewHolder;
            SliderItem sliderItem = mSliderItems.get(position);

            //update native ads
            itemHolder.binding.cvSaveNativeAd.setVisibility(AdsManager.INSTANCE.isHasAdsConsent() ? View.VISIBLE : View.GONE);
            // The page with id 2 never shows the native ad card, whatever the consent.
            if (sliderItem.getId() == 2) {
                itemHolder.binding.cvSaveNativeAd.setVisibility(View.GONE);
            }
            // A videoId of 0 means an image page. The before/after slider gets both drawables
            // together with the item id, and the slider view is then passed back to the item.
            if (sliderItem.videoId == 0) {
                itemHolder.binding.onboardBanner.setDrawableLeft(ContextCompat.getDrawable(context, sliderItem.getImageBeforeResource()), sliderItem.getId());
                itemHolder.binding.onboardBanner.setDrawableRight(ContextCompat.getDrawable(context, sliderItem.getImageAfterResource()), sliderItem.getId());
                itemHolder.binding.onboardBanner.setSize("xlarge");
                sliderItem.setBeforeAfterSlider(itemHolder.binding.onboardBanner);
            } else {
                // Video pages hide the native ad card regardless of consent and id.
                itemHolder.binding.cvSaveNativeAd.setVisibility(View.GONE);
                itemHolder.binding.video.setRawData(sliderItem.videoId);
                itemHolder.binding.video.setListener(new MediaPlayerListener() {
                    @Override public void onVideoEnd() {
                    }
                    @Override public void onError(Exception e) {

                    }
                    // Playback starts only once the player is prepared; it then loops with the
                    // volume set to 0, 0.
                    @Override public void onVideoPrepared() {
                        itemHolder.binding.video.setLooping(true);
                        itemHolder.binding.video.setVolume(0, 0);
                        itemHolder.binding.video.play();
                    }
                });
            }

            // Content pages take only ViewOnboardAds views, and the same detach-then-replace order
            // as for ad pages keeps one ad in the frame.
            if (templateView instanceof ViewOnboardAds) {
                if (templateView.getParent() != null) {
                    ((ViewGroup) templateView.getParent()).removeView(templateView);
                }
                itemHolder.binding.frameAds.removeAllViews();
                itemHolder.binding.frameAds.addView(templateView);
            }

            // Set at the end of every content bind so exactly one of the video and the slider
            // shows, even on a recycled holder.
            itemHolder.binding.video.setVisibility(sliderItem.videoId != 0 ? View.VISIBLE : View.GONE);
            itemHolder.binding.onboardBanner.setVisibility(sliderItem.videoId != 0 ? View.GONE : View.VISIBLE);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // An id of -1 marks an ad page; every other id is a content page.
        return mSliderItems.get(position).getId() == -1 ? VIEW_ADS : VIEW_ITEM;
    }

    @Override
    public int getItemCount() {
        return mSliderItems.size();
    }

    static class FullNativeAdsVH extends RecyclerView.ViewHolder {
        ItemSliderAdsOnboardingBinding binding;

        public FullNativeAdsVH(@NonNull ItemSliderAdsOnboardingBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    static class OnboardSliderAdapterVH extends RecyclerView.ViewHolder {
        ItemSliderOnboardingBinding binding;

        public OnboardSliderAdapterVH(@NonNull ItemSliderOnboardingBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
