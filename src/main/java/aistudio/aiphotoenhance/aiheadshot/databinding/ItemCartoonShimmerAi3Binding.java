/*
 * Wraps the item_cartoon_shimmer_ai3 layout, whose top-level view is a LinearLayout with no child
 * views bound by id. inflate builds the layout and calls bind, which only checks for null and
 * casts the root. Both fields refer to that same view.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemCartoonShimmerAi3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootItemCartoonAI;

  private ItemCartoonShimmerAi3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootItemCartoonAI) {
    this.rootView = rootView;
    this.rootItemCartoonAI = rootItemCartoonAI;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartoonShimmerAi3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartoonShimmerAi3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cartoon_shimmer_ai3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartoonShimmerAi3Binding bind(@NonNull View rootView) {
    // With no children to look up, this null check and the cast below are the only ways bind can
    // fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A top-level view that is not a LinearLayout throws ClassCastException here.
    LinearLayout rootItemCartoonAI = (LinearLayout) rootView;

    return new ItemCartoonShimmerAi3Binding((LinearLayout) rootView, rootItemCartoonAI);
  }
}
