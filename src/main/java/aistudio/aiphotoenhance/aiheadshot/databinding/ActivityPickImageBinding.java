/*
 * Holds typed references to the activity_pick_image layout, whose root is a RelativeLayout. It
 * binds ten direct children plus one included layout, which it wraps in a nested
 * LayoutListFolderBinding. inflate creates the tree and calls bind. bind checks each required id
 * in field order, binds the included view as soon as it is found, and builds the object only when
 * every lookup succeeds. The first absent id ends binding with a NullPointerException naming it.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.cropimage.ui.view.CropMagicView;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPickImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final TextViewApp btnPremium;

  @NonNull
  public final CropMagicView cropMagicView;

  @NonNull
  public final ImageView imgAllFolderDown;

  @NonNull
  public final ImageView imgBtnBackPickImage;

  @NonNull
  public final LayoutListFolderBinding layoutImageListFolderImageVertical;

  @NonNull
  public final RelativeLayout rvButtonChooseFolder;

  @NonNull
  public final RecyclerView rvListPickImage;

  @NonNull
  public final TextViewApp tvLoadingAd;

  @NonNull
  public final TextViewApp txtAllImage;

  @NonNull
  public final RelativeLayout uiPickImageLayoutTabBar;

  /**
   * Private, so only bind creates instances, after checking every reference and building the
   * nested binding.
   */
  private ActivityPickImageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull TextViewApp btnPremium,
      @NonNull CropMagicView cropMagicView, @NonNull ImageView imgAllFolderDown,
      @NonNull ImageView imgBtnBackPickImage,
      @NonNull LayoutListFolderBinding layoutImageListFolderImageVertical,
      @NonNull RelativeLayout rvButtonChooseFolder, @NonNull RecyclerView rvListPickImage,
      @NonNull TextViewApp tvLoadingAd, @NonNull TextViewApp txtAllImage,
      @NonNull RelativeLayout uiPickImageLayoutTabBar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnPremium = btnPremium;
    this.cropMagicView = cropMagicView;
    this.imgAllFolderDown = imgAllFolderDown;
    this.imgBtnBackPickImage = imgBtnBackPickImage;
    this.layoutImageListFolderImageVertical = layoutImageListFolderImageVertical;
    this.rvButtonChooseFolder = rvButtonChooseFolder;
    this.rvListPickImage = rvListPickImage;
    this.tvLoadingAd = tvLoadingAd;
    this.txtAllImage = txtAllImage;
    this.uiPickImageLayoutTabBar = uiPickImageLayoutTabBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout cast in bind, the same object inflate produced or the caller
    // passed in.
    return rootView;
  }

  @NonNull
  public static ActivityPickImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root. The root is added to parent by
    // hand afterwards, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pick_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickImageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the child that was missing.
    int id;
    missingId: {
      // Lookups run in field order, so with adViewContainer and tvLoadingAd both absent the
      // message names adViewContainer only.
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btnPremium;
      TextViewApp btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.cropMagicView;
      CropMagicView cropMagicView = ViewBindings.findChildViewById(rootView, id);
      if (cropMagicView == null) {
        break missingId;
      }

      id = R.id.imgAllFolderDown;
      ImageView imgAllFolderDown = ViewBindings.findChildViewById(rootView, id);
      if (imgAllFolderDown == null) {
        break missingId;
      }

      id = R.id.imgBtnBackPickImage;
      ImageView imgBtnBackPickImage = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBackPickImage == null) {
        break missingId;
      }

      id = R.id.layoutImageListFolderImageVertical;
      // Fetched as a plain View because only its presence is checked here; its contents are bound
      // in the next step.
      View layoutImageListFolderImageVertical = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageListFolderImageVertical == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it throws surfaces ahead of a missing
      // rvButtonChooseFolder or a later id.
      LayoutListFolderBinding binding_layoutImageListFolderImageVertical = LayoutListFolderBinding.bind(layoutImageListFolderImageVertical);

      id = R.id.rvButtonChooseFolder;
      RelativeLayout rvButtonChooseFolder = ViewBindings.findChildViewById(rootView, id);
      if (rvButtonChooseFolder == null) {
        break missingId;
      }

      id = R.id.rvListPickImage;
      RecyclerView rvListPickImage = ViewBindings.findChildViewById(rootView, id);
      if (rvListPickImage == null) {
        break missingId;
      }

      id = R.id.tvLoadingAd;
      TextViewApp tvLoadingAd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingAd == null) {
        break missingId;
      }

      id = R.id.txtAllImage;
      TextViewApp txtAllImage = ViewBindings.findChildViewById(rootView, id);
      if (txtAllImage == null) {
        break missingId;
      }

      id = R.id.uiPickImageLayoutTabBar;
      RelativeLayout uiPickImageLayoutTabBar = ViewBindings.findChildViewById(rootView, id);
      if (uiPickImageLayoutTabBar == null) {
        break missingId;
      }

      // Reached only after every lookup and the nested bind succeed. The cast requires the root to
      // be a RelativeLayout, matching getRoot's return type.
      return new ActivityPickImageBinding((RelativeLayout) rootView, adViewContainer, btnPremium,
          cropMagicView, imgAllFolderDown, imgBtnBackPickImage,
          binding_layoutImageListFolderImageVertical, rvButtonChooseFolder, rvListPickImage,
          tvLoadingAd, txtAllImage, uiPickImageLayoutTabBar);
    }
    // getResourceName maps the failing int id back to its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
