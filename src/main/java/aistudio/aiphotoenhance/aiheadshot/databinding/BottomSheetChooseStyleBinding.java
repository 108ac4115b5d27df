/*
 * Wraps the inflated bottom_sheet_choose_style layout and gives typed access to its views, so
 * callers do not have to look up ids again. Both inflate overloads inflate the layout and then
 * hand the new tree to bind, and a tree inflated elsewhere can be passed to bind directly. bind
 * looks up each required child by id in a fixed order and builds the binding only once every
 * lookup has succeeded. If any child is missing, it throws a NullPointerException that names the
 * first missing resource. The root ConstraintLayout itself is not looked up, because it is the
 * view passed in.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.view.NoneRecyclerView;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetChooseStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NoneRecyclerView rvCartoonStyle;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final FrameLayout top;

  @NonNull
  public final TextViewApp tvHeader;

  private BottomSheetChooseStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull NoneRecyclerView rvCartoonStyle,
      @NonNull RecyclerView rvCategories, @NonNull FrameLayout top,
      @NonNull TextViewApp tvHeader) {
    this.rootView = rootView;
    this.root = root;
    this.rvCartoonStyle = rvCartoonStyle;
    this.rvCategories = rvCategories;
    this.top = top;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChooseStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the result is unattached and gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChooseStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent only supplies layout
    // params and attaching happens on its own below; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_choose_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChooseStyleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The layout's root is the view exposed as root, so it is taken by cast rather than by id
      // lookup; a root of any other class throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvCartoonStyle;
      NoneRecyclerView rvCartoonStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvCartoonStyle == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.top;
      FrameLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextViewApp tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new BottomSheetChooseStyleBinding((ConstraintLayout) rootView, root, rvCartoonStyle,
          rvCategories, top, tvHeader);
    }
    // id still holds the value from the step that failed, so the message names exactly that view;
    // for example, if rvCategories is absent, R.id.rvCategories is turned into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
