/*
 * Binds the views of the dialog_recommend layout, a LinearLayout root holding a close text, four
 * header texts, an image and three nested LinearLayouts. The inflate methods create the tree and
 * hand its root to bind, which casts it and then looks up nine child IDs in order. The first
 * missing ID is reported in a NullPointerException, so a built binding holds only non-null views.
 * getRoot and bottomSheetRecommend both return the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout bottomSheetRecommend;

  /**
   * A TextViewApp, not a Button, so callers attach click handling to a text view.
   */
  @NonNull
  public final TextViewApp btnClose;

  @NonNull
  public final TextViewApp header;

  @NonNull
  public final TextViewApp header2;

  @NonNull
  public final TextViewApp header3;

  @NonNull
  public final TextViewApp header4;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linerLayout4;

  /**
   * Private, so instances come only from bind after all nine views were found.
   */
  private DialogRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetRecommend, @NonNull TextViewApp btnClose,
      @NonNull TextViewApp header, @NonNull TextViewApp header2, @NonNull TextViewApp header3,
      @NonNull TextViewApp header4, @NonNull ImageView imageView3,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linerLayout4) {
    this.rootView = rootView;
    this.bottomSheetRecommend = bottomSheetRecommend;
    this.btnClose = btnClose;
    this.header = header;
    this.header2 = header2;
    this.header3 = header3;
    this.header4 = header4;
    this.imageView3 = imageView3;
    this.linearLayout2 = linearLayout2;
    this.linearLayout7 = linearLayout7;
    this.linerLayout4 = linerLayout4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's LinearLayout and not the parent, which
    // bind relies on for its cast.
    View root = inflater.inflate(R.layout.dialog_recommend, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so that its ID can be reported.
    int id;
    missingId: {
      // Throws ClassCastException if the given view is not a LinearLayout.
      LinearLayout bottomSheetRecommend = (LinearLayout) rootView;

      // Each step stores the ID before searching, so a break leaves id naming the missing view.
      id = R.id.btnClose;
      TextViewApp btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.header;
      TextViewApp header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header2;
      TextViewApp header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.header3;
      TextViewApp header3 = ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }

      id = R.id.header4;
      TextViewApp header4 = ViewBindings.findChildViewById(rootView, id);
      if (header4 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linerLayout4;
      LinearLayout linerLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linerLayout4 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new DialogRecommendBinding((LinearLayout) rootView, bottomSheetRecommend, btnClose,
          header, header2, header3, header4, imageView3, linearLayout2, linearLayout7,
          linerLayout4);
    }
    // getResourceName gives the package:id/name form of the missing ID, e.g. one ending in
    // id/header3, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
