/*
 * Binds the activity_welcome layout, with a ConstraintLayout root, to nine typed child views,
 * including a ViewPager2 and an IndicatorView from the com.zhpan library. Both inflate overloads
 * build the tree and delegate to bind. bind looks each child up by ID in field order and builds
 * the binding only when all nine are present; otherwise it throws and names the first ID that was
 * absent.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are the views found under matching IDs. The one exception is bottomView,
   * whose ID is spelled bottom_view in the layout.
   */
  @NonNull
  public final LinearLayout bottomStyle;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final TextViewApp btnWelcomeNext;

  @NonNull
  public final TextViewApp btnWelcomeSkip;

  /**
   * Typed as the com.zhpan IndicatorView class, so the dotsIndicator element in the layout must be
   * that class or a subclass for bind's cast to succeed.
   */
  @NonNull
  public final IndicatorView dotsIndicator;

  @NonNull
  public final ViewPager2 imgSliderWelcome;

  @NonNull
  public final RelativeLayout itemBottom;

  @NonNull
  public final TextViewApp txtTitle2;

  @NonNull
  public final TextViewApp txtTitle3;

  /**
   * Each argument has already been null-checked by bind. Several share the type TextViewApp or
   * RelativeLayout, so their order in bind's call must match this parameter list.
   */
  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomStyle, @NonNull RelativeLayout bottomView,
      @NonNull TextViewApp btnWelcomeNext, @NonNull TextViewApp btnWelcomeSkip,
      @NonNull IndicatorView dotsIndicator, @NonNull ViewPager2 imgSliderWelcome,
      @NonNull RelativeLayout itemBottom, @NonNull TextViewApp txtTitle2,
      @NonNull TextViewApp txtTitle3) {
    this.rootView = rootView;
    this.bottomStyle = bottomStyle;
    this.bottomView = bottomView;
    this.btnWelcomeNext = btnWelcomeNext;
    this.btnWelcomeSkip = btnWelcomeSkip;
    this.dotsIndicator = dotsIndicator;
    this.imgSliderWelcome = imgSliderWelcome;
    this.itemBottom = itemBottom;
    this.txtTitle2 = txtTitle2;
    this.txtTitle3 = txtTitle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it. Passing it
   * to inflate with false only supplies layout parameters for the root.
   */
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block exits at the first lookup that returns null, with id still set to that ID;
   * the remaining lookups are skipped.
   */
  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottomStyle;
      LinearLayout bottomStyle = ViewBindings.findChildViewById(rootView, id);
      if (bottomStyle == null) {
        break missingId;
      }

      // The resource ID uses an underscore while the field is camel case, so renaming the ID in
      // the layout means changing this reference, not just the field.
      id = R.id.bottom_view;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnWelcomeNext;
      TextViewApp btnWelcomeNext = ViewBindings.findChildViewById(rootView, id);
      if (btnWelcomeNext == null) {
        break missingId;
      }

      id = R.id.btnWelcomeSkip;
      TextViewApp btnWelcomeSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnWelcomeSkip == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      IndicatorView dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.imgSliderWelcome;
      ViewPager2 imgSliderWelcome = ViewBindings.findChildViewById(rootView, id);
      if (imgSliderWelcome == null) {
        break missingId;
      }

      id = R.id.itemBottom;
      RelativeLayout itemBottom = ViewBindings.findChildViewById(rootView, id);
      if (itemBottom == null) {
        break missingId;
      }

      id = R.id.txtTitle2;
      TextViewApp txtTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle2 == null) {
        break missingId;
      }

      id = R.id.txtTitle3;
      TextViewApp txtTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle3 == null) {
        break missingId;
      }

      // Reached only with all nine views found. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, bottomStyle, bottomView,
          btnWelcomeNext, btnWelcomeSkip, dotsIndicator, imgSliderWelcome, itemBottom, txtTitle2,
          txtTitle3);
    }
    // Example: if txtTitle2 were missing, id holds R.id.txtTitle2, txtTitle3 is never checked, and
    // the thrown message ends with the resource name that getResourceName gives, ending in
    // id/txtTitle2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
