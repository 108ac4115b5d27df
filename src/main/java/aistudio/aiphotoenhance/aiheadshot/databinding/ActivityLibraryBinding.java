/*
 * Holds typed references to the activity_library layout: a ConstraintLayout root and nineteen
 * required children, including two RecyclerViews, two ProgressBars, a ConstraintLayout Group and
 * several app-specific views. inflate builds the tree without attaching it through the inflater,
 * optionally adds it to a parent, and hands the root to bind. bind fetches every child by id in
 * declaration order, stops at the first one that is absent, and reports that id in a
 * NullPointerException. On success, the private constructor stores each reference in a final field
 * that never changes afterwards.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ads.BannerNativeBottom;
import aistudio.aiphotoenhance.aiheadshot.cropimage.ui.view.CropMagicView;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerNativeBottom adViewContainer;

  @NonNull
  public final TextViewApp btnPremium;

  @NonNull
  public final CropMagicView cropMagicView;

  @NonNull
  public final Group groupViewTutorial;

  @NonNull
  public final FrameLayout imgBack;

  @NonNull
  public final AppCompatImageView imgHighlightSelfie;

  @NonNull
  public final ImageView imgLibraryExpand;

  @NonNull
  public final LinearLayout llCategoryContent;

  @NonNull
  public final RelativeLayout llLibraryHeader;

  @NonNull
  public final LinearLayout llLibraryHeaderTitle;

  @NonNull
  public final LinearLayout llLoadingPhoto;

  @NonNull
  public final ProgressBar pgLoadMore;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvLibrary;

  @NonNull
  public final FrameLayout shadowLayout;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final TextViewApp textTutorial;

  @NonNull
  public final TextViewApp tvLibraryHeader;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerNativeBottom adViewContainer, @NonNull TextViewApp btnPremium,
      @NonNull CropMagicView cropMagicView, @NonNull Group groupViewTutorial,
      @NonNull FrameLayout imgBack, @NonNull AppCompatImageView imgHighlightSelfie,
      @NonNull ImageView imgLibraryExpand, @NonNull LinearLayout llCategoryContent,
      @NonNull RelativeLayout llLibraryHeader, @NonNull LinearLayout llLibraryHeaderTitle,
      @NonNull LinearLayout llLoadingPhoto, @NonNull ProgressBar pgLoadMore,
      @NonNull ProgressBar progressBar2, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvLibrary, @NonNull FrameLayout shadowLayout,
      @NonNull FrameLayout statusBar, @NonNull TextViewApp textTutorial,
      @NonNull TextViewApp tvLibraryHeader) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnPremium = btnPremium;
    this.cropMagicView = cropMagicView;
    this.groupViewTutorial = groupViewTutorial;
    this.imgBack = imgBack;
    this.imgHighlightSelfie = imgHighlightSelfie;
    this.imgLibraryExpand = imgLibraryExpand;
    this.llCategoryContent = llCategoryContent;
    this.llLibraryHeader = llLibraryHeader;
    this.llLibraryHeaderTitle = llLibraryHeaderTitle;
    this.llLoadingPhoto = llLoadingPhoto;
    this.pgLoadMore = pgLoadMore;
    this.progressBar2 = progressBar2;
    this.rvCategory = rvCategory;
    this.rvLibrary = rvLibrary;
    this.shadowLayout = shadowLayout;
    this.statusBar = statusBar;
    this.textTutorial = textTutorial;
    this.tvLibraryHeader = tvLibraryHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received; callers usually pass it to
    // setContentView or a parent.
    return rootView;
  }

  @NonNull
  public static ActivityLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the layout root itself. Passing true would
    // return the parent, and bind would then search the wrong view. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibraryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow declaration order, and a break leaves id set to the failing one. For example,
    // a layout missing both cropMagicView and text_tutorial reports only cropMagicView, because
    // the block is left before text_tutorial is tried.
    missingId: {
      id = R.id.adViewContainer;
      BannerNativeBottom adViewContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.group_view_tutorial;
      // The Group is fetched like any child view; the lookup does not resolve the views it
      // references.
      Group groupViewTutorial = ViewBindings.findChildViewById(rootView, id);
      if (groupViewTutorial == null) {
        break missingId;
      }

      id = R.id.imgBack;
      FrameLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_highlight_selfie;
      AppCompatImageView imgHighlightSelfie = ViewBindings.findChildViewById(rootView, id);
      if (imgHighlightSelfie == null) {
        break missingId;
      }

      id = R.id.imgLibraryExpand;
      ImageView imgLibraryExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgLibraryExpand == null) {
        break missingId;
      }

      id = R.id.llCategoryContent;
      LinearLayout llCategoryContent = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryContent == null) {
        break missingId;
      }

      id = R.id.llLibraryHeader;
      RelativeLayout llLibraryHeader = ViewBindings.findChildViewById(rootView, id);
      if (llLibraryHeader == null) {
        break missingId;
      }

      id = R.id.llLibraryHeaderTitle;
      LinearLayout llLibraryHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (llLibraryHeaderTitle == null) {
        break missingId;
      }

      id = R.id.llLoadingPhoto;
      LinearLayout llLoadingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingPhoto == null) {
        break missingId;
      }

      id = R.id.pgLoadMore;
      ProgressBar pgLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pgLoadMore == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvLibrary;
      RecyclerView rvLibrary = ViewBindings.findChildViewById(rootView, id);
      if (rvLibrary == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      FrameLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.statusBar;
      FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.text_tutorial;
      TextViewApp textTutorial = ViewBindings.findChildViewById(rootView, id);
      if (textTutorial == null) {
        break missingId;
      }

      id = R.id.tvLibraryHeader;
      TextViewApp tvLibraryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLibraryHeader == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The cast then requires the root
      // to be a ConstraintLayout, or ClassCastException is thrown.
      return new ActivityLibraryBinding((ConstraintLayout) rootView, adViewContainer, btnPremium,
          cropMagicView, groupViewTutorial, imgBack, imgHighlightSelfie, imgLibraryExpand,
          llCategoryContent, llLibraryHeader, llLibraryHeaderTitle, llLoadingPhoto, pgLoadMore,
          progressBar2, rvCategory, rvLibrary, shadowLayout, statusBar, textTutorial,
          tvLibraryHeader);
    }
    // getResourceName turns the failing int id back into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
