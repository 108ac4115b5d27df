/*
 * Binds the views of the dialog_processing layout, which has a ConstraintLayout root, a rounded
 * preview image, a native ad template, a status bar frame and loading texts. The inflate methods
 * create the views and pass the root to bind. bind casts the root, then looks up nine child IDs in
 * a fixed order and throws on the first one that is absent. Every field is therefore non-null once
 * a binding exists, and the root is reachable both as getRoot and as bottomSheetWatchAd.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogProcessingBinding implements ViewBinding {
  /**
   * Backs getRoot; the same object is also published as bottomSheetWatchAd.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetWatchAd;

  @NonNull
  public final ImageView btnChooseLanguage;

  /**
   * Comes from the roundedimageview library, so lookups must be typed as RoundedImageView and not
   * a plain ImageView.
   */
  @NonNull
  public final RoundedImageView imgPreview;

  @NonNull
  public final ImageView imgPreviewBack;

  @NonNull
  public final LinearLayout llLibraryHeader;

  /**
   * Found under the my_template ID, not an ID matching the field name.
   */
  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final TextViewApp title;

  @NonNull
  public final TextViewApp tvLoading;

  @NonNull
  public final TextViewApp tvLoadingMore;

  /**
   * Private, so only bind creates instances, after each of the nine views has passed the null
   * check.
   */
  private DialogProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetWatchAd, @NonNull ImageView btnChooseLanguage,
      @NonNull RoundedImageView imgPreview, @NonNull ImageView imgPreviewBack,
      @NonNull LinearLayout llLibraryHeader, @NonNull TemplateView myTemplate,
      @NonNull FrameLayout statusBar, @NonNull TextViewApp title, @NonNull TextViewApp tvLoading,
      @NonNull TextViewApp tvLoadingMore) {
    this.rootView = rootView;
    this.bottomSheetWatchAd = bottomSheetWatchAd;
    this.btnChooseLanguage = btnChooseLanguage;
    this.imgPreview = imgPreview;
    this.imgPreviewBack = imgPreviewBack;
    this.llLibraryHeader = llLibraryHeader;
    this.myTemplate = myTemplate;
    this.statusBar = statusBar;
    this.title = title;
    this.tvLoading = tvLoading;
    this.tvLoadingMore = tvLoadingMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the ConstraintLayout root, which bind casts;
    // with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_processing, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProcessingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so that its ID can be reported.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout bottomSheetWatchAd = (ConstraintLayout) rootView;

      // id is set before each search, so after a break it still holds the ID that could not be
      // found.
      id = R.id.btnChooseLanguage;
      ImageView btnChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseLanguage == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      RoundedImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.imgPreviewBack;
      ImageView imgPreviewBack = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviewBack == null) {
        break missingId;
      }

      id = R.id.llLibraryHeader;
      LinearLayout llLibraryHeader = ViewBindings.findChildViewById(rootView, id);
      if (llLibraryHeader == null) {
        break missingId;
      }

      // Uses the same my_template ID as the other dialogs that show a TemplateView.
      id = R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.statusBar;
      FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewApp title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextViewApp tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvLoadingMore;
      TextViewApp tvLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMore == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new DialogProcessingBinding((ConstraintLayout) rootView, bottomSheetWatchAd,
          btnChooseLanguage, imgPreview, imgPreviewBack, llLibraryHeader, myTemplate, statusBar,
          title, tvLoading, tvLoadingMore);
    }
    // The message carries the resource name in package:id/name form, e.g. one ending in
    // id/tvLoadingMore when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
