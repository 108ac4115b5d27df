/*
 * Binds the dialog_loading layout, whose FrameLayout root is exposed both through getRoot and as
 * bottomSheetWatchAd, together with one ProgressBar. inflate passes the new root to bind, which
 * throws a NullPointerException naming the ID if the progress view is absent.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final FrameLayout bottomSheetWatchAd;

  @NonNull
  public final ProgressBar progress;

  private DialogLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomSheetWatchAd, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.bottomSheetWatchAd = bottomSheetWatchAd;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's FrameLayout and not the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips construction and falls through to the throw with id still
    // set.
    missingId: {
      FrameLayout bottomSheetWatchAd = (FrameLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only when the ProgressBar was found.
      return new DialogLoadingBinding((FrameLayout) rootView, bottomSheetWatchAd, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
