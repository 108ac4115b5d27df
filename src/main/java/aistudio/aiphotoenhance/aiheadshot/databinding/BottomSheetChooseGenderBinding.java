/*
 * Connects the gender bottom sheet layout to typed view fields. Both inflate overloads inflate the
 * layout and pass its root to bind, which looks up each button by id and builds the binding only
 * if all three are found; otherwise it throws, naming the missing id. The fields are final, so a
 * binding always refers to the views present when bind ran.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.bottom_sheet_choose_gender: a LinearLayout root holding three required
 * LinearLayout buttons, btnMale, btnFemale and btnOther.
 */
public final class BottomSheetChooseGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnFemale;

  @NonNull
  public final LinearLayout btnMale;

  @NonNull
  public final LinearLayout btnOther;

  private BottomSheetChooseGenderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnFemale, @NonNull LinearLayout btnMale,
      @NonNull LinearLayout btnOther) {
    this.rootView = rootView;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.btnOther = btnOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChooseGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChooseGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, even when attachToParent is true, so the returned view is the layout's
    // own root and not the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_choose_gender, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws; the one-argument overload
      // passes false and never reaches it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChooseGenderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id, e.g. a
    // missing btnMale skips btnOther and reports btnMale.
    missingId: {
      id = R.id.btnFemale;
      LinearLayout btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btnMale;
      LinearLayout btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      id = R.id.btnOther;
      LinearLayout btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      return new BottomSheetChooseGenderBinding((LinearLayout) rootView, btnFemale, btnMale,
          btnOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
