/*
 * Binds the item_cartoon_ai_top_home layout, whose top-level view is a FrameLayout, to typed
 * references for a Lottie card, a rounded image, the animation view and a header image. Both
 * inflate overloads pass the inflated root to bind. bind looks up the four children by id in order
 * and throws NullPointerException with the first absent id's name. The rootItemCartoonAI field is
 * the same FrameLayout that getRoot returns.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;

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

public final class ItemCartoonAiTopHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvLottie;

  @NonNull
  public final RoundedImageView imgItemCartoonAI;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final FrameLayout rootItemCartoonAI;

  @NonNull
  public final ImageView tvHeaderPro;

  private ItemCartoonAiTopHomeBinding(@NonNull FrameLayout rootView, @NonNull CardView cvLottie,
      @NonNull RoundedImageView imgItemCartoonAI, @NonNull LottieAnimationView lottie,
      @NonNull FrameLayout rootItemCartoonAI, @NonNull ImageView tvHeaderPro) {
    this.rootView = rootView;
    this.cvLottie = cvLottie;
    this.imgItemCartoonAI = imgItemCartoonAI;
    this.lottie = lottie;
    this.rootItemCartoonAI = rootItemCartoonAI;
    this.tvHeaderPro = tvHeaderPro;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartoonAiTopHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartoonAiTopHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately by addView so that
    // inflate returns the layout root, the view bind expects.
    View root = inflater.inflate(R.layout.item_cartoon_ai_top_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartoonAiTopHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the constructor, and id still names the lookup that
    // returned null.
    missingId: {
      id = R.id.cvLottie;
      CardView cvLottie = ViewBindings.findChildViewById(rootView, id);
      if (cvLottie == null) {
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

      // Taken by casting the top-level view after three lookups succeed. A root of another type
      // throws ClassCastException instead of the missing-view exception.
      FrameLayout rootItemCartoonAI = (FrameLayout) rootView;

      id = R.id.tvHeaderPro;
      ImageView tvHeaderPro = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPro == null) {
        break missingId;
      }

      return new ItemCartoonAiTopHomeBinding((FrameLayout) rootView, cvLottie, imgItemCartoonAI,
          lottie, rootItemCartoonAI, tvHeaderPro);
    }
    // The id left by the failed lookup becomes a package:type/entry name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
