/*
 * Wraps the inflated bottom_sheet_premium_failed layout and exposes its CardView root and six
 * child views as typed, non-null fields. Callers get an instance from inflate, which inflates
 * detached, optionally adds the root to the parent and then calls bind, or from bind on an
 * existing tree. bind resolves imageView7, textView13, textView23, textView24, tvOK and
 * viewDontPermission in that order. The constructor runs only if all six are found; otherwise the
 * first missing id is reported in a NullPointerException. The root is held both as rootView and as
 * bottomSheetAllowGallery, which are the same instance.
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

public final class BottomSheetPremiumFailedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView bottomSheetAllowGallery;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextViewApp textView13;

  @NonNull
  public final TextViewApp textView23;

  @NonNull
  public final TextViewApp textView24;

  @NonNull
  public final TextViewApp tvOK;

  @NonNull
  public final LinearLayout viewDontPermission;

  private BottomSheetPremiumFailedBinding(@NonNull CardView rootView,
      @NonNull CardView bottomSheetAllowGallery, @NonNull ImageView imageView7,
      @NonNull TextViewApp textView13, @NonNull TextViewApp textView23,
      @NonNull TextViewApp textView24, @NonNull TextViewApp tvOK,
      @NonNull LinearLayout viewDontPermission) {
    this.rootView = rootView;
    this.bottomSheetAllowGallery = bottomSheetAllowGallery;
    this.imageView7 = imageView7;
    this.textView13 = textView13;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.tvOK = tvOK;
    this.viewDontPermission = viewDontPermission;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPremiumFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, which leaves the root free for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPremiumFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to inflate; the parent only sets layout params, and
    // addView below attaches the root when it is requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_premium_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPremiumFailedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The CardView root doubles as bottomSheetAllowGallery, so no lookup is done for it, and a
      // root of another type fails the cast.
      CardView bottomSheetAllowGallery = (CardView) rootView;

      // The six lookups share one id variable, which is overwritten before each search so that it
      // always holds the id of the view currently being checked.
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

      id = R.id.textView23;
      TextViewApp textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextViewApp textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.tvOK;
      TextViewApp tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.viewDontPermission;
      LinearLayout viewDontPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewDontPermission == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, so every field of the binding is set.
      return new BottomSheetPremiumFailedBinding((CardView) rootView, bottomSheetAllowGallery,
          imageView7, textView13, textView23, textView24, tvOK, viewDontPermission);
    }
    // Reports only the first missing view even when several are absent; for example, if both
    // textView23 and tvOK are gone, R.id.textView23 is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
