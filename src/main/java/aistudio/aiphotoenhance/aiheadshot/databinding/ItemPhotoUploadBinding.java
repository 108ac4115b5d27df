/*
 * Binds item_photo_upload, a FrameLayout root with two ImageView children. Both inflate overloads
 * finish in bind, which uses the root itself as feedbackPhoto and looks up only the two image
 * views by id, so only they can make binding fail with a NullPointerException naming the absent
 * id.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPhotoUploadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final FrameLayout feedbackPhoto;

  @NonNull
  public final ImageView imgPhotoUploadAvatar;

  @NonNull
  public final ImageView imgPhotoUploadClose;

  private ItemPhotoUploadBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout feedbackPhoto,
      @NonNull ImageView imgPhotoUploadAvatar, @NonNull ImageView imgPhotoUploadClose) {
    this.rootView = rootView;
    this.feedbackPhoto = feedbackPhoto;
    this.imgPhotoUploadAvatar = imgPhotoUploadAvatar;
    this.imgPhotoUploadClose = imgPhotoUploadClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root; attaching is done by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_photo_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoUploadBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The root itself is the feedbackPhoto view.
      FrameLayout feedbackPhoto = (FrameLayout) rootView;

      id = R.id.imgPhotoUploadAvatar;
      ImageView imgPhotoUploadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoUploadAvatar == null) {
        break missingId;
      }

      id = R.id.imgPhotoUploadClose;
      ImageView imgPhotoUploadClose = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoUploadClose == null) {
        break missingId;
      }

      return new ItemPhotoUploadBinding((FrameLayout) rootView, feedbackPhoto, imgPhotoUploadAvatar,
          imgPhotoUploadClose);
    }
    // id is only assigned after the root cast, so here it always holds one of the two image view
    // ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
