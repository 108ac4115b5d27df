/*
 * Binds the item_cartoon_ai3 layout, whose top-level view is a LinearLayout, to typed references
 * for a Lottie card, a name frame, a rounded image, the animation view, a header image and three
 * text views for style, name and premium. inflate builds the layout and delegates to bind. bind
 * checks eight children by id in a fixed order, building the binding only when all are present.
 * Otherwise it throws NullPointerException naming the first absent id. The rootItemCartoonAI field
 * and getRoot return the same LinearLayout.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCartoonAi3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvLottie;

  @NonNull
  public final FrameLayout flName;

  @NonNull
  public final RoundedImageView imgItemCartoonAI;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * Same object as rootView, obtained by casting the top-level view rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout rootItemCartoonAI;

  @NonNull
  public final ImageView tvHeaderPro;

  @NonNull
  public final TextViewApp tvItemCartoonAIStyle;

  @NonNull
  public final TextViewApp tvName;

  @NonNull
  public final TextViewApp tvPremium;

  private ItemCartoonAi3Binding(@NonNull LinearLayout rootView, @NonNull CardView cvLottie,
      @NonNull FrameLayout flName, @NonNull RoundedImageView imgItemCartoonAI,
      @NonNull LottieAnimationView lottie, @NonNull LinearLayout rootItemCartoonAI,
      @NonNull ImageView tvHeaderPro, @NonNull TextViewApp tvItemCartoonAIStyle,
      @NonNull TextViewApp tvName, @NonNull TextViewApp tvPremium) {
    this.rootView = rootView;
    this.cvLottie = cvLottie;
    this.flName = flName;
    this.imgItemCartoonAI = imgItemCartoonAI;
    this.lottie = lottie;
    this.rootItemCartoonAI = rootItemCartoonAI;
    this.tvHeaderPro = tvHeaderPro;
    this.tvItemCartoonAIStyle = tvItemCartoonAIStyle;
    this.tvName = tvName;
    this.tvPremium = tvPremium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartoonAi3Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the root gets default layout params
    // when added elsewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartoonAi3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root; with true it would return the
    // parent. The parent still supplies layout params, and attaching, when requested, happens
    // through addView below.
    View root = inflater.inflate(R.layout.item_cartoon_ai3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartoonAi3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each break from this block carries the id of the failed lookup to the throw that follows it.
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

      // The top-level view itself, cast only after cvLottie, flName, imgItemCartoonAI and lottie
      // were found. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout rootItemCartoonAI = (LinearLayout) rootView;

      id = R.id.tvHeaderPro;
      ImageView tvHeaderPro = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPro == null) {
        break missingId;
      }

      id = R.id.tvItemCartoonAIStyle;
      TextViewApp tvItemCartoonAIStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCartoonAIStyle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewApp tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Last lookup, so tvPremium is reported only when every earlier child exists. If tvName and
      // tvPremium were both absent, the message would name tvName.
      id = R.id.tvPremium;
      TextViewApp tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      // Every field is non-null at this point, which the NonNull annotations on the fields rely
      // on.
      return new ItemCartoonAi3Binding((LinearLayout) rootView, cvLottie, flName, imgItemCartoonAI,
          lottie, rootItemCartoonAI, tvHeaderPro, tvItemCartoonAIStyle, tvName, tvPremium);
    }
    // Resolves the failed id to its package:type/entry resource name, so the exception names the
    // view by its layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
