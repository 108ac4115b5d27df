/*
 * Holds typed references to the three required children of the layout_list_folder layout, whose
 * root is a RelativeLayout. inflate builds the view tree and passes it to bind. bind resolves
 * mgImageLayoutContainRcv, mgImageRcvListFolder and mgImageViewBlurred in that order, and throws
 * on the first one missing.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutListFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mgImageLayoutContainRcv;

  @NonNull
  public final RecyclerView mgImageRcvListFolder;

  /**
   * Typed as plain View, so any view class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View mgImageViewBlurred;

  private LayoutListFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mgImageLayoutContainRcv,
      @NonNull RecyclerView mgImageRcvListFolder, @NonNull View mgImageViewBlurred) {
    this.rootView = rootView;
    this.mgImageLayoutContainRcv = mgImageLayoutContainRcv;
    this.mgImageRcvListFolder = mgImageRcvListFolder;
    this.mgImageViewBlurred = mgImageViewBlurred;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies LayoutParams here; the root is added to parent afterwards
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_list_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListFolderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // id is updated before each lookup, so a break leaves it naming the first missing view in this
    // order.
    missingId: {
      id = R.id.mgImageLayoutContainRcv;
      RelativeLayout mgImageLayoutContainRcv = ViewBindings.findChildViewById(rootView, id);
      if (mgImageLayoutContainRcv == null) {
        break missingId;
      }

      id = R.id.mgImageRcvListFolder;
      RecyclerView mgImageRcvListFolder = ViewBindings.findChildViewById(rootView, id);
      if (mgImageRcvListFolder == null) {
        break missingId;
      }

      id = R.id.mgImageViewBlurred;
      View mgImageViewBlurred = ViewBindings.findChildViewById(rootView, id);
      if (mgImageViewBlurred == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException when the
      // root is not a RelativeLayout.
      return new LayoutListFolderBinding((RelativeLayout) rootView, mgImageLayoutContainRcv,
          mgImageRcvListFolder, mgImageViewBlurred);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
