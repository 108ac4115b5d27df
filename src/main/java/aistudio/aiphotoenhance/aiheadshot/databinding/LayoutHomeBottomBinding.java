/*
 * Binds the layout_home_bottom layout, a LinearLayout root with nine required children: three
 * LinearLayouts, three AppCompatImageViews and three TextViewApps. Callers get a binding either
 * from inflate, which creates the views, or from bind on an existing view, and inflate always ends
 * in bind. bind resolves the nine children in a fixed order, the LinearLayouts first, then the
 * images, then the texts. It stops at the first absence, so a returned binding always has all ten
 * references set.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHomeBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnMenuAIAvatar;

  @NonNull
  public final LinearLayout btnMenuHistory;

  @NonNull
  public final LinearLayout btnMenuHome;

  @NonNull
  public final AppCompatImageView imgMenuAIAvatar;

  @NonNull
  public final AppCompatImageView imgMenuHistory;

  @NonNull
  public final AppCompatImageView imgMenuHome;

  @NonNull
  public final TextViewApp tvMenuAIAvatar;

  @NonNull
  public final TextViewApp tvMenuHistory;

  @NonNull
  public final TextViewApp tvMenuHome;

  /**
   * Several parameters share a type, so the argument order in bind's call must match this order
   * exactly; swapping two of the same type would still compile and store the wrong view in a
   * field.
   */
  private LayoutHomeBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnMenuAIAvatar, @NonNull LinearLayout btnMenuHistory,
      @NonNull LinearLayout btnMenuHome, @NonNull AppCompatImageView imgMenuAIAvatar,
      @NonNull AppCompatImageView imgMenuHistory, @NonNull AppCompatImageView imgMenuHome,
      @NonNull TextViewApp tvMenuAIAvatar, @NonNull TextViewApp tvMenuHistory,
      @NonNull TextViewApp tvMenuHome) {
    this.rootView = rootView;
    this.btnMenuAIAvatar = btnMenuAIAvatar;
    this.btnMenuHistory = btnMenuHistory;
    this.btnMenuHome = btnMenuHome;
    this.imgMenuAIAvatar = imgMenuAIAvatar;
    this.imgMenuHistory = imgMenuHistory;
    this.imgMenuHome = imgMenuHome;
    this.tvMenuAIAvatar = tvMenuAIAvatar;
    this.tvMenuHistory = tvMenuHistory;
    this.tvMenuHome = tvMenuHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form returns a detached view, and its root layout attributes are not applied
    // because there is no parent to build parameters for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root for bind; the manual addView that
    // follows runs only when attachToParent is true, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.layout_home_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    // Only the first missing child is reported. Example: if btnMenuHome and tvMenuHome are both
    // absent, the block is left with id set to R.id.btnMenuHome, so the message names only that ID
    // and tvMenuHome is never searched.
    missingId: {
      id = R.id.btnMenuAIAvatar;
      LinearLayout btnMenuAIAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuAIAvatar == null) {
        break missingId;
      }

      id = R.id.btnMenuHistory;
      LinearLayout btnMenuHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuHistory == null) {
        break missingId;
      }

      id = R.id.btnMenuHome;
      LinearLayout btnMenuHome = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuHome == null) {
        break missingId;
      }

      id = R.id.imgMenuAIAvatar;
      AppCompatImageView imgMenuAIAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuAIAvatar == null) {
        break missingId;
      }

      id = R.id.imgMenuHistory;
      AppCompatImageView imgMenuHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuHistory == null) {
        break missingId;
      }

      id = R.id.imgMenuHome;
      AppCompatImageView imgMenuHome = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuHome == null) {
        break missingId;
      }

      id = R.id.tvMenuAIAvatar;
      TextViewApp tvMenuAIAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuAIAvatar == null) {
        break missingId;
      }

      id = R.id.tvMenuHistory;
      TextViewApp tvMenuHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuHistory == null) {
        break missingId;
      }

      id = R.id.tvMenuHome;
      TextViewApp tvMenuHome = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuHome == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after all nine lookups succeed, so a wrong root type
      // surfaces here as ClassCastException, not as a missing-ID error.
      return new LayoutHomeBottomBinding((LinearLayout) rootView, btnMenuAIAvatar, btnMenuHistory,
          btnMenuHome, imgMenuAIAvatar, imgMenuHistory, imgMenuHome, tvMenuAIAvatar, tvMenuHistory,
          tvMenuHome);
    }
    // id still holds the ID of the lookup that failed, so getResourceName turns that ID into its
    // full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
