/*
 * Binds the item_language layout to typed fields: inflate builds the view tree, and bind looks up
 * four required children by id and passes them, with the root cast to ConstraintLayout, to the
 * private constructor. Every route to an instance goes through bind, so an instance exists only
 * when all four children were found; otherwise bind throws a NullPointerException naming the first
 * missing id. The fields are final and set once, so a binding stays tied to the one tree it was
 * built from.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemLanguageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgLanguageFlag;

  @NonNull
  public final LinearLayout llItemLanguage;

  @NonNull
  public final ImageView rbItemLanguage;

  @NonNull
  public final TextViewApp tvItemLanguageName;

  private ItemLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgLanguageFlag, @NonNull LinearLayout llItemLanguage,
      @NonNull ImageView rbItemLanguage, @NonNull TextViewApp tvItemLanguageName) {
    this.rootView = rootView;
    this.imgLanguageFlag = imgLanguageFlag;
    this.llItemLanguage = llItemLanguage;
    this.rbItemLanguage = rbItemLanguage;
    this.tvItemLanguageName = tvItemLanguageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because attaching here would make
    // inflate return the parent instead of the item root; the addView below does the attaching, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imgLanguageFlag;
      RoundedImageView imgLanguageFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguageFlag == null) {
        break missingId;
      }

      id = R.id.llItemLanguage;
      LinearLayout llItemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llItemLanguage == null) {
        break missingId;
      }

      id = R.id.rbItemLanguage;
      ImageView rbItemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rbItemLanguage == null) {
        break missingId;
      }

      id = R.id.tvItemLanguageName;
      TextViewApp tvItemLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLanguageName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemLanguageBinding((ConstraintLayout) rootView, imgLanguageFlag, llItemLanguage,
          rbItemLanguage, tvItemLanguageName);
    }
    // Reached only through a break, so id holds the first id whose lookup failed; with both
    // llItemLanguage and tvItemLanguageName absent, the message names llItemLanguage in the
    // package:id/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
