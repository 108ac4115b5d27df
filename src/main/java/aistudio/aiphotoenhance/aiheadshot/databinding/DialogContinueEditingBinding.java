/*
 * Wraps the inflated dialog_continue_editing layout and exposes its ConstraintLayout root and four
 * child views through typed fields. The inflate overloads inflate the layout detached, attach it
 * by hand if asked, and then call bind. bind looks up btn_no, btn_yes, tv1 and tv2 in that order,
 * and the layout's snake_case ids map onto the camelCase fields btnNo and btnYes. The binding is
 * built only if all four exist; otherwise a NullPointerException names the first missing id.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogContinueEditingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewApp btnNo;

  /**
   * A LinearLayout rather than a text view, so anything placed inside it is reached through the
   * layout and not through this field.
   */
  @NonNull
  public final LinearLayout btnYes;

  @NonNull
  public final TextViewApp tv1;

  @NonNull
  public final TextViewApp tv2;

  private DialogContinueEditingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewApp btnNo, @NonNull LinearLayout btnYes, @NonNull TextViewApp tv1,
      @NonNull TextViewApp tv2) {
    // All four children are stored exactly as bind found them, none of them null, in the order
    // they are checked.
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContinueEditingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContinueEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below handles attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_continue_editing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContinueEditingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The resource id is btn_no while the field is btnNo, so renaming one without the other
      // breaks the match.
      id = R.id.btn_no;
      TextViewApp btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      // The lookup result is assigned to LinearLayout, so the layout must declare btn_yes as that
      // class or a subclass of it.
      id = R.id.btn_yes;
      LinearLayout btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextViewApp tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextViewApp tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups pass, so a wrong root
      // type surfaces as ClassCastException.
      return new DialogContinueEditingBinding((ConstraintLayout) rootView, btnNo, btnYes, tv1,
          tv2);
    }
    // For example, a layout without tv2 passes the first three checks and leaves id as R.id.tv2,
    // whose full resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
