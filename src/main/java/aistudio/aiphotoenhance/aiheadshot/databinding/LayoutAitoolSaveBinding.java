/*
 * Binds the layout_aitool_save layout: a LinearLayout root that is exposed both as the root and as
 * llResultView, plus a required ImageView cvAiTool and a TextViewApp tvSave. The inflate overloads
 * produce the view and delegate to bind, which checks the two children and builds a holder whose
 * fields are final.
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

public final class LayoutAitoolSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cvAiTool;

  @NonNull
  public final LinearLayout llResultView;

  @NonNull
  public final TextViewApp tvSave;

  private LayoutAitoolSaveBinding(@NonNull LinearLayout rootView, @NonNull ImageView cvAiTool,
      @NonNull LinearLayout llResultView, @NonNull TextViewApp tvSave) {
    this.rootView = rootView;
    this.cvAiTool = cvAiTool;
    this.llResultView = llResultView;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAitoolSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAitoolSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is what bind receives, because the inflater is never
    // asked to attach; when attachToParent is true the manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_aitool_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAitoolSaveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported. The root view doubles as the result view.
    int id;
    missingId: {
      id = R.id.cvAiTool;
      ImageView cvAiTool = ViewBindings.findChildViewById(rootView, id);
      if (cvAiTool == null) {
        break missingId;
      }

      // This cast runs between the two lookups. A wrong root type throws ClassCastException only
      // after cvAiTool is found and before tvSave is checked, while a layout missing cvAiTool
      // reports that ID instead.
      LinearLayout llResultView = (LinearLayout) rootView;

      id = R.id.tvSave;
      TextViewApp tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new LayoutAitoolSaveBinding((LinearLayout) rootView, cvAiTool, llResultView, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
