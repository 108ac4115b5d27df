/*
 * Wraps the inflated bottom_sheet_dialog_custom layout and gives typed fields for its card root
 * and four child views. The inflate overloads inflate the layout without attaching it, attach it
 * by hand if asked, and then delegate to bind. bind checks imageView7, textView13, tvGoSetting and
 * viewDontPermission in that order and fails fast on the first one it cannot find. The root
 * CardView is exposed twice, through getRoot and through bottomSheetAllowGallery, and both refer
 * to one object.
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

public final class BottomSheetDialogCustomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView bottomSheetAllowGallery;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextViewApp textView13;

  @NonNull
  public final TextViewApp tvGoSetting;

  @NonNull
  public final LinearLayout viewDontPermission;

  private BottomSheetDialogCustomBinding(@NonNull CardView rootView,
      @NonNull CardView bottomSheetAllowGallery, @NonNull ImageView imageView7,
      @NonNull TextViewApp textView13, @NonNull TextViewApp tvGoSetting,
      @NonNull LinearLayout viewDontPermission) {
    this.rootView = rootView;
    this.bottomSheetAllowGallery = bottomSheetAllowGallery;
    this.imageView7 = imageView7;
    this.textView13 = textView13;
    this.tvGoSetting = tvGoSetting;
    this.viewDontPermission = viewDontPermission;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params while attach stays false; addView below does the
    // attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogCustomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // bottomSheetAllowGallery is the root view, so it comes from a cast instead of a lookup; the
      // root must be a CardView or the cast throws.
      CardView bottomSheetAllowGallery = (CardView) rootView;

      // Each lookup stores its id first, so a break from any later check leaves the failing id in
      // place for the error message.
      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextViewApp textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.tvGoSetting;
      TextViewApp tvGoSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSetting == null) {
        break missingId;
      }

      id = R.id.viewDontPermission;
      LinearLayout viewDontPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewDontPermission == null) {
        break missingId;
      }

      return new BottomSheetDialogCustomBinding((CardView) rootView, bottomSheetAllowGallery,
          imageView7, textView13, tvGoSetting, viewDontPermission);
    }
    // Converts the failing id into its resource name; for example, a layout without tvGoSetting
    // leads to a NullPointerException that names R.id.tvGoSetting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
