/*
 * Binds item_photo_category, a LinearLayout root holding a CardView, an ImageView and two
 * TextViewApp labels, into one object with final public fields. inflate produces the views and
 * delegates to bind, which resolves each child by id in a fixed order. Any binding returned
 * therefore carries all four children, and a layout missing one is rejected with a
 * NullPointerException giving that child's resource name.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPhotoCategoryBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvItemPhotoLibrary;

  @NonNull
  public final ImageView imgCategoryAvatar;

  @NonNull
  public final TextViewApp tvCategoryName;

  @NonNull
  public final TextViewApp tvCategoryNumber;

  private ItemPhotoCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvItemPhotoLibrary, @NonNull ImageView imgCategoryAvatar,
      @NonNull TextViewApp tvCategoryName, @NonNull TextViewApp tvCategoryNumber) {
    this.rootView = rootView;
    this.cvItemPhotoLibrary = cvItemPhotoLibrary;
    this.imgCategoryAvatar = imgCategoryAvatar;
    this.tvCategoryName = tvCategoryName;
    this.tvCategoryNumber = tvCategoryNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent provide layout params while
    // the binding still receives the item root; attaching here would make inflate return the
    // parent instead.
    View root = inflater.inflate(R.layout.item_photo_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoCategoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run cvItemPhotoLibrary, imgCategoryAvatar, tvCategoryName, then tvCategoryNumber,
    // and the first that is null ends the block.
    missingId: {
      id = R.id.cvItemPhotoLibrary;
      CardView cvItemPhotoLibrary = ViewBindings.findChildViewById(rootView, id);
      if (cvItemPhotoLibrary == null) {
        break missingId;
      }

      id = R.id.imgCategoryAvatar;
      ImageView imgCategoryAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgCategoryAvatar == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextViewApp tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvCategoryNumber;
      TextViewApp tvCategoryNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryNumber == null) {
        break missingId;
      }

      // The root cast means item_photo_category must have a LinearLayout as its outermost view.
      return new ItemPhotoCategoryBinding((LinearLayout) rootView, cvItemPhotoLibrary,
          imgCategoryAvatar, tvCategoryName, tvCategoryNumber);
    }
    // For a missing tvCategoryNumber, id still holds R.id.tvCategoryNumber here, and the message
    // ends with that entry name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
