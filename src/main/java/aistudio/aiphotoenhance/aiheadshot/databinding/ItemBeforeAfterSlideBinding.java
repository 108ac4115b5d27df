/*
 * Holds typed references to the views of the item_before_after_slide layout, whose top-level view
 * is a CardView. Callers either inflate the layout through an inflate overload or pass an already
 * inflated root to bind, and both paths end in bind. bind looks up six child views by id in a
 * fixed order and throws as soon as one is absent, so a built instance always has every field set.
 * The public root field and getRoot return the same CardView object.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.view.slide.SlideBeforeAfterView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBeforeAfterSlideBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnChangePhoto;

  @NonNull
  public final AppCompatImageView imgFlipback;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Same object as rootView: bind casts the top-level view instead of searching for a child, which
   * makes the card reachable as a public field as well as through getRoot.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SlideBeforeAfterView view;

  private ItemBeforeAfterSlideBinding(@NonNull CardView rootView,
      @NonNull TextView btnChangePhoto, @NonNull AppCompatImageView imgFlipback,
      @NonNull LinearLayout llTitle, @NonNull CardView root, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull SlideBeforeAfterView view) {
    this.rootView = rootView;
    this.btnChangePhoto = btnChangePhoto;
    this.imgFlipback = imgFlipback;
    this.llTitle = llTitle;
    this.root = root;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeforeAfterSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeforeAfterSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply layout params, and the call then
    // returns the layout's own root; with attach true it would return the parent, which bind
    // cannot use. Attaching is instead done by the addView below.
    View root = inflater.inflate(R.layout.item_before_after_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeforeAfterSlideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found.
    // Only a complete set of views reaches the return inside.
    missingId: {
      id = R.id.btnChangePhoto;
      TextView btnChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePhoto == null) {
        break missingId;
      }

      id = R.id.imgFlipback;
      AppCompatImageView imgFlipback = ViewBindings.findChildViewById(rootView, id);
      if (imgFlipback == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // No lookup is needed because this is the top-level view itself. A top-level view that is
      // not a CardView fails here with ClassCastException rather than the missing-view exception.
      CardView root = (CardView) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      SlideBeforeAfterView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemBeforeAfterSlideBinding((CardView) rootView, btnChangePhoto, imgFlipback,
          llTitle, root, tvDesc, tvTitle, view);
    }
    // Turns the numeric id into its resource name in Android's package:type/entry form, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
