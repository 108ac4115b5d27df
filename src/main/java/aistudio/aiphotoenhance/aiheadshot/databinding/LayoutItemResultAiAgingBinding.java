/*
 * Holds typed references to the views of the layout_item_result_ai_aging layout, whose root is a
 * FrameLayout. Both inflate overloads inflate that layout and hand its root to bind. bind looks up
 * six children by id in a fixed order, throws on the first one absent, and otherwise builds the
 * binding. The root view is stored twice, as rootView and as rootItemCartoonAI.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutItemResultAiAgingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvLottie;

  @NonNull
  public final FrameLayout flName;

  @NonNull
  public final RoundedImageView imgItemCartoonAI;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * Same object as rootView; bind takes it by casting the root, not by a lookup.
   */
  @NonNull
  public final FrameLayout rootItemCartoonAI;

  /**
   * Typed as ImageView, so only ImageView methods are available on it and the view under this id
   * must be an ImageView.
   */
  @NonNull
  public final ImageView tvHeaderPro;

  @NonNull
  public final TextViewApp tvName;

  private LayoutItemResultAiAgingBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvLottie, @NonNull FrameLayout flName, @NonNull RoundedImageView imgItemCartoonAI,
      @NonNull LottieAnimationView lottie, @NonNull FrameLayout rootItemCartoonAI,
      @NonNull ImageView tvHeaderPro, @NonNull TextViewApp tvName) {
    this.rootView = rootView;
    this.cvLottie = cvLottie;
    this.flName = flName;
    this.imgItemCartoonAI = imgItemCartoonAI;
    this.lottie = lottie;
    this.rootItemCartoonAI = rootItemCartoonAI;
    this.tvHeaderPro = tvHeaderPro;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemResultAiAgingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemResultAiAgingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a given parent only supplies LayoutParams; attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_result_ai_aging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemResultAiAgingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // id is set before each search, so a break leaves it naming the first view in this order that
    // was not found.
    missingId: {
      id = R.id.cvLottie;
      CardView cvLottie = ViewBindings.findChildViewById(rootView, id);
      if (cvLottie == null) {
        break missingId;
      }

      id = R.id.flName;
      FrameLayout flName = ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.imgItemCartoonAI;
      RoundedImageView imgItemCartoonAI = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCartoonAI == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // Assigned from rootView because the child search does not examine the root itself; throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout rootItemCartoonAI = (FrameLayout) rootView;

      id = R.id.tvHeaderPro;
      ImageView tvHeaderPro = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPro == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewApp tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutItemResultAiAgingBinding((FrameLayout) rootView, cvLottie, flName,
          imgItemCartoonAI, lottie, rootItemCartoonAI, tvHeaderPro, tvName);
    }
    // Example: if lottie is absent, id still holds R.id.lottie, and the message becomes Missing
    // required view with ID: <package>:id/lottie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
