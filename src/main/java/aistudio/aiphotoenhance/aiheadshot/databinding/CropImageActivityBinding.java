/*
 * Wraps the inflated crop_image_activity layout, whose root is a single CropMagicView with no
 * required children. bind does no id lookups; it checks that rootView is not null and uses the
 * root view itself as both getRoot and cropImageView.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.cropimage.ui.view.CropMagicView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CropImageActivityBinding implements ViewBinding {
  @NonNull
  private final CropMagicView rootView;

  /**
   * Same instance as rootView, because bind assigns both from one cast.
   */
  @NonNull
  public final CropMagicView cropImageView;

  private CropImageActivityBinding(@NonNull CropMagicView rootView,
      @NonNull CropMagicView cropImageView) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
  }

  @Override
  @NonNull
  public CropMagicView getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params, and addView below does the attaching, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.crop_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageActivityBinding bind(@NonNull View rootView) {
    // Explicit check because no lookup follows that would fail on a null root; a null argument is
    // rejected with a message of "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a CropMagicView.
    CropMagicView cropImageView = (CropMagicView) rootView;

    return new CropImageActivityBinding((CropMagicView) rootView, cropImageView);
  }
}
