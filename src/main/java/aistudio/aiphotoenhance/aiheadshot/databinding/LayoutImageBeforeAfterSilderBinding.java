/*
 * Holds typed references to the views of the layout_image_before_after_silder layout, whose root
 * is a CardView. Both inflate overloads inflate that layout and pass its root to bind, and a
 * caller can also pass an already inflated root to bind directly. bind looks up twenty child views
 * by id in a fixed order. It builds the binding only when all of them are found, and otherwise
 * throws on the first one missing. Every field is final and points into the same view tree that
 * getRoot returns, so the binding and whoever holds the root share those views.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutImageBeforeAfterSilderBinding implements ViewBinding {
  /**
   * Root of the view tree, exactly the view passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewApp btnChangePhoto;

  @NonNull
  public final FrameLayout flBefore;

  @NonNull
  public final FrameLayout flSlider;

  @NonNull
  public final FrameLayout flSliderBottom;

  @NonNull
  public final FrameLayout flSliderTop;

  @NonNull
  public final ImageView imgAfter;

  @NonNull
  public final ImageView imgBefore;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgMaskLogo;

  @NonNull
  public final ImageView imgRegen;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlCloseWaterMark;

  @NonNull
  public final RelativeLayout rlViewBeauty;

  @NonNull
  public final RelativeLayout rlViewWaterRoot;

  /**
   * Same object as rootView, exposed publicly under the layout's root id. bind assigns it by
   * casting the root instead of looking it up, so it can never be the missing view.
   */
  @NonNull
  public final CardView root;

  /**
   * Typed as SeekBar, so the view under this id must be a SeekBar or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final SeekBar seekSlider;

  @NonNull
  public final TextViewApp tvAfter;

  @NonNull
  public final TextViewApp tvBefore;

  @NonNull
  public final TextViewApp tvDesc;

  @NonNull
  public final TextViewApp tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private LayoutImageBeforeAfterSilderBinding(@NonNull CardView rootView,
      @NonNull TextViewApp btnChangePhoto, @NonNull FrameLayout flBefore,
      @NonNull FrameLayout flSlider, @NonNull FrameLayout flSliderBottom,
      @NonNull FrameLayout flSliderTop, @NonNull ImageView imgAfter, @NonNull ImageView imgBefore,
      @NonNull ImageView imgLogo, @NonNull ImageView imgMaskLogo, @NonNull ImageView imgRegen,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout rlCloseWaterMark, @NonNull RelativeLayout rlViewBeauty,
      @NonNull RelativeLayout rlViewWaterRoot, @NonNull CardView root, @NonNull SeekBar seekSlider,
      @NonNull TextViewApp tvAfter, @NonNull TextViewApp tvBefore, @NonNull TextViewApp tvDesc,
      @NonNull TextViewApp tvTitle) {
    this.rootView = rootView;
    this.btnChangePhoto = btnChangePhoto;
    this.flBefore = flBefore;
    this.flSlider = flSlider;
    this.flSliderBottom = flSliderBottom;
    this.flSliderTop = flSliderTop;
    this.imgAfter = imgAfter;
    this.imgBefore = imgBefore;
    this.imgLogo = imgLogo;
    this.imgMaskLogo = imgMaskLogo;
    this.imgRegen = imgRegen;
    this.llTitle = llTitle;
    this.relativeLayout = relativeLayout;
    this.rlCloseWaterMark = rlCloseWaterMark;
    this.rlViewBeauty = rlViewBeauty;
    this.rlViewWaterRoot = rlViewWaterRoot;
    this.root = root;
    this.seekSlider = seekSlider;
    this.tvAfter = tvAfter;
    this.tvBefore = tvBefore;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageBeforeAfterSilderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no parent to be resolved against and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageBeforeAfterSilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply LayoutParams for the
    // root, and the view is attached afterwards only on request. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_image_before_after_silder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageBeforeAfterSilderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Each step stores its id before searching, so after a break the variable holds exactly the id
    // that was not found. Only the first missing view in this order is reported, even if several
    // are absent.
    missingId: {
      id = R.id.btnChangePhoto;
      // findChildViewById searches beneath rootView and returns null when nothing matches. Its
      // result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      TextViewApp btnChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePhoto == null) {
        break missingId;
      }

      id = R.id.flBefore;
      FrameLayout flBefore = ViewBindings.findChildViewById(rootView, id);
      if (flBefore == null) {
        break missingId;
      }

      id = R.id.flSlider;
      FrameLayout flSlider = ViewBindings.findChildViewById(rootView, id);
      if (flSlider == null) {
        break missingId;
      }

      id = R.id.flSliderBottom;
      FrameLayout flSliderBottom = ViewBindings.findChildViewById(rootView, id);
      if (flSliderBottom == null) {
        break missingId;
      }

      id = R.id.flSliderTop;
      FrameLayout flSliderTop = ViewBindings.findChildViewById(rootView, id);
      if (flSliderTop == null) {
        break missingId;
      }

      id = R.id.imgAfter;
      ImageView imgAfter = ViewBindings.findChildViewById(rootView, id);
      if (imgAfter == null) {
        break missingId;
      }

      id = R.id.imgBefore;
      ImageView imgBefore = ViewBindings.findChildViewById(rootView, id);
      if (imgBefore == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgMaskLogo;
      ImageView imgMaskLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgMaskLogo == null) {
        break missingId;
      }

      id = R.id.imgRegen;
      ImageView imgRegen = ViewBindings.findChildViewById(rootView, id);
      if (imgRegen == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rlCloseWaterMark;
      RelativeLayout rlCloseWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (rlCloseWaterMark == null) {
        break missingId;
      }

      id = R.id.rlViewBeauty;
      RelativeLayout rlViewBeauty = ViewBindings.findChildViewById(rootView, id);
      if (rlViewBeauty == null) {
        break missingId;
      }

      id = R.id.rlViewWaterRoot;
      RelativeLayout rlViewWaterRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlViewWaterRoot == null) {
        break missingId;
      }

      // The root is taken from rootView itself because the child search only covers views beneath
      // it; the cast throws ClassCastException if the layout root is not a CardView.
      CardView root = (CardView) rootView;

      id = R.id.seekSlider;
      SeekBar seekSlider = ViewBindings.findChildViewById(rootView, id);
      if (seekSlider == null) {
        break missingId;
      }

      id = R.id.tvAfter;
      TextViewApp tvAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tvBefore;
      TextViewApp tvBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvBefore == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextViewApp tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewApp tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the first argument and root are the same
      // CardView.
      return new LayoutImageBeforeAfterSilderBinding((CardView) rootView, btnChangePhoto, flBefore,
          flSlider, flSliderBottom, flSliderTop, imgAfter, imgBefore, imgLogo, imgMaskLogo,
          imgRegen, llTitle, relativeLayout, rlCloseWaterMark, rlViewBeauty, rlViewWaterRoot, root,
          seekSlider, tvAfter, tvBefore, tvDesc, tvTitle);
    }
    // Example: if flSlider is absent, id still holds R.id.flSlider, getResourceName yields a name
    // of the form <package>:id/flSlider, and the message reads Missing required view with ID:
    // <package>:id/flSlider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
