/*
 * Binds item_qa, a LinearLayout root holding a header row, an ImageView and two TextViewApp fields
 * named title and sub. inflate builds the tree and hands it to bind, which finds the four children
 * by id and returns a binding only when all exist, throwing a NullPointerException with the
 * missing resource name otherwise.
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

public final class ItemQaBinding implements ViewBinding {
  /**
   * Private and exposed by getRoot as a LinearLayout; header is a separate LinearLayout child
   * found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextViewApp sub;

  @NonNull
  public final TextViewApp title;

  private ItemQaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull ImageView ivAdd, @NonNull TextViewApp sub, @NonNull TextViewApp title) {
    this.rootView = rootView;
    this.header = header;
    this.ivAdd = ivAdd;
    this.sub = sub;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the item root comes back; with attachToParent true, addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQaBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Children are checked header, ivAdd, sub, title; with ivAdd and title both missing, the
    // message names ivAdd.
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.sub;
      TextViewApp sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewApp title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new ItemQaBinding((LinearLayout) rootView, header, ivAdd, sub, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
