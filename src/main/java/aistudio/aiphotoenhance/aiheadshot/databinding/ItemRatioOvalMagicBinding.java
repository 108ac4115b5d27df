/*
 * Wraps an inflated item_ratio_oval_magic layout in an object that holds its RelativeLayout root
 * and three required children: two ImageViews and a TextViewApp. Callers either inflate the layout
 * through one of the inflate overloads or pass an already inflated view to bind. Both paths end in
 * bind, which looks up every child by ID and fails fast if one is absent, so a constructed binding
 * never holds a null field.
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

public final class ItemRatioOvalMagicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRatioOval;

  @NonNull
  public final ImageView imgViewSelectOval;

  @NonNull
  public final TextViewApp txtTitle;

  /**
   * Private so that instances come only from bind, after every reference has been checked.
   */
  private ItemRatioOvalMagicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgRatioOval, @NonNull ImageView imgViewSelectOval,
      @NonNull TextViewApp txtTitle) {
    this.rootView = rootView;
    this.imgRatioOval = imgRatioOval;
    this.imgViewSelectOval = imgViewSelectOval;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatioOvalMagicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters for, so the root's
    // layout attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatioOvalMagicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. A given parent only supplies layout parameters, and attaching is then done by
    // hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ratio_oval_magic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatioOvalMagicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.imgRatioOval;
      ImageView imgRatioOval = ViewBindings.findChildViewById(rootView, id);
      if (imgRatioOval == null) {
        break missingId;
      }

      id = R.id.imgViewSelectOval;
      ImageView imgViewSelectOval = ViewBindings.findChildViewById(rootView, id);
      if (imgViewSelectOval == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextViewApp txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all three children were found.
      return new ItemRatioOvalMagicBinding((RelativeLayout) rootView, imgRatioOval,
          imgViewSelectOval, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
