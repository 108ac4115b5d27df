/*
 * Binds the views of the dialog_custom_2 layout to typed fields, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate methods, which
 * end in bind, or passes an already inflated root straight to bind. bind casts the root to
 * CardView, looks up eight child views by ID in a fixed order, and throws on the first one that is
 * absent, so a built binding never holds a null view. getRoot returns the same CardView that
 * cvDialogCustom2Root exposes.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;

public final class DialogCustom2Binding implements ViewBinding {
  /**
   * Backs getRoot and is set from the same object as cvDialogCustom2Root, so the two fields always
   * refer to one view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvDialogCustom2Root;

  @NonNull
  public final ImageView imgDialoPreviewClose;

  /**
   * A native-templates TemplateView, looked up under the my_template ID rather than an ID matching
   * the field name.
   */
  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final TextViewApp tvDialogCustom2Cancel;

  @NonNull
  public final TextViewApp tvDialogCustom2Continue;

  @NonNull
  public final TextViewApp tvDialogCustom2Desc;

  @NonNull
  public final TextViewApp tvDialogCustom2Desc2;

  @NonNull
  public final TextViewApp tvDialogCustom2Title;

  @NonNull
  public final TextViewApp tvDialogPreviewTitle;

  /**
   * Private, so that instances come only from bind, which has already checked every view argument
   * for null.
   */
  private DialogCustom2Binding(@NonNull CardView rootView, @NonNull CardView cvDialogCustom2Root,
      @NonNull ImageView imgDialoPreviewClose, @NonNull TemplateView myTemplate,
      @NonNull TextViewApp tvDialogCustom2Cancel, @NonNull TextViewApp tvDialogCustom2Continue,
      @NonNull TextViewApp tvDialogCustom2Desc, @NonNull TextViewApp tvDialogCustom2Desc2,
      @NonNull TextViewApp tvDialogCustom2Title, @NonNull TextViewApp tvDialogPreviewTitle) {
    this.rootView = rootView;
    this.cvDialogCustom2Root = cvDialogCustom2Root;
    this.imgDialoPreviewClose = imgDialoPreviewClose;
    this.myTemplate = myTemplate;
    this.tvDialogCustom2Cancel = tvDialogCustom2Cancel;
    this.tvDialogCustom2Continue = tvDialogCustom2Continue;
    this.tvDialogCustom2Desc = tvDialogCustom2Desc;
    this.tvDialogCustom2Desc2 = tvDialogCustom2Desc2;
    this.tvDialogCustom2Title = tvDialogCustom2Title;
    this.tvDialogPreviewTitle = tvDialogPreviewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustom2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustom2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true the inflater returns
    // the parent instead of the layout's own root, and bind needs that root to cast it to
    // CardView.
    View root = inflater.inflate(R.layout.dialog_custom_2, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustom2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so that its ID can be reported.
    int id;
    missingId: {
      // The root itself serves as the dialog card; the cast throws ClassCastException if the given
      // view is not a CardView.
      CardView cvDialogCustom2Root = (CardView) rootView;

      // Each lookup sets id before searching, so after a break the variable still holds the ID of
      // the view that was not found.
      id = R.id.imgDialoPreviewClose;
      ImageView imgDialoPreviewClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialoPreviewClose == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.tvDialogCustom2Cancel;
      TextViewApp tvDialogCustom2Cancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCustom2Cancel == null) {
        break missingId;
      }

      id = R.id.tvDialogCustom2Continue;
      TextViewApp tvDialogCustom2Continue = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCustom2Continue == null) {
        break missingId;
      }

      id = R.id.tvDialogCustom2Desc;
      TextViewApp tvDialogCustom2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCustom2Desc == null) {
        break missingId;
      }

      id = R.id.tvDialogCustom2Desc2;
      TextViewApp tvDialogCustom2Desc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCustom2Desc2 == null) {
        break missingId;
      }

      id = R.id.tvDialogCustom2Title;
      TextViewApp tvDialogCustom2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCustom2Title == null) {
        break missingId;
      }

      id = R.id.tvDialogPreviewTitle;
      TextViewApp tvDialogPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPreviewTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new DialogCustom2Binding((CardView) rootView, cvDialogCustom2Root,
          imgDialoPreviewClose, myTemplate, tvDialogCustom2Cancel, tvDialogCustom2Continue,
          tvDialogCustom2Desc, tvDialogCustom2Desc2, tvDialogCustom2Title, tvDialogPreviewTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form; for example a missing
    // template view gives a message ending in id/my_template.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
