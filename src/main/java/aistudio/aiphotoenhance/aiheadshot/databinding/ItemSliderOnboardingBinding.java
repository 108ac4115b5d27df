/*
 * Binds the item_slider_onboarding layout, a LinearLayout root with five required children: a
 * CardView, a FrameLayout, a TemplateView, an ItemBeforeAfterSlide and a CropVideoView. inflate
 * creates the views and always finishes in bind, which resolves the children in a fixed order and
 * stops at the first one not found. The holder does not change after construction: every field is
 * final and set once in the private constructor, so callers reach the children only through the
 * returned instance.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.view.slide.ItemBeforeAfterSlide;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.cropvideoview.CropVideoView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;

public final class ItemSliderOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvSaveNativeAd;

  @NonNull
  public final FrameLayout frameAds;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final ItemBeforeAfterSlide onboardBanner;

  @NonNull
  public final CropVideoView video;

  private ItemSliderOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvSaveNativeAd, @NonNull FrameLayout frameAds,
      @NonNull TemplateView myTemplate, @NonNull ItemBeforeAfterSlide onboardBanner,
      @NonNull CropVideoView video) {
    this.rootView = rootView;
    this.cvSaveNativeAd = cvSaveNativeAd;
    this.frameAds = frameAds;
    this.myTemplate = myTemplate;
    this.onboardBanner = onboardBanner;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent, when given, supply layout parameters while the
    // returned view stays the layout's own root; attaching by hand then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_slider_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderOnboardingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      // Lookups run in field order and id is overwritten before each one. Example: if both
      // frameAds and video are absent, id still holds R.id.frameAds when the block is left, so
      // only frameAds is named in the message and video is never searched.
      id = R.id.cvSaveNativeAd;
      CardView cvSaveNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (cvSaveNativeAd == null) {
        break missingId;
      }

      id = R.id.frameAds;
      FrameLayout frameAds = ViewBindings.findChildViewById(rootView, id);
      if (frameAds == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.onboardBanner;
      ItemBeforeAfterSlide onboardBanner = ViewBindings.findChildViewById(rootView, id);
      if (onboardBanner == null) {
        break missingId;
      }

      id = R.id.video;
      CropVideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The root cast comes last, so a layout with all five children but a non-LinearLayout root
      // gets through every lookup and fails here with ClassCastException.
      return new ItemSliderOnboardingBinding((LinearLayout) rootView, cvSaveNativeAd, frameAds,
          myTemplate, onboardBanner, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
