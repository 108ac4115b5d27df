/*
 * Binds the bottom native ad banner item: a FrameLayout root, exposed both through getRoot and as
 * itemRoot, holding a progress bar and an ad template. bind checks loading first and myTemplate
 * second and returns only when both exist. Otherwise it throws, naming the first id it could not
 * find.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Binding for R.layout.item_banner_native_bottom: a FrameLayout root with id itemRoot holding a
 * required ProgressBar, loading, and a required TemplateView, myTemplate.
 */
public final class ItemBannerNativeBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemRoot;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TemplateView myTemplate;

  private ItemBannerNativeBottomBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemRoot, @NonNull ProgressBar loading,
      @NonNull TemplateView myTemplate) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.loading = loading;
    this.myTemplate = myTemplate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerNativeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerNativeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item's own root, which bind then casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.item_banner_native_bottom, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerNativeBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is itself the itemRoot view, so it is cast instead of looked up; itemRoot and
      // getRoot() return the same object.
      FrameLayout itemRoot = (FrameLayout) rootView;

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Reached only when loading was found, so a layout missing both views reports loading.
      id = R.id.myTemplate;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      return new ItemBannerNativeBottomBinding((FrameLayout) rootView, itemRoot, loading,
          myTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
