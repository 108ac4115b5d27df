/*
 * Binds the item_slide_home layout, whose CardView root is exposed twice, as the root and as
 * cvBanner, next to one required ImageView child. inflate builds the view and hands it to bind,
 * which checks for the child and builds the holder.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSlideHomeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final ImageView icon;

  private ItemSlideHomeBinding(@NonNull CardView rootView, @NonNull CardView cvBanner,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.cvBanner = cvBanner;
    this.icon = icon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlideHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlideHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated card itself; when attachToParent is
    // true, the card is added to parent below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_slide_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlideHomeBinding bind(@NonNull View rootView) {
    // The root view doubles as the banner card; a missing child leaves the block
    // and its ID is reported.
    CardView cvBanner = (CardView) rootView;

    // The cast above runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException before a missing icon could be reported.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // rootView and cvBanner refer to the same CardView object, so changes made through either
      // field affect one view.
      return new ItemSlideHomeBinding((CardView) rootView, cvBanner, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
