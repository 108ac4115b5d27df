/*
 * Wraps the inflated bottom_sheet_regen layout and exposes five of its child views as typed
 * fields. inflate inflates the layout detached, attaches it to the parent if asked, and passes the
 * tree to bind, which can also be called on a tree inflated elsewhere. bind looks up btnRegen,
 * flImageView, imgPreview, linearLayout and tvResultHeader in that order and builds the binding
 * only when all five are present. A missing one produces a NullPointerException that names its
 * resource. Unlike the root in some sibling bindings, the root ConstraintLayout has no public
 * field and is reached only through getRoot.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class BottomSheetRegenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewApp btnRegen;

  @NonNull
  public final FrameLayout flImageView;

  @NonNull
  public final RoundedImageView imgPreview;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextViewApp tvResultHeader;

  private BottomSheetRegenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewApp btnRegen, @NonNull FrameLayout flImageView,
      @NonNull RoundedImageView imgPreview, @NonNull LinearLayout linearLayout,
      @NonNull TextViewApp tvResultHeader) {
    this.rootView = rootView;
    this.btnRegen = btnRegen;
    this.flImageView = flImageView;
    this.imgPreview = imgPreview;
    this.linearLayout = linearLayout;
    this.tvResultHeader = tvResultHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRegenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRegenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached in every case so that attaching stays under the explicit addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_regen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRegenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Every view in this layout is found by lookup, since none of them is the root, so the
      // checks begin straight away.
      id = R.id.btnRegen;
      TextViewApp btnRegen = ViewBindings.findChildViewById(rootView, id);
      if (btnRegen == null) {
        break missingId;
      }

      id = R.id.flImageView;
      FrameLayout flImageView = ViewBindings.findChildViewById(rootView, id);
      if (flImageView == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      // imgPreview is typed as the library's RoundedImageView, so the layout must declare that
      // class under this id for the typed assignment to match.
      RoundedImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvResultHeader;
      TextViewApp tvResultHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvResultHeader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a root of the
      // wrong type is reported as a ClassCastException rather than a missing view.
      return new BottomSheetRegenBinding((ConstraintLayout) rootView, btnRegen, flImageView,
          imgPreview, linearLayout, tvResultHeader);
    }
    // For example, if only linearLayout is missing, the first three lookups pass, id is left as
    // R.id.linearLayout, and that resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
