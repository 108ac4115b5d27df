/*
 * Binds the activity_splash layout to typed fields: five child views found by ID, plus the root
 * view itself exposed a second time as the public field root. inflate creates the tree and hands
 * it to bind. bind creates the binding only if every lookup succeeds, and otherwise throws with
 * the name of the first missing ID.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LottieAnimationView lottieIcon;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the same object as rootView, since bind fills both from a single cast of the view it
   * receives.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextViewApp textView18;

  @NonNull
  public final TextViewApp tvLoadingAd;

  /**
   * Private; bind calls it only after all five lookups have returned non-null.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull LottieAnimationView lottieIcon,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout root,
      @NonNull TextViewApp textView18, @NonNull TextViewApp tvLoadingAd) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.lottieIcon = lottieIcon;
    this.progressBar = progressBar;
    this.root = root;
    this.textView18 = textView18;
    this.tvLoadingAd = tvLoadingAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached here; addView runs only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere from activity_splash, provided its root is a
   * ConstraintLayout.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // Each failed lookup leaves the labeled block with id still naming the ID that was not
      // found.
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.lottieIcon;
      LottieAnimationView lottieIcon = ViewBindings.findChildViewById(rootView, id);
      if (lottieIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is taken by casting rather than by lookup, because findChildViewById only
      // searches below rootView. The cast runs after the progressBar check, so a root of another
      // class throws ClassCastException here before textView18 and tvLoadingAd are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.textView18;
      TextViewApp textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.tvLoadingAd;
      TextViewApp tvLoadingAd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingAd == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the private root and once as the public root
      // field.
      return new ActivitySplashBinding((ConstraintLayout) rootView, adViewContainer, lottieIcon,
          progressBar, root, textView18, tvLoadingAd);
    }
    // Example: a missing tvLoadingAd leaves id at R.id.tvLoadingAd, and the message ends with its
    // resource name, ending in id/tvLoadingAd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
