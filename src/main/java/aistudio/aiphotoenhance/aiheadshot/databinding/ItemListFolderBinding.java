/*
 * Binds the item_list_folder layout: inflate creates the view tree, and bind fetches one rounded
 * image view and two TextViewApp children by id before building the binding around the
 * ConstraintLayout root. Creation always goes through bind, so a returned binding holds references
 * to all three children, and a layout lacking one fails with a NullPointerException that names it.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemListFolderBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView mgImageIvAllFile;

  @NonNull
  public final TextViewApp mgImageTxListSizeFolder;

  @NonNull
  public final TextViewApp mgImageTxNameAllFolder;

  private ItemListFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView mgImageIvAllFile,
      @NonNull TextViewApp mgImageTxListSizeFolder,
      @NonNull TextViewApp mgImageTxNameAllFolder) {
    this.rootView = rootView;
    this.mgImageIvAllFile = mgImageIvAllFile;
    this.mgImageTxListSizeFolder = mgImageTxListSizeFolder;
    this.mgImageTxNameAllFolder = mgImageTxNameAllFolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; when attachToParent is true the view is added to
    // parent afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_list_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListFolderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Ids are checked in field order, so the first absent one is reported; if
    // mgImageTxListSizeFolder and mgImageTxNameAllFolder are both absent, the error names
    // mgImageTxListSizeFolder.
    missingId: {
      id = R.id.mgImageIvAllFile;
      RoundedImageView mgImageIvAllFile = ViewBindings.findChildViewById(rootView, id);
      if (mgImageIvAllFile == null) {
        break missingId;
      }

      id = R.id.mgImageTxListSizeFolder;
      TextViewApp mgImageTxListSizeFolder = ViewBindings.findChildViewById(rootView, id);
      if (mgImageTxListSizeFolder == null) {
        break missingId;
      }

      id = R.id.mgImageTxNameAllFolder;
      TextViewApp mgImageTxNameAllFolder = ViewBindings.findChildViewById(rootView, id);
      if (mgImageTxNameAllFolder == null) {
        break missingId;
      }

      // Casting the root requires item_list_folder to have a ConstraintLayout as its outermost
      // view, or this throws a ClassCastException.
      return new ItemListFolderBinding((ConstraintLayout) rootView, mgImageIvAllFile,
          mgImageTxListSizeFolder, mgImageTxNameAllFolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
