/*
 * Binds the full-screen native-ad activity layout, whose root is a FrameLayout. inflate builds the
 * tree from activity_full_native and hands the root to bind. bind looks up four required views and
 * wraps the one with id adsNative in its own NativeCustomerAdUnifiedBinding. It also takes the
 * root itself as the main field. Any missing view stops binding with an exception naming its id.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFullNativeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding built in bind from the view with id adsNative, kept instead of the raw view.
   */
  @NonNull
  public final NativeCustomerAdUnifiedBinding adsNative;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextViewApp count;

  @NonNull
  public final FrameLayout itemClose;

  /**
   * Same object as the root: bind casts rootView for this field instead of looking it up, so main
   * and getRoot() return one view.
   */
  @NonNull
  public final FrameLayout main;

  private ActivityFullNativeBinding(@NonNull FrameLayout rootView,
      @NonNull NativeCustomerAdUnifiedBinding adsNative, @NonNull AppCompatImageView close,
      @NonNull TextViewApp count, @NonNull FrameLayout itemClose, @NonNull FrameLayout main) {
    this.rootView = rootView;
    this.adsNative = adsNative;
    this.close = close;
    this.count = count;
    this.itemClose = itemClose;
    this.main = main;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the root is added manually below. A true attachToParent
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_full_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullNativeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adsNative;
      View adsNative = ViewBindings.findChildViewById(rootView, id);
      if (adsNative == null) {
        break missingId;
      }
      // Built right after its view is found, before close, count and itemClose are checked.
      NativeCustomerAdUnifiedBinding bindingAdsNative = NativeCustomerAdUnifiedBinding.bind(adsNative);

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.count;
      TextViewApp count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.itemClose;
      FrameLayout itemClose = ViewBindings.findChildViewById(rootView, id);
      if (itemClose == null) {
        break missingId;
      }

      // Never looked up, so it can never be reported missing. A root that is not a FrameLayout
      // throws ClassCastException here.
      FrameLayout main = (FrameLayout) rootView;

      return new ActivityFullNativeBinding((FrameLayout) rootView, bindingAdsNative, close, count,
          itemClose, main);
    }
    // Example: if adsNative and close are found but count is not, id still holds R.id.count, and
    // the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
