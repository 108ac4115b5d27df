/*
 * Binds item_ratio_magic, a RelativeLayout root with two ImageViews, a TextViewApp title and a
 * plain View named viewBg. inflate creates the views and delegates to bind, which resolves each
 * child by id and builds the binding only when all four are found. The first missing child ends
 * the search and is named in a NullPointerException.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRatioMagicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRatio;

  @NonNull
  public final ImageView imgViewSelect;

  @NonNull
  public final TextViewApp txtTitle;

  /**
   * Typed as plain View, so any view class the layout uses under this id satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  private ItemRatioMagicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgRatio,
      @NonNull ImageView imgViewSelect, @NonNull TextViewApp txtTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.imgRatio = imgRatio;
    this.imgViewSelect = imgViewSelect;
    this.txtTitle = txtTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatioMagicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatioMagicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root is returned; attaching then happens through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ratio_magic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatioMagicBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run imgRatio, imgViewSelect, txtTitle, viewBg; if imgViewSelect and txtTitle are
    // both absent, imgViewSelect is the one reported.
    missingId: {
      id = R.id.imgRatio;
      ImageView imgRatio = ViewBindings.findChildViewById(rootView, id);
      if (imgRatio == null) {
        break missingId;
      }

      id = R.id.imgViewSelect;
      ImageView imgViewSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgViewSelect == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextViewApp txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root fails with a ClassCastException.
      return new ItemRatioMagicBinding((RelativeLayout) rootView, imgRatio, imgViewSelect, txtTitle,
          viewBg);
    }
    // Reached only through a break; for a missing viewBg, id is R.id.viewBg and the message
    // carries its getResourceName string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
