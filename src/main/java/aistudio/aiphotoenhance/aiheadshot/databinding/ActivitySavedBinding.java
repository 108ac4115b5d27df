/*
 * Binds the activity_saved layout to typed fields so that code using the layout can reach its
 * child views without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated view to bind, and both paths end in bind. bind
 * resolves all 27 child views by ID and calls the private constructor only after every lookup has
 * succeeded. So a binding either exists with every field set, or is never created and an exception
 * names the missing resource ID.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ViewBinding, so generic code can get the root through getRoot. Every field is final
 * and assigned exactly once, in the constructor.
 */
public final class ActivitySavedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it is given to
   * RelativeLayout, so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view found under the ID of the same name, declared in the order
   * bind looks them up. The field's type decides the cast applied to the lookup result, so a
   * layout element of a different class throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final LinearLayout btnBrighten;

  @NonNull
  public final LinearLayout btnDehaze;

  @NonNull
  public final LinearLayout btnDescratch;

  @NonNull
  public final LinearLayout btnEnhance;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final FrameLayout flPreview;

  /**
   * The class comes from the com.makeramen library rather than the platform. The ibasPreview
   * element must therefore be that class or a subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final RoundedImageView ibasPreview;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout imgBack;

  @NonNull
  public final ImageView imgCloseWaterMark;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgMaskLogo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llMainTool2;

  @NonNull
  public final LinearLayout llMoreStyle;

  @NonNull
  public final LinearLayout llShareFacebook;

  @NonNull
  public final LinearLayout llShareInstagram;

  @NonNull
  public final LinearLayout llShareOther;

  @NonNull
  public final LinearLayout llShareTwitter;

  @NonNull
  public final RelativeLayout rlCloseWaterMark;

  @NonNull
  public final RelativeLayout rlViewBeauty;

  @NonNull
  public final RelativeLayout rlViewWaterRoot;

  @NonNull
  public final RecyclerView rvCartoonStyle;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final TextView tvItemAiToolName;

  @NonNull
  public final TextViewApp tvResultHeader;

  @NonNull
  public final RelativeLayout viewAdd;

  private ActivitySavedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnBrighten, @NonNull LinearLayout btnDehaze,
      @NonNull LinearLayout btnDescratch, @NonNull LinearLayout btnEnhance,
      @NonNull ImageView btnHome, @NonNull FrameLayout flPreview,
      @NonNull RoundedImageView ibasPreview, @NonNull ImageView imageView,
      @NonNull FrameLayout imgBack, @NonNull ImageView imgCloseWaterMark, @NonNull ImageView imgLogo,
      @NonNull ImageView imgMaskLogo, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llMainTool2, @NonNull LinearLayout llMoreStyle,
      @NonNull LinearLayout llShareFacebook, @NonNull LinearLayout llShareInstagram,
      @NonNull LinearLayout llShareOther, @NonNull LinearLayout llShareTwitter,
      @NonNull RelativeLayout rlCloseWaterMark, @NonNull RelativeLayout rlViewBeauty,
      @NonNull RelativeLayout rlViewWaterRoot, @NonNull RecyclerView rvCartoonStyle,
      @NonNull FrameLayout statusBar, @NonNull TextView tvItemAiToolName,
      @NonNull TextViewApp tvResultHeader, @NonNull RelativeLayout viewAdd) {
    this.rootView = rootView;
    this.btnBrighten = btnBrighten;
    this.btnDehaze = btnDehaze;
    this.btnDescratch = btnDescratch;
    this.btnEnhance = btnEnhance;
    this.btnHome = btnHome;
    this.flPreview = flPreview;
    this.ibasPreview = ibasPreview;
    this.imageView = imageView;
    this.imgBack = imgBack;
    this.imgCloseWaterMark = imgCloseWaterMark;
    this.imgLogo = imgLogo;
    this.imgMaskLogo = imgMaskLogo;
    this.linearLayout = linearLayout;
    this.llMainTool2 = llMainTool2;
    this.llMoreStyle = llMoreStyle;
    this.llShareFacebook = llShareFacebook;
    this.llShareInstagram = llShareInstagram;
    this.llShareOther = llShareOther;
    this.llShareTwitter = llShareTwitter;
    this.rlCloseWaterMark = rlCloseWaterMark;
    this.rlViewBeauty = rlViewBeauty;
    this.rlViewWaterRoot = rlViewWaterRoot;
    this.rvCartoonStyle = rvCartoonStyle;
    this.statusBar = statusBar;
    this.tvItemAiToolName = tvItemAiToolName;
    this.tvResultHeader = tvResultHeader;
    this.viewAdd = viewAdd;
  }

  /**
   * Returns the exact view that was passed to bind, typed as RelativeLayout rather than the plain
   * View that ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from a container and is
   * attached nowhere. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivitySavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is then
   * called on it directly.
   */
  @NonNull
  public static ActivitySavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater give the root layout
    // parameters suited to that parent without adding it. Attaching is left to the explicit
    // addView below, so it happens only when asked.
    View root = inflater.inflate(R.layout.activity_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to the parent before bind runs, so it stays attached even if bind
    // then throws for a missing child.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere from activity_saved. The view must be a RelativeLayout that
   * contains all 27 IDs looked up below.
   */
  @NonNull
  public static ActivitySavedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that failed. Only the return at the end of the block leaves bind normally.
    missingId: {
      id = R.id.btnBrighten;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. Its generic result is cast to the declared type of the
      // receiving variable.
      LinearLayout btnBrighten = ViewBindings.findChildViewById(rootView, id);
      if (btnBrighten == null) {
        break missingId;
      }

      id = R.id.btnDehaze;
      LinearLayout btnDehaze = ViewBindings.findChildViewById(rootView, id);
      if (btnDehaze == null) {
        break missingId;
      }

      id = R.id.btnDescratch;
      LinearLayout btnDescratch = ViewBindings.findChildViewById(rootView, id);
      if (btnDescratch == null) {
        break missingId;
      }

      id = R.id.btnEnhance;
      LinearLayout btnEnhance = ViewBindings.findChildViewById(rootView, id);
      if (btnEnhance == null) {
        break missingId;
      }

      id = R.id.btnHome;
      ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.flPreview;
      FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
      if (flPreview == null) {
        break missingId;
      }

      id = R.id.ibasPreview;
      RoundedImageView ibasPreview = ViewBindings.findChildViewById(rootView, id);
      if (ibasPreview == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgBack;
      FrameLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCloseWaterMark;
      ImageView imgCloseWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseWaterMark == null) {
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llMainTool2;
      LinearLayout llMainTool2 = ViewBindings.findChildViewById(rootView, id);
      if (llMainTool2 == null) {
        break missingId;
      }

      id = R.id.llMoreStyle;
      LinearLayout llMoreStyle = ViewBindings.findChildViewById(rootView, id);
      if (llMoreStyle == null) {
        break missingId;
      }

      id = R.id.llShareFacebook;
      LinearLayout llShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llShareFacebook == null) {
        break missingId;
      }

      id = R.id.llShareInstagram;
      LinearLayout llShareInstagram = ViewBindings.findChildViewById(rootView, id);
      if (llShareInstagram == null) {
        break missingId;
      }

      id = R.id.llShareOther;
      LinearLayout llShareOther = ViewBindings.findChildViewById(rootView, id);
      if (llShareOther == null) {
        break missingId;
      }

      id = R.id.llShareTwitter;
      LinearLayout llShareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (llShareTwitter == null) {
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

      id = R.id.rvCartoonStyle;
      RecyclerView rvCartoonStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvCartoonStyle == null) {
        break missingId;
      }

      id = R.id.statusBar;
      FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvItemAiToolName;
      TextView tvItemAiToolName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAiToolName == null) {
        break missingId;
      }

      id = R.id.tvResultHeader;
      TextViewApp tvResultHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvResultHeader == null) {
        break missingId;
      }

      id = R.id.viewAdd;
      RelativeLayout viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null. The cast relies on the layout root
      // being a RelativeLayout, matching the rootView field.
      return new ActivitySavedBinding((RelativeLayout) rootView, btnBrighten, btnDehaze,
          btnDescratch, btnEnhance, btnHome, flPreview, ibasPreview, imageView, imgBack,
          imgCloseWaterMark, imgLogo, imgMaskLogo, linearLayout, llMainTool2, llMoreStyle,
          llShareFacebook, llShareInstagram, llShareOther, llShareTwitter, rlCloseWaterMark,
          rlViewBeauty, rlViewWaterRoot, rvCartoonStyle, statusBar, tvItemAiToolName,
          tvResultHeader, viewAdd);
    }
    // Example: if imgLogo were absent, id would still hold R.id.imgLogo here. getResourceName
    // would turn it into a qualified name ending in id/imgLogo, and the 16 lookups after it would
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries that resource name, so the crash message shows which
    // required view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
