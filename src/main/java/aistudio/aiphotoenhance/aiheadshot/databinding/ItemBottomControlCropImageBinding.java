/*
 * Binds the item_bottom_control_crop_image layout, whose top-level view is a LinearLayoutCompat,
 * to ten typed child references: an ad container, a done control, seven ratio buttons and a
 * loading text. inflate creates the layout and hands the root to bind. bind searches for each
 * child by id in a fixed order and stops at the first one it cannot find. The top-level view has
 * no public field of its own and is reachable only through getRoot.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBottomControlCropImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final TextViewApp done;

  @NonNull
  public final LinearLayout ratio11btn;

  @NonNull
  public final LinearLayout ratio169btn;

  @NonNull
  public final LinearLayout ratio34btn;

  @NonNull
  public final LinearLayout ratio43btn;

  @NonNull
  public final LinearLayout ratio45btn;

  @NonNull
  public final LinearLayout ratio54btn;

  @NonNull
  public final LinearLayout ratio916btn;

  @NonNull
  public final TextViewApp tvLoadingAd;

  private ItemBottomControlCropImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout adViewContainer, @NonNull TextViewApp done,
      @NonNull LinearLayout ratio11btn, @NonNull LinearLayout ratio169btn,
      @NonNull LinearLayout ratio34btn, @NonNull LinearLayout ratio43btn,
      @NonNull LinearLayout ratio45btn, @NonNull LinearLayout ratio54btn,
      @NonNull LinearLayout ratio916btn, @NonNull TextViewApp tvLoadingAd) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.done = done;
    this.ratio11btn = ratio11btn;
    this.ratio169btn = ratio169btn;
    this.ratio34btn = ratio34btn;
    this.ratio43btn = ratio43btn;
    this.ratio45btn = ratio45btn;
    this.ratio54btn = ratio54btn;
    this.ratio916btn = ratio916btn;
    this.tvLoadingAd = tvLoadingAd;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomControlCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomControlCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the layout root rather than the parent. When
    // attachToParent is requested, addView below does the attaching, and bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.item_bottom_control_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomControlCropImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A labeled block lets every failed lookup jump to the throw below with id naming the view
    // that was not found.
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.done;
      TextViewApp done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      // The order of the lookups decides which id is reported when several are absent. For
      // example, if both done and tvLoadingAd are absent, the search stops at done, and the
      // message names done.
      id = R.id.ratio11btn;
      LinearLayout ratio11btn = ViewBindings.findChildViewById(rootView, id);
      if (ratio11btn == null) {
        break missingId;
      }

      id = R.id.ratio169btn;
      LinearLayout ratio169btn = ViewBindings.findChildViewById(rootView, id);
      if (ratio169btn == null) {
        break missingId;
      }

      id = R.id.ratio34btn;
      LinearLayout ratio34btn = ViewBindings.findChildViewById(rootView, id);
      if (ratio34btn == null) {
        break missingId;
      }

      id = R.id.ratio43btn;
      LinearLayout ratio43btn = ViewBindings.findChildViewById(rootView, id);
      if (ratio43btn == null) {
        break missingId;
      }

      id = R.id.ratio45btn;
      LinearLayout ratio45btn = ViewBindings.findChildViewById(rootView, id);
      if (ratio45btn == null) {
        break missingId;
      }

      id = R.id.ratio54btn;
      LinearLayout ratio54btn = ViewBindings.findChildViewById(rootView, id);
      if (ratio54btn == null) {
        break missingId;
      }

      id = R.id.ratio916btn;
      LinearLayout ratio916btn = ViewBindings.findChildViewById(rootView, id);
      if (ratio916btn == null) {
        break missingId;
      }

      id = R.id.tvLoadingAd;
      TextViewApp tvLoadingAd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingAd == null) {
        break missingId;
      }

      // The cast is reached only after all ten children were found. A top-level view of another
      // type therefore fails with ClassCastException only when the layout is otherwise complete.
      return new ItemBottomControlCropImageBinding((LinearLayoutCompat) rootView,
              adViewContainer, done, ratio11btn, ratio169btn, ratio34btn, ratio43btn, ratio45btn,
              ratio54btn, ratio916btn, tvLoadingAd);
    }
    // Converts the id left by the failed lookup into its package:type/entry resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
