/*
 * Wraps the inflated custom_seek_bar layout: a FrameLayout root with two required children,
 * barProgress and seekbar. Both inflate overloads end in bind, which looks up the two children in
 * that order and builds the binding only when both exist. If one is missing, bind throws a
 * NullPointerException that names the first absent resource.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomSeekBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout barProgress;

  @NonNull
  public final AppCompatSeekBar seekbar;

  /**
   * Only called from bind after both lookups succeed, so the two fields are always non-null.
   */
  private CustomSeekBarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout barProgress,
      @NonNull AppCompatSeekBar seekbar) {
    this.rootView = rootView;
    this.barProgress = barProgress;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView below, not by inflate; parent must be non-null
    // when it is true.
    View root = inflater.inflate(R.layout.custom_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSeekBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // barProgress is checked first, so if both children are missing, R.id.barProgress is the one
      // reported.
      id = R.id.barProgress;
      FrameLayout barProgress = ViewBindings.findChildViewById(rootView, id);
      if (barProgress == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // seekbar must be an AppCompatSeekBar or a subclass of it, since the lookup result is
      // assigned straight to that type.
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups have passed.
      return new CustomSeekBarBinding((FrameLayout) rootView, barProgress, seekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
