/*
 * Binds the activity_settings layout, whose root is a ConstraintLayout, to 11 typed child fields.
 * inflate builds the view tree and then delegates to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks the children up one by one and creates the binding only once all
 * of them are found; otherwise it throws with the name of the first missing ID.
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

/**
 * Immutable holder: every field is final and set only by the private constructor that bind calls.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the incoming root to that class. A layout whose
   * root element is a different class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the view with the matching ID. Its declared type must match the layout
   * element's class, or the implicit cast in bind throws.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final FrameLayout imgBack;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final LinearLayout llSettingLanguage;

  @NonNull
  public final LinearLayout llSettingPolicy;

  @NonNull
  public final LinearLayout llSettingRate;

  @NonNull
  public final LinearLayout llSettingTerms;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final TextViewApp textView4;

  @NonNull
  public final TextViewApp tvResultHeader;

  /**
   * Only bind calls this, after all 11 lookups have returned non-null, so no argument is ever
   * null. Several parameters share a type, so argument order in bind's call must follow the field
   * order.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout header, @NonNull ImageView imageView2, @NonNull FrameLayout imgBack,
      @NonNull ImageView imgHistory, @NonNull LinearLayout llSettingLanguage,
      @NonNull LinearLayout llSettingPolicy, @NonNull LinearLayout llSettingRate,
      @NonNull LinearLayout llSettingTerms, @NonNull FrameLayout statusBar,
      @NonNull TextViewApp textView4, @NonNull TextViewApp tvResultHeader) {
    this.rootView = rootView;
    this.header = header;
    this.imageView2 = imageView2;
    this.imgBack = imgBack;
    this.imgHistory = imgHistory;
    this.llSettingLanguage = llSettingLanguage;
    this.llSettingPolicy = llSettingPolicy;
    this.llSettingRate = llSettingRate;
    this.llSettingTerms = llSettingTerms;
    this.statusBar = statusBar;
    this.textView4 = textView4;
    this.tvResultHeader = tvResultHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to place getRoot() in a
   * hierarchy.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters from that parent without
    // attaching it. A true attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first lookup that returns null ends the block with id holding that ID; any lookups after
   * it are skipped.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.header;
      // findChildViewById searches below rootView, not rootView itself, and its generic result is
      // cast to the variable's type.
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      FrameLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgHistory;
      ImageView imgHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.llSettingLanguage;
      LinearLayout llSettingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llSettingLanguage == null) {
        break missingId;
      }

      id = R.id.llSettingPolicy;
      LinearLayout llSettingPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llSettingPolicy == null) {
        break missingId;
      }

      id = R.id.llSettingRate;
      LinearLayout llSettingRate = ViewBindings.findChildViewById(rootView, id);
      if (llSettingRate == null) {
        break missingId;
      }

      id = R.id.llSettingTerms;
      LinearLayout llSettingTerms = ViewBindings.findChildViewById(rootView, id);
      if (llSettingTerms == null) {
        break missingId;
      }

      id = R.id.statusBar;
      FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextViewApp textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvResultHeader;
      TextViewApp tvResultHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvResultHeader == null) {
        break missingId;
      }

      // Reached only with all 11 views found. The root cast assumes a ConstraintLayout root, the
      // same type getRoot returns.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, header, imageView2, imgBack,
          imgHistory, llSettingLanguage, llSettingPolicy, llSettingRate, llSettingTerms, statusBar,
          textView4, tvResultHeader);
    }
    // Example: if llSettingRate were missing, id holds R.id.llSettingRate, the four later lookups
    // never run, and the thrown message ends with the name that getResourceName gives, ending in
    // id/llSettingRate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
