/*
 * Binds the crop-magic layout, whose views are inflated straight into a container the caller
 * supplies. inflate adds the layout to that parent and then binds against the parent itself. The
 * binding's root is therefore the parent and is typed only as View. bind looks up twelve required
 * views in a fixed order and throws with the name of the first one it cannot find. There is no
 * inflate overload without a parent, so a container must always be given.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCropMagicBinding implements ViewBinding {
  /**
   * Typed as a plain View, it holds whatever view bind received. After inflate, that is the
   * caller's parent container, not a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnCropEclipse;

  @NonNull
  public final ImageView btnCropRect;

  @NonNull
  public final ImageView cardViewBrushBgChange;

  /**
   * Bound from the id drawer_layout, the only snake-case id here, and typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final FrameLayout frameCropImage;

  @NonNull
  public final ImageView imgBackCropImage;

  @NonNull
  public final LinearLayout layoutBottomCrop;

  @NonNull
  public final LinearLayout layoutLoadingCenterCrop;

  @NonNull
  public final LinearLayout llBtnDoneCropImage;

  @NonNull
  public final LinearLayout llToolbarCropImage;

  @NonNull
  public final LinearLayout mgLayoutViewSelectAction;

  @NonNull
  public final RecyclerView recyclerViewCrop;

  /**
   * Private, so only bind creates instances, after all twelve views were found. Each field is
   * assigned once. Several arguments share a type (ImageView, LinearLayout), so a swapped argument
   * would still compile.
   */
  private ActivityCropMagicBinding(@NonNull View rootView, @NonNull ImageView btnCropEclipse,
      @NonNull ImageView btnCropRect, @NonNull ImageView cardViewBrushBgChange,
      @NonNull LinearLayout drawerLayout, @NonNull FrameLayout frameCropImage,
      @NonNull ImageView imgBackCropImage, @NonNull LinearLayout layoutBottomCrop,
      @NonNull LinearLayout layoutLoadingCenterCrop, @NonNull LinearLayout llBtnDoneCropImage,
      @NonNull LinearLayout llToolbarCropImage,
      @NonNull LinearLayout mgLayoutViewSelectAction, @NonNull RecyclerView recyclerViewCrop) {
    this.rootView = rootView;
    this.btnCropEclipse = btnCropEclipse;
    this.btnCropRect = btnCropRect;
    this.cardViewBrushBgChange = cardViewBrushBgChange;
    this.drawerLayout = drawerLayout;
    this.frameCropImage = frameCropImage;
    this.imgBackCropImage = imgBackCropImage;
    this.layoutBottomCrop = layoutBottomCrop;
    this.layoutLoadingCenterCrop = layoutLoadingCenterCrop;
    this.llBtnDoneCropImage = llBtnDoneCropImage;
    this.llToolbarCropImage = llToolbarCropImage;
    this.mgLayoutViewSelectAction = mgLayoutViewSelectAction;
    this.recyclerViewCrop = recyclerViewCrop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropMagicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is annotated NonNull but is also checked at run time. A null parent fails here with
    // the message "parent" instead of deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent. Its
    // return value is ignored, because the lookups below run against parent.
    inflater.inflate(R.layout.activity_crop_magic, parent);
    // Binding on parent means getRoot() returns the container passed in, and all twelve lookups
    // search beneath it.
    return bind(parent);
  }

  @NonNull
  public static ActivityCropMagicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the id that failed. Only the
      // first missing view in this order is reported.
      id = R.id.btnCropEclipse;
      ImageView btnCropEclipse = ViewBindings.findChildViewById(rootView, id);
      if (btnCropEclipse == null) {
        break missingId;
      }

      id = R.id.btnCropRect;
      ImageView btnCropRect = ViewBindings.findChildViewById(rootView, id);
      if (btnCropRect == null) {
        break missingId;
      }

      id = R.id.cardViewBrushBgChange;
      ImageView cardViewBrushBgChange = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBrushBgChange == null) {
        break missingId;
      }

      // The lookup uses R.id.drawer_layout while the local and field are named drawerLayout. A
      // rename of either side must keep this pairing.
      id = R.id.drawer_layout;
      LinearLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.frameCropImage;
      FrameLayout frameCropImage = ViewBindings.findChildViewById(rootView, id);
      if (frameCropImage == null) {
        break missingId;
      }

      id = R.id.imgBackCropImage;
      ImageView imgBackCropImage = ViewBindings.findChildViewById(rootView, id);
      if (imgBackCropImage == null) {
        break missingId;
      }

      id = R.id.layoutBottomCrop;
      LinearLayout layoutBottomCrop = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomCrop == null) {
        break missingId;
      }

      id = R.id.layoutLoadingCenterCrop;
      LinearLayout layoutLoadingCenterCrop = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingCenterCrop == null) {
        break missingId;
      }

      id = R.id.llBtnDoneCropImage;
      LinearLayout llBtnDoneCropImage = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDoneCropImage == null) {
        break missingId;
      }

      id = R.id.llToolbarCropImage;
      LinearLayout llToolbarCropImage = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarCropImage == null) {
        break missingId;
      }

      id = R.id.mgLayoutViewSelectAction;
      LinearLayout mgLayoutViewSelectAction = ViewBindings.findChildViewById(rootView, id);
      if (mgLayoutViewSelectAction == null) {
        break missingId;
      }

      id = R.id.recyclerViewCrop;
      RecyclerView recyclerViewCrop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCrop == null) {
        break missingId;
      }

      // No cast is needed because the root field is a plain View, so any view passed to bind can
      // serve as root.
      return new ActivityCropMagicBinding(rootView, btnCropEclipse, btnCropRect,
          cardViewBrushBgChange, drawerLayout, frameCropImage, imgBackCropImage, layoutBottomCrop,
          layoutLoadingCenterCrop, llBtnDoneCropImage, llToolbarCropImage, mgLayoutViewSelectAction,
          recyclerViewCrop);
    }
    // Example: if btnCropEclipse and btnCropRect are found but cardViewBrushBgChange is not, id
    // still holds R.id.cardViewBrushBgChange. getResourceName turns it into the full resource name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
