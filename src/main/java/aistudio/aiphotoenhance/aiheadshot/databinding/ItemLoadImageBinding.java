/*
 * Binds item_load_image, whose root is the custom CusTomSquareLayoutView, to a RoundedImageView
 * and a LinearLayout found by id. Both inflate overloads end in bind, which returns a binding only
 * when both children exist and otherwise throws a NullPointerException naming the missing id.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.pickimage.customview.CusTomSquareLayoutView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemLoadImageBinding implements ViewBinding {
  /**
   * Typed as CusTomSquareLayoutView so getRoot hands back the custom root without a cast at the
   * call site.
   */
  @NonNull
  private final CusTomSquareLayoutView rootView;

  @NonNull
  public final RoundedImageView imgLoadImage;

  @NonNull
  public final LinearLayout llIconCamera;

  private ItemLoadImageBinding(@NonNull CusTomSquareLayoutView rootView,
      @NonNull RoundedImageView imgLoadImage, @NonNull LinearLayout llIconCamera) {
    this.rootView = rootView;
    this.imgLoadImage = imgLoadImage;
    this.llIconCamera = llIconCamera;
  }

  @Override
  @NonNull
  public CusTomSquareLayoutView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null for parent means no container supplies layout params to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root rather than the parent; when
    // attachToParent is true, addView attaches it instead and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_load_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imgLoadImage;
      RoundedImageView imgLoadImage = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadImage == null) {
        break missingId;
      }

      id = R.id.llIconCamera;
      LinearLayout llIconCamera = ViewBindings.findChildViewById(rootView, id);
      if (llIconCamera == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a
      // CusTomSquareLayoutView.
      return new ItemLoadImageBinding((CusTomSquareLayoutView) rootView, imgLoadImage,
          llIconCamera);
    }
    // Reached only through a break, with id holding whichever of the two lookups came back null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
