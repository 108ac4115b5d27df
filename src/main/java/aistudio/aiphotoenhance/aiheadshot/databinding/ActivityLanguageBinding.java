/*
 * Holds typed references to the views of the activity_language layout, so callers do not have to
 * look each one up. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up the eight required children by id, in a fixed order, and builds the binding only when
 * every one is found. The first child that is absent ends binding with a NullPointerException
 * naming its id. All fields are final and are set once, in the private constructor.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnChooseLanguage;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final LinearLayout headerTop;

  @NonNull
  public final ImageView imgPreviewBack;

  @NonNull
  public final LinearLayout llLibraryHeader;

  @NonNull
  public final RelativeLayout relayAds;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final FrameLayout statusBar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnChooseLanguage, @NonNull FrameLayout frAds,
      @NonNull LinearLayout headerTop, @NonNull ImageView imgPreviewBack,
      @NonNull LinearLayout llLibraryHeader, @NonNull RelativeLayout relayAds,
      @NonNull RecyclerView rvLanguage, @NonNull FrameLayout statusBar) {
    this.rootView = rootView;
    this.btnChooseLanguage = btnChooseLanguage;
    this.frAds = frAds;
    this.headerTop = headerTop;
    this.imgPreviewBack = imgPreviewBack;
    this.llLibraryHeader = llLibraryHeader;
    this.relayAds = relayAds;
    this.rvLanguage = rvLanguage;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new layout root rather than the parent.
    // Attaching is done by hand below, so bind still receives that root. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.btnChooseLanguage;
      AppCompatTextView btnChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and the first null result stops binding, so later ids are never
      // checked. For example, if btnChooseLanguage exists but fr_ads does not, id is R.id.fr_ads
      // when the block is left.
      if (btnChooseLanguage == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.headerTop;
      LinearLayout headerTop = ViewBindings.findChildViewById(rootView, id);
      if (headerTop == null) {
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

      id = R.id.relay_ads;
      RelativeLayout relayAds = ViewBindings.findChildViewById(rootView, id);
      if (relayAds == null) {
        break missingId;
      }

      id = R.id.rvLanguage;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.statusBar;
      FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException, even after all lookups succeed.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, btnChooseLanguage, frAds,
          headerTop, imgPreviewBack, llLibraryHeader, relayAds, rvLanguage, statusBar);
    }
    // getResourceName returns the full package:type/entry name, so the message ends with something
    // like "<package>:id/fr_ads" for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
