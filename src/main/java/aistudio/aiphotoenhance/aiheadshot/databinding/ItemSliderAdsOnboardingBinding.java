/*
 * Holds the item_slider_ads_onboarding layout, whose FrameLayout root is the only view it exposes,
 * under both getRoot and frameAds. No child is looked up, so bind cannot fail on a missing ID. It
 * fails only on a null view or on a root that is not a FrameLayout.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemSliderAdsOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameAds;

  private ItemSliderAdsOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameAds) {
    this.rootView = rootView;
    this.frameAds = frameAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderAdsOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderAdsOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_slider_ads_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderAdsOnboardingBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass the cast below unchanged and yield a binding with
    // null fields, since no child lookup here would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout frameAds = (FrameLayout) rootView;

    // frameAds and rootView are the same object.
    return new ItemSliderAdsOnboardingBinding((FrameLayout) rootView, frameAds);
  }
}
