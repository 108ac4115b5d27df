/*
 * Binds the item_cartoon_ai2 layout, whose top-level view is a FrameLayout, to typed references
 * for a Lottie card, a name frame, a rounded image, the animation view, a header image and a name
 * text. Both inflate overloads produce a root and pass it to bind. bind finds the six children by
 * id in order and throws NullPointerException naming the first one absent. rootItemCartoonAI and
 * getRoot refer to the same top-level view.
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

public final class ItemCartoonAi2Binding implements ViewBinding {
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
   * Same object as rootView: bind does not search for it but casts the view it was given.
   */
  @NonNull
  public final FrameLayout rootItemCartoonAI;

  @NonNull
  public final ImageView tvHeaderPro;

  @NonNull
  public final TextViewApp tvName;

  private ItemCartoonAi2Binding(@NonNull FrameLayout rootView, @NonNull CardView cvLottie,
      @NonNull FrameLayout flName, @NonNull RoundedImageView imgItemCartoonAI,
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
  public static ItemCartoonAi2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so the view is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartoonAi2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is left to addView below, so the
    // returned view is the layout root that bind needs.
    View root = inflater.inflate(R.layout.item_cartoon_ai2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartoonAi2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id at the first
    // view that was not found.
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

      // The top-level view is cast after the first four lookups succeed. A non-FrameLayout root
      // therefore throws ClassCastException, not the missing-view exception, but only when those
      // four exist.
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

      // rootView is passed twice, once as the getRoot value and once as rootItemCartoonAI, so both
      // fields share one object.
      return new ItemCartoonAi2Binding((FrameLayout) rootView, cvLottie, flName, imgItemCartoonAI,
          lottie, rootItemCartoonAI, tvHeaderPro, tvName);
    }
    // getResourceName gives the id's package:type/entry name, which is appended to the message so
    // the absent view is identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
