/*
 * Binds item_photo_library, a FrameLayout root with eight required children, among them a close
 * button, an overlay frame, a rounded image and a selection-number label. inflate creates the tree
 * and bind collects each child by id in field order before calling the private constructor, so a
 * binding can only be obtained with every child present. The first child that cannot be found
 * stops the lookups, and bind throws a NullPointerException carrying that id's resource name.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemPhotoLibraryBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CardView cvItemPhotoLibrary;

  @NonNull
  public final FrameLayout flOverlay;

  @NonNull
  public final RoundedImageView imgItemPhotoLibrary;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout llIconCamera;

  @NonNull
  public final RelativeLayout rlItemPhotoLibrary;

  @NonNull
  public final TextViewApp tvSelectNumber;

  private ItemPhotoLibraryBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull CardView cvItemPhotoLibrary, @NonNull FrameLayout flOverlay,
      @NonNull RoundedImageView imgItemPhotoLibrary, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout llIconCamera, @NonNull RelativeLayout rlItemPhotoLibrary,
      @NonNull TextViewApp tvSelectNumber) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cvItemPhotoLibrary = cvItemPhotoLibrary;
    this.flOverlay = flOverlay;
    this.imgItemPhotoLibrary = imgItemPhotoLibrary;
    this.linearBottom = linearBottom;
    this.llIconCamera = llIconCamera;
    this.rlItemPhotoLibrary = rlItemPhotoLibrary;
    this.tvSelectNumber = tvSelectNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the item root, not the parent, is what bind receives;
    // attachToParent true then relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_photo_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoLibraryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Order matters for the error: with both flOverlay and tvSelectNumber absent, the lookups
      // stop at flOverlay and that id is reported.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cvItemPhotoLibrary;
      CardView cvItemPhotoLibrary = ViewBindings.findChildViewById(rootView, id);
      if (cvItemPhotoLibrary == null) {
        break missingId;
      }

      id = R.id.flOverlay;
      FrameLayout flOverlay = ViewBindings.findChildViewById(rootView, id);
      if (flOverlay == null) {
        break missingId;
      }

      id = R.id.imgItemPhotoLibrary;
      RoundedImageView imgItemPhotoLibrary = ViewBindings.findChildViewById(rootView, id);
      if (imgItemPhotoLibrary == null) {
        break missingId;
      }

      // The layout id is linear_bottom with an underscore while the field is linearBottom; it is
      // this id, not the field name, that must match the layout.
      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.llIconCamera;
      LinearLayout llIconCamera = ViewBindings.findChildViewById(rootView, id);
      if (llIconCamera == null) {
        break missingId;
      }

      id = R.id.rlItemPhotoLibrary;
      RelativeLayout rlItemPhotoLibrary = ViewBindings.findChildViewById(rootView, id);
      if (rlItemPhotoLibrary == null) {
        break missingId;
      }

      id = R.id.tvSelectNumber;
      TextViewApp tvSelectNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNumber == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemPhotoLibraryBinding((FrameLayout) rootView, btnClose, cvItemPhotoLibrary,
          flOverlay, imgItemPhotoLibrary, linearBottom, llIconCamera, rlItemPhotoLibrary,
          tvSelectNumber);
    }
    // id holds the last value assigned before the break, which is the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
