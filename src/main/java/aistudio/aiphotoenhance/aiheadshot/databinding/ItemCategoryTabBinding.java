/*
 * Binds the item_category_tab layout, whose top-level view is a LinearLayout, to a category name
 * text and a viewSelect view. inflate builds the layout and delegates to bind. bind finds both
 * children by id and throws NullPointerException naming the first one absent. The public root
 * field is the same LinearLayout that getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCategoryTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextViewApp tvCategoryName;

  @NonNull
  public final View viewSelect;

  private ItemCategoryTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextViewApp tvCategoryName, @NonNull View viewSelect) {
    this.rootView = rootView;
    this.root = root;
    this.tvCategoryName = tvCategoryName;
    this.viewSelect = viewSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root. The parent still supplies layout
    // params, and addView attaches when asked.
    View root = inflater.inflate(R.layout.item_category_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast before any lookup, so a top-level view that is not a LinearLayout throws
      // ClassCastException even when both children exist.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvCategoryName;
      TextViewApp tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.viewSelect;
      // Declared as a plain View, so any view type carrying this id is accepted.
      View viewSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect == null) {
        break missingId;
      }

      return new ItemCategoryTabBinding((LinearLayout) rootView, root, tvCategoryName, viewSelect);
    }
    // Gives the package:type/entry name of whichever id was not found, so the message names
    // tvCategoryName or viewSelect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
